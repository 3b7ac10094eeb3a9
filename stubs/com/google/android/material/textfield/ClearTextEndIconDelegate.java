// Stand-in for Material Components' clear-text end-icon delegate (Material is not used).
package com.google.android.material.textfield;

import android.widget.EditText;

public class ClearTextEndIconDelegate {
    public EditText editText;

    /** Called after the text is cleared; the stand-in has no icon to refresh. */
    public void refreshIconState() {
    }
}
