// Stand-in for the measurement SDK's Gservices cache state (measurement is not served). The
// lookup and caching are DynamicHolder.queryGservicesValue's; the URIs are not final so a run can
// point them at a local provider.
package com.google.android.gms.internal.measurement;

import android.net.Uri;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public class GservicesCache {

    // The per-key provider and the provider of bulk loads by key prefix
    public static Uri CONTENT_URI = Uri.parse("content://com.google.android.gsf.gservices");
    public static Uri CONTENT_PREFIX_URI = Uri.parse("content://com.google.android.gsf.gservices/prefix");

    // Set when the provider reports a change, so the next lookup starts a fresh cache
    public static final AtomicBoolean invalidated = new AtomicBoolean();
    public static HashMap<String, String> stringCache;
    public static final HashMap booleanCache = new HashMap();
    public static final HashMap intCache = new HashMap();
    public static final HashMap longCache = new HashMap();
    public static final HashMap floatCache = new HashMap();
    // Cache version and whether the bulk load ran
    public static Object version;
    public static boolean preloaded;
    // Key prefixes served only by the bulk load
    public static String[] preloadPrefixes = new String[0];
}
