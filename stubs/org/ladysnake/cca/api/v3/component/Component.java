// Stand-in for Cardinal Components' Component.
package org.ladysnake.cca.api.v3.component;

import net.minecraft.*;

public interface Component {
    void readFromNbt(class_2487 tag, class_7225.class_7874 registryLookup);
    void writeToNbt(class_2487 tag, class_7225.class_7874 registryLookup);
}
