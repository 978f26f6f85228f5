// Stand-in for Minecraft's Registries.
package net.minecraft;

public class class_7923 {
    public static final class_7922<class_2248> field_41175 = new class_7922<>("air");
    public static final class_7922<class_1792> field_41178 = new class_7922<>("air");
    public static final class_7922<class_3611> field_41173 = new class_7922<>("empty");
    public static final class_7922<class_1299<?>> field_41177 = new class_7922<>("pig");
    public static final class_2378<class_3414> field_41172 = new class_2378<>();
    public static final class_2378<class_2396<?>> field_41180 = new class_2378<>();

    // Bootstraps the game's own entries.
    private static final Object[] BOOTSTRAP = {class_2246.field_10124, class_1802.field_8550, class_3612.field_15906, class_1299.field_6097};
}
