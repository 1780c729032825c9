/*
 * Declares the mod's items in a deferred register under the "nvg" namespace; each field is a
 * holder whose get() gives the item once registration has run, as the Curios render handler does
 * for the goggles helmet.
 */
package net.zalberio.nvg.init;

import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.zalberio.nvg.item.BatteryItem;
import net.zalberio.nvg.item.CircuitBoardItem;
import net.zalberio.nvg.item.CopperWireItem;
import net.zalberio.nvg.item.HeadMountItem;
import net.zalberio.nvg.item.InfraredFilterItem;
import net.zalberio.nvg.item.NightVisionGooglesItem;
import net.zalberio.nvg.item.OpticallensItem;

public class NvgModItems {
	public static final DeferredRegister.Items REGISTRY = DeferredRegister.createItems("nvg");
	public static final DeferredItem<Item> OPTICALLENS = REGISTRY.register("opticallens", OpticallensItem::new);
	public static final DeferredItem<Item> HEAD_MOUNT = REGISTRY.register("head_mount", HeadMountItem::new);
	public static final DeferredItem<Item> COPPER_WIRE = REGISTRY.register("copper_wire", CopperWireItem::new);
	public static final DeferredItem<Item> INFRARED_FILTER = REGISTRY.register("infrared_filter", InfraredFilterItem::new);
	public static final DeferredItem<Item> BATTERY = REGISTRY.register("battery", BatteryItem::new);
	public static final DeferredItem<Item> CIRCUIT_BOARD = REGISTRY.register("circuit_board", CircuitBoardItem::new);
	/**
	 * The goggles are a helmet-type armor item; with the vanilla helmet base of 11, a multiplier
	 * of 33 gives 11 × 33 = 363 durability.
	 */
	public static final DeferredItem<Item> NIGHT_VISION_GOGGLES_HELMET = REGISTRY.register("night_vision_goggles_helmet", () -> new NightVisionGooglesItem(ArmorItem.Type.HELMET, new Item.Properties().durability(ArmorItem.Type.HELMET.getDurability(33))));
}
