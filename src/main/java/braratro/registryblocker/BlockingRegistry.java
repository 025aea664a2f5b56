/*
 * Exposes the per-registry map of entries withheld from registration, by key.
 */
package braratro.registryblocker;

import java.util.Map;

import net.minecraft.class_5321;

public interface BlockingRegistry<T> {
    Map<class_5321<T>, T> getRegistryblocker$blocked();
}
