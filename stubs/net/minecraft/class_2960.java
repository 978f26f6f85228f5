// Stand-in for Minecraft's Identifier.
package net.minecraft;

public record class_2960(String method_12836, String method_12832) implements Comparable<class_2960> {
    public static class_2960 method_60655(String namespace, String path) {
        if (!namespace.matches("[a-z0-9_.-]+") || !path.matches("[a-z0-9_./-]+")) { throw new IllegalArgumentException("Non [a-z0-9/._-] character in identifier: " + namespace + ":" + path); }
        return new class_2960(namespace, path);
    }

    public static class_2960 method_60654(String id) {
        int colon = id.indexOf(':');
        return colon < 0 ? method_60655("minecraft", id) : method_60655(id.substring(0, colon), id.substring(colon + 1));
    }

    public static class_2960 method_12829(String id) { try { return method_60654(id); } catch (IllegalArgumentException e) { return null; } }
    public int hashCode() { return toString().hashCode(); }
    public String toString() { return method_12836 + ":" + method_12832; }
    /**
     * Orders by the whole namespace:path text, unlike Minecraft, which compares paths first, then
     * namespaces.
     */
    public int compareTo(class_2960 o) { return toString().compareTo(o.toString()); }
}
