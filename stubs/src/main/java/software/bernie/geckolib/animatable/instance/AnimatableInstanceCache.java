// Stand-in for GeckoLib's AnimatableInstanceCache: keeps nothing.
package software.bernie.geckolib.animatable.instance;

public class AnimatableInstanceCache {
}
