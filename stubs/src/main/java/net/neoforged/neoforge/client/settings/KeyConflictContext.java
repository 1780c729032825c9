// Stand-in for NeoForge's KeyConflictContext: in game.
package net.neoforged.neoforge.client.settings;

public enum KeyConflictContext implements IKeyConflictContext {
	IN_GAME
}
