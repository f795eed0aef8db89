/*
 * Builds a new list of eight hard-coded icon layouts on each call. Each layout pairs an image
 * resolved under template/icon/ with seven rectangular parts placed in one shared coordinate
 * space. Every part is made the same way: a TemplatePart is given a size and an offset, its four
 * corners are added, and it is then handed to its template. Each finished template is appended to
 * the list in order, n01 to n08. Most parts use 980 as the base cell and start at 60, so 60, 1040
 * and 2020 mark the three cell columns and rows, and neighbouring parts share edges.
 */
package app.template;

import app.icon.model.Point2D;
import app.icon.model.Size2D;
import app.icon.model.Template;
import app.icon.model.TemplatePart;
import app.util.AssetPaths;

import java.util.ArrayList;

/**
 * Holds no state besides the shared instance, so buildTemplates depends only on its constants and
 * on AssetPaths.resolvePath.
 */
public final class IconTemplates {
  /**
   * Shared instance for callers; since nothing is stored between calls, every call on it yields
   * equal layouts.
   */
  public static final IconTemplates INSTANCE = new IconTemplates();

  // Builds the icon templates; each one is split into seven rectangular parts given by size, offset and corners.
  public final ArrayList<Template> buildTemplates() {
    ArrayList<Template> templates = new ArrayList<>();
    // The second argument, 7, matches the seven addPart calls made for every template in this
    // method.
    Template template = new Template(AssetPaths.resolvePath("template/icon/", "template_icon_07_n01.png"), 7);
    // Each part takes its size, then its offset from the template origin; this first cell spans 60
    // to 1040 on both axes.
    TemplatePart part = new TemplatePart(new Size2D(980, 980), new Point2D(60, 60), "", true);
    // Corners are given in the part's own frame, from 0 up to its size rather than shifted by its
    // offset. They go along the width first and come back along the height, so the four points
    // trace the rectangle's outline in one direction.
    part.addPoint(0, 0);
    part.addPoint(980, 0);
    part.addPoint(980, 980);
    part.addPoint(0, 980);
    // The part is added only after its four corners are set; the same variable is then reassigned
    // to the next part.
    template.addPart(part);
    // Offsets step by 980, the cell size: 60 + 980 = 1040 and 1040 + 980 = 2020, so neighbouring
    // cells meet edge to edge.
    part = new TemplatePart(new Size2D(980, 980), new Point2D(1040, 60), "", true);
    part.addPoint(0, 0);
    part.addPoint(980, 0);
    part.addPoint(980, 980);
    part.addPoint(0, 980);
    template.addPart(part);
    part = new TemplatePart(new Size2D(980, 980), new Point2D(2020, 60), "", true);
    part.addPoint(0, 0);
    part.addPoint(980, 0);
    part.addPoint(980, 980);
    part.addPoint(0, 980);
    template.addPart(part);
    // 0x0410 is 1040, the start of the second row.
    part = new TemplatePart(new Size2D(980, 980), new Point2D(60, 0x0410), "", true);
    part.addPoint(0, 0);
    part.addPoint(980, 0);
    part.addPoint(980, 980);
    part.addPoint(0, 980);
    template.addPart(part);
    part = new TemplatePart(new Size2D(980, 980), new Point2D(1040, 0x0410), "", true);
    part.addPoint(0, 0);
    part.addPoint(980, 0);
    part.addPoint(980, 980);
    part.addPoint(0, 980);
    template.addPart(part);
    part = new TemplatePart(new Size2D(980, 980), new Point2D(2020, 0x0410), "", true);
    part.addPoint(0, 0);
    part.addPoint(980, 0);
    part.addPoint(980, 980);
    part.addPoint(0, 980);
    template.addPart(part);
    // 0x0b70 is 2928 and 0x07e4 is 2020, so this strip lies under the six squares and runs from x
    // 60 to 60 + 2928 = 2988.
    part = new TemplatePart(new Size2D(0x0b70, 980), new Point2D(60, 0x07e4), "", true);
    part.addPoint(0, 0);
    part.addPoint(0x0b70, 0);
    part.addPoint(0x0b70, 980);
    part.addPoint(0, 980);
    template.addPart(part);
    // Appended only once all seven parts are in, so the list holds finished templates.
    templates.add(template);
    // Uses the same squares as n01, but moves them to the top and bottom rows and puts the wide
    // strip in the middle row.
    template = new Template(AssetPaths.resolvePath("template/icon/", "template_icon_07_n02.png"), 7);
    part = new TemplatePart(new Size2D(980, 980), new Point2D(60, 60), "", true);
    part.addPoint(0, 0);
    part.addPoint(980, 0);
    part.addPoint(980, 980);
    part.addPoint(0, 980);
    template.addPart(part);
    part = new TemplatePart(new Size2D(980, 980), new Point2D(1040, 60), "", true);
    part.addPoint(0, 0);
    part.addPoint(980, 0);
    part.addPoint(980, 980);
    part.addPoint(0, 980);
    template.addPart(part);
    part = new TemplatePart(new Size2D(980, 980), new Point2D(2020, 60), "", true);
    part.addPoint(0, 0);
    part.addPoint(980, 0);
    part.addPoint(980, 980);
    part.addPoint(0, 980);
    template.addPart(part);
    part = new TemplatePart(new Size2D(980, 980), new Point2D(60, 0x07e4), "", true);
    part.addPoint(0, 0);
    part.addPoint(980, 0);
    part.addPoint(980, 980);
    part.addPoint(0, 980);
    template.addPart(part);
    part = new TemplatePart(new Size2D(980, 980), new Point2D(1040, 0x07e4), "", true);
    part.addPoint(0, 0);
    part.addPoint(980, 0);
    part.addPoint(980, 980);
    part.addPoint(0, 980);
    template.addPart(part);
    part = new TemplatePart(new Size2D(980, 980), new Point2D(2020, 0x07e4), "", true);
    part.addPoint(0, 0);
    part.addPoint(980, 0);
    part.addPoint(980, 980);
    part.addPoint(0, 980);
    template.addPart(part);
    // The middle strip starts at y 1040, where the top row ends, and its 980 height reaches 2020,
    // where the bottom row starts.
    part = new TemplatePart(new Size2D(0x0b70, 980), new Point2D(60, 0x0410), "", true);
    part.addPoint(0, 0);
    part.addPoint(0x0b70, 0);
    part.addPoint(0x0b70, 980);
    part.addPoint(0, 980);
    template.addPart(part);
    templates.add(template);
    // Lays three squares down the right column at x 2020 and two more along the bottom. Two wide
    // strips fill the rest of the top two rows.
    template = new Template(AssetPaths.resolvePath("template/icon/", "template_icon_07_n03.png"), 7);
    part = new TemplatePart(new Size2D(980, 980), new Point2D(2020, 60), "", true);
    part.addPoint(0, 0);
    part.addPoint(980, 0);
    part.addPoint(980, 980);
    part.addPoint(0, 980);
    template.addPart(part);
    part = new TemplatePart(new Size2D(980, 980), new Point2D(2020, 0x0410), "", true);
    part.addPoint(0, 0);
    part.addPoint(980, 0);
    part.addPoint(980, 980);
    part.addPoint(0, 980);
    template.addPart(part);
    part = new TemplatePart(new Size2D(980, 980), new Point2D(2020, 0x07e4), "", true);
    part.addPoint(0, 0);
    part.addPoint(980, 0);
    part.addPoint(980, 980);
    part.addPoint(0, 980);
    template.addPart(part);
    part = new TemplatePart(new Size2D(980, 980), new Point2D(60, 0x07e4), "", true);
    part.addPoint(0, 0);
    part.addPoint(980, 0);
    part.addPoint(980, 980);
    part.addPoint(0, 980);
    template.addPart(part);
    part = new TemplatePart(new Size2D(980, 980), new Point2D(1040, 0x07e4), "", true);
    part.addPoint(0, 0);
    part.addPoint(980, 0);
    part.addPoint(980, 980);
    part.addPoint(0, 980);
    template.addPart(part);
    // 0x07a8 is 1960, two cells wide, so 60 + 1960 = 2020 meets the right column exactly.
    part = new TemplatePart(new Size2D(0x07a8, 980), new Point2D(60, 60), "", true);
    part.addPoint(0, 0);
    part.addPoint(0x07a8, 0);
    part.addPoint(0x07a8, 980);
    part.addPoint(0, 980);
    template.addPart(part);
    part = new TemplatePart(new Size2D(0x07a8, 980), new Point2D(60, 0x0410), "", true);
    part.addPoint(0, 0);
    part.addPoint(0x07a8, 0);
    part.addPoint(0x07a8, 980);
    part.addPoint(0, 980);
    template.addPart(part);
    templates.add(template);
    // Keeps a bottom row of three squares and splits the two rows above it unevenly.
    template = new Template(AssetPaths.resolvePath("template/icon/", "template_icon_07_n04.png"), 7);
    part = new TemplatePart(new Size2D(980, 980), new Point2D(60, 0x07e4), "", true);
    part.addPoint(0, 0);
    part.addPoint(980, 0);
    part.addPoint(980, 980);
    part.addPoint(0, 980);
    template.addPart(part);
    part = new TemplatePart(new Size2D(980, 980), new Point2D(1040, 0x07e4), "", true);
    part.addPoint(0, 0);
    part.addPoint(980, 0);
    part.addPoint(980, 980);
    part.addPoint(0, 980);
    template.addPart(part);
    part = new TemplatePart(new Size2D(980, 980), new Point2D(2020, 0x07e4), "", true);
    part.addPoint(0, 0);
    part.addPoint(980, 0);
    part.addPoint(980, 980);
    part.addPoint(0, 980);
    template.addPart(part);
    // 0x05be is 1470 and 0x05fa is 1530, so the middle row splits into two equal halves: 60 to
    // 1530 and 1530 to 3000.
    part = new TemplatePart(new Size2D(0x05be, 980), new Point2D(60, 0x0410), "", true);
    part.addPoint(0, 0);
    part.addPoint(0x05be, 0);
    part.addPoint(0x05be, 980);
    part.addPoint(0, 980);
    template.addPart(part);
    part = new TemplatePart(new Size2D(0x05be, 980), new Point2D(0x05fa, 0x0410), "", true);
    part.addPoint(0, 0);
    part.addPoint(0x05be, 0);
    part.addPoint(0x05be, 980);
    part.addPoint(0, 980);
    template.addPart(part);
    // The top row splits at a different point. 0x04b0 is 1200, ending at 1260, where the next
    // part, 0x06cc (1740) wide at 0x04ec (1260), begins and runs to 3000.
    part = new TemplatePart(new Size2D(0x04b0, 980), new Point2D(60, 60), "", true);
    part.addPoint(0, 0);
    part.addPoint(0x04b0, 0);
    part.addPoint(0x04b0, 980);
    part.addPoint(0, 980);
    template.addPart(part);
    part = new TemplatePart(new Size2D(0x06cc, 980), new Point2D(0x04ec, 60), "", true);
    part.addPoint(0, 0);
    part.addPoint(0x06cc, 0);
    part.addPoint(0x06cc, 980);
    part.addPoint(0, 980);
    template.addPart(part);
    templates.add(template);
    template = new Template(AssetPaths.resolvePath("template/icon/", "template_icon_07_n05.png"), 7);
    // Four shorter parts, each 735 high, are stacked down the right column at y 60, 795, 1530 and
    // 2265, so 2265 + 735 = 3000 closes the column.
    part = new TemplatePart(new Size2D(980, 735), new Point2D(2020, 60), "", true);
    part.addPoint(0, 0);
    part.addPoint(980, 0);
    part.addPoint(980, 735);
    part.addPoint(0, 735);
    template.addPart(part);
    part = new TemplatePart(new Size2D(980, 735), new Point2D(2020, 795), "", true);
    part.addPoint(0, 0);
    part.addPoint(980, 0);
    part.addPoint(980, 735);
    part.addPoint(0, 735);
    template.addPart(part);
    part = new TemplatePart(new Size2D(980, 735), new Point2D(2020, 0x05fa), "", true);
    part.addPoint(0, 0);
    part.addPoint(980, 0);
    part.addPoint(980, 735);
    part.addPoint(0, 735);
    template.addPart(part);
    part = new TemplatePart(new Size2D(980, 735), new Point2D(2020, 0x08d9), "", true);
    part.addPoint(0, 0);
    part.addPoint(980, 0);
    part.addPoint(980, 735);
    part.addPoint(0, 735);
    template.addPart(part);
    // Three rows of width 1960 fill the left side, one per cell row, each meeting the right column
    // at x 2020.
    part = new TemplatePart(new Size2D(0x07a8, 980), new Point2D(60, 60), "", true);
    part.addPoint(0, 0);
    part.addPoint(0x07a8, 0);
    part.addPoint(0x07a8, 980);
    part.addPoint(0, 980);
    template.addPart(part);
    part = new TemplatePart(new Size2D(0x07a8, 980), new Point2D(60, 0x0410), "", true);
    part.addPoint(0, 0);
    part.addPoint(0x07a8, 0);
    part.addPoint(0x07a8, 980);
    part.addPoint(0, 980);
    template.addPart(part);
    part = new TemplatePart(new Size2D(0x07a8, 980), new Point2D(60, 0x07e4), "", true);
    part.addPoint(0, 0);
    part.addPoint(0x07a8, 0);
    part.addPoint(0x07a8, 980);
    part.addPoint(0, 980);
    template.addPart(part);
    templates.add(template);
    // Keeps a left column of three squares. The right side is filled by a two by two block whose
    // column widths swap between its rows.
    template = new Template(AssetPaths.resolvePath("template/icon/", "template_icon_07_n06.png"), 7);
    part = new TemplatePart(new Size2D(980, 980), new Point2D(60, 60), "", true);
    part.addPoint(0, 0);
    part.addPoint(980, 0);
    part.addPoint(980, 980);
    part.addPoint(0, 980);
    template.addPart(part);
    part = new TemplatePart(new Size2D(980, 980), new Point2D(60, 0x0410), "", true);
    part.addPoint(0, 0);
    part.addPoint(980, 0);
    part.addPoint(980, 980);
    part.addPoint(0, 980);
    template.addPart(part);
    part = new TemplatePart(new Size2D(980, 980), new Point2D(60, 0x07e4), "", true);
    part.addPoint(0, 0);
    part.addPoint(980, 0);
    part.addPoint(980, 980);
    part.addPoint(0, 980);
    template.addPart(part);
    // 0x04dd is 1245 and 0x06a4 is 1700, so this part covers x 1040 to 2285 and y 60 to 1760.
    part = new TemplatePart(new Size2D(0x04dd, 0x06a4), new Point2D(0x0410, 60), "", true);
    part.addPoint(0, 0);
    part.addPoint(0x04dd, 0);
    part.addPoint(0x04dd, 0x06a4);
    part.addPoint(0, 0x06a4);
    template.addPart(part);
    // 0x02df is 735; this part starts at 0x08ed (2285), where the previous part ends.
    part = new TemplatePart(new Size2D(0x02df, 0x06a4), new Point2D(0x08ed, 60), "", true);
    part.addPoint(0, 0);
    part.addPoint(0x02df, 0);
    part.addPoint(0x02df, 0x06a4);
    part.addPoint(0, 0x06a4);
    template.addPart(part);
    // The lower row starts at 0x06e0 (1760) and is 0x04d8 (1240) high, reaching 3000. Here the
    // narrow 735 part comes first.
    part = new TemplatePart(new Size2D(0x02df, 0x04d8), new Point2D(0x0410, 0x06e0), "", true);
    part.addPoint(0, 0);
    part.addPoint(0x02df, 0);
    part.addPoint(0x02df, 0x04d8);
    part.addPoint(0, 0x04d8);
    template.addPart(part);
    // 0x06ef is 1775, which is 1040 + 735, so the wide part follows the narrow one.
    part = new TemplatePart(new Size2D(0x04dd, 0x04d8), new Point2D(0x06ef, 0x06e0), "", true);
    part.addPoint(0, 0);
    part.addPoint(0x04dd, 0);
    part.addPoint(0x04dd, 0x04d8);
    part.addPoint(0, 0x04d8);
    template.addPart(part);
    templates.add(template);
    // Uses columns 735 wide instead of square cells: one full-height column on the left and a
    // three by two grid to its right.
    template = new Template(AssetPaths.resolvePath("template/icon/", "template_icon_07_n07.png"), 7);
    // The full-height column is 0x0b70 (2928) high, starting at y 60.
    part = new TemplatePart(new Size2D(735, 0x0b70), new Point2D(60, 60), "", true);
    part.addPoint(0, 0);
    part.addPoint(735, 0);
    part.addPoint(735, 0x0b70);
    part.addPoint(0, 0x0b70);
    template.addPart(part);
    // 0x031b is 795, which is 60 + 735. The grid columns start at 795, 1530 and 2265, and each
    // grid row is 1470 high.
    part = new TemplatePart(new Size2D(735, 0x05be), new Point2D(0x031b, 60), "", true);
    part.addPoint(0, 0);
    part.addPoint(735, 0);
    part.addPoint(735, 0x05be);
    part.addPoint(0, 0x05be);
    template.addPart(part);
    part = new TemplatePart(new Size2D(735, 0x05be), new Point2D(0x05fa, 60), "", true);
    part.addPoint(0, 0);
    part.addPoint(735, 0);
    part.addPoint(735, 0x05be);
    part.addPoint(0, 0x05be);
    template.addPart(part);
    part = new TemplatePart(new Size2D(735, 0x05be), new Point2D(0x08d9, 60), "", true);
    part.addPoint(0, 0);
    part.addPoint(735, 0);
    part.addPoint(735, 0x05be);
    part.addPoint(0, 0x05be);
    template.addPart(part);
    // The second grid row starts at 0x05fa (1530), which is 60 + 1470.
    part = new TemplatePart(new Size2D(735, 0x05be), new Point2D(0x031b, 0x05fa), "", true);
    part.addPoint(0, 0);
    part.addPoint(735, 0);
    part.addPoint(735, 0x05be);
    part.addPoint(0, 0x05be);
    template.addPart(part);
    part = new TemplatePart(new Size2D(735, 0x05be), new Point2D(0x05fa, 0x05fa), "", true);
    part.addPoint(0, 0);
    part.addPoint(735, 0);
    part.addPoint(735, 0x05be);
    part.addPoint(0, 0x05be);
    template.addPart(part);
    part = new TemplatePart(new Size2D(735, 0x05be), new Point2D(0x08d9, 0x05fa), "", true);
    part.addPoint(0, 0);
    part.addPoint(735, 0);
    part.addPoint(735, 0x05be);
    part.addPoint(0, 0x05be);
    template.addPart(part);
    templates.add(template);
    // Places five squares in a chain: down the top two cells of the left column, across the middle
    // row, and into the bottom-right cell. Two strips 1960 wide fill the top right and the bottom
    // left.
    template = new Template(AssetPaths.resolvePath("template/icon/", "template_icon_07_n08.png"), 7);
    part = new TemplatePart(new Size2D(980, 980), new Point2D(60, 60), "", true);
    part.addPoint(0, 0);
    part.addPoint(980, 0);
    part.addPoint(980, 980);
    part.addPoint(0, 980);
    template.addPart(part);
    part = new TemplatePart(new Size2D(980, 980), new Point2D(60, 0x0410), "", true);
    part.addPoint(0, 0);
    part.addPoint(980, 0);
    part.addPoint(980, 980);
    part.addPoint(0, 980);
    template.addPart(part);
    // With this square, the middle row's cells at x 60, 1040 and 2020 are all covered.
    part = new TemplatePart(new Size2D(980, 980), new Point2D(0x0410, 0x0410), "", true);
    part.addPoint(0, 0);
    part.addPoint(980, 0);
    part.addPoint(980, 980);
    part.addPoint(0, 980);
    template.addPart(part);
    part = new TemplatePart(new Size2D(980, 980), new Point2D(0x07e4, 0x0410), "", true);
    part.addPoint(0, 0);
    part.addPoint(980, 0);
    part.addPoint(980, 980);
    part.addPoint(0, 980);
    template.addPart(part);
    part = new TemplatePart(new Size2D(980, 980), new Point2D(0x07e4, 0x07e4), "", true);
    part.addPoint(0, 0);
    part.addPoint(980, 0);
    part.addPoint(980, 980);
    part.addPoint(0, 980);
    template.addPart(part);
    // The top strip starts at x 1040 and ends at 1040 + 1960 = 3000.
    part = new TemplatePart(new Size2D(0x07a8, 980), new Point2D(0x0410, 60), "", true);
    part.addPoint(0, 0);
    part.addPoint(0x07a8, 0);
    part.addPoint(0x07a8, 980);
    part.addPoint(0, 980);
    template.addPart(part);
    // The bottom strip spans x 60 to 2020, meeting the square at (2020, 2020).
    part = new TemplatePart(new Size2D(0x07a8, 980), new Point2D(60, 0x07e4), "", true);
    part.addPoint(0, 0);
    part.addPoint(0x07a8, 0);
    part.addPoint(0x07a8, 980);
    part.addPoint(0, 980);
    template.addPart(part);
    templates.add(template);
    // Returns all eight templates in the order they were appended.
    return templates;
  }
}
