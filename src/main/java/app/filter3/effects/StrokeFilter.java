package app.filter3.effects;

/** Draws dark outlines. */
public final class StrokeFilter extends EffectFilter {
    public StrokeFilter() {
        super("vec2 e=vec2(0.002,0.0);o=mix(o,vec3(0.0),clamp((length(tx(uv+e).rgb-o)+length(tx(uv+e.yx).rgb-o))*intensity/10.0,0.0,1.0));");
    }
}
