package com.vd.englishgrammer.dto;

/**
 * Process-wide state shared by the screens.
 */
public class LiveObjects {
    public static String lang;
    public static TabData currObj;
    /**
     * Stories opened since the last interstitial; cleared when one is shown.
     */
    public static int noMeaningsSeen;
    public static int noScreensSeen;
}
