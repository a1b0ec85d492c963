package com.vd.englishgrammer.dto;

/**
 * One entry of the other-apps catalog, filled by Gson.
 */
public class Dictionary {
    /**
     * Field names must match the JSON keys Gson maps from.
     */
    private String name;
    private String appUrl;

    public String getName() {
        return name;
    }

    public String getAppUrl() {
        return appUrl;
    }
}
