// Stand-in for Minecraft's EntityList.
package net.minecraft;

import java.util.*;

public class class_5574<T> {
    private final Set<T> entities = new LinkedHashSet<>();
    public void method_31790(T entity) { entities.add(entity); }
    public void method_31792(T entity) { entities.remove(entity); }
    public boolean method_31793(T entity) { return entities.contains(entity); }
    public List<T> snapshot() { return new ArrayList<>(entities); }
}
