// Stand-in for Minecraft's NbtCompound.
package net.minecraft;

import java.util.*;

public class class_2487 implements class_2520 {
    private final Map<String, Object> entries = new LinkedHashMap<>();
    public byte method_10711() { return field_33260; }
    public Set<String> method_10541() { return entries.keySet(); }
    public boolean method_33133() { return entries.isEmpty(); }
    public boolean method_10545(String key) { return entries.containsKey(key); }
    public class_2520 method_10566(String key, class_2520 element) { entries.put(key, element); return element; }
    public void method_10569(String key, int value) { entries.put(key, value); }
    public void method_10582(String key, String value) { entries.put(key, value); }
    public int method_10550(String key) { return entries.get(key) instanceof Integer value ? value : 0; }
    public String method_10558(String key) { return entries.get(key) instanceof String value ? value : ""; }
    public class_2487 method_10562(String key) { return entries.get(key) instanceof class_2487 value ? value : new class_2487(); }
    public class_2499 method_10554(String key, int type) { return entries.get(key) instanceof class_2499 list && (list.isEmpty() || list.get(0).method_10711() == type) ? list : new class_2499(); }
    /**
     * Keys written with the int or string setters give null here, unlike Minecraft, which returns
     * their element.
     */
    public class_2520 method_10580(String key) { return entries.get(key) instanceof class_2520 element ? element : null; }
    public String toString() { return entries.toString(); }
}
