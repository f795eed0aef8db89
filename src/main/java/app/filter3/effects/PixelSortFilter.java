package app.filter3.effects;

/** Drags bright pixels down in streaks. */
public final class PixelSortFilter extends EffectFilter {
    public PixelSortFilter() {
        super("vec3 b=tx(uv-vec2(0.0,intensity*0.001)).rgb;if(dot(b,vec3(0.299,0.587,0.114))>dot(o,vec3(0.299,0.587,0.114)))o=b;");
    }
}
