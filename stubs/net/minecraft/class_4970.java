// Stand-in for Minecraft's AbstractBlock.
package net.minecraft;

import java.util.Map;
import java.util.function.ToIntFunction;

public abstract class class_4970 {
    protected final boolean field_23159;
    protected final class_2251 field_23155;
    public class_4970(class_2251 settings) { field_23155 = settings; field_23159 = settings.collidable; }
    protected class_9062 method_55765(class_1799 stack, class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) { return class_9062.field_47731; }
    protected void method_9615(class_2680 state, class_1937 world, class_2338 pos, class_2680 oldState, boolean notify) {}
    protected void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 sourceBlock, class_2338 sourcePos, boolean notify) {}
    protected void method_9548(class_2680 state, class_1937 world, class_2338 pos, class_1297 entity) {}
    protected void method_9514(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {}
    protected void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {}
    protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) { return class_259.method_1077(); }
    protected class_2464 method_9604(class_2680 state) { return class_2464.field_11458; }
    protected class_3610 method_9545(class_2680 state) { return class_3612.field_15906.method_15785(); }

    public static class class_2251 {
        boolean collidable = true, replaceable, randomTicks;
        public static class_2251 method_9637() { return new class_2251(); }
        /**
         * These setters return this without recording anything, whereas the game's settings keep
         * the instrument, sounds, strength, luminance and predicates; only collision,
         * replaceability and random ticking are stored here.
         */
        public class_2251 method_51368(class_2766 instrument) { return this; }
        public class_2251 method_9626(class_2498 sounds) { return this; }
        public class_2251 method_9629(float hardness, float resistance) { return this; }
        public class_2251 method_9632(float strength) { return this; }
        public class_2251 method_42327() { return this; }
        public class_2251 method_9634() { collidable = false; return this; }
        public class_2251 method_51371() { replaceable = true; return this; }
        public class_2251 method_9640() { randomTicks = true; return this; }
        public class_2251 method_9631(ToIntFunction<class_2680> luminance) { return this; }
        public class_2251 method_26235(class_4972<class_1299<?>> predicate) { return this; }
        public class_2251 method_26236(class_4973 predicate) { return this; }
        public class_2251 method_26243(class_4973 predicate) { return this; }
        public class_2251 method_26245(class_4973 predicate) { return this; }
    }

    public interface class_4973 { boolean test(class_2680 state, class_1922 world, class_2338 pos); }
    public interface class_4972<A> { boolean test(class_2680 state, class_1922 world, class_2338 pos, A type); }

    public abstract static class class_4971 extends class_2688<class_2248, class_2680> {
        protected class_4971(class_2248 block, Map<class_2769<?>, Comparable<?>> values) { super(block, values); }
        private class_2680 self() { return (class_2680) this; }
        public class_2248 method_26204() { return field_24739; }
        public boolean method_27852(class_2248 block) { return field_24739 == block; }
        /**
         * Membership is found by reading the tag's JSON resource through class_6862.contains, not
         * through tags bound to registry entries as in the game.
         */
        public boolean method_26164(class_6862<class_2248> tag) { return tag.contains(class_7923.field_41175.method_10221(field_24739)); }
        public boolean method_26215() { return field_24739 instanceof class_2189; }
        public boolean method_45474() { return field_24739.field_23155.replaceable; }
        public boolean method_26229() { return field_24739.field_23155.randomTicks; }
        public class_3610 method_26227() { return field_24739.method_9545(self()); }
        public class_9062 method_55780(class_1799 stack, class_1937 world, class_1657 player, class_1268 hand, class_3965 hit) { return field_24739.method_55765(stack, self(), world, hit.method_17777(), player, hand, hit); }
        public void method_26182(class_1937 world, class_2338 pos, class_2680 oldState, boolean notify) { field_24739.method_9615(self(), world, pos, oldState, notify); }
        public void method_26181(class_1937 world, class_2338 pos, class_2248 sourceBlock, class_2338 sourcePos, boolean notify) { field_24739.method_9612(self(), world, pos, sourceBlock, sourcePos, notify); }
        public void method_26178(class_1937 world, class_2338 pos, class_1297 entity) { field_24739.method_9548(self(), world, pos, entity); }
        public void method_26199(class_3218 world, class_2338 pos, class_5819 random) { field_24739.method_9514(self(), world, pos, random); }
        public void method_26192(class_3218 world, class_2338 pos, class_5819 random) { field_24739.method_9588(self(), world, pos, random); }
        public class_265 method_26172(class_1922 world, class_2338 pos, class_3726 context) { return field_24739.method_9530(self(), world, pos, context); }
        public boolean blocksMovement() { return field_24739.field_23159 && !method_26215(); }
    }
}
