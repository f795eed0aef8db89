package app.filter3.gpu;

/** The colour lookup tables in assets/lookup/, one 512x512 LUT image per name. */
public enum LookupName {
    AMATORKA, WARM, COOL, FADED, VIVID, MONO
}
