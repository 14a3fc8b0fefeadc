// Stand-in for the vanilla command registration in Commands (host stand-in, not the real code): registers the vanilla commands the jobs need.
package net.minecraft.server.commands;

import com.mojang.brigadier.CommandDispatcher;
import net.minecraft.commands.CommandSourceStack;

/** Host-internal: H3's Commands (or the loader) calls registerAll before RegisterCommandsEvent. */
public final class VanillaCommands {
    private VanillaCommands() {}

    public static void registerAll(CommandDispatcher<CommandSourceStack> dispatcher) {
        GiveCommand.register(dispatcher);
        SummonCommand.register(dispatcher);
        KillCommand.register(dispatcher);
        DamageCommand.register(dispatcher);
        EffectCommands.register(dispatcher);
        SetBlockCommand.register(dispatcher);
        TeleportCommand.register(dispatcher);
        GameModeCommand.register(dispatcher);
        OpCommand.register(dispatcher);
    }
}
