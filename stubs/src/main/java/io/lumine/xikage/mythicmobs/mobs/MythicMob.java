// Stand-in for MythicMobs' mob type.
package io.lumine.xikage.mythicmobs.mobs;

public record MythicMob(String internalName) {
    public String getInternalName() {
        return internalName;
    }
}
