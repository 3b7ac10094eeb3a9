package app.flow.internal

import app.flow.ExceptionHandlingCollector
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref

/**
 * Collects upstream into collector and returns what upstream threw (null when it completed).
 * Errors thrown by the collector itself, and cancellation, are rethrown.
 */
object CatchImpl {
    suspend fun <T> catchImpl(upstream: Flow<T>, collector: FlowCollector<T>): Throwable? {
        val downstreamError = Ref.ObjectRef<Throwable?>()
        try {
            upstream.collect(ExceptionHandlingCollector(collector, downstreamError))
        } catch (e: Throwable) {
            val d = downstreamError.element
            if (e === d || (e is CancellationException && coroutineContext[Job]?.isCancelled == true)) throw e
            if (d == null) return e
            if (e is CancellationException) {
                d.addSuppressed(e)
                throw d
            }
            e.addSuppressed(d)
            throw e
        }
        return null
    }
}
