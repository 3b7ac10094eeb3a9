/*
 * Exercises DynamicHolder under Robolectric, one test per constructor form: a bitmap pool, a
 * header source that can be read again, pager and bottom-sheet insets handling, a cached settings
 * lookup, a file lock, a key-value builder, trigger-failure logging, completion of pending
 * results, rule evaluation, a task continuation and a stops array. Each test builds the holder
 * through the constructor that selects the behavior it checks. Where setup or inspection needs it,
 * the test reaches into the holder's primary or secondary fields.
 */
package app.ads;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.*;
import android.database.*;
import android.graphics.*;
import android.net.Uri;
import android.view.*;

import androidx.core.graphics.Insets;
import androidx.core.view.*;
import com.google.android.material.internal.RelativePadding;
import androidx.viewpager.widget.ViewPager;

import app.consent.SettingsClient;

import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser;
import com.google.android.gms.common.api.*;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.internal.measurement.*;
import com.google.android.gms.tasks.*;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.io.*;
import java.nio.channels.FileLock;
import java.util.*;
import java.util.concurrent.Callable;

import measure.TriggerRegistry;
import sheets.SheetInsetsState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DynamicHolderTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Builds insets whose system-window part is left, top, right and bottom in pixels.
     */
    private static WindowInsetsCompat bars(int l, int t, int r, int b) {
        return new WindowInsetsCompat.Builder().setSystemWindowInsets(Insets.of(l, t, r, b)).build();
    }

    @Test
    public void bitmapPool() {
        // This holder is a bitmap pool keyed by width, height and config, and its toString shows a
        // GroupedMap ordered from most to least recently read.
        DynamicHolder pool = new DynamicHolder(4);
        Bitmap.Config argb = Bitmap.Config.ARGB_8888;
        Bitmap small = Bitmap.createBitmap(2, 3, argb), small2 = Bitmap.createBitmap(2, 3, argb), big = Bitmap.createBitmap(4, 4, argb);
        pool.put(small);
        pool.put(big);
        pool.put(small2);
        // Groups appear in put order because each new group is linked at the tail. small and
        // small2 share the 2x3 ARGB_8888 group, hence its count of 2.
        assertEquals("AttributeStrategy:\n  GroupedMap( {[2x3], ARGB_8888:2}, {[4x4], ARGB_8888:1} )", pool.toString());
        // No bitmap has RGB_565, so the lookup adds an empty group at the head and returns null.
        assertNull(pool.get(2, 3, Bitmap.Config.RGB_565));
        // Reading 4x4 moves its group to the head, which leaves 2x3 as the least recently read.
        assertSame(big, pool.get(4, 4, argb));
        // removeLast takes the 2x3 group's last value first, so small2, put later, comes out
        // before small.
        assertSame(small2, pool.removeLast());
        assertSame(small, pool.removeLast());
        // Every group is now empty, so removeLast drops each one on its way and finds nothing.
        assertNull(pool.removeLast());
        // A 2 by 3 bitmap at 4 bytes per pixel in ARGB_8888 is 24 bytes.
        assertEquals(24, pool.getSize(small));
        assertEquals("[2x3], ARGB_8888", pool.describe(small));
    }

    @Test
    public void headerRead() throws IOException {
        byte[] jpeg = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE1, 0, 34, 'E', 'x', 'i', 'f', 0, 0,
                'M', 'M', 0, 42, 0, 0, 0, 8, 0, 1, 1, 18, 0, 3, 0, 0, 0, 1, 0, 6, 0, 0, 0, 0, 0, 0};
        ByteArrayInputStream in = new ByteArrayInputStream(jpeg);
        assertEquals(6, new DynamicHolder(in, 5, new LruArrayPool()).read(new DefaultImageHeaderParser()));
        // After the read, the stream is back at its start, so every byte is still available to a
        // later reader.
        assertEquals(jpeg.length, in.available());
    }

    @Test
    public void pagerInsets() {
        ViewPager pager = new ViewPager(app);
        View child = new View(app);
        ViewCompat.setOnApplyWindowInsetsListener(child, (v, insets) -> bars(0, 5, 0, 0));
        pager.addView(child);
        pager.addView(new View(app));
        DynamicHolder holder = new DynamicHolder(pager);
        WindowInsetsCompat result = holder.onApplyWindowInsets(pager, bars(3, 10, 0, 48));
        // The result is the first child's answer, with top 5, rather than the insets passed in.
        assertEquals(Insets.of(0, 5, 0, 0), result.getSystemWindowInsets());
        ((Rect) holder.primary).set(9, 9, 9, 9);
        assertTrue(holder.onApplyWindowInsets(pager, WindowInsetsCompat.CONSUMED).isConsumed());
        // Consumed insets come back consumed and leave the holder's rect untouched, as the 9s
        // show.
        assertEquals(new Rect(9, 9, 9, 9), holder.primary);
    }

    @Test
    public void bottomSheetInsets() {
        View sheet = new View(app);
        sheet.setLayoutParams(new ViewGroup.MarginLayoutParams(10, 10));
        BottomSheetBehavior behavior = new BottomSheetBehavior();
        behavior.paddingBottomSystemWindowInsets = behavior.paddingLeftSystemWindowInsets = behavior.marginTopSystemWindowInsets = true;
        behavior.peekHeight = 100;
        WindowInsetsCompat insets = new WindowInsetsCompat.Builder()
                .setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(24, 30, 0, 48))
                .setInsets(WindowInsetsCompat.Type.mandatorySystemGestures(), Insets.of(0, 0, 0, 60)).build();
        new DynamicHolder(new SheetInsetsState(behavior, true), 0, new RelativePadding(16, 0, 8, 16)).onApplyWindowInsets(sheet, insets);
        // Left padding is the relative start padding 16 plus the left bar inset 24, which gives
        // 40.
        assertEquals(40, sheet.getPaddingLeft());
        // Bottom padding is 16 plus the bottom bar inset 48, which gives 64.
        assertEquals(64, sheet.getPaddingBottom());
        // The top margin takes the top bar inset, 30.
        assertEquals(30, ((ViewGroup.MarginLayoutParams) sheet.getLayoutParams()).topMargin);
        // The peek height 100 plus the bottom mandatory-gesture inset 60 gives 160.
        assertEquals(160, behavior.effectivePeekHeight);
    }

    /**
     * A fake settings provider. The prefix path returns one row, and a key query returns a row
     * only for "known". queries counts every call, so the test can tell cache hits from real
     * queries.
     */
    public static class Gservices extends ContentProvider {
        static int queries;
        public boolean onCreate() { return true; }
        public Cursor query(Uri uri, String[] p, String s, String[] args, String o) {
            queries++;
            MatrixCursor cursor = new MatrixCursor(new String[]{"key", "value"});
            if (uri.getPath().equals("/prefix")) cursor.addRow(new Object[]{"pre.a", "1"});
            else if (args[0].equals("known")) cursor.addRow(new Object[]{"known", "v"});
            return cursor;
        }
        public String getType(Uri uri) { return null; }
        public Uri insert(Uri uri, ContentValues v) { return null; }
        public int delete(Uri uri, String s, String[] a) { return 0; }
        public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    private Object gservices(String key) {
        // Each call builds a new holder, so the cache the test depends on is shared beyond any
        // single holder.
        return new DynamicHolder(new ContextHolder(app), 0, key).queryGservicesValue();
    }

    @Test
    public void gservicesLookup() {
        Robolectric.buildContentProvider(Gservices.class).create("gsf.test");
        GservicesCache.CONTENT_URI = Uri.parse("content://gsf.test");
        GservicesCache.CONTENT_PREFIX_URI = Uri.parse("content://gsf.test/prefix");
        GservicesCache.preloadPrefixes = new String[]{"pre."};
        assertEquals("v", gservices("known"));
        assertNull(gservices("missing"));
        assertNull(gservices("missing"));
        assertEquals("1", gservices("pre.a"));
        assertNull(gservices("pre.b"));
        assertEquals("v", gservices("known"));
        // Six lookups cost only three queries, so repeated keys and keys under the preloaded
        // prefix, including missing ones, are answered from the cache.
        assertEquals(3, Gservices.queries);
    }

    @Test
    public void fileLock() {
        DynamicHolder lock = DynamicHolder.acquireFileLock(app);
        // A second acquire while the lock is held gives null instead of blocking.
        assertNull(DynamicHolder.acquireFileLock(app));
        lock.releaseFileLock();
        assertFalse(((FileLock) lock.secondary).isValid());
        // Once released, the lock can be taken again.
        DynamicHolder.acquireFileLock(app).releaseFileLock();
    }

    @Test
    public void keyValueBuild() {
        assertEquals("v", new DynamicHolder("k", 0, "v").build().getValue());
        // With both properties null, build fails and names each missing one in the message.
        IllegalStateException e = assertThrows(IllegalStateException.class, () -> new DynamicHolder(null, 0, null).build());
        assertEquals("Missing required properties: key value", e.getMessage());
    }

    @Test
    public void triggerFailure() throws Exception {
        TriggerRegistry registry = new TriggerRegistry();
        registry.registeringTrigger = true;
        boolean[] ran = {false};
        registry.queue.add(() -> ran[0] = true);
        DynamicHolder holder = new DynamicHolder(null, 0, registry);
        // On the test thread the call throws IllegalStateException. Run through the registry's
        // worker it completes, and afterwards the queued task has run.
        assertThrows(IllegalStateException.class, () -> holder.logRegisterFailure(new IOException()));
        registry.worker.submit(() -> holder.logRegisterFailure(new IOException())).get();
        assertTrue(ran[0]);
    }

    @Test
    public void completePending() {
        DynamicHolder pending = new DynamicHolder(10);
        TaskCompletionSource selected = new TaskCompletionSource(), other = new TaskCompletionSource();
        ((Map) pending.secondary).put(selected, true);
        ((Map) pending.secondary).put(other, false);
        BasePendingResult<Status> result = new BasePendingResult<Status>(android.os.Looper.getMainLooper()) {
            @Override protected Status createFailedResult(Status status) {
                return status;
            }
        };
        Status[] failed = {null};
        result.addStatusListener(status -> failed[0] = status);
        ((Map) pending.primary).put(result, true);
        // Completing with status 8 fails the pending result and the task source mapped to true,
        // both with that code; the source mapped to false stays incomplete.
        pending.completePending(false, new Status(8));
        assertEquals(8, failed[0].getStatusCode());
        assertEquals(8, ((ApiException) selected.getTask().getException()).getStatusCode());
        assertFalse(other.getTask().isComplete());
    }

    /**
     * Registers a rule that appends mark to the event's name and returns result, or its first
     * argument when result is null.
     */
    private static void rule(Map rules, int key, String mark, RuleValue result) {
        rules.put(key, (RuleFunction) (scope, args) -> {
            ((MeasurementEvent) ((EventWrapper) args.get(0)).event.second).name += mark;
            return result != null ? result : (RuleValue) args.get(0);
        });
    }

    @Test
    public void evaluateRules() {
        DynamicHolder rules = new DynamicHolder(11);
        rule((Map) rules.primary, 3, "3", null);
        rule((Map) rules.primary, 2, "2", new NumberValue(2.0));
        rule((Map) rules.primary, 1, "1", new NumberValue(1.0));
        rule((Map) rules.secondary, 1, "s", new NumberValue(2.0));
        SettingsClient event = new SettingsClient(new MeasurementEvent("e", 1L, null));
        rules.evaluateRules(new shared.EvalScope(null), event);
        // Only primary rule 1 ran, followed by secondary rule 1, so "e" gained "1" and then "s";
        // rules 2 and 3 did not run.
        assertEquals("e1s", ((MeasurementEvent) event.second).name);
    }

    @Test
    public void taskStepAndGradient() throws Exception {
        Callable<String> step = () -> "done";
        // The holder serves as the continuation, so the continued task's result is the callable's
        // "done".
        assertEquals("done", Tasks.forResult(1).continueWith(Runnable::run, new DynamicHolder(step, 0, null)).getResult());
        DynamicHolder stops = new DynamicHolder(new ArrayList<>(List.of(1, 2)), new ArrayList<>(List.of(0f, 1f)));
        // The Integer list comes out as an int array in primary.
        assertArrayEquals(new int[]{1, 2}, (int[]) stops.primary);
    }
}
