// Stand-in for the game/Forge type net.minecraftforge.forgespi.language.IModInfo: a plain replacement holding only what the mod calls.
package net.minecraftforge.forgespi.language;

public interface IModInfo {
    String getModId();

    org.apache.maven.artifact.versioning.ArtifactVersion getVersion();
}
