/*
 * Holds references to every view of the rating dialog so callers reach them without findViewById
 * lookups. The constructor takes each view and keeps it in a public final field; the class does no
 * work of its own.
 */
package app.consent;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

/** The rating dialog's views. */
public final class RateAppDialogBinding {
    public final FrameLayout root;
    public final ImageView emojiImg;
    public final ImageView fifthStar;
    public final ImageView fourthStar;
    public final ImageView oneStar;
    public final FrameLayout rootFrame;
    public final AppCompatButton rateBtn;
    public final CardView rateCard;
    public final AppCompatTextView rateTv;
    public final LinearLayout startRatingLayout;
    public final ImageView thirdStar;
    public final AppCompatTextView titleTv;
    public final ImageView twoStar;

    /**
     * The star images do not arrive in star order: fifth, fourth and one come first, then third
     * and two near the end. Because every star is an ImageView, and root and rootFrame are both
     * FrameLayout, swapped arguments still compile but bind the wrong view.
     */
    public RateAppDialogBinding(FrameLayout root, ImageView emojiImg, ImageView fifthStar, ImageView fourthStar, ImageView oneStar, FrameLayout rootFrame, AppCompatButton rateBtn, CardView rateCard, AppCompatTextView rateTv, LinearLayout startRatingLayout, ImageView thirdStar, AppCompatTextView titleTv, ImageView twoStar) {
        this.root = root;
        this.emojiImg = emojiImg;
        this.fifthStar = fifthStar;
        this.fourthStar = fourthStar;
        this.oneStar = oneStar;
        this.rootFrame = rootFrame;
        this.rateBtn = rateBtn;
        this.rateCard = rateCard;
        this.rateTv = rateTv;
        this.startRatingLayout = startRatingLayout;
        this.thirdStar = thirdStar;
        this.titleTv = titleTv;
        this.twoStar = twoStar;
    }
}
