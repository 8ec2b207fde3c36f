package app.matcher;

import describing.Describable;
import describing.DescriptionBuilder;

/**
 * Wraps any single value so it is described through appendValue.
 */
public class ValueSelfDescribing<T> implements Describable {
    public T value;

    public ValueSelfDescribing(T value) {
        this.value = value;
    }

    @Override
    public void describeTo(DescriptionBuilder description) {
        description.appendValue(value);
    }
}
