// Stand-in for Minecraft's RegistryEntry
package net.minecraft;

public interface class_6880 {
    record class_6883<T>(T value) {
    }
}
