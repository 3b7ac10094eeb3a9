package com.google.android.gms.internal.ads;

import concurrent.PendingResult;

public final class IdentityAsyncFunction implements AsyncFunction {
    public static final IdentityAsyncFunction a = new IdentityAsyncFunction();

    @Override
    public final PendingResult f(Object object) {
        return (PendingResult) object;
    }
}
