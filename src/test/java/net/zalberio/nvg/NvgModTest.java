/*
 * End-to-end tests that drive the mod through the scripted Main launcher. load() loads the mod and
 * posts its setup events once for the whole run. Each test starts a fresh world, and play() runs
 * text commands and returns everything they printed. The assertions match printed lines for
 * effects, sounds, post-effect loads and draw calls. They pin down the toggle key and its timing,
 * the F4 lock, F5 reloads, state kept across a rejoin, the server-side refresh and shut-off, the
 * Curios head slot, rendering and payloads sent the wrong way.
 */
package net.zalberio.nvg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import net.zalberio.nvg.init.NvgModItems;
import net.zalberio.nvg.network.NvgModMessages;
import net.zalberio.nvg.procedures.CheckNightVisionGogglesProcedure;

class NvgModTest {
	private static final String GOGGLES = "nvg:night_vision_goggles_helmet";
	/**
	 * GameRenderer prints this exact line once per load of the goggles' shader, and count()
	 * tallies it.
	 */
	private static final String SHADER = "post effect nvg:shaders/post/nvg.json";
	/**
	 * This is what the goggles' armor renderer prints when it draws the head bone.
	 */
	private static final String DRAW_GOGGLES = "draw entity_translucent nvg:textures/item/nvg_texture.png bones armorHead\n";

	@BeforeAll
	static void load() throws Exception {
		Main.load();
	}

	@BeforeEach
	void newWorld() {
		Main.newWorld();
	}

	private static String play(String... commands) {
		return output(() -> {
			for (String command : commands) {
				Main.run(command);
			}
		});
	}

	/**
	 * System.out is restored in finally, so a command that throws cannot leave later output
	 * captured.
	 */
	private static String output(Runnable run) {
		PrintStream out = System.out;
		ByteArrayOutputStream seen = new ByteArrayOutputStream();
		System.setOut(new PrintStream(seen, true));
		try {
			run.run();
		} finally {
			System.setOut(out);
		}
		return seen.toString();
	}

	private static String turnOn() {
		// The sequence wears the goggles, holds N for five ticks, releases it and waits thirty
		// ticks. Most tests start from this switched-on state.
		return play("wear " + GOGGLES, "press N", "tick 5", "release N", "tick 30");
	}

	private static long count(String output) {
		// Only exact matches count, so "post effect off" and "... missing" lines are left out.
		return output.lines().filter(SHADER::equals).count();
	}

	@Test
	void startRegistersItemsSoundsPayloadsAndKey() {
		for (String id : "opticallens head_mount copper_wire infrared_filter battery circuit_board night_vision_goggles_helmet".split(" ")) {
			assertNotNull(BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("nvg", id)), id);
		}
		for (String id : "nvg_on nvg_off nvg_equip".split(" ")) {
			assertNotNull(BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.fromNamespaceAndPath("nvg", id)), id);
		}
		// The variables sync message is one of these; the toggle messages used in the last test
		// are others.
		assertEquals(4, PayloadRegistrar.PAYLOADS.size());
		// 78 is the code Main maps the letter N to.
		assertTrue(Main.KEYS.stream().anyMatch(key -> key.getName().equals("key.nvg.toggle") && key.getDefaultKey() == 78));
	}

	@Test
	void toggleTurnsNightVisionOnAndOff() {
		String on = turnOn();
		assertTrue(on.contains("effect minecraft:night_vision 340\nsound nvg:nvg_on\n" + SHADER) && !on.contains("nvg_off"), on);
		String off = play("press N", "tick");
		// The exact match means nothing else is printed on the tick that turns the goggles off.
		assertEquals("effect minecraft:night_vision removed\nsound nvg:nvg_off\npost effect off\n", off);
	}

	@Test
	void toggleNeedsGogglesAndDropsPressesLessThanFourTicksApart() {
		// The first press has no goggles to act on. The second comes two ticks after the first and
		// is dropped even though the goggles are now worn.
		assertFalse(play("press N", "tick", "release N", "wear " + GOGGLES, "tick", "press N", "tick", "release N").contains("nvg_on"));
		// This press comes four ticks after the first one, so it is accepted.
		assertTrue(play("tick", "press N", "tick").contains("sound nvg:nvg_on"));
		// The same player in a world whose game time is lower than at the last press
		Main.server.level().gameTime = 0;
		// The clock now reads lower than at the accepted press, so the elapsed time is negative,
		// yet the press must still act.
		assertTrue(play("release N", "tick", "press N", "tick").contains("sound nvg:nvg_off"));
	}

	@Test
	void f4TurnsOffAndLocksTheKey() {
		turnOn();
		assertTrue(play("press F4", "tick").contains("sound nvg:nvg_off"));
		// As asserted here, the first N press after F4 turns nothing on, even after the 8-tick
		// wait.
		assertFalse(play("release F4", "tick 8", "press N", "tick", "release N", "tick").contains("nvg_on"));
		// The next N press goes through.
		assertTrue(play("press N", "tick").contains("sound nvg:nvg_on"));
		play("press F4", "tick", "release F4", "release N", "tick 10");
		Main.server.level().gameTime = 20;
		// After the clock is set back below the last F4 press, the key still works.
		assertTrue(play("press N", "tick").contains("sound nvg:nvg_on"));
	}

	@Test
	void f5ReloadsTheShaderWhileHeldAndAfterRelease() {
		turnOn();
		// While F5 is held, the shader is reloaded on every tick: 10 ticks give 10 loads.
		assertEquals(10, count(play("press F5", "tick 10")));
		// After F5 is released, the same 10 ticks give 6 loads.
		assertEquals(6, count(play("release F5", "tick 10")));
	}

	@Test
	void rejoinKeepsNightVisionAndReloadsTheShader() {
		turnOn();
		// The flag survives the rejoin through the attachment's NBT round trip, and the shader is
		// loaded 20 times in the next 30 ticks.
		assertEquals(20, count(play("rejoin", "tick 30")));
		// The press turns the goggles off, which proves the restored state was on.
		assertTrue(play("press N", "tick").contains("sound nvg:nvg_off"));
	}

	@Test
	void serverTickRefreshesTheEffectAndTurnsOffWithoutGoggles() {
		turnOn();
		String status = play("tick 600", "status");
		// The regex pulls the effect duration out of the status output. After 600 ticks it is
		// still above 300, so the server keeps renewing the effect.
		assertTrue(Integer.parseInt(status.replaceAll("(?s).*effect minecraft:night_vision (\\d+).*", "$1")) > 300, status);
		String off = play("wear none", "tick");
		assertTrue(off.contains("effect minecraft:night_vision removed\nsound nvg:nvg_off"), off);
		Minecraft mc = Minecraft.getInstance();
		// Any other loaded post effect
		mc.gameRenderer.loadEffect(ResourceLocation.fromNamespaceAndPath("nvg", "sounds.json"));
		// With no goggles worn, the procedure must neither print anything nor shut down a post
		// effect it did not load.
		assertEquals("", output(() -> CheckNightVisionGogglesProcedure.execute(mc.level, 0, 0, 0, mc.player)));
		assertNotNull(mc.gameRenderer.currentEffect());
	}

	@Test
	void curiosHeadSlotCountsAsWornAndIsDrawnOnTheHead() {
		assertTrue(play("curio " + GOGGLES, "press N", "tick").contains("sound nvg:nvg_on"));
		// The head armor slot is empty, yet the curio's goggles are drawn on the head.
		assertEquals(DRAW_GOGGLES, play("render"));
		assertTrue(Minecraft.getInstance().player.getItemBySlot(EquipmentSlot.HEAD).isEmpty());
		// When a helmet-slot item is worn, only that item is drawn and the curio goggles are not.
		assertEquals("draw nvg:battery\n", play("wear nvg:battery", "render"));
		assertTrue(Minecraft.getInstance().player.getItemBySlot(EquipmentSlot.HEAD).is(NvgModItems.BATTERY.get()));
	}

	@Test
	void armorRendererDrawsTheHeadBoneTranslucent() {
		assertTrue(play("wear " + GOGGLES, "render").endsWith(DRAW_GOGGLES));
	}

	@Test
	void gogglesHaveDurabilityAndEquipSound() {
		assertEquals(363, new ItemStack(NvgModItems.NIGHT_VISION_GOGGLES_HELMET.get()).getMaxDamage());
		assertEquals("sound nvg:nvg_equip\n", play("wear " + GOGGLES));
	}

	@Test
	void payloadsArrivingTheWrongWayAreDropped() {
		play("wear " + GOGGLES);
		assertEquals("", output(() -> {
			PacketDistributor.sendToPlayer(Main.server, new NvgModMessages.ToggleNvgServerMessage());
			PacketDistributor.sendToServer(new NvgModMessages.ToggleNvgClientMessage(true, true));
		}));
		// Neither payload turned anything on, and the empty output above also means no disconnect
		// was printed.
		assertFalse(play("status").contains("effect minecraft"));
	}
}
