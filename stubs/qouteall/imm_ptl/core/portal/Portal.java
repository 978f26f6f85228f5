// Stand-in for Immersive Portals' portal entity.
package qouteall.imm_ptl.core.portal;

import net.minecraft.*;

public class Portal extends class_1297 {
    public static final class_1299<Portal> ENTITY_TYPE = class_1299.class_1300.method_5903(Portal::new, class_1311.field_17715).method_17687(0, 0).method_5905("immersive_portals:portal");
    private class_5321<class_1937> destinationDimension;
    private class_243 destination;
    public Portal(class_1299<?> type, class_1937 world) { super(type, world); }
    public void setOriginPos(class_243 origin) { method_5814(origin.field_1352, origin.field_1351, origin.field_1350); }
    public void setDestinationDimension(class_5321<class_1937> dimension) { destinationDimension = dimension; }
    public class_5321<class_1937> getDestDim() { return destinationDimension; }
    public void setDestination(class_243 destination) { this.destination = destination; }
    public class_243 getDestPos() { return destination; }
    /**
     * Empty here; Immersive Portals stores the axes and size.
     */
    public void setOrientationAndSize(class_243 axisW, class_243 axisH, double width, double height) {}
}
