/*
 * Builds thirteen fixed layouts. Each layout is a Template that names a PNG under template/icon/
 * and holds six TemplatePart regions. Every part carries a size, an offset within the shared
 * layout, and an outline whose corners are added one by one in the part's own local frame. In
 * every layout the parts tile the square from (60,60) to (3000,3000) exactly, with no gaps or
 * overlaps. That square has a 2940 side, which the code cuts into halves (1470), thirds (980), two
 * thirds (1960) and quarters (735). Each call to buildIconTemplates creates new objects, so
 * results from separate calls share no state.
 */
package app.template;

import app.icon.model.Point2D;
import app.icon.model.Size2D;
import app.icon.model.Template;
import app.icon.model.TemplatePart;
import app.util.AssetPaths;
import java.util.ArrayList;

/**
 * Holds no state of its own. All layout data lives as literals inside buildIconTemplates, so
 * changing a layout means editing its offsets and corner coordinates there and keeping the tiling
 * of the 2940 square intact.
 */
public final class IconTemplateCatalog2 {
    /**
     * Shared instance for callers. Because buildIconTemplates reads no fields, calling it on this
     * instance or on any other gives the same result.
     */
    public static final IconTemplateCatalog2 INSTANCE = new IconTemplateCatalog2();

    // Builds the six-part icon templates; each part is a polygon given in the part's own coordinates.
    public final ArrayList<Template> buildIconTemplates() {
        // A new list is made on each call. Templates are appended in the order they are built, so
        // index 0 is n02 and index 1 is n01, which is not the numeric order of the file names.
        ArrayList<Template> arrayList = new ArrayList<>();
        // Three columns by two rows of 980-wide, 1470-high tiles. Column offsets are 60, 1040 and
        // 2020 because each adds 980 to the last, and row offsets are 60 and 1530 because 60 +
        // 1470 = 1530. The last column ends at 2020 + 980 = 3000 and the last row at 1530 + 1470 =
        // 3000. The 6 passed here matches the number of addPart calls that follow.
        Template template_06_n02 = new Template(AssetPaths.join("template/icon/", "template_icon_06_n02.png"), 6);
        // Every rectangular part lists its corners in the same order, (0,0), (w,0), (w,h), (0,h),
        // where w and h equal its Size2D. The outline therefore traces the full box of the part.
        // Every part in this method passes the same empty string and true as its last two
        // arguments; only size, offset and outline differ.
        TemplatePart templatePart1 = new TemplatePart(new Size2D(980, 1470), new Point2D(60, 60), "", true);
        templatePart1.addPoint(0, 0);
        templatePart1.addPoint(980, 0);
        templatePart1.addPoint(980, 1470);
        templatePart1.addPoint(0, 1470);
        template_06_n02.addPart(templatePart1);
        // Second column: 60 + 980 = 1040, so this tile starts where the first one ends.
        TemplatePart templatePart2 = new TemplatePart(new Size2D(980, 1470), new Point2D(1040, 60), "", true);
        templatePart2.addPoint(0, 0);
        templatePart2.addPoint(980, 0);
        templatePart2.addPoint(980, 1470);
        templatePart2.addPoint(0, 1470);
        template_06_n02.addPart(templatePart2);
        TemplatePart templatePart3 = new TemplatePart(new Size2D(980, 1470), new Point2D(2020, 60), "", true);
        templatePart3.addPoint(0, 0);
        templatePart3.addPoint(980, 0);
        templatePart3.addPoint(980, 1470);
        templatePart3.addPoint(0, 1470);
        template_06_n02.addPart(templatePart3);
        // Second row: this tile sits directly below the first row, whose 1470 height starts at 60.
        TemplatePart templatePart4 = new TemplatePart(new Size2D(980, 1470), new Point2D(60, 1530), "", true);
        templatePart4.addPoint(0, 0);
        templatePart4.addPoint(980, 0);
        templatePart4.addPoint(980, 1470);
        templatePart4.addPoint(0, 1470);
        template_06_n02.addPart(templatePart4);
        TemplatePart templatePart5 = new TemplatePart(new Size2D(980, 1470), new Point2D(1040, 1530), "", true);
        templatePart5.addPoint(0, 0);
        templatePart5.addPoint(980, 0);
        templatePart5.addPoint(980, 1470);
        templatePart5.addPoint(0, 1470);
        template_06_n02.addPart(templatePart5);
        TemplatePart templatePart6 = new TemplatePart(new Size2D(980, 1470), new Point2D(2020, 1530), "", true);
        templatePart6.addPoint(0, 0);
        templatePart6.addPoint(980, 0);
        templatePart6.addPoint(980, 1470);
        templatePart6.addPoint(0, 1470);
        template_06_n02.addPart(templatePart6);
        // The template goes into the list only after all six of its parts have been built and
        // attached.
        arrayList.add(template_06_n02);
        // Transposed form of n02: two columns by three rows of 1470-wide, 980-high tiles. Parts go
        // down the left column (y 60, 1040, 2020) and then down the right column at x 1530, so
        // part order is column by column rather than row by row.
        Template template_06_n01 = new Template(AssetPaths.join("template/icon/", "template_icon_06_n01.png"), 6);
        TemplatePart templatePart7 = new TemplatePart(new Size2D(1470, 980), new Point2D(60, 60), "", true);
        templatePart7.addPoint(0, 0);
        templatePart7.addPoint(1470, 0);
        templatePart7.addPoint(1470, 980);
        templatePart7.addPoint(0, 980);
        template_06_n01.addPart(templatePart7);
        TemplatePart templatePart8 = new TemplatePart(new Size2D(1470, 980), new Point2D(60, 1040), "", true);
        templatePart8.addPoint(0, 0);
        templatePart8.addPoint(1470, 0);
        templatePart8.addPoint(1470, 980);
        templatePart8.addPoint(0, 980);
        template_06_n01.addPart(templatePart8);
        TemplatePart templatePart9 = new TemplatePart(new Size2D(1470, 980), new Point2D(60, 2020), "", true);
        templatePart9.addPoint(0, 0);
        templatePart9.addPoint(1470, 0);
        templatePart9.addPoint(1470, 980);
        templatePart9.addPoint(0, 980);
        template_06_n01.addPart(templatePart9);
        TemplatePart templatePart10 = new TemplatePart(new Size2D(1470, 980), new Point2D(1530, 60), "", true);
        templatePart10.addPoint(0, 0);
        templatePart10.addPoint(1470, 0);
        templatePart10.addPoint(1470, 980);
        templatePart10.addPoint(0, 980);
        template_06_n01.addPart(templatePart10);
        TemplatePart templatePart11 = new TemplatePart(new Size2D(1470, 980), new Point2D(1530, 1040), "", true);
        templatePart11.addPoint(0, 0);
        templatePart11.addPoint(1470, 0);
        templatePart11.addPoint(1470, 980);
        templatePart11.addPoint(0, 980);
        template_06_n01.addPart(templatePart11);
        TemplatePart templatePart12 = new TemplatePart(new Size2D(1470, 980), new Point2D(1530, 2020), "", true);
        templatePart12.addPoint(0, 0);
        templatePart12.addPoint(1470, 0);
        templatePart12.addPoint(1470, 980);
        templatePart12.addPoint(0, 980);
        template_06_n01.addPart(templatePart12);
        arrayList.add(template_06_n01);
        // Three bands, each 980 high. The top band is split into two 1470 halves, the middle band
        // into three 980 squares, and the bottom band is a single strip.
        Template template_06_n03 = new Template(AssetPaths.join("template/icon/", "template_icon_06_n03.png"), 6);
        TemplatePart templatePart13 = new TemplatePart(new Size2D(1470, 980), new Point2D(60, 60), "", true);
        templatePart13.addPoint(0, 0);
        templatePart13.addPoint(1470, 0);
        templatePart13.addPoint(1470, 980);
        templatePart13.addPoint(0, 980);
        template_06_n03.addPart(templatePart13);
        TemplatePart templatePart14 = new TemplatePart(new Size2D(1470, 980), new Point2D(1530, 60), "", true);
        templatePart14.addPoint(0, 0);
        templatePart14.addPoint(1470, 0);
        templatePart14.addPoint(1470, 980);
        templatePart14.addPoint(0, 980);
        template_06_n03.addPart(templatePart14);
        // Middle band squares sit at x 60, 1040 and 2020, matching the column grid used by n02.
        TemplatePart templatePart15 = new TemplatePart(new Size2D(980, 980), new Point2D(60, 1040), "", true);
        templatePart15.addPoint(0, 0);
        templatePart15.addPoint(980, 0);
        templatePart15.addPoint(980, 980);
        templatePart15.addPoint(0, 980);
        template_06_n03.addPart(templatePart15);
        TemplatePart templatePart16 = new TemplatePart(new Size2D(980, 980), new Point2D(1040, 1040), "", true);
        templatePart16.addPoint(0, 0);
        templatePart16.addPoint(980, 0);
        templatePart16.addPoint(980, 980);
        templatePart16.addPoint(0, 980);
        template_06_n03.addPart(templatePart16);
        TemplatePart templatePart17 = new TemplatePart(new Size2D(980, 980), new Point2D(2020, 1040), "", true);
        templatePart17.addPoint(0, 0);
        templatePart17.addPoint(980, 0);
        templatePart17.addPoint(980, 980);
        templatePart17.addPoint(0, 980);
        template_06_n03.addPart(templatePart17);
        // The strip is 2940 wide, which is the full side of the square since 3000 − 60 = 2940.
        TemplatePart templatePart18 = new TemplatePart(new Size2D(2940, 980), new Point2D(60, 2020), "", true);
        templatePart18.addPoint(0, 0);
        templatePart18.addPoint(2940, 0);
        templatePart18.addPoint(2940, 980);
        templatePart18.addPoint(0, 980);
        template_06_n03.addPart(templatePart18);
        arrayList.add(template_06_n03);
        // One 1960 square (two thirds of the side) at the top left, with five 980 squares around
        // it in an L shape. Three run down the right column at y 60, 1040 and 2020, then two run
        // along the bottom at x 60 and 1040. Area check: 1960² = 3,841,600, plus 5 × 960,400 gives
        // 8,643,600, which is 2940².
        Template template_06_n04 = new Template(AssetPaths.join("template/icon/", "template_icon_06_n04.png"), 6);
        TemplatePart templatePart19 = new TemplatePart(new Size2D(1960, 1960), new Point2D(60, 60), "", true);
        templatePart19.addPoint(0, 0);
        templatePart19.addPoint(1960, 0);
        templatePart19.addPoint(1960, 1960);
        templatePart19.addPoint(0, 1960);
        template_06_n04.addPart(templatePart19);
        TemplatePart templatePart20 = new TemplatePart(new Size2D(980, 980), new Point2D(2020, 60), "", true);
        templatePart20.addPoint(0, 0);
        templatePart20.addPoint(980, 0);
        templatePart20.addPoint(980, 980);
        templatePart20.addPoint(0, 980);
        template_06_n04.addPart(templatePart20);
        TemplatePart templatePart21 = new TemplatePart(new Size2D(980, 980), new Point2D(2020, 1040), "", true);
        templatePart21.addPoint(0, 0);
        templatePart21.addPoint(980, 0);
        templatePart21.addPoint(980, 980);
        templatePart21.addPoint(0, 980);
        template_06_n04.addPart(templatePart21);
        TemplatePart templatePart22 = new TemplatePart(new Size2D(980, 980), new Point2D(2020, 2020), "", true);
        templatePart22.addPoint(0, 0);
        templatePart22.addPoint(980, 0);
        templatePart22.addPoint(980, 980);
        templatePart22.addPoint(0, 980);
        template_06_n04.addPart(templatePart22);
        TemplatePart templatePart23 = new TemplatePart(new Size2D(980, 980), new Point2D(60, 2020), "", true);
        templatePart23.addPoint(0, 0);
        templatePart23.addPoint(980, 0);
        templatePart23.addPoint(980, 980);
        templatePart23.addPoint(0, 980);
        template_06_n04.addPart(templatePart23);
        TemplatePart templatePart24 = new TemplatePart(new Size2D(980, 980), new Point2D(1040, 2020), "", true);
        templatePart24.addPoint(0, 0);
        templatePart24.addPoint(980, 0);
        templatePart24.addPoint(980, 980);
        templatePart24.addPoint(0, 980);
        template_06_n04.addPart(templatePart24);
        arrayList.add(template_06_n04);
        // Uses quarters of the side: four 1960 × 735 strips stacked at y 60, 795, 1530 and 2265,
        // each 735 below the last. The right column is split unequally into a tall part and a
        // short part.
        Template template_06_n05 = new Template(AssetPaths.join("template/icon/", "template_icon_06_n05.png"), 6);
        TemplatePart templatePart25 = new TemplatePart(new Size2D(1960, 735), new Point2D(60, 60), "", true);
        templatePart25.addPoint(0, 0);
        templatePart25.addPoint(1960, 0);
        templatePart25.addPoint(1960, 735);
        templatePart25.addPoint(0, 735);
        template_06_n05.addPart(templatePart25);
        TemplatePart templatePart26 = new TemplatePart(new Size2D(1960, 735), new Point2D(60, 795), "", true);
        templatePart26.addPoint(0, 0);
        templatePart26.addPoint(1960, 0);
        templatePart26.addPoint(1960, 735);
        templatePart26.addPoint(0, 735);
        template_06_n05.addPart(templatePart26);
        TemplatePart templatePart27 = new TemplatePart(new Size2D(1960, 735), new Point2D(60, 1530), "", true);
        templatePart27.addPoint(0, 0);
        templatePart27.addPoint(1960, 0);
        templatePart27.addPoint(1960, 735);
        templatePart27.addPoint(0, 735);
        template_06_n05.addPart(templatePart27);
        TemplatePart templatePart28 = new TemplatePart(new Size2D(1960, 735), new Point2D(60, 2265), "", true);
        templatePart28.addPoint(0, 0);
        templatePart28.addPoint(1960, 0);
        templatePart28.addPoint(1960, 735);
        templatePart28.addPoint(0, 735);
        template_06_n05.addPart(templatePart28);
        // 2205 is 3 × 735, so this part runs from y 60 to 2265, where the short 980 × 735 part
        // below it begins and then closes at 3000.
        TemplatePart templatePart29 = new TemplatePart(new Size2D(980, 2205), new Point2D(2020, 60), "", true);
        templatePart29.addPoint(0, 0);
        templatePart29.addPoint(980, 0);
        templatePart29.addPoint(980, 2205);
        templatePart29.addPoint(0, 2205);
        template_06_n05.addPart(templatePart29);
        TemplatePart templatePart30 = new TemplatePart(new Size2D(980, 735), new Point2D(2020, 2265), "", true);
        templatePart30.addPoint(0, 0);
        templatePart30.addPoint(980, 0);
        templatePart30.addPoint(980, 735);
        templatePart30.addPoint(0, 735);
        template_06_n05.addPart(templatePart30);
        arrayList.add(template_06_n05);
        // Full-width 735 bands at the top (y 60) and bottom (y 2265) frame a middle area from y
        // 795 to 2265. That area is cut into a two by two grid of 1470 × 735 parts. Parts are
        // added top band, bottom band, left pair, right pair, so list order does not follow
        // position.
        Template template_06_n06 = new Template(AssetPaths.join("template/icon/", "template_icon_06_n06.png"), 6);
        TemplatePart templatePart31 = new TemplatePart(new Size2D(2940, 735), new Point2D(60, 60), "", true);
        templatePart31.addPoint(0, 0);
        templatePart31.addPoint(2940, 0);
        templatePart31.addPoint(2940, 735);
        templatePart31.addPoint(0, 735);
        template_06_n06.addPart(templatePart31);
        TemplatePart templatePart32 = new TemplatePart(new Size2D(2940, 735), new Point2D(60, 2265), "", true);
        templatePart32.addPoint(0, 0);
        templatePart32.addPoint(2940, 0);
        templatePart32.addPoint(2940, 735);
        templatePart32.addPoint(0, 735);
        template_06_n06.addPart(templatePart32);
        TemplatePart templatePart33 = new TemplatePart(new Size2D(1470, 735), new Point2D(60, 795), "", true);
        templatePart33.addPoint(0, 0);
        templatePart33.addPoint(1470, 0);
        templatePart33.addPoint(1470, 735);
        templatePart33.addPoint(0, 735);
        template_06_n06.addPart(templatePart33);
        TemplatePart templatePart34 = new TemplatePart(new Size2D(1470, 735), new Point2D(60, 1530), "", true);
        templatePart34.addPoint(0, 0);
        templatePart34.addPoint(1470, 0);
        templatePart34.addPoint(1470, 735);
        templatePart34.addPoint(0, 735);
        template_06_n06.addPart(templatePart34);
        TemplatePart templatePart35 = new TemplatePart(new Size2D(1470, 735), new Point2D(1530, 795), "", true);
        templatePart35.addPoint(0, 0);
        templatePart35.addPoint(1470, 0);
        templatePart35.addPoint(1470, 735);
        templatePart35.addPoint(0, 735);
        template_06_n06.addPart(templatePart35);
        TemplatePart templatePart36 = new TemplatePart(new Size2D(1470, 735), new Point2D(1530, 1530), "", true);
        templatePart36.addPoint(0, 0);
        templatePart36.addPoint(1470, 0);
        templatePart36.addPoint(1470, 735);
        templatePart36.addPoint(0, 735);
        template_06_n06.addPart(templatePart36);
        arrayList.add(template_06_n06);
        // Three rows, each 980 high, each made of a 1960 part plus a 980 square. The wide part
        // switches sides: left in row one (x 60), right in row two (x 1040, reaching 3000), and
        // left again in row three.
        Template template_06_n07 = new Template(AssetPaths.join("template/icon/", "template_icon_06_n07.png"), 6);
        TemplatePart templatePart37 = new TemplatePart(new Size2D(1960, 980), new Point2D(60, 60), "", true);
        templatePart37.addPoint(0, 0);
        templatePart37.addPoint(1960, 0);
        templatePart37.addPoint(1960, 980);
        templatePart37.addPoint(0, 980);
        template_06_n07.addPart(templatePart37);
        TemplatePart templatePart38 = new TemplatePart(new Size2D(1960, 980), new Point2D(1040, 1040), "", true);
        templatePart38.addPoint(0, 0);
        templatePart38.addPoint(1960, 0);
        templatePart38.addPoint(1960, 980);
        templatePart38.addPoint(0, 980);
        template_06_n07.addPart(templatePart38);
        TemplatePart templatePart39 = new TemplatePart(new Size2D(1960, 980), new Point2D(60, 2020), "", true);
        templatePart39.addPoint(0, 0);
        templatePart39.addPoint(1960, 0);
        templatePart39.addPoint(1960, 980);
        templatePart39.addPoint(0, 980);
        template_06_n07.addPart(templatePart39);
        // The squares are added after all three wide parts, at (2020,60), (60,1040) and
        // (2020,2020), each filling the gap its row's wide part leaves.
        TemplatePart templatePart40 = new TemplatePart(new Size2D(980, 980), new Point2D(2020, 60), "", true);
        templatePart40.addPoint(0, 0);
        templatePart40.addPoint(980, 0);
        templatePart40.addPoint(980, 980);
        templatePart40.addPoint(0, 980);
        template_06_n07.addPart(templatePart40);
        TemplatePart templatePart41 = new TemplatePart(new Size2D(980, 980), new Point2D(60, 1040), "", true);
        templatePart41.addPoint(0, 0);
        templatePart41.addPoint(980, 0);
        templatePart41.addPoint(980, 980);
        templatePart41.addPoint(0, 980);
        template_06_n07.addPart(templatePart41);
        TemplatePart templatePart42 = new TemplatePart(new Size2D(980, 980), new Point2D(2020, 2020), "", true);
        templatePart42.addPoint(0, 0);
        templatePart42.addPoint(980, 0);
        templatePart42.addPoint(980, 980);
        templatePart42.addPoint(0, 980);
        template_06_n07.addPart(templatePart42);
        arrayList.add(template_06_n07);
        // Two columns throughout. Three 1960 × 980 parts on the right, starting at x 1040, are
        // added first. Then come three 980 squares in the left column at x 60, one beside each
        // wide part.
        Template template_06_n08 = new Template(AssetPaths.join("template/icon/", "template_icon_06_n08.png"), 6);
        TemplatePart templatePart43 = new TemplatePart(new Size2D(1960, 980), new Point2D(1040, 60), "", true);
        templatePart43.addPoint(0, 0);
        templatePart43.addPoint(1960, 0);
        templatePart43.addPoint(1960, 980);
        templatePart43.addPoint(0, 980);
        template_06_n08.addPart(templatePart43);
        TemplatePart templatePart44 = new TemplatePart(new Size2D(1960, 980), new Point2D(1040, 1040), "", true);
        templatePart44.addPoint(0, 0);
        templatePart44.addPoint(1960, 0);
        templatePart44.addPoint(1960, 980);
        templatePart44.addPoint(0, 980);
        template_06_n08.addPart(templatePart44);
        TemplatePart templatePart45 = new TemplatePart(new Size2D(1960, 980), new Point2D(1040, 2020), "", true);
        templatePart45.addPoint(0, 0);
        templatePart45.addPoint(1960, 0);
        templatePart45.addPoint(1960, 980);
        templatePart45.addPoint(0, 980);
        template_06_n08.addPart(templatePart45);
        TemplatePart templatePart46 = new TemplatePart(new Size2D(980, 980), new Point2D(60, 60), "", true);
        templatePart46.addPoint(0, 0);
        templatePart46.addPoint(980, 0);
        templatePart46.addPoint(980, 980);
        templatePart46.addPoint(0, 980);
        template_06_n08.addPart(templatePart46);
        TemplatePart templatePart47 = new TemplatePart(new Size2D(980, 980), new Point2D(60, 1040), "", true);
        templatePart47.addPoint(0, 0);
        templatePart47.addPoint(980, 0);
        templatePart47.addPoint(980, 980);
        templatePart47.addPoint(0, 980);
        template_06_n08.addPart(templatePart47);
        TemplatePart templatePart48 = new TemplatePart(new Size2D(980, 980), new Point2D(60, 2020), "", true);
        templatePart48.addPoint(0, 0);
        templatePart48.addPoint(980, 0);
        templatePart48.addPoint(980, 980);
        templatePart48.addPoint(0, 980);
        template_06_n08.addPart(templatePart48);
        arrayList.add(template_06_n08);
        // Two 1470 × 1960 tall parts lie on a diagonal. One runs from (60,60) down to y 2020, and
        // the other from (1530,1040) to the far corner (3000,3000). Each leftover 1470 × 980
        // corner is split into two 735 × 980 parts.
        Template template_06_n09 = new Template(AssetPaths.join("template/icon/", "template_icon_06_n09.png"), 6);
        TemplatePart templatePart49 = new TemplatePart(new Size2D(1470, 1960), new Point2D(60, 60), "", true);
        templatePart49.addPoint(0, 0);
        templatePart49.addPoint(1470, 0);
        templatePart49.addPoint(1470, 1960);
        templatePart49.addPoint(0, 1960);
        template_06_n09.addPart(templatePart49);
        TemplatePart templatePart50 = new TemplatePart(new Size2D(1470, 1960), new Point2D(1530, 1040), "", true);
        templatePart50.addPoint(0, 0);
        templatePart50.addPoint(1470, 0);
        templatePart50.addPoint(1470, 1960);
        templatePart50.addPoint(0, 1960);
        template_06_n09.addPart(templatePart50);
        // Top-right leftover, split at x 1530 and 2265, since 1530 + 735 = 2265; it spans y 60 to
        // 1040, just above the second tall part.
        TemplatePart templatePart51 = new TemplatePart(new Size2D(735, 980), new Point2D(1530, 60), "", true);
        templatePart51.addPoint(0, 0);
        templatePart51.addPoint(735, 0);
        templatePart51.addPoint(735, 980);
        templatePart51.addPoint(0, 980);
        template_06_n09.addPart(templatePart51);
        TemplatePart templatePart52 = new TemplatePart(new Size2D(735, 980), new Point2D(2265, 60), "", true);
        templatePart52.addPoint(0, 0);
        templatePart52.addPoint(735, 0);
        templatePart52.addPoint(735, 980);
        templatePart52.addPoint(0, 980);
        template_06_n09.addPart(templatePart52);
        // Bottom-left leftover, split at x 60 and 795, spanning y 2020 to 3000 below the first
        // tall part.
        TemplatePart templatePart53 = new TemplatePart(new Size2D(735, 980), new Point2D(60, 2020), "", true);
        templatePart53.addPoint(0, 0);
        templatePart53.addPoint(735, 0);
        templatePart53.addPoint(735, 980);
        templatePart53.addPoint(0, 980);
        template_06_n09.addPart(templatePart53);
        TemplatePart templatePart54 = new TemplatePart(new Size2D(735, 980), new Point2D(795, 2020), "", true);
        templatePart54.addPoint(0, 0);
        templatePart54.addPoint(735, 0);
        templatePart54.addPoint(735, 980);
        templatePart54.addPoint(0, 980);
        template_06_n09.addPart(templatePart54);
        arrayList.add(template_06_n09);
        // A 1960 × 1470 block fills the top right from (1040,60). Below it, two 980 × 1470 parts
        // at x 1040 and 2020 reach down to 3000. The left column holds three 980 squares at y 60,
        // 1040 and 2020.
        Template template_06_n10 = new Template(AssetPaths.join("template/icon/", "template_icon_06_n10.png"), 6);
        TemplatePart templatePart55 = new TemplatePart(new Size2D(1960, 1470), new Point2D(1040, 60), "", true);
        templatePart55.addPoint(0, 0);
        templatePart55.addPoint(1960, 0);
        templatePart55.addPoint(1960, 1470);
        templatePart55.addPoint(0, 1470);
        template_06_n10.addPart(templatePart55);
        TemplatePart templatePart56 = new TemplatePart(new Size2D(980, 1470), new Point2D(1040, 1530), "", true);
        templatePart56.addPoint(0, 0);
        templatePart56.addPoint(980, 0);
        templatePart56.addPoint(980, 1470);
        templatePart56.addPoint(0, 1470);
        template_06_n10.addPart(templatePart56);
        TemplatePart templatePart57 = new TemplatePart(new Size2D(980, 1470), new Point2D(2020, 1530), "", true);
        templatePart57.addPoint(0, 0);
        templatePart57.addPoint(980, 0);
        templatePart57.addPoint(980, 1470);
        templatePart57.addPoint(0, 1470);
        template_06_n10.addPart(templatePart57);
        TemplatePart templatePart58 = new TemplatePart(new Size2D(980, 980), new Point2D(60, 60), "", true);
        templatePart58.addPoint(0, 0);
        templatePart58.addPoint(980, 0);
        templatePart58.addPoint(980, 980);
        templatePart58.addPoint(0, 980);
        template_06_n10.addPart(templatePart58);
        TemplatePart templatePart59 = new TemplatePart(new Size2D(980, 980), new Point2D(60, 1040), "", true);
        templatePart59.addPoint(0, 0);
        templatePart59.addPoint(980, 0);
        templatePart59.addPoint(980, 980);
        templatePart59.addPoint(0, 980);
        template_06_n10.addPart(templatePart59);
        TemplatePart templatePart60 = new TemplatePart(new Size2D(980, 980), new Point2D(60, 2020), "", true);
        templatePart60.addPoint(0, 0);
        templatePart60.addPoint(980, 0);
        templatePart60.addPoint(980, 980);
        templatePart60.addPoint(0, 980);
        template_06_n10.addPart(templatePart60);
        arrayList.add(template_06_n10);
        // Three rows, each 980 high. The top row is a square and then a 1960 part, the bottom row
        // is a 1960 part and then a square, and the middle row is two 1470 halves. Parts are added
        // wide ones first, then squares, then halves.
        Template template_06_n11 = new Template(AssetPaths.join("template/icon/", "template_icon_06_n11.png"), 6);
        TemplatePart templatePart61 = new TemplatePart(new Size2D(1960, 980), new Point2D(1040, 60), "", true);
        templatePart61.addPoint(0, 0);
        templatePart61.addPoint(1960, 0);
        templatePart61.addPoint(1960, 980);
        templatePart61.addPoint(0, 980);
        template_06_n11.addPart(templatePart61);
        TemplatePart templatePart62 = new TemplatePart(new Size2D(1960, 980), new Point2D(60, 2020), "", true);
        templatePart62.addPoint(0, 0);
        templatePart62.addPoint(1960, 0);
        templatePart62.addPoint(1960, 980);
        templatePart62.addPoint(0, 980);
        template_06_n11.addPart(templatePart62);
        TemplatePart templatePart63 = new TemplatePart(new Size2D(980, 980), new Point2D(60, 60), "", true);
        templatePart63.addPoint(0, 0);
        templatePart63.addPoint(980, 0);
        templatePart63.addPoint(980, 980);
        templatePart63.addPoint(0, 980);
        template_06_n11.addPart(templatePart63);
        TemplatePart templatePart64 = new TemplatePart(new Size2D(980, 980), new Point2D(2020, 2020), "", true);
        templatePart64.addPoint(0, 0);
        templatePart64.addPoint(980, 0);
        templatePart64.addPoint(980, 980);
        templatePart64.addPoint(0, 980);
        template_06_n11.addPart(templatePart64);
        TemplatePart templatePart65 = new TemplatePart(new Size2D(1470, 980), new Point2D(60, 1040), "", true);
        templatePart65.addPoint(0, 0);
        templatePart65.addPoint(1470, 0);
        templatePart65.addPoint(1470, 980);
        templatePart65.addPoint(0, 980);
        template_06_n11.addPart(templatePart65);
        TemplatePart templatePart66 = new TemplatePart(new Size2D(1470, 980), new Point2D(1530, 1040), "", true);
        templatePart66.addPoint(0, 0);
        templatePart66.addPoint(1470, 0);
        templatePart66.addPoint(1470, 980);
        templatePart66.addPoint(0, 980);
        template_06_n11.addPart(templatePart66);
        arrayList.add(template_06_n11);
        // Four 1470 quadrants with their inner corners cut off, plus a central diamond split into
        // two triangles. The diamond's corners are (1530,480), (2580,1530), (1530,2580) and
        // (480,1530), each 1050 from the centre (1530,1530); 480 is 1530 − 1050. Each quadrant is
        // a five-point polygon whose cut edge lies on one side of the diamond, so the six parts
        // still cover the square without overlap.
        Template template_06_n12 = new Template(AssetPaths.join("template/icon/", "template_icon_06_n12.png"), 6);
        // Top-left quadrant: the cut runs from local (1470,420) to (420,1470); 420 is 1470 − 1050.
        // Adding the offset 60 gives (1530,480) and (480,1530), two diamond corners.
        TemplatePart templatePart67 = new TemplatePart(new Size2D(1470, 1470), new Point2D(60, 60), "", true);
        templatePart67.addPoint(0, 0);
        templatePart67.addPoint(1470, 0);
        templatePart67.addPoint(1470, 420);
        templatePart67.addPoint(420, 1470);
        templatePart67.addPoint(0, 1470);
        template_06_n12.addPart(templatePart67);
        // Top-right quadrant at x 1530: its cut runs from local (1050,1470) to (0,420). With the
        // offset these become (2580,1530) and (1530,480).
        TemplatePart templatePart68 = new TemplatePart(new Size2D(1470, 1470), new Point2D(1530, 60), "", true);
        templatePart68.addPoint(0, 0);
        templatePart68.addPoint(1470, 0);
        templatePart68.addPoint(1470, 1470);
        templatePart68.addPoint(1050, 1470);
        templatePart68.addPoint(0, 420);
        template_06_n12.addPart(templatePart68);
        // Bottom-left quadrant: the cut runs from local (420,0) to (1470,1050), that is from
        // (480,1530) to (1530,2580) once offset by (60,1530).
        TemplatePart templatePart69 = new TemplatePart(new Size2D(1470, 1470), new Point2D(60, 1530), "", true);
        templatePart69.addPoint(0, 0);
        templatePart69.addPoint(420, 0);
        templatePart69.addPoint(1470, 1050);
        templatePart69.addPoint(1470, 1470);
        templatePart69.addPoint(0, 1470);
        template_06_n12.addPart(templatePart69);
        // Bottom-right quadrant. Its point list starts on the cut at (0,1050) rather than at
        // (0,0). The cut meets the diamond at (1530,2580) and (2580,1530).
        TemplatePart templatePart70 = new TemplatePart(new Size2D(1470, 1470), new Point2D(1530, 1530), "", true);
        templatePart70.addPoint(0, 1050);
        templatePart70.addPoint(1050, 0);
        templatePart70.addPoint(1470, 0);
        templatePart70.addPoint(1470, 1470);
        templatePart70.addPoint(0, 1470);
        template_06_n12.addPart(templatePart70);
        // Left half of the diamond: a triangle in a 1050 × 2100 box at (480,480). Its points land
        // on (480,1530), (1530,480) and (1530,2580), so its long side is the vertical line x =
        // 1530.
        TemplatePart templatePart71 = new TemplatePart(new Size2D(1050, 2100), new Point2D(480, 480), "", true);
        templatePart71.addPoint(0, 1050);
        templatePart71.addPoint(1050, 0);
        templatePart71.addPoint(1050, 2100);
        template_06_n12.addPart(templatePart71);
        // Right half, mirrored: a box at (1530,480) with points at (1530,480), (2580,1530) and
        // (1530,2580). It shares the x = 1530 edge with the left half.
        TemplatePart templatePart72 = new TemplatePart(new Size2D(1050, 2100), new Point2D(1530, 480), "", true);
        templatePart72.addPoint(0, 0);
        templatePart72.addPoint(1050, 1050);
        templatePart72.addPoint(0, 2100);
        template_06_n12.addPart(templatePart72);
        arrayList.add(template_06_n12);
        // Same four cut quadrants as n12, point for point. Only the central diamond is split
        // differently, across the horizontal line y = 1530 instead of the vertical one. Any change
        // to the quadrant cuts must be made in both templates.
        Template template_06_n13 = new Template(AssetPaths.join("template/icon/", "template_icon_06_n13.png"), 6);
        TemplatePart templatePart73 = new TemplatePart(new Size2D(1470, 1470), new Point2D(60, 60), "", true);
        templatePart73.addPoint(0, 0);
        templatePart73.addPoint(1470, 0);
        templatePart73.addPoint(1470, 420);
        templatePart73.addPoint(420, 1470);
        templatePart73.addPoint(0, 1470);
        template_06_n13.addPart(templatePart73);
        TemplatePart templatePart74 = new TemplatePart(new Size2D(1470, 1470), new Point2D(1530, 60), "", true);
        templatePart74.addPoint(0, 0);
        templatePart74.addPoint(1470, 0);
        templatePart74.addPoint(1470, 1470);
        templatePart74.addPoint(1050, 1470);
        templatePart74.addPoint(0, 420);
        template_06_n13.addPart(templatePart74);
        TemplatePart templatePart75 = new TemplatePart(new Size2D(1470, 1470), new Point2D(60, 1530), "", true);
        templatePart75.addPoint(0, 0);
        templatePart75.addPoint(420, 0);
        templatePart75.addPoint(1470, 1050);
        templatePart75.addPoint(1470, 1470);
        templatePart75.addPoint(0, 1470);
        template_06_n13.addPart(templatePart75);
        TemplatePart templatePart76 = new TemplatePart(new Size2D(1470, 1470), new Point2D(1530, 1530), "", true);
        templatePart76.addPoint(0, 1050);
        templatePart76.addPoint(1050, 0);
        templatePart76.addPoint(1470, 0);
        templatePart76.addPoint(1470, 1470);
        templatePart76.addPoint(0, 1470);
        template_06_n13.addPart(templatePart76);
        // Top half of the diamond: a 2100 × 1050 box at (480,480), with points landing on
        // (480,1530), (1530,480) and (2580,1530).
        TemplatePart templatePart77 = new TemplatePart(new Size2D(2100, 1050), new Point2D(480, 480), "", true);
        templatePart77.addPoint(0, 1050);
        templatePart77.addPoint(1050, 0);
        templatePart77.addPoint(2100, 1050);
        template_06_n13.addPart(templatePart77);
        // Bottom half: a box at (480,1530) with points at (480,1530), (2580,1530) and (1530,2580).
        // It shares the y = 1530 edge with the top half.
        TemplatePart templatePart78 = new TemplatePart(new Size2D(2100, 1050), new Point2D(480, 1530), "", true);
        templatePart78.addPoint(0, 0);
        templatePart78.addPoint(2100, 0);
        templatePart78.addPoint(1050, 1050);
        template_06_n13.addPart(templatePart78);
        arrayList.add(template_06_n13);
        // Returns all thirteen templates in a plain ArrayList. A caller may add to it or remove
        // from it, and this affects only that caller's list, because each call builds new objects.
        return arrayList;
    }
}
