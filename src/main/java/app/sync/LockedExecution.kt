/*
 * Emits the stored value once, wrapped in Success, with no Loading states. The emit runs inside
 * withLock, and emit waits for the collector, so the mutex stays held until the collector has
 * handled the value.
 */
package app.sync

import resource.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * LockedExecution — garante exclusão mútua ao emitir o valor guardado.
 */
class LockedExecution(
    private val mutex: Mutex,
    private val value: Any?,
) {
    operator fun invoke(): Flow<Resource<Any?>> = flow {
        mutex.withLock {
            emit(Resource.Success(value))
        }
    }
}
