/*
 * An async function that hands back its input cast to ListenableFuture, so a non-future input
 * fails with ClassCastException.
 */
package com.google.android.gms.internal.ads;

import com.google.common.util.concurrent.ListenableFuture;

public final class IdentityAsyncFunction implements AsyncFunction {
    public static final IdentityAsyncFunction INSTANCE = new IdentityAsyncFunction();

    @Override
    public final ListenableFuture apply(Object object) {
        return (ListenableFuture) object;
    }
}
