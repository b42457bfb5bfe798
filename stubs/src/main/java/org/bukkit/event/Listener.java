// Stand-in of the server API, not the real one.
package org.bukkit.event;

public interface Listener {
}
