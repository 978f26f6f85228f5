// Stand-in for Minecraft's EntityList: the entities a server world ticks.
package net.minecraft;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class class_5574<T> {
    private final Set<T> entities = new LinkedHashSet<>();
    public void method_31790(T entity) { entities.add(entity); }
    public void method_31792(T entity) { entities.remove(entity); }
    public boolean method_31793(T entity) { return entities.contains(entity); }
    public List<T> snapshot() { return new ArrayList<>(entities); }
}
