// Stand-in for the Curios API ICuriosItemHandler (host stand-in, not the real code): all curio slots of an entity.
package top.theillusivec4.curios.api.type.capability;

import java.util.Map;
import java.util.Optional;
import net.minecraft.world.item.Item;
import top.theillusivec4.curios.api.SlotResult;
import top.theillusivec4.curios.api.type.inventory.ICurioStacksHandler;

public interface ICuriosItemHandler {
    Map<String, ICurioStacksHandler> getCurios();

    Optional<SlotResult> findFirstCurio(Item item);

    boolean isEquipped(Item item);
}
