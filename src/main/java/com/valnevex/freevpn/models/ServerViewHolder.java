package com.valnevex.freevpn.models;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valnevex.freevpn.R;

/**
 * Holds the row's child views. They are looked up once here, so rebinding a recycled row skips the
 * view searches.
 */
public final class ServerViewHolder extends RecyclerView.ViewHolder {

    private final ImageView flagImageView;
    private final TextView regionTitleTextView;
    private final ImageView proImageView;
    private final RelativeLayout rootView;

    public ServerViewHolder(View view) {
        super(view);
        // Each cast throws ClassCastException if the layout's view with that id has another type.
        // A missing id leaves the field null.
        View findViewById = view.findViewById(R.id.country_flag);
        this.flagImageView = (ImageView) findViewById;
        View findViewById2 = view.findViewById(R.id.region_title);
        this.regionTitleTextView = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.pro);
        this.proImageView = (ImageView) findViewById3;
        View findViewById4 = view.findViewById(R.id.root);
        this.rootView = (RelativeLayout) findViewById4;
    }

    public final ImageView getFlagImageView() {
        return flagImageView;
    }

    public final ImageView getProImageView() {
        return proImageView;
    }

    public final TextView getRegionTitleTextView() {
        return regionTitleTextView;
    }

    public final RelativeLayout getRootView() {
        return rootView;
    }
}
