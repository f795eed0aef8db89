/*
 * Builds a fixed catalog of 29 icon layouts and returns them in a new list. Each layout is a
 * Template holding five TemplateParts. Every layout is written out in full: a Template is made
 * from an image path and the number 5, then five parts are created one at a time, given their
 * outline points with addPoint, and attached with addPart before the template is appended to the
 * list. The method reads and writes no fields, so each call builds separate objects with the same
 * values. List order follows the nNN suffix of the image names, from n01 to n29. The first 24
 * layouts use axis-aligned rectangles anchored at a 60 offset, and the last five mix in triangles,
 * diamonds and eight-point outlines.
 */
package app.template;

import app.icon.model.Point2D;
import app.icon.model.Size2D;
import app.icon.model.Template;
import app.icon.model.TemplatePart;
import app.util.AssetPaths;
import java.util.ArrayList;

/**
 * Has no fields besides the shared INSTANCE, so its single method behaves the same whichever
 * instance calls it.
 */
public final class TemplateCatalog2 {

    /**
     * Shared instance, created when the class is initialized. No constructor is declared, so Java
     * supplies a public no-argument one and other instances can still be made; all of them produce
     * the same layouts.
     */
    public static final TemplateCatalog2 INSTANCE =
            new TemplateCatalog2();

    // Five-slot icon templates; each part's points are relative to its own position.
    public ArrayList<Template> getTemplates() {

        // A new list is built on each call and returned directly, so changes a caller makes to it
        // do not reach the list a later call builds. Templates are appended in the order written
        // below, so index 0 holds the n01 layout and index 28 the n29 layout.
        ArrayList<Template> templates =
                new ArrayList<>();

        // The first argument is the image path that AssetPaths.join builds from the shared folder
        // prefix and a per-layout file name. The second argument, 5, matches the five addPart
        // calls that follow, here and for every later template. Layout n01 is one tall column on
        // the left with a two-by-two grid of equal cells to its right.
        Template template =
                new Template(
                        AssetPaths.join("template/icon/", "template_icon_05_n01.png"),
                        5);

        // Spans x 60 to 1040 (60 + 980) and y 60 to 3000 (60 + 2940), the full height of the
        // layout.
        TemplatePart slot01 =
                new TemplatePart(
                        new Size2D(980, 2940),
                        new Point2D(60, 60),
                        "",
                        true
                );

        // Corners go in the order (0,0), (w,0), (w,h), (0,h), tracing the outline once around.
        // Every rectangular part in this method uses this same order.
        slot01.addPoint(0, 0);
        slot01.addPoint(980, 0);
        slot01.addPoint(980, 2940);
        slot01.addPoint(0, 2940);

        // All four points are added before the part is attached, so the part is complete when the
        // template receives it.
        template.addPart(slot01);

        // Starts where the first column ends, at x 1040, and covers the upper half of the middle
        // column, y 60 to 1530 (60 + 1470).
        TemplatePart slot02 =
                new TemplatePart(
                        new Size2D(980, 1470),
                        new Point2D(1040, 60),
                        "",
                        true
                );

        slot02.addPoint(0, 0);
        slot02.addPoint(980, 0);
        slot02.addPoint(980, 1470);
        slot02.addPoint(0, 1470);

        template.addPart(slot02);

        // Upper right cell, from x 2020 (1040 + 980) to 3000.
        TemplatePart slot03 =
                new TemplatePart(
                        new Size2D(980, 1470),
                        new Point2D(2020, 60),
                        "",
                        true
                );

        slot03.addPoint(0, 0);
        slot03.addPoint(980, 0);
        slot03.addPoint(980, 1470);
        slot03.addPoint(0, 1470);

        template.addPart(slot03);

        // The lower cell of the middle column begins at y 1530, exactly where the upper cell ends,
        // so the two meet with no gap.
        TemplatePart slot04 =
                new TemplatePart(
                        new Size2D(980, 1470),
                        new Point2D(1040, 1530),
                        "",
                        true
                );

        slot04.addPoint(0, 0);
        slot04.addPoint(980, 0);
        slot04.addPoint(980, 1470);
        slot04.addPoint(0, 1470);

        template.addPart(slot04);

        // Bottom-right cell, x 2020 to 3000 and y 1530 to 3000, closes the grid.
        TemplatePart slot05 =
                new TemplatePart(
                        new Size2D(980, 1470),
                        new Point2D(2020, 1530),
                        "",
                        true
                );

        slot05.addPoint(0, 0);
        slot05.addPoint(980, 0);
        slot05.addPoint(980, 1470);
        slot05.addPoint(0, 1470);

        template.addPart(slot05);

        // Appended only after all five parts are attached. The variable template is then
        // reassigned to a fresh Template, so this one is not touched again here.
        templates.add(template);


        // Layout n02 mirrors n01 left to right: the tall column moves to x 2020 and the two-by-two
        // grid fills x 60 to 2020.
        template =
                new Template(
                        AssetPaths.join("template/icon/", "template_icon_05_n02.png"),
                        5);

        // Reassigning slot01 creates a new part. The addPoint calls below go to this new object,
        // not to the part already attached to the n01 template.
        slot01 =
                new TemplatePart(
                        new Size2D(980, 2940),
                        new Point2D(2020, 60),
                        "",
                        true
                );

        slot01.addPoint(0, 0);
        slot01.addPoint(980, 0);
        slot01.addPoint(980, 2940);
        slot01.addPoint(0, 2940);

        template.addPart(slot01);

        // Grid cells are added in reading order: top-left, top-right, then bottom-left and
        // bottom-right.
        slot02 =
                new TemplatePart(
                        new Size2D(980, 1470),
                        new Point2D(60, 60),
                        "",
                        true
                );

        slot02.addPoint(0, 0);
        slot02.addPoint(980, 0);
        slot02.addPoint(980, 1470);
        slot02.addPoint(0, 1470);

        template.addPart(slot02);

        slot03 =
                new TemplatePart(
                        new Size2D(980, 1470),
                        new Point2D(1040, 60),
                        "",
                        true
                );

        slot03.addPoint(0, 0);
        slot03.addPoint(980, 0);
        slot03.addPoint(980, 1470);
        slot03.addPoint(0, 1470);

        template.addPart(slot03);

        // Second row of the grid, starting at y 1530 (60 + 1470).
        slot04 =
                new TemplatePart(
                        new Size2D(980, 1470),
                        new Point2D(60, 1530),
                        "",
                        true
                );

        slot04.addPoint(0, 0);
        slot04.addPoint(980, 0);
        slot04.addPoint(980, 1470);
        slot04.addPoint(0, 1470);

        template.addPart(slot04);

        slot05 =
                new TemplatePart(
                        new Size2D(980, 1470),
                        new Point2D(1040, 1530),
                        "",
                        true
                );

        slot05.addPoint(0, 0);
        slot05.addPoint(980, 0);
        slot05.addPoint(980, 1470);
        slot05.addPoint(0, 1470);

        template.addPart(slot05);

        templates.add(template);


        // Layout n03 turns the idea on its side: a full-width band across the bottom, with a
        // two-by-two grid of 1470 by 980 cells above it.
        template =
                new Template(
                        AssetPaths.join("template/icon/", "template_icon_05_n03.png"),
                        5);

        // Bottom band, x 60 to 3000 (60 + 2940) and y 2020 to 3000.
        slot01 =
                new TemplatePart(
                        new Size2D(2940, 980),
                        new Point2D(60, 2020),
                        "",
                        true
                );

        slot01.addPoint(0, 0);
        slot01.addPoint(2940, 0);
        slot01.addPoint(2940, 980);
        slot01.addPoint(0, 980);

        template.addPart(slot01);

        slot02 =
                new TemplatePart(
                        new Size2D(1470, 980),
                        new Point2D(60, 60),
                        "",
                        true
                );

        slot02.addPoint(0, 0);
        slot02.addPoint(1470, 0);
        slot02.addPoint(1470, 980);
        slot02.addPoint(0, 980);

        template.addPart(slot02);

        // The second cell of the top row begins at x 1530 (60 + 1470).
        slot03 =
                new TemplatePart(
                        new Size2D(1470, 980),
                        new Point2D(1530, 60),
                        "",
                        true
                );

        slot03.addPoint(0, 0);
        slot03.addPoint(1470, 0);
        slot03.addPoint(1470, 980);
        slot03.addPoint(0, 980);

        template.addPart(slot03);

        // Row two of the grid runs from y 1040 (60 + 980) to 2020, where the bottom band begins.
        slot04 =
                new TemplatePart(
                        new Size2D(1470, 980),
                        new Point2D(60, 1040),
                        "",
                        true
                );

        slot04.addPoint(0, 0);
        slot04.addPoint(1470, 0);
        slot04.addPoint(1470, 980);
        slot04.addPoint(0, 980);

        template.addPart(slot04);

        slot05 =
                new TemplatePart(
                        new Size2D(1470, 980),
                        new Point2D(1530, 1040),
                        "",
                        true
                );

        slot05.addPoint(0, 0);
        slot05.addPoint(1470, 0);
        slot05.addPoint(1470, 980);
        slot05.addPoint(0, 980);

        template.addPart(slot05);

        templates.add(template);


        // Layout n04 is n03 flipped top to bottom: the full-width band sits at y 60 to 1040 and
        // the grid occupies y 1040 to 3000.
        template =
                new Template(
                        AssetPaths.join("template/icon/", "template_icon_05_n04.png"),
                        5);

        slot01 =
                new TemplatePart(
                        new Size2D(2940, 980),
                        new Point2D(60, 60),
                        "",
                        true
                );

        slot01.addPoint(0, 0);
        slot01.addPoint(2940, 0);
        slot01.addPoint(2940, 980);
        slot01.addPoint(0, 980);

        template.addPart(slot01);

        slot02 =
                new TemplatePart(
                        new Size2D(1470, 980),
                        new Point2D(60, 1040),
                        "",
                        true
                );

        slot02.addPoint(0, 0);
        slot02.addPoint(1470, 0);
        slot02.addPoint(1470, 980);
        slot02.addPoint(0, 980);

        template.addPart(slot02);

        slot03 =
                new TemplatePart(
                        new Size2D(1470, 980),
                        new Point2D(1530, 1040),
                        "",
                        true
                );

        slot03.addPoint(0, 0);
        slot03.addPoint(1470, 0);
        slot03.addPoint(1470, 980);
        slot03.addPoint(0, 980);

        template.addPart(slot03);

        // Lower grid row at y 2020 (1040 + 980), ending at 3000.
        slot04 =
                new TemplatePart(
                        new Size2D(1470, 980),
                        new Point2D(60, 2020),
                        "",
                        true
                );

        slot04.addPoint(0, 0);
        slot04.addPoint(1470, 0);
        slot04.addPoint(1470, 980);
        slot04.addPoint(0, 980);

        template.addPart(slot04);

        slot05 =
                new TemplatePart(
                        new Size2D(1470, 980),
                        new Point2D(1530, 2020),
                        "",
                        true
                );

        slot05.addPoint(0, 0);
        slot05.addPoint(1470, 0);
        slot05.addPoint(1470, 980);
        slot05.addPoint(0, 980);

        template.addPart(slot05);

        templates.add(template);


        // Layout n05 pairs one 1960-square part with four smaller ones. Here the large square sits
        // in the lower left, and the others fill an L shape along its top and right edges.
        template =
                new Template(
                        AssetPaths.join("template/icon/", "template_icon_05_n05.png"),
                        5);

        // Covers x 60 to 2020 and y 1040 to 3000, twice the 980 unit in each direction.
        slot01 =
                new TemplatePart(
                        new Size2D(1960, 1960),
                        new Point2D(60, 1040),
                        "",
                        true
                );

        slot01.addPoint(0, 0);
        slot01.addPoint(1960, 0);
        slot01.addPoint(1960, 1960);
        slot01.addPoint(0, 1960);

        template.addPart(slot01);

        // Top-left unit cell, x 60 to 1040 and y 60 to 1040, directly above the large square.
        slot02 =
                new TemplatePart(
                        new Size2D(980, 980),
                        new Point2D(60, 60),
                        "",
                        true
                );

        slot02.addPoint(0, 0);
        slot02.addPoint(980, 0);
        slot02.addPoint(980, 980);
        slot02.addPoint(0, 980);

        template.addPart(slot02);

        // Right of the large square, at x 2020 to 3000 and y 1040. It is stacked above slot04,
        // which starts at y 2020.
        slot03 =
                new TemplatePart(
                        new Size2D(980, 980),
                        new Point2D(2020, 1040),
                        "",
                        true
                );

        slot03.addPoint(0, 0);
        slot03.addPoint(980, 0);
        slot03.addPoint(980, 980);
        slot03.addPoint(0, 980);

        template.addPart(slot03);

        slot04 =
                new TemplatePart(
                        new Size2D(980, 980),
                        new Point2D(2020, 2020),
                        "",
                        true
                );

        slot04.addPoint(0, 0);
        slot04.addPoint(980, 0);
        slot04.addPoint(980, 980);
        slot04.addPoint(0, 980);

        template.addPart(slot04);

        // Double-width strip across the top, from x 1040 to 3000 (1040 + 1960), beside slot02. It
        // completes the top row.
        slot05 =
                new TemplatePart(
                        new Size2D(1960, 980),
                        new Point2D(1040, 60),
                        "",
                        true
                );

        slot05.addPoint(0, 0);
        slot05.addPoint(1960, 0);
        slot05.addPoint(1960, 980);
        slot05.addPoint(0, 980);

        template.addPart(slot05);

        templates.add(template);


        // Layout n06 puts the large square in the top left. Unit cells sit at the top right and
        // along the bottom, and a double-height strip fills the right side below the top-right
        // cell.
        template =
                new Template(
                        AssetPaths.join("template/icon/", "template_icon_05_n06.png"),
                        5);

        slot01 =
                new TemplatePart(
                        new Size2D(1960, 1960),
                        new Point2D(60, 60),
                        "",
                        true
                );

        slot01.addPoint(0, 0);
        slot01.addPoint(1960, 0);
        slot01.addPoint(1960, 1960);
        slot01.addPoint(0, 1960);

        template.addPart(slot01);

        slot02 =
                new TemplatePart(
                        new Size2D(980, 980),
                        new Point2D(2020, 60),
                        "",
                        true
                );

        slot02.addPoint(0, 0);
        slot02.addPoint(980, 0);
        slot02.addPoint(980, 980);
        slot02.addPoint(0, 980);

        template.addPart(slot02);

        slot03 =
                new TemplatePart(
                        new Size2D(980, 980),
                        new Point2D(60, 2020),
                        "",
                        true
                );

        slot03.addPoint(0, 0);
        slot03.addPoint(980, 0);
        slot03.addPoint(980, 980);
        slot03.addPoint(0, 980);

        template.addPart(slot03);

        slot04 =
                new TemplatePart(
                        new Size2D(980, 980),
                        new Point2D(1040, 2020),
                        "",
                        true
                );

        slot04.addPoint(0, 0);
        slot04.addPoint(980, 0);
        slot04.addPoint(980, 980);
        slot04.addPoint(0, 980);

        template.addPart(slot04);

        // Double-height strip, x 2020 to 3000 and y 1040 to 3000 (1040 + 1960).
        slot05 =
                new TemplatePart(
                        new Size2D(980, 1960),
                        new Point2D(2020, 1040),
                        "",
                        true
                );

        slot05.addPoint(0, 0);
        slot05.addPoint(980, 0);
        slot05.addPoint(980, 1960);
        slot05.addPoint(0, 1960);

        template.addPart(slot05);

        templates.add(template);


        // Layout n07 has a large square in the top right and two unit cells stacked in the left
        // column. A unit cell sits at the bottom right, and a double-width strip runs along the
        // bottom left.
        template =
                new Template(
                        AssetPaths.join("template/icon/", "template_icon_05_n07.png"),
                        5);

        slot01 =
                new TemplatePart(
                        new Size2D(1960, 1960),
                        new Point2D(1040, 60),
                        "",
                        true
                );

        slot01.addPoint(0, 0);
        slot01.addPoint(1960, 0);
        slot01.addPoint(1960, 1960);
        slot01.addPoint(0, 1960);

        template.addPart(slot01);

        slot02 =
                new TemplatePart(
                        new Size2D(980, 980),
                        new Point2D(60, 60),
                        "",
                        true
                );

        slot02.addPoint(0, 0);
        slot02.addPoint(980, 0);
        slot02.addPoint(980, 980);
        slot02.addPoint(0, 980);

        template.addPart(slot02);

        slot03 =
                new TemplatePart(
                        new Size2D(980, 980),
                        new Point2D(60, 1040),
                        "",
                        true
                );

        slot03.addPoint(0, 0);
        slot03.addPoint(980, 0);
        slot03.addPoint(980, 980);
        slot03.addPoint(0, 980);

        template.addPart(slot03);

        slot04 =
                new TemplatePart(
                        new Size2D(980, 980),
                        new Point2D(2020, 2020),
                        "",
                        true
                );

        slot04.addPoint(0, 0);
        slot04.addPoint(980, 0);
        slot04.addPoint(980, 980);
        slot04.addPoint(0, 980);

        template.addPart(slot04);

        // Bottom strip, x 60 to 2020 and y 2020 to 3000, meeting slot04 at x 2020.
        slot05 =
                new TemplatePart(
                        new Size2D(1960, 980),
                        new Point2D(60, 2020),
                        "",
                        true
                );

        slot05.addPoint(0, 0);
        slot05.addPoint(1960, 0);
        slot05.addPoint(1960, 980);
        slot05.addPoint(0, 980);

        template.addPart(slot05);

        templates.add(template);


        // Layout n08 has a large square in the bottom right, from (1040,1040) to (3000,3000), and
        // two unit cells across the top right. One unit cell sits at the bottom left, and a
        // double-height strip fills the left column above it.
        template =
                new Template(
                        AssetPaths.join("template/icon/", "template_icon_05_n08.png"),
                        5);

        slot01 =
                new TemplatePart(
                        new Size2D(1960, 1960),
                        new Point2D(1040, 1040),
                        "",
                        true
                );

        slot01.addPoint(0, 0);
        slot01.addPoint(1960, 0);
        slot01.addPoint(1960, 1960);
        slot01.addPoint(0, 1960);

        template.addPart(slot01);

        slot02 =
                new TemplatePart(
                        new Size2D(980, 980),
                        new Point2D(1040, 60),
                        "",
                        true
                );

        slot02.addPoint(0, 0);
        slot02.addPoint(980, 0);
        slot02.addPoint(980, 980);
        slot02.addPoint(0, 980);

        template.addPart(slot02);

        slot03 =
                new TemplatePart(
                        new Size2D(980, 980),
                        new Point2D(2020, 60),
                        "",
                        true
                );

        slot03.addPoint(0, 0);
        slot03.addPoint(980, 0);
        slot03.addPoint(980, 980);
        slot03.addPoint(0, 980);

        template.addPart(slot03);

        slot04 =
                new TemplatePart(
                        new Size2D(980, 980),
                        new Point2D(60, 2020),
                        "",
                        true
                );

        slot04.addPoint(0, 0);
        slot04.addPoint(980, 0);
        slot04.addPoint(980, 980);
        slot04.addPoint(0, 980);

        template.addPart(slot04);

        // Left strip, x 60 to 1040 and y 60 to 2020, above slot04 at (60,2020).
        slot05 =
                new TemplatePart(
                        new Size2D(980, 1960),
                        new Point2D(60, 60),
                        "",
                        true
                );

        slot05.addPoint(0, 0);
        slot05.addPoint(980, 0);
        slot05.addPoint(980, 1960);
        slot05.addPoint(0, 1960);

        template.addPart(slot05);

        templates.add(template);


        // Layout n09 has two half-height cells in each outer column and a single tall part in the
        // middle column.
        template =
                new Template(
                        AssetPaths.join("template/icon/", "template_icon_05_n09.png"),
                        5);

        // The left column is split at y 1530 (60 + 1470). The right column, slots 03 and 04,
        // repeats the split at x 2020.
        slot01 =
                new TemplatePart(
                        new Size2D(980, 1470),
                        new Point2D(60, 60),
                        "",
                        true
                );

        slot01.addPoint(0, 0);
        slot01.addPoint(980, 0);
        slot01.addPoint(980, 1470);
        slot01.addPoint(0, 1470);

        template.addPart(slot01);

        slot02 =
                new TemplatePart(
                        new Size2D(980, 1470),
                        new Point2D(60, 1530),
                        "",
                        true
                );

        slot02.addPoint(0, 0);
        slot02.addPoint(980, 0);
        slot02.addPoint(980, 1470);
        slot02.addPoint(0, 1470);

        template.addPart(slot02);

        slot03 =
                new TemplatePart(
                        new Size2D(980, 1470),
                        new Point2D(2020, 60),
                        "",
                        true
                );

        slot03.addPoint(0, 0);
        slot03.addPoint(980, 0);
        slot03.addPoint(980, 1470);
        slot03.addPoint(0, 1470);

        template.addPart(slot03);

        slot04 =
                new TemplatePart(
                        new Size2D(980, 1470),
                        new Point2D(2020, 1530),
                        "",
                        true
                );

        slot04.addPoint(0, 0);
        slot04.addPoint(980, 0);
        slot04.addPoint(980, 1470);
        slot04.addPoint(0, 1470);

        template.addPart(slot04);

        // Middle column starting at x 1040, between the two split columns.
        slot05 =
                new TemplatePart(
                        new Size2D(980, 2960),
                        new Point2D(1040, 60),
                        "",
                        true
                );

        slot05.addPoint(0, 0);
        slot05.addPoint(980, 0);
        slot05.addPoint(980, 2960);
        slot05.addPoint(0, 2960);

        template.addPart(slot05);

        templates.add(template);


        // Layout n10 is n09 turned on its side: two half-width cells along the top, two along the
        // bottom, and one wide band through the middle.
        template =
                new Template(
                        AssetPaths.join("template/icon/", "template_icon_05_n10.png"),
                        5);

        slot01 =
                new TemplatePart(
                        new Size2D(1470, 980),
                        new Point2D(60, 60),
                        "",
                        true
                );

        slot01.addPoint(0, 0);
        slot01.addPoint(1470, 0);
        slot01.addPoint(1470, 980);
        slot01.addPoint(0, 980);

        template.addPart(slot01);

        slot02 =
                new TemplatePart(
                        new Size2D(1470, 980),
                        new Point2D(1530, 60),
                        "",
                        true
                );

        slot02.addPoint(0, 0);
        slot02.addPoint(1470, 0);
        slot02.addPoint(1470, 980);
        slot02.addPoint(0, 980);

        template.addPart(slot02);

        slot03 =
                new TemplatePart(
                        new Size2D(1470, 980),
                        new Point2D(60, 2020),
                        "",
                        true
                );

        slot03.addPoint(0, 0);
        slot03.addPoint(1470, 0);
        slot03.addPoint(1470, 980);
        slot03.addPoint(0, 980);

        template.addPart(slot03);

        slot04 =
                new TemplatePart(
                        new Size2D(1470, 980),
                        new Point2D(1530, 2020),
                        "",
                        true
                );

        slot04.addPoint(0, 0);
        slot04.addPoint(1470, 0);
        slot04.addPoint(1470, 980);
        slot04.addPoint(0, 980);

        template.addPart(slot04);

        // Middle band starting at (60,1040). The top cells end at y 1040 and the bottom cells
        // start at y 2020.
        slot05 =
                new TemplatePart(
                        new Size2D(2960, 980),
                        new Point2D(60, 1040),
                        "",
                        true
                );

        slot05.addPoint(0, 0);
        slot05.addPoint(2960, 0);
        slot05.addPoint(2960, 980);
        slot05.addPoint(0, 980);

        template.addPart(slot05);

        templates.add(template);


        // Layout n11 has three rows. The top row is a unit cell then a double-width strip, the
        // middle row is a double-width strip then a unit cell, and a single wide band runs along
        // the bottom.
        template =
                new Template(
                        AssetPaths.join("template/icon/", "template_icon_05_n11.png"),
                        5);

        slot01 =
                new TemplatePart(
                        new Size2D(980, 980),
                        new Point2D(60, 60),
                        "",
                        true
                );

        slot01.addPoint(0, 0);
        slot01.addPoint(980, 0);
        slot01.addPoint(980, 980);
        slot01.addPoint(0, 980);

        template.addPart(slot01);

        // Middle-row unit cell on the right, x 2020 to 3000, paired with slot04 to its left.
        slot02 =
                new TemplatePart(
                        new Size2D(980, 980),
                        new Point2D(2020, 1040),
                        "",
                        true
                );

        slot02.addPoint(0, 0);
        slot02.addPoint(980, 0);
        slot02.addPoint(980, 980);
        slot02.addPoint(0, 980);

        template.addPart(slot02);

        slot03 =
                new TemplatePart(
                        new Size2D(1960, 980),
                        new Point2D(1040, 60),
                        "",
                        true
                );

        slot03.addPoint(0, 0);
        slot03.addPoint(1960, 0);
        slot03.addPoint(1960, 980);
        slot03.addPoint(0, 980);

        template.addPart(slot03);

        // Middle-row strip, x 60 to 2020 at y 1040. The addPart calls in this layout do not follow
        // row order: top-left, middle-right, top strip, middle strip, then bottom band.
        slot04 =
                new TemplatePart(
                        new Size2D(1960, 980),
                        new Point2D(60, 1040),
                        "",
                        true
                );

        slot04.addPoint(0, 0);
        slot04.addPoint(1960, 0);
        slot04.addPoint(1960, 980);
        slot04.addPoint(0, 980);

        template.addPart(slot04);

        // Bottom band starting at (60,2020).
        slot05 =
                new TemplatePart(
                        new Size2D(2960, 980),
                        new Point2D(60, 2020),
                        "",
                        true
                );

        slot05.addPoint(0, 0);
        slot05.addPoint(2960, 0);
        slot05.addPoint(2960, 980);
        slot05.addPoint(0, 980);

        template.addPart(slot05);

        templates.add(template);


        // Layout n12 uses three columns. A full-height part sits on the left, the middle has a
        // double-height strip above a unit cell, and the right has a unit cell above a
        // double-height strip.
        template =
                new Template(
                        AssetPaths.join("template/icon/", "template_icon_05_n12.png"),
                        5);

        // Bottom cell of the middle column, y 2020 to 3000, below slot03, which ends at 2020 (60 +
        // 1960).
        slot01 =
                new TemplatePart(
                        new Size2D(980, 980),
                        new Point2D(1040, 2020),
                        "",
                        true
                );

        slot01.addPoint(0, 0);
        slot01.addPoint(980, 0);
        slot01.addPoint(980, 980);
        slot01.addPoint(0, 980);

        template.addPart(slot01);

        slot02 =
                new TemplatePart(
                        new Size2D(980, 980),
                        new Point2D(2020, 60),
                        "",
                        true
                );

        slot02.addPoint(0, 0);
        slot02.addPoint(980, 0);
        slot02.addPoint(980, 980);
        slot02.addPoint(0, 980);

        template.addPart(slot02);

        slot03 =
                new TemplatePart(
                        new Size2D(980, 1960),
                        new Point2D(1040, 60),
                        "",
                        true
                );

        slot03.addPoint(0, 0);
        slot03.addPoint(980, 0);
        slot03.addPoint(980, 1960);
        slot03.addPoint(0, 1960);

        template.addPart(slot03);

        // Lower strip of the right column, y 1040 to 3000, below slot02.
        slot04 =
                new TemplatePart(
                        new Size2D(980, 1960),
                        new Point2D(2020, 1040),
                        "",
                        true
                );

        slot04.addPoint(0, 0);
        slot04.addPoint(980, 0);
        slot04.addPoint(980, 1960);
        slot04.addPoint(0, 1960);

        template.addPart(slot04);

        // Left column part starting at (60,60).
        slot05 =
                new TemplatePart(
                        new Size2D(980, 2960),
                        new Point2D(60, 60),
                        "",
                        true
                );

        slot05.addPoint(0, 0);
        slot05.addPoint(980, 0);
        slot05.addPoint(980, 2960);
        slot05.addPoint(0, 2960);

        template.addPart(slot05);

        templates.add(template);


        // Layout n13 keeps n12's column idea. The left column has a double-height strip above a
        // unit cell, the middle has a unit cell above a double-height strip, and the full-height
        // part moves to the right at x 2020.
        template =
                new Template(
                        AssetPaths.join("template/icon/", "template_icon_05_n13.png"),
                        5);

        slot01 =
                new TemplatePart(
                        new Size2D(980, 980),
                        new Point2D(60, 2020),
                        "",
                        true
                );

        slot01.addPoint(0, 0);
        slot01.addPoint(980, 0);
        slot01.addPoint(980, 980);
        slot01.addPoint(0, 980);

        template.addPart(slot01);

        slot02 =
                new TemplatePart(
                        new Size2D(980, 980),
                        new Point2D(1040, 60),
                        "",
                        true
                );

        slot02.addPoint(0, 0);
        slot02.addPoint(980, 0);
        slot02.addPoint(980, 980);
        slot02.addPoint(0, 980);

        template.addPart(slot02);

        // Left strip, y 60 to 2020, above slot01 at y 2020.
        slot03 =
                new TemplatePart(
                        new Size2D(980, 1960),
                        new Point2D(60, 60),
                        "",
                        true
                );

        slot03.addPoint(0, 0);
        slot03.addPoint(980, 0);
        slot03.addPoint(980, 1960);
        slot03.addPoint(0, 1960);

        template.addPart(slot03);

        // Middle strip, y 1040 to 3000, below slot02, which spans y 60 to 1040.
        slot04 =
                new TemplatePart(
                        new Size2D(980, 1960),
                        new Point2D(1040, 1040),
                        "",
                        true
                );

        slot04.addPoint(0, 0);
        slot04.addPoint(980, 0);
        slot04.addPoint(980, 1960);
        slot04.addPoint(0, 1960);

        template.addPart(slot04);

        slot05 =
                new TemplatePart(
                        new Size2D(980, 2960),
                        new Point2D(2020, 60),
                        "",
                        true
                );

        slot05.addPoint(0, 0);
        slot05.addPoint(980, 0);
        slot05.addPoint(980, 2960);
        slot05.addPoint(0, 2960);

        template.addPart(slot05);

        templates.add(template);


        // Layout n14 has a wide band across the top. The middle row is a unit cell and a
        // double-width strip, and the bottom row is a double-width strip and a unit cell.
        template =
                new Template(
                        AssetPaths.join("template/icon/", "template_icon_05_n14.png"),
                        5);

        slot01 =
                new TemplatePart(
                        new Size2D(980, 980),
                        new Point2D(60, 1040),
                        "",
                        true
                );

        slot01.addPoint(0, 0);
        slot01.addPoint(980, 0);
        slot01.addPoint(980, 980);
        slot01.addPoint(0, 980);

        template.addPart(slot01);

        slot02 =
                new TemplatePart(
                        new Size2D(980, 980),
                        new Point2D(2020, 2020),
                        "",
                        true
                );

        slot02.addPoint(0, 0);
        slot02.addPoint(980, 0);
        slot02.addPoint(980, 980);
        slot02.addPoint(0, 980);

        template.addPart(slot02);

        // Middle-row strip, x 1040 to 3000, beside slot01.
        slot03 =
                new TemplatePart(
                        new Size2D(1960, 980),
                        new Point2D(1040, 1040),
                        "",
                        true
                );

        slot03.addPoint(0, 0);
        slot03.addPoint(1960, 0);
        slot03.addPoint(1960, 980);
        slot03.addPoint(0, 980);

        template.addPart(slot03);

        // Bottom-row strip, x 60 to 2020, beside slot02 at x 2020.
        slot04 =
                new TemplatePart(
                        new Size2D(1960, 980),
                        new Point2D(60, 2020),
                        "",
                        true
                );

        slot04.addPoint(0, 0);
        slot04.addPoint(1960, 0);
        slot04.addPoint(1960, 980);
        slot04.addPoint(0, 980);

        template.addPart(slot04);

        slot05 =
                new TemplatePart(
                        new Size2D(2960, 980),
                        new Point2D(60, 60),
                        "",
                        true
                );

        slot05.addPoint(0, 0);
        slot05.addPoint(2960, 0);
        slot05.addPoint(2960, 980);
        slot05.addPoint(0, 980);

        template.addPart(slot05);

        templates.add(template);


        // Layout n15 has four equal cells stacked in the left column and one large part filling
        // the rest.
        template =
                new Template(
                        AssetPaths.join("template/icon/", "template_icon_05_n15.png"),
                        5);

        // 735 is a quarter of 2940, so the four cells start at y 60, 795, 1530 and 2265, each 735
        // below the last. The last one ends at 3000.
        slot01 =
                new TemplatePart(
                        new Size2D(980, 735),
                        new Point2D(60, 60),
                        "",
                        true
                );

        slot01.addPoint(0, 0);
        slot01.addPoint(980, 0);
        slot01.addPoint(980, 735);
        slot01.addPoint(0, 735);

        template.addPart(slot01);

        slot02 =
                new TemplatePart(
                        new Size2D(980, 735),
                        new Point2D(60, 795),
                        "",
                        true
                );

        slot02.addPoint(0, 0);
        slot02.addPoint(980, 0);
        slot02.addPoint(980, 735);
        slot02.addPoint(0, 735);

        template.addPart(slot02);

        slot03 =
                new TemplatePart(
                        new Size2D(980, 735),
                        new Point2D(60, 1530),
                        "",
                        true
                );

        slot03.addPoint(0, 0);
        slot03.addPoint(980, 0);
        slot03.addPoint(980, 735);
        slot03.addPoint(0, 735);

        template.addPart(slot03);

        slot04 =
                new TemplatePart(
                        new Size2D(980, 735),
                        new Point2D(60, 2265),
                        "",
                        true
                );

        slot04.addPoint(0, 0);
        slot04.addPoint(980, 0);
        slot04.addPoint(980, 735);
        slot04.addPoint(0, 735);

        template.addPart(slot04);

        // Large part, x 1040 to 3000 (1040 + 1960) and y 60 to 3000.
        slot05 =
                new TemplatePart(
                        new Size2D(1960, 2940),
                        new Point2D(1040, 60),
                        "",
                        true
                );

        slot05.addPoint(0, 0);
        slot05.addPoint(1960, 0);
        slot05.addPoint(1960, 2940);
        slot05.addPoint(0, 2940);

        template.addPart(slot05);

        templates.add(template);


        // Layout n16 is n15 rotated: four 735-wide cells across the top at x 60, 795, 1530 and
        // 2265, and a large part below them.
        template =
                new Template(
                        AssetPaths.join("template/icon/", "template_icon_05_n16.png"),
                        5);

        slot01 =
                new TemplatePart(
                        new Size2D(735, 980),
                        new Point2D(60, 60),
                        "",
                        true
                );

        slot01.addPoint(0, 0);
        slot01.addPoint(735, 0);
        slot01.addPoint(735, 980);
        slot01.addPoint(0, 980);

        template.addPart(slot01);

        slot02 =
                new TemplatePart(
                        new Size2D(735, 980),
                        new Point2D(795, 60),
                        "",
                        true
                );

        slot02.addPoint(0, 0);
        slot02.addPoint(735, 0);
        slot02.addPoint(735, 980);
        slot02.addPoint(0, 980);

        template.addPart(slot02);

        slot03 =
                new TemplatePart(
                        new Size2D(735, 980),
                        new Point2D(1530, 60),
                        "",
                        true
                );

        slot03.addPoint(0, 0);
        slot03.addPoint(735, 0);
        slot03.addPoint(735, 980);
        slot03.addPoint(0, 980);

        template.addPart(slot03);

        slot04 =
                new TemplatePart(
                        new Size2D(735, 980),
                        new Point2D(2265, 60),
                        "",
                        true
                );

        slot04.addPoint(0, 0);
        slot04.addPoint(735, 0);
        slot04.addPoint(735, 980);
        slot04.addPoint(0, 980);

        template.addPart(slot04);

        // Large lower part, x 60 to 3000 and y 1040 to 3000 (1040 + 1960).
        slot05 =
                new TemplatePart(
                        new Size2D(2940, 1960),
                        new Point2D(60, 1040),
                        "",
                        true
                );

        slot05.addPoint(0, 0);
        slot05.addPoint(2940, 0);
        slot05.addPoint(2940, 1960);
        slot05.addPoint(0, 1960);

        template.addPart(slot05);

        templates.add(template);


        // Layout n17 flips n16 vertically: the four narrow cells sit along the bottom at y 2020,
        // and the large part fills y 60 to 2020.
        template =
                new Template(
                        AssetPaths.join("template/icon/", "template_icon_05_n17.png"),
                        5);

        slot01 =
                new TemplatePart(
                        new Size2D(735, 980),
                        new Point2D(60, 2020),
                        "",
                        true
                );

        slot01.addPoint(0, 0);
        slot01.addPoint(735, 0);
        slot01.addPoint(735, 980);
        slot01.addPoint(0, 980);

        template.addPart(slot01);

        slot02 =
                new TemplatePart(
                        new Size2D(735, 980),
                        new Point2D(795, 2020),
                        "",
                        true
                );

        slot02.addPoint(0, 0);
        slot02.addPoint(735, 0);
        slot02.addPoint(735, 980);
        slot02.addPoint(0, 980);

        template.addPart(slot02);

        slot03 =
                new TemplatePart(
                        new Size2D(735, 980),
                        new Point2D(1530, 2020),
                        "",
                        true
                );

        slot03.addPoint(0, 0);
        slot03.addPoint(735, 0);
        slot03.addPoint(735, 980);
        slot03.addPoint(0, 980);

        template.addPart(slot03);

        slot04 =
                new TemplatePart(
                        new Size2D(735, 980),
                        new Point2D(2265, 2020),
                        "",
                        true
                );

        slot04.addPoint(0, 0);
        slot04.addPoint(735, 0);
        slot04.addPoint(735, 980);
        slot04.addPoint(0, 980);

        template.addPart(slot04);

        // Large upper part, 1960 high, ending at y 2020 where the narrow cells begin.
        slot05 =
                new TemplatePart(
                        new Size2D(2940, 1960),
                        new Point2D(60, 60),
                        "",
                        true
                );

        slot05.addPoint(0, 0);
        slot05.addPoint(2940, 0);
        slot05.addPoint(2940, 1960);
        slot05.addPoint(0, 1960);

        template.addPart(slot05);

        templates.add(template);


        // Layout n18 flips n15 horizontally: four 735-high cells are stacked in the right column
        // at x 2020, and the large part is on the left.
        template =
                new Template(
                        AssetPaths.join("template/icon/", "template_icon_05_n18.png"),
                        5);

        slot01 =
                new TemplatePart(
                        new Size2D(980, 735),
                        new Point2D(2020, 60),
                        "",
                        true
                );

        slot01.addPoint(0, 0);
        slot01.addPoint(980, 0);
        slot01.addPoint(980, 735);
        slot01.addPoint(0, 735);

        template.addPart(slot01);

        slot02 =
                new TemplatePart(
                        new Size2D(980, 735),
                        new Point2D(2020, 795),
                        "",
                        true
                );

        slot02.addPoint(0, 0);
        slot02.addPoint(980, 0);
        slot02.addPoint(980, 735);
        slot02.addPoint(0, 735);

        template.addPart(slot02);

        slot03 =
                new TemplatePart(
                        new Size2D(980, 735),
                        new Point2D(2020, 1530),
                        "",
                        true
                );

        slot03.addPoint(0, 0);
        slot03.addPoint(980, 0);
        slot03.addPoint(980, 735);
        slot03.addPoint(0, 735);

        template.addPart(slot03);

        slot04 =
                new TemplatePart(
                        new Size2D(980, 735),
                        new Point2D(2020, 2265),
                        "",
                        true
                );

        slot04.addPoint(0, 0);
        slot04.addPoint(980, 0);
        slot04.addPoint(980, 735);
        slot04.addPoint(0, 735);

        template.addPart(slot04);

        // Large left part, x 60 to 2020, full height.
        slot05 =
                new TemplatePart(
                        new Size2D(1960, 2940),
                        new Point2D(60, 60),
                        "",
                        true
                );

        slot05.addPoint(0, 0);
        slot05.addPoint(1960, 0);
        slot05.addPoint(1960, 2940);
        slot05.addPoint(0, 2940);

        template.addPart(slot05);

        templates.add(template);


        // Layout n19 splits the width unevenly. A 1180-wide right column holds two half-height
        // cells, and a 1760-wide left side holds three equal rows.
        template =
                new Template(
                        AssetPaths.join("template/icon/", "template_icon_05_n19.png"),
                        5);

        // 1820 plus 1180 reaches 3000. The left rows, 60 plus 1760, end at the same 1820, so the
        // two sides meet.
        slot01 =
                new TemplatePart(
                        new Size2D(1180, 1470),
                        new Point2D(1820, 60),
                        "",
                        true
                );

        slot01.addPoint(0, 0);
        slot01.addPoint(1180, 0);
        slot01.addPoint(1180, 1470);
        slot01.addPoint(0, 1470);

        template.addPart(slot01);

        // Lower right cell at y 1530, the point that splits the 60 to 3000 range in half.
        slot02 =
                new TemplatePart(
                        new Size2D(1180, 1470),
                        new Point2D(1820, 1530),
                        "",
                        true
                );

        slot02.addPoint(0, 0);
        slot02.addPoint(1180, 0);
        slot02.addPoint(1180, 1470);
        slot02.addPoint(0, 1470);

        template.addPart(slot02);

        // Left rows at y 60, 1040 and 2020, each 980 high.
        slot03 =
                new TemplatePart(
                        new Size2D(1760, 980),
                        new Point2D(60, 60),
                        "",
                        true
                );

        slot03.addPoint(0, 0);
        slot03.addPoint(1760, 0);
        slot03.addPoint(1760, 980);
        slot03.addPoint(0, 980);

        template.addPart(slot03);

        slot04 =
                new TemplatePart(
                        new Size2D(1760, 980),
                        new Point2D(60, 1040),
                        "",
                        true
                );

        slot04.addPoint(0, 0);
        slot04.addPoint(1760, 0);
        slot04.addPoint(1760, 980);
        slot04.addPoint(0, 980);

        template.addPart(slot04);

        slot05 =
                new TemplatePart(
                        new Size2D(1760, 980),
                        new Point2D(60, 2020),
                        "",
                        true
                );

        slot05.addPoint(0, 0);
        slot05.addPoint(1760, 0);
        slot05.addPoint(1760, 980);
        slot05.addPoint(0, 980);

        template.addPart(slot05);

        templates.add(template);


        // Layout n20 is n19 rotated: three 1760-high columns across the top, and a 1180-high band
        // of two half-width cells along the bottom.
        template =
                new Template(
                        AssetPaths.join("template/icon/", "template_icon_05_n20.png"),
                        5);

        // Bottom band from y 1820 (60 + 1760) to 3000 (1820 + 1180), split at x 1530.
        slot01 =
                new TemplatePart(
                        new Size2D(1470, 1180),
                        new Point2D(60, 1820),
                        "",
                        true
                );

        slot01.addPoint(0, 0);
        slot01.addPoint(1470, 0);
        slot01.addPoint(1470, 1180);
        slot01.addPoint(0, 1180);

        template.addPart(slot01);

        slot02 =
                new TemplatePart(
                        new Size2D(1470, 1180),
                        new Point2D(1530, 1820),
                        "",
                        true
                );

        slot02.addPoint(0, 0);
        slot02.addPoint(1470, 0);
        slot02.addPoint(1470, 1180);
        slot02.addPoint(0, 1180);

        template.addPart(slot02);

        // Top columns at x 60, 1040 and 2020, each 980 wide, ending at y 1820 where the bottom
        // band begins.
        slot03 =
                new TemplatePart(
                        new Size2D(980, 1760),
                        new Point2D(60, 60),
                        "",
                        true
                );

        slot03.addPoint(0, 0);
        slot03.addPoint(980, 0);
        slot03.addPoint(980, 1760);
        slot03.addPoint(0, 1760);

        template.addPart(slot03);

        slot04 =
                new TemplatePart(
                        new Size2D(980, 1760),
                        new Point2D(1040, 60),
                        "",
                        true
                );

        slot04.addPoint(0, 0);
        slot04.addPoint(980, 0);
        slot04.addPoint(980, 1760);
        slot04.addPoint(0, 1760);

        template.addPart(slot04);

        slot05 =
                new TemplatePart(
                        new Size2D(980, 1760),
                        new Point2D(2020, 60),
                        "",
                        true
                );

        slot05.addPoint(0, 0);
        slot05.addPoint(980, 0);
        slot05.addPoint(980, 1760);
        slot05.addPoint(0, 1760);

        template.addPart(slot05);

        templates.add(template);


        // Layout n21 flips n20 vertically: the two half-width cells form a band at the top, y 60
        // to 1240, and the three tall columns start at y 1240.
        template =
                new Template(
                        AssetPaths.join("template/icon/", "template_icon_05_n21.png"),
                        5);

        slot01 =
                new TemplatePart(
                        new Size2D(1470, 1180),
                        new Point2D(60, 60),
                        "",
                        true
                );

        slot01.addPoint(0, 0);
        slot01.addPoint(1470, 0);
        slot01.addPoint(1470, 1180);
        slot01.addPoint(0, 1180);

        template.addPart(slot01);

        slot02 =
                new TemplatePart(
                        new Size2D(1470, 1180),
                        new Point2D(1530, 60),
                        "",
                        true
                );

        slot02.addPoint(0, 0);
        slot02.addPoint(1470, 0);
        slot02.addPoint(1470, 1180);
        slot02.addPoint(0, 1180);

        template.addPart(slot02);

        // 1240 plus 1760 gives 3000, so the columns reach the bottom edge.
        slot03 =
                new TemplatePart(
                        new Size2D(980, 1760),
                        new Point2D(60, 1240),
                        "",
                        true
                );

        slot03.addPoint(0, 0);
        slot03.addPoint(980, 0);
        slot03.addPoint(980, 1760);
        slot03.addPoint(0, 1760);

        template.addPart(slot03);

        slot04 =
                new TemplatePart(
                        new Size2D(980, 1760),
                        new Point2D(1040, 1240),
                        "",
                        true
                );

        slot04.addPoint(0, 0);
        slot04.addPoint(980, 0);
        slot04.addPoint(980, 1760);
        slot04.addPoint(0, 1760);

        template.addPart(slot04);

        slot05 =
                new TemplatePart(
                        new Size2D(980, 1760),
                        new Point2D(2020, 1240),
                        "",
                        true
                );

        slot05.addPoint(0, 0);
        slot05.addPoint(980, 0);
        slot05.addPoint(980, 1760);
        slot05.addPoint(0, 1760);

        template.addPart(slot05);

        templates.add(template);


        // Layout n22 flips n19 horizontally: two half-height cells form a left column, x 60 to
        // 1240, and three rows of width 1760 start at x 1240.
        template =
                new Template(
                        AssetPaths.join("template/icon/", "template_icon_05_n22.png"),
                        5);

        slot01 =
                new TemplatePart(
                        new Size2D(1180, 1470),
                        new Point2D(60, 60),
                        "",
                        true
                );

        slot01.addPoint(0, 0);
        slot01.addPoint(1180, 0);
        slot01.addPoint(1180, 1470);
        slot01.addPoint(0, 1470);

        template.addPart(slot01);

        slot02 =
                new TemplatePart(
                        new Size2D(1180, 1470),
                        new Point2D(60, 1530),
                        "",
                        true
                );

        slot02.addPoint(0, 0);
        slot02.addPoint(1180, 0);
        slot02.addPoint(1180, 1470);
        slot02.addPoint(0, 1470);

        template.addPart(slot02);

        // Rows at y 60, 1040 and 2020, each running from x 1240 to 3000.
        slot03 =
                new TemplatePart(
                        new Size2D(1760, 980),
                        new Point2D(1240, 60),
                        "",
                        true
                );

        slot03.addPoint(0, 0);
        slot03.addPoint(1760, 0);
        slot03.addPoint(1760, 980);
        slot03.addPoint(0, 980);

        template.addPart(slot03);

        slot04 =
                new TemplatePart(
                        new Size2D(1760, 980),
                        new Point2D(1240, 1040),
                        "",
                        true
                );

        slot04.addPoint(0, 0);
        slot04.addPoint(1760, 0);
        slot04.addPoint(1760, 980);
        slot04.addPoint(0, 980);

        template.addPart(slot04);

        slot05 =
                new TemplatePart(
                        new Size2D(1760, 980),
                        new Point2D(1240, 2020),
                        "",
                        true
                );

        slot05.addPoint(0, 0);
        slot05.addPoint(1760, 0);
        slot05.addPoint(1760, 980);
        slot05.addPoint(0, 980);

        template.addPart(slot05);

        templates.add(template);


        // Layout n23 has a large square in the top left, a double-height strip to its right, and
        // three unit cells across the bottom row.
        template =
                new Template(
                        AssetPaths.join("template/icon/", "template_icon_05_n23.png"),
                        5);

        slot01 =
                new TemplatePart(
                        new Size2D(1960, 1960),
                        new Point2D(60, 60),
                        "",
                        true
                );

        slot01.addPoint(0, 0);
        slot01.addPoint(1960, 0);
        slot01.addPoint(1960, 1960);
        slot01.addPoint(0, 1960);

        template.addPart(slot01);

        // Right strip, x 2020 to 3000 and y 60 to 2020, matching the large square's height.
        slot02 =
                new TemplatePart(
                        new Size2D(980, 1960),
                        new Point2D(2020, 60),
                        "",
                        true
                );

        slot02.addPoint(0, 0);
        slot02.addPoint(980, 0);
        slot02.addPoint(980, 1960);
        slot02.addPoint(0, 1960);

        template.addPart(slot02);

        // Bottom row cells at x 60, 1040 and 2020, all at y 2020.
        slot03 =
                new TemplatePart(
                        new Size2D(980, 980),
                        new Point2D(60, 2020),
                        "",
                        true
                );

        slot03.addPoint(0, 0);
        slot03.addPoint(980, 0);
        slot03.addPoint(980, 980);
        slot03.addPoint(0, 980);

        template.addPart(slot03);

        slot04 =
                new TemplatePart(
                        new Size2D(980, 980),
                        new Point2D(1040, 2020),
                        "",
                        true
                );

        slot04.addPoint(0, 0);
        slot04.addPoint(980, 0);
        slot04.addPoint(980, 980);
        slot04.addPoint(0, 980);

        template.addPart(slot04);

        slot05 =
                new TemplatePart(
                        new Size2D(980, 980),
                        new Point2D(2020, 2020),
                        "",
                        true
                );

        slot05.addPoint(0, 0);
        slot05.addPoint(980, 0);
        slot05.addPoint(980, 980);
        slot05.addPoint(0, 980);

        template.addPart(slot05);

        templates.add(template);


        // Layout n24 has three rows. The top row is a unit cell and a double-width strip, a single
        // wide band fills the middle, and the bottom row is a double-width strip and a unit cell.
        template =
                new Template(
                        AssetPaths.join("template/icon/", "template_icon_05_n24.png"),
                        5);

        slot01 =
                new TemplatePart(
                        new Size2D(980, 980),
                        new Point2D(60, 60),
                        "",
                        true
                );

        slot01.addPoint(0, 0);
        slot01.addPoint(980, 0);
        slot01.addPoint(980, 980);
        slot01.addPoint(0, 980);

        template.addPart(slot01);

        slot02 =
                new TemplatePart(
                        new Size2D(980, 980),
                        new Point2D(2020, 2020),
                        "",
                        true
                );

        slot02.addPoint(0, 0);
        slot02.addPoint(980, 0);
        slot02.addPoint(980, 980);
        slot02.addPoint(0, 980);

        template.addPart(slot02);

        slot03 =
                new TemplatePart(
                        new Size2D(1960, 980),
                        new Point2D(1040, 60),
                        "",
                        true
                );

        slot03.addPoint(0, 0);
        slot03.addPoint(1960, 0);
        slot03.addPoint(1960, 980);
        slot03.addPoint(0, 980);

        template.addPart(slot03);

        slot04 =
                new TemplatePart(
                        new Size2D(1960, 980),
                        new Point2D(60, 2020),
                        "",
                        true
                );

        slot04.addPoint(0, 0);
        slot04.addPoint(1960, 0);
        slot04.addPoint(1960, 980);
        slot04.addPoint(0, 980);

        template.addPart(slot04);

        // Middle band starting at (60,1040), between the top row ending at y 1040 and the bottom
        // row starting at y 2020.
        slot05 =
                new TemplatePart(
                        new Size2D(2960, 980),
                        new Point2D(60, 1040),
                        "",
                        true
                );

        slot05.addPoint(0, 0);
        slot05.addPoint(2960, 0);
        slot05.addPoint(2960, 980);
        slot05.addPoint(0, 980);

        template.addPart(slot05);

        templates.add(template);


        // Layout n25 divides the square into four triangles that share the point (1530,1530), then
        // adds a square part over that shared point.
        template =
                new Template(
                        AssetPaths.join("template/icon/", "template_icon_05_n25.png"),
                        5);

        // Top triangle. With the part at (60,60), the points (0,0), (2940,0) and (1470,1470) land
        // at (60,60), (3000,60) and (1530,1530). Only three points are added, so this outline has
        // three corners, while the 2940 by 1470 size is the triangle's bounding box.
        slot01 =
                new TemplatePart(
                        new Size2D(2940, 1470),
                        new Point2D(60, 60),
                        "",
                        true
                );

        slot01.addPoint(0, 0);
        slot01.addPoint(2940, 0);
        slot01.addPoint(1470, 1470);

        template.addPart(slot01);

        // Bottom triangle. From (60,1530), its points map to (60,3000), (1530,1530) and
        // (3000,3000), with the apex at the top.
        slot02 =
                new TemplatePart(
                        new Size2D(2940, 1470),
                        new Point2D(60, 1530),
                        "",
                        true
                );

        slot02.addPoint(0, 1470);
        slot02.addPoint(1470, 0);
        slot02.addPoint(2940, 1470);

        template.addPart(slot02);

        // Left triangle, at the same position (60,60) as slot01. Its points map to (60,60),
        // (1530,1530) and (60,3000).
        slot03 =
                new TemplatePart(
                        new Size2D(1470, 2940),
                        new Point2D(60, 60),
                        "",
                        true
                );

        slot03.addPoint(0, 0);
        slot03.addPoint(1470, 1470);
        slot03.addPoint(0, 2940);

        template.addPart(slot03);

        // Right triangle from (1530,60). The point (0,1470) maps to the shared point (1530,1530),
        // and the other two map to (3000,60) and (3000,3000).
        slot04 =
                new TemplatePart(
                        new Size2D(1470, 2940),
                        new Point2D(1530, 60),
                        "",
                        true
                );

        slot04.addPoint(0, 1470);
        slot04.addPoint(1470, 0);
        slot04.addPoint(1470, 2940);

        template.addPart(slot04);

        // Square of side 1470 at (795,795). Since 795 + 735 = 1530, its center is the triangles'
        // shared point. Unlike the parts above, this constructor call passes a fifth argument, 30.
        slot05 =
                new TemplatePart(
                        new Size2D(1470, 1470),
                        new Point2D(795, 795),
                        "",
                        true,
                        30
                );

        slot05.addPoint(0, 0);
        slot05.addPoint(1470, 0);
        slot05.addPoint(1470, 1470);
        slot05.addPoint(0, 1470);

        template.addPart(slot05);

        templates.add(template);


        // Layout n26 starts with one part covering the whole square, then adds four identical
        // eight-point outlines in a two-by-two arrangement.
        template =
                new Template(
                        AssetPaths.join("template/icon/", "template_icon_05_n26.png"),
                        5);

        // Full square, x 60 to 3000 and y 60 to 3000.
        slot01 =
                new TemplatePart(
                        new Size2D(2940, 2940),
                        new Point2D(60, 60),
                        "",
                        true
                );

        slot01.addPoint(0, 0);
        slot01.addPoint(2940, 0);
        slot01.addPoint(2940, 2940);
        slot01.addPoint(0, 2940);

        template.addPart(slot01);

        // Each outline is 1060 wide and symmetric about x 530, half its width. It has two upper
        // peaks at x 245 and 815 with a dip to y 140 between them, straight sides from y 210 to
        // 580, and a lowest point at (530,1050). The fifth argument here is 15.
        slot02 =
                new TemplatePart(
                        new Size2D(1060, 1050),
                        new Point2D(310, 350),
                        "",
                        true,
                        15
                );

        slot02.addPoint(0, 210);
        slot02.addPoint(245, 0);
        slot02.addPoint(530, 140);
        slot02.addPoint(815, 0);
        slot02.addPoint(1060, 210);
        slot02.addPoint(1060, 580);
        slot02.addPoint(530, 1050);
        slot02.addPoint(0, 580);

        template.addPart(slot02);

        // Top-right copy at x 1690. Since 1690 + 1060 = 2750, it leaves 250 to the right edge at
        // 3000, the same as the left margin of the first copy, 310 - 60 = 250.
        slot03 =
                new TemplatePart(
                        new Size2D(1060, 1050),
                        new Point2D(1690, 350),
                        "",
                        true,
                        15
                );

        slot03.addPoint(0, 210);
        slot03.addPoint(245, 0);
        slot03.addPoint(530, 140);
        slot03.addPoint(815, 0);
        slot03.addPoint(1060, 210);
        slot03.addPoint(1060, 580);
        slot03.addPoint(530, 1050);
        slot03.addPoint(0, 580);

        template.addPart(slot03);

        // Bottom-left copy at y 1660. The top row ends at 350 + 1050 = 1400, leaving 260 between
        // the rows.
        slot04 =
                new TemplatePart(
                        new Size2D(1060, 1050),
                        new Point2D(310, 1660),
                        "",
                        true,
                        15
                );

        slot04.addPoint(0, 210);
        slot04.addPoint(245, 0);
        slot04.addPoint(530, 140);
        slot04.addPoint(815, 0);
        slot04.addPoint(1060, 210);
        slot04.addPoint(1060, 580);
        slot04.addPoint(530, 1050);
        slot04.addPoint(0, 580);

        template.addPart(slot04);

        // Bottom-right copy at (1690,1660), completing the two-by-two arrangement.
        slot05 =
                new TemplatePart(
                        new Size2D(1060, 1050),
                        new Point2D(1690, 1660),
                        "",
                        true,
                        15
                );

        slot05.addPoint(0, 210);
        slot05.addPoint(245, 0);
        slot05.addPoint(530, 140);
        slot05.addPoint(815, 0);
        slot05.addPoint(1060, 210);
        slot05.addPoint(1060, 580);
        slot05.addPoint(530, 1050);
        slot05.addPoint(0, 580);

        template.addPart(slot05);

        templates.add(template);


        // Layout n27 has a full-square part followed by four diamonds placed above, below, left
        // and right of the center (1530,1530).
        template =
                new Template(
                        AssetPaths.join("template/icon/", "template_icon_05_n27.png"),
                        5);

        slot01 =
                new TemplatePart(
                        new Size2D(2940, 2940),
                        new Point2D(60, 60),
                        "",
                        true
                );

        slot01.addPoint(0, 0);
        slot01.addPoint(2940, 0);
        slot01.addPoint(2940, 2940);
        slot01.addPoint(0, 2940);

        template.addPart(slot01);

        // Each diamond's points are the midpoints of the sides of its 1210-square box: (0,605),
        // (605,0), (1210,605) and (605,1210). At (925,260), its center is (1530,865), directly
        // above the layout center.
        slot02 =
                new TemplatePart(
                        new Size2D(1210, 1210),
                        new Point2D(925, 260),
                        "",
                        true,
                        15
                );

        slot02.addPoint(0, 605);
        slot02.addPoint(605, 0);
        slot02.addPoint(1210, 605);
        slot02.addPoint(605, 1210);

        template.addPart(slot02);

        // Lower diamond, centered at (925 + 605, 1590 + 605) = (1530,2195).
        slot03 =
                new TemplatePart(
                        new Size2D(1210, 1210),
                        new Point2D(925, 1590),
                        "",
                        true,
                        15
                );

        slot03.addPoint(0, 605);
        slot03.addPoint(605, 0);
        slot03.addPoint(1210, 605);
        slot03.addPoint(605, 1210);

        template.addPart(slot03);

        // Left diamond at (260,925), centered at (865,1530). Its right tip reaches x 260 + 1210 =
        // 1470, 60 short of the center, just as the top diamond's bottom tip stops at y 1470.
        slot04 =
                new TemplatePart(
                        new Size2D(1210, 1210),
                        new Point2D(260, 925),
                        "",
                        true,
                        15
                );

        slot04.addPoint(0, 605);
        slot04.addPoint(605, 0);
        slot04.addPoint(1210, 605);
        slot04.addPoint(605, 1210);

        template.addPart(slot04);

        // Right diamond, centered at (2195,1530), mirroring the left one about x 1530.
        slot05 =
                new TemplatePart(
                        new Size2D(1210, 1210),
                        new Point2D(1590, 925),
                        "",
                        true,
                        15
                );

        slot05.addPoint(0, 605);
        slot05.addPoint(605, 0);
        slot05.addPoint(1210, 605);
        slot05.addPoint(605, 1210);

        template.addPart(slot05);

        templates.add(template);


        // Layout n28 repeats n25's four three-point triangles and ends with a part given only two
        // points.
        template =
                new Template(
                        AssetPaths.join("template/icon/", "template_icon_05_n28.png"),
                        5);

        slot01 =
                new TemplatePart(
                        new Size2D(2940, 1470),
                        new Point2D(60, 60),
                        "",
                        true
                );

        slot01.addPoint(0, 0);
        slot01.addPoint(2940, 0);
        slot01.addPoint(1470, 1470);

        template.addPart(slot01);

        slot02 =
                new TemplatePart(
                        new Size2D(2940, 1470),
                        new Point2D(60, 1530),
                        "",
                        true
                );

        slot02.addPoint(0, 1470);
        slot02.addPoint(1470, 0);
        slot02.addPoint(2940, 1470);

        template.addPart(slot02);

        slot03 =
                new TemplatePart(
                        new Size2D(1470, 2940),
                        new Point2D(60, 60),
                        "",
                        true
                );

        slot03.addPoint(0, 0);
        slot03.addPoint(1470, 1470);
        slot03.addPoint(0, 2940);

        template.addPart(slot03);

        slot04 =
                new TemplatePart(
                        new Size2D(1470, 2940),
                        new Point2D(1530, 60),
                        "",
                        true
                );

        slot04.addPoint(0, 1470);
        slot04.addPoint(1470, 0);
        slot04.addPoint(1470, 2940);

        template.addPart(slot04);

        // Box 1530 square at (765,765). Its two points, (765,765) and (0,765), map to (1530,1530)
        // and (765,1530): the triangles' shared corner and a point on the horizontal line through
        // it. The fifth argument is 15.
        slot05 =
                new TemplatePart(
                        new Size2D(1530, 1530),
                        new Point2D(765, 765),
                        "",
                        true,
                        15
                );

        slot05.addPoint(765, 765);
        slot05.addPoint(0, 765);

        template.addPart(slot05);

        templates.add(template);


        // Layout n29 has four equal squares of side 1470 in a two-by-two grid, split at 1530 on
        // both axes. It ends with the same two-point part as n28.
        template =
                new Template(
                        AssetPaths.join("template/icon/", "template_icon_05_n29.png"),
                        5);

        // Quadrants start at 60 and 1530 on each axis, and 1530 + 1470 = 3000.
        slot01 =
                new TemplatePart(
                        new Size2D(1470, 1470),
                        new Point2D(60, 60),
                        "",
                        true
                );

        slot01.addPoint(0, 0);
        slot01.addPoint(1470, 0);
        slot01.addPoint(1470, 1470);
        slot01.addPoint(0, 1470);

        template.addPart(slot01);

        slot02 =
                new TemplatePart(
                        new Size2D(1470, 1470),
                        new Point2D(1530, 60),
                        "",
                        true
                );

        slot02.addPoint(0, 0);
        slot02.addPoint(1470, 0);
        slot02.addPoint(1470, 1470);
        slot02.addPoint(0, 1470);

        template.addPart(slot02);

        slot03 =
                new TemplatePart(
                        new Size2D(1470, 1470),
                        new Point2D(60, 1530),
                        "",
                        true
                );

        slot03.addPoint(0, 0);
        slot03.addPoint(1470, 0);
        slot03.addPoint(1470, 1470);
        slot03.addPoint(0, 1470);

        template.addPart(slot03);

        slot04 =
                new TemplatePart(
                        new Size2D(1470, 1470),
                        new Point2D(1530, 1530),
                        "",
                        true
                );

        slot04.addPoint(0, 0);
        slot04.addPoint(1470, 0);
        slot04.addPoint(1470, 1470);
        slot04.addPoint(0, 1470);

        template.addPart(slot04);

        // Same size, position, fifth argument and points as n28's last part, so its first point
        // again lands on (1530,1530), where the four squares meet.
        slot05 =
                new TemplatePart(
                        new Size2D(1530, 1530),
                        new Point2D(765, 765),
                        "",
                        true,
                        15
                );

        slot05.addPoint(765, 765);
        slot05.addPoint(0, 765);

        template.addPart(slot05);

        templates.add(template);

        // Returns all 29 templates. Nothing is cached, so the next call rebuilds every object.
        return templates;
    }
}
