// Stand-in for the vanilla /summon command (host stand-in, not the real code): spawns an entity and prints its id.
package net.minecraft.server.commands;

import com.mojang.brigadier.CommandDispatcher;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.phys.Vec3;

public class SummonCommand {
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.literal("summon")
            .requires(s -> s.hasPermission(2))
            .then(Commands.argument("entity", CommandArgs.token())
                .executes(c -> summon(c.getSource(), CommandArgs.get(c, "entity"), c.getSource().getPosition()))
                .then(Commands.argument("x", CommandArgs.token())
                    .then(Commands.argument("y", CommandArgs.token())
                        .then(Commands.argument("z", CommandArgs.token())
                            .executes(c -> {
                                Vec3 pos = CommandArgs.pos(c.getSource(), CommandArgs.get(c, "x"), CommandArgs.get(c, "y"), CommandArgs.get(c, "z"));
                                return pos == null ? 0 : summon(c.getSource(), CommandArgs.get(c, "entity"), pos);
                            }))))));
    }

    /** Host helper also used by the console: returns the new entity or null after printing the failure. */
    public static Entity spawn(CommandSourceStack source, String id, Vec3 pos) {
        EntityType<?> type = CommandArgs.lookup(BuiltInRegistries.ENTITY_TYPE, id);
        if (type == null) {
            source.sendFailure(Component.literal("Can't find element '" + id + "' of type 'minecraft:entity_type'"));
            return null;
        }
        ServerLevel level = source.getLevel();
        Entity entity = type.create(level);
        if (entity == null) {
            source.sendFailure(Component.literal("Unable to summon entity"));
            return null;
        }
        // No bounds check is made, while Minecraft refuses positions outside the spawnable world
        // bounds and also accepts NBT for the new entity.
        entity.moveTo(pos.x, pos.y, pos.z, 0.0F, 0.0F);
        if (entity instanceof Mob mob) {
            mob.finalizeSpawn(level, level.getCurrentDifficultyAt(BlockPos.containing(pos.x, pos.y, pos.z)), MobSpawnType.COMMAND, null);
        }
        level.addFreshEntity(entity);
        return entity;
    }

    private static int summon(CommandSourceStack source, String id, Vec3 pos) {
        Entity entity = spawn(source, id, pos);
        if (entity == null) return 0;
        // The numeric id is appended, which Minecraft's message leaves out; CommandArgs.entities
        // accepts that id back as a target.
        source.sendSuccess(() -> Component.literal("Summoned new " + entity.getName().getString() + " (id " + entity.getId() + ")"), true);
        return 1;
    }
}
