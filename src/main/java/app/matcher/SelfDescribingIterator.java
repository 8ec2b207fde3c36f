/*
 * Adapts any iterator into one of Hamcrest SelfDescribing items, wrapping each element in a
 * ValueSelfDescribing as it is fetched; hasNext and remove pass straight through to the wrapped
 * iterator.
 */
package app.matcher;

import java.util.Iterator;

import org.hamcrest.SelfDescribing;

/**
 * 自描述对象迭代器
 */
public class SelfDescribingIterator<T> implements Iterator<SelfDescribing> {

    public Iterator<T> iterator;

    public SelfDescribingIterator(Iterator<T> iterator) {
        this.iterator = iterator;
    }

    @Override
    public SelfDescribing next() {
        return new ValueSelfDescribing<>(iterator.next());
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public void remove() {
        iterator.remove();
    }
}
