/*
 * Gson target for the update descriptor; UpdateInfo holds the published version, download address
 * and notes, and compares its version with the installed one.
 */
package com.briteza.server.web.utils;

import java.io.Serializable;

/**
 * version.json: {"briteza_app":{"version":..,"url":..,"description":..}}
 */
public class AppUpdateBean {

    private UpdateInfo briteza_app;

    public UpdateInfo getBriteza_app() {
        return briteza_app;
    }

    public static class UpdateInfo implements Serializable {
        private String version;
        private String url;
        private String description;

        public String getVersion() {
            return version;
        }

        public String getUrl() {
            return url;
        }

        public String getDescription() {
            return description;
        }

        /** Whether this version is above the given one, compared number by number ("1.10" is above "1.9"). */
        public boolean isNewerThan(String local) {
            String[] mine = version.trim().split("\\."), theirs = local.trim().split("\\.");
            for (int i = 0; i < Math.max(mine.length, theirs.length); i++) {
                // A missing part counts as 0, so "1.2" equals "1.2.0"; a part that is not a number
                // throws NumberFormatException.
                int myNumber = i < mine.length ? Integer.parseInt(mine[i]) : 0, theirNumber = i < theirs.length ? Integer.parseInt(theirs[i]) : 0;
                // The first differing part decides, e.g. "2.0.1" against "2.1" finds 2 equal, then
                // 0 below 1, and returns false.
                if (myNumber != theirNumber) return myNumber > theirNumber;
            }
            // Every part is equal, so the version is not newer.
            return false;
        }
    }
}
