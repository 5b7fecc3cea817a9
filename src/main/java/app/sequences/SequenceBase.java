package app.sequences;

import common.ViewExtensionsKt;

/**
 * Declares no members. It only links SequencesKt to ViewExtensionsKt.
 */
public abstract class SequenceBase extends ViewExtensionsKt {
}
