// Stand-in for net.minecraft.client.resources.PlayerSkin (host stand-in, not the real code): a player's skin texture id.
package net.minecraft.client.resources;

import net.minecraft.resources.ResourceLocation;

public record PlayerSkin(ResourceLocation texture) {
}
