// Stand-in for Minecraft's ItemPlacementContext.
package net.minecraft;

public class class_1750 extends class_1838 {
    public class_1750(class_1838 context) { super(context.method_8036(), context.method_20287(), context.hit); }

    public class_2338 method_8037() {
        class_2338 clicked = super.method_8037();
        // Minecraft's canReplace here also checks the held stack.
        return method_8045().method_8320(clicked).method_45474() ? clicked : clicked.method_10093(method_8038());
    }

    public boolean method_7716() { return method_8045().method_8320(method_8037()).method_45474(); }
}
