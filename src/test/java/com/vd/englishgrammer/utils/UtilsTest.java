/*
 * Robolectric tests of the Utils helpers: parsing the ad config into the static ad lists, random
 * picks and their fallback, display and share strings built from JSON entries, the share chooser,
 * the network check and the toast. Each test calls the static helpers directly and checks what
 * they return or the intents and toasts they leave behind.
 */
package com.vd.englishgrammer.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.vd.englishgrammer.dto.LinkObj;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {
    private static final String DEVELOPER_PAGE = "https://play.google.com/store/apps/developer?id=VD";

    @Test
    public void adConfigRepeatsSkipsAndCompletesLinks() {
        // Each big entry has a heading h, a link u and a repeat count m. Here m of 3 adds three
        // copies, m of 0 adds none, and the null element and the entry with package
        // com.vd.moralstories are skipped. An empty u becomes the developer page, a bare package
        // becomes a store link, and a full link is kept. The multi object needs keys 1, 2 and 3.
        Utils.initializeAdsObjects("{\"big\": ["
                + "{\"h\": \"Three\", \"u\": \"com.vd.three\", \"m\": 3},"
                + "{\"h\": \"None\", \"u\": \"com.vd.none\", \"m\": 0},"
                + "null,"
                + "{\"h\": \"Self\", \"u\": \"com.vd.moralstories\", \"m\": 1},"
                + "{\"h\": \"Dev\", \"u\": \"\", \"m\": 1},"
                + "{\"h\": \"Link\", \"u\": \"https://play.google.com/store/apps/details?id=com.vd.link\", \"m\": 1}],"
                + "\"small\": [], \"multi\": {\"1\": [], \"2\": [], \"3\": []}}");
        ArrayList<String> headings = new ArrayList<String>();
        for (LinkObj ad : Utils.bigAds) {
            headings.add(ad.getHeading());
        }
        // Traced: Three three times, None, null and Self dropped, then Dev and Link, five entries
        // in all.
        assertEquals(Arrays.asList("Three", "Three", "Three", "Dev", "Link"), headings);
        assertEquals("https://play.google.com/store/apps/details?id=com.vd.three", Utils.bigAds.get(0).getUrl());
        assertEquals(DEVELOPER_PAGE, Utils.bigAds.get(3).getUrl());
        assertEquals("https://play.google.com/store/apps/details?id=com.vd.link", Utils.bigAds.get(4).getUrl());
        // The empty arrays in the config leave house1Ads empty.
        assertTrue(Utils.house1Ads.isEmpty());
    }

    @Test
    public void adConfigMissingKeyThrowsAndKeepsLists() {
        ArrayList<LinkObj> big = Utils.bigAds, house1 = Utils.house1Ads, house2 = Utils.house2Ads, house3 = Utils.house3Ads;
        try {
            // Without multi key 3 the parse throws a NullPointerException, and the test requires
            // that none of the four lists is replaced when parsing fails partway.
            Utils.initializeAdsObjects("{\"big\": [{\"h\": \"A\", \"u\": \"com.vd.a\", \"m\": 1}],"
                    + "\"small\": [], \"multi\": {\"1\": [], \"2\": []}}");
            fail();
        } catch (NullPointerException expected) {
        }
        assertSame(big, Utils.bigAds);
        assertSame(house1, Utils.house1Ads);
        assertSame(house2, Utils.house2Ads);
        assertSame(house3, Utils.house3Ads);
    }

    @Test
    public void randomPicksStayInRangeAndFallBackOnEmptyList() {
        // A thousand draws check that both bounds hold; they do not check that every value in the
        // range appears.
        for (int i = 0; i < 1000; i++) {
            int n = Utils.getRandomNoBetweenBothInclusive(2, 5);
            assertTrue(n >= 2 && n <= 5);
        }
        ArrayList<LinkObj> ads = new ArrayList<LinkObj>(Arrays.asList(new LinkObj("A", "a"), new LinkObj("B", "b")));
        for (int i = 0; i < 100; i++) {
            assertTrue(ads.contains(Utils.getRandomHouseAd(ads)));
            assertTrue(ads.contains(Utils.getRandomHouseAdMainScreen(ads)));
        }
        // Both pickers return the same developer-page entry on an empty list instead of throwing.
        for (LinkObj fallback : Arrays.asList(Utils.getRandomHouseAd(new ArrayList<LinkObj>()),
                Utils.getRandomHouseAdMainScreen(new ArrayList<LinkObj>()))) {
            assertEquals("Ad:  Other Hit Apps", fallback.getHeading());
            assertEquals(DEVELOPER_PAGE, fallback.getUrl());
        }
    }

    private static JsonArray entries(String json) {
        return JsonParser.parseString(json).getAsJsonArray();
    }

    /**
     * The answer here is a single space, which counts as blank, so no answer line is written.
     */
    private static final String ONE = "[{\"stype\": \"T1\", \"sdsc\": \"D1\", \"swds\": \"W1\", \"anwds\": \" \"}]";
    private static final String TWO = "[{\"stype\": \"T1\", \"sdsc\": \"D1\", \"swds\": \"W1\", \"anwds\": \"A1\"},"
            + "{\"stype\": \"T2\", \"sdsc\": \"D2\", \"swds\": \"W2\", \"anwds\": \"A2\"}]";

    @Test
    public void textStrNumbersSeparatesAndLeavesOutBlankAnswers() {
        // A null array and an empty array both give the pro-version notice.
        assertEquals("* Available in Pro Version *", Utils.getTextStr(null, "Words: ", "Answer: ").toString());
        assertEquals("* Available in Pro Version *", Utils.getTextStr(new JsonArray(), "Words: ", "Answer: ").toString());

        // A single entry is unnumbered: type, description, a blank line, the words prefix and
        // value, and no answer line since its answer is blank.
        assertEquals("T1\nD1\n\nWords: W1\n\n", Utils.getTextStr(entries(ONE), "Words: ", "Answer: ").toString());

        String two = Utils.getTextStr(entries(TWO), "Words: ", "Answer: ").toString();
        // With two entries, each one is numbered; a separator that starts with a dot and holds
        // non-breaking spaces follows the first, and the check on the tail shows no separator
        // follows the last.
        assertTrue(two.startsWith("1. T1\nD1\n\nWords: W1\n\nAnswer: A1\n\n."));
        int second = two.indexOf("2. T2\nD2\n\nWords: W2\n\nAnswer: A2");
        assertTrue(second > 0 && two.substring(0, second).contains("\u00a0"));
        assertFalse(two.substring(second).contains("\u00a0"));
    }

    @Test
    public void shareStrHasHeadingNumberingAndFooterOnce() {
        // getShareStr takes the heading, the entries, the answer label and the words label; an
        // empty array gives the same pro-version notice.
        assertEquals("* Available in Pro Version *", Utils.getShareStr("Heading", new JsonArray(), "Answer", "Words"));

        // With one entry: the heading, then the unnumbered entry with its words label and value on
        // their own lines, no answer block, and the ====== rule before the footer.
        assertEquals("Heading\n\nT1\nD1\n\nWords\n\nW1\n\n\n======", Utils.getShareStr("Heading", entries(ONE), "Answer", "Words")
                .split("\nShared via")[0]);

        String two = Utils.getShareStr("Heading", entries(TWO), "Answer", "Words");
        String footer = "======\nShared via Offline Thesaurus Dictionary 3 in 1\nhttps://play.google.com/store/apps/details?id=com.vd.offlinethesaurus";
        assertTrue(two.startsWith("Heading\n\n1. T1\nD1\n\nWords\n\nW1\n\n\nAnswer\n\nA1\n\n-----"));
        assertTrue(two.contains("---\n\n2. T2\nD2"));
        assertTrue(two.endsWith("A2\n\n" + footer));
        // Exactly one ====== rule and one dash separator, so the separator goes only between
        // entries and the rule appears once, above the footer.
        assertEquals(two.indexOf("======"), two.lastIndexOf("======"));
        assertEquals(two.indexOf("--\n\n"), two.lastIndexOf("--\n\n"));
    }

    @Test
    public void shareItStartsChooserAroundPlainTextSend() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The chooser must wrap a plain-text send that carries the subject and text; the tracker,
        // screen, label and title arguments are not checked.
        Utils.shareIt(activity, FirebaseAnalytics.getInstance(activity), "screen", "label", "Subject", "Text", "Share via");
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("Subject", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Text", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void networkAvailabilityFollowsActiveNetworkAndToastShows() {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network counts as unavailable, and a connected Wi-Fi network counts as
        // available.
        shadowOf(manager).setActiveNetworkInfo(null);
        assertFalse(Utils.isNetworkAvailable(context));
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertTrue(Utils.isNetworkAvailable(context));

        Utils.showShortToast(context, "Hello");
        assertEquals("Hello", ShadowToast.getTextOfLatestToast());
    }
}
