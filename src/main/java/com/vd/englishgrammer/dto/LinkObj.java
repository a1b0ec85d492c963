package com.vd.englishgrammer.dto;

/**
 * One house ad: the heading shown and the link it opens.
 */
public class LinkObj {
    private String heading;
    /**
     * Opened as an ACTION_VIEW intent when the heading is tapped.
     */
    private String url;

    public LinkObj(String heading, String url) {
        this.heading = heading;
        this.url = url;
    }

    public String getHeading() {
        return heading;
    }

    public String getUrl() {
        return url;
    }
}
