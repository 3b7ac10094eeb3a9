package k0;

import android.app.Activity;

import androidx.fragment.app.f_2;

import app.consent.SettingsClient;

import callbacks.CallbackListener;

import com.google.android.gms.internal.ads.ue;
import com.google.android.gms.internal.ads.vq;
import com.google.android.gms.internal.consent_sdk.zzi;

import consentui.FormError;

import request.RequestParameters;

/**
 * The consent information update (kind 3): builds the request, asks the consent service, stores the
 * status it answers and reports success or failure on the main thread.
 */
public final class l1_2 implements Runnable {

    public final ue updater;
    public final Activity activity;
    public final RequestParameters parameters;
    public final f_2 success;
    public final CallbackListener failure;
    public final int kind;

    public l1_2(ue updater, Activity activity, RequestParameters parameters, f_2 success, CallbackListener failure, int kind) {
        this.updater = updater;
        this.activity = activity;
        this.parameters = parameters;
        this.success = success;
        this.failure = failure;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            vq body = ((SettingsClient) updater.f.requestBuilder).buildRequestParameters(activity, parameters);
            updater.h.setStatus(updater.f.requestStatus(body));
            updater.c.post(success::onConsentInfoUpdateSuccess);
        } catch (zzi e) {
            final FormError error = e.a();
            updater.c.post(() -> failure.onConsentInfoUpdateFailure(error));
        }
    }
}
