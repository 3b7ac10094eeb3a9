/*
 * Holds one static int array, themeAttrs, containing a single fixed attribute id.
 */
package app.injection;

public abstract class ThemeAttributes {
    public static final int[] themeAttrs = {2130969106};
}
