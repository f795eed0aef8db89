package app.filter3.effects;

/** Twists the middle of the picture. */
public final class SwirlFilter extends EffectFilter {
    public SwirlFilter() {
        super("float a=atan(p.y,p.x)+intensity*0.05*max(0.5-r,0.0);o=tx(0.5+r*vec2(cos(a),sin(a))).rgb;");
    }
}
