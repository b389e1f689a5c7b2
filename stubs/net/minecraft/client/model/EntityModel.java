// Stand-in for the game/Forge type net.minecraft.client.model.EntityModel: a plain replacement holding only what the mod calls.
package net.minecraft.client.model;

import java.util.*;
import java.util.function.*;

public class EntityModel<T extends net.minecraft.world.entity.Entity> extends net.minecraft.client.model.Model {
}
