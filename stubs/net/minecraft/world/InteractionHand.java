// Stand-in for InteractionHand (host stand-in, not the real code): main hand or off hand.
package net.minecraft.world;

public enum InteractionHand {
    MAIN_HAND,
    OFF_HAND
}
