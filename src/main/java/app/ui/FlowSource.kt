package app.ui

import app.data.PreferenceFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.coroutineContext

class FlowSource : Flow<Any?> {
    constructor(kind: Int, source: Any?) {
        this.kind = kind
        this.source = source
    }

    constructor(block: suspend (FlowCollector<Any?>) -> Unit) {
        this.source = block
        // This constructor always sets kind 3, so collect runs the block against a wrapped
        // collector.
        this.kind = 3
    }

    override suspend fun collect(collector: FlowCollector<Any?>) {
        // kind selects what the wrapped source is and how it is collected
        when (kind) {
            0 -> (source as PreferenceFlow).collect(FlowMapper(collector, 0))
            1 -> (source as M5.X_2).p.collect(FlowMapper(collector, 1))
            2 -> {
                for (item in source as Array<*>) collector.emit(item)
            }
            3 -> {
                val channel = M5Collector(collector)
                try {
                    (source as suspend (FlowCollector<Any?>) -> Unit).invoke(channel)
                } finally {
                    // Called from finally so o() runs even if the block throws or is cancelled.
                    channel.o()
                }
            }
            // Kind 4 wraps another FlowSource, and its values pass through mapper case 5.
            4 -> (source as FlowSource).collect(FlowMapper(collector, 5))
            else -> (source as M5.q0_2).collect(FlowMapper(collector, 6))
        }
    }

    private suspend fun M5Collector(collector: FlowCollector<Any?>) = N5.J_2(collector, coroutineContext)

    val source: Any?
    val kind: Int
}
