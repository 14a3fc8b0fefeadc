// Stand-in for net.minecraft.world.entity.EquipmentSlotGroup (host stand-in, not the real code): groups of equipment slots.
package net.minecraft.world.entity;

public enum EquipmentSlotGroup {
    ANY, MAINHAND, OFFHAND, HAND, FEET, LEGS, CHEST, HEAD, ARMOR, BODY;

    public boolean test(EquipmentSlot slot) {
        switch (this) {
            case ANY: return true;
            case HAND: return slot.getType() == EquipmentSlot.Type.HAND;
            case ARMOR: return slot.getType() == EquipmentSlot.Type.HUMANOID_ARMOR;
            default: return slot.name().equals(name());
        }
    }

    public static EquipmentSlotGroup bySlot(EquipmentSlot slot) {
        return valueOf(slot.name());
    }
}
