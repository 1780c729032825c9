// Stand-in for Minecraft's Entity: id, level, tick count, data attachments.
package net.minecraft.world.entity;

import java.util.*;
import java.util.function.*;

import net.minecraft.world.level.*;
import net.neoforged.neoforge.attachment.*;

public class Entity {
	private final Level level;
	private final UUID uuid;
	public int tickCount;
	public final Map<AttachmentType<?>, Object> attachments = new HashMap<>();

	public Entity(Level level, UUID uuid) {
		this.level = level;
		this.uuid = uuid;
	}

	/**
	 * The position is fixed at 0, 64, 0 in this stub, while Minecraft returns the entity's real
	 * position.
	 */
	public double getX() {
		return 0.0;
	}

	public double getY() {
		return 64.0;
	}

	public double getZ() {
		return 0.0;
	}

	public UUID getUUID() {
		return uuid;
	}

	public Level level() {
		return level;
	}

	@SuppressWarnings("unchecked")
	public <T> T getData(Supplier<AttachmentType<T>> type) {
		return (T) attachments.computeIfAbsent(type.get(), t -> t.defaultValue.get());
	}

	@SuppressWarnings("unchecked")
	public <T> T setData(Supplier<AttachmentType<T>> type, T data) {
		return (T) attachments.put(type.get(), data);
	}

	public void tick() {
		tickCount++;
	}
}
