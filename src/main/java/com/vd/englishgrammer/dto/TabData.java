package com.vd.englishgrammer.dto;

/**
 * One story: its title, shown on the tab, and the path of its HTML file in the assets.
 */
public class TabData {
    private String tabName;
    /**
     * Relative to the assets folder, as passed to AssetManager.open.
     */
    private String path;

    public TabData(String tabName, String path) {
        this.tabName = tabName;
        this.path = path;
    }

    public String getTabName() {
        return tabName;
    }

    public String getPath() {
        return path;
    }
}
