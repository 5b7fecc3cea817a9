/*
 * A minimal optional: the one-argument constructor rejects null with an exception, the no-argument
 * one makes an empty value, and get throws NoSuchElementException when empty, so check isPresent
 * first.
 */
package app.perf;

import java.util.NoSuchElementException;

public final class NullableValue {

    public final Object value;

    public final Object get() {
        Object obj = this.value;
        if (obj != null) {
            return obj;
        }
        throw new NoSuchElementException("No value present");
    }

    public final boolean isPresent() {
        return this.value != null;
    }

    public NullableValue(Object obj) {
        if (obj == null) {
            throw new NullPointerException("value for optional is empty.");
        }
        this.value = obj;
    }

    public NullableValue() {
        this.value = null;
    }
}
