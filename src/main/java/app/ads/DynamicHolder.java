/*
 * Multi-role holder whose two untyped slots, primary and secondary, carry different objects
 * depending on kind and on which constructor or method filled them; each method casts the slots to
 * the types it expects. As a bitmap pool strategy (kind 4) it keys bitmaps by width, height and
 * config. As an insets listener it pads a bottom sheet or passes insets through a ViewPager (kind
 * 2). It also reads image headers, continues tasks, takes a cross-process file lock (kind 17),
 * looks up Gservices strings, fails pending results and runs rule maps (kind 11).
 * showLoadingDialogAd writes both slots, replacing whatever a constructor stored.
 */
package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import imageload.ModelLoaderCache;
import com.google.android.material.internal.RelativePadding;
import androidx.viewpager.widget.ViewPager;

import adloader.AdLoadRequest;

import app.consent.SettingsClient;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import bitmappool.KeyPool;
import bitmappool.PoolStrategy;
import bitmappool.SizeKey;

import androidx.collection.ArrayMap;

import com.valnevex.freevpn.R;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.internal.measurement.GservicesCache;
import com.google.android.gms.internal.measurement.GservicesObserver;
import com.google.android.gms.internal.measurement.ContextHolder;
import com.google.android.gms.internal.measurement.RuleFunction;
import com.google.android.gms.internal.measurement.EventWrapper;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import androidx.core.graphics.Insets;

import com.bumptech.glide.load.ImageHeaderParser;
import imageload.HeaderReader;

import images.BitmapSizes;

import interstitial.FullscreenAd;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.WeakHashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import measure.TriggerRegistry;

import misc.KeyValue;
import misc.LayoutDirection;

import numbers.NumberUtils;

import pools.BasePool;

import base.AdOptions;

import androidx.core.util.Pools;
import shared.EvalScope;
import shared.GroupedMap;

import sheets.SheetInsetsState;

import streams.PooledInputWrapper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Continuation;

import text.Helpers;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.ViewCompat;

public final class DynamicHolder implements OnApplyWindowInsetsListener, HeaderReader, PoolStrategy, Continuation {

    /**
     * Lazily created shared instance.
     */
    public static DynamicHolder instance;

    // Decides what primary and secondary hold
    public int kind;
    public Object primary;
    public Object secondary;

    /**
     * Slot order follows the parameters: primary, kind, secondary. acquireFileLock uses this form
     * to put the channel in primary and the lock in secondary.
     */
    public DynamicHolder(Object primary, int kind, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Unlike the constructor above, the first argument goes to secondary and the second to
     * primary, with kind last.
     */
    public DynamicHolder(Object target, Object listener, int kind) {
        this.kind = kind;
        this.secondary = target;
        this.primary = listener;
    }

    /**
     * Copies the boxed lists into parallel arrays: primary gets the int colors and secondary the
     * float positions. positionValues must be at least as long as colorValues, colorValues must
     * hold only Integer and positionValues only Float, or the loop throws; extra positions are
     * ignored. Two empty lists give two empty arrays.
     */
    public DynamicHolder(ArrayList colorValues, ArrayList positionValues) {
        this.kind = 1;
        int arraySize = colorValues.size();
        int[] colors = new int[arraySize];
        float[] positions = new float[arraySize];
        for (int i = 0; i < arraySize; i++) {
            colors[i] = ((Integer) colorValues.get(i)).intValue();
            positions[i] = ((Float) positionValues.get(i)).floatValue();
        }
        this.primary = colors;
        this.secondary = positions;
    }

    /**
     * The Rect in primary is reused by every inset pass in onApplyWindowInsets instead of
     * allocating one per call.
     */
    public DynamicHolder(ViewPager pager) {
        this.kind = 2;
        this.secondary = pager;
        this.primary = new Rect();
    }

    public DynamicHolder(final int startColor, final int endColor) {
        this.kind = 1;
        this.primary = new int[]{startColor, endColor};
        this.secondary = new float[]{0.0f, 1.0f};
    }

    /**
     * Three colors get positions 0.0, 0.5 and 1.0, so centerColor sits exactly in the middle.
     */
    public DynamicHolder(final int startColor, final int centerColor, final int endColor) {
        this.kind = 1;
        this.primary = new int[]{startColor, centerColor, endColor};
        this.secondary = new float[]{0.0f, 0.5f, 1.0f};
    }

    /**
     * Kinds 4, 6, 10 and 11 get fresh containers in both slots; any other kind, including 0 from
     * getInstance, leaves both slots null.
     */
    public DynamicHolder(int kind) {
        this.kind = kind;
        if(kind != 4) {
            if(kind != 6) {
                if(kind != 10) {
                    if(kind != 11) {
                        return;
                    }
                    // Kind 11 uses TreeMaps so evaluateRules visits its rules in ascending key
                    // order.
                    this.primary = new TreeMap();
                    this.secondary = new TreeMap();
                    return;
                }
                // Kind 10 wraps weak-keyed maps in synchronized views; completePending locks on
                // these same map objects while copying them.
                this.primary = Collections.synchronizedMap(new WeakHashMap());
                this.secondary = Collections.synchronizedMap(new WeakHashMap());
                return;
            }
            this.primary = new AtomicReference();
            this.secondary = new ArrayMap();
            return;
        }
        // Kind 4 pairs a pool of reusable keys, which get and put cast to SizeKey, with the
        // grouped map that get, put, removeLast and toString use.
        this.primary = new KeyPool(0);
        this.secondary = new GroupedMap(5, 0);
    }

    /**
     * Double-checked creation under the class lock builds a kind 0 holder, with both slots null,
     * on the first call; later calls return the stored instance.
     */
    public static DynamicHolder getInstance() {
        if (instance == null) {
            synchronized (DynamicHolder.class) {
                if (instance == null) {
                    instance = new DynamicHolder(0);
                }
            }
        }

        return instance;
    }

    /**
     * Requires primary to be an InputStream and secondary an ArrayPool. The finally block resets
     * the stream whether getOrientation returns or throws, so the next reader starts again from
     * the stream's mark.
     */
    @Override
    public int read(ImageHeaderParser imageHeaderParser) throws IOException {
        try {
            return imageHeaderParser.getOrientation((InputStream) this.primary, (ArrayPool) this.secondary);
        } finally {
            ((InputStream) this.primary).reset();
        }
    }

    /**
     * Borrows a SizeKey from the KeyPool in primary, fills in the requested width, height and
     * config, and looks up a matching bitmap in the GroupedMap in secondary.
     */
    @Override
    public Bitmap get(int width, int height, Bitmap.Config config) {
        SizeKey key;
        key = (SizeKey) ((KeyPool) this.primary).obtain();
        key.width = width;
        key.height = height;
        key.config = config;
        return (Bitmap) ((GroupedMap) this.secondary).get(key);
    }

    /**
     * The key is built from the bitmap's own width, height and config, so a 100x50 ARGB_8888
     * bitmap stored here is found by get(100, 50, ARGB_8888).
     */
    @Override
    public void put(Bitmap bitmap) {
        BasePool keyPool = (KeyPool) this.primary;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Bitmap.Config config = bitmap.getConfig();
        SizeKey key = (SizeKey) keyPool.obtain();
        key.width = width;
        key.height = height;
        key.config = config;
        ((GroupedMap) this.secondary).put(key, bitmap);
    }

    /**
     * Gives the same text as describe(Bitmap) for these values, e.g. "[100x50], ARGB_8888".
     */
    @Override
    public String describeSize(int width, int height, Bitmap.Config config) {
        return describeBitmap(width, height, config);
    }

    /**
     * The task argument is not read; the result comes from calling the Callable in primary, and
     * any exception it throws fails the continuation.
     */
    @Override
    public Object then(Task task) throws Exception {
        return ((Callable) this.primary).call();
    }

    @Override
    public int getSize(Bitmap bitmap) {
        return BitmapSizes.byteSize(bitmap);
    }

    /**
     * Hands eviction to the GroupedMap in secondary and returns the bitmap it removes.
     */
    @Override
    public Bitmap removeLast() {
        return (Bitmap) ((GroupedMap) this.secondary).removeLast();
    }

    /**
     * The default branch serves a bottom sheet: primary is its SheetInsetsState and secondary a
     * RelativePadding holding the view's base padding. Kind 2 instead passes the insets through a
     * ViewPager.
     */
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        switch (this.kind) {
            default: {
                SheetInsetsState state = (SheetInsetsState) this.primary;
                RelativePadding relativePadding = (RelativePadding) this.secondary;
                int start = relativePadding.start;
                int end = relativePadding.end;
                int bottom = relativePadding.bottom;
                Insets systemBars = insets.getInsets(7);
                Insets gestures = insets.getInsets(32);
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) state.behavior;
                // insetTop is updated on every pass, before any of the padding or margin flags are
                // checked.
                bottomSheetBehavior.insetTop = systemBars.top;
                boolean isLayoutRtl = LayoutDirection.isRtl(view);
                int paddingBottom = view.getPaddingBottom();
                int paddingLeft = view.getPaddingLeft();
                int paddingRight = view.getPaddingRight();
                boolean paddingBottomInsets = bottomSheetBehavior.paddingBottomSystemWindowInsets;
                // Bottom padding adds the system window inset to the base padding, e.g. inset 48
                // and base 16 give 64, while insetBottom keeps the raw 48.
                if (paddingBottomInsets) {
                    paddingBottom = (bottomSheetBehavior.insetBottom = insets.getSystemWindowInsetBottom()) + bottom;
                }
                boolean paddingLeftInsets = bottomSheetBehavior.paddingLeftSystemWindowInsets;
                int leftInset = systemBars.left;
                // In right-to-left layout the left edge is the end side, so the base end padding
                // is used there; the right side mirrors this below.
                if (paddingLeftInsets) {
                    paddingLeft = leftInset + (isLayoutRtl ? end : start);
                }
                boolean paddingRightInsets = bottomSheetBehavior.paddingRightSystemWindowInsets;
                int rightInset = systemBars.right;
                if (paddingRightInsets) {
                    paddingRight = rightInset + (!isLayoutRtl ? end : start);
                }
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                int marginsChanged;
                if (bottomSheetBehavior.marginLeftSystemWindowInsets && marginLayoutParams.leftMargin != leftInset) {
                    marginLayoutParams.leftMargin = leftInset;
                    marginsChanged = 1;
                } else {
                    marginsChanged = 0;
                }
                // marginsChanged and sideMarginsChanged together record whether the left, right or
                // top margin changed, so setLayoutParams, which triggers a new layout, runs only
                // when a margin actually moved.
                int sideMarginsChanged;
                if (!bottomSheetBehavior.marginRightSystemWindowInsets || marginLayoutParams.rightMargin == rightInset) {
                    sideMarginsChanged = marginsChanged;
                } else {
                    marginLayoutParams.rightMargin = rightInset;
                    sideMarginsChanged = 1;
                }
                if (bottomSheetBehavior.marginTopSystemWindowInsets) {
                    int topMargin = marginLayoutParams.topMargin;
                    int topInset = systemBars.top;
                    if (topMargin != topInset) {
                        marginLayoutParams.topMargin = topInset;
                        marginsChanged = 1;
                    } else {
                        marginsChanged = sideMarginsChanged;
                    }
                } else {
                    marginsChanged = sideMarginsChanged;
                }
                if (marginsChanged != 0) {
                    view.setLayoutParams(marginLayoutParams);
                }
                // Top padding is kept as it is; only left, right and bottom follow the insets.
                view.setPadding(paddingLeft, view.getPaddingTop(), paddingRight, paddingBottom);
                boolean handleGestureInsets = state.handleGestureInsets;
                if (handleGestureInsets) {
                    bottomSheetBehavior.gestureInsetBottom = gestures.bottom;
                }
                // updatePeekHeight() runs only when the bottom or gesture insets were applied.
                if (paddingBottomInsets || handleGestureInsets) {
                    bottomSheetBehavior.updatePeekHeight();
                }
            return insets;
            }
            case 2: {
                // The pager handles the insets first; only insets it leaves unconsumed are handed
                // to the pages.
                WindowInsetsCompat applied = ViewCompat.onApplyWindowInsets(view, insets);
                if (!applied.isConsumed()) {
                    Rect rect = (Rect) this.primary;
                    rect.left = applied.getSystemWindowInsetLeft();
                    rect.top = applied.getSystemWindowInsetTop();
                    rect.right = applied.getSystemWindowInsetRight();
                    rect.bottom = applied.getSystemWindowInsetBottom();
                    int childCount = ((ViewPager) this.secondary).getChildCount();
                    // Every child receives the same insets even after one consumes them, and each
                    // side of rect keeps the smallest value any child returned, e.g. pager top 24
                    // with children returning 24 and 0 gives top 0.
                    for (int i = 0; i < childCount; i++) {
                        WindowInsetsCompat childInsets = ViewCompat.dispatchApplyWindowInsets(((ViewPager) this.secondary).getChildAt(i), applied);
                        rect.left = Math.min(childInsets.getSystemWindowInsetLeft(), rect.left);
                        rect.top = Math.min(childInsets.getSystemWindowInsetTop(), rect.top);
                        rect.right = Math.min(childInsets.getSystemWindowInsetRight(), rect.right);
                        rect.bottom = Math.min(childInsets.getSystemWindowInsetBottom(), rect.bottom);
                    }
                    int left = rect.left;
                    int top = rect.top;
                    int right = rect.right;
                    int bottom = rect.bottom;
                    // The returned insets copy the pager's result but replace the system window
                    // insets with the per-side minima.
                    WindowInsetsCompat.Builder builder = new WindowInsetsCompat.Builder(applied);
                    builder.setSystemWindowInsets(Insets.of(left, top, right, bottom));
                    return builder.build();
                }
                return applied;
            }
        }
    }

    @Override
    public String describe(Bitmap bitmap) {
        return describeBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
    }

    /**
     * Wraps the byte array pool and builds a kind 5 holder through the constructor below.
     */
    public DynamicHolder(Pools.Pool byteArrayPool) {
        this(new PooledInputWrapper(byteArrayPool));
    }

    /**
     * Kind 5 pairs the wrapped pooled stream with a fresh ModelLoaderCache.
     */
    public DynamicHolder(PooledInputWrapper wrapper) {
        this.kind = 5;
        this.secondary = new ModelLoaderCache(2);
        this.primary = wrapper;
    }

    /**
     * The callback is stored before any branch runs. Every path (offline, ads off, load failure,
     * dismissal) therefore ends in its onAdFinished.
     */
    public void showLoadingDialogAd(Activity activity, AdFlowListener callback) {
        this.primary = callback;
        // Preferences are loaded on demand when no earlier call initialized AdConfig.
        if (AdConfig.preferences == null)
            AdConfig.init(activity);

        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = manager.getActiveNetworkInfo();
        // Only an active Wi-Fi or mobile network counts as connected; any other network type, or
        // none, skips the ad.
        boolean isConnected = activeNetwork != null &&
                (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI ||
                        activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE);
        SharedPreferences preferences = AdConfig.preferences;

        // The "ads" preference defaults to true, so ads are shown until it is stored as false;
        // null preferences also skip the ad.
        if (isConnected && preferences != null && preferences.getBoolean("ads", Boolean.TRUE)) {
            Dialog dialog = new Dialog(activity);
            // The dialog is kept in secondary so AdDialogLoadCallback can cancel it once the ad
            // loads or fails.
            this.secondary = dialog;
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            ((Dialog) this.secondary).requestWindowFeature(Window.FEATURE_NO_TITLE);
            ((Dialog) this.secondary).setContentView(R.layout.loading_dialog);
            ((Dialog) this.secondary).setCancelable(false);

            // A finishing activity does not get the dialog, since showing a window for it can
            // throw; the ad load still starts.
            if (!((Dialog) this.secondary).isShowing() && !activity.isFinishing()) {
                ((Dialog) this.secondary).show();
            }

            AdOptions adBuilder = new AdOptions(28);
            AdLoadRequest adRequest = new AdLoadRequest(adBuilder);

            // Passing this lets the load callback reach both the listener in primary and the
            // dialog in secondary.
            FullscreenAd.load(activity, AdConfig.interstitialAdId, adRequest, new AdDialogLoadCallback(this, activity));
        } else {
            ((AdFlowListener) this.primary).onAdFinished();
        }
    }

    /**
     * primary must be an ContextHolder whose context is a Context, and secondary is the lookup key. GservicesCache.stringCache caches
     * key-to-value results, and null entries mark known misses.
     */
    public Object queryGservicesValue(){

        ContextHolder parent = (ContextHolder) this.primary;
        String key = (String) this.secondary;

        ContentResolver contentResolver = ((Context)parent.context).getContentResolver();
        Object version;
        // All cache state is read and replaced only under the GservicesCache class lock.
        synchronized(GservicesCache.class) {
            // The first call creates the cache and registers an observer on GservicesCache.CONTENT_URI. Later calls
            // clear every cache and start a new version when GservicesCache.invalidated was set.
            if(GservicesCache.stringCache == null) {
                GservicesCache.invalidated.set(false);
                GservicesCache.stringCache = new HashMap(16, 1.0F);
                GservicesCache.version = new Object();
                GservicesCache.preloaded = false;
                GservicesObserver observer = new GservicesObserver(0);
                contentResolver.registerContentObserver(GservicesCache.CONTENT_URI, true, observer);
            } else if(GservicesCache.invalidated.getAndSet(false)) {
                GservicesCache.stringCache.clear();
                GservicesCache.booleanCache.clear();
                GservicesCache.intCache.clear();
                GservicesCache.longCache.clear();
                GservicesCache.floatCache.clear();
                GservicesCache.version = new Object();
                GservicesCache.preloaded = false;
            }

            // The version is captured here. A value fetched outside the lock is cached only if no
            // reset replaced GservicesCache.version in the meantime.
            version = GservicesCache.version;
            String cached;
            // A cached null is a known miss and returns null at once, without another query.
            if(GservicesCache.stringCache.containsKey(key)) {
                cached = (String)GservicesCache.stringCache.get(key);
                return cached != null?cached:null;
            }

            // A key under any preload prefix is answered only from the cache, filled by a bulk
            // query while preloaded is false; if the key is still absent, null is returned without
            // a single-key query.
            String[] prefixes = GservicesCache.preloadPrefixes;
            int prefixCount = prefixes.length;

            for(int index = 0; index < prefixCount; ++index) {
                String prefix = prefixes[index];
                if(key.startsWith(prefix)) {
                    if(!GservicesCache.preloaded) {
                        String[] selectionArgs = GservicesCache.preloadPrefixes;
                        // The bulk query passes every preload prefix as its selection arguments,
                        // and each row supplies a key in column 0 and a value in column 1.
                        Cursor prefixCursor = contentResolver.query(GservicesCache.CONTENT_PREFIX_URI, (String[])null, (String)null, selectionArgs, (String)null);
                        HashMap values;
                        // A null cursor leaves preloaded false, so the next call for a prefixed
                        // key tries the bulk query again.
                        if(prefixCursor == null) {
                            values = null;
                        } else {
                            int count = prefixCursor.getCount();
                            values = new HashMap(count, 1.0F);

                            try {
                                while(prefixCursor.moveToNext()) {
                                    values.put(prefixCursor.getString(0), prefixCursor.getString(1));
                                }
                            } finally {
                                prefixCursor.close();
                            }
                        }

                        if(values != null) {
                            if(!values.isEmpty()) {
                                Set keys = values.keySet();
                                // Keys already present in any typed cache are dropped from the
                                // batch before it joins stringCache.
                                keys.removeAll(GservicesCache.booleanCache.keySet());
                                keys.removeAll(GservicesCache.intCache.keySet());
                                keys.removeAll(GservicesCache.longCache.keySet());
                                keys.removeAll(GservicesCache.floatCache.keySet());
                            }

                            if(!values.isEmpty()) {
                                // With an empty stringCache the batch map itself becomes the cache
                                // instead of being copied into it.
                                if(GservicesCache.stringCache.isEmpty()) {
                                    GservicesCache.stringCache = values;
                                } else {
                                    GservicesCache.stringCache.putAll(values);
                                }
                            }

                            GservicesCache.preloaded = true;
                        }

                        if(GservicesCache.stringCache.containsKey(key)) {
                            cached = (String)GservicesCache.stringCache.get(key);
                            return cached != null?cached:null;
                        }
                    }

                    return null;
                }
            }
        }

        // The per-key query runs outside the class lock, so other lookups are not blocked while
        // the content provider answers.
        Cursor cursor = contentResolver.query(GservicesCache.CONTENT_URI, (String[])null, (String)null, new String[]{key}, (String)null);
        // A null cursor returns null and caches nothing, so the key is queried again on the next
        // call.
        if(cursor == null) {
            if(cursor != null) {
                cursor.close();
            }

            return null;
        } else {
            String result;
            found: {
                try {
                    // Only the first row is read, taking its value from column 1.
                    if(cursor.moveToFirst()) {
                        result = cursor.getString(1);
                        break found;
                    }

                    // An empty result is cached as null, marking a known miss, unless the version
                    // changed while the query ran.
                    synchronized(GservicesCache.class) {
                        if(version == GservicesCache.version) {
                            GservicesCache.stringCache.put(key, null);
                        }
                    }
                } finally {
                    cursor.close();
                }
                return null;
            }

            if(result != null && result.equals(null)) {
                result = null;
            }

            // Example: a reset between the capture and this point replaces GservicesCache.version,
            // the identity check fails, and the result is returned but not cached.
            synchronized(GservicesCache.class) {
                if(version == GservicesCache.version) {
                    GservicesCache.stringCache.put(key, result);
                }
            }

            return result;
        }
    }

    /**
     * Example: width 100, height 50 and ARGB_8888 give "[100x50], ARGB_8888".
     */
    public static String describeBitmap(int width, int height, Bitmap.Config config) {
        return "[" + width + "x" + height + "], " + config;
    }

    /**
     * Blocks in lock() until no other process holds the lock on generatefid.lock in the app's
     * files directory, then returns a kind 17 holder with the channel in primary and the lock in
     * secondary. File locks belong to the whole process, so a second call while this process still
     * holds the lock throws OverlappingFileLockException; that case, like any IOException or
     * Error, is logged and returns null after releasing the lock and closing the channel when they
     * exist.
     */
    public static DynamicHolder acquireFileLock(Context context) {
        RandomAccessFile file = null;
        FileChannel fileChannel = null;
        FileLock fileLock = null;

        try {
            File lockFile =  new File(context.getFilesDir(), "generatefid.lock");
            file = new RandomAccessFile(lockFile, "rw");
            fileChannel = file.getChannel();
            fileLock = fileChannel.lock();
            return new DynamicHolder(fileChannel, 17, fileLock);
        } catch (IOException | OverlappingFileLockException | Error e) {
            Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e);
        }

        if (fileLock != null) {
            try {
                fileLock.release();
            } catch (IOException ignored) {
            }
        }
        if (fileChannel != null) {
            try {
                fileChannel.close();
            } catch (IOException ignored) {
            }
        }
        return null;
    }

    /**
     * Releases the lock before closing the channel. If release throws, the IOException is logged
     * and the channel is left open.
     */
    public void releaseFileLock(){
        try {
            ((FileLock) this.secondary).release();
            ((FileChannel) this.primary).close();
        } catch (IOException e) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e);
        }
    }

    /**
     * Both slots must be set: primary becomes the key and secondary the value. Missing names
     * accumulate, so with both null the message is "Missing required properties: key value".
     */
    public KeyValue build() {
        String missing = "";
        if (this.primary == null) {
            missing = " key";
        }
        if (this.secondary == null) {
            missing = missing + " value";
        }
        if (missing.isEmpty()) {
            return new KeyValue((String) primary, (String) secondary);
        }
        throw new IllegalStateException("Missing required properties:".concat(missing));
    }

    /**
     * Requires secondary to be a TriggerRegistry and must run on its worker thread.
     * registeringTrigger is cleared before processQueue runs, and the failure is logged last.
     */
    public void logRegisterFailure(Throwable th) {
        ((TriggerRegistry)this.secondary).checkOnWorkerThread();
        ((TriggerRegistry)this.secondary).registeringTrigger = false;
        ((TriggerRegistry)this.secondary).processQueue();
        ((TriggerRegistry)this.secondary).logger().error.log("registerTriggerAsync failed with throwable", th);
    }

    /**
     * Copies both maps while holding each map's own lock, then works on the copies, so callbacks
     * fired while failing results do not run under those locks. An entry is failed when force is
     * true or its Boolean value is true; results get the status through forceFailureUnlessReady
     * and tasks get an ApiException built from it.
     */
    public void completePending(boolean force, Status status) {
        HashMap pendingResults;
        HashMap pendingTasks;
        synchronized ((Map) this.primary) {
            pendingResults = new HashMap((Map) this.primary);
        }
        synchronized ((Map) this.secondary) {
            pendingTasks = new HashMap((Map) this.secondary);
        }
        for (Map.Entry entry : (Set<Map.Entry>) pendingResults.entrySet()) {
            if (force || (Boolean) entry.getValue()) {
                Helpers.check(entry.getKey());
                ((BasePendingResult) entry.getKey()).forceFailureUnlessReady(status);
            }
        }
        for (Map.Entry entry : (Set<Map.Entry>) pendingTasks.entrySet()) {
            if (force || (Boolean) entry.getValue()) {
                ((TaskCompletionSource) entry.getKey()).trySetException(new ApiException(status));
            }
        }
    }

    /**
     * Both slots must be TreeMaps from Integer to RuleFunction; every rule receives the same
     * wrapped event, in ascending key order.
     */
    public void evaluateRules(EvalScope scope, SettingsClient event) {
        EventWrapper eventWrapper = new EventWrapper(event);
        for (Integer primaryKey : (Set<Integer>) ((TreeMap) this.primary).keySet()) {
            // Each primary rule starts from a fresh clone of event.second taken just before it
            // runs.
            com.google.android.gms.internal.measurement.MeasurementEvent snapshot = (com.google.android.gms.internal.measurement.MeasurementEvent) ((com.google.android.gms.internal.measurement.MeasurementEvent) event.second).clone();
            com.google.android.gms.internal.measurement.RuleValue result = ((RuleFunction) ((TreeMap) this.primary).get(primaryKey)).call(scope, Collections.singletonList(eventWrapper));
            int outcome = -1;
            if (result instanceof com.google.android.gms.internal.measurement.NumberValue) {
                outcome = NumberUtils.toInt(result.toNumber());
            }
            // A result of 2 or -1, or any non-number result (which leaves outcome at -1), puts the
            // pre-rule clone back, discarding what the rule changed; other numbers keep its
            // changes.
            if (outcome == 2 || outcome == -1) {
                event.second = snapshot;
            }
        }
        // Secondary rules run without snapshots; their numeric results are converted but not used,
        // so any changes they make to the event stay.
        for (Integer secondaryKey : (Set<Integer>) ((TreeMap) this.secondary).keySet()) {
            com.google.android.gms.internal.measurement.RuleValue result = ((RuleFunction) ((TreeMap) this.secondary).get(secondaryKey)).call(scope, Collections.singletonList(eventWrapper));
            if (result instanceof com.google.android.gms.internal.measurement.NumberValue) {
                NumberUtils.toInt(result.toNumber());
            }
        }
    }

    /**
     * Only kind 4 prints its GroupedMap; every other kind falls back to Object's default text.
     */
    @Override
    public String toString() {
        switch (kind) {
            case 4:
                return "AttributeStrategy:\n  " +  (GroupedMap) this.secondary;
        }
        return super.toString();
    }
}
