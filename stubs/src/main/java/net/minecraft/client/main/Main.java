// Stand-in for Minecraft's launcher Main: loads the mod and plays a world from standard input.
package net.minecraft.client.main;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;

import com.mojang.blaze3d.platform.*;
import net.minecraft.client.*;
import net.minecraft.client.multiplayer.*;
import net.minecraft.client.player.*;
import net.minecraft.core.registries.*;
import net.minecraft.nbt.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.neoforged.api.distmarker.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.*;
import net.neoforged.fml.common.*;
import net.neoforged.fml.event.lifecycle.*;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.common.util.*;
import net.neoforged.neoforge.event.entity.player.*;
import net.neoforged.neoforge.event.tick.*;
import net.neoforged.neoforge.network.event.*;
import software.bernie.geckolib.animatable.*;
import software.bernie.geckolib.animatable.client.*;
import software.bernie.geckolib.renderer.*;
import top.theillusivec4.curios.api.*;

public class Main {
	public static ServerPlayer server;
	public static final List<KeyMapping> KEYS = new ArrayList<>();
	private static final Map<Item, GeoRenderProvider> RENDER_PROVIDERS = new HashMap<>();
	private static ItemStack curio = ItemStack.EMPTY;
	private static boolean loaded;

	/**
	 * Reads one command per line from standard input and prints errors instead of stopping.
	 * Minecraft's own Main parses launch options and starts the game window.
	 */
	public static void main(String[] args) throws Exception {
		load();
		newWorld();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			try {
				run(line);
			} catch (RuntimeException e) {
				System.out.println("error: " + e);
			}
		}
	}

	public static synchronized void load() throws Exception {
		if (loaded) {
			return;
		}
		loaded = true;
		System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
		IEventBus modBus = BusBuilder.builder().build();
		// Finds mods by scanning every .class file on its own class path and calling each @Mod
		// constructor with a fresh bus, where FML loads mods from their metadata through its own
		// loader.
		Path classes = Path.of(Main.class.getProtectionDomain().getCodeSource().getLocation().toURI());
		List<Class<?>> found = new ArrayList<>();
		try (Stream<Path> files = Files.walk(classes)) {
			for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
				String name = classes.relativize(file).toString().replace(File.separatorChar, '.');
				found.add(Class.forName(name.substring(0, name.length() - 6), false, Main.class.getClassLoader()));
			}
		}
		for (Class<?> type : found) {
			if (type.isAnnotationPresent(Mod.class)) {
				ModList.get().mods.add(type.getAnnotation(Mod.class).value());
				type.getConstructor(IEventBus.class).newInstance(modBus);
			}
		}
		for (Class<?> type : found) {
			EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
			if (subscriber != null && Arrays.asList(subscriber.value()).contains(Dist.CLIENT)) {
				(subscriber.bus() == EventBusSubscriber.Bus.MOD ? modBus : NeoForge.EVENT_BUS).register(type);
			}
		}
		modBus.post(new FMLCommonSetupEvent());
		modBus.post(new RegisterPayloadHandlersEvent());
		KEYS.addAll(modBus.post(new RegisterKeyMappingsEvent()).mappings);
	}

	public static void newWorld() {
		InputConstants.DOWN.clear();
		curio = ItemStack.EMPTY;
		server = new ServerPlayer(new Level(false), UUID.randomUUID());
		join();
	}

	public static void run(String command) {
		String[] words = command.trim().split("\\s+");
		Minecraft mc = Minecraft.getInstance();
		switch (words[0]) {
			case "press", "release" -> {
				int key = switch (words[1]) {
					case "N" -> 78;
					case "F4" -> 293;
					case "F5" -> 294;
					default -> Integer.parseInt(words[1]);
				};
				if (words[0].equals("press")) {
					InputConstants.DOWN.add(key);
				} else {
					InputConstants.DOWN.remove(key);
				}
			}
			case "wear" -> {
				ItemStack stack = stack(words[1]);
				mc.player.setItemSlot(EquipmentSlot.HEAD, stack.copy());
				server.setItemSlot(EquipmentSlot.HEAD, stack);
			}
			case "curio" -> {
				curio = stack(words[1]);
				equipCurio(mc.player);
				equipCurio(server);
			}
			case "tick" -> {
				for (int i = words.length > 1 ? Integer.parseInt(words[1]) : 1; i > 0; i--) {
					tick();
				}
			}
			case "render" -> render();
			case "rejoin" -> rejoin();
			case "status" -> {
				System.out.println("head " + server.getItemBySlot(EquipmentSlot.HEAD));
				server.effects.values().forEach(effect -> System.out.println("effect " + effect.getEffect().value() + " " + effect.getDuration()));
				System.out.println("post effect " + (mc.gameRenderer.currentEffect() == null ? "off" : mc.gameRenderer.currentEffect().id()));
			}
			default -> System.out.println("unknown command: " + command);
		}
	}

	private static ItemStack stack(String id) {
		Item item = BuiltInRegistries.ITEM.get(ResourceLocation.parse(id));
		if (item == null && !id.equals("none")) {
			throw new IllegalArgumentException("unknown item " + id);
		}
		return new ItemStack(item);
	}

	private static void equipCurio(LivingEntity entity) {
		CuriosApi.getCuriosInventory(entity).get().setEquippedCurio("head", 0, curio.copy());
	}

	/**
	 * Server and client ticks run one after the other on the calling thread, while in the game
	 * they run on separate threads.
	 */
	private static void tick() {
		Minecraft mc = Minecraft.getInstance();
		server.level().gameTime++;
		server.tick();
		if (mc.player != null) {
			mc.player.tick();
		}
		NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(server));
		NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
	}

	private static void render() {
		LocalPlayer player = Minecraft.getInstance().player;
		NeoForge.EVENT_BUS.post(new RenderPlayerEvent.Pre(player));
		ItemStack head = player.getItemBySlot(EquipmentSlot.HEAD);
		if (head.getItem() instanceof GeoItem item) {
			if (!RENDER_PROVIDERS.containsKey(head.getItem())) {
				item.createGeoRenderer(provider -> RENDER_PROVIDERS.put(head.getItem(), provider));
			}
			((GeoArmorRenderer<?>) RENDER_PROVIDERS.get(head.getItem()).getGeoArmorRenderer(player, head, EquipmentSlot.HEAD, null)).render(head);
		} else {
			System.out.println("draw " + head);
		}
		NeoForge.EVENT_BUS.post(new RenderPlayerEvent.Post(player));
	}

	/** The player is saved and loaded anew, its attachments through their serializers. */
	@SuppressWarnings("unchecked")
	private static void rejoin() {
		ServerPlayer saved = server;
		server = new ServerPlayer(saved.level(), saved.getUUID());
		saved.attachments.forEach((type, data) -> {
			Object loadedData = type.defaultValue.get();
			((INBTSerializable<CompoundTag>) loadedData).deserializeNBT(null, ((INBTSerializable<CompoundTag>) data).serializeNBT(null));
			server.attachments.put(type, loadedData);
		});
		server.equipment.putAll(saved.equipment);
		server.effects.putAll(saved.effects);
		join();
	}

	/** The client is away for one tick, then joins. */
	private static void join() {
		Minecraft mc = Minecraft.getInstance();
		mc.player = null;
		mc.level = null;
		mc.gameRenderer.shutdownEffect();
		equipCurio(server);
		tick();
		mc.level = new ClientLevel();
		mc.player = new LocalPlayer(mc.level, server.getUUID());
		mc.player.equipment.putAll(server.equipment);
		equipCurio(mc.player);
		NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(server));
	}
}
