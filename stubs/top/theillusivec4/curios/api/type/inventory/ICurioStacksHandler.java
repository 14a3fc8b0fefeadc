// Stand-in for the Curios API ICurioStacksHandler (host stand-in, not the real code): one slot type of an entity.
package top.theillusivec4.curios.api.type.inventory;

public interface ICurioStacksHandler {
    IDynamicStackHandler getStacks();

    int getSlots();

    String getIdentifier();
}
