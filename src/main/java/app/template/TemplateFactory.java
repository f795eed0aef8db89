/*
 * Builds a fixed catalogue of nine icon layout templates, each pairing an image under
 * template/icon/ with eight rectangular parts that tile one 2940 by 2940 square running from (60,
 * 60) to (3000, 3000). buildTemplates is the single entry point: it creates each Template,
 * attaches its eight TemplateParts in a set order, and appends it to a fresh list. Every part gets
 * its size, its origin in template coordinates, and a four-point outline in its own local
 * coordinates that traces exactly its rectangle. No state is kept between calls.
 */
package app.template;

import app.icon.model.Point2D;
import app.icon.model.Size2D;
import app.icon.model.Template;
import app.icon.model.TemplatePart;
import app.util.AssetPaths;
import java.util.ArrayList;

public final class TemplateFactory {
    /**
     * Shared handle for callers; the class holds no other state, so each buildTemplates call on it
     * builds new objects.
     */
    public static final TemplateFactory instance = new TemplateFactory();

    /**
     * Returns a new list on every call, holding nine templates in image order n01 to n09. Layout
     * arithmetic used throughout: each axis spans 60 to 3000, which is 2940 units, split into
     * halves of 1470, thirds of 980 or quarters of 735. Parts whose origin plus size equals a
     * neighbour's origin meet edge to edge with no gap or overlap.
     */
    public final ArrayList<Template> buildTemplates() {
        ArrayList<Template> templates = new ArrayList<>();

        Template t;

        // Reused for every template but reassigned before each use, so no part object is shared
        // between two templates.
        TemplatePart A, B, C, D, E, F, G, H;

        // The 8 passed here matches the eight addPart calls that follow; adding or removing a part
        // means keeping the two in step.
        t = new Template(AssetPaths.join("template/icon/", "template_icon_08_n01.png"), 8);

        // Spans x 60 to 2020 and y 60 to 1530, the first two columns over the first two 735 rows.
        A = new TemplatePart(new Size2D(1960, 1470), new Point2D(60, 60), "", true);
        // Points are local to the part origin, not template coordinates, and walk the four corners
        // of the Size2D; changing a size means changing these points to match.
        A.addPoint(0, 0);
        A.addPoint(1960, 0);
        A.addPoint(1960, 1470);
        A.addPoint(0, 1470);

        t.addPart(A);

        // Fills the third column beside A: x 2020 to 3000, y 60 to 1530.
        B = new TemplatePart(new Size2D(980, 1470), new Point2D(2020, 60), "", true);
        B.addPoint(0, 0);
        B.addPoint(980, 0);
        B.addPoint(980, 1470);
        B.addPoint(0, 1470);

        t.addPart(B);

        // C, D and E form a row of 980 by 735 cells at y 1530, at x 60, 1040 and 2020; F, G and H
        // repeat that row at y 2265 (1530 + 735), ending at 3000.
        C = new TemplatePart(new Size2D(980, 735), new Point2D(60, 1530), "", true);
        C.addPoint(0, 0);
        C.addPoint(980, 0);
        C.addPoint(980, 735);
        C.addPoint(0, 735);

        t.addPart(C);

        D = new TemplatePart(new Size2D(980, 735), new Point2D(1040, 1530), "", true);
        D.addPoint(0, 0);
        D.addPoint(980, 0);
        D.addPoint(980, 735);
        D.addPoint(0, 735);

        t.addPart(D);

        E = new TemplatePart(new Size2D(980, 735), new Point2D(2020, 1530), "", true);
        E.addPoint(0, 0);
        E.addPoint(980, 0);
        E.addPoint(980, 735);
        E.addPoint(0, 735);

        t.addPart(E);

        F = new TemplatePart(new Size2D(980, 735), new Point2D(60, 2265), "", true);
        F.addPoint(0, 0);
        F.addPoint(980, 0);
        F.addPoint(980, 735);
        F.addPoint(0, 735);

        t.addPart(F);

        G = new TemplatePart(new Size2D(980, 735), new Point2D(1040, 2265), "", true);
        G.addPoint(0, 0);
        G.addPoint(980, 0);
        G.addPoint(980, 735);
        G.addPoint(0, 735);

        t.addPart(G);

        H = new TemplatePart(new Size2D(980, 735), new Point2D(2020, 2265), "", true);
        H.addPoint(0, 0);
        H.addPoint(980, 0);
        H.addPoint(980, 735);
        H.addPoint(0, 735);

        t.addPart(H);

        // Appended only after all eight parts are added, so list position follows the image
        // number.
        templates.add(t);

        // Second layout: a ring of seven 980 square cells around one 1960 by 980 block.
        t = new Template(AssetPaths.join("template/icon/", "template_icon_08_n02.png"), 8);

        // Covers x 60 to 2020 and y 1040 to 2020, the middle row across the first two columns; E
        // closes that row on the right.
        A = new TemplatePart(new Size2D(1960, 980), new Point2D(60, 1040), "", true);
        A.addPoint(0, 0);
        A.addPoint(1960, 0);
        A.addPoint(1960, 980);
        A.addPoint(0, 980);

        t.addPart(A);

        // B, C and D run along the first row at x 60, 1040 and 2020; E and F then go down the
        // third column and G and H come back along the last row, so the added order walks round A.
        B = new TemplatePart(new Size2D(980, 980), new Point2D(60, 60), "", true);
        B.addPoint(0, 0);
        B.addPoint(980, 0);
        B.addPoint(980, 980);
        B.addPoint(0, 980);

        t.addPart(B);

        C = new TemplatePart(new Size2D(980, 980), new Point2D(1040, 60), "", true);
        C.addPoint(0, 0);
        C.addPoint(980, 0);
        C.addPoint(980, 980);
        C.addPoint(0, 980);

        t.addPart(C);

        D = new TemplatePart(new Size2D(980, 980), new Point2D(2020, 60), "", true);
        D.addPoint(0, 0);
        D.addPoint(980, 0);
        D.addPoint(980, 980);
        D.addPoint(0, 980);

        t.addPart(D);

        E = new TemplatePart(new Size2D(980, 980), new Point2D(2020, 1040), "", true);
        E.addPoint(0, 0);
        E.addPoint(980, 0);
        E.addPoint(980, 980);
        E.addPoint(0, 980);

        t.addPart(E);

        F = new TemplatePart(new Size2D(980, 980), new Point2D(2020, 2020), "", true);
        F.addPoint(0, 0);
        F.addPoint(980, 0);
        F.addPoint(980, 980);
        F.addPoint(0, 980);

        t.addPart(F);

        G = new TemplatePart(new Size2D(980, 980), new Point2D(1040, 2020), "", true);
        G.addPoint(0, 0);
        G.addPoint(980, 0);
        G.addPoint(980, 980);
        G.addPoint(0, 980);

        t.addPart(G);

        H = new TemplatePart(new Size2D(980, 980), new Point2D(60, 2020), "", true);
        H.addPoint(0, 0);
        H.addPoint(980, 0);
        H.addPoint(980, 980);
        H.addPoint(0, 980);

        t.addPart(H);

        templates.add(t);

        // Third layout: the same outer cells as the second, but the middle row is split into two
        // equal halves.
        t = new Template(AssetPaths.join("template/icon/", "template_icon_08_n03.png"), 8);

        // A and B are each 1470 wide and meet at x 1530 (60 + 1470), together spanning the middle
        // row from y 1040 to 2020.
        A = new TemplatePart(new Size2D(1470, 980), new Point2D(60, 1040), "", true);
        A.addPoint(0, 0);
        A.addPoint(1470, 0);
        A.addPoint(1470, 980);
        A.addPoint(0, 980);

        t.addPart(A);

        B = new TemplatePart(new Size2D(1470, 980), new Point2D(1530, 1040), "", true);
        B.addPoint(0, 0);
        B.addPoint(1470, 0);
        B.addPoint(1470, 980);
        B.addPoint(0, 980);

        t.addPart(B);

        // C to H reuse the second layout's outer positions and order, leaving out the middle-row
        // cell at x 2020 that B now covers.
        C = new TemplatePart(new Size2D(980, 980), new Point2D(60, 60), "", true);
        C.addPoint(0, 0);
        C.addPoint(980, 0);
        C.addPoint(980, 980);
        C.addPoint(0, 980);

        t.addPart(C);

        D = new TemplatePart(new Size2D(980, 980), new Point2D(1040, 60), "", true);
        D.addPoint(0, 0);
        D.addPoint(980, 0);
        D.addPoint(980, 980);
        D.addPoint(0, 980);

        t.addPart(D);

        E = new TemplatePart(new Size2D(980, 980), new Point2D(2020, 60), "", true);
        E.addPoint(0, 0);
        E.addPoint(980, 0);
        E.addPoint(980, 980);
        E.addPoint(0, 980);

        t.addPart(E);

        F = new TemplatePart(new Size2D(980, 980), new Point2D(2020, 2020), "", true);
        F.addPoint(0, 0);
        F.addPoint(980, 0);
        F.addPoint(980, 980);
        F.addPoint(0, 980);

        t.addPart(F);

        G = new TemplatePart(new Size2D(980, 980), new Point2D(1040, 2020), "", true);
        G.addPoint(0, 0);
        G.addPoint(980, 0);
        G.addPoint(980, 980);
        G.addPoint(0, 980);

        t.addPart(G);

        H = new TemplatePart(new Size2D(980, 980), new Point2D(60, 2020), "", true);
        H.addPoint(0, 0);
        H.addPoint(980, 0);
        H.addPoint(980, 980);
        H.addPoint(0, 980);

        t.addPart(H);

        templates.add(t);

        // Fourth layout: four 735-high rows, each holding one 980 cell and one 1960 strip, with
        // the short cell switching sides row by row.
        t = new Template(AssetPaths.join("template/icon/", "template_icon_08_n04.png"), 8);

        // A and strip E share row y 60: A covers x 60 to 1040, E covers 1040 to 3000.
        A = new TemplatePart(new Size2D(980, 735), new Point2D(60, 60), "", true);
        A.addPoint(0, 0);
        A.addPoint(980, 0);
        A.addPoint(980, 735);
        A.addPoint(0, 735);

        t.addPart(A);

        // B is row two's short cell at the right end, paired with strip F at x 60; C at x 60 pairs
        // with G at 1040, and D at 2020 pairs with H at 60. Short cells are added first and strips
        // after, so the part order is not row order.
        B = new TemplatePart(new Size2D(980, 735), new Point2D(2020, 795), "", true);
        B.addPoint(0, 0);
        B.addPoint(980, 0);
        B.addPoint(980, 735);
        B.addPoint(0, 735);

        t.addPart(B);

        C = new TemplatePart(new Size2D(980, 735), new Point2D(60, 1530), "", true);
        C.addPoint(0, 0);
        C.addPoint(980, 0);
        C.addPoint(980, 735);
        C.addPoint(0, 735);

        t.addPart(C);

        D = new TemplatePart(new Size2D(980, 735), new Point2D(2020, 2265), "", true);
        D.addPoint(0, 0);
        D.addPoint(980, 0);
        D.addPoint(980, 735);
        D.addPoint(0, 735);

        t.addPart(D);

        E = new TemplatePart(new Size2D(1960, 735), new Point2D(1040, 60), "", true);
        E.addPoint(0, 0);
        E.addPoint(1960, 0);
        E.addPoint(1960, 735);
        E.addPoint(0, 735);

        t.addPart(E);

        F = new TemplatePart(new Size2D(1960, 735), new Point2D(60, 795), "", true);
        F.addPoint(0, 0);
        F.addPoint(1960, 0);
        F.addPoint(1960, 735);
        F.addPoint(0, 735);

        t.addPart(F);

        G = new TemplatePart(new Size2D(1960, 735), new Point2D(1040, 1530), "", true);
        G.addPoint(0, 0);
        G.addPoint(1960, 0);
        G.addPoint(1960, 735);
        G.addPoint(0, 735);

        t.addPart(G);

        H = new TemplatePart(new Size2D(1960, 735), new Point2D(60, 2265), "", true);
        H.addPoint(0, 0);
        H.addPoint(1960, 0);
        H.addPoint(1960, 735);
        H.addPoint(0, 735);

        t.addPart(H);

        templates.add(t);

        // Fifth layout: three 980 cells in each outer row and two full-width strips between them.
        t = new Template(AssetPaths.join("template/icon/", "template_icon_08_n05.png"), 8);

        // A, B and C fill row y 60 to 795 from x 60 rightward; D, E and F fill the last row, y
        // 2265 to 3000, at the same x values.
        A = new TemplatePart(new Size2D(980, 735), new Point2D(60, 60), "", true);
        A.addPoint(0, 0);
        A.addPoint(980, 0);
        A.addPoint(980, 735);
        A.addPoint(0, 735);

        t.addPart(A);

        B = new TemplatePart(new Size2D(980, 735), new Point2D(1040, 60), "", true);
        B.addPoint(0, 0);
        B.addPoint(980, 0);
        B.addPoint(980, 735);
        B.addPoint(0, 735);

        t.addPart(B);

        C = new TemplatePart(new Size2D(980, 735), new Point2D(2020, 60), "", true);
        C.addPoint(0, 0);
        C.addPoint(980, 0);
        C.addPoint(980, 735);
        C.addPoint(0, 735);

        t.addPart(C);

        D = new TemplatePart(new Size2D(980, 735), new Point2D(60, 2265), "", true);
        D.addPoint(0, 0);
        D.addPoint(980, 0);
        D.addPoint(980, 735);
        D.addPoint(0, 735);

        t.addPart(D);

        E = new TemplatePart(new Size2D(980, 735), new Point2D(1040, 2265), "", true);
        E.addPoint(0, 0);
        E.addPoint(980, 0);
        E.addPoint(980, 735);
        E.addPoint(0, 735);

        t.addPart(E);

        F = new TemplatePart(new Size2D(980, 735), new Point2D(2020, 2265), "", true);
        F.addPoint(0, 0);
        F.addPoint(980, 0);
        F.addPoint(980, 735);
        F.addPoint(0, 735);

        t.addPart(F);

        // G and H each span all 2940 units across, at y 795 and 1530, covering the two middle
        // rows.
        G = new TemplatePart(new Size2D(2940, 735), new Point2D(60, 795), "", true);
        G.addPoint(0, 0);
        G.addPoint(2940, 0);
        G.addPoint(2940, 735);
        G.addPoint(0, 735);

        t.addPart(G);

        H = new TemplatePart(new Size2D(2940, 735), new Point2D(60, 1530), "", true);
        H.addPoint(0, 0);
        H.addPoint(2940, 0);
        H.addPoint(2940, 735);
        H.addPoint(0, 735);

        t.addPart(H);

        templates.add(t);

        // Sixth layout: a centre column of two tall parts flanked on each side by a column of
        // three squares.
        t = new Template(AssetPaths.join("template/icon/", "template_icon_08_n06.png"), 8);


        // A and B are 980 by 1470, stacked at x 1040 and meeting at y 1530 (60 + 1470).
        A = new TemplatePart(new Size2D(980, 1470), new Point2D(1040, 60), "", true);
        A.addPoint(0, 0);
        A.addPoint(980, 0);
        A.addPoint(980, 1470);
        A.addPoint(0, 1470);

        t.addPart(A);

        B = new TemplatePart(new Size2D(980, 1470), new Point2D(1040, 1530), "", true);
        B.addPoint(0, 0);
        B.addPoint(980, 0);
        B.addPoint(980, 1470);
        B.addPoint(0, 1470);

        t.addPart(B);

        // C, D and E run down the first column at y 60, 1040 and 2020; F, G and H run down the
        // third column at the same heights.
        C = new TemplatePart(new Size2D(980, 980), new Point2D(60, 60), "", true);
        C.addPoint(0, 0);
        C.addPoint(980, 0);
        C.addPoint(980, 980);
        C.addPoint(0, 980);

        t.addPart(C);

        D = new TemplatePart(new Size2D(980, 980), new Point2D(60, 1040), "", true);
        D.addPoint(0, 0);
        D.addPoint(980, 0);
        D.addPoint(980, 980);
        D.addPoint(0, 980);

        t.addPart(D);

        E = new TemplatePart(new Size2D(980, 980), new Point2D(60, 2020), "", true);
        E.addPoint(0, 0);
        E.addPoint(980, 0);
        E.addPoint(980, 980);
        E.addPoint(0, 980);

        t.addPart(E);

        F = new TemplatePart(new Size2D(980, 980), new Point2D(2020, 60), "", true);
        F.addPoint(0, 0);
        F.addPoint(980, 0);
        F.addPoint(980, 980);
        F.addPoint(0, 980);

        t.addPart(F);

        G = new TemplatePart(new Size2D(980, 980), new Point2D(2020, 1040), "", true);
        G.addPoint(0, 0);
        G.addPoint(980, 0);
        G.addPoint(980, 980);
        G.addPoint(0, 980);

        t.addPart(G);

        H = new TemplatePart(new Size2D(980, 980), new Point2D(2020, 2020), "", true);
        H.addPoint(0, 0);
        H.addPoint(980, 0);
        H.addPoint(980, 980);
        H.addPoint(0, 980);

        t.addPart(H);

        templates.add(t);

        // Seventh layout: a two-column, four-row grid of 1470 by 735 cells, added column by
        // column.
        t = new Template(AssetPaths.join("template/icon/", "template_icon_08_n07.png"), 8);


        // A to D fill the first column at y 60, 795, 1530 and 2265, steps of 735.
        A = new TemplatePart(new Size2D(1470, 735), new Point2D(60, 60), "", true);
        A.addPoint(0, 0);
        A.addPoint(1470, 0);
        A.addPoint(1470, 735);
        A.addPoint(0, 735);

        t.addPart(A);

        B = new TemplatePart(new Size2D(1470, 735), new Point2D(60, 795), "", true);
        B.addPoint(0, 0);
        B.addPoint(1470, 0);
        B.addPoint(1470, 735);
        B.addPoint(0, 735);

        t.addPart(B);

        C = new TemplatePart(new Size2D(1470, 735), new Point2D(60, 1530), "", true);
        C.addPoint(0, 0);
        C.addPoint(1470, 0);
        C.addPoint(1470, 735);
        C.addPoint(0, 735);

        t.addPart(C);

        D = new TemplatePart(new Size2D(1470, 735), new Point2D(60, 2265), "", true);
        D.addPoint(0, 0);
        D.addPoint(1470, 0);
        D.addPoint(1470, 735);
        D.addPoint(0, 735);

        t.addPart(D);

        // E to H repeat those heights in the second column, which starts at x 1530.
        E = new TemplatePart(new Size2D(1470, 735), new Point2D(1530, 60), "", true);
        E.addPoint(0, 0);
        E.addPoint(1470, 0);
        E.addPoint(1470, 735);
        E.addPoint(0, 735);

        t.addPart(E);

        F = new TemplatePart(new Size2D(1470, 735), new Point2D(1530, 795), "", true);
        F.addPoint(0, 0);
        F.addPoint(1470, 0);
        F.addPoint(1470, 735);
        F.addPoint(0, 735);

        t.addPart(F);

        G = new TemplatePart(new Size2D(1470, 735), new Point2D(1530, 1530), "", true);
        G.addPoint(0, 0);
        G.addPoint(1470, 0);
        G.addPoint(1470, 735);
        G.addPoint(0, 735);

        t.addPart(G);

        H = new TemplatePart(new Size2D(1470, 735), new Point2D(1530, 2265), "", true);
        H.addPoint(0, 0);
        H.addPoint(1470, 0);
        H.addPoint(1470, 735);
        H.addPoint(0, 735);

        t.addPart(H);

        templates.add(t);

        // Eighth layout: the seventh turned on its side, four columns by two rows of 735 by 1470
        // cells, added row by row.
        t = new Template(AssetPaths.join("template/icon/", "template_icon_08_n08.png"), 8);

        // A to D step across x 60, 795, 1530 and 2265 in the row y 60 to 1530; E to H repeat those
        // x values in the row from 1530.
        A = new TemplatePart(new Size2D(735, 1470), new Point2D(60, 60), "", true);
        A.addPoint(0, 0);
        A.addPoint(735, 0);
        A.addPoint(735, 1470);
        A.addPoint(0, 1470);

        t.addPart(A);

        B = new TemplatePart(new Size2D(735, 1470), new Point2D(795, 60), "", true);
        B.addPoint(0, 0);
        B.addPoint(735, 0);
        B.addPoint(735, 1470);
        B.addPoint(0, 1470);

        t.addPart(B);

        C = new TemplatePart(new Size2D(735, 1470), new Point2D(1530, 60), "", true);
        C.addPoint(0, 0);
        C.addPoint(735, 0);
        C.addPoint(735, 1470);
        C.addPoint(0, 1470);

        t.addPart(C);

        D = new TemplatePart(new Size2D(735, 1470), new Point2D(2265, 60), "", true);
        D.addPoint(0, 0);
        D.addPoint(735, 0);
        D.addPoint(735, 1470);
        D.addPoint(0, 1470);

        t.addPart(D);

        E = new TemplatePart(new Size2D(735, 1470), new Point2D(60, 1530), "", true);
        E.addPoint(0, 0);
        E.addPoint(735, 0);
        E.addPoint(735, 1470);
        E.addPoint(0, 1470);

        t.addPart(E);

        F = new TemplatePart(new Size2D(735, 1470), new Point2D(795, 1530), "", true);
        F.addPoint(0, 0);
        F.addPoint(735, 0);
        F.addPoint(735, 1470);
        F.addPoint(0, 1470);

        t.addPart(F);

        G = new TemplatePart(new Size2D(735, 1470), new Point2D(1530, 1530), "", true);
        G.addPoint(0, 0);
        G.addPoint(735, 0);
        G.addPoint(735, 1470);
        G.addPoint(0, 1470);

        t.addPart(G);

        H = new TemplatePart(new Size2D(735, 1470), new Point2D(2265, 1530), "", true);
        H.addPoint(0, 0);
        H.addPoint(735, 0);
        H.addPoint(735, 1470);
        H.addPoint(0, 1470);

        t.addPart(H);

        templates.add(t);

        // Ninth layout: a 1960-wide block split into two stacked halves, wrapped by a column and a
        // row of 980 by 735 cells.
        t = new Template(AssetPaths.join("template/icon/", "template_icon_08_n09.png"), 8);

        // The block is three 735 rows high, 2205 units, which is odd, so it is split 1102 plus
        // 1103; A ends at y 1162, where B starts.
        A = new TemplatePart(new Size2D(1960, 1102), new Point2D(60, 60), "", true);
        A.addPoint(0, 0);
        A.addPoint(1960, 0);
        A.addPoint(1960, 1102);
        A.addPoint(0, 1102);

        t.addPart(A);

        // B's extra unit puts its far edge at 1162 + 1103 = 2265, flush with the last row; 1102
        // for both halves would leave a one-unit gap.
        B = new TemplatePart(new Size2D(1960, 1103), new Point2D(60, 1162), "", true);
        B.addPoint(0, 0);
        B.addPoint(1960, 0);
        B.addPoint(1960, 1103);
        B.addPoint(0, 1103);

        t.addPart(B);

        // C to F run down the third column at y 60, 795, 1530 and 2265, so F is also the corner
        // cell of the last row.
        C = new TemplatePart(new Size2D(980, 735), new Point2D(2020, 60), "", true);
        C.addPoint(0, 0);
        C.addPoint(980, 0);
        C.addPoint(980, 735);
        C.addPoint(0, 735);

        t.addPart(C);

        D = new TemplatePart(new Size2D(980, 735), new Point2D(2020, 795), "", true);
        D.addPoint(0, 0);
        D.addPoint(980, 0);
        D.addPoint(980, 735);
        D.addPoint(0, 735);

        t.addPart(D);

        E = new TemplatePart(new Size2D(980, 735), new Point2D(2020, 1530), "", true);
        E.addPoint(0, 0);
        E.addPoint(980, 0);
        E.addPoint(980, 735);
        E.addPoint(0, 735);

        t.addPart(E);

        F = new TemplatePart(new Size2D(980, 735), new Point2D(2020, 2265), "", true);
        F.addPoint(0, 0);
        F.addPoint(980, 0);
        F.addPoint(980, 735);
        F.addPoint(0, 735);

        t.addPart(F);

        // G and H finish the last row leftward from F, at x 1040 and 60, so the order wraps round
        // the block.
        G = new TemplatePart(new Size2D(980, 735), new Point2D(1040, 2265), "", true);
        G.addPoint(0, 0);
        G.addPoint(980, 0);
        G.addPoint(980, 735);
        G.addPoint(0, 735);

        t.addPart(G);

        H = new TemplatePart(new Size2D(980, 735), new Point2D(60, 2265), "", true);
        H.addPoint(0, 0);
        H.addPoint(980, 0);
        H.addPoint(980, 735);
        H.addPoint(0, 735);

        t.addPart(H);

        templates.add(t);

        // The caller owns the returned list; this method keeps no reference to it or its
        // templates.
        return templates;
    }
}
