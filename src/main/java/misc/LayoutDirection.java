/*
 * Reports whether a view lays out right to left, asking through ViewCompat.
 */
package misc;

import android.view.View;

import androidx.core.view.ViewCompat;

public final class LayoutDirection {

    private LayoutDirection() {
    }

    public static boolean isRtl(View view) {
        return ViewCompat.getLayoutDirection(view) == ViewCompat.LAYOUT_DIRECTION_RTL;
    }
}
