// Stand-in for the game/Forge type net.minecraft.world.item.DyeColor: a plain replacement holding only what the mod calls.
package net.minecraft.world.item;

/**
 * Carries no numeric id, map color or firework color, so the game's lookups by id or by name have
 * no match here.
 */
public enum DyeColor {
    WHITE("white", 0xF9FFFE, 0xFFFFFF), ORANGE("orange", 0xF9801D, 0xFF681F), MAGENTA("magenta", 0xC74EBD, 0xFF00FF),
    LIGHT_BLUE("light_blue", 0x3AB3DA, 0x9AC0CD), YELLOW("yellow", 0xFED83D, 0xFFFF00), LIME("lime", 0x80C71F, 0xBFFF00),
    PINK("pink", 0xF38BAA, 0xFF69B4), GRAY("gray", 0x474F52, 0x808080), LIGHT_GRAY("light_gray", 0x9D9D97, 0xD3D3D3),
    CYAN("cyan", 0x169C9C, 0x00FFFF), PURPLE("purple", 0x8932B8, 0xA020F0), BLUE("blue", 0x3C44AA, 0x0000FF),
    BROWN("brown", 0x835432, 0x8B4513), GREEN("green", 0x5E7C16, 0x00FF00), RED("red", 0xB02E26, 0xFF0000),
    BLACK("black", 0x1D1D21, 0x000000);

    private final String name;
    private final float[] textureDiffuseColors;
    private final int textColor;

    DyeColor(String name, int diffuse, int textColor) {
        this.name = name;
        this.textureDiffuseColors = new float[] { ((diffuse >> 16) & 0xFF) / 255.0F, ((diffuse >> 8) & 0xFF) / 255.0F, (diffuse & 0xFF) / 255.0F };
        this.textColor = textColor;
    }

    /** getName */
    public String m_41065_() { return name; }
    /** getTextureDiffuseColors */
    public float[] m_41068_() { return textureDiffuseColors; }
    /** getTextColor */
    public int m_41071_() { return textColor; }
}
