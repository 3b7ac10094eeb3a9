/*
 * Robolectric tests of RateAppDialogFragment shown inside a plain AppCompatActivity. Picking a
 * star fills that many stars, sets a face and both texts, and enables the rate button. The button
 * then hands the rating to the listener and closes the dialog. show() wires the listener to
 * submitted and runs the fragment transaction at once, so the dialog's views exist before a test
 * looks them up. drawableId tells which resource an ImageView's drawable came from.
 */
package rate.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.valnevex.freevpn.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RateAppDialogFragmentTest {
    /**
     * Ratings the listener received, in order; JUnit creates a new instance for each test, so this
     * list starts empty each time.
     */
    private final List<Integer> submitted = new ArrayList<>();

    private RateAppDialogFragment show() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RateAppDialogFragment dialog = new RateAppDialogFragment();
        dialog.setListener(submitted::add);
        dialog.show(activity.getSupportFragmentManager(), "rate");
        // show() only commits the transaction; without running it here, requireView would throw
        // because the view would not exist yet.
        activity.getSupportFragmentManager().executePendingTransactions();
        return dialog;
    }

    private static int drawableId(ImageView view) {
        Drawable d = view.getDrawable();
        // The shadow records the resource id the drawable was loaded from, which is compared
        // against R.drawable ids.
        return shadowOf(d).getCreatedFromResId();
    }

    @Test
    public void eachStarSetsStarsFaceAndText() {
        RateAppDialogFragment dialog = show();
        LinearLayout stars = dialog.requireView().findViewById(R.id.startRatingLayout);
        ImageView emoji = dialog.requireView().findViewById(R.id.emojiImg);
        TextView rateTv = dialog.requireView().findViewById(R.id.rateTv);
        TextView rateBtn = dialog.requireView().findViewById(R.id.rateBtn);
        assertFalse(rateBtn.isEnabled());
        // Indexed by rating minus one: 1 star expects crying_face and 5 stars expects
        // smiling_face.
        int[] faces = {R.drawable.crying_face, R.drawable.frowning_face, R.drawable.neutral_face, R.drawable.grinning_face, R.drawable.smiling_face};
        // From 5 stars down to 1, so lowering the rating must clear the higher stars.
        for (int n = 5; n >= 1; n--) {
            // Star n is child n-1 of the layout, so n=3 clicks child 2.
            stars.getChildAt(n - 1).performClick();
            assertEquals(faces[n - 1], drawableId(emoji));
            for (int i = 0; i < 5; i++) {
                // At n=3, children 0 to 2 must be filled and children 3 and 4 empty.
                int want = i < n ? R.drawable.ic_star_filled : R.drawable.ic_star_empty;
                assertEquals("star " + i + " at rating " + n, want, drawableId((ImageView) stars.getChildAt(i)));
            }
            assertTrue(rateBtn.isEnabled());
            // Only 5 stars gives the store label, and only 4 stars gives the thank-you text; at 4
            // the button reads "RATE".
            assertEquals(n == 5 ? "RATE ON GOOGLE PLAY" : "RATE", rateBtn.getText().toString());
            assertEquals(n == 4 ? "Thank you for your feedback!" : "Please leave us some feedback.", rateTv.getText().toString());
        }
    }

    @Test
    public void rateButtonSubmitsThePickedRatingAndCloses() {
        RateAppDialogFragment dialog = show();
        // No star picked yet: the button does nothing.
        dialog.requireView().findViewById(R.id.rateBtn).performClick();
        assertTrue(submitted.isEmpty());
        dialog.requireView().findViewById(R.id.thirdStar).performClick();
        dialog.requireView().findViewById(R.id.rateBtn).performClick();
        // Lets queued main-looper work run so the dismissal completes before the dialog is
        // checked.
        ShadowLooper.idleMainLooper();
        assertEquals(List.of(3), submitted);
        // A null dialog shows the fragment was dismissed.
        assertNull(dialog.getDialog());
    }
}
