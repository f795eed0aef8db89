package app.filter3.effects;

/** Bends the picture in waves. */
public final class DistortFilter extends EffectFilter {
    public DistortFilter() {
        super("o=tx(uv+vec2(sin(uv.y*20.0),cos(uv.x*20.0))*intensity*0.0005).rgb;");
    }
}
