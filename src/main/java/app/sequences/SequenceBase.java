package app.sequences;

/**
 * Declares no members; the base of SequencesKt.
 */
public abstract class SequenceBase {
}
