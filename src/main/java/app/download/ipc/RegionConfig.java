/*
 * Maps Region2 ids onto Region values and resolves the device's region from the id RegionProbe
 * returns. The unknown and global ids both map to Region.US, and getDefaultRegion falls back to
 * that value when the probed id has no entry.
 */
package app.download.ipc;

import android.util.SparseArray;

import com.daltedex.lamech.common.Region;

public class RegionConfig {

    private final static int unknownRegionId = Region2.UNKNOWN
            .getRegion();

    private final static int globalRegionId = Region2.GLOBAL
            .getRegion();

    private final static int chinaRegionId = Region2.CHINA
            .getRegion();

    private final static int euRegionId = Region2.EU
            .getRegion();

    private final static int apRegionId = Region2.AP
            .getRegion();


    public static class Resolver {

        /**
         * Filled only by the static block below, so later reads see a fixed table.
         */
        private static SparseArray<Region> regionMap = new SparseArray<>();

        static {
            regionMap.put(unknownRegionId, Region.US);
            regionMap.put(globalRegionId, Region.US);
            regionMap.put(euRegionId, Region.EU);
            regionMap.put(apRegionId, Region.AP);
            regionMap.put(chinaRegionId, Region.CHINA);
        }

        public static Region getRegion() {
            // SparseArray.get returns null for an id with no entry, so this method can return
            // null.
            return regionMap.get(RegionProbe.probe(true));
        }

        /** The region of a logged-in user of the global service. */
        public static Region getGlobalRegion() {
            return regionMap.get(globalRegionId);
        }

        /** The region the device probes to. */
        public static Region getDefaultRegion() {
            Region region = getRegion();
            // For example, a probed id missing from the map makes getRegion return null, and this
            // method then returns Region.US through the unknown id.
            return region == null ? regionMap.get(unknownRegionId) : region;
        }

        public static Region getTestRegion() {
            return Region.TEST;
        }
    }
}
