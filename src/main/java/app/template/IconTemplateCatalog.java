/*
 * Builds a fixed catalog of seventeen icon layout templates. Each template pairs an image asset
 * under template/icon/ with exactly two TemplateParts. Each part is placed by a Size2D box and a
 * Point2D offset, and its outline is a polygon of points given relative to that box. Every polygon
 * vertex stays within 0..width and 0..height of its part's size. buildTemplates creates fresh
 * objects on every call and reads no shared state, so callers may change the returned list without
 * affecting later calls.
 */
package app.template;

import app.util.AssetPaths;
import app.icon.model.Point2D;
import app.icon.model.Size2D;
import app.icon.model.Template;
import app.icon.model.TemplatePart;
import java.util.ArrayList;

public final class IconTemplateCatalog {
    /**
     * Shared instance. The class has no fields besides this one, so every call through it behaves
     * the same.
     */
    public static final IconTemplateCatalog INSTANCE = new IconTemplateCatalog();

    /**
     * Appends the templates in asset order n01 to n17, so index i of the returned list holds the
     * template built from asset number i+1. Each part is filled with its points before it is added
     * to its template, and each template gets both parts before it is added to the list.
     */
    public final ArrayList<Template> buildTemplates() {
        ArrayList<Template> templates = new ArrayList<>();
        // The asset file name is joined onto the template/icon/ prefix. Every template here is
        // created with 2 and then receives exactly two parts.
        Template template0 = new Template(AssetPaths.join("template/icon/", "template_icon_02_n01.png"), 2);
        // The rectangle corners are listed top-left, top-right, bottom-right, bottom-left. The
        // shaped parts further down keep this same winding direction, starting from their own
        // first vertex.
        TemplatePart image0 = new TemplatePart(new Size2D(1455, 2960), new Point2D(50, 50), "", true);
        image0.addPoint(0.0F, 0.0F);
        image0.addPoint(1455.0F, 0.0F);
        image0.addPoint(1455.0F, 2960.0F);
        image0.addPoint(0.0F, 2960.0F);
        template0.addPart(image0);
        // This box sits beside the first one with a 50-unit gap: the first spans x 50 to 1505, and
        // this one starts at 1555.
        TemplatePart image1 = new TemplatePart(new Size2D(1455, 2960), new Point2D(1555, 50), "", true);
        image1.addPoint(0.0F, 0.0F);
        image1.addPoint(1455.0F, 0.0F);
        image1.addPoint(1455.0F, 2960.0F);
        image1.addPoint(0.0F, 2960.0F);
        template0.addPart(image1);
        templates.add(template0);
        Template template1 = new Template(AssetPaths.join("template/icon/", "template_icon_02_n02.png"), 2);
        // The n02 layout is n01 transposed: the width and height are swapped, and the two parts
        // are stacked vertically at y 50 and y 1555.
        TemplatePart image2 = new TemplatePart(new Size2D(2960, 1455), new Point2D(50, 50), "", true);
        image2.addPoint(0.0F, 0.0F);
        image2.addPoint(2960.0F, 0.0F);
        image2.addPoint(2960.0F, 1455.0F);
        image2.addPoint(0.0F, 1455.0F);
        template1.addPart(image2);
        TemplatePart image3 = new TemplatePart(new Size2D(2960, 1455), new Point2D(50, 1555), "", true);
        image3.addPoint(0.0F, 0.0F);
        image3.addPoint(2960.0F, 0.0F);
        image3.addPoint(2960.0F, 1455.0F);
        image3.addPoint(0.0F, 1455.0F);
        template1.addPart(image3);
        templates.add(template1);
        Template template2 = new Template(AssetPaths.join("template/icon/", "template_icon_02_n03.png"), 2);
        // The two portrait boxes are staggered rather than aligned. This one spans x 230 to 1410
        // and y 900 to 2800, while the next spans x 1640 to 2820 and y 260 to 2160.
        TemplatePart image4 = new TemplatePart(new Size2D(1180, 1900), new Point2D(230, 900), "", true);
        image4.addPoint(0.0F, 0.0F);
        image4.addPoint(1180.0F, 0.0F);
        image4.addPoint(1180.0F, 1900.0F);
        image4.addPoint(0.0F, 1900.0F);
        template2.addPart(image4);
        TemplatePart image5 = new TemplatePart(new Size2D(1180, 1900), new Point2D(1640, 260), "", true);
        image5.addPoint(0.0F, 0.0F);
        image5.addPoint(1180.0F, 0.0F);
        image5.addPoint(1180.0F, 1900.0F);
        image5.addPoint(0.0F, 1900.0F);
        template2.addPart(image5);
        templates.add(template2);
        Template template3 = new Template(AssetPaths.join("template/icon/", "template_icon_02_n04.png"), 2);
        // This is the n03 layout with every width, height, x and y swapped, giving two staggered
        // landscape boxes.
        TemplatePart image6 = new TemplatePart(new Size2D(1900, 1180), new Point2D(900, 230), "", true);
        image6.addPoint(0.0F, 0.0F);
        image6.addPoint(1900.0F, 0.0F);
        image6.addPoint(1900.0F, 1180.0F);
        image6.addPoint(0.0F, 1180.0F);
        template3.addPart(image6);
        TemplatePart image7 = new TemplatePart(new Size2D(1900, 1180), new Point2D(260, 1640), "", true);
        image7.addPoint(0.0F, 0.0F);
        image7.addPoint(1900.0F, 0.0F);
        image7.addPoint(1900.0F, 1180.0F);
        image7.addPoint(0.0F, 1180.0F);
        template3.addPart(image7);
        templates.add(template3);
        Template template4 = new Template(AssetPaths.join("template/icon/", "template_icon_02_n05.png"), 2);
        // Templates n05 to n09 and n15 to n16 all start with this same full 2940 square at
        // (60,60), covering 60 to 3000 on both axes. Their second part is an inset shape that lies
        // over it.
        TemplatePart image8 = new TemplatePart(new Size2D(2940, 2940), new Point2D(60, 60), "", true);
        image8.addPoint(0.0F, 0.0F);
        image8.addPoint(2940.0F, 0.0F);
        image8.addPoint(2940.0F, 2940.0F);
        image8.addPoint(0.0F, 2940.0F);
        template4.addPart(image8);
        // The second part overlaps the full square: it spans 1670 to 2570 on both axes. It is the
        // only kind of part here built with the fifth argument, 30 in n05 to n09 and 60 in n15 to
        // n16.
        TemplatePart image9 = new TemplatePart(new Size2D(900, 900), new Point2D(1670, 1670), "", true, 30);
        image9.addPoint(0.0F, 0.0F);
        image9.addPoint(900.0F, 0.0F);
        image9.addPoint(900.0F, 900.0F);
        image9.addPoint(0.0F, 900.0F);
        template4.addPart(image9);
        templates.add(template4);
        Template template5 = new Template(AssetPaths.join("template/icon/", "template_icon_02_n06.png"), 2);
        TemplatePart image10 = new TemplatePart(new Size2D(2940, 2940), new Point2D(60, 60), "", true);
        image10.addPoint(0.0F, 0.0F);
        image10.addPoint(2940.0F, 0.0F);
        image10.addPoint(2940.0F, 2940.0F);
        image10.addPoint(0.0F, 2940.0F);
        template5.addPart(image10);
        // This is a diamond whose four vertices sit at the edge midpoints of its 2260 box (1130 =
        // 2260 / 2). Placed at (400,400), it is centred on the 60 to 3000 square, since 400 + 1130
        // = 1530.
        TemplatePart image11 = new TemplatePart(new Size2D(2260, 2260), new Point2D(400, 400), "", true, 30);
        image11.addPoint(0.0F, 1130.0F);
        image11.addPoint(1130.0F, 0.0F);
        image11.addPoint(2260.0F, 1130.0F);
        image11.addPoint(1130.0F, 2260.0F);
        template5.addPart(image11);
        templates.add(template5);
        Template template6 = new Template(AssetPaths.join("template/icon/", "template_icon_02_n07.png"), 2);
        TemplatePart image12 = new TemplatePart(new Size2D(2940, 2940), new Point2D(60, 60), "", true);
        image12.addPoint(0.0F, 0.0F);
        image12.addPoint(2940.0F, 0.0F);
        image12.addPoint(2940.0F, 2940.0F);
        image12.addPoint(0.0F, 2940.0F);
        template6.addPart(image12);
        // This part has only three points: a triangle with its base along the top edge and its
        // apex at x 1075, the horizontal centre of the 2150-wide box.
        TemplatePart image13 = new TemplatePart(new Size2D(2150, 1860), new Point2D(455, 800), "", true, 30);
        image13.addPoint(0.0F, 0.0F);
        image13.addPoint(2150.0F, 0.0F);
        image13.addPoint(1075.0F, 1860.0F);
        template6.addPart(image13);
        templates.add(template6);
        Template template7 = new Template(AssetPaths.join("template/icon/", "template_icon_02_n08.png"), 2);
        TemplatePart image14 = new TemplatePart(new Size2D(2940, 2940), new Point2D(60, 60), "", true);
        image14.addPoint(0.0F, 0.0F);
        image14.addPoint(2940.0F, 0.0F);
        image14.addPoint(2940.0F, 2940.0F);
        image14.addPoint(0.0F, 2940.0F);
        template7.addPart(image14);
        // This is an eight-vertex outline that is mirror-symmetric about x 1110, half of 2220. For
        // example, 510 pairs with 2220 − 510 = 1710, and the side vertices at y 445 and y 1200
        // appear on both edges.
        TemplatePart image15 = new TemplatePart(new Size2D(2220, 2190), new Point2D(420, 530), "", true, 30);
        image15.addPoint(0.0F, 445.0F);
        image15.addPoint(510.0F, 0.0F);
        image15.addPoint(1110.0F, 300.0F);
        image15.addPoint(1710.0F, 0.0F);
        image15.addPoint(2220.0F, 445.0F);
        image15.addPoint(2220.0F, 1200.0F);
        image15.addPoint(1110.0F, 2190.0F);
        image15.addPoint(0.0F, 1200.0F);
        template7.addPart(image15);
        templates.add(template7);
        Template template8 = new Template(AssetPaths.join("template/icon/", "template_icon_02_n09.png"), 2);
        TemplatePart image16 = new TemplatePart(new Size2D(2940, 2940), new Point2D(60, 60), "", true);
        image16.addPoint(0.0F, 0.0F);
        image16.addPoint(2940.0F, 0.0F);
        image16.addPoint(2940.0F, 2940.0F);
        image16.addPoint(0.0F, 2940.0F);
        template8.addPart(image16);
        // This is a hexagon symmetric about x 1020 (half of 2040). Its slanted edges run from the
        // centre top and bottom to the side vertices at y 600 and y 1760, which are each 600 from
        // their end of the 2360 height.
        TemplatePart image17 = new TemplatePart(new Size2D(2040, 2360), new Point2D(510, 350), "", true, 30);
        image17.addPoint(0.0F, 600.0F);
        image17.addPoint(1020.0F, 0.0F);
        image17.addPoint(2040.0F, 600.0F);
        image17.addPoint(2040.0F, 1760.0F);
        image17.addPoint(1020.0F, 2360.0F);
        image17.addPoint(0.0F, 1760.0F);
        template8.addPart(image17);
        templates.add(template8);
        Template template9 = new Template(AssetPaths.join("template/icon/", "template_icon_02_n10.png"), 2);
        // The top part has a zigzag bottom edge. Its ten points run clockwise from the top-left
        // and alternate between y 1650 and y 1230 in steps of about 422.857, which is 2960 / 7.
        TemplatePart image18 = new TemplatePart(new Size2D(2960, 1650), new Point2D(50, 50), "", true);
        image18.addPoint(0.0F, 0.0F);
        image18.addPoint(2960.0F, 0.0F);
        image18.addPoint(2960.0F, 1650.0F);
        image18.addPoint(2537.143F, 1230.0F);
        image18.addPoint(2114.286F, 1650.0F);
        image18.addPoint(1691.429F, 1230.0F);
        image18.addPoint(1268.572F, 1650.0F);
        image18.addPoint(845.715F, 1230.0F);
        image18.addPoint(422.858F, 1650.0F);
        image18.addPoint(0.0F, 1230.0F);
        template9.addPart(image18);
        // The bottom part's zigzag top edge copies the top part's zigzag, shifted 50 units down.
        // For example, the top part's vertex (2537.143,1230) at offset (50,50) lands at
        // (2587,1280), and this part's (2537.142,0) at offset (50,1330) lands at (2587,1330).
        TemplatePart image19 = new TemplatePart(new Size2D(2960, 1730), new Point2D(50, 1330), "", true);
        image19.addPoint(0.0F, 0.0F);
        image19.addPoint(422.857F, 420.0F);
        image19.addPoint(845.714F, 0.0F);
        image19.addPoint(1268.571F, 420.0F);
        image19.addPoint(1691.428F, 0.0F);
        image19.addPoint(2114.285F, 420.0F);
        image19.addPoint(2537.142F, 0.0F);
        image19.addPoint(2960.0F, 420.0F);
        image19.addPoint(2960.0F, 1730.0F);
        image19.addPoint(0.0F, 1730.0F);
        template9.addPart(image19);
        templates.add(template9);
        Template template10 = new Template(AssetPaths.join("template/icon/", "template_icon_02_n11.png"), 2);
        // The n11 to n14 layouts split the 2940 span into a one-third and a two-thirds strip with
        // a 60 gap. Here the narrow strip covers x 60 to 1020 and the wide one starts at 1080,
        // ending at 1080 + 1920 = 3000.
        TemplatePart image20 = new TemplatePart(new Size2D(960, 2940), new Point2D(60, 60), "", true);
        image20.addPoint(0.0F, 0.0F);
        image20.addPoint(960.0F, 0.0F);
        image20.addPoint(960.0F, 2940.0F);
        image20.addPoint(0.0F, 2940.0F);
        template10.addPart(image20);
        TemplatePart image21 = new TemplatePart(new Size2D(1920, 2940), new Point2D(1080, 60), "", true);
        image21.addPoint(0.0F, 0.0F);
        image21.addPoint(1920.0F, 0.0F);
        image21.addPoint(1920.0F, 2940.0F);
        image21.addPoint(0.0F, 2940.0F);
        template10.addPart(image21);
        templates.add(template10);
        Template template11 = new Template(AssetPaths.join("template/icon/", "template_icon_02_n12.png"), 2);
        // This is the n11 layout mirrored: the wide strip comes first, covering x 60 to 1980, and
        // the narrow one starts at 2040.
        TemplatePart image22 = new TemplatePart(new Size2D(1920, 2940), new Point2D(60, 60), "", true);
        image22.addPoint(0.0F, 0.0F);
        image22.addPoint(1920.0F, 0.0F);
        image22.addPoint(1920.0F, 2940.0F);
        image22.addPoint(0.0F, 2940.0F);
        template11.addPart(image22);
        TemplatePart image23 = new TemplatePart(new Size2D(960, 2940), new Point2D(2040, 60), "", true);
        image23.addPoint(0.0F, 0.0F);
        image23.addPoint(960.0F, 0.0F);
        image23.addPoint(960.0F, 2940.0F);
        image23.addPoint(0.0F, 2940.0F);
        template11.addPart(image23);
        templates.add(template11);
        Template template12 = new Template(AssetPaths.join("template/icon/", "template_icon_02_n13.png"), 2);
        // This is the n11 layout rotated to horizontal strips: the narrow strip covers y 60 to
        // 1020 and the wide one starts at y 1080.
        TemplatePart image24 = new TemplatePart(new Size2D(2940, 960), new Point2D(60, 60), "", true);
        image24.addPoint(0.0F, 0.0F);
        image24.addPoint(2940.0F, 0.0F);
        image24.addPoint(2940.0F, 960.0F);
        image24.addPoint(0.0F, 960.0F);
        template12.addPart(image24);
        TemplatePart image25 = new TemplatePart(new Size2D(2940, 1920), new Point2D(60, 1080), "", true);
        image25.addPoint(0.0F, 0.0F);
        image25.addPoint(2940.0F, 0.0F);
        image25.addPoint(2940.0F, 1920.0F);
        image25.addPoint(0.0F, 1920.0F);
        template12.addPart(image25);
        templates.add(template12);
        Template template13 = new Template(AssetPaths.join("template/icon/", "template_icon_02_n14.png"), 2);
        // This is the n13 layout mirrored: the wide strip covers y 60 to 1980 and the narrow one
        // starts at y 2040.
        TemplatePart image26 = new TemplatePart(new Size2D(2940, 1920), new Point2D(60, 60), "", true);
        image26.addPoint(0.0F, 0.0F);
        image26.addPoint(2940.0F, 0.0F);
        image26.addPoint(2940.0F, 1920.0F);
        image26.addPoint(0.0F, 1920.0F);
        template13.addPart(image26);
        TemplatePart image27 = new TemplatePart(new Size2D(2940, 960), new Point2D(60, 2040), "", true);
        image27.addPoint(0.0F, 0.0F);
        image27.addPoint(2940.0F, 0.0F);
        image27.addPoint(2940.0F, 960.0F);
        image27.addPoint(0.0F, 960.0F);
        template13.addPart(image27);
        templates.add(template13);
        Template template14 = new Template(AssetPaths.join("template/icon/", "template_icon_02_n15.png"), 2);
        TemplatePart image28 = new TemplatePart(new Size2D(2940, 2940), new Point2D(60, 60), "", true);
        image28.addPoint(0.0F, 0.0F);
        image28.addPoint(2940.0F, 0.0F);
        image28.addPoint(2940.0F, 2940.0F);
        image28.addPoint(0.0F, 2940.0F);
        template14.addPart(image28);
        // This is a staircase outline with steps of 765, a third of 2295. Its boundary climbs from
        // the left edge at y 1530, to y 765, to y 0 as x moves right in 765 steps, then closes
        // along the right and bottom edges.
        TemplatePart image29 = new TemplatePart(new Size2D(2295, 2295), new Point2D(765, 765), "", true, 60);
        image29.addPoint(0.0F, 1530.0F);
        image29.addPoint(765.0F, 1530.0F);
        image29.addPoint(765.0F, 765.0F);
        image29.addPoint(1530.0F, 765.0F);
        image29.addPoint(1530.0F, 0.0F);
        image29.addPoint(2295.0F, 0.0F);
        image29.addPoint(2295.0F, 2295.0F);
        image29.addPoint(0.0F, 2295.0F);
        template14.addPart(image29);
        templates.add(template14);
        Template template15 = new Template(AssetPaths.join("template/icon/", "template_icon_02_n16.png"), 2);
        TemplatePart image30 = new TemplatePart(new Size2D(2940, 2940), new Point2D(60, 60), "", true);
        image30.addPoint(0.0F, 0.0F);
        image30.addPoint(2940.0F, 0.0F);
        image30.addPoint(2940.0F, 2940.0F);
        image30.addPoint(0.0F, 2940.0F);
        template15.addPart(image30);
        // This is the staircase mirrored left to right and offset to x 0. Its top edge steps down
        // from y 0 to y 765 to y 1530 as x moves right in 765 steps.
        TemplatePart image31 = new TemplatePart(new Size2D(2295, 2295), new Point2D(0, 765), "", true, 60);
        image31.addPoint(0.0F, 0.0F);
        image31.addPoint(765.0F, 0.0F);
        image31.addPoint(765.0F, 765.0F);
        image31.addPoint(1530.0F, 765.0F);
        image31.addPoint(1530.0F, 1530.0F);
        image31.addPoint(2295.0F, 1530.0F);
        image31.addPoint(2295.0F, 2295.0F);
        image31.addPoint(0.0F, 2295.0F);
        template15.addPart(image31);
        templates.add(template15);
        Template template16 = new Template(AssetPaths.join("template/icon/", "template_icon_02_n17.png"), 2);
        // The left quadrilateral has its left edge running from y 660 to 2940 and its right edge
        // from y 0 to 2280, so both edges slope by the same 660.
        TemplatePart image32 = new TemplatePart(new Size2D(1440, 2940), new Point2D(60, 60), "", true);
        image32.addPoint(0.0F, 660.0F);
        image32.addPoint(1440.0F, 0.0F);
        image32.addPoint(1440.0F, 2280.0F);
        image32.addPoint(0.0F, 2940.0F);
        template16.addPart(image32);
        // This shape is the mirror of the left part across the 60-unit gap between x 1500 and
        // 1560. Its left edge runs from y 0 to 2280 and its right edge from 660 to 2940.
        TemplatePart image33 = new TemplatePart(new Size2D(1440, 2940), new Point2D(1560, 60), "", true);
        image33.addPoint(0.0F, 0.0F);
        image33.addPoint(1440.0F, 660.0F);
        image33.addPoint(1440.0F, 2940.0F);
        image33.addPoint(0.0F, 2280.0F);
        template16.addPart(image33);
        templates.add(template16);
        // The list always holds seventeen templates, and since each call builds new objects,
        // changes to the result are not seen by later calls.
        return templates;
    }
}
