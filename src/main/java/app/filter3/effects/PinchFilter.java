package app.filter3.effects;

/** Pinches the middle of the picture. */
public final class PinchFilter extends EffectFilter {
    public PinchFilter() {
        super("o=tx(0.5+p*(r<0.5?min(pow(max(r*2.0,0.001),-intensity/120.0),4.0):1.0)).rgb;");
    }
}
