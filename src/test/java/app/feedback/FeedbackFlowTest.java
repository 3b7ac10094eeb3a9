/*
 * Drives the rating and feedback UI in Robolectric. MainActivityCallback.onRatingSubmitted sends
 * five stars to a store view intent for the package and a lower rating to a
 * FeedbackDialogFragment. The dialog rejects blank or short text with toasts, sends ten characters
 * through an email chooser and then closes. The last test toggles password masking through
 * ClickHandler and checks that the cursor stays put.
 */
package app.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import app.injection.ClickHandler;

import com.valnevex.freevpn.MainActivity;
import com.valnevex.freevpn.R;

import injection.MainActivityCallback;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The rating result's two ways out, the feedback checks, and the password end icon. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackFlowTest {
    /**
     * Runs once before the class's tests, so the property is in place before MainActivity is
     * built.
     */
    @BeforeClass
    public static void noBackend() {
        // Nothing listens on this port of this machine, so the server calls fail at once.
        System.setProperty("freevpn.api.base_url", "http://127.0.0.1:1/");
    }


    @Test
    public void fiveStarsOpenTheStorePageAndFewerOpenFeedback() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A new callback per rating keeps the two cases apart: 5 opens the store page, 2 opens
        // feedback.
        new MainActivityCallback(activity).onRatingSubmitted(5);
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().endsWith("?id=" + activity.getPackageName()));
        new MainActivityCallback(activity).onRatingSubmitted(2);
        // The dialog is added by a fragment transaction, so pending transactions run before the
        // tag lookup.
        activity.getSupportFragmentManager().executePendingTransactions();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("FeedbackDialogFragment"));
    }

    /**
     * Types into the feedback field, clicks send, then idles the main looper so any posted work is
     * done before the asserts.
     */
    private static void send(FeedbackDialogFragment dialog, String text) {
        ((EditText) dialog.requireView().findViewById(R.id.etFeedback)).setText(text);
        dialog.requireView().findViewById(R.id.btnSendFeedback).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void feedbackUnderTenCharactersIsRejectedAndTenAreSent() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FeedbackDialogFragment dialog = new FeedbackDialogFragment();
        dialog.show(activity.getSupportFragmentManager(), "feedback");
        activity.getSupportFragmentManager().executePendingTransactions();
        send(dialog, "   ");
        assertEquals("Please enter feedback", ShadowToast.getTextOfLatestToast());
        // Eleven characters with their surrounding spaces trimmed leave nine, below the
        // ten-character minimum.
        send(dialog, " 123456789 ");
        assertEquals("Please enter at least 10 characters", ShadowToast.getTextOfLatestToast());
        // Neither rejected text may start an activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
        send(dialog, "1234567890");
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The chooser wraps the mail intent, and the feedback text goes in as the body unchanged.
        assertEquals("1234567890", mail.getStringExtra(Intent.EXTRA_TEXT));
        // After a send the fragment's dialog is gone, so the fragment was dismissed.
        assertNull(dialog.getDialog());
    }

    @Test
    public void passwordToggleKeepsTheSelection() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        com.google.android.material.textfield.PasswordToggleEndIconDelegate delegate = new com.google.android.material.textfield.PasswordToggleEndIconDelegate();
        delegate.editText = new EditText(activity);
        delegate.editText.setText("secret-pass");
        delegate.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        delegate.editText.setSelection(4);
        // With 6 and this delegate, a click is expected to remove the masking, and a second click
        // to restore it.
        ClickHandler toggle = new ClickHandler(6, delegate);
        toggle.onClick(delegate.editText);
        assertNull(delegate.editText.getTransformationMethod());
        // The cursor end at 4 must survive both toggles.
        assertEquals(4, delegate.editText.getSelectionEnd());
        toggle.onClick(delegate.editText);
        assertTrue(delegate.editText.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertEquals(4, delegate.editText.getSelectionEnd());
    }
}
