// Stand-in for Material Components' password-toggle end-icon delegate (Material is not used).
package t6;

import android.widget.EditText;

public class u_2 {
    public EditText f;

    /** Called after the masking changes; the stand-in has no icon to refresh. */
    public void q() {
    }
}
