// Stand-in for Minecraft's MutableText.
package net.minecraft;

public class class_5250 implements class_2561 {
    private final String key;
    private class_2583 style = new class_2583(null);
    class_5250(String key) { this.key = key; }
    public class_5250 method_54663(int color) { style = new class_2583(new class_5251(color)); return this; }
    /**
     * Gives the key untranslated, unlike Minecraft.
     */
    public String getString() { return key; }
    public class_2583 method_10866() { return style; }
}
