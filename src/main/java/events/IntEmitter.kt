package events

/** A yes or no that a screen reads when it shows: whether there is something to show. */
interface IntEmitter {
    val hasItems: Boolean
}
