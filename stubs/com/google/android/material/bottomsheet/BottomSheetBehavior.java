// Stand-in for Material Components' BottomSheetBehavior (Material is not used here): only the
// inset fields and the peek-height update that DynamicHolder's bottom-sheet insets listener touches.
package com.google.android.material.bottomsheet;

import android.view.View;

public class BottomSheetBehavior {

    public int insetTop;
    public int insetBottom;
    public int gestureInsetBottom;
    // the sides that take insets
    public boolean paddingBottomSystemWindowInsets;
    public boolean paddingLeftSystemWindowInsets;
    public boolean paddingRightSystemWindowInsets;
    public boolean marginLeftSystemWindowInsets;
    public boolean marginRightSystemWindowInsets;
    public boolean marginTopSystemWindowInsets;

    public int peekHeight;
    public int effectivePeekHeight;
    public View sheet;

    /**
     * Recomputes the peek height with the bottom insets and lays the sheet out again.
     */
    public void updatePeekHeight() {
        effectivePeekHeight = peekHeight + Math.max(insetBottom, gestureInsetBottom);
        if (sheet != null) {
            sheet.requestLayout();
        }
    }
}
