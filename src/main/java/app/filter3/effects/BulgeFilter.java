package app.filter3.effects;

/** Swells the middle of the picture. */
public final class BulgeFilter extends EffectFilter {
    public BulgeFilter() {
        super("o=tx(0.5+p*(r<0.5?pow(r*2.0,intensity/60.0):1.0)).rgb;");
    }
}
