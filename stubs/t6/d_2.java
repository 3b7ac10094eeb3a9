// Stand-in for Material Components' clear-text end-icon delegate (Material is not used).
package t6;

import android.widget.EditText;

public class d_2 {
    public EditText i;

    /** Called after the text is cleared; the stand-in has no icon to refresh. */
    public void q() {
    }
}
