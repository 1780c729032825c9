// Stand-in for GeckoLib's GeoItem: an item with a render provider.
package software.bernie.geckolib.animatable;

import java.util.function.*;

import software.bernie.geckolib.animatable.client.*;

public interface GeoItem extends GeoAnimatable {
	default void createGeoRenderer(Consumer<GeoRenderProvider> consumer) {
	}
}
