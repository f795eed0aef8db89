/*
 * Builds android Path outlines for each FrameShape, all sized from one width value. createPath
 * picks the shape in a switch: polygons go through PolygonPathBuilder, circles and rectangles use
 * Path's own add methods, the heart is drawn with four cubic curves, and both stars come from
 * createStarPath. Each call returns a new Path, and any enum value without a case gives null.
 */
package app.template;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import h.a.b.grid.geometry.PolygonPathBuilder;
import app.model.FrameItemObject.FrameShape;
import kotlin.jvm.internal.Intrinsics;

public final class ShapePathFactory {
    public static final ShapePathFactory instance = new ShapePathFactory();

    public final Path createPath(FrameShape mode, int width) {
        Path mPath = null;
        Intrinsics.checkNotNullParameter(mode, "mode");
        switch (mode) {
            case SQUARE:
                mPath = new Path();
                mPath.reset();
                new PolygonPathBuilder().buildPolygonPoints(mPath, 4, width / 2.0f, width / 2.0f, width * 2 / 3.0f, 0.0f, 45.0f);
                mPath.close();
                return mPath;
            case CIRCLE:
                mPath = new Path();
                mPath.reset();
                mPath.reset();
                float f = width / 2.0f;
                // With width 600 the centre is (300, 270), 30 above the middle, and the radius is
                // (600 - 200) / 2 = 200.
                mPath.addCircle(f, f - 30, (width - 200) / 2.0f, Path.Direction.CCW);
                mPath.close();
                return mPath;
            case ROUND_RECT:
                mPath = new Path();
                mPath.reset();
                float f2 = width / 2.0f;
                float f3 = width / 2.0f;
                float f4 = width * 2 / 3.0f;
                // Differs from the SQUARE call only in the sixth argument, 90 instead of 0.
                new PolygonPathBuilder().buildPolygonPoints(mPath, 4, f2, f3, f4, 90.0f, 45.0f);
                mPath.close();
                return mPath;
            case HEART:
                mPath = new Path();
                mPath.reset();
                // The heart starts and ends at (width/2, width/5) and has its tip at (width/2,
                // width). Coordinates use integer division first, so width 280 starts at (140,
                // 56), the first curve ends at (10, 112) and the tip is at (140, 280).
                float f5 = 0.0f + (width / 2);
                float f6 = 0.0f + (width / 5);
                mPath.moveTo(f5, f6);
                float f7 = 0.0f + (width * 5 / 14);
                float f8 = 0.0f + 0;
                float f9 = 0.0f + (width / 15);
                float f10 = 0.0f + (width / 28);
                float f11 = 0.0f + (width * 2 / 5);
                mPath.cubicTo(f7, f8, f8, f9, f10, f11);
                float f12 = 0.0f + (width / 14);
                float f13 = 0.0f + (width * 2 / 3);
                float f14 = 0.0f + (width * 3 / 7);
                float f15 = 0.0f + (width * 5 / 6);
                float f16 = 0.0f + width;
                mPath.cubicTo(f12, f13, f14, f15, f5, f16);
                // The right half mirrors the left half about x = width/2, using complementary
                // fractions: 4/7 for 3/7, 13/14 for 1/14, 27/28 for 1/28, and in the last curve
                // width for 0 and 9/14 for 5/14.
                mPath.cubicTo(0.0f + (width * 4 / 7), f15, 0.0f + (width * 13 / 14), f13, 0.0f + (width * 27 / 28), f11);
                mPath.cubicTo(f16, f9, 0.0f + (width * 9 / 14), f8, f5, f6);
                mPath.close();
                return mPath;
            case RHOMBUS:
                mPath = new Path();
                mPath.reset();
                // The fifth argument is sqrt(2) times width * 2 / 6, with that product divided as
                // ints first. Width 600 gives 200 * 1.414, about 282.8, and width 601 also gives
                // 200 before the multiply.
                new PolygonPathBuilder().buildPolygonPoints(mPath, 4, width / 2.0f, width / 2.0f, (float) (Math.sqrt(2.0) * (double) (width * 2 / 6)), 0.0f, 270.0f);
                mPath.close();
                return mPath;
            case HEXAGON:
                mPath = new Path();
                new PolygonPathBuilder().buildPolygonPoints(mPath, 6, width / 2.0f, width / 2.0f, (width / 2.0f) - ((float) 30), 0.0f, -90.0f);
                mPath.close();
                return mPath;
            case INVERT_TRIANGLE:
                mPath = new Path();
                // This is the same call as TRIANGLE except for the last argument, 90 instead of
                // -90.
                new PolygonPathBuilder().buildPolygonPoints(mPath, 3, width / 2.0f, width / 2.0f, (width / 2.0f) - ((float) 30), 0.0f, 90.0f);
                mPath.close();
                return mPath;
            case TRIANGLE:
                mPath = new Path();
                new PolygonPathBuilder().buildPolygonPoints(mPath, 3, width / 2.0f, width / 2.0f, (width / 2.0f) - ((float) 30), 0.0f, -90.0f);
                return mPath;
            case STAR:
                // For width 600 both stars get an outer radius of 270 and an inner radius of 150
                // around (300, 300).
                return createStarPath(((float) width) / 2.0f, ((float) width) / 2.0f, (((float) width) / 2) - 30, ((float) width) / 4.0f, 5);
            case SIX_START:
                return createStarPath(((float) width) / 2.0f, ((float) width) / 2.0f, (((float) width) / 2) - 30, ((float) width) / 4.0f, 6);
            case HEXAGON_ONE:
                mPath = new Path();
                new PolygonPathBuilder().buildPolygonPoints(mPath, 6, width / 2.0f, width / 2.0f, (width / 2.0f) - ((float) 30), 0.0f, -0.0f);
                return mPath;
            case PENTAGON:
                mPath = new Path();
                mPath.reset();
                new PolygonPathBuilder().buildPolygonPoints(mPath, 5, width / 2.0f, width / 2.0f, (width / 2.0f) - ((float) 30), 0.0f, -90.0f);
                mPath.close();
                return mPath;
            case RECT_TWO:
                mPath = new Path();
                mPath.reset();
                float f18 = width / 2.0f;
                float f19 = width / 2;
                float f20 = f18 / 2;
                // f19 is divided as an int, so an odd width shifts the band half a pixel left.
                // Width 600 gives (0, 150)-(600, 450), a band of full width and half height.
                mPath.addRect(new RectF(f19 - f18, f18 - f20, f19 + f18, f18 + f20), Path.Direction.CW);
                mPath.close();
                return mPath;
            case RECT_ONE:
                mPath = new Path();
                // Width 600 gives (150, 0)-(450, 600), a vertical band half as wide as it is tall.
                mPath.addRect(new RectF((width / 2.0f) - (width / 4.0f), ((float) (width / 2)) - (width / 2.0f), (width / 2.0f) + (width / 4.0f), ((float) (width / 2)) + (width / 2.0f)), Path.Direction.CW);
                return mPath;
            // Enum values without a case land here with mPath still null.
            default:
                return mPath;
        }
    }

    // star with numSides points alternating between the outer and inner radius, first point facing up
    public final Path createStarPath(float centerX, float centerY, float outerRadius, float innerRadius, int numSides) {
        // Outer points are spaced sideAngle apart, and each inner point sits half a step after its
        // outer one. With numSides 5, the outer points fall at 0, 72, 144 degrees and so on, and
        // the inner ones at 36, 108 and so on, giving 2*numSides vertices.
        double sideAngle = 6.283185307179586 / numSides;
        Path path = new Path();
        path.reset();
        double r1 = outerRadius;
        path.moveTo((float) (Math.cos(0.0) * r1 + centerX), (float) (Math.sin(0.0) * r1 + centerY));
        double r2 = innerRadius;
        double halfAngle = sideAngle / 2.0;
        double prevA = 0 + halfAngle;
        path.lineTo((float) (Math.cos(prevA) * r2 + centerX), (float) (Math.sin(prevA) * r2 + centerY));
        int i = 1;
        while (i < numSides) {
            double angle = i * sideAngle;
            path.lineTo((float) (Math.cos(angle) * r1 + centerX), (float) (Math.sin(angle) * r1 + centerY));
            prevA = angle + halfAngle;
            path.lineTo((float) (Math.cos(prevA) * r2 + centerX), (float) (Math.sin(prevA) * r2 + centerY));
            i++;
        }
        Matrix matrix = new Matrix();
        // The points start at angle 0, to the right of the centre. Turning by -90 degrees about
        // the centre moves that point above the centre on screen, where y grows downward.
        matrix.setRotate(-90.0f, centerX, centerY);
        path.transform(matrix);
        path.close();
        return path;
    }
}
