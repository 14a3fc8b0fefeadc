// Stand-in for software.bernie.geckolib.animatable.GeoEntity (GeckoLib stand-in, not the real code): an animated entity.
package software.bernie.geckolib.animatable;

public interface GeoEntity extends GeoAnimatable {
}
