// Stand-in for the game/Forge type net.minecraft.world.entity.ExperienceOrb: a plain replacement holding only what the mod calls.
package net.minecraft.world.entity;

import java.util.*;
import java.util.function.*;

public class ExperienceOrb extends net.minecraft.world.entity.Entity {
}
