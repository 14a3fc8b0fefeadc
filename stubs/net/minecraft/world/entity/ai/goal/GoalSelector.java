// Stand-in for net.minecraft.world.entity.ai.goal.GoalSelector (host stand-in, not the real code): runs goals by priority and flags.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class GoalSelector {
    private final Map<Goal.Flag, WrappedGoal> lockedFlags = new EnumMap<>(Goal.Flag.class);
    private final Set<WrappedGoal> availableGoals = new LinkedHashSet<>();
    /**
     * Nothing here ever adds to this set, so it stays empty; Minecraft's selector lets callers
     * disable and re-enable flags.
     */
    private final EnumSet<Goal.Flag> disabledFlags = EnumSet.noneOf(Goal.Flag.class);

    public void addGoal(int priority, Goal goal) {
        availableGoals.add(new WrappedGoal(priority, goal));
    }

    private List<WrappedGoal> sorted() {
        List<WrappedGoal> list = new ArrayList<>(availableGoals);
        list.sort((a, b) -> Integer.compare(a.getPriority(), b.getPriority()));
        return list;
    }

    public void tick() {
        for (WrappedGoal w : sorted()) {
            if (w.isRunning() && (containsAny(w, disabledFlags) || !w.canContinueToUse())) {
                w.stop();
            }
        }
        lockedFlags.entrySet().removeIf(e -> !e.getValue().isRunning());
        for (WrappedGoal w : sorted()) {
            if (!w.isRunning() && !containsAny(w, disabledFlags) && canReplaceAll(w) && w.canUse()) {
                for (Goal.Flag flag : w.getFlags()) {
                    WrappedGoal old = lockedFlags.get(flag);
                    if (old != null) old.stop();
                    lockedFlags.put(flag, w);
                }
                w.start();
            }
        }
        tickRunningGoals(true);
    }

    public void tickRunningGoals(boolean tickAll) {
        for (WrappedGoal w : sorted()) {
            if (w.isRunning() && (tickAll || w.requiresUpdateEveryTick())) {
                w.tick();
            }
        }
    }

    private static boolean containsAny(WrappedGoal goal, EnumSet<Goal.Flag> flags) {
        for (Goal.Flag f : goal.getFlags()) {
            if (flags.contains(f)) return true;
        }
        return false;
    }

    private boolean canReplaceAll(WrappedGoal goal) {
        for (Goal.Flag f : goal.getFlags()) {
            WrappedGoal holder = lockedFlags.get(f);
            if (holder != null && holder.isRunning() && !holder.canBeReplacedBy(goal)) return false;
        }
        return true;
    }
}
