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
    }
}
