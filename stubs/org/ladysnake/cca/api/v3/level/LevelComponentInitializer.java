// Stand-in for Cardinal Components' level entrypoint type.
package org.ladysnake.cca.api.v3.level;

public interface LevelComponentInitializer {
    void registerLevelComponentFactories(LevelComponentFactoryRegistry registry);
}
