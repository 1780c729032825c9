package net.zalberio.nvg.procedures;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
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
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;
import net.zalberio.nvg.init.NvgModItems;
import net.zalberio.nvg.network.NvgModVariables;

@Mod.EventBusSubscriber
public class CheckNightVisionGogglesProcedure {
    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Player tick events fire in both START and END phases, so filtering on END runs this once
        // per tick per player.
        if (event.phase == TickEvent.Phase.END) {
            execute(event, event.player.m_9236_(), event.player.m_20185_(),
                    event.player.m_20186_(), event.player.m_20189_(), event.player);
        }
    }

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
        boolean isWearingNVG = (entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_)
                .m_41720_() == NvgModItems.NIGHT_VISION_GOGGLES_HELMET.get();
        // Get the NVG toggle state from capabilities
        boolean nvgEnabled = entity.getCapability(NvgModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new NvgModVariables.PlayerVariables()).nvg_enabled;
        // Goggles taken off while NVG was enabled: disable it and remove the effect
        if (!isWearingNVG && nvgEnabled) {
            // If the player has no capability, nothing is written or synced; the effect below is
            // still removed.
            entity.getCapability(NvgModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                capability.nvg_enabled = false;
                capability.syncPlayerVariables(entity);
            });
            if (entity instanceof LivingEntity _entity)
                _entity.m_21195_(MobEffects.f_19611_);
            // Client-side shader and sound handling
            if (world.m_5776_() && entity == Minecraft.m_91087_().f_91074_) {
                // Play the NVG off sound
                if (world instanceof Level _level) {
                    // This plays the off sound and clears the shader before the block below runs,
                    // so that block sees no effect loaded and does not play the sound a second
                    // time.
                    _level.m_7785_(x, y, z,
                           ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("nvg:nvg_off")), SoundSource.PLAYERS, 1, 1, false);
                }
                // Only clear the effect if it was previously applied
                if (Minecraft.m_91087_().f_91063_.m_109149_() != null) {
                    Minecraft.m_91087_().f_91063_.m_109086_();
                }
            }
        }
        // Client-side shader and sound handling
        if (world.m_5776_() && entity == Minecraft.m_91087_().f_91074_) {
            if (isWearingNVG && nvgEnabled) {
                // Only load the shader if no effect is currently loaded to avoid multiple effects
                if (Minecraft.m_91087_().f_91063_.m_109149_() == null) {
                    // Without the check above, the shader would be reloaded every tick while the
                    // goggles are on.
                    Minecraft.m_91087_().f_91063_.m_109128_(new ResourceLocation("minecraft:shaders/post/nvg.json"));
                }
            } else {
                // Only clear the effect if it was previously applied
                if (Minecraft.m_91087_().f_91063_.m_109149_() != null) {
                    // Play the NVG off sound
                    if (world instanceof Level _level) {
                        // This also covers wearing the goggles with NVG disabled, so toggling off
                        // plays the sound too.
                        _level.m_7785_(x, y, z,
                               ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("nvg:nvg_off")), SoundSource.PLAYERS, 1, 1, false);
                    }
                    // Clearing the effect makes the check above fail on later ticks, so the sound
                    // plays only once per switch-off.
                    Minecraft.m_91087_().f_91063_.m_109086_();
                }
            }
        }
    }
}
