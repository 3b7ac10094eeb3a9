package com.google.android.gms.internal.ads;

import concurrent.PendingResult;

public final class o00 implements y01 {
    public static final o00 a = new o00();

    @Override
    public final PendingResult f(Object object) {
        return (PendingResult) object;
    }
}
