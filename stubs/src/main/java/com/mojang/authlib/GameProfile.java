// Stand-in for Mojang authlib's game profile.
package com.mojang.authlib;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import com.mojang.authlib.properties.Property;

public record GameProfile(UUID id, String name, Map<String, Property> properties) {
    public GameProfile(UUID id, String name) {
        this(id, name, new HashMap<>());
    }

    /**
     * One property per name, unlike authlib's multimap.
     */
    public Map<String, Property> getProperties() {
        return properties;
    }
}
