/*
 * Runs one consent information update. The settings client turns the activity and parameters into
 * a ConsentRequestBody, consentInfo answers a status for it, and local storage keeps that status.
 * Results go to the main thread through mainHandler. Success reaches ConsentInfoUpdateCallback,
 * which then runs ConsentHelper, and a ConsentException becomes a FormError for the
 * CallbackListener.
 */
package consentui;

import android.app.Activity;

import app.consent.SettingsClient;

import callbacks.CallbackListener;

import com.google.android.gms.internal.ads.ConsentUpdater;
import com.google.android.gms.internal.ads.ConsentRequestBody;
import com.google.android.gms.internal.consent_sdk.ConsentException;

import request.RequestParameters;

/**
 * The consent information update (kind 3): builds the request, asks the consent service, stores the
 * status it answers and reports success or failure on the main thread.
 */
public final class ConsentInfoUpdateTask implements Runnable {

    public final ConsentUpdater updater;
    public final Activity activity;
    public final RequestParameters parameters;
    public final ConsentInfoUpdateCallback success;
    public final CallbackListener failure;
    public final int kind;

    public ConsentInfoUpdateTask(ConsentUpdater updater, Activity activity, RequestParameters parameters, ConsentInfoUpdateCallback success, CallbackListener failure, int kind) {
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
            ConsentRequestBody body = ((SettingsClient) updater.consentInfo.requestBuilder).buildRequestParameters(activity, parameters);
            // The status is stored before success is posted, so ConsentHelper reads the new value.
            updater.localStorage.setStatus(updater.consentInfo.requestStatus(body));
            updater.mainHandler.post(success::onConsentInfoUpdateSuccess);
        } catch (ConsentException e) {
            final FormError error = e.toFormError();
            updater.mainHandler.post(() -> failure.onConsentInfoUpdateFailure(error));
        }
    }
}
