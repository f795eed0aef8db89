/*
 * Mutable 2D point with double coordinates; toString prints "(x,y)" with six decimals each.
 */
package h.a.b.grid.geometry;

public class PointD {
    public double pointX;
    public double pointY;

    public PointD(double x, double y) {
        pointX = x;
        pointY = y;
    }

    @Override
    public String toString() {
        @SuppressWarnings("DefaultLocale")
        final String s = String.format("(%f,%f)", this.pointX, this.pointY);
        return s;
    }
}
