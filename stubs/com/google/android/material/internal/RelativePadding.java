// Stand-in for Material Components' ViewUtils.RelativePadding (Material is not used): a view's
// initial start, top, end and bottom padding.
package com.google.android.material.internal;

public class RelativePadding {

    public int a;
    public int b;
    public int c;
    public int d;

    public RelativePadding(int start, int top, int end, int bottom) {
        this.a = start;
        this.b = top;
        this.c = end;
        this.d = bottom;
    }
}
