// Stand-in for Minecraft's ItemGroups.
package net.minecraft;

public class class_7706 {
    private static final class_5321<class_2378<class_1761>> field_44688 = class_5321.method_29180(class_2960.method_60654("item_group"));
    public static final class_5321<class_1761> field_41060 = class_5321.method_29179(field_44688, class_2960.method_60654("tools_and_utilities"));
    public static final class_5321<class_1761> field_41062 = class_5321.method_29179(field_44688, class_2960.method_60654("ingredients"));
}
