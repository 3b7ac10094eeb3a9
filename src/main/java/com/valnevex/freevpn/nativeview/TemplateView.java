/*
 * Inflates the native ad template into itself and stays hidden until setNativeAd fills the
 * headline, body, call to action and icon and makes it visible. Setting a new ad first destroys
 * the one held before.
 */
package com.valnevex.freevpn.nativeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnevex.freevpn.R;

import sdk.NativeAd;

/**
 * Shows a loaded native ad: headline, body, call to action and icon. Hidden until an ad is set.
 */
public final class TemplateView extends FrameLayout {

    public NativeAd nativeAd;

    public TemplateView(Context context) {
        this(context, null);
    }

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.native_template, this, true);
        setVisibility(View.GONE);
    }

    public void setNativeAd(NativeAd ad) {
        // The old ad must be destroyed before the field is reassigned; in the other order the new
        // ad would be destroyed.
        destroyNativeAd();
        this.nativeAd = ad;
        ((TextView) findViewById(R.id.native_headline)).setText(ad.getHeadline());
        ((TextView) findViewById(R.id.native_body)).setText(ad.getBody());
        ((Button) findViewById(R.id.native_cta)).setText(ad.getCallToAction());
        ImageView icon = (ImageView) findViewById(R.id.native_icon);
        // With no icon, the icon view keeps whatever drawable it had.
        if (ad.getIcon() != null) {
            icon.setImageDrawable(ad.getIcon());
        }
        setVisibility(View.VISIBLE);
    }

    public void destroyNativeAd() {
        if (nativeAd != null) {
            nativeAd.destroy();
            // Clearing the field makes a second call do nothing rather than destroy the same ad
            // twice.
            nativeAd = null;
        }
    }
}
