/*
 * Data holder for the settings reply, read only through getters: a status code, plus a Data object
 * with ump and debug strings and the list of zone entries.
 */
package com.belnerex.sdk.adsu.model;

import java.util.List;

/**
 * The answer of /sdk/setting.html. rst "0" means data holds the app's settings.
 */
public class UAdDTO {
    /**
     * Compared as a string; a reply whose rst isn't "0" carries no usable data.
     */
    private String rst;
    private Data data;

    public String getRst() {
        return rst;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private String ump;
        private String debug;
        private List<AdEntry> adEntry;

        public String getUmp() {
            return ump;
        }

        public String getDebug() {
            return debug;
        }

        public List<AdEntry> getAdEntry() {
            return adEntry;
        }

        /**
         * One zone: its ad type, the ad unit code and whether it is live ("ON").
         */
        public static class AdEntry {
            private String zone;
            private String type;
            private String code;
            /**
             * A string such as "ON", unlike the boolean that UAdEntry holds.
             */
            private String live;

            public String getZone() {
                return zone;
            }

            public String getType() {
                return type;
            }

            public String getCode() {
                return code;
            }

            public String getLive() {
                return live;
            }
        }
    }
}
