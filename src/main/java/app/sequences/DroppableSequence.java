/*
 * Marks sequences that can skip their first n items by returning another sequence.
 */
package app.sequences;

import kotlin.sequences.Sequence;

public interface DroppableSequence extends Sequence {
    Sequence drop(int n);
}
