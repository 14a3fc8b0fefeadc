// Stand-in for the vanilla /damage command (host stand-in, not the real code): hurts a target, optionally by an entity.
package net.minecraft.server.commands;

import com.mojang.brigadier.CommandDispatcher;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

import java.util.List;

public class DamageCommand {
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.literal("damage")
            .requires(s -> s.hasPermission(2))
            .then(Commands.argument("target", CommandArgs.token())
                .then(Commands.argument("amount", CommandArgs.token())
                    .executes(c -> damage(c.getSource(), CommandArgs.get(c, "target"), CommandArgs.get(c, "amount"), null))
                    .then(Commands.literal("by")
                        .then(Commands.argument("by", CommandArgs.token())
                            .executes(c -> damage(c.getSource(), CommandArgs.get(c, "target"), CommandArgs.get(c, "amount"),
                                CommandArgs.get(c, "by"))))))));
    }

    private static int damage(CommandSourceStack source, String targetToken, String amountText, String byToken) {
        List<Entity> targets = CommandArgs.targets(source, targetToken);
        if (targets.isEmpty()) return 0;
        if (targets.size() > 1) {
            source.sendFailure(Component.literal("Only one entity is allowed, but the provided selector allows more than one"));
            return 0;
        }
        float amount;
        try {
            amount = Float.parseFloat(amountText);
        } catch (NumberFormatException e) {
            source.sendFailure(Component.literal("Invalid float '" + amountText + "'"));
            return 0;
        }
        if (amount < 0) {
            source.sendFailure(Component.literal("Float must not be less than 0.0, found " + amount));
            return 0;
        }
        Entity target = targets.get(0);
        ServerLevel level = (ServerLevel) target.level();
        // The damage type is always generic here, unlike Minecraft's /damage, which takes an
        // optional damage type argument before at or by.
        DamageSource damageSource = level.damageSources().generic();
        if (byToken != null) {
            List<Entity> by = CommandArgs.targets(source, byToken);
            if (by.isEmpty()) return 0;
            Entity attacker = by.get(0);
            // Minecraft builds the source from the chosen damage type with the attacker as its
            // cause, instead of choosing player or mob attack by class; a non-living attacker here
            // leaves the source generic.
            if (attacker instanceof Player player) {
                damageSource = level.damageSources().playerAttack(player);
            } else if (attacker instanceof LivingEntity living) {
                damageSource = level.damageSources().mobAttack(living);
            }
        }
        if (!target.hurt(damageSource, amount)) {
            source.sendFailure(Component.literal("Target either cannot take damage or is invulnerable"));
            return 0;
        }
        String name = target.getName().getString();
        source.sendSuccess(() -> Component.literal("Applied " + amount + " damage to " + name), true);
        return 1;
    }
}
