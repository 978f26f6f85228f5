// Stand-in for Minecraft's BlockItem.
package net.minecraft;

import java.util.List;

public class class_1747 extends class_1792 {
    private final class_2248 block;
    public class_1747(class_2248 block, class_1793 settings) { super(settings); this.block = block; field_8003.put(block, this); }
    public class_2248 method_7711() { return block; }
    public class_1269 method_7884(class_1838 context) { return method_7712(new class_1750(context)); }

    /**
     * Places without the game's collision and placement-rule checks, sound or after-placement
     * hooks.
     */
    public class_1269 method_7712(class_1750 context) {
        class_2680 state = context.method_7716() ? method_7711().method_9605(context) : null;
        if (state == null) { return class_1269.field_5814; }
        context.method_8045().method_8501(context.method_8037(), state);
        context.method_8041().method_57008(1, context.method_8036());
        return class_1269.method_29236(context.method_8045().field_9236);
    }

    public void method_7851(class_1799 stack, class_9635 context, List<class_2561> tooltip, class_1836 type) { method_7711().method_9568(stack, context, tooltip, type); }
}
