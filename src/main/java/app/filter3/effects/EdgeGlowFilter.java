/*
 * Brightens pixels by horizontal plus vertical colour differences across neighbours 0.002 apart,
 * times intensity/50.
 */
package app.filter3.effects;

/** Lights up the edges. */
public final class EdgeGlowFilter extends EffectFilter {
    public EdgeGlowFilter() {
        super("vec2 e=vec2(0.002,0.0);o+=(length(tx(uv+e).rgb-tx(uv-e).rgb)+length(tx(uv+e.yx).rgb-tx(uv-e.yx).rgb))*intensity/50.0;");
    }
}
