// Stand-in for Fabric API's FabricItemGroupEntries.
package net.fabricmc.fabric.api.itemgroup.v1;

import java.util.List;
import net.minecraft.*;

public record FabricItemGroupEntries(List<class_1799> displayStacks) implements class_1761.class_7704 {
    /**
     * Adds only to the display stacks; Fabric API's entries also fill the search-tab stacks.
     */
    public void method_45421(class_1935 item) { displayStacks.add(new class_1799(item)); }
}
