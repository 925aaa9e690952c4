/* Stand-in for the Bukkit API, written from the calls the plug-in makes: the static server. */
package org.bukkit;

public final class Bukkit {
    private static Server server;

    private Bukkit() {
    }

    public static Server getServer() {
        return server;
    }

    /** Called by the server once it is up. */
    public static void setServer(Server server) {
        Bukkit.server = server;
    }
}
