// Stand-in for ArmorItem (host stand-in, not the real code): a wearable piece with armour modifiers for its slot.
package net.minecraft.world.item;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.component.ItemAttributeModifiers;

/**
 * Unlike vanilla, this has no use handler, so right-clicking does not equip the piece, and it has
 * no equip sound or dispenser behaviour.
 */
public class ArmorItem extends Item {
    private final Holder<ArmorMaterial> material;
    private final Type type;

    public ArmorItem(Holder<ArmorMaterial> material, Type type, Properties properties) {
        super(properties.attributes(modifiers(material.value(), type)));
        this.material = material;
        this.type = type;
    }

    private static ItemAttributeModifiers modifiers(ArmorMaterial m, Type type) {
        ResourceLocation id = ResourceLocation.withDefaultNamespace("armor." + type.getName());
        EquipmentSlotGroup group = EquipmentSlotGroup.bySlot(type.getSlot());
        ItemAttributeModifiers.Builder b = ItemAttributeModifiers.builder()
                .add(Attributes.ARMOR, new AttributeModifier(id, m.getDefense(type), AttributeModifier.Operation.ADD_VALUE), group)
                .add(Attributes.ARMOR_TOUGHNESS, new AttributeModifier(id, m.toughness(), AttributeModifier.Operation.ADD_VALUE), group);
        if (m.knockbackResistance() > 0) {
            b.add(Attributes.KNOCKBACK_RESISTANCE, new AttributeModifier(id, m.knockbackResistance(), AttributeModifier.Operation.ADD_VALUE), group);
        }
        return b.build();
    }

    public Type getType() { return type; }

    public int getDefense() { return material.value().getDefense(type); }

    public enum Type {
        HELMET(EquipmentSlot.HEAD, "helmet", 11),
        CHESTPLATE(EquipmentSlot.CHEST, "chestplate", 16),
        LEGGINGS(EquipmentSlot.LEGS, "leggings", 15),
        BOOTS(EquipmentSlot.FEET, "boots", 13),
        BODY(EquipmentSlot.BODY, "body", 16);

        private final EquipmentSlot slot;
        private final String name;
        private final int durability;

        Type(EquipmentSlot slot, String name, int durability) {
            this.slot = slot;
            this.name = name;
            this.durability = durability;
        }

        public int getDurability(int multiplier) { return durability * multiplier; }

        public EquipmentSlot getSlot() { return slot; }

        public String getName() { return name; }
    }
}
