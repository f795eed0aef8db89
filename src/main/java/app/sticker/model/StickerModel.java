package app.sticker.model;

/**
 * One sticker image, by its path under assets.
 */
public final class StickerModel {
    private final String assetPath;

    public StickerModel(String assetPath) {
        this.assetPath = assetPath;
    }

    public String getAssetPath() {
        return assetPath;
    }
}
