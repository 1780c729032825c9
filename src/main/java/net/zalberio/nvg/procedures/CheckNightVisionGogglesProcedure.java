package net.zalberio.nvg.procedures;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.PostChain;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.bus.api.Event;
import net.zalberio.nvg.init.NvgModItems;
import net.zalberio.nvg.network.NvgModVariables;

public class CheckNightVisionGogglesProcedure {
    public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
        execute(null, world, x, y, z, entity);
    }

    /**
     * The event argument is not read here, so callers without an event can pass null.
     */
    private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
        if (entity == null)
            return;
        if (!(entity instanceof Player))
            return;
        // Check if the player is wearing the Night Vision Goggles helmet
        boolean isWearingNVG = (entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.HEAD) : ItemStack.EMPTY)
                .getItem() == NvgModItems.NIGHT_VISION_GOGGLES_HELMET.get();
        // Get the NVG toggle state from the player's data
        boolean nvgEnabled = entity.getData(NvgModVariables.PLAYER_VARIABLES).nvg_enabled;
        // Goggles taken off while NVG was enabled: disable it and remove the effect
        if (!isWearingNVG && nvgEnabled) {
            {
                NvgModVariables.PlayerVariables vars = entity.getData(NvgModVariables.PLAYER_VARIABLES);
                vars.nvg_enabled = false;
                vars.syncPlayerVariables(entity);
            }
            if (entity instanceof LivingEntity _entity)
                _entity.removeEffect(MobEffects.NIGHT_VISION);
            // Client-side shader and sound handling
            if (world.isClientSide() && entity == Minecraft.getInstance().player) {
                // Play the NVG off sound
                if (world instanceof Level _level) {
                    // This plays the off sound and clears the shader before the block below runs,
                    // so that block sees no goggles effect loaded and does not play the sound a second
                    // time.
                    _level.playLocalSound(x, y, z,
                           BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("nvg:nvg_off")), SoundSource.PLAYERS, 1, 1, false);
                }
                // Only clear the effect if it was previously applied
                if (isNvgShaderLoaded()) {
                    Minecraft.getInstance().gameRenderer.shutdownEffect();
                }
            }
        }
        // Client-side shader and sound handling
        if (world.isClientSide() && entity == Minecraft.getInstance().player) {
            if (isWearingNVG && nvgEnabled) {
                // Only load the shader if no effect is currently loaded to avoid multiple effects
                if (Minecraft.getInstance().gameRenderer.currentEffect() == null) {
                    // Without the check above, the shader would be reloaded every tick while the
                    // goggles are on.
                    Minecraft.getInstance().gameRenderer.loadEffect(ResourceLocation.parse("nvg:shaders/post/nvg.json"));
                }
            } else {
                // Only clear the effect if it was previously applied
                if (isNvgShaderLoaded()) {
                    // Play the NVG off sound
                    if (world instanceof Level _level) {
                        // This also covers wearing the goggles with NVG disabled, so toggling off
                        // plays the sound too.
                        _level.playLocalSound(x, y, z,
                               BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("nvg:nvg_off")), SoundSource.PLAYERS, 1, 1, false);
                    }
                    // Clearing the effect makes the check above fail on later ticks, so the sound
                    // plays only once per switch-off.
                    Minecraft.getInstance().gameRenderer.shutdownEffect();
                }
            }
        }
    }

    private static boolean isNvgShaderLoaded() {
        PostChain effect = Minecraft.getInstance().gameRenderer.currentEffect();
        return effect != null && effect.getName().equals("nvg:shaders/post/nvg.json");
    }
}
