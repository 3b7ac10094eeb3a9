/*
 * Exercises several multi-purpose function classes, each choosing its behaviour by an int first
 * constructor argument or by a named constant. The areas covered are coroutine-context folds,
 * callbacks, lazy providers, a read of TLS peer certificates and an output-stream wrapper. Each
 * assertion calls one kind with a built input and compares its result. The tests share no state;
 * only the TLS test runs a local HTTPS server and a client against it.
 */
package datastore

import android.app.Application
import android.view.View
import androidx.core.view.ViewCompat
import androidx.lifecycle.SavedStateHandlesVM
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.ExecutionException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.Semaphore
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.tls.HandshakeCertificates
import okhttp3.tls.HeldCertificate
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
        // Given an UpdateMessage with a fresh ack deferred, CLOSE_ON_CANCEL completes that ack
        // with a CancellationException, so anything awaiting the ack is released.
        ContextFoldFunction.CLOSE_ON_CANCEL.invoke(UpdateMessage({ _: Any?, _: Any? -> null }, ack, null, Job()), null)
        assertTrue(ack.getCompletionExceptionOrNull() is java.util.concurrent.CancellationException)
        val name = CoroutineName("b")
        // JOIN_NAMES returns the name alone for an empty accumulator and joins with ", "
        // otherwise, so "a" and CoroutineName("b") give "a, CoroutineName(b)".
        assertEquals(name.toString(), ContextFoldFunction.JOIN_NAMES.invoke("", name))
        assertEquals("a, $name", ContextFoldFunction.JOIN_NAMES.invoke("a", name))
        // folding a context into acc gives acc + context, with the dispatcher kept last
        val acc: CoroutineContext = Dispatchers.Default + CoroutineName("a")
        val added = name + Job()
        // Both fold kinds are checked against the same expected context, so they must agree on the
        // elements and their order.
        for (kind in listOf(ContextFoldFunction.FOLD_CONTEXT, ContextFoldFunction.FOLD_CONTEXT_SECOND)) {
            assertEquals((acc + added).toString(), added.fold(acc, kind).toString())
        }
        assertEquals(true, ContextFoldFunction.RETURN_TRUE.invoke(true, name))
        // INCREMENT adds one to the count and ignores the element, so 2 gives 3.
        assertEquals(3, ContextFoldFunction.INCREMENT.invoke(2, name))
        assertSame(name, ContextFoldFunction.RETURN_FIRST.invoke(name, 1))
        assertNull(ContextFoldFunction.RETURN_NULL.invoke(null, name))
        // A CoroutineName as the first argument makes RETURN_NULL throw ClassCastException, while
        // a null first argument is accepted.
        assertThrows(ClassCastException::class.java) { ContextFoldFunction.RETURN_NULL.invoke(name, null) }
        assertSame(name, ContextFoldFunction.RETURN_SECOND.invoke(name, 1))
    }

    @Test
    @OptIn(InternalSerializationApi::class)
    fun callbackKinds() {
        val view = View(RuntimeEnvironment.getApplication()).also { ViewCompat.setTransitionName(it, "hero") }
        val entry = mapOf("k" to view).entries.first()
        // Kind 1 with a list of names tests a map entry whose value is a View. It gives true when
        // the view's transition name is in the list, so "hero" matches and "other" does not.
        assertEquals(listOf(true, false), listOf("hero", "other").map { CallbackFunction(1, listOf(it)).invoke(entry) })
        // the future fails with the job's cause unwrapped one level
        val job = Job()
        val future = tasks.JobFuture(job).future
        // future.get wraps its failure in ExecutionException, whose cause must be the inner
        // IOException rather than the IllegalStateException around it.
        job.completeExceptionally(IllegalStateException(IOException("disk")))
        assertTrue(assertThrows(ExecutionException::class.java) { future.get() }.cause is IOException)
        // A collection whose only element is itself. Kind 6 renders that self-reference as "(this
        // Collection)" and any other element by toString, so 7 gives "7".
        val items = object : kotlin.collections.AbstractCollection<Any?>() {
            override val size = 1
            override fun iterator() = listOf<Any?>(this).iterator()
        }
        assertEquals(listOf("(this Collection)", "7"), listOf(items, 7).map { CallbackFunction(6, items).invoke(it) })
        // Kind 7 cuts "hello" by the range 1..3, both ends included, giving "ell".
        assertEquals("ell", CallbackFunction(7, "hello").invoke(1..3))
        val copies = listOf<(Throwable) -> Throwable>({ IOException(it.message) }, { IOException("other") }, { throw it })
        // Kind 8 runs a copy function on a Throwable. It returns the copy when its message equals
        // the original's "m", and null both when the message differs and when the copy throws.
        assertEquals(listOf("m", null, null), copies.map { (CallbackFunction(8, it).invoke(IllegalStateException("m") as Any) as Throwable?)?.message })
        // The semaphore starts with its single permit taken; kind 9 releases it, so one permit is
        // available again.
        val semaphore = Semaphore(1).apply { tryAcquire() }
        CallbackFunction(9, semaphore).invoke(null as Any?)
        assertEquals(1, semaphore.availablePermits)
        // Kind 11 renders element 0 of a descriptor as "name: serial name"; kind 10 below must do
        // the same for a plugin-generated descriptor.
        assertEquals("port: kotlin.Int", CallbackFunction(11, buildClassSerialDescriptor("S") { element<Int>("port") }).invoke(0))
        // classes internal to Kotlin callers are made as Java makes them
        fun make(name: String, vararg args: Any) = Class.forName("kotlinx.serialization.internal.$name").constructors.first { it.parameterCount == 3 }.newInstance(*args)
        val int = Int.serializer()
        // An Int serializer that delegates to Int.serializer and reports it as its one child, so
        // the plugin descriptor can name the element type as kotlin.Int.
        val generated = object : GeneratedSerializer<Int>, KSerializer<Int> by int { override fun childSerializers() = arrayOf<KSerializer<*>>(int) }
        // Adds one non-optional element, "port", to a descriptor made for one element.
        val plugin = make("PluginGeneratedSerialDescriptor", "P", generated, 1).apply { javaClass.getMethod("addElement", String::class.java, Boolean::class.java).invoke(this, "port", false) }
        assertEquals("port: kotlin.Int", CallbackFunction(10, plugin).invoke(0))
        // The object serializer carries this test class's annotations. Kind 12, run inside a class
        // descriptor builder, must copy them onto the built descriptor.
        val obj = make("ObjectSerializer", "Obj", Unit, MergedKindsTest::class.java.annotations) as KSerializer<*>
        val built = buildClassSerialDescriptor("Obj") { CallbackFunction(12, obj).invoke(this) }
        assertEquals(obj.descriptor.annotations, built.annotations)
    }

    @Test
    fun lazyProviderKinds() {
        val owner = object : ViewModelStoreOwner {
            val store = ViewModelStore()
            override fun getViewModelStore() = store
        }
        // Kind 1 gets a SavedStateHandlesVM from the owner's store. A second provider on the same
        // owner returns the same instance, so the view model is kept in the store, not in the
        // provider.
        val vm = LazyProvider(1, owner).invoke()
        assertTrue(vm is SavedStateHandlesVM)
        assertSame(vm, LazyProvider(1, owner).invoke())
        // Kind 2 calls the statement factory and returns what it produces.
        assertEquals("stmt", LazyProvider(2, sqlite.StatementFactory { "stmt" }).invoke())
        // Kind 4 iterates the array in order.
        val iterator = LazyProvider(4, arrayOf("x", "y")).invoke() as Iterator<*>
        assertEquals(listOf("x", "y"), iterator.asSequence().toList())
        val descriptor = buildClassSerialDescriptor("Server")
        // Kind 5 returns the descriptor's hashCode.
        assertEquals(descriptor.hashCode(), LazyProvider(5, descriptor).invoke())
        // the database goes under the no-backup directory only when config.useNoBackupDirectory is set
        val config = sqlite.OpenHelperConfig().apply {
            context = RuntimeEnvironment.getApplication()
            name = "app.db"
            callback = object : SupportSQLiteOpenHelper.Callback(1) {
                override fun onCreate(db: SupportSQLiteDatabase) = Unit
                override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit
            }
            useNoBackupDirectory = true
        }
        val helper = LazyProvider(3, config).invoke() as android.database.sqlite.SQLiteOpenHelper
        assertEquals(File(config.context.noBackupFilesDir, "app.db").absolutePath, helper.databaseName)
        config.useNoBackupDirectory = false
        // A second provider reads the changed config, so the flag takes effect when each helper is
        // made; with it cleared, the bare name is kept.
        assertEquals("app.db", (LazyProvider(3, config).invoke() as android.database.sqlite.SQLiteOpenHelper).databaseName)
        val certificates = listOf<Any>()
        // Kind 6 returns the very object it was given.
        assertSame(certificates, LazyProvider(6, certificates).invoke())
    }

    @Test
    fun peerCertificatesOfATlsConnection() {
        // The server presents a certificate for localhost, and the client trusts exactly that
        // certificate, so the handshake succeeds without system trust roots.
        val held = HeldCertificate.Builder().addSubjectAlternativeName("localhost").build()
        val server = MockWebServer()
        server.useHttps(HandshakeCertificates.Builder().heldCertificate(held).build().sslSocketFactory(), false)
        server.enqueue(MockResponse().setBody("ok"))
        val client = HandshakeCertificates.Builder().addTrustedCertificate(held.certificate).build()
        var certificates: Any? = null
        OkHttpClient.Builder().sslSocketFactory(client.sslSocketFactory(), client.trustManager)
            .addNetworkInterceptor { chain -> certificates = LazyProvider(7, chain.connection()).invoke(); chain.proceed(chain.request()) }
            .build().newCall(Request.Builder().url(server.url("/")).build()).execute().close()
        server.shutdown()
        // The peer chain holds only the single held certificate.
        assertEquals(listOf(held.certificate), certificates)
    }

    @Test
    fun wrappedOutputStreamKinds() {
        val buffer = Buffer()
        val sink = WrappedOutputStream(buffer)
        // Writes pass through to the okio Buffer in order, so "ab" followed by 'c' reads back as
        // "abc".
        sink.write("ab".toByteArray())
        sink.write('c'.code)
        assertEquals("abc", buffer.readUtf8())
        // The wrapper's toString matches okio's description of the buffer's output stream.
        assertEquals("$buffer.outputStream()", sink.toString())
        val file = File.createTempFile("wos", ".bin")
        FileOutputStream(file).use { out ->
            val stream = WrappedOutputStream(out)
            // Offset 0 and length 1 write only the first byte of "de".
            stream.write("de".toByteArray(), 0, 1)
            stream.close()
            // Writing after the wrapper is closed still reaches the file, giving "df", so closing
            // the wrapper leaves the FileOutputStream open until use closes it.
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
