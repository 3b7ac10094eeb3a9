package datastore

import android.app.Application
import androidx.lifecycle.SavedStateHandlesVM
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import java.io.File
import java.io.FileOutputStream
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MergedKindsTest {
    @Test
    fun contextFoldKinds() {
        val ack = CompletableDeferred<Any?>()
        ContextFoldFunction.CLOSE_ON_CANCEL.invoke(n_2({ _: Any?, _: Any? -> null }, ack, null, Job()), null)
        assertTrue(ack.getCompletionExceptionOrNull() is java.util.concurrent.CancellationException)
        val name = CoroutineName("b")
        assertEquals(name.toString(), ContextFoldFunction.JOIN_NAMES.invoke("", name))
        assertEquals("a, $name", ContextFoldFunction.JOIN_NAMES.invoke("a", name))
        // folding a context into acc gives acc + context, with the dispatcher kept last
        val acc: CoroutineContext = Dispatchers.Default + CoroutineName("a")
        val added = name + Job()
        for (kind in listOf(ContextFoldFunction.FOLD_CONTEXT, ContextFoldFunction.FOLD_CONTEXT_SECOND)) {
            assertEquals((acc + added).toString(), added.fold(acc, kind).toString())
        }
        assertEquals(true, ContextFoldFunction.RETURN_TRUE.invoke(true, name))
        assertEquals(3, ContextFoldFunction.INCREMENT.invoke(2, name))
        assertSame(name, ContextFoldFunction.RETURN_FIRST.invoke(name, 1))
        assertNull(ContextFoldFunction.RETURN_NULL.invoke(null, name))
        assertThrows(ClassCastException::class.java) { ContextFoldFunction.RETURN_NULL.invoke(name, null) }
        assertSame(name, ContextFoldFunction.RETURN_SECOND.invoke(name, 1))
    }

    @Test
    fun lazyProviderKinds() {
        val owner = object : ViewModelStoreOwner {
            val store = ViewModelStore()
            override fun getViewModelStore() = store
        }
        val vm = LazyProvider(1, owner).invoke()
        assertTrue(vm is SavedStateHandlesVM)
        assertSame(vm, LazyProvider(1, owner).invoke())
        assertEquals("stmt", LazyProvider(2, i.d_2 { "stmt" }).invoke())
        val iterator = LazyProvider(4, arrayOf("x", "y")).invoke() as Iterator<*>
        assertEquals(listOf("x", "y"), iterator.asSequence().toList())
        val descriptor = buildClassSerialDescriptor("Server")
        assertEquals(descriptor.hashCode(), LazyProvider(5, descriptor).invoke())
        // the database goes under the no-backup directory only when config.A is set
        val config = s1.g_2().apply {
            x = RuntimeEnvironment.getApplication()
            y = "app.db"
            z = object : SupportSQLiteOpenHelper.Callback(1) {
                override fun onCreate(db: SupportSQLiteDatabase) = Unit
                override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit
            }
            A = true
        }
        val helper = LazyProvider(3, config).invoke() as android.database.sqlite.SQLiteOpenHelper
        assertEquals(File(config.x.noBackupFilesDir, "app.db").absolutePath, helper.databaseName)
        config.A = false
        assertEquals("app.db", (LazyProvider(3, config).invoke() as android.database.sqlite.SQLiteOpenHelper).databaseName)
        val certificates = listOf<Any>()
        assertSame(certificates, LazyProvider(6, certificates).invoke())
    }

    @Test
    fun wrappedOutputStreamKinds() {
        val buffer = Buffer()
        val sink = WrappedOutputStream(buffer)
        sink.write("ab".toByteArray())
        sink.write('c'.code)
        assertEquals("abc", buffer.readUtf8())
        assertEquals("$buffer.outputStream()", sink.toString())
        val file = File.createTempFile("wos", ".bin")
        FileOutputStream(file).use { out ->
            val stream = WrappedOutputStream(out)
            stream.write("de".toByteArray(), 0, 1)
            stream.close()
            stream.write('f'.code)
        }
        assertEquals("df", file.readText())
    }

    @Test
    fun intrinsicsRejectNullParameters() {
        FileOutputStream(File.createTempFile("wos", ".bin")).use { out ->
            val e = assertThrows(NullPointerException::class.java) { WrappedOutputStream(out).write(null as ByteArray?) }
            assertEquals("Parameter specified as non-null is null: parameter b", e.message)
        }
        val e = assertThrows(NullPointerException::class.java) { WrappedOutputStream(Buffer()).write(null, 0, 1) }
        assertEquals("Parameter specified as non-null is null: parameter data", e.message)
    }
}
