package app.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.flow.internal.CatchImpl

/**
 * Flow that passes exceptions from the upstream flow to a handler
 */
class CatchFlow<T>(
    private val upstream: Flow<T>,
    private val handler: suspend (FlowCollector<T>, Throwable) -> Unit
) : Flow<T> {
    override suspend fun collect(
        collector: FlowCollector<T>
    ) {
        val exception = CatchImpl.catchImpl(upstream, collector)
        // The handler gets the same collector, so it can still emit values after the failure.
        if (exception != null) {
            handler(collector, exception)
        }
    }
}
