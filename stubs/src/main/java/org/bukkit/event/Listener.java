// Stand-in of the Bukkit API (stubs/): only what FayWarns calls.
package org.bukkit.event;

public interface Listener {
}
