// Stand-in for Minecraft's QueryableTickScheduler.
package net.minecraft;

public interface class_6756<T> {
    boolean method_8674(class_2338 pos, T type);
}
