/*
 * Holds the views of one server row in a RecyclerView list. The constructor looks up the flag
 * image, region title, pro image and root layout once by id, and the getters hand those same views
 * to whatever code binds server data to the row.
 */
package com.valnevex.freevpn.models;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valnevex.freevpn.R;

public final class ServerViewHolder extends RecyclerView.ViewHolder {

    private final ImageView flagImageView;
    private final TextView regionTitleTextView;
    private final ImageView proImageView;
    private final RelativeLayout rootView;

    /**
     * Each lookup is cast to a fixed widget type, so the row layout must use these ids with
     * matching view classes or construction throws ClassCastException.
     */
    public ServerViewHolder(View view) {
        super(view);
        View flagView = view.findViewById(R.id.country_flag);
        this.flagImageView = (ImageView) flagView;
        View regionTitleView = view.findViewById(R.id.region_title);
        this.regionTitleTextView = (TextView) regionTitleView;
        View proView = view.findViewById(R.id.pro);
        this.proImageView = (ImageView) proView;
        View rootLayoutView = view.findViewById(R.id.root);
        this.rootView = (RelativeLayout) rootLayoutView;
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
