// Stand-in for the game/Forge type net.minecraftforge.fml.config.IConfigSpec: a plain replacement holding only what the mod calls.
package net.minecraftforge.fml.config;

public interface IConfigSpec<T extends IConfigSpec<T>> {
    /** Reads the values from the file (writing it with defaults where absent or invalid). */
    void load(java.nio.file.Path file);
}
