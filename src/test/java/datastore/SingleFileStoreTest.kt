/*
 * Tests a file-backed store built on the text serializer Text. A missing file reads as the
 * default. Updates are written to the file and read back. A failing update leaves the file
 * unchanged. A second store on a file that another store still holds is refused until the first
 * store's scope ends. A copy of the file can be read and then updated through InitDataUpdater. A
 * directory in place of the file makes reading fail with IOException.
 */
package datastore

import androidx.datastore.core.Serializer
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class SingleFileStoreTest {
    private object Text : Serializer<Any?> {
        /**
         * This is the value that data yields when the file does not exist yet.
         */
        override val defaultValue: Any? = "none"
        override suspend fun readFrom(input: InputStream): Any? = input.readBytes().decodeToString()
        /**
         * The cast throws ClassCastException for a value that is not a String; every value in this
         * test is a String.
         */
        override suspend fun writeTo(t: Any?, output: OutputStream) = output.write((t as String).toByteArray())
    }

    /**
     * Deletes the new file so only its unique path remains, and the first read finds no file and
     * gives the default.
     */
    private fun tempFile() = File.createTempFile("store", ".txt").also { it.delete() }

    @Test
    fun storeWritesRereadsAndRefusesASecondStoreOnTheSameFile() = runBlocking {
        withTimeout(10_000) {
            val file = tempFile()
            // The store gets its own Job, so cancelling it at the end does not cancel runBlocking.
            val scope = CoroutineScope(Job())
            val store = SingleFileStore({ file }, Text)
            store.start(scope)
            assertEquals("none", store.data.first())
            // the transform suspends, so DataStoreContinuation resumes SingleFileStore.applyUpdate with its result
            assertEquals("v1", store.updateData { yield(); "v1" })
            assertEquals("v1", file.readText())
            assertEquals("v1!", store.updateData { "$it!" })
            assertEquals("v1!", store.data.first())
            // assertThrows takes a plain lambda, so the suspending call is wrapped in runBlocking;
            // the transform's IOException comes back out of updateData.
            assertThrows(IOException::class.java) { runBlocking { store.updateData { throw IOException("no") } } }
            assertEquals("v1!", file.readText())

            val refused = assertThrows(IllegalStateException::class.java) { SingleFileStore({ file }, Text).getFile() }
            assertTrue(refused.message!!.startsWith("There are multiple DataStores active for the same file: $file."))

            // The copy sits on a different path, so a new store can open it without being refused.
            val copy = tempFile().also { file.copyTo(it) }
            val reread = SingleFileStore({ copy }, Text)
            assertEquals("v1!", reread.data.first())
            // the init step suspends too, so OwnerContinuation resumes InitDataUpdater.runUpdate
            assertEquals("v1!?", InitDataUpdater(reread, "v1!").updateData { yield(); "$it?" })
            assertEquals("v1!?", copy.readText())
            // mkdir turns the path into a directory, so reading its bytes fails with IOException.
            val unreadable = tempFile().also { it.mkdir() }
            assertThrows(IOException::class.java) { runBlocking { SingleFileStore({ unreadable }, Text).data.first() } }
            // once the scope ends the store is final and its file may be opened again
            scope.cancel()
            // Joining waits until cancellation has finished, so the state is already final when it
            // is checked.
            scope.coroutineContext[Job]!!.join()
            assertTrue((store.state.value as FinalState).finalException is CancellationException)
            assertEquals(file, SingleFileStore({ file }, Text).getFile())
        }
    }
}
