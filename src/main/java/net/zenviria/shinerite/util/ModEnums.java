package net.zenviria.shinerite.util;

/**
 * Holder for the mod's nested enums. The inline notes describe when a throw fires and how repair
 * modes combine values.
 */
public class ModEnums {
    public enum ThrowMode {
        CHARGE_AND_RELEASE,     // Throw on right click release
        INSTANT_ON_RIGHT_CLICK, // Throw immediately on right click
        CHARGE_AND_FINISH_USING,
        CHARGE_RELEASE_AND_FINISH // Throw on both events
    }

    public enum ImbuePotionType {
        LINGERING,
        NORMAL
    }

    public enum RepairColorMode {
        MIX,        // Blend colors together
        RANDOM      // Randomly select a color
    }
    
    public enum RepairImbuementMode {
        MERGE,      // Combine with existing imbuement
        RANDOM      // Randomly select imbuement
    }
}
