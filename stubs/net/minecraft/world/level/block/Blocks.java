// Stand-in for the game/Forge type net.minecraft.world.level.block.Blocks: a plain replacement holding only what the mod calls.
package net.minecraft.world.level.block;

import java.util.*;
import java.util.function.*;

public class Blocks {
    public static net.minecraft.world.level.block.Block f_152550_;
    public static net.minecraft.world.level.block.Block f_50016_;
    public static net.minecraft.world.level.block.Block f_50069_;
    public static net.minecraft.world.level.block.Block f_50072_;
    public static net.minecraft.world.level.block.Block f_50073_;
    public static net.minecraft.world.level.block.Block f_50094_;
    public static net.minecraft.world.level.block.Block f_50134_;
    public static net.minecraft.world.level.block.Block f_50137_;
    public static net.minecraft.world.level.block.Block f_50620_;
    public static net.minecraft.world.level.block.Block f_50679_;
    public static net.minecraft.world.level.block.Block f_50730_;
}
