/*
 * Integer identifiers for the bundled typefaces, one constant per font; FontAdapter builds its
 * font list from seven of them. As compile-time constants, their values are copied into any class
 * that reads them.
 */
package app.textsticker;

public final class FontResources {
    public static final int doubledecker_demo = 2131296257;
    public static final int doubledecker_dots = 2131296258;
    public static final int fonseca_grande = 2131296259;
    public static final int fun_sized = 2131296260;
    public static final int roboto = 2131296261;
    public static final int roboto_black = 2131296262;
    public static final int roboto_bold = 2131296263;
    public static final int roboto_light = 2131296264;
    public static final int roboto_medium = 2131296265;
    public static final int roboto_thin = 2131296266;
    public static final int youth_power = 2131296267;
}
