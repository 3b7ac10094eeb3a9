// Stand-in for Material Components' ViewUtils.RelativePadding, which the obfuscated build placed in
// this package: a view's initial start, top, end and bottom padding.
package androidx.recyclerview.widget;

public class i0_2 {

    public int a;
    public int b;
    public int c;
    public int d;

    public i0_2(int start, int top, int end, int bottom) {
        this.a = start;
        this.b = top;
        this.c = end;
        this.d = bottom;
    }
}
