// Stand-in for the game/Forge type net.minecraft.world.level.block.state.properties.NoteBlockInstrument: a plain replacement holding only what the mod calls.
package net.minecraft.world.level.block.state.properties;

public enum NoteBlockInstrument { BASEDRUM }
