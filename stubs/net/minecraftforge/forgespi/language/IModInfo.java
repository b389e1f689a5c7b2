// Stand-in for the game/Forge type net.minecraftforge.forgespi.language.IModInfo: a plain replacement holding only what the mod calls.
package net.minecraftforge.forgespi.language;

import java.util.*;
import java.util.function.*;

public interface IModInfo {
    public default org.apache.maven.artifact.versioning.ArtifactVersion getVersion() { throw new UnsupportedOperationException(); }
}
