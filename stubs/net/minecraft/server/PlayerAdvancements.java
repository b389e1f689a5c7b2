// Stand-in for the game/Forge type net.minecraft.server.PlayerAdvancements: a plain replacement holding only what the mod calls.
package net.minecraft.server;

import java.util.*;
import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.server.level.ServerPlayer;

public class PlayerAdvancements {
    private final ServerPlayer player;
    private final Map<Advancement, AdvancementProgress> progress = new LinkedHashMap<>();
    /** Stand-in record: advancements completed, in order (the game announces them and gives rewards). */
    public final List<Advancement> completed = new ArrayList<>();

    public PlayerAdvancements(ServerPlayer player) { this.player = player; }

    public AdvancementProgress m_135996_(Advancement advancement) {
        return progress.computeIfAbsent(advancement, a -> {
            AdvancementProgress p = new AdvancementProgress();
            p.m_8198_(a.m_138325_(), a.m_138329_());
            return p;
        });
    }
    public AdvancementProgress getOrStartProgress(Advancement advancement) { return m_135996_(advancement); }

    /** award: obtains one criterion; true when it was newly obtained. */
    public boolean m_135988_(Advancement advancement, String criterion) {
        AdvancementProgress p = m_135996_(advancement);
        boolean wasDone = p.m_8193_();
        if (!p.m_8196_(criterion)) return false;
        if (!wasDone && p.m_8193_()) completed.add(advancement);
        return true;
    }
    public boolean award(Advancement advancement, String criterion) { return m_135988_(advancement, criterion); }
}
