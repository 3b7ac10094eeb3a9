/*
 * Wraps a downstream collector so that any throwable its emit raises is stored in the shared
 * reference and then rethrown unchanged.
 */
package app.flow

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

/**
 * Collector that records exceptions thrown downstream before rethrowing them
 */
class ExceptionHandlingCollector<T>(
    private val downstream: FlowCollector<T>,
    private val errorHandler: Ref.ObjectRef<Throwable?>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        try {
            downstream.emit(value)
        } catch (e: Throwable) {
            // Stored before the rethrow, so the reference holds the throwable after it propagates.
            errorHandler.element = e
            throw e
        }
    }
}
