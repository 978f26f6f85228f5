// Stand-in for Cardinal Components' LevelComponentFactoryRegistry.
package org.ladysnake.cca.api.v3.level;

import net.minecraft.class_5268;
import org.ladysnake.cca.api.v3.component.*;

public interface LevelComponentFactoryRegistry {
    <C extends Component> void register(ComponentKey<C> type, ComponentFactory<class_5268, ? extends C> factory);
}
