/*
 * Kinds of photo editing tools; each EditPhotoTool carries one.
 */
package app.icon.model;

public enum ToolType {
   NONE,   // 0
   CANVAS, // 1
   CHANGE_PHOTO, // 2
   CHANGE_POSITION, // 3
   COLLAGE, // 4
   CROP, // 5
   FILTER, // 6
   FLIP, // 7
   FRAME, // 8
   PATTERN,
   PHOTO,
   ROTATE,
   SPACE,
   STICKER,
   TEXT;

   private ToolType() {
   }
}
