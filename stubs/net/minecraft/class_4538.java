// Stand-in for Minecraft's WorldView.
package net.minecraft;

public interface class_4538 extends class_1922 {
    class_2791 method_22350(class_2338 pos);
    boolean method_22340(class_2338 pos);
    class_2874 method_8597();
    boolean method_8608();
    int method_31607();
}
