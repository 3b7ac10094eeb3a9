// Stand-in for Material Components' password-toggle end-icon delegate (Material is not used).
package com.google.android.material.textfield;

import android.widget.EditText;

public class PasswordToggleEndIconDelegate {
    public EditText editText;

    /** Called after the masking changes; the stand-in has no icon to refresh. */
    public void refreshIconState() {
    }
}
