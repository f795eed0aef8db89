/*
 * Builds a fresh list of twenty-two fixed layout templates on each call. Each template pairs an
 * image resolved under the "template/icon/" folder with four parts. Each part is created with a
 * size and an offset, then given its outline through addPoint calls whose points stay within that
 * part's size. Parts are added to a template in block order, and templates are appended to the
 * list in block order, so list indexes follow the order of the blocks below. No state is kept
 * between calls; the instance only gives callers a shared object on which to call buildTemplates.
 */
package app.template;

import app.icon.model.Point2D;
import app.icon.model.Size2D;
import app.icon.model.Template;
import app.icon.model.TemplatePart;
import app.util.AssetPaths;
import java.util.ArrayList;

/**
 * Has no fields, so every instance returns the same layouts and a call never depends on an earlier
 * one.
 */
public final class TemplateCatalog {
    /**
     * Shared instance that callers can use instead of constructing their own; it holds no state,
     * so concurrent callers each get their own separate list.
     */
    public static final TemplateCatalog INSTANCE = new TemplateCatalog();

    /**
     * Constructs every Template and TemplatePart with new on each call and returns them in a new
     * ArrayList, so a caller that edits the result does not change what later calls return. Most
     * layouts tile the span from 60 to 3000 on both axes; some use a wider 210 or 300 inset. In
     * some layouts, parts are laid over a full-size part instead of tiling.
     */
    public ArrayList<Template> buildTemplates() {
        // Filled one block at a time; each block below ends by appending its finished template, so
        // the list order is the block order.
        ArrayList<Template> templates = new ArrayList<>();
        {
            // A two-by-two grid of 1470 squares with no gaps: 60 + 1470 = 1530 is where the second
            // column and row start, and 1530 + 1470 = 3000 closes the span. Every block passes 4
            // to Template, and every block adds exactly four parts.
            Template mTemplate = new Template(AssetPaths.resolve("template/icon/", "template_icon_04_n01.png"), 4);
            // Each rectangular part lists its corners as (0,0), (w,0), (w,h), (0,h), walking round
            // the outline one edge at a time. The same corner list is repeated for parts at
            // different offsets, so the points are relative to the Point2D. Moving a part means
            // changing its offset, not its points.
            TemplatePart templatePart = new TemplatePart(new Size2D(1470, 1470), new Point2D(60, 60), "", true);
            templatePart.addPoint(0, 0);
            templatePart.addPoint(1470, 0);
            templatePart.addPoint(1470, 1470);
            templatePart.addPoint(0, 1470);
            mTemplate.addPart(templatePart);
            TemplatePart templatePart2 = new TemplatePart(new Size2D(1470, 1470), new Point2D(1530, 60), "", true);
            templatePart2.addPoint(0, 0);
            templatePart2.addPoint(1470, 0);
            templatePart2.addPoint(1470, 1470);
            templatePart2.addPoint(0, 1470);
            mTemplate.addPart(templatePart2);
            TemplatePart templatePart3 = new TemplatePart(new Size2D(1470, 1470), new Point2D(60, 1530), "", true);
            templatePart3.addPoint(0, 0);
            templatePart3.addPoint(1470, 0);
            templatePart3.addPoint(1470, 1470);
            templatePart3.addPoint(0, 1470);
            mTemplate.addPart(templatePart3);
            TemplatePart templatePart4 = new TemplatePart(new Size2D(1470, 1470), new Point2D(1530, 1530), "", true);
            templatePart4.addPoint(0, 0);
            templatePart4.addPoint(1470, 0);
            templatePart4.addPoint(1470, 1470);
            templatePart4.addPoint(0, 1470);
            mTemplate.addPart(templatePart4);
            templates.add(mTemplate);
        }
        {
            // The same two-by-two grid, but with 1080 squares and a 300 inset. The first square
            // ends at 300 + 1080 = 1380, which leaves a 300 gap before 1680. That gap equals the
            // inset. The far edge is 1680 + 1080 = 2760.
            Template mTemplate2 = new Template(AssetPaths.resolve("template/icon/", "template_icon_04_n02.png"), 4);
            TemplatePart templatePart5 = new TemplatePart(new Size2D(1080, 1080), new Point2D(300, 300), "", true);
            templatePart5.addPoint(0, 0);
            templatePart5.addPoint(1080, 0);
            templatePart5.addPoint(1080, 1080);
            templatePart5.addPoint(0, 1080);
            mTemplate2.addPart(templatePart5);
            TemplatePart templatePart6 = new TemplatePart(new Size2D(1080, 1080), new Point2D(1680, 300), "", true);
            templatePart6.addPoint(0, 0);
            templatePart6.addPoint(1080, 0);
            templatePart6.addPoint(1080, 1080);
            templatePart6.addPoint(0, 1080);
            mTemplate2.addPart(templatePart6);
            TemplatePart templatePart7 = new TemplatePart(new Size2D(1080, 1080), new Point2D(300, 1680), "", true);
            templatePart7.addPoint(0, 0);
            templatePart7.addPoint(1080, 0);
            templatePart7.addPoint(1080, 1080);
            templatePart7.addPoint(0, 1080);
            mTemplate2.addPart(templatePart7);
            TemplatePart templatePart8 = new TemplatePart(new Size2D(1080, 1080), new Point2D(1680, 1680), "", true);
            templatePart8.addPoint(0, 0);
            templatePart8.addPoint(1080, 0);
            templatePart8.addPoint(1080, 1080);
            templatePart8.addPoint(0, 1080);
            mTemplate2.addPart(templatePart8);
            templates.add(mTemplate2);
        }
        {
            // Four full-height columns, 735 wide. Each x is the previous one plus 735 (60, 795,
            // 1530, 2265), and 4 × 735 = 2940 fills the same 60..3000 span as the first grid.
            Template mTemplate3 = new Template(AssetPaths.resolve("template/icon/", "template_icon_04_n03.png"), 4);
            TemplatePart templatePart9 = new TemplatePart(new Size2D(735, 2940), new Point2D(60, 60), "", true);
            templatePart9.addPoint(0, 0);
            templatePart9.addPoint(735, 0);
            templatePart9.addPoint(735, 2940);
            templatePart9.addPoint(0, 2940);
            mTemplate3.addPart(templatePart9);
            TemplatePart templatePart10 = new TemplatePart(new Size2D(735, 2940), new Point2D(795, 60), "", true);
            templatePart10.addPoint(0, 0);
            templatePart10.addPoint(735, 0);
            templatePart10.addPoint(735, 2940);
            templatePart10.addPoint(0, 2940);
            mTemplate3.addPart(templatePart10);
            TemplatePart templatePart11 = new TemplatePart(new Size2D(735, 2940), new Point2D(1530, 60), "", true);
            templatePart11.addPoint(0, 0);
            templatePart11.addPoint(735, 0);
            templatePart11.addPoint(735, 2940);
            templatePart11.addPoint(0, 2940);
            mTemplate3.addPart(templatePart11);
            TemplatePart templatePart12 = new TemplatePart(new Size2D(735, 2940), new Point2D(2265, 60), "", true);
            templatePart12.addPoint(0, 0);
            templatePart12.addPoint(735, 0);
            templatePart12.addPoint(735, 2940);
            templatePart12.addPoint(0, 2940);
            mTemplate3.addPart(templatePart12);
            templates.add(mTemplate3);
        }
        {
            // The strips of the previous layout turned into rows. Here y steps by 735 while x
            // stays at 60, and every row is the full 2940 wide.
            Template mTemplate4 = new Template(AssetPaths.resolve("template/icon/", "template_icon_04_n04.png"), 4);
            TemplatePart templatePart13 = new TemplatePart(new Size2D(2940, 735), new Point2D(60, 60), "", true);
            templatePart13.addPoint(0, 0);
            templatePart13.addPoint(2940, 0);
            templatePart13.addPoint(2940, 735);
            templatePart13.addPoint(0, 735);
            mTemplate4.addPart(templatePart13);
            TemplatePart templatePart14 = new TemplatePart(new Size2D(2940, 735), new Point2D(60, 795), "", true);
            templatePart14.addPoint(0, 0);
            templatePart14.addPoint(2940, 0);
            templatePart14.addPoint(2940, 735);
            templatePart14.addPoint(0, 735);
            mTemplate4.addPart(templatePart14);
            TemplatePart templatePart15 = new TemplatePart(new Size2D(2940, 735), new Point2D(60, 1530), "", true);
            templatePart15.addPoint(0, 0);
            templatePart15.addPoint(2940, 0);
            templatePart15.addPoint(2940, 735);
            templatePart15.addPoint(0, 735);
            mTemplate4.addPart(templatePart15);
            TemplatePart templatePart16 = new TemplatePart(new Size2D(2940, 735), new Point2D(60, 2265), "", true);
            templatePart16.addPoint(0, 0);
            templatePart16.addPoint(2940, 0);
            templatePart16.addPoint(2940, 735);
            templatePart16.addPoint(0, 735);
            mTemplate4.addPart(templatePart16);
            templates.add(mTemplate4);
        }
        {
            // A 2940 × 1470 banner over three 980-wide tiles. Because 3 × 980 = 2940, the tiles
            // start at x = 60, 1040 and 2020. The lower row starts at 60 + 1470 = 1530, where the
            // banner ends.
            Template mTemplate5 = new Template(AssetPaths.resolve("template/icon/", "template_icon_04_n05.png"), 4);
            TemplatePart templatePart17 = new TemplatePart(new Size2D(2940, 1470), new Point2D(60, 60), "", true);
            templatePart17.addPoint(0, 0);
            templatePart17.addPoint(2940, 0);
            templatePart17.addPoint(2940, 1470);
            templatePart17.addPoint(0, 1470);
            mTemplate5.addPart(templatePart17);
            TemplatePart templatePart18 = new TemplatePart(new Size2D(980, 1470), new Point2D(60, 1530), "", true);
            templatePart18.addPoint(0, 0);
            templatePart18.addPoint(980, 0);
            templatePart18.addPoint(980, 1470);
            templatePart18.addPoint(0, 1470);
            mTemplate5.addPart(templatePart18);
            TemplatePart templatePart19 = new TemplatePart(new Size2D(980, 1470), new Point2D(1040, 1530), "", true);
            templatePart19.addPoint(0, 0);
            templatePart19.addPoint(980, 0);
            templatePart19.addPoint(980, 1470);
            templatePart19.addPoint(0, 1470);
            mTemplate5.addPart(templatePart19);
            TemplatePart templatePart20 = new TemplatePart(new Size2D(980, 1470), new Point2D(2020, 1530), "", true);
            templatePart20.addPoint(0, 0);
            templatePart20.addPoint(980, 0);
            templatePart20.addPoint(980, 1470);
            templatePart20.addPoint(0, 1470);
            mTemplate5.addPart(templatePart20);
            templates.add(mTemplate5);
        }
        {
            // The banner layout transposed: a 1470-wide column on the left, with three 1470 × 980
            // parts stacked on the right at x = 1530 and y = 60, 1040 and 2020.
            Template mTemplate6 = new Template(AssetPaths.resolve("template/icon/", "template_icon_04_n06.png"), 4);
            TemplatePart templatePart21 = new TemplatePart(new Size2D(1470, 2940), new Point2D(60, 60), "", true);
            templatePart21.addPoint(0, 0);
            templatePart21.addPoint(1470, 0);
            templatePart21.addPoint(1470, 2940);
            templatePart21.addPoint(0, 2940);
            mTemplate6.addPart(templatePart21);
            TemplatePart templatePart22 = new TemplatePart(new Size2D(1470, 980), new Point2D(1530, 60), "", true);
            templatePart22.addPoint(0, 0);
            templatePart22.addPoint(1470, 0);
            templatePart22.addPoint(1470, 980);
            templatePart22.addPoint(0, 980);
            mTemplate6.addPart(templatePart22);
            TemplatePart templatePart23 = new TemplatePart(new Size2D(1470, 980), new Point2D(1530, 1040), "", true);
            templatePart23.addPoint(0, 0);
            templatePart23.addPoint(1470, 0);
            templatePart23.addPoint(1470, 980);
            templatePart23.addPoint(0, 980);
            mTemplate6.addPart(templatePart23);
            TemplatePart templatePart24 = new TemplatePart(new Size2D(1470, 980), new Point2D(1530, 2020), "", true);
            templatePart24.addPoint(0, 0);
            templatePart24.addPoint(1470, 0);
            templatePart24.addPoint(1470, 980);
            templatePart24.addPoint(0, 980);
            mTemplate6.addPart(templatePart24);
            templates.add(mTemplate6);
        }
        {
            // A 1960 square in the top-left. A 980-wide strip sits beside it and a 980-high strip
            // sits below it, both starting at 60 + 1960 = 2020, and a 980 square fills the
            // bottom-right corner.
            Template mTemplate7 = new Template(AssetPaths.resolve("template/icon/", "template_icon_04_n07.png"), 4);
            TemplatePart templatePart25 = new TemplatePart(new Size2D(1960, 1960), new Point2D(60, 60), "", true);
            templatePart25.addPoint(0, 0);
            templatePart25.addPoint(1960, 0);
            templatePart25.addPoint(1960, 1960);
            templatePart25.addPoint(0, 1960);
            mTemplate7.addPart(templatePart25);
            TemplatePart templatePart26 = new TemplatePart(new Size2D(980, 1960), new Point2D(2020, 60), "", true);
            templatePart26.addPoint(0, 0);
            templatePart26.addPoint(980, 0);
            templatePart26.addPoint(980, 1960);
            templatePart26.addPoint(0, 1960);
            mTemplate7.addPart(templatePart26);
            TemplatePart templatePart27 = new TemplatePart(new Size2D(1960, 980), new Point2D(60, 2020), "", true);
            templatePart27.addPoint(0, 0);
            templatePart27.addPoint(1960, 0);
            templatePart27.addPoint(1960, 980);
            templatePart27.addPoint(0, 980);
            mTemplate7.addPart(templatePart27);
            TemplatePart templatePart28 = new TemplatePart(new Size2D(980, 980), new Point2D(2020, 2020), "", true);
            templatePart28.addPoint(0, 0);
            templatePart28.addPoint(980, 0);
            templatePart28.addPoint(980, 980);
            templatePart28.addPoint(0, 980);
            mTemplate7.addPart(templatePart28);
            templates.add(mTemplate7);
        }
        {
            // The same four sizes as the previous layout, mirrored so the large square sits at
            // (1040, 1040). The large square is still added first even though the small square now
            // holds the origin, so part order does not follow position.
            Template mTemplate8 = new Template(AssetPaths.resolve("template/icon/", "template_icon_04_n08.png"), 4);
            TemplatePart templatePart29 = new TemplatePart(new Size2D(1960, 1960), new Point2D(1040, 1040), "", true);
            templatePart29.addPoint(0, 0);
            templatePart29.addPoint(1960, 0);
            templatePart29.addPoint(1960, 1960);
            templatePart29.addPoint(0, 1960);
            mTemplate8.addPart(templatePart29);
            TemplatePart templatePart30 = new TemplatePart(new Size2D(980, 1960), new Point2D(60, 1040), "", true);
            templatePart30.addPoint(0, 0);
            templatePart30.addPoint(980, 0);
            templatePart30.addPoint(980, 1960);
            templatePart30.addPoint(0, 1960);
            mTemplate8.addPart(templatePart30);
            TemplatePart templatePart31 = new TemplatePart(new Size2D(1960, 980), new Point2D(1040, 60), "", true);
            templatePart31.addPoint(0, 0);
            templatePart31.addPoint(1960, 0);
            templatePart31.addPoint(1960, 980);
            templatePart31.addPoint(0, 980);
            mTemplate8.addPart(templatePart31);
            TemplatePart templatePart32 = new TemplatePart(new Size2D(980, 980), new Point2D(60, 60), "", true);
            templatePart32.addPoint(0, 0);
            templatePart32.addPoint(980, 0);
            templatePart32.addPoint(980, 980);
            templatePart32.addPoint(0, 980);
            mTemplate8.addPart(templatePart32);
            templates.add(mTemplate8);
        }
        {
            // Three 980 squares across the top at x = 60, 1040 and 2020. Below them, a 2940 × 1960
            // panel starts at y = 60 + 980 = 1040 and ends at 1040 + 1960 = 3000.
            Template mTemplate9 = new Template(AssetPaths.resolve("template/icon/", "template_icon_04_n09.png"), 4);
            TemplatePart templatePart33 = new TemplatePart(new Size2D(980, 980), new Point2D(60, 60), "", true);
            templatePart33.addPoint(0, 0);
            templatePart33.addPoint(980, 0);
            templatePart33.addPoint(980, 980);
            templatePart33.addPoint(0, 980);
            mTemplate9.addPart(templatePart33);
            TemplatePart templatePart34 = new TemplatePart(new Size2D(980, 980), new Point2D(1040, 60), "", true);
            templatePart34.addPoint(0, 0);
            templatePart34.addPoint(980, 0);
            templatePart34.addPoint(980, 980);
            templatePart34.addPoint(0, 980);
            mTemplate9.addPart(templatePart34);
            TemplatePart templatePart35 = new TemplatePart(new Size2D(980, 980), new Point2D(2020, 60), "", true);
            templatePart35.addPoint(0, 0);
            templatePart35.addPoint(980, 0);
            templatePart35.addPoint(980, 980);
            templatePart35.addPoint(0, 980);
            mTemplate9.addPart(templatePart35);
            TemplatePart templatePart36 = new TemplatePart(new Size2D(2940, 1960), new Point2D(60, 1040), "", true);
            templatePart36.addPoint(0, 0);
            templatePart36.addPoint(2940, 0);
            templatePart36.addPoint(2940, 1960);
            templatePart36.addPoint(0, 1960);
            mTemplate9.addPart(templatePart36);
            templates.add(mTemplate9);
        }
        {
            // A left column 1160 wide, split 1780 over 1160 so its seam is at 60 + 1780 = 1840. A
            // right column 1780 wide, starting at 60 + 1160 = 1220 and split 1160 over 1780 so its
            // seam is at 1220. The two seams fall at different heights, so no horizontal line
            // crosses the full width.
            Template mTemplate10 = new Template(AssetPaths.resolve("template/icon/", "template_icon_04_n10.png"), 4);
            TemplatePart templatePart37 = new TemplatePart(new Size2D(1160, 1780), new Point2D(60, 60), "", true);
            templatePart37.addPoint(0, 0);
            templatePart37.addPoint(1160, 0);
            templatePart37.addPoint(1160, 1780);
            templatePart37.addPoint(0, 1780);
            mTemplate10.addPart(templatePart37);
            TemplatePart templatePart38 = new TemplatePart(new Size2D(1160, 1160), new Point2D(60, 1840), "", true);
            templatePart38.addPoint(0, 0);
            templatePart38.addPoint(1160, 0);
            templatePart38.addPoint(1160, 1160);
            templatePart38.addPoint(0, 1160);
            mTemplate10.addPart(templatePart38);
            TemplatePart templatePart39 = new TemplatePart(new Size2D(1780, 1160), new Point2D(1220, 60), "", true);
            templatePart39.addPoint(0, 0);
            templatePart39.addPoint(1780, 0);
            templatePart39.addPoint(1780, 1160);
            templatePart39.addPoint(0, 1160);
            mTemplate10.addPart(templatePart39);
            TemplatePart templatePart40 = new TemplatePart(new Size2D(1780, 1780), new Point2D(1220, 1220), "", true);
            templatePart40.addPoint(0, 0);
            templatePart40.addPoint(1780, 0);
            templatePart40.addPoint(1780, 1780);
            templatePart40.addPoint(0, 1780);
            mTemplate10.addPart(templatePart40);
            templates.add(mTemplate10);
        }
        {
            // Two rows whose column split shifts. The top row is 1780 then 1180 wide, and the
            // bottom row is 1180 then 1780 wide, so the vertical seams sit at x = 1840 on top and
            // x = 1240 below. The top row is 1480 high and the bottom row 1470.
            Template mTemplate11 = new Template(AssetPaths.resolve("template/icon/", "template_icon_04_n11.png"), 4);
            TemplatePart templatePart41 = new TemplatePart(new Size2D(1780, 1480), new Point2D(60, 60), "", true);
            templatePart41.addPoint(0, 0);
            templatePart41.addPoint(1780, 0);
            templatePart41.addPoint(1780, 1480);
            templatePart41.addPoint(0, 1480);
            mTemplate11.addPart(templatePart41);
            TemplatePart templatePart42 = new TemplatePart(new Size2D(1180, 1480), new Point2D(1840, 60), "", true);
            templatePart42.addPoint(0, 0);
            templatePart42.addPoint(1180, 0);
            templatePart42.addPoint(1180, 1480);
            templatePart42.addPoint(0, 1480);
            mTemplate11.addPart(templatePart42);
            TemplatePart templatePart43 = new TemplatePart(new Size2D(1180, 1470), new Point2D(60, 1530), "", true);
            templatePart43.addPoint(0, 0);
            templatePart43.addPoint(1180, 0);
            templatePart43.addPoint(1180, 1470);
            templatePart43.addPoint(0, 1470);
            mTemplate11.addPart(templatePart43);
            TemplatePart templatePart44 = new TemplatePart(new Size2D(1780, 1470), new Point2D(1240, 1530), "", true);
            templatePart44.addPoint(0, 0);
            templatePart44.addPoint(1780, 0);
            templatePart44.addPoint(1780, 1470);
            templatePart44.addPoint(0, 1470);
            mTemplate11.addPart(templatePart44);
            templates.add(mTemplate11);
        }
        {
            // A full-width 980-high band across the top, two 980 squares stacked in the left
            // column at y = 1040 and 2020, and a 1960 square at (1040, 1040) filling the rest up
            // to 1040 + 1960 = 3000.
            Template mTemplate12 = new Template(AssetPaths.resolve("template/icon/", "template_icon_04_n12.png"), 4);
            TemplatePart templatePart45 = new TemplatePart(new Size2D(2940, 980), new Point2D(60, 60), "", true);
            templatePart45.addPoint(0, 0);
            templatePart45.addPoint(2940, 0);
            templatePart45.addPoint(2940, 980);
            templatePart45.addPoint(0, 980);
            mTemplate12.addPart(templatePart45);
            TemplatePart templatePart46 = new TemplatePart(new Size2D(980, 980), new Point2D(60, 1040), "", true);
            templatePart46.addPoint(0, 0);
            templatePart46.addPoint(980, 0);
            templatePart46.addPoint(980, 980);
            templatePart46.addPoint(0, 980);
            mTemplate12.addPart(templatePart46);
            TemplatePart templatePart47 = new TemplatePart(new Size2D(980, 980), new Point2D(60, 2020), "", true);
            templatePart47.addPoint(0, 0);
            templatePart47.addPoint(980, 0);
            templatePart47.addPoint(980, 980);
            templatePart47.addPoint(0, 980);
            mTemplate12.addPart(templatePart47);
            TemplatePart templatePart48 = new TemplatePart(new Size2D(1960, 1960), new Point2D(1040, 1040), "", true);
            templatePart48.addPoint(0, 0);
            templatePart48.addPoint(1960, 0);
            templatePart48.addPoint(1960, 1960);
            templatePart48.addPoint(0, 1960);
            mTemplate12.addPart(templatePart48);
            templates.add(mTemplate12);
        }
        {
            // The previous layout turned half round. The band sits at the bottom (y = 2020), the
            // small squares are in the right column (x = 2020), and the 1960 square is at the
            // origin. The band is still the first part added.
            Template mTemplate13 = new Template(AssetPaths.resolve("template/icon/", "template_icon_04_n13.png"), 4);
            TemplatePart templatePart49 = new TemplatePart(new Size2D(2940, 980), new Point2D(60, 2020), "", true);
            templatePart49.addPoint(0, 0);
            templatePart49.addPoint(2940, 0);
            templatePart49.addPoint(2940, 980);
            templatePart49.addPoint(0, 980);
            mTemplate13.addPart(templatePart49);
            TemplatePart templatePart50 = new TemplatePart(new Size2D(980, 980), new Point2D(2020, 60), "", true);
            templatePart50.addPoint(0, 0);
            templatePart50.addPoint(980, 0);
            templatePart50.addPoint(980, 980);
            templatePart50.addPoint(0, 980);
            mTemplate13.addPart(templatePart50);
            TemplatePart templatePart51 = new TemplatePart(new Size2D(980, 980), new Point2D(2020, 1040), "", true);
            templatePart51.addPoint(0, 0);
            templatePart51.addPoint(980, 0);
            templatePart51.addPoint(980, 980);
            templatePart51.addPoint(0, 980);
            mTemplate13.addPart(templatePart51);
            TemplatePart templatePart52 = new TemplatePart(new Size2D(1960, 1960), new Point2D(60, 60), "", true);
            templatePart52.addPoint(0, 0);
            templatePart52.addPoint(1960, 0);
            templatePart52.addPoint(1960, 1960);
            templatePart52.addPoint(0, 1960);
            mTemplate13.addPart(templatePart52);
            templates.add(mTemplate13);
        }
        {
            // Stacked bands with no gaps: a 745-high band at the top, then two 1470 squares side
            // by side from y = 60 + 745 = 805, then another 745-high band at 805 + 1470 = 2275.
            Template mTemplate14 = new Template(AssetPaths.resolve("template/icon/", "template_icon_04_n14.png"), 4);
            TemplatePart templatePart53 = new TemplatePart(new Size2D(2940, 745), new Point2D(60, 60), "", true);
            templatePart53.addPoint(0, 0);
            templatePart53.addPoint(2940, 0);
            templatePart53.addPoint(2940, 745);
            templatePart53.addPoint(0, 745);
            mTemplate14.addPart(templatePart53);
            TemplatePart templatePart54 = new TemplatePart(new Size2D(1470, 1470), new Point2D(60, 805), "", true);
            templatePart54.addPoint(0, 0);
            templatePart54.addPoint(1470, 0);
            templatePart54.addPoint(1470, 1470);
            templatePart54.addPoint(0, 1470);
            mTemplate14.addPart(templatePart54);
            TemplatePart templatePart55 = new TemplatePart(new Size2D(1470, 1470), new Point2D(1530, 805), "", true);
            templatePart55.addPoint(0, 0);
            templatePart55.addPoint(1470, 0);
            templatePart55.addPoint(1470, 1470);
            templatePart55.addPoint(0, 1470);
            mTemplate14.addPart(templatePart55);
            TemplatePart templatePart56 = new TemplatePart(new Size2D(2940, 745), new Point2D(60, 2275), "", true);
            templatePart56.addPoint(0, 0);
            templatePart56.addPoint(2940, 0);
            templatePart56.addPoint(2940, 745);
            templatePart56.addPoint(0, 745);
            mTemplate14.addPart(templatePart56);
            templates.add(mTemplate14);
        }
        {
            // A 210 inset with 210 gaps. Three 740 × 1215 tiles start at 210, 210 + 740 + 210 =
            // 1160 and 1160 + 740 + 210 = 2110. The lower panel is 3 × 740 + 2 × 210 = 2640 wide,
            // so it spans exactly from the first tile's left edge to the last tile's right edge.
            // It starts at y = 210 + 1215 + 210 = 1635.
            Template mTemplate15 = new Template(AssetPaths.resolve("template/icon/", "template_icon_04_n15.png"), 4);
            TemplatePart templatePart57 = new TemplatePart(new Size2D(740, 1215), new Point2D(210, 210), "", true);
            templatePart57.addPoint(0, 0);
            templatePart57.addPoint(740, 0);
            templatePart57.addPoint(740, 1215);
            templatePart57.addPoint(0, 1215);
            mTemplate15.addPart(templatePart57);
            TemplatePart templatePart58 = new TemplatePart(new Size2D(740, 1215), new Point2D(1160, 210), "", true);
            templatePart58.addPoint(0, 0);
            templatePart58.addPoint(740, 0);
            templatePart58.addPoint(740, 1214);
            templatePart58.addPoint(0, 1214);
            mTemplate15.addPart(templatePart58);
            TemplatePart templatePart59 = new TemplatePart(new Size2D(740, 1215), new Point2D(2110, 210), "", true);
            templatePart59.addPoint(0, 0);
            templatePart59.addPoint(740, 0);
            templatePart59.addPoint(740, 1214);
            templatePart59.addPoint(0, 1214);
            mTemplate15.addPart(templatePart59);
            TemplatePart templatePart60 = new TemplatePart(new Size2D(2640, 1215), new Point2D(210, 1635), "", true);
            templatePart60.addPoint(0, 0);
            templatePart60.addPoint(2640, 0);
            templatePart60.addPoint(2640, 1215);
            templatePart60.addPoint(0, 1215);
            mTemplate15.addPart(templatePart60);
            templates.add(mTemplate15);
        }
        {
            // The previous layout flipped top to bottom: the three 740-wide tiles move to y =
            // 1635, and the wide panel takes y = 210. The panel is added last, after the tiles.
            Template mTemplate16 = new Template(AssetPaths.resolve("template/icon/", "template_icon_04_n16.png"), 4);
            TemplatePart templatePart61 = new TemplatePart(new Size2D(740, 1215), new Point2D(210, 1635), "", true);
            templatePart61.addPoint(0, 0);
            templatePart61.addPoint(740, 0);
            templatePart61.addPoint(740, 1215);
            templatePart61.addPoint(0, 1215);
            mTemplate16.addPart(templatePart61);
            TemplatePart templatePart62 = new TemplatePart(new Size2D(740, 1215), new Point2D(1160, 1635), "", true);
            templatePart62.addPoint(0, 0);
            templatePart62.addPoint(740, 0);
            templatePart62.addPoint(740, 1214);
            templatePart62.addPoint(0, 1214);
            mTemplate16.addPart(templatePart62);
            TemplatePart templatePart63 = new TemplatePart(new Size2D(740, 1215), new Point2D(2110, 1635), "", true);
            templatePart63.addPoint(0, 0);
            templatePart63.addPoint(740, 0);
            templatePart63.addPoint(740, 1214);
            templatePart63.addPoint(0, 1214);
            mTemplate16.addPart(templatePart63);
            TemplatePart templatePart64 = new TemplatePart(new Size2D(2640, 1215), new Point2D(210, 210), "", true);
            templatePart64.addPoint(0, 0);
            templatePart64.addPoint(2640, 0);
            templatePart64.addPoint(2640, 1215);
            templatePart64.addPoint(0, 1215);
            mTemplate16.addPart(templatePart64);
            templates.add(mTemplate16);
        }
        {
            // The tile-and-panel layout transposed. Three 1215 × 740 parts run down the right at x
            // = 1635 and y = 210, 1160 and 2110. A 1215 × 2640 panel fills the left at (210, 210),
            // with the same 210 gaps.
            Template mTemplate17 = new Template(AssetPaths.resolve("template/icon/", "template_icon_04_n17.png"), 4);
            TemplatePart templatePart65 = new TemplatePart(new Size2D(1215, 740), new Point2D(1635, 210), "", true);
            templatePart65.addPoint(0, 0);
            templatePart65.addPoint(1215, 0);
            templatePart65.addPoint(1215, 740);
            templatePart65.addPoint(0, 740);
            mTemplate17.addPart(templatePart65);
            TemplatePart templatePart66 = new TemplatePart(new Size2D(1215, 740), new Point2D(1635, 1160), "", true);
            templatePart66.addPoint(0, 0);
            templatePart66.addPoint(1215, 0);
            templatePart66.addPoint(1215, 740);
            templatePart66.addPoint(0, 740);
            mTemplate17.addPart(templatePart66);
            TemplatePart templatePart67 = new TemplatePart(new Size2D(1215, 740), new Point2D(1635, 2110), "", true);
            templatePart67.addPoint(0, 0);
            templatePart67.addPoint(1215, 0);
            templatePart67.addPoint(1215, 740);
            templatePart67.addPoint(0, 740);
            mTemplate17.addPart(templatePart67);
            TemplatePart templatePart68 = new TemplatePart(new Size2D(1215, 2640), new Point2D(210, 210), "", true);
            templatePart68.addPoint(0, 0);
            templatePart68.addPoint(1215, 0);
            templatePart68.addPoint(1215, 2640);
            templatePart68.addPoint(0, 2640);
            mTemplate17.addPart(templatePart68);
            templates.add(mTemplate17);
        }
        {
            // The previous layout mirrored left to right: the three short parts sit at x = 210 and
            // the tall panel at x = 1635. The first part added is now the top-left tile.
            Template mTemplate18 = new Template(AssetPaths.resolve("template/icon/", "template_icon_04_n18.png"), 4);
            TemplatePart templatePart69 = new TemplatePart(new Size2D(1215, 740), new Point2D(210, 210), "", true);
            templatePart69.addPoint(0, 0);
            templatePart69.addPoint(1215, 0);
            templatePart69.addPoint(1215, 740);
            templatePart69.addPoint(0, 740);
            mTemplate18.addPart(templatePart69);
            TemplatePart templatePart70 = new TemplatePart(new Size2D(1215, 740), new Point2D(210, 1160), "", true);
            templatePart70.addPoint(0, 0);
            templatePart70.addPoint(1215, 0);
            templatePart70.addPoint(1215, 740);
            templatePart70.addPoint(0, 740);
            mTemplate18.addPart(templatePart70);
            TemplatePart templatePart71 = new TemplatePart(new Size2D(1215, 740), new Point2D(210, 2110), "", true);
            templatePart71.addPoint(0, 0);
            templatePart71.addPoint(1215, 0);
            templatePart71.addPoint(1215, 740);
            templatePart71.addPoint(0, 740);
            mTemplate18.addPart(templatePart71);
            TemplatePart templatePart72 = new TemplatePart(new Size2D(1215, 2640), new Point2D(1635, 210), "", true);
            templatePart72.addPoint(0, 0);
            templatePart72.addPoint(1215, 0);
            templatePart72.addPoint(1215, 2640);
            templatePart72.addPoint(0, 2640);
            mTemplate18.addPart(templatePart72);
            templates.add(mTemplate18);
        }
        {
            // The first part covers the whole 2940 square. The three 660 squares after it sit
            // inside that area instead of tiling beside it.
            Template mTemplate19 = new Template(AssetPaths.resolve("template/icon/", "template_icon_04_n19.png"), 4);
            TemplatePart templatePart73 = new TemplatePart(new Size2D(2940, 2940), new Point2D(60, 60), "", true);
            templatePart73.addPoint(0, 0);
            templatePart73.addPoint(2940, 0);
            templatePart73.addPoint(2940, 2940);
            templatePart73.addPoint(0, 2940);
            mTemplate19.addPart(templatePart73);
            // The five-argument constructor, here with 30, is used only for parts laid over a
            // full-size first part, in this layout and the next. The three squares share x = 2000
            // and step down by 660 + 270 = 930 (270, 1200, 2130). The last ends at 2130 + 660 =
            // 2790, inside the base part's 3000 edge.
            TemplatePart templatePart74 = new TemplatePart(new Size2D(660, 660), new Point2D(2000, 270), "", true, 30);
            templatePart74.addPoint(0, 0);
            templatePart74.addPoint(660, 0);
            templatePart74.addPoint(660, 660);
            templatePart74.addPoint(0, 660);
            mTemplate19.addPart(templatePart74);
            TemplatePart templatePart75 = new TemplatePart(new Size2D(660, 660), new Point2D(2000, 1200), "", true, 30);
            templatePart75.addPoint(0, 0);
            templatePart75.addPoint(660, 0);
            templatePart75.addPoint(660, 660);
            templatePart75.addPoint(0, 660);
            mTemplate19.addPart(templatePart75);
            TemplatePart templatePart76 = new TemplatePart(new Size2D(660, 660), new Point2D(2000, 2130), "", true, 30);
            templatePart76.addPoint(0, 0);
            templatePart76.addPoint(660, 0);
            templatePart76.addPoint(660, 660);
            templatePart76.addPoint(0, 660);
            mTemplate19.addPart(templatePart76);
            templates.add(mTemplate19);
        }
        {
            Template mTemplate20 = new Template(AssetPaths.resolve("template/icon/", "template_icon_04_n20.png"), 4);
            // A full-size base part, as in the previous layout, under which the three hexagons
            // below are placed.
            TemplatePart templatePart77 = new TemplatePart(new Size2D(2940, 2940), new Point2D(60, 60), "", true);
            templatePart77.addPoint(0, 0);
            templatePart77.addPoint(2940, 0);
            templatePart77.addPoint(2940, 2940);
            templatePart77.addPoint(0, 2940);
            mTemplate20.addPart(templatePart77);
            // Six outline points, starting at the top of the left edge and going round through the
            // top vertex. The vertices sit at half the width (1110 / 2 = 555), and 970 = 1300 −
            // 330, so the shape is symmetric top to bottom as well as left to right. The same six
            // local points are reused by all three hexagons.
            TemplatePart templatePart78 = new TemplatePart(new Size2D(1110, 1300), new Point2D(975, 360), "", true, 30);
            templatePart78.addPoint(0, 330);
            templatePart78.addPoint(555, 0);
            templatePart78.addPoint(1110, 330);
            templatePart78.addPoint(1110, 970);
            templatePart78.addPoint(555, 1300);
            templatePart78.addPoint(0, 970);
            mTemplate20.addPart(templatePart78);
            // The lower pair sits symmetrically about x = 1530, the centre of the upper hexagon
            // (975 + 555). Their centres are 365 + 555 = 920 and 1585 + 555 = 2140, each 610 from
            // 1530. Their boxes overlap the upper box on y (1420 < 360 + 1300 = 1660). The facing
            // slanted edges both have slope 330/555, so the hexagons themselves keep a constant
            // gap.
            TemplatePart templatePart79 = new TemplatePart(new Size2D(1110, 1300), new Point2D(365, 1420), "", true, 30);
            templatePart79.addPoint(0, 330);
            templatePart79.addPoint(555, 0);
            templatePart79.addPoint(1110, 330);
            templatePart79.addPoint(1110, 970);
            templatePart79.addPoint(555, 1300);
            templatePart79.addPoint(0, 970);
            mTemplate20.addPart(templatePart79);
            // Starts at 365 + 1110 + 110 = 1585, so the lower pair's boxes are 110 apart on x. The
            // outline is point for point the same as the other two hexagons.
            TemplatePart templatePart80 = new TemplatePart(new Size2D(1110, 1300), new Point2D(1585, 1420), "", true, 30);
            templatePart80.addPoint(0, 330);
            templatePart80.addPoint(555, 0);
            templatePart80.addPoint(1110, 330);
            templatePart80.addPoint(1110, 970);
            templatePart80.addPoint(555, 1300);
            templatePart80.addPoint(0, 970);
            mTemplate20.addPart(templatePart80);
            templates.add(mTemplate20);
        }
        {
            // The same four 735-wide columns as the strip layout, at x = 60, 795, 1530 and 2265.
            // Here, though, each outline is a quadrilateral with slanted top and bottom edges, and
            // the columns alternate between two shapes.
            Template mTemplate23 = new Template(AssetPaths.resolve("template/icon/", "template_icon_04_n23.png"), 4);
            // The first shape's left edge runs from y = 0 to 2205 and its right edge from 510 to
            // 2940. Its top slants down 510 and its bottom slants down 735 across the width.
            TemplatePart templatePart81 = new TemplatePart(new Size2D(735, 2940), new Point2D(60, 60), "", true);
            templatePart81.addPoint(0, 0);
            templatePart81.addPoint(735, 510);
            templatePart81.addPoint(735, 2940);
            templatePart81.addPoint(0, 2205);
            mTemplate23.addPart(templatePart81);
            // The second shape's left edge runs from 510 to 2940, the same span as the first
            // shape's right edge. Both edges sit at x = 795, so the two outlines share that edge
            // in full. Its right edge runs from 0 to 2205, which matches the third column's left
            // edge at x = 1530.
            TemplatePart templatePart82 = new TemplatePart(new Size2D(735, 2940), new Point2D(795, 60), "", true);
            templatePart82.addPoint(0, 510);
            templatePart82.addPoint(735, 0);
            templatePart82.addPoint(735, 2205);
            templatePart82.addPoint(0, 2940);
            mTemplate23.addPart(templatePart82);
            // Repeats the first shape's points, so its left edge (0 to 2205) meets the second
            // shape's right edge, and its right edge (510 to 2940) meets the fourth column's left
            // edge.
            TemplatePart templatePart83 = new TemplatePart(new Size2D(735, 2940), new Point2D(1530, 60), "", true);
            templatePart83.addPoint(0, 0);
            templatePart83.addPoint(735, 510);
            templatePart83.addPoint(735, 2940);
            templatePart83.addPoint(0, 2205);
            mTemplate23.addPart(templatePart83);
            // Repeats the second shape's points and closes the row at 2265 + 735 = 3000.
            TemplatePart templatePart84 = new TemplatePart(new Size2D(735, 2940), new Point2D(2265, 60), "", true);
            templatePart84.addPoint(0, 510);
            templatePart84.addPoint(735, 0);
            templatePart84.addPoint(735, 2205);
            templatePart84.addPoint(0, 2940);
            mTemplate23.addPart(templatePart84);
            templates.add(mTemplate23);
        }
        {
            // Four quadrilaterals arranged round the middle. The sizes alternate between 1960 ×
            // 1470 and 1470 × 1960, and each outline drops at least one corner of its box to form
            // a slanted edge.
            Template mTemplate24 = new Template(AssetPaths.resolve("template/icon/", "template_icon_04_n24.png"), 4);
            // In layout coordinates its corners are (60, 60), (2020, 60), (1530, 1530) and (60,
            // 1040). The slanted edge from (1530, 1530) to (60, 1040) rises 490 over a run of
            // 1470.
            TemplatePart templatePart85 = new TemplatePart(new Size2D(1960, 1470), new Point2D(60, 60), "", true);
            templatePart85.addPoint(0, 0);
            templatePart85.addPoint(1960, 0);
            templatePart85.addPoint(1470, 1470);
            templatePart85.addPoint(0, 980);
            mTemplate24.addPart(templatePart85);
            // Its first two points, offset by (1530, 60), become (1530, 1530) and (2020, 60).
            // These are the same two layout points as the previous part's slanted edge, listed in
            // reverse, so the two outlines meet along it.
            TemplatePart templatePart86 = new TemplatePart(new Size2D(1470, 1960), new Point2D(1530, 60), "", true);
            templatePart86.addPoint(0, 1470);
            templatePart86.addPoint(490, 0);
            templatePart86.addPoint(1470, 0);
            templatePart86.addPoint(1470, 1960);
            mTemplate24.addPart(templatePart86);
            // Its top edge runs from (0, 0) to (1470, 490), a rise of 490 over 1470. That is the
            // same slope as the first part's lower slanted edge. The drop from (1470, 490) to
            // (980, 1960) makes its right side slant too.
            TemplatePart templatePart87 = new TemplatePart(new Size2D(1470, 1960), new Point2D(60, 980), "", true);
            templatePart87.addPoint(0, 0);
            templatePart87.addPoint(1470, 490);
            templatePart87.addPoint(980, 1960);
            templatePart87.addPoint(0, 1960);
            mTemplate24.addPart(templatePart87);
            // Its top edge from (490, 0) to (1960, 490) also rises 490 over a run of 1470,
            // parallel to the second part's lower edge from (0, 1470) to (1470, 1960). Its left
            // side slants down from (490, 0) to (0, 1470).
            TemplatePart templatePart88 = new TemplatePart(new Size2D(1960, 1470), new Point2D(1030, 1500), "", true);
            templatePart88.addPoint(0, 1470);
            templatePart88.addPoint(490, 0);
            templatePart88.addPoint(1960, 490);
            templatePart88.addPoint(1960, 1470);
            mTemplate24.addPart(templatePart88);
            templates.add(mTemplate24);
        }
        // Returns twenty-two templates, one per block and in block order; the list is never empty
        // and holds no null entries.
        return templates;
    }
}
