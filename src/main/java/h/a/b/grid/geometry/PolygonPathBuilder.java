/*
 * Builds a regular polygon with optional rounded corners into a caller's Path and returns the
 * points used to build it. buildPolygonPoints resets the path first. It reuses the shared bounds
 * rectangle for every corner arc, so concurrent calls on one builder overwrite each other's
 * bounds. Vertices start on the +x axis and step by 360/sides degrees. The rotation is applied
 * only to the path, so the returned points stay unrotated.
 */
package h.a.b.grid.geometry;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

public class PolygonPathBuilder {

    public final RectF bounds;

    public PolygonPathBuilder() {
        super();
        new Path();
        bounds = new RectF();
    }

    public List<PointD> buildPolygonPoints(Path arcPath,
                                           int paramSides,
                                           float paramX,
                                           float paramY,
                                           float paramOuterRadius,
                                           float paramCornerRadius,
                                           float paramRotation) {
        arcPath.reset();

        double outerRadius = paramOuterRadius;
        double sides = paramSides;
        // For 6 sides, halfAngle is 30°, so an outer radius of 100 gives an inscribed radius of
        // cos 30° × 100 ≈ 86.6.
        double halfAngle = 180.0 / sides;
        // Radius of the circle inscribed in the polygon
        float inscribedRadius = (float) (Math.cos(toRadians(halfAngle)) * outerRadius);
        List<PointD> result = new ArrayList();
        // In that hexagon, a corner radius above 86.6 takes this branch. The result then holds
        // only the centre, and the circle is not rotated.
        if (inscribedRadius < paramCornerRadius) {
            // Corners too round for the polygon: draw a circle instead
            arcPath.addCircle(paramX, paramY, inscribedRadius, Path.Direction.CW);
            result.add(new PointD(paramX, paramY));
        } else {
            // A corner radius within 0.01 of zero, negative included, draws sharp corners. The
            // result then holds one point per vertex.
            if (Math.abs(paramCornerRadius) < 0.01) {
                List<PointD> vertices = new ArrayList();

                for (int index = 0; index < paramSides; ++index) {
                    double angle = 360.0 / sides * index;
                    float x = (float) (paramX + outerRadius * Math.cos(toRadians(angle)));
                    float y = (float) (paramY + outerRadius * Math.sin(toRadians(angle)));
                    if (index == 0) {
                        arcPath.moveTo(x, y);
                    } else {
                        arcPath.lineTo(x, y);
                    }
                    vertices.add(new PointD(x, y));
                }
                arcPath.close();
                result.addAll(vertices);
            } else {
                List<PointD> corners = new ArrayList();
                // For a hexagon, cornerAngle is 60° and sweepHalf is 30°, so each arc spans 60°,
                // which equals the exterior angle 360/sides. innerRadius moves each arc centre in
                // by r / sin(cornerAngle) so the arc meets both edges. With R = 100 and r = 10
                // that gives 100 − 10/0.866 ≈ 88.45.
                double cornerAngle = 90.0 - halfAngle;
                float sweepHalf = (float) (90.0 - cornerAngle);
                double innerRadius = paramOuterRadius - paramCornerRadius / Math.sin(toRadians(cornerAngle));

                for (int index = 0; index < paramSides; ++index) {
                    double angle = 360.0 / sides * index;
                    float centerX = (float) (paramX + innerRadius * Math.cos(toRadians(angle)));
                    float centerY = (float) (paramY + innerRadius * Math.sin(toRadians(angle)));
                    this.bounds.set(centerX - paramCornerRadius,
                            centerY - paramCornerRadius,
                            centerX + paramCornerRadius,
                            centerY + paramCornerRadius);
                    // The four corners of each arc's bounding box are added, so this branch
                    // returns 4 × sides points.
                    corners.add(new PointD(centerX - paramCornerRadius, centerY - paramCornerRadius));
                    corners.add(new PointD(centerX - paramCornerRadius, centerY + paramCornerRadius));
                    corners.add(new PointD(centerX + paramCornerRadius, centerY - paramCornerRadius));
                    corners.add(new PointD(centerX + paramCornerRadius, centerY + paramCornerRadius));
                    // arcTo without forceMoveTo joins each arc to the previous one by a straight
                    // segment, and those segments form the polygon's edges.
                    arcPath.arcTo(this.bounds,
                            (float) (angle - sweepHalf),
                            2.0F * sweepHalf);
                }
                arcPath.close();
                result.addAll(corners);
            }

            Matrix rotation = new Matrix();
            rotation.setRotate(paramRotation, paramX, paramY);
            // Rotation is in degrees about the centre and is applied after building, so the vertex
            // math can always start at angle 0.
            arcPath.transform(rotation);
        }
        return result;
    }

    /**
     * Converts degrees to radians as degrees × 2π / 360; for example, 180 gives π.
     */
    public static double toRadians(double angdeg) {
        final double angrad = angdeg * (2 * 3.14159265358979323846) / 360;
        return angrad;
    }
}
