// Stand-in for the game/Forge type net.minecraftforge.fml.loading.moddiscovery.ModInfo: one [[mods]] entry of a mods.toml.
package net.minecraftforge.fml.loading;

import org.apache.maven.artifact.versioning.ArtifactVersion;
import org.apache.maven.artifact.versioning.DefaultArtifactVersion;
import net.minecraftforge.forgespi.language.IModInfo;

public class ModInfo implements IModInfo {
    private final String modId;
    private final ArtifactVersion version;

    /**
     * Accepts any id without a check; Forge's ModInfo rejects a modId that does not match its id
     * pattern.
     */
    public ModInfo(String modId, String version) {
        this.modId = modId;
        this.version = new DefaultArtifactVersion(version);
    }

    @Override public String getModId() { return modId; }
    @Override public ArtifactVersion getVersion() { return version; }
}
