// Stand-in for net.minecraft.network.syncher.SyncedDataHolder (host stand-in, not the real code): owner of synced entity data.
package net.minecraft.network.syncher;

public interface SyncedDataHolder {
}
