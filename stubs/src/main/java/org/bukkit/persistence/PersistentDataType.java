// Stand-in for Bukkit's persistent data types.
package org.bukkit.persistence;

public final class PersistentDataType<Z> {
    public static final PersistentDataType<Double> DOUBLE = new PersistentDataType<>(Double.class);

    final Class<Z> type;

    private PersistentDataType(Class<Z> type) {
        this.type = type;
    }
}
