package app.filter3.effects;

/** Rings of ripples from the middle. */
public final class RippleFilter extends EffectFilter {
    public RippleFilter() {
        super("o=tx(uv+p/max(r,0.001)*sin(r*60.0)*intensity*0.0003).rgb;");
    }
}
