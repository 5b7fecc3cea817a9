package app.sequences;

/**
 * A sequence that can fold a drop into itself instead of adding a wrapper.
 */
public interface DroppableSequence extends Sequence {
    Sequence drop(int n);
}
