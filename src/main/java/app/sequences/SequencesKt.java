/*
 * Static helpers that build sequences from an iterator or a seed, and collect a sequence into a
 * List.
 */
package app.sequences;

import kotlin.sequences.Sequence;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public abstract class SequencesKt extends SequenceBase {

    public static Sequence asSequence(Iterator iterator) {
        Intrinsics.checkNotNullParameter(iterator, "<this>");
        // constrainOnce makes a second iterator() call throw IllegalStateException, matching the
        // once-only wrapped iterator.
        return kotlin.sequences.SequencesKt.constrainOnce(new SequenceWrapper(1, iterator));
    }

    public static Sequence generateSequence(Object seed, Function1 nextFunction) {

        // A null seed gives the shared empty sequence; otherwise a kind 2 TransformSequence holds
        // the seed as its supplier and nextFunction as its transform.
        return seed == null ? EmptySequence.EMPTY : new TransformSequence((Function0) () -> seed, nextFunction);
    }

    public static List toList(Sequence sequence) {
        Iterator itIterator = sequence.iterator();
        // Empty input gives the shared empty list and one item an immutable single-item list; only
        // two or more items allocate an ArrayList.
        if (!itIterator.hasNext()) {
            return CollectionsKt.emptyList();
        }
        Object objNext = itIterator.next();
        if (!itIterator.hasNext()) {
            return CollectionsKt.listOf(objNext);
        }
        ArrayList arrayList = new ArrayList();
        arrayList.add(objNext);
        do {
            arrayList.add(itIterator.next());
        } while (itIterator.hasNext());
        return arrayList;
    }
}
