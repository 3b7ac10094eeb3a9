/*
 * Client-side binder proxy for the IAdapterCreator interface. Each method writes one class name
 * into a request parcel and sends it under its own transaction code: 1 for the mediation adapter,
 * 2 for H, 3 for the RTB adapter and 4 for L. It then decodes the reply. Adapters come back as
 * binders, which are used directly when local and wrapped in a proxy otherwise.
 */
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public final class AdapterCreatorProxy extends BaseBinderProxy implements IAdapterCreator {
    public AdapterCreatorProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.mediation.client.IAdapterCreator", 0);
    }

    @Override
    public final IMediationAdapter getMediationAdapter(String className) {
        IMediationAdapter adapter;
        Parcel data = this.obtainRequest();
        data.writeString(className);
        Parcel reply = this.transact(data, 1);
        IBinder binder = reply.readStrongBinder();
        // A null binder in the reply gives the caller null rather than a proxy.
        if (binder == null) {
            adapter = null;
        } else {
            // queryLocalInterface returns the object itself only for a same-process binder
            // implementing that descriptor; otherwise null, so a remote binder gets the proxy
            // wrapper.
            IInterface local = binder.queryLocalInterface("com.google.android.gms.ads.internal.mediation.client.IMediationAdapter");
            if (local instanceof IMediationAdapter) {
                adapter = (IMediationAdapter) local;
            } else {
                adapter = new MediationAdapterProxy(binder);
            }
        }

        // The reply is recycled only after every value has been read from it.
        reply.recycle();
        return adapter;
    }

    @Override
    public final IRtbAdapter getRtbAdapter(String className) {
        IRtbAdapter rtbAdapter;
        Parcel data = this.obtainRequest();
        data.writeString(className);
        Parcel reply = this.transact(data, 3);
        IBinder binder = reply.readStrongBinder();
        if (binder == null) {
            rtbAdapter = null;
        } else {
            IInterface local = binder.queryLocalInterface("com.google.android.gms.ads.internal.mediation.client.rtb.IRtbAdapter");
            if (local instanceof IRtbAdapter) {
                rtbAdapter = (IRtbAdapter) local;
            } else {
                rtbAdapter = new RtbAdapterProxy(binder);
            }
        }

        reply.recycle();
        return rtbAdapter;
    }

    @Override
    public final boolean H(String className) {
        Parcel data = this.obtainRequest();
        data.writeString(className);
        Parcel reply = this.transact(data, 2);
        boolean result;
        // The boolean travels as an int: any nonzero value is true, so 1 gives true and 0 gives
        // false.
        if (reply.readInt() != 0) {
            result = true;
        } else {
            result = false;
        }

        reply.recycle();
        return result;
    }

    @Override
    public final boolean L(String className) {
        Parcel data = this.obtainRequest();
        data.writeString(className);
        Parcel reply = this.transact(data, 4);
        boolean result;
        if (reply.readInt() != 0) {
            result = true;
        } else {
            result = false;
        }

        reply.recycle();
        return result;
    }
}
