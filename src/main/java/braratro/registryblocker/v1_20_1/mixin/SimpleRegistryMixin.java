/*
 * Wraps the add method of class_2370 so that entries the RegistryBlocker config names are put in a
 * per-instance map and skipped, while all other calls run the wrapped add unchanged. The map is
 * exposed through the BlockingRegistry accessor.
 */
package braratro.registryblocker.v1_20_1.mixin;

import com.llamalad7.mixinextras.injector.wrapmethod.WrapMethod;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.mojang.serialization.Lifecycle;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2370;
import net.minecraft.class_2378;
import net.minecraft.class_5321;
import net.minecraft.class_6880;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

import braratro.registryblocker.BlockingRegistry;
import braratro.registryblocker.RegistryBlocker;

@Mixin(class_2370.class)
public abstract class SimpleRegistryMixin<T> implements BlockingRegistry<T> {
    @Shadow
    @Final
    class_5321<? extends class_2378<T>> field_41126;

    /**
     * Each mixed-in instance holds its own map; blocking the same key twice replaces the earlier
     * entry.
     */
    private final Map<class_5321<T>, T> registryblocker$blocked = new HashMap<>();

    public Map<class_5321<T>, T> getRegistryblocker$blocked() {
        return registryblocker$blocked;
    }

    // Entries listed in the config are kept aside instead of being registered
    @WrapMethod(method = "add")
    private class_6880.class_6883<T> registryblocker$filterRegistries(class_5321<T> key, T entry, Lifecycle lifecycle, Operation<class_6880.class_6883<T>> original) {
        // Both checks must pass: the config must hold field_41126's method_29177 value, and the
        // config entry for the key's method_41185 value must contain the key's method_29177 value.
        if (RegistryBlocker.INSTANCE.getConfig().containsKey(field_41126.method_29177()) && RegistryBlocker.INSTANCE.getConfig().get(key.method_41185()).contains(key.method_29177())) {
            getRegistryblocker$blocked().put(key, entry);
            RegistryBlocker.LOGGER.debug("[SimpleRegistry#add] Blocking registry entry: {}", key);
            // A blocked add hands null back to its caller instead of a holder.
            return null;
        }
        // An unblocked entry goes to the wrapped add with its arguments unchanged.
        return original.call(key, entry, lifecycle);
    }
}
