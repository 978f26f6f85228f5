// Stand-in for Minecraft's ItemStack.
package net.minecraft;

import java.util.*;

@SuppressWarnings("unchecked")
public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799(null, 0);
    private final class_1792 item;
    private int count;
    private final Map<class_9331<?>, Object> components;
    public class_1799(class_1935 item) { this(item, 1); }

    public class_1799(class_1935 item, int count) {
        this.item = item == null ? null : item.method_8389();
        this.count = count;
        components = this.item == null ? new HashMap<>() : new HashMap<>(this.item.components);
    }

    public class_1792 method_7909() { return method_7960() ? class_1802.field_8162 : item; }
    public int method_7947() { return method_7960() ? 0 : count; }
    public boolean method_7960() { return item == null || item == class_1802.field_8162 || count <= 0; }
    public boolean method_31574(class_1792 item) { return method_7909() == item; }
    public void method_7934(int amount) { count -= amount; }
    public void method_57008(int amount, class_1309 entity) { if (!(entity instanceof class_1657 player && player.method_7337())) { method_7934(amount); } }
    public <T> T method_57825(class_9331<? extends T> type, T fallback) { return (T) components.getOrDefault(type, fallback); }
    public <T> T method_57379(class_9331<? super T> type, T value) { return (T) components.put(type, value); }
    /**
     * Calls straight through to the item; the game also checks adventure-mode placement rules and
     * counts the use stat.
     */
    public class_1269 method_7981(class_1838 context) { return method_7909().method_7884(context); }
    public class_1271<class_1799> method_7913(class_1937 world, class_1657 user, class_1268 hand) { return method_7909().method_7836(world, user, hand); }
}
