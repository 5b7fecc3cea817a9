package app.sequences;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.ui.ViewModelSupplier;

import common.ViewExtensionsKt;

import collections.EmptyList;

import functions.ItemClickListener;

import kotlinjvm.Intrinsics;

public abstract class SequencesKt extends SequenceBase {

    public static Sequence asSequence(Iterator iterator) {
        Intrinsics.checkNotNullParameter("<this>", iterator);
        // The wrapped iterator is returned as is, so this sequence yields its items only once.
        return new ConstrainedOnceSequence(new SequenceWrapper(1, iterator));
    }

    public static Sequence generateSequence(Object seed, ItemClickListener nextFunction) {

        // A null seed gives the empty sequence without ever calling nextFunction.
        return seed == null ? EmptySequence.EMPTY : new TransformSequence(new ViewModelSupplier(8, seed), nextFunction);
    }

    public static List toList(Sequence sequence) {
        Iterator itIterator = sequence.iterator();
        // No items return the shared EmptyList. Only two or more items build a new ArrayList.
        if (!itIterator.hasNext()) {
            EmptyList emptyList = EmptyList.INSTANCE;

            return emptyList;
        }
        Object objNext = itIterator.next();
        if (!itIterator.hasNext()) {
            return ViewExtensionsKt.singletonList(objNext);
        }
        ArrayList arrayList = new ArrayList();
        arrayList.add(objNext);
        do {
            arrayList.add(itIterator.next());
        } while (itIterator.hasNext());
        return arrayList;
    }
}
