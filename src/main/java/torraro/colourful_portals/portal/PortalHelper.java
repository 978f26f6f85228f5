/*
 * Detects, validates and enumerates fixed-size portal frames built from a chosen block, all driven
 * by the PORTAL pattern. findPortalCandidates scans outward from a frame position to list possible
 * lower corners. getPortalStartingAt turns each guess into a box only when the pattern matcher
 * isValidPortal accepts it. The public checks rebuild the lower corner and sideways direction from
 * a stored box via getAxisW, then run the same matcher with different inner-cell rules. insideOf
 * walks the pattern's inner cells with BlockPosIterator, and the remaining helpers resolve
 * dimension ids and worlds and expand a bounding box into positions.
 */
package torraro.colourful_portals.portal;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Optional;

import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_2382;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3341;
import net.minecraft.class_3532;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.server.MinecraftServer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import torraro.colourful_portals.ColourfulPortalsMod;

/**
 * Helper class for portals.
 */
public class PortalHelper {
    // X is outer wall, O inner fillable by portal, N not checked
    public static final char[][] PORTAL = new char[][]{
            {'N', 'X', 'X', 'N'},
            {'X', 'O', 'O', 'X'},
            {'X', 'O', 'O', 'X'},
            {'X', 'O', 'O', 'X'},
            {'N', 'X', 'X', 'N'}
    };

    /**
     * @param portal the portal
     * @return an iterator over all blocks that are inside of the given portal
     */
    static Iterator<class_2338> insideOf(PortalRepresentation portal) {
        class_3341 box = portal.location();
        // The sideways direction is recovered from the box shape alone; see getAxisW.
        class_2350 axisW = getAxisW(box);
        class_2382 dir = axisW.method_10163();
        // The box's minimum corner is used as the lower corner, which matches how
        // getPortalStartingAt builds boxes by adding only positive sideways and upward offsets.
        class_2338 startPos = new class_2338(box.method_35415(), box.method_35416(), box.method_35417());

        // With filter 'O' the iterator yields the six inner cells, rows 1 to 3 and columns 1 to 2
        // of PORTAL.
        return new BlockPosIterator(startPos, dir, 'O');
    }

    /**
     * @param world the world
     * @param portal the portal that is supposed to be checked
     * @param blockId the expected portal block
     * @return whether there is a valid portal present at the portal position and has portal Block blockId
     */
    static boolean isValidPortal(class_3218 world, PortalRepresentation portal, class_2960 blockId) {
        // Every inner cell must hold portal fluid or a portal block; the placement rules are off.
        return isValidPortal(world, portal.location(), blockId, true, false);
    }

    /**
     *
     * @param world the world
     * @param portal the portal that is supposed to be checked
     * @param blockId the expected portal block
     * @return whether there is a valid portal candidate, i.e. a portal with empty/variable inner corpus, present at the portal position and has portal Block blockId
     */
    static boolean isValidCandidate(class_3218 world, PortalRepresentation portal, class_2960 blockId) {
        // Same frame check, with no requirement on inner cells other than that none may be the
        // frame block.
        return isValidPortal(world, portal.location(), blockId, false, false);
    }

    /**
     * Is valid if:
     * - the outer wall is correctly made of the portal Block
     * - the inner part does not contain the portal Block
     * - with hasToBeFilledCorrectly set, the inner part is filled with portal fluid or portal blocks
     * - with placementCheck set, the inner part is replaceable, portal fluid or portal blocks
     *
     * @param world Level to check in
     * @param location location to check around
     * @param blockId the expected portal block
     * @return true if the portal passed is valid
     */
    private static boolean isValidPortal(class_3218 world, class_3341 location, class_2960 blockId, boolean hasToBeFilledCorrectly, boolean placementCheck) {
        class_2350 axisW = getAxisW(location);

        // The frame block is looked up by id in class_7923.field_41175, and the pattern is
        // anchored at the box's minimum corner.
        return isValidPortal(world, class_7923.field_41175.method_10223(blockId), new class_2338(location.method_35415(), location.method_35416(), location.method_35417()), hasToBeFilledCorrectly, axisW, placementCheck);
    }

    static class_2350 getAxisW(PortalRepresentation portalRepresentation) {
        // Convenience overload that reads the stored box of the representation.
        return getAxisW(portalRepresentation.location());
    }

    static class_2350 getAxisW(class_3341 fromPortalBox) {
        // Boxes built by getPortalStartingAt span 3 along the sideways axis and 0 across it. A
        // first-coordinate extent of 3 (for example 10 to 13) exceeds 2 and yields field_11034,
        // while an extent of 0 falls through to field_11035.
        if (fromPortalBox.method_35418() - fromPortalBox.method_35415() > 2) {
            return class_2350.field_11034;
        }
        return class_2350.field_11035;
    }

    /**
     * Finds portal frames of the given block around the given position, the inner part is not checked for being filled
     * @param world world to search in
     * @param pos any position inside the potential portal
     * @param blockId the expected portal block
     * @return list of portal candidates for the given position
     */
    static List<PortalRepresentation> findPortalCandidates(class_3218 world, class_2338 pos, class_2960 blockId) {
        class_2248 block = class_7923.field_41175.method_10223(blockId);
        List<PortalRepresentation> portals = new ArrayList<>();

        // Each value of class_2350 is tried independently, so one position can produce several
        // candidates, and the returned list may be empty.
        for (class_2350 direction : class_2350.values()) {
            int size = PORTAL.length;
            // Scans with field_11036 or field_11033 cover the pattern's 5 rows, and all other
            // directions cover its 4 columns, so the far wall lies at offset size - 1, which is 4
            // or 3.
            if (direction != class_2350.field_11036 && direction != class_2350.field_11033) {
                size = PORTAL[0].length;
            }
            // all positions before the opposite wall must not be the portal block
            boolean free = true;
            // Offsets 1 to size - 2 are the cells between pos and the opposite wall; a frame block
            // among them rules out this direction.
            for (int offset = 1; offset < size - 1; offset++) {
                if (world.method_8320(pos.method_10081(direction.method_10163().method_35862(offset))).method_27852(block)) {
                    free = false;
                    break;
                }
            }
            // pos is treated as a wall block whose opposite wall sits exactly size - 1 away, and
            // each branch lists the lower corners that put pos on that wall. Example for
            // field_11033: the opposite wall is 4 below, so pos is in the top row at column 1 or
            // 2, and the frame may run along either sideways axis, which gives four tries.
            if (free && world.method_8320(pos.method_10081(direction.method_10163().method_35862(size - 1))).method_27852(block)) {
                if (direction == class_2350.field_11033) {
                    class_2338 lowerCorner = pos.method_10069(-1, -4, 0);
                    getPortalStartingAt(world, block, lowerCorner, class_2350.field_11034).ifPresent(portals::add);
                    lowerCorner = pos.method_10069(-2, -4, 0);
                    getPortalStartingAt(world, block, lowerCorner, class_2350.field_11034).ifPresent(portals::add);
                    lowerCorner = pos.method_10069(0, -4, -1);
                    getPortalStartingAt(world, block, lowerCorner, class_2350.field_11035).ifPresent(portals::add);
                    lowerCorner = pos.method_10069(0, -4, -2);
                    getPortalStartingAt(world, block, lowerCorner, class_2350.field_11035).ifPresent(portals::add);
                } else if (direction == class_2350.field_11036) {
                    class_2338 lowerCorner = pos.method_10069(-1, 0, 0);
                    getPortalStartingAt(world, block, lowerCorner, class_2350.field_11034).ifPresent(portals::add);
                    lowerCorner = pos.method_10069(-2, 0, 0);
                    getPortalStartingAt(world, block, lowerCorner, class_2350.field_11034).ifPresent(portals::add);
                    lowerCorner = pos.method_10069(0, 0, -1);
                    getPortalStartingAt(world, block, lowerCorner, class_2350.field_11035).ifPresent(portals::add);
                    lowerCorner = pos.method_10069(0, 0, -2);
                    getPortalStartingAt(world, block, lowerCorner, class_2350.field_11035).ifPresent(portals::add);
                } else if (direction == class_2350.field_11043) {
                    // Here pos is in column 3 of a frame running along field_11035 and on inner
                    // row 1, 2 or 3, so the lower corner is three back on the third coordinate and
                    // one to three down.
                    class_2338 lowerCorner = pos.method_10069(0, -1, -3);
                    getPortalStartingAt(world, block, lowerCorner, class_2350.field_11035).ifPresent(portals::add);
                    lowerCorner = pos.method_10069(0, -2, -3);
                    getPortalStartingAt(world, block, lowerCorner, class_2350.field_11035).ifPresent(portals::add);
                    lowerCorner = pos.method_10069(0, -3, -3);
                    getPortalStartingAt(world, block, lowerCorner, class_2350.field_11035).ifPresent(portals::add);
                } else if (direction == class_2350.field_11035) {
                    // Scanning along field_11035 places pos in column 0, so the lower corner keeps
                    // its horizontal position and only the row varies.
                    class_2338 lowerCorner = pos.method_10069(0, -1, 0);
                    getPortalStartingAt(world, block, lowerCorner, class_2350.field_11035).ifPresent(portals::add);
                    lowerCorner = pos.method_10069(0, -2, 0);
                    getPortalStartingAt(world, block, lowerCorner, class_2350.field_11035).ifPresent(portals::add);
                    lowerCorner = pos.method_10069(0, -3, 0);
                    getPortalStartingAt(world, block, lowerCorner, class_2350.field_11035).ifPresent(portals::add);
                } else if (direction == class_2350.field_11039) {
                    // Mirror of the field_11043 case on the first coordinate: pos is in column 3
                    // of a frame running along field_11034.
                    class_2338 lowerCorner = pos.method_10069(-3, -1, 0);
                    getPortalStartingAt(world, block, lowerCorner, class_2350.field_11034).ifPresent(portals::add);
                    lowerCorner = pos.method_10069(-3, -2, 0);
                    getPortalStartingAt(world, block, lowerCorner, class_2350.field_11034).ifPresent(portals::add);
                    lowerCorner = pos.method_10069(-3, -3, 0);
                    getPortalStartingAt(world, block, lowerCorner, class_2350.field_11034).ifPresent(portals::add);
                } else if (direction == class_2350.field_11034) {
                    class_2338 lowerCorner = pos.method_10069(0, -1, 0);
                    getPortalStartingAt(world, block, lowerCorner, class_2350.field_11034).ifPresent(portals::add);
                    lowerCorner = pos.method_10069(0, -2, 0);
                    getPortalStartingAt(world, block, lowerCorner, class_2350.field_11034).ifPresent(portals::add);
                    lowerCorner = pos.method_10069(0, -3, 0);
                    getPortalStartingAt(world, block, lowerCorner, class_2350.field_11034).ifPresent(portals::add);
                }
            }
        }
        return portals;
    }

    private static Optional<PortalRepresentation> getPortalStartingAt(class_3218 world, class_2248 block, class_2338 lowerCorner, class_2350 direction) {
        // The box spans 3 sideways and 4 up from the lower corner, matching PORTAL's 4 columns and
        // 5 rows including the 'N' corners.
        class_2382 sidewardsOffset = direction.method_10163().method_35862(3);
        class_2382 upwardsOffset = class_2350.field_11036.method_10163().method_35862(4);

        // Only the frame, and the absence of the frame block inside, are checked, so unfilled
        // frames qualify.
        if (isValidPortal(world, block, lowerCorner, false, direction, false)) {
            class_3341 location = class_3341.method_34390(lowerCorner, lowerCorner.method_10081(sidewardsOffset).method_10081(upwardsOffset));
            // The dimension id comes from the searched world and throws through getDimId if the
            // world has no registry key.
            return Optional.of(new PortalRepresentation(location, getDimId(world)));
        }
        return Optional.empty();
    }

    public static boolean isPortalPlaceable(class_3218 world, PortalRepresentation portal, class_2960 blockId) {
        // Inner cells may pass method_45474 or already hold portal fluid or portal blocks; a frame
        // block inside still fails.
        return isValidPortal(world, portal.location(), blockId, false, true);
    }

    private static boolean isValidPortal(class_3218 world, class_2248 block, class_2338 lowerCorner, boolean hasToBeFilledCorrectly, class_2350 direction, boolean placementCheck) {
        // Walks PORTAL row by row, placing cell (i, j) i steps up and j steps along direction from
        // the lower corner. It returns false at the first failing cell and true only when every
        // 'X' and 'O' cell passes; 'N' corners match no case and are ignored.
        for (int i = 0; i < PORTAL.length; i++) {
            for (int j = 0; j < PORTAL[i].length; j++) {
                class_2382 sidewardsOffset = direction.method_10163().method_35862(j);
                class_2382 upwardsOffset = class_2350.field_11036.method_10163().method_35862(i);
                class_2338 curr = lowerCorner.method_10081(sidewardsOffset).method_10081(upwardsOffset);
                switch (PORTAL[i][j]) {
                    case 'O':
                        class_2680 blockState = world.method_8320(curr);

                        // Filling test: either portal fluid or the portal block counts as filled.
                        if (hasToBeFilledCorrectly && !blockState.method_26227().method_39360(ColourfulPortalsMod.PORTAL_FLUID)
                                && !blockState.method_26204().equals(ColourfulPortalsMod.PORTAL_BLOCK)) {
                            return false;
                        }
                        // The placement test adds method_45474 as a third accepted state for an
                        // inner cell.
                        if (placementCheck && !blockState.method_45474()
                                && !blockState.method_26227().method_39360(ColourfulPortalsMod.PORTAL_FLUID)
                            && !blockState.method_26204().equals(ColourfulPortalsMod.PORTAL_BLOCK)) {
                            return false;
                        }
                        // the inner part must not contain the frame block
                        if (blockState.method_27852(block)) {
                            return false;
                        }
                        break;
                    case 'X':
                        // Each 'X' cell must be exactly the frame block.
                        if (!world.method_8320(curr).method_27852(block)) {
                            return false;
                        }
                        break;
                }
            }
        }
        return true;
    }

    @Nullable
    public static class_3218 getPortalWorld(MinecraftServer server, PortalRepresentation fromPortalRepresentation) {
        // Builds a key in the class_7924.field_41223 registry from the stored dimension id; the
        // server lookup may give null, as the annotation marks.
        return server.method_3847(class_5321.method_29179(class_7924.field_41223, fromPortalRepresentation.dimensionId()));
    }

    public static class_2960 getDimId(class_3218 world) {
        // Throws NoSuchElementException if the world's registry entry carries no key.
        return world.method_40134().method_40230().orElseThrow().method_29177();
    }

    @NotNull
    public static Iterable<class_2338> blockPosInBox(class_238 boundingBox) {

        // Each of the box's six double bounds goes through class_3532.method_15357 before being
        // passed, in the same order, to class_2338.method_10094.
        return class_2338.method_10094(class_3532.method_15357(boundingBox.field_1323), class_3532.method_15357(boundingBox.field_1322), class_3532.method_15357(boundingBox.field_1321), class_3532.method_15357(boundingBox.field_1320), class_3532.method_15357(boundingBox.field_1325), class_3532.method_15357(boundingBox.field_1324));
    }

    /**
     * Lazily yields the positions of pattern cells equal to filter. It scans PORTAL in row-major
     * order from startPos, with rows stepping up and columns stepping along dir.
     */
    private static class BlockPosIterator implements Iterator<class_2338> {
        private final class_2338 startPos;
        private final class_2382 dir;
        private final char filter;
        /**
         * Flat index of the next pattern cell to examine, from 0 to size; cells before it have
         * already been consumed by next.
         */
        int pos;
        /**
         * Total cell count, 5 rows times 4 columns = 20.
         */
        int size;
        final static class_2382 up = class_2350.field_11036.method_10163();

        public BlockPosIterator(class_2338 startPos, class_2382 dir, char filter) {
            this.startPos = startPos;
            this.dir = dir;
            this.filter = filter;
            this.size = PORTAL.length * PORTAL[0].length;
        }

        @Override
        public boolean hasNext() {
            // Looks ahead without moving pos, so repeated calls do not skip elements.
            return peekNext() != null;
        }

        @Override
        public class_2338 next() {
            while (pos < size) {
                // Splits the flat index into row and column. For example, pos 9 gives row 2,
                // column 1, an 'O' cell, so next returns startPos plus 2 up and 1 along dir.
                int i = pos / PORTAL[0].length;
                int j = pos % PORTAL[0].length;
                // pos also advances past non-matching cells, so the iterator never revisits them.
                pos++;
                if (PORTAL[i][j] == filter) {
                    return startPos.method_10081(up.method_35862(i)).method_10081(dir.method_35862(j));
                }
            }
            // Reached once all 20 cells are consumed, as the Iterator contract requires.
            throw new NoSuchElementException();
        }

        private class_2338 peekNext() {
            // Works on a local copy of the index so that the field stays unchanged.
            int pos = this.pos;
            while (pos < size) {
                int i = pos / PORTAL[0].length;
                int j = pos % PORTAL[0].length;
                pos++;
                if (PORTAL[i][j] == filter) {
                    return startPos.method_10081(up.method_35862(i)).method_10081(dir.method_35862(j));
                }
            }
            return null;
        }
    }
}
