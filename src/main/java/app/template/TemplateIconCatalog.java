/*
 * Builds a fixed catalog of fourteen layout templates, each splitting a common area into exactly
 * three polygonal parts. getTemplates rebuilds everything on every call. For each template it
 * resolves a preview image path through AssetPaths and creates a Template with the count 3. It
 * then builds three TemplateParts from a size box and an offset, adds their outline vertices with
 * addPoint, and attaches each with addPart. Last, it appends the template to the returned list.
 * The class keeps no state between calls, and the list order follows the preview file numbering
 * n01 to n14.
 */
package app.template;

import app.icon.model.Point2D;
import app.icon.model.Size2D;
import app.icon.model.Template;
import app.icon.model.TemplatePart;
import app.util.AssetPaths;
import java.util.ArrayList;

public final class TemplateIconCatalog {

    /**
     * Shared instance for callers; the class has no fields besides this one, so every call through
     * it yields an equal, freshly built list.
     */
    public static final TemplateIconCatalog INSTANCE = new TemplateIconCatalog();

    // Built-in three-part icon templates: each holds its preview asset and the outline of every part.
    public final ArrayList<Template> getTemplates() {
        // Allocated anew on each call, so a caller that edits the returned list or its templates
        // does not affect later calls.
        final ArrayList<Template> array = new ArrayList<Template>();
        // The second argument 3 matches the three addPart calls each template receives below; keep
        // the two in step when adding or removing a part.
        final Template t1 = new Template(AssetPaths.resolve("template/icon/", "template_icon_03_n01.png"), 3);

        // Reused for every part: each new assignment must come only after the previous part was
        // passed to addPart, or that part is silently dropped.
        TemplatePart templatePart;

        // Vertex coordinates stay inside the part's Size2D box, so they read as local to the
        // Point2D offset. Here the box 980x2940 at (60,60) covers x 60 to 1040, and the four
        // points trace its full rectangle.
        templatePart = new TemplatePart(new Size2D(980, 2940), new Point2D(60, 60), "", true);
        templatePart.addPoint(0, 0);
        templatePart.addPoint(980, 0);
        templatePart.addPoint(980, 2940);
        templatePart.addPoint(0, 2940);
        t1.addPart(templatePart);

        // Starts at x 1040, exactly where the first column ends (60 + 980), so the columns abut
        // with no gap; the third ends at 2020 + 980 = 3000.
        templatePart = new TemplatePart(new Size2D(980, 2940), new Point2D(1040, 60), "", true);
        templatePart.addPoint(0, 0);
        templatePart.addPoint(980, 0);
        templatePart.addPoint(980, 2940);
        templatePart.addPoint(0, 2940);
        t1.addPart(templatePart);

        templatePart = new TemplatePart(new Size2D(980, 2940), new  Point2D(2020, 60), "", true);
        templatePart.addPoint(0, 0);
        templatePart.addPoint(980, 0);
        templatePart.addPoint(980, 2940);
        templatePart.addPoint(0, 2940);
        t1.addPart(templatePart);
        array.add(t1);

        // Same three-band split as the previous template, turned on its side: rows 980 tall start
        // at y 60, 1040 and 2020.
        final Template t2 = new Template(AssetPaths.resolve("template/icon/", "template_icon_03_n02.png"), 3);

        templatePart = new TemplatePart(new Size2D(2940, 980), new Point2D(60, 60), "", true);
        templatePart.addPoint(0, 0);
        templatePart.addPoint(2940, 0);
        templatePart.addPoint(2940, 980);
        templatePart.addPoint(0, 980);
        t2.addPart(templatePart);

        templatePart = new TemplatePart(new Size2D(2940, 980), new Point2D(60, 1040), "", true);
        templatePart.addPoint(0, 0);
        templatePart.addPoint(2940, 0);
        templatePart.addPoint(2940, 980);
        templatePart.addPoint(0, 980);
        t2.addPart(templatePart);

        templatePart = new TemplatePart(new Size2D(2940, 980), new Point2D(60, 2020), "", true);
        templatePart.addPoint(0, 0);
        templatePart.addPoint(2940, 0);
        templatePart.addPoint(2940, 980);
        templatePart.addPoint(0, 980);
        t2.addPart(templatePart);
        array.add(t2);

        // Left half spans the full height, and the right side is cut into a 980-tall top and a
        // 1960-tall bottom. Example: 60 + 1470 = 1530 for the right column's x, and 60 + 980 =
        // 1040 for the lower part's y.
        final Template t3 = new Template(AssetPaths.resolve("template/icon/", "template_icon_03_n03.png"), 3);

        templatePart = new TemplatePart(new Size2D(1470, 2940), new Point2D(60, 60), "", true);
        templatePart.addPoint(0, 0);
        templatePart.addPoint(1470, 0);
        templatePart.addPoint(1470, 2940);
        templatePart.addPoint(0, 2940);
        t3.addPart(templatePart);

        templatePart = new TemplatePart(new Size2D(1470, 980), new Point2D(1530, 60), "", true);
        templatePart.addPoint(0, 0);
        templatePart.addPoint(1470, 0);
        templatePart.addPoint(1470, 980);
        templatePart.addPoint(0, 980);
        t3.addPart(templatePart);

        templatePart = new TemplatePart(new Size2D(1470, 1960), new Point2D(1530, 1040), "", true);
        templatePart.addPoint(0, 0);
        templatePart.addPoint(1470, 0);
        templatePart.addPoint(1470, 1960);
        templatePart.addPoint(0, 1960);
        t3.addPart(templatePart);
        array.add(t3);

        // Mirror of the previous split across the diagonal: a full-width top half over two 1470
        // squares meeting at x 1530.
        final Template t4 = new Template(AssetPaths.resolve("template/icon/", "template_icon_03_n04.png"), 3);

        templatePart = new TemplatePart(new Size2D(2940, 1470), new Point2D(60, 60), "", true);
        templatePart.addPoint(0, 0);
        templatePart.addPoint(2940, 0);
        templatePart.addPoint(2940, 1470);
        templatePart.addPoint(0, 1470);
        t4.addPart(templatePart);

        templatePart = new TemplatePart(new Size2D(1470, 1470), new Point2D(60, 1530), "", true);
        templatePart.addPoint(0, 0);
        templatePart.addPoint(1470, 0);
        templatePart.addPoint(1470, 1470);
        templatePart.addPoint(0, 1470);
        t4.addPart(templatePart);

        templatePart = new TemplatePart(new Size2D(1470, 1470), new Point2D(1530, 1530), "", true);
        templatePart.addPoint(0, 0);
        templatePart.addPoint(1470, 0);
        templatePart.addPoint(1470, 1470);
        templatePart.addPoint(0, 1470);
        t4.addPart(templatePart);
        array.add(t4);

        // Parts here have slanted edges, and some values are fractional floats. These are passed
        // to the Size2D and addPoint overloads that take floats.
        final Template t5 = new Template(AssetPaths.resolve("template/icon/", "template_icon_03_n05.png"), 3);

        // Outline in absolute terms is (60,60), (2000,60), (1430,1460), (60,1020); the slanted
        // edge from (2000,60) to (1430,1460) is the same edge the next part uses.
        templatePart = new TemplatePart(new Size2D(1940, 1400), new Point2D(60, 60), "", true);
        templatePart.addPoint(0, 0);
        templatePart.addPoint(1940, 0);
        templatePart.addPoint(1370, 1400);
        templatePart.addPoint(0, 960);
        t5.addPart(templatePart);

        // Height 1767.74 places the last vertex at absolute (3000, 60 + 1767.74 = 1827.74), the
        // same point as the third part's vertex at 1020 + 807.74.
        templatePart = new TemplatePart(new Size2D(1570.0f, 1767.74f), new Point2D(1430, 60), "", true);
        templatePart.addPoint(0, 1400);
        templatePart.addPoint(570, 0);
        templatePart.addPoint(1570, 0);
        templatePart.addPoint(1570.0f, 1767.74f);
        t5.addPart(templatePart);

        // The top edge slopes from absolute (60,1020) to (3000,1827.74), and the outline closes
        // along the bottom at y 3000.
        templatePart = new TemplatePart(new Size2D(2940, 1980), new Point2D(60, 1020), "", true);
        templatePart.addPoint(0, 0);
        templatePart.addPoint(2940.0f, 807.74f);
        templatePart.addPoint(2940, 1980);
        templatePart.addPoint(0, 1980);
        t5.addPart(templatePart);
        array.add(t5);

        // Splits the area along two parallel diagonals into a central band and two triangles; the
        // triangles use three vertices, since parts take any number of points.
        final Template t6 = new Template(AssetPaths.resolve("template/icon/", "template_icon_03_n06.png"), 3);

        // The box is the whole 2940 square, but the outline is only the band from
        // (60,1530)-(3000,60) down to (3000,1530)-(60,3000).
        templatePart = new TemplatePart(new Size2D(2940, 2940), new Point2D(60, 60), "", true);
        templatePart.addPoint(0, 1470);
        templatePart.addPoint(2940, 0);
        templatePart.addPoint(2940, 1470);
        templatePart.addPoint(0, 2940);
        t6.addPart(templatePart);

        // Upper-left triangle above the band: absolute (60,60), (3000,60), (60,1530).
        templatePart = new TemplatePart(new Size2D(2940, 1470), new Point2D(60, 60), "", true);
        templatePart.addPoint(0, 0);
        templatePart.addPoint(2940, 0);
        templatePart.addPoint(0, 1470);
        t6.addPart(templatePart);

        // Lower-right triangle below the band, offset to y 1530, so its local (0,1470) lands at
        // absolute (60,3000).
        templatePart = new TemplatePart(new Size2D(2940, 1470), new Point2D(60, 1530), "", true);
        templatePart.addPoint(0, 1470);
        templatePart.addPoint(2940, 0);
        templatePart.addPoint(2940, 1470);
        t6.addPart(templatePart);
        array.add(t6);

        // Three columns placed as in the first template, with slanted ends: the tops and bottoms
        // drop or rise by 580 within each 980-wide column.
        final Template t7 = new Template(AssetPaths.resolve("template/icon/", "template_icon_03_n07.png"), 3);

        // Absolute outline is (60,640), (1040,60), (1040,2420), (60,3000).
        templatePart = new TemplatePart(new Size2D(980, 2940), new Point2D(60, 60), "", true);
        templatePart.addPoint(0, 580);
        templatePart.addPoint(980, 0);
        templatePart.addPoint(980, 2360);
        templatePart.addPoint(0, 2940);
        t7.addPart(templatePart);

        // The left edge, from (1040,60) to (1040,2420), is the same segment as the first column's
        // right edge, so the two shapes meet along it.
        templatePart = new TemplatePart(new Size2D(980, 2940), new Point2D(1040, 60), "", true);
        templatePart.addPoint(0, 0);
        templatePart.addPoint(980, 580);
        templatePart.addPoint(980, 2940);
        templatePart.addPoint(0, 2360);
        t7.addPart(templatePart);

        templatePart = new TemplatePart(new Size2D(980, 2940), new Point2D(2020, 60), "", true);
        templatePart.addPoint(0, 580);
        templatePart.addPoint(980, 0);
        templatePart.addPoint(980, 2360);
        templatePart.addPoint(0, 2940);
        t7.addPart(templatePart);
        array.add(t7);

        // Three equal rectangles stepped diagonally. The x offsets rise by 970 (780 wide plus a
        // 190 gap), and the y offsets rise by 350.
        final Template t8 = new Template(AssetPaths.resolve("template/icon/", "template_icon_03_n08.png"), 3);

        // The last rectangle ends at (2130 + 780, 1000 + 1760) = (2910, 2760).
        templatePart = new TemplatePart(new Size2D(780, 1760), new Point2D(190, 300), "", true);
        templatePart.addPoint(0, 0);
        templatePart.addPoint(780, 0);
        templatePart.addPoint(780, 1760);
        templatePart.addPoint(0, 1760);
        t8.addPart(templatePart);

        templatePart = new TemplatePart(new Size2D(780, 1760), new Point2D(1160, 650), "", true);
        templatePart.addPoint(0, 0);
        templatePart.addPoint(780, 0);
        templatePart.addPoint(780, 1760);
        templatePart.addPoint(0, 1760);
        t8.addPart(templatePart);

        templatePart = new TemplatePart(new Size2D(780, 1760), new Point2D(2130, 1000), "", true);
        templatePart.addPoint(0, 0);
        templatePart.addPoint(780, 0);
        templatePart.addPoint(780, 1760);
        templatePart.addPoint(0, 1760);
        t8.addPart(templatePart);
        array.add(t8);

        // Two stacked 1230 squares on the left, beside one tall part on the right. A 200 gap
        // separates each: 200 + 1230 = 1430, and the next part starts at 1630.
        final Template t9 = new Template(AssetPaths.resolve("template/icon/", "template_icon_03_n09.png"), 3);

        templatePart = new TemplatePart(new Size2D(1230, 1230), new Point2D(200, 200), "", true);
        templatePart.addPoint(0, 0);
        templatePart.addPoint(1230, 0);
        templatePart.addPoint(1230, 1230);
        templatePart.addPoint(0, 1230);
        t9.addPart(templatePart);

        templatePart = new TemplatePart(new Size2D(1230, 1230), new Point2D(200, 1630), "", true);
        templatePart.addPoint(0, 0);
        templatePart.addPoint(1230, 0);
        templatePart.addPoint(1230, 1230);
        templatePart.addPoint(0, 1230);
        t9.addPart(templatePart);

        // Height 2660 equals two squares plus the gap (1230 + 200 + 1230), so its top and bottom
        // line up with the stacked squares.
        templatePart = new TemplatePart(new Size2D(1230, 2660), new Point2D(1630, 200), "", true);
        templatePart.addPoint(0, 0);
        templatePart.addPoint(1230, 0);
        templatePart.addPoint(1230, 2660);
        templatePart.addPoint(0, 2660);
        t9.addPart(templatePart);
        array.add(t9);

        // Mirror of the previous template: the tall part is on the left, and the two squares are
        // on the right at x 1630.
        final Template t10 = new Template(AssetPaths.resolve("template/icon/", "template_icon_03_n10.png"), 3);

        templatePart = new TemplatePart(new Size2D(1230, 2660), new Point2D(200, 200), "", true);
        templatePart.addPoint(0, 0);
        templatePart.addPoint(1230, 0);
        templatePart.addPoint(1230, 2660);
        templatePart.addPoint(0, 2660);
        t10.addPart(templatePart);

        templatePart = new TemplatePart(new Size2D(1230, 1230), new Point2D(1630, 200), "", true);
        templatePart.addPoint(0, 0);
        templatePart.addPoint(1230, 0);
        templatePart.addPoint(1230, 1230);
        templatePart.addPoint(0, 1230);
        t10.addPart(templatePart);

        templatePart = new TemplatePart(new Size2D(1230, 1230), new Point2D(1630, 1630), "", true);
        templatePart.addPoint(0, 0);
        templatePart.addPoint(1230, 0);
        templatePart.addPoint(1230, 1230);
        templatePart.addPoint(0, 1230);
        t10.addPart(templatePart);
        array.add(t10);

        // A full-area square with two six-sided parts placed over its right side; the hexagons use
        // the constructor overload with an extra argument 30.
        final Template t11 = new Template(AssetPaths.resolve("template/icon/", "template_icon_03_n11.png"), 3);

        templatePart = new TemplatePart(new Size2D(2940, 2940), new Point2D(60, 60), "", true);
        templatePart.addPoint(0, 0);
        templatePart.addPoint(2940, 0);
        templatePart.addPoint(2940, 2940);
        templatePart.addPoint(0, 2940);
        t11.addPart(templatePart);

        // Six vertices symmetric about local x 450. At absolute position the hexagon spans y 420
        // to 1500, leaving a 240 gap before the next one at 1740.
        templatePart = new TemplatePart(new Size2D(900, 1080), new Point2D(1900, 420), "", true, 30);
        templatePart.addPoint(0, 260);
        templatePart.addPoint(450, 0);
        templatePart.addPoint(900, 260);
        templatePart.addPoint(900, 820);
        templatePart.addPoint(450, 1080);
        templatePart.addPoint(0, 820);
        t11.addPart(templatePart);

        // Same hexagon outline as the one above, moved down to y 1740, so it ends at 2820.
        templatePart = new TemplatePart(new Size2D(900, 1080), new Point2D(1900, 1740), "", true, 30);
        templatePart.addPoint(0, 260);
        templatePart.addPoint(450, 0);
        templatePart.addPoint(900, 260);
        templatePart.addPoint(900, 820);
        templatePart.addPoint(450, 1080);
        templatePart.addPoint(0, 820);
        t11.addPart(templatePart);
        array.add(t11);

        // Uses a margin of 50 instead of 60: two halves of 1455 meet with a 50 gap (50 + 1455 =
        // 1505, next at 1555), and they end at 3010.
        final Template t12 = new Template(AssetPaths.resolve("template/icon/", "template_icon_03_n12.png"), 3);

        templatePart = new TemplatePart(new Size2D(1455, 2960), new Point2D(50, 50), "", true);
        templatePart.addPoint(0, 0);
        templatePart.addPoint(1455, 0);
        templatePart.addPoint(1455, 2960);
        templatePart.addPoint(0, 2960);
        t12.addPart(templatePart);

        templatePart = new TemplatePart(new Size2D(1455, 2960), new Point2D(1555, 50), "", true);
        templatePart.addPoint(0, 0);
        templatePart.addPoint(1455, 0);
        templatePart.addPoint(1455, 2960);
        templatePart.addPoint(0, 2960);
        t12.addPart(templatePart);

        // A diamond 2260 wide at offset 400, centred at 400 + 1130 = 1530. That is the midpoint of
        // the 1505 to 1555 gap between the halves, so the diamond sits over both.
        templatePart = new TemplatePart(new Size2D(2260, 2260), new Point2D(400, 400), "", true, 30);
        templatePart.addPoint(0, 1130);
        templatePart.addPoint(1130, 0);
        templatePart.addPoint(2260, 1130);
        templatePart.addPoint(1130, 2260);
        t12.addPart(templatePart);
        array.add(t12);

        // A full-area square with two seven-vertex shapes on top, both built with the extra
        // constructor argument 30.
        final Template t13 = new Template(AssetPaths.resolve("template/icon/", "template_icon_03_n13.png"), 3);

        templatePart = new TemplatePart(new Size2D(2940, 2940), new Point2D(60, 60), "", true);
        templatePart.addPoint(0, 0);
        templatePart.addPoint(2940, 0);
        templatePart.addPoint(2940, 2940);
        templatePart.addPoint(0, 2940);
        t13.addPart(templatePart);

        // The vertices run around the shape with mixed slopes; the part with extra argument 30
        // lies inside the square behind it, from absolute (420,530).
        templatePart = new TemplatePart(new Size2D(1115, 2120), new Point2D(420, 530), "", true, 30);
        templatePart.addPoint(0, 445);
        templatePart.addPoint(510, 0);
        templatePart.addPoint(1040, 260);
        templatePart.addPoint(1115, 980);
        templatePart.addPoint(1005, 1710);
        templatePart.addPoint(1040, 2120);
        templatePart.addPoint(0, 1200);
        t13.addPart(templatePart);

        // Starts at x 1510, inside the square, and lists its seven vertices in a single walk
        // around the outline.
        templatePart = new TemplatePart(new Size2D(1225, 2170), new Point2D(1510, 530), "", true, 30);
        templatePart.addPoint(0, 1710);
        templatePart.addPoint(120, 990);
        templatePart.addPoint(45, 290);
        templatePart.addPoint(620, 0);
        templatePart.addPoint(1225, 445);
        templatePart.addPoint(1225, 1200);
        templatePart.addPoint(45, 2120);
        t13.addPart(templatePart);
        array.add(t13);

        // Three equal 820 squares stepped down a diagonal. Along x they touch (300 + 820 = 1120,
        // 1120 + 820 = 1940), while along y each is 150 below the last one's bottom edge.
        final Template t14 = new Template(AssetPaths.resolve("template/icon/", "template_icon_03_n14.png"), 3);

        // The first square spans x 300 to 1120 and y 150 to 970; the last one ends at (2760,
        // 2910).
        templatePart = new TemplatePart(new Size2D(820, 820), new Point2D(300, 150), "", true);
        templatePart.addPoint(0, 0);
        templatePart.addPoint(820, 0);
        templatePart.addPoint(820, 820);
        templatePart.addPoint(0, 820);
        t14.addPart(templatePart);

        templatePart = new TemplatePart(new Size2D(820, 820), new Point2D(1120, 1120), "", true);
        templatePart.addPoint(0, 0);
        templatePart.addPoint(820, 0);
        templatePart.addPoint(820, 820);
        templatePart.addPoint(0, 820);
        t14.addPart(templatePart);

        templatePart = new TemplatePart(new Size2D(820, 820), new Point2D(1940, 2090), "", true);
        templatePart.addPoint(0, 0);
        templatePart.addPoint(820, 0);
        templatePart.addPoint(820, 820);
        templatePart.addPoint(0, 820);
        t14.addPart(templatePart);
        array.add(t14);
        // Holds fourteen templates in file-number order; callers that pick by index depend on this
        // order.
        return array;
    }
}
