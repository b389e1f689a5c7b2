// Stand-in for the game/Forge type net.minecraft.world.level.block.SoundType: a plain replacement holding only what the mod calls.
package net.minecraft.world.level.block;

import java.util.*;
import java.util.function.*;

public class SoundType {
    public static net.minecraft.world.level.block.SoundType f_154677_;
    public static net.minecraft.world.level.block.SoundType f_56712_;
    public static net.minecraft.world.level.block.SoundType f_56720_;
    public static net.minecraft.world.level.block.SoundType f_56740_;
    public static net.minecraft.world.level.block.SoundType f_56742_;
    public static net.minecraft.world.level.block.SoundType f_56743_;
}
