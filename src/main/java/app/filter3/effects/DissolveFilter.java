package app.filter3.effects;

/** Breaks the picture into random black specks. */
public final class DissolveFilter extends EffectFilter {
    public DissolveFilter() {
        super("o=mix(o,vec3(0.0),step(rnd(uv),intensity/120.0));");
    }
}
