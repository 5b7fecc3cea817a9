/*
 * Offers one read-only cursor over several source types, with position as the shared counter. For
 * kind 0 it counts items still to skip; for the others it is the index of the next item. One extra
 * constructor takes a DropSequence and starts with its count as the skip; the other takes an
 * Object array as kind 4. Only kind 1 supports remove.
 */
package app.sequences;

import android.view.View;
import android.view.ViewGroup;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.markers.KMappedMarker;

/**
 * One iterator class for several sources, chosen by kind. 0 skips the first position items of a
 * wrapped iterator, 1 walks a ViewGroup's children, 2 and 3 a List, and any other
 * kind an Object array.
 */
public class MultiKindIterator implements Iterator, KMappedMarker {

    public final int kind;
    public final Object source;
    public int position;

    public MultiKindIterator(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final boolean hasNext() {
        switch (kind) {
            case 0:
                // Skips the first `position` elements of the wrapped iterator.
                while (position > 0 && ((Iterator) source).hasNext()) {
                    ((Iterator) source).next();
                    position--;
                }
                return ((Iterator) source).hasNext();
            case 1:
                return position < ((ViewGroup) source).getChildCount();
            case 2:
                return position < ((List) source).size();
            case 3:
                return position < ((List) source).size();
            default:
                return position < ((Object[]) source).length;
        }
    }

    @Override
    public final Object next() {
        switch (kind) {
            case 0:
                // The skip repeats here so next works without a prior hasNext. Example: with
                // position 2 over a, b, c, the first call discards a and b and returns c.
                while (position > 0 && ((Iterator) source).hasNext()) {
                    ((Iterator) source).next();
                    position--;
                }
                return ((Iterator) source).next();
            case 1:
                // getChildAt gives null for an index out of range, which becomes
                // IndexOutOfBoundsException; position has already advanced.
                View view = ((ViewGroup) source).getChildAt(position++);
                if (view != null)
                    return view;
                else
                    throw new IndexOutOfBoundsException();
            case 2:
                // Checking first makes a read past the end throw NoSuchElementException.
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                return ((List) source).get(position++);
            case 3:
                // No check here: past the end the List's get throws IndexOutOfBoundsException,
                // after position has advanced.
                return ((List) source).get(position++);
            default:
                try {
                    return ((Object[]) source)[position++];
                } catch (ArrayIndexOutOfBoundsException e) {
                    // Undoes the increment so position stays at the array length after the failed
                    // read.
                    position--;
                    throw new NoSuchElementException(e.getMessage());
                }
        }
    }

    @Override
    public final void remove() {
        switch (kind) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            case 1:
                ((ViewGroup) source).removeViewAt(--position);
                break;
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    public MultiKindIterator(DropSequence drop) {
        this(0, drop.source.iterator());

        // Set after the delegate constructor; the first hasNext or next discards that many items.
        this.position = drop.count;
    }

    public MultiKindIterator(Object[] array) {
        this(4, array);

        // Runs after the delegate constructor has stored the array.
        Intrinsics.checkNotNullParameter(array, "array");
    }
}
