/*
 * Tests three flow helpers directly. DropWhileCollector skips values while its predicate holds and
 * then passes all of them. ExceptionHandlingCollector records a downstream exception in a Ref and
 * rethrows it, and CatchFlow gives an upstream error to its handler with the collector still
 * usable while letting the collector's own errors through. Each test runs in runBlocking because
 * emit and collect suspend.
 */
package app.flow

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlin.jvm.internal.Ref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.fail
import org.junit.Test

class FlowCollectorsTest {
    @Test
    fun dropWhilePassesEveryValueAfterTheFirstFailure() = runBlocking {
        val seen = mutableListOf<Int>()
        // The fresh BooleanRef holds whether dropping has ended; with the predicate it < 3, values
        // 1 and 2 are dropped.
        val collector = DropWhileCollector(Ref.BooleanRef(), FlowCollector<Int> { seen.add(it) }) { it < 3 }
        for (value in listOf(1, 2, 3, 1, 5)) collector.emit(value)
        // The later 1 passes although it matches the predicate, since dropping ends for good at 3.
        assertEquals(listOf(3, 1, 5), seen)
    }

    @Test
    fun exceptionHandlingCollectorRecordsAndRethrows() = runBlocking {
        val failure = IllegalStateException("downstream")
        val recorded = Ref.ObjectRef<Throwable?>()
        val collector = ExceptionHandlingCollector(FlowCollector<Int> { if (it > 1) throw failure }, recorded)
        collector.emit(1)
        // A successful emit leaves the ref empty.
        assertEquals(null, recorded.element)
        try {
            collector.emit(2)
            fail("the downstream exception must reach the caller")
        } catch (e: IllegalStateException) {
            assertSame(failure, e)
        }
        assertSame(failure, recorded.element)
    }

    @Test
    fun catchFlowHandsAnUpstreamErrorToTheHandlerWithTheCollectorStillUsable() = runBlocking {
        val seen = mutableListOf<Any>()
        val upstream = flow { emit(1); throw IllegalStateException("upstream") }
        // The handler receives the collector and the exception, so it can emit 2 as a fallback
        // after the 1 already emitted.
        CatchFlow(upstream) { collector, e -> seen.add(e.message!!); collector.emit(2) }.collect { seen.add(it) }
        assertEquals(listOf(1, "upstream", 2), seen)
        // an error of the collector itself is not the handler's: it reaches the caller
        val failure = IllegalStateException("downstream")
        val thrown = assertThrows(IllegalStateException::class.java) {
            // A nested runBlocking is needed because assertThrows takes a plain block, not a
            // suspending one.
            runBlocking { CatchFlow(flowOf(1)) { _, _ -> fail("handled") }.collect { throw failure } }
        }
        assertSame(failure, thrown)
    }
}
