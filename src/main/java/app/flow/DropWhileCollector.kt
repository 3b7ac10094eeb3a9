/*
 * Passes a value on to the downstream collector only once the predicate has returned false, and
 * lets every later value through untested.
 */
package app.flow

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

/**
 * Internal class for dropWhile implementation
 */
class DropWhileCollector<T>(
    private val state: Ref.BooleanRef,
    private val downstream: FlowCollector<T>,
    private val predicate: suspend (T) -> Boolean
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (state.element) {
            downstream.emit(value)
        } else if (!predicate(value)) {
            // The flag lives in a shared Ref, so whoever holds it sees that dropping has ended.
            state.element = true
            downstream.emit(value)
        }
    }
}
