package app.filter3.effects;

/** Smears the picture sideways. */
public final class SmearFilter extends EffectFilter {
    public SmearFilter() {
        super("vec2 d=vec2(intensity*0.0008,0.0);o=(o+tx(uv+d).rgb+tx(uv+2.0*d).rgb+tx(uv+3.0*d).rgb)/4.0;");
    }
}
