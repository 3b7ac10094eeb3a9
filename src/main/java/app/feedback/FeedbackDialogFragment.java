/*
 * Inflates the feedback layout, wraps its input and send button in a DialogBinding, and hands the
 * button's click to a ClickHandler of kind 3 built with this fragment. The binding exists only
 * between onCreateView and onDestroyView.
 */
package app.feedback;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import app.binding.DialogBinding;
import app.injection.ClickHandler;

import com.valnevex.freevpn.R;

/** Asks for written feedback; ClickHandler kind 3 checks and sends it. */
public final class FeedbackDialogFragment extends DialogFragment {
    public static final int ZERO = 0;
    public DialogBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_feedback, container, false);
        binding = new DialogBinding(root, (EditText) root.findViewById(R.id.etFeedback), root.findViewById(R.id.btnSendFeedback));
        // The handler gets the fragment itself rather than the views, so it reaches binding at
        // click time.
        binding.sendButton.setOnClickListener(new ClickHandler(3, this));
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the fragment stops holding the destroyed views while it stays alive, for
        // example on the back stack. Code that uses binding after this point sees null.
        binding = null;
    }
}
