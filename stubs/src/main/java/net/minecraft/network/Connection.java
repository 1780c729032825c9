// Stand-in for Minecraft's Connection: prints why it is closed.
package net.minecraft.network;

import net.minecraft.network.chat.*;

public class Connection {
	public void disconnect(Component reason) {
		System.out.println("disconnected: " + reason.getString());
	}
}
