package com.google.android.gms.internal.ads;

import concurrent.PendingResult;

public final class IdentityAsyncFunction implements AsyncFunction {
    public static final IdentityAsyncFunction INSTANCE = new IdentityAsyncFunction();

    @Override
    public final PendingResult apply(Object object) {
        return (PendingResult) object;
    }
}
