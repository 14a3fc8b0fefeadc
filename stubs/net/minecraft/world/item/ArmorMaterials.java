// Stand-in for ArmorMaterials (host stand-in, not the real code): the vanilla armour materials.
package net.minecraft.world.item;

import java.util.Map;

import net.minecraft.core.Holder;

public class ArmorMaterials {
    public static final Holder<ArmorMaterial> LEATHER = make(1, 2, 3, 1, 3, 15, 0f, 0f);
    public static final Holder<ArmorMaterial> CHAIN = make(1, 4, 5, 2, 4, 12, 0f, 0f);
    public static final Holder<ArmorMaterial> IRON = make(2, 5, 6, 2, 5, 9, 0f, 0f);
    public static final Holder<ArmorMaterial> GOLD = make(1, 3, 5, 2, 7, 25, 0f, 0f);
    public static final Holder<ArmorMaterial> DIAMOND = make(3, 6, 8, 3, 11, 10, 2f, 0f);
    public static final Holder<ArmorMaterial> TURTLE = make(2, 5, 6, 2, 5, 9, 0f, 0f);
    public static final Holder<ArmorMaterial> NETHERITE = make(3, 6, 8, 3, 11, 15, 3f, 0.1f);

    /**
     * Unlike vanilla, materials are direct holders rather than registry entries, and carry no
     * equip sound, repair ingredient or texture layers.
     */
    private static Holder<ArmorMaterial> make(int boots, int legs, int chest, int helmet, int body, int ench, float tough, float kb) {
        return Holder.direct(new ArmorMaterial(Map.of(ArmorItem.Type.BOOTS, boots, ArmorItem.Type.LEGGINGS, legs,
                ArmorItem.Type.CHESTPLATE, chest, ArmorItem.Type.HELMET, helmet, ArmorItem.Type.BODY, body), ench, tough, kb));
    }
}
