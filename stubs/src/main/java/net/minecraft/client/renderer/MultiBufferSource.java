// Stand-in for Minecraft's MultiBufferSource: no buffers.
package net.minecraft.client.renderer;

public interface MultiBufferSource {
}
