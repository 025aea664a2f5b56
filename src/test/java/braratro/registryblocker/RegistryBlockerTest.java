// Stands in for the game and Fabric Loader: calls each mixin's handler as the woven add would
package braratro.registryblocker;

import com.llamalad7.mixinextras.injector.wrapmethod.WrapMethod;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_6880;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class RegistryBlockerTest {
    /**
     * Points field_41126 at registryId and invokes the mixin's wrap handler with a key built from
     * registryId and id. It returns the handler's result followed by the blocked map's values.
     */
    private static String add(BlockingRegistry<String> registry, String registryId, String id) throws Exception {
        // The anonymous subclass's superclass is the mixin class that declares the field and
        // handler.
        Class<?> mixin = registry.getClass().getSuperclass();
        Field field = mixin.getDeclaredField("field_41126");
        field.setAccessible(true);
        field.set(registry, new class_5321<>(null, class_2960.method_12829(registryId)));
        // Builds a holder from args[1], the entry value, as a registered entry would be returned.
        Operation<class_6880.class_6883<String>> original = args -> new class_6880.class_6883<>((String) args[1]);
        for (Method method : mixin.getDeclaredMethods()) {
            if (method.isAnnotationPresent(WrapMethod.class)) {
                method.setAccessible(true);
                return method.invoke(registry, new class_5321<>(class_2960.method_12829(registryId), class_2960.method_12829(id)), id, null, original) + " " + registry.getRegistryblocker$blocked().values();
            }
        }
        // Reached only if no declared method carries WrapMethod.
        return null;
    }

    @Test
    public void blocksListedEntriesOnBothVersions() throws Exception {
        // An anonymous subclass is needed because the mixin class is abstract.
        BlockingRegistry<String> v1_20_1 = new braratro.registryblocker.v1_20_1.mixin.SimpleRegistryMixin<String>() {};
        assertEquals("class_6883[value=stone] []", add(v1_20_1, "item", "stone"));
        assertEquals("null [diamond]", add(v1_20_1, "item", "diamond"));
        BlockingRegistry<String> v1_21 = new braratro.registryblocker.v1_21.mixin.SimpleRegistryMixin<String>() {};
        assertEquals("null [emerald]", add(v1_21, "item", "emerald"));
        // The blocked map belongs to this instance, so emerald from the previous add is still
        // listed while this diamond passes through.
        assertEquals("class_6883[value=diamond] [emerald]", add(v1_21, "block", "diamond"));
    }
}
