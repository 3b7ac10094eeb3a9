/*
 * Routes two callbacks from the main screen back into MainActivity: the rating dialog's submitted
 * rating and the ad loader's loaded native ad. Its only state is that activity, whose views,
 * package name and fragment manager both methods use.
 */
package injection;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import app.feedback.FeedbackDialogFragment;
import app.injection.RatingCallback;

import com.valnevex.freevpn.MainActivity;
import com.valnevex.freevpn.R;
import com.valnevex.freevpn.nativeview.TemplateView;

import sdk.NativeAd;
import sdk.OnNativeAdLoadedListener;

/**
 * The main screen's listener: five stars open the app's store page, fewer open the feedback
 * dialog; a loaded native ad goes into the screen's ad view.
 */
public final class MainActivityCallback implements RatingCallback, OnNativeAdLoadedListener {
    public final MainActivity activity;

    public MainActivityCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRatingSubmitted(int rating) {
        if (rating == 5) {
            String packageName = activity.getPackageName();
            try {
                // The market scheme asks the installed store app to open the page. If no activity
                // handles it, startActivity throws ActivityNotFoundException, and the catch opens
                // the same details page by its web address.
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
            } catch (ActivityNotFoundException e) {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
            }
        } else {
            // RatingClickListener submits only 1 to 5, so from there this branch gets 1 to 4.
            new FeedbackDialogFragment().show(activity.getSupportFragmentManager(), "FeedbackDialogFragment");
        }
    }

    @Override
    public void onNativeAdLoaded(NativeAd ad) {
        ((TemplateView) activity.findViewById(R.id.adView)).setNativeAd(ad);
    }
}
