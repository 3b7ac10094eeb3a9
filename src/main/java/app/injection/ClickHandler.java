/*
 * Shared click listener in which kind, fixed at construction, picks the action, and obj must be
 * the matching target or that branch's cast fails. Kinds 0 to 2 take Intro,
 * LanguageSelectorActivity and MainActivity, and kind 3 takes a FeedbackDialogFragment. Kinds 4
 * and 5 and any other value take Material end-icon delegates. Activity kinds show an ad, navigate
 * or show a toast; the dialog kind validates and sends feedback; the delegate kinds edit their
 * attached text field.
 */
package app.injection;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import app.ads.DynamicHolder;
import app.binding.DialogBinding;
import app.feedback.FeedbackDialogFragment;
import state.VpnState;

import com.valnevex.freevpn.Intro;
import com.valnevex.freevpn.LanguageSelectorActivity;
import com.valnevex.freevpn.MainActivity;
import com.valnevex.freevpn.R;
import com.github.angads25.toggle.widget.LabeledSwitch;

import intrinsics.Intrinsics;

public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object obj;

    public ClickHandler(int i, Object obj) {
        this.kind = i;
        this.obj = obj;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object obj = this.obj;
        switch (kind) {
            case 0:
                int introLayoutResource = Intro.defaultPageIndex;
                Intro intro = (Intro) obj;
                Intrinsics.checkNotNullParameter("this$0", intro);
                // IntroCallbacks is handed over as the ad listener; navigation to MainActivity
                // happens in its onAdFinished, not here.
                DynamicHolder.getInstance().showLoadingDialogAd(intro, new IntroCallbacks(intro));
                return;
            case 1:
                int vernacularURLCount = LanguageSelectorActivity.defaultLanguageIndex;
                LanguageSelectorActivity languageSelectorActivity = (LanguageSelectorActivity) obj;
                Intrinsics.checkNotNullParameter("this$0", languageSelectorActivity);
                // Intro is started before this activity finishes, so Back does not return to the
                // language selector.
                languageSelectorActivity.startActivity(new Intent(languageSelectorActivity, (Class<?>) Intro.class));
                languageSelectorActivity.finish();
                return;
            case 2:
                int default_language_index = MainActivity.STABILITY;
                MainActivity mainActivity = (MainActivity) obj;
                Intrinsics.checkNotNullParameter("this$0", mainActivity);
                // While connected, the ads switch is set to the inverse of isOn() and a toast
                // asks the user to disconnect. When disconnected, this handler does nothing.
                if (VpnState.connected) {
                    // A duration of 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(mainActivity, "Please disconnect VPN first", 0).show();
                    ((LabeledSwitch) mainActivity.findViewById(R.id.sw_ads)).setOn(!((LabeledSwitch) mainActivity.findViewById(R.id.sw_ads)).isOn());
                    return;
                }
                return;
            case 3:
                FeedbackDialogFragment feedbackDialog = (FeedbackDialogFragment) obj;
                int feedbackZero = FeedbackDialogFragment.ZERO;
                Intrinsics.checkNotNullParameter("this$0", feedbackDialog);
                Activity hostActivity = feedbackDialog.requireActivity();
                Object systemService = hostActivity.getSystemService("input_method");
                InputMethodManager inputMethodManager = (InputMethodManager) systemService;
                // The focus check comes first because getWindowToken is called on the focused
                // view, and with no focused view the keyboard is left as is.
                if (hostActivity.getCurrentFocus() != null) {
                    inputMethodManager.hideSoftInputFromWindow(hostActivity.getCurrentFocus().getWindowToken(), 0);
                }
                DialogBinding binding = feedbackDialog.binding;
                Intrinsics.checkNotNull(binding);
                Object inputView = binding.inputView;
                String rawText = ((EditText) inputView).getText().toString();
                // The checks below run on the result of StringsKt.trim, not on the raw input.
                String text = kotlin.text.StringsKt.trim(rawText).toString();
                boolean isEmpty = text.isEmpty();
                if (isEmpty) {
                    Toast.makeText(feedbackDialog.requireContext(), "Please enter feedback", 0).show();
                    return;
                } else if (text.length() < 10) {
                    Toast.makeText(feedbackDialog.requireContext(), "Please enter at least 10 characters", 0).show();
                    return;
                } else {
                    Intent intent = new Intent("android.intent.action.SEND");
                    String[] recipients = {"feedback@app.example"};
                    intent.putExtra("android.intent.extra.EMAIL", recipients);
                    intent.putExtra("android.intent.extra.SUBJECT", "Thermometer App Feedback");
                    intent.putExtra("android.intent.extra.TEXT", text);
                    // A SEND intent typed message/rfc822 is the usual way to let the chooser offer
                    // email clients.
                    intent.setType("message/rfc822");
                    Intent createChooser = Intent.createChooser(intent, "Choose an email client");
                    Object host = feedbackDialog.getHost();
                    // The attach check runs before startActivity, and dismiss runs only after the
                    // chooser was launched.
                    if (host == null) {
                        throw new IllegalStateException("Fragment " + feedbackDialog + " not attached to Activity");
                    }
                    feedbackDialog.startActivity(createChooser);
                    feedbackDialog.dismiss();
                    return;
                }
            case 4:
                com.google.android.material.textfield.ClearTextEndIconDelegate clearTextDelegate = (com.google.android.material.textfield.ClearTextEndIconDelegate) obj;
                EditText editText = clearTextDelegate.editText;
                // Does nothing when no EditText is attached; otherwise it clears the text, then
                // calls refreshIconState().
                if (editText != null) {
                    Editable editable = editText.getText();
                    if (editable != null) {
                        editable.clear();
                    }
                    // The icon state is refreshed after clearing so the end icon reflects the
                    // now-empty field.
                    clearTextDelegate.refreshIconState();
                    return;
                }
                return;
            case 5:
                ((com.google.android.material.textfield.DropdownMenuEndIconDelegate) obj).showHideDropdown();
                return;
            default:
                com.google.android.material.textfield.PasswordToggleEndIconDelegate passwordDelegate = (com.google.android.material.textfield.PasswordToggleEndIconDelegate) obj;
                TextView textView = passwordDelegate.editText;
                boolean isPassword = false;
                if (textView != null) {
                    // The cursor position is saved before switching the transformation method so
                    // it can be put back afterward; a negative value means no selection and skips
                    // the restore.
                    int selectionEnd = textView.getSelectionEnd();
                    TextView shownField = passwordDelegate.editText;
                    if (shownField != null && (shownField.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        isPassword = true;
                    }
                    // A masked field is unmasked to show plain text, and an unmasked one gets the
                    // shared PasswordTransformationMethod instance.
                    if (isPassword) {
                        passwordDelegate.editText.setTransformationMethod(null);
                    } else {
                        TextView maskedField = passwordDelegate.editText;
                        PasswordTransformationMethod instance = PasswordTransformationMethod.getInstance();
                        maskedField.setTransformationMethod(instance);
                    }
                    if (selectionEnd >= 0) {
                        passwordDelegate.editText.setSelection(selectionEnd);
                    }
                    passwordDelegate.refreshIconState();
                    return;
                }
                return;
        }
    }
}
