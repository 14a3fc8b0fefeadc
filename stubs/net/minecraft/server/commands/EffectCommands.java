// Stand-in for the vanilla /effect command (host stand-in, not the real code): gives or clears mob effects.
package net.minecraft.server.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

import java.util.List;

public class EffectCommands {
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.literal("effect")
            .requires(s -> s.hasPermission(2))
            .then(Commands.literal("clear")
                .then(Commands.argument("targets", CommandArgs.token())
                    .executes(c -> clear(c.getSource(), CommandArgs.get(c, "targets")))))
            .then(Commands.literal("give")
                .then(Commands.argument("targets", CommandArgs.token())
                    .then(Commands.argument("effect", CommandArgs.token())
                        .executes(c -> give(c.getSource(), CommandArgs.get(c, "targets"), CommandArgs.get(c, "effect"), 30, 0))
                        .then(Commands.argument("seconds", IntegerArgumentType.integer(1, 1000000))
                            .executes(c -> give(c.getSource(), CommandArgs.get(c, "targets"), CommandArgs.get(c, "effect"),
                                IntegerArgumentType.getInteger(c, "seconds"), 0))
                            .then(Commands.argument("amplifier", IntegerArgumentType.integer(0, 255))
                                .executes(c -> give(c.getSource(), CommandArgs.get(c, "targets"), CommandArgs.get(c, "effect"),
                                    IntegerArgumentType.getInteger(c, "seconds"), IntegerArgumentType.getInteger(c, "amplifier")))))))));
    }

    private static int give(CommandSourceStack source, String targets, String effectId, int seconds, int amplifier) {
        MobEffect effect = CommandArgs.lookup(BuiltInRegistries.MOB_EFFECT, effectId);
        if (effect == null) {
            source.sendFailure(Component.literal("Can't find element '" + effectId + "' of type 'minecraft:mob_effect'"));
            return 0;
        }
        ResourceLocation key = BuiltInRegistries.MOB_EFFECT.getKey(effect);
        Holder<MobEffect> holder = BuiltInRegistries.MOB_EFFECT.getHolder(key).orElseThrow();
        List<Entity> list = CommandArgs.targets(source, targets);
        if (list.isEmpty()) return 0;
        int done = 0;
        String last = "";
        for (Entity e : list) {
            // Duration is always seconds times 20 ticks, while Minecraft uses the number unscaled
            // for instant effects and gives them one tick when no seconds are passed.
            if (e instanceof LivingEntity living && living.addEffect(new MobEffectInstance(holder, seconds * 20, amplifier))) {
                done++;
                last = e.getName().getString();
            }
        }
        if (done == 0) {
            source.sendFailure(Component.literal("Unable to apply this effect (target is either immune to effects, or has something stronger)"));
            return 0;
        }
        String name = effect.getDisplayName().getString();
        String who = done == 1 ? last : done + " targets";
        source.sendSuccess(() -> Component.literal("Applied effect " + name + " to " + who), true);
        return done;
    }

    private static int clear(CommandSourceStack source, String targets) {
        List<Entity> list = CommandArgs.targets(source, targets);
        if (list.isEmpty()) return 0;
        int done = 0;
        String last = "";
        for (Entity e : list) {
            if (e instanceof LivingEntity living && living.removeAllEffects()) {
                done++;
                last = e.getName().getString();
            }
        }
        if (done == 0) {
            source.sendFailure(Component.literal("Target has no effects to remove"));
            return 0;
        }
        String who = done == 1 ? last : done + " targets";
        source.sendSuccess(() -> Component.literal("Removed every effect from " + who), true);
        return done;
    }
}
