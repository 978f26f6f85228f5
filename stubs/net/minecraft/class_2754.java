// Stand-in for Minecraft's EnumProperty.
package net.minecraft;

import java.util.*;

public class class_2754<T extends Enum<T>> extends class_2769<T> {
    private final Class<T> type;
    private class_2754(String name, Class<T> type) { super(name); this.type = type; }
    /**
     * Unlike Minecraft, the enum need not be StringIdentifiable here.
     */
    public static <T extends Enum<T>> class_2754<T> method_11850(String name, Class<T> type) { return new class_2754<>(name, type); }
    public Collection<T> method_11898() { return Arrays.asList(type.getEnumConstants()); }
}
