// Stands in for the Google Mobile Ads SDK's loaded full-screen ad (interstitial and app open): shows a
// plain placeholder and reports shown / dismissed to the content callback set on its adService.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import adsclient.AdService;
import adsclient.CallbackAdapter;

import interstitial.FullscreenAd;

public class LoadedFullscreenAd extends FullscreenAd {

    /** How long the placeholder stays up before it closes itself. */
    public static long autoCloseMs = 2000;

    public final AdService adService;
    public final String adUnitId;

    public LoadedFullscreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
        this.adService = new AdService();
    }

    @Override
    public void show(Activity activity) {
        final CallbackAdapter callback = adService.getContentCallback();
        if (activity == null || activity.isFinishing()) {
            if (callback != null) {
                callback.onFailedToShow();
            }
            return;
        }
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        LinearLayout box = new LinearLayout(activity);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setBackgroundColor(Color.DKGRAY);
        TextView label = new TextView(activity);
        label.setText("Ad");
        label.setTextColor(Color.WHITE);
        label.setTextSize(32);
        box.addView(label);
        Button close = new Button(activity);
        close.setText("Close");
        close.setOnClickListener(v -> dialog.dismiss());
        box.addView(close);
        dialog.setContentView(box, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        dialog.setCancelable(false);
        dialog.setOnDismissListener(d -> {
            if (callback != null) {
                callback.onDismissed();
            }
        });
        dialog.show();
        if (callback != null) {
            callback.onShowed();
        }
        // Unlike the SDK, which leaves closing a shown ad to the user, the stub dismisses the
        // placeholder itself, and that dismissal still reaches onDismissed.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }, autoCloseMs);
    }
}
