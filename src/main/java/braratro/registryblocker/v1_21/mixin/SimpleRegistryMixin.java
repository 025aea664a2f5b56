/*
 * Wraps the registry's add so that entries named in the config are withheld. The registry's own id
 * must be a config key, and the entry key's id must be in the set stored under the key's
 * method_41185 value. Withheld entries go into this registry's blocked map and the call returns
 * null; all others pass unchanged to the original add.
 */
package braratro.registryblocker.v1_21.mixin;

import com.llamalad7.mixinextras.injector.wrapmethod.WrapMethod;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2370;
import net.minecraft.class_2378;
import net.minecraft.class_5321;
import net.minecraft.class_6880;
import net.minecraft.class_9248;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

import braratro.registryblocker.BlockingRegistry;
import braratro.registryblocker.RegistryBlocker;

@Mixin(value = class_2370.class, priority = 1001)
public abstract class SimpleRegistryMixin<T> implements BlockingRegistry<T> {
    @Shadow
    @Final
    class_5321<? extends class_2378<T>> field_41126;

    /**
     * One map per registry instance, and it only grows, as nothing here removes entries.
     */
    private final Map<class_5321<T>, T> registryblocker$blocked = new HashMap<>();

    public Map<class_5321<T>, T> getRegistryblocker$blocked() {
        return registryblocker$blocked;
    }

    // Entries listed in the config are kept aside instead of being registered
    @WrapMethod(method = "add")
    private class_6880.class_6883<T> registryblocker$filterRegistries(
        class_5321<T> registryKey,
        T value,
        class_9248 info,
        Operation<class_6880.class_6883<T>> original
    ) {
        if (RegistryBlocker.INSTANCE.getConfig().containsKey(field_41126.method_29177())) {
            if (RegistryBlocker.INSTANCE.getConfig().get(registryKey.method_41185()).contains(registryKey.method_29177())) {
                getRegistryblocker$blocked().put(registryKey, value);
                RegistryBlocker.LOGGER.debug("[SimpleRegistry#add] Blocking registry entry: {}", registryKey);
                // Skips the original add, so the caller receives null instead of a holder.
                return null;
            }
        }
        return original.call(registryKey, value, info);
    }
}
