/*
 * Checks two consent helpers: ConsentStatusStore reports consent only after consentReady is set,
 * and then only for stored statuses 1 and 3. MainThreadExecutor is expected to run work handed to
 * it from another thread on the main looper, for both constructor values tried.
 */
package app.consent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConsentStatusStoreTest {

    @Test
    public void consentCountsOnlyForStoredOneOrThreeOnceTheUpdateIsReady() {
        LocalStorage storage = new LocalStorage(RuntimeEnvironment.getApplication());
        ConsentStatusStore store = new ConsentStatusStore(storage, null);
        storage.setStatus(3);
        // Status 3 is already stored, so the false here comes from consentReady alone.
        assertFalse("before the update nothing counts", store.isConsentGiven());
        store.consentReady = true;
        for (int status = 0; status <= 3; status++) {
            storage.setStatus(status);
            // Statuses 0 and 2 must read as no consent, and each change in storage shows up on the
            // next call, so the result is not held over between calls.
            assertEquals("status " + status, status == 1 || status == 3, store.isConsentGiven());
        }
    }

    @Test
    public void mainThreadExecutorRunsOnTheMainLooper() throws Exception {
        for (int winner : new int[] {0, 2}) {
            MainThreadExecutor executor = new MainThreadExecutor(winner);
            AtomicReference<Thread> ranOn = new AtomicReference<>();
            // Submitting from a fresh thread means the task has to be posted; join and then idle
            // let it run on the main looper before the check.
            Thread caller = new Thread(() -> executor.execute(() -> ranOn.set(Thread.currentThread())));
            caller.start();
            caller.join();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue("winner " + winner, ranOn.get() == Looper.getMainLooper().getThread());
        }
    }
}
