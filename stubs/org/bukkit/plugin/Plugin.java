// Stands in for Bukkit's Plugin type.
package org.bukkit.plugin;

public interface Plugin {
}
