package app.ui

import app.data.PreferenceFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow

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
            2 -> {
                for (item in source as Array<*>) collector.emit(item)
            }
            3 -> {
                // The flow builder wraps the collector, so the block emits in the collector's
                // context only.
                flow {
                    (source as suspend (FlowCollector<Any?>) -> Unit).invoke(this)
                }.collect(collector)
            }
            else -> (source as MutableStateFlow<*>).collect(FlowMapper(collector, 6))
        }
    }

    val source: Any?
    val kind: Int
}
