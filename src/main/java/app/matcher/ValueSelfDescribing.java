/*
 * Holds one value and describes it to Hamcrest through appendValue, so any object can appear in a
 * matcher description.
 */
package app.matcher;

import org.hamcrest.SelfDescribing;
import org.hamcrest.Description;

public class ValueSelfDescribing<T> implements SelfDescribing {
    public T value;

    public ValueSelfDescribing(T value) {
        this.value = value;
    }

    @Override
    public void describeTo(Description description) {
        description.appendValue(value);
    }
}
