/*
 * Groups the feedback dialog's root, text input and send button so code can reach them without
 * repeated view lookups; FeedbackDialogFragment creates it.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;

/** The feedback dialog's views. */
public final class DialogBinding {
    public final View root;
    public final EditText inputView;
    public final View sendButton;

    public DialogBinding(View root, EditText inputView, View sendButton) {
        this.root = root;
        this.inputView = inputView;
        this.sendButton = sendButton;
    }
}
