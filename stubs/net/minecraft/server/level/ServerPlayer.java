// Stand-in for the game/Forge type net.minecraft.server.level.ServerPlayer: a plain replacement holding only what the mod calls.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.PlayerAdvancements;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

public class ServerPlayer extends Player {
    public final MinecraftServer server;
    private final PlayerAdvancements advancements;
    private int permissionLevel;
    /** Stand-in record: the system messages (command replies) this player received. */
    public final List<Component> receivedMessages = new ArrayList<>();

    public ServerPlayer(ServerLevel level, String name) {
        super(level, name);
        this.server = level.m_7654_();
        this.advancements = new PlayerAdvancements(this);
    }

    public MinecraftServer getServer() { return server; }
    public PlayerAdvancements getAdvancements() { return advancements; }

    /** Stand-in for the server's operator list: the level commands from this player run at. */
    public void setPermissionLevel(int level) { permissionLevel = level; }
    public CommandSourceStack m_20203_() { return new CommandSourceStack(this, permissionLevel); }
    public void m_213846_(Component message) { receivedMessages.add(message); }

    /**
     * Stand-in for ServerPlayerGameMode.useItem: RightClickItem (cancel gives its result), else the
     * stack's use; the returned stack goes into the hand (a creative player keeps the count).
     */
    public InteractionResult useItem(InteractionHand hand) {
        ItemStack stack = m_21120_(hand);
        if (stack.m_41619_() || m_36335_().m_41519_(stack.m_41720_())) return InteractionResult.PASS;
        PlayerInteractEvent.RightClickItem event = new PlayerInteractEvent.RightClickItem(this, hand);
        if (MinecraftForge.EVENT_BUS.post(event)) return event.getCancellationResult();
        int count = stack.m_41613_();
        InteractionResultHolder<ItemStack> holder = stack.m_41682_(m_9236_(), this, hand);
        ItemStack result = holder.m_19095_();
        if (result != stack) m_21008_(hand, result);
        if (m_7500_() && !result.m_41619_()) result.m_41764_(count);
        if (result.m_41619_()) m_21008_(hand, ItemStack.f_41583_);
        return holder.m_19089_();
    }

    /** Stand-in for ServerPlayerGameMode.useItemOn (the level runs it: RightClickBlock, block use, item useOn). */
    public InteractionResult useItemOn(InteractionHand hand, BlockHitResult hit) { return m_9236_().useItemOn(this, hand, hit); }
}
