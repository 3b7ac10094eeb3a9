// Stand-in for Material Components' BottomSheetBehavior (Material is not used here): only the
// inset fields and the peek-height update that DynamicHolder's bottom-sheet insets listener touches.
package com.google.android.material.bottomsheet;

import android.view.View;

public class BottomSheetBehavior {

    // insetTop, insetBottom and gestureInsetBottom
    public int w;
    public int v;
    public int m;
    // padBottom, padLeft, padRight, marginLeft, marginRight and marginTop: the sides that take insets
    public boolean o;
    public boolean p;
    public boolean q;
    public boolean s;
    public boolean t;
    public boolean u;

    public int peekHeight;
    public int effectivePeekHeight;
    public View sheet;

    /**
     * Recomputes the peek height with the bottom insets and lays the sheet out again.
     */
    public void G() {
        effectivePeekHeight = peekHeight + Math.max(v, m);
        if (sheet != null) {
            sheet.requestLayout();
        }
    }
}
