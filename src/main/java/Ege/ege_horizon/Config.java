package Ege.ege_horizon;

import net.neoforged.neoforge.common.ModConfigSpec;

/**
 * The common config. It holds no settings yet; Ege_horizon registers SPEC as COMMON.
 */
public class Config {
    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    public static final ModConfigSpec SPEC = BUILDER.build();
}
