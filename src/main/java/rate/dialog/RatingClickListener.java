/*
 * Each star view and the rate button get their own instance, and all of them share one
 * RateAppDialogFragment that keeps the current rating.
 */
package rate.dialog;

import android.view.View;

import app.injection.RatingCallback;

/** Stars 0 to 4 set the rating; position 5 is the rate button, which submits it and closes. */
public final class RatingClickListener implements View.OnClickListener {
    public final RateAppDialogFragment fragment;
    public final int position;

    public RatingClickListener(RateAppDialogFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (position < 5) {
            // Position 2 gives rating 3 and fills stars 1 to 3.
            fragment.setRating(position + 1);
            fragment.resetStars(position + 1);
            return;
        }
        int rating = fragment.currentRating();
        // With no star chosen, the button does nothing and the dialog stays open.
        if (rating == 0) {
            return;
        }
        RatingCallback listener = fragment.getListener();
        if (listener != null) {
            listener.onRatingSubmitted(rating);
        }
        fragment.dismissDialog(false, false);
    }
}
