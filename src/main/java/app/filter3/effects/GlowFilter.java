package app.filter3.effects;

/** A soft glow over the picture. */
public final class GlowFilter extends EffectFilter {
    public GlowFilter() {
        super("vec2 e=vec2(0.004,0.0);o+=(tx(uv+e).rgb+tx(uv-e).rgb+tx(uv+e.yx).rgb+tx(uv-e.yx).rgb)*intensity/480.0;");
    }
}
