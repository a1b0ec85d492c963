/*
 * Holds shared app state and small helpers: a fixed story catalogue built once when the class
 * loads, promotional link lists that start from built-in defaults and can be replaced from a JSON
 * payload, and helpers for toasts, sharing and network checks. Ad data flows from
 * initializeAdsObjects through getLstFromObj, addObjectsToList and getLinkUrlStringComplete into
 * the public static lists. getRandomHouseAd or getRandomHouseAdMainScreen then picks one entry
 * through getRandomNoBetweenBothInclusive, so an entry repeated in a list is picked more often.
 * getTextStr and getShareStr render the same JSON entry array, one as styled HTML for display and
 * one as plain text for sharing. Every field is public, static and mutable, so all callers read
 * and write the same instances, and nothing here synchronizes that access.
 */
package com.vd.englishgrammer.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.text.Html;
import android.text.Spanned;
import android.widget.Toast;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.vd.englishgrammer.dto.LinkObj;
import com.vd.englishgrammer.dto.TabData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Only static members are declared, and none of them needs an instance. Static initialisers run in
 * source order, so the ad lists below are filled before the static block builds mainMenu.
 */
public class Utils {


    /**
     * Looks up the system connectivity service and reports whether it has an active default
     * network. A non-null result shows only that such a network exists; its connected state is not
     * checked. Any Context works here, not just an activity, because only getSystemService is
     * called on it.
     */
    public static boolean isNetworkAvailable(Context activity) {
        ConnectivityManager connectivity_manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectivity_manager.getActiveNetworkInfo() != null;
    }

    /**
     * Toast.makeText needs a thread with a Looper, so call this from the UI thread. The message is
     * shown for the platform's short duration.
     */
    public static void showShortToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Same as showShortToast but uses Toast.LENGTH_LONG. It also has to be called from a thread
     * with a Looper.
     */
    public static void showLongToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }

    /**
     * Opens a plain-text share sheet. AppUtils.track_GA_EVENT is called with fromScreen and label
     * before any intent is built, so it runs on every call, whether or not the user then picks a
     * target. sub becomes the subject extra, text the body, and picker the chooser title.
     */
    public static void shareIt(Activity activity, FirebaseAnalytics firebaseAnalytics, String fromScreen, String label, String sub, String text, String picker) {
        AppUtils.track_GA_EVENT(firebaseAnalytics, fromScreen, label);
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        // The text/plain MIME type limits the targets to apps that accept plain text.
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, sub);
        sharingIntent.putExtra(Intent.EXTRA_TEXT, text);
        // Wrapping the intent in createChooser shows the picker on every call, even if the user
        // has set a default app for this action.
        activity.startActivity(Intent.createChooser(sharingIntent, picker));
    }

    /**
     * A single cache instance is created when the class loads, and every use of Utils.memoryCache
     * shares it.
     */
    public static MemoryCache memoryCache = new MemoryCache();
    /**
     * Each element is a HashMap with exactly one key, a category name, mapped to that category's
     * stories. The static block appends the categories in a fixed order, so the list index
     * identifies a category. Nothing here clears the list, so adding the same categories again
     * would duplicate them.
     */
    public static ArrayList<HashMap<String, ArrayList<TabData>>> mainMenu = new ArrayList<HashMap<String, ArrayList<TabData>>>();
    /**
     * Starts empty. Nothing in this class puts entries into it.
     */
    public static Map<String, ArrayList<LinkObj>> subMenuLst = new HashMap<String, ArrayList<LinkObj>>();
    /**
     * Default big-ad entries, built with double-brace initialisation: an anonymous ArrayList
     * subclass whose instance initializer calls add. Repeated entries act as weights for the
     * random pickers. Of these 10 entries, the wordlist link appears 3 times, so a uniform pick
     * lands on it with a chance of 3/10. initializeAdsObjects replaces this reference rather than
     * editing the list.
     */
    public static ArrayList<LinkObj> bigAds = new ArrayList<LinkObj>()
    {
        {
            // Listing the same entry twice doubles its chance of being picked: 2 of 10 here.
            add(new LinkObj("* Get Idioms, Phrases & Proverbs Offline Dictionary", "https://play.google.com/store/apps/details?id=com.vd.idiomphrases"));
            add(new LinkObj("* Get Idioms, Phrases & Proverbs Offline Dictionary", "https://play.google.com/store/apps/details?id=com.vd.idiomphrases"));
            add(new LinkObj("* Get Offline Hindi English Dictionary (4 in 1 )", "https://play.google.com/store/apps/details?id=com.vd.english_hindi_dictionary"));
            add(new LinkObj("* Get Offline English-French-English Dictionary (4 in 1 )", "https://play.google.com/store/apps/details?id=com.vd.englishfrenchdictionary"));
            add(new LinkObj("* Get Offline English-Spanish-English Dictionary (4 in 1 )", "https://play.google.com/store/apps/details?id=com.vd.englishspanishdictionary"));
            add(new LinkObj("* World Gk in 25 Languages", "https://play.google.com/store/apps/details?id=com.vd.worldgeneralknowledge"));
            add(new LinkObj("* World Gk in 25 Languages", "https://play.google.com/store/apps/details?id=com.vd.worldgeneralknowledge"));
            add(new LinkObj("* Get GRE, GMAT, SAT, TOEFL wordList with Meanings and Usage ", "https://play.google.com/store/apps/details?id=com.vd.gregmatwordlist"));
            add(new LinkObj("* Get GRE, GMAT, SAT, TOEFL wordList with Meanings and Usage ", "https://play.google.com/store/apps/details?id=com.vd.gregmatwordlist"));
            add(new LinkObj("* Get GRE, GMAT, SAT, TOEFL wordList with Meanings and Usage ", "https://play.google.com/store/apps/details?id=com.vd.gregmatwordlist"));
        }
    };

    /**
     * Default for the first house-ad slot. The wordlist entry appears twice in these 4 entries, so
     * a uniform pick from getRandomHouseAd returns it with probability 2/4.
     */
    public static ArrayList<LinkObj> house1Ads = new ArrayList<LinkObj>()
    {
        {
            add(new LinkObj("English Vocabulary App(5000+ ques)", "https://play.google.com/store/apps/details?id=com.vd.englishvocabularytests"));
            add(new LinkObj("Complete Maths Formulae", "https://play.google.com/store/apps/details?id=com.vd.mathsformulafree"));
            add(new LinkObj("Crack GRE,GMAT,SAT,TOEFL Wordlist", "https://play.google.com/store/apps/details?id=com.vd.gregmatwordlist"));
            add(new LinkObj("Crack GRE,GMAT,SAT,TOEFL Wordlist", "https://play.google.com/store/apps/details?id=com.vd.gregmatwordlist"));
        }
    };

    /**
     * Default for the second slot: 3 entries, with the thesaurus dictionary listed twice, which
     * gives it a chance of 2/3.
     */
    public static ArrayList<LinkObj> house2Ads = new ArrayList<LinkObj>()
    {
        {
            add(new LinkObj("Thesaurus Puzzle Game in 25 Languages", "https://play.google.com/store/apps/details?id=com.appsindemand.thesauruscrosswordpuzzle"));
            add(new LinkObj("Get Free 3 in 1 Thesaurus Dictionary", "https://play.google.com/store/apps/details?id=com.vd.offlinethesaurus"));
            add(new LinkObj("Get Free 3 in 1 Thesaurus Dictionary", "https://play.google.com/store/apps/details?id=com.vd.offlinethesaurus"));
        }
    };

    /**
     * Default for the third slot: 5 entries. Both the GK and the idioms links appear twice, each
     * with a chance of 2/5, and the developer-page entry once.
     */
    public static ArrayList<LinkObj> house3Ads = new ArrayList<LinkObj>()
    {
        {
            add(new LinkObj("World GK in 25 Languages", "https://play.google.com/store/apps/details?id=com.vd.worldgeneralknowledge"));
            add(new LinkObj("World GK in 25 Languages", "https://play.google.com/store/apps/details?id=com.vd.worldgeneralknowledge"));
            add(new LinkObj("Idioms,Phrases Offline Dictionary(4 in 1 )", "https://play.google.com/store/apps/details?id=com.vd.idiomphrases"));
            add(new LinkObj("Idioms,Phrases Offline Dictionary(4 in 1 )", "https://play.google.com/store/apps/details?id=com.vd.idiomphrases"));
            add(new LinkObj("Other Hit Apps", "https://play.google.com/store/apps/developer?id=VD"));            //Final Ad
        }
    };

    static {

        // Runs once, when the class is initialised. Each category follows the same steps: fill an
        // ArrayList of TabData built from a title and a relative .html path, put it in a new
        // single-key HashMap under the category name, then append that map to mainMenu. The folder
        // at the start of each path matches the category name in lower case, for example "Courage"
        // with courage/.
        ArrayList<TabData> subItems0 = new ArrayList<TabData>();
        // The path strings are used exactly as written, so each one must match its target file
        // name character for character, including its separator style.
        subItems0.add(new TabData("An Unfair World","comical/an_unfair_world.html"));
        subItems0.add(new TabData("Does The Sog Know","comical/does_the_sog_know.html"));
        subItems0.add(new TabData("England Or London","comical/england_or_london.html"));
        subItems0.add(new TabData("Fear Of God","comical/fear_of_god.html"));
        subItems0.add(new TabData("In The Zoo","comical/in_the_zoo.html"));
        subItems0.add(new TabData("Keeping The Doctor Away","comical/keeping_the_doctor_away.html"));
        subItems0.add(new TabData("Obeying The Rules","comical/obeying_the_rules.html"));
        subItems0.add(new TabData("Only For Love","comical/only_for_love.html"));
        subItems0.add(new TabData("Selling Of The House","comical/selling_of_the_house.html"));
        subItems0.add(new TabData("Stick To Words","comical/stick_to_words.html"));
        subItems0.add(new TabData("The Black Band","comical/the_black_band.html"));
        subItems0.add(new TabData("The Cat Scan","comical/the_cat_scan.html"));
        subItems0.add(new TabData("The Horse Riding","comical/the_horse_riding.html"));
        subItems0.add(new TabData("The Hunting Prayers","comical/the_hunting_prayers.html"));
        subItems0.add(new TabData("The Innocent Man","comical/the_innocent_man.html"));
        subItems0.add(new TabData("The Lame Man","comical/the_lame_man.html"));
        subItems0.add(new TabData("The Love Test","comical/the_love_test.html"));
        subItems0.add(new TabData("The Mosquito Net","comical/the_mosquito_net.html"));
        subItems0.add(new TabData("The Talking Parrot","comical/the_talking_parrot.html"));
        subItems0.add(new TabData("To The City In A Minute","comical/to_the_city_in_a_minute.html"));
        subItems0.add(new TabData("Two Targets In One Shot","comical/two_targets_in_one_shot.html"));
        subItems0.add(new TabData("Ways To Cut Down Weight","comical/ways_to_cut_down_weight.html"));
        // Each category gets its own map so that every mainMenu element holds a single key.
        // Putting several categories into one map would merge them into one element.
        HashMap<String, ArrayList<TabData>> mainItem0 = new HashMap<String, ArrayList<TabData>>();
        mainItem0.put("Comical", subItems0);
        // Appending sets the index: Comical is 0, Courage 1, Diligence 2, and so on up to Shrewd
        // at 14, fifteen categories in all.
        mainMenu.add(mainItem0);
        ArrayList<TabData> subItems1 = new ArrayList<TabData>();
        // Courage stories, index 1. The steps are the same as for Comical.
        subItems1.add(new TabData("Benevolent Jumbo","courage/benevolent_jumbo.html"));
        subItems1.add(new TabData("Brakes Fail","courage/brakes_fail.html"));
        subItems1.add(new TabData("Home Alone","courage/home_alone.html"));
        subItems1.add(new TabData("House On Fire","courage/house_on_fire.html"));
        subItems1.add(new TabData("Misunderstanding","courage/misunderstanding.html"));
        subItems1.add(new TabData("The Dog And The Thief","courage/the_dog_and_the_thief.html"));
        subItems1.add(new TabData("Two Neighbours","courage/two_neighbours.html"));
        HashMap<String, ArrayList<TabData>> mainItem1 = new HashMap<String, ArrayList<TabData>>();
        mainItem1.put("Courage", subItems1);
        mainMenu.add(mainItem1);
        ArrayList<TabData> subItems2 = new ArrayList<TabData>();
        // Diligence stories, index 2. The title "Who Will Eat The Hay ?" keeps its space before
        // the question mark, while its path drops the punctuation.
        subItems2.add(new TabData("A Fox And A Crow","diligence/a_fox_and_a_crow.html"));
        subItems2.add(new TabData("A Lion And A Rabbit","diligence/a_lion_and_a_rabbit.html"));
        subItems2.add(new TabData("The Art Of Drawing","diligence/the_art_of_drawing.html"));
        subItems2.add(new TabData("The Clever Cock","diligence/the_clever_cock.html"));
        subItems2.add(new TabData("The Clever Cowboy","diligence/the_clever_cowboy.html"));
        subItems2.add(new TabData("The Fire Specialists","diligence/the_fire_specialists.html"));
        subItems2.add(new TabData("The Flute Player","diligence/the_flute_player.html"));
        subItems2.add(new TabData("The Law Of Motion","diligence/the_law_of_motion.html"));
        subItems2.add(new TabData("The Valuable Gift","diligence/the_valuable_gift.html"));
        subItems2.add(new TabData("Who Will Eat The Hay ?","diligence/who_will_eat_the_hay.html"));
        HashMap<String, ArrayList<TabData>> mainItem2 = new HashMap<String, ArrayList<TabData>>();
        mainItem2.put("Diligence", subItems2);
        mainMenu.add(mainItem2);
        ArrayList<TabData> subItems3 = new ArrayList<TabData>();
        // Education stories, index 3. These paths use hyphens, while comical, courage and
        // diligence use underscores, so the separator style cannot be inferred from the category.
        subItems3.add(new TabData("Always Stay Alert","education/always-stay-alert.html"));
        subItems3.add(new TabData("Birbal\u2019s Khichri (rice)","education/birbals-khichririce.html"));
        subItems3.add(new TabData("Crows In The Kingdom","education/crows-in-the-kingdom.html"));
        subItems3.add(new TabData("Cycle Of Evil","education/cycle-of-evil.html"));
        subItems3.add(new TabData("Eklavya\u2019s Loyalty","education/eklavyas-loyalty.html"));
        subItems3.add(new TabData("Father And The Donkey","education/father-and-the-donkey.html"));
        subItems3.add(new TabData("Fear Vs Respect","education/fear-vs-respect.html"));
        subItems3.add(new TabData("Helping Others","education/helping-others.html"));
        subItems3.add(new TabData("Lazy Donkey","education/lazy-donkey.html"));
        subItems3.add(new TabData("Learning From Mistakes","education/learning-from-mistakes.html"));
        subItems3.add(new TabData("Pundit And Rich Man","education/pundit-and-rich-man.html"));
        subItems3.add(new TabData("Stubborn Goats","education/stubborn-goats.html"));
        subItems3.add(new TabData("The Four Friends","education/the-four-friends.html"));
        subItems3.add(new TabData("The Lazy Farmer","education/the-lazy-farmer.html"));
        subItems3.add(new TabData("The Monkey And Cats","education/the-monkey-and-cats.html"));
        subItems3.add(new TabData("The Rabbit And The Turtle","education/the-rabbit-and-the-turtle.html"));
        subItems3.add(new TabData("The Three Types Of People","education/the-three-types-of-people.html"));
        subItems3.add(new TabData("The Wise Old Man","education/the-wilse-old-man.html"));
        subItems3.add(new TabData("What\u2019s For Dinner","education/whats-for-dinner.html"));
        HashMap<String, ArrayList<TabData>> mainItem3 = new HashMap<String, ArrayList<TabData>>();
        mainItem3.put("Education", subItems3);
        mainMenu.add(mainItem3);
        ArrayList<TabData> subItems4 = new ArrayList<TabData>();
        // Fables, index 4. Some titles here also appear in other categories, but each copy points
        // to its own file under its own folder.
        subItems4.add(new TabData("Birbal Caught The Thief","fables/birbal-caught-the-thief.html"));
        subItems4.add(new TabData("Birbal\u2019s Wisdom","fables/birbals-wisdom.html"));
        subItems4.add(new TabData("Fox And The Goat","fables/fox-and-the-goat.html"));
        subItems4.add(new TabData("Lion And His Fear","fables/lion-and-his-fear.html"));
        subItems4.add(new TabData("Tenali Rama And The Brinjal Curry","fables/tenali-rama-brinjal-curry.html"));
        subItems4.add(new TabData("The Bear And The Two Friends","fables/the-bear-and-the-two-friends.html"));
        subItems4.add(new TabData("The Fox And The Grapes","fables/the-fox-and-the-grapes.html"));
        subItems4.add(new TabData("The Golden Egg","fables/the-golden-egg.html"));
        subItems4.add(new TabData("The Lion And The Mouse","fables/the-lion-and-the-mouse.html"));
        subItems4.add(new TabData("The Little Mouse","fables/the-little-mouse.html"));
        subItems4.add(new TabData("The Monkey And The Crocodile","fables/the-monkey-and-the-crocodile.html"));
        subItems4.add(new TabData("The Rabbit And The Turtle","fables/the-rabbit-and-the-turtle.html"));
        subItems4.add(new TabData("The Three Questions \u2013 Akbar & Birbal","fables/the-three-questions-akbar-birbal.html"));
        subItems4.add(new TabData("The Wicked Barber\u2019s Plight \u2013 Akbar & Birbal","fables/the-wicked-barbers-plight-akbar-birbal.html"));
        subItems4.add(new TabData("Unity Is Strength","fables/unity-is-strength.html"));
        HashMap<String, ArrayList<TabData>> mainItem4 = new HashMap<String, ArrayList<TabData>>();
        mainItem4.put("Fables", subItems4);
        mainMenu.add(mainItem4);
        ArrayList<TabData> subItems5 = new ArrayList<TabData>();
        // Family, index 5. Titles such as "Rose For Mother" and "Gift From Daughter" appear again
        // under Love, each with a separate path.
        subItems5.add(new TabData("A Soldier\u2019s Story","family/a-soldiers-story.html"));
        subItems5.add(new TabData("Appreciation Of Hard Work","family/appreciation-of-hard-work.html"));
        subItems5.add(new TabData("Evening Dinner With A Father","family/evening-dinner-father.html"));
        subItems5.add(new TabData("Father And Sons","family/father-and-sons.html"));
        subItems5.add(new TabData("Father Son Conversation","family/father-son-conversation.html"));
        subItems5.add(new TabData("Five More Minutes","family/five-more-minutes.html"));
        subItems5.add(new TabData("Gift From Daughter","family/gift-from-daughter.html"));
        subItems5.add(new TabData("Grandpa\u2019s Table","family/grandpas-table.html"));
        subItems5.add(new TabData("Making Relations Special","family/making-relations-special.html"));
        subItems5.add(new TabData("Mother\u2019s Sacrifice","family/mothers-sacrifice.html"));
        subItems5.add(new TabData("Old Man And His Son","family/old-man-his-son.html"));
        subItems5.add(new TabData("Rose For Mother","family/rose-for-mother.html"));
        subItems5.add(new TabData("The Boy And A Tree","family/the-boy-and-a-tree.html"));
        subItems5.add(new TabData("The Giving Tree","family/the-giving-tree.html"));
        subItems5.add(new TabData("The Praying Hands","family/the-praying-hands.html"));
        subItems5.add(new TabData("The Ship Of Friendship","family/the-ship-of-friendship.html"));
        subItems5.add(new TabData("The White Elephant","family/the-white-elephant.html"));
        subItems5.add(new TabData("The Wooden Bowl","family/the-wooden-bowl.html"));
        HashMap<String, ArrayList<TabData>> mainItem5 = new HashMap<String, ArrayList<TabData>>();
        mainItem5.put("Family", subItems5);
        mainMenu.add(mainItem5);
        ArrayList<TabData> subItems6 = new ArrayList<TabData>();
        // Friendship, index 6, with only two stories. A short list still becomes a full category
        // entry.
        subItems6.add(new TabData("The True Friend","friendship/the_true_friend.html"));
        subItems6.add(new TabData("Two Goats","friendship/two_goats.html"));
        HashMap<String, ArrayList<TabData>> mainItem6 = new HashMap<String, ArrayList<TabData>>();
        mainItem6.put("Friendship", subItems6);
        mainMenu.add(mainItem6);
        ArrayList<TabData> subItems7 = new ArrayList<TabData>();
        // General, index 7. These paths use underscores. Titles with apostrophes are written in
        // the capitalisation shown, for example "Can'T", and that text is what gets displayed.
        subItems7.add(new TabData("A Brute Can Also See Reason","general/a_brute_can_also_see_reason.html"));
        subItems7.add(new TabData("A Dog In A Manger","general/a_dog_in_a_manger.html"));
        subItems7.add(new TabData("A Fox And A Goat","general/a_fox_and_a_goat.html"));
        subItems7.add(new TabData("A Horse And A Stag","general/a_horse_and_a_stag.html"));
        subItems7.add(new TabData("A Poor Little Girl","general/a_poor_little_girl.html"));
        subItems7.add(new TabData("A Thief Can'T Question A Robber","general/a_thief_can_t_question_a_robber.html"));
        subItems7.add(new TabData("A Town Mouse And A Country Mouse","general/a_town_mouse_and_a_country_mouse.html"));
        subItems7.add(new TabData("A Witty Reply","general/a_witty_reply.html"));
        subItems7.add(new TabData("An Ass, A Cock And A Lion","general/an_ass__a_cock_and_a_lion.html"));
        subItems7.add(new TabData("An Honest Woodcutter","general/an_honest_woodcutter.html"));
        subItems7.add(new TabData("An Old Man And An Ass","general/an_old_man_and_an_ass.html"));
        subItems7.add(new TabData("Beginning Shows The End","general/beginning_shows_the_end.html"));
        subItems7.add(new TabData("Bell The Cat","general/bell_the_cat.html"));
        subItems7.add(new TabData("Certain Things Can'T Be Hidden","general/certain_things_can_not_be_hidden.html"));
        subItems7.add(new TabData("Duped With A Book","general/duped_with_a_book.html"));
        subItems7.add(new TabData("Encounter With A Ghost","general/encounter_with_a_ghost.html"));
        subItems7.add(new TabData("Everyone Cares For His Ends","general/everyone_cares_for_his_ends.html"));
        subItems7.add(new TabData("Example Is Better Than Precept","general/example_is_better_than_precept.html"));
        subItems7.add(new TabData("Familiarity Ends Fear","general/familiarity_ends_fear.html"));
        subItems7.add(new TabData("Hunting Of Baboons","general/hunting_of_baboons.html"));
        subItems7.add(new TabData("Laughing Stock","general/laughing_stock.html"));
        subItems7.add(new TabData("Mere Boasts Don\ufffdt Make Big","general/mere_boasts_dont_make_big.html"));
        subItems7.add(new TabData("Nature Observes Her Laws","general/nature_observes_her_laws.html"));
        subItems7.add(new TabData("Never Challenge The Nature","general/never_challenge_the_nature.html"));
        subItems7.add(new TabData("Never Disparage Others Dangers","general/never_disparage_others_dangers.html"));
        subItems7.add(new TabData("Once Bitten Twice Shy","general/once_bitten_twice_shy.html"));
        subItems7.add(new TabData("Plan Of Murder","general/plan_of_murder.html"));
        subItems7.add(new TabData("Respect The Wisdom Of Elders","general/respect_the_wisdom_of_elders.html"));
        subItems7.add(new TabData("The Abode Of God","general/the_abode_of_god.html"));
        subItems7.add(new TabData("The Boot In The Jungle","general/the_boot_in_the_jungle.html"));
        subItems7.add(new TabData("The Defective Clock","general/the_defective_clock.html"));
        subItems7.add(new TabData("The Dog And The Bone","general/the_dog_and_the_bone.html"));
        subItems7.add(new TabData("The Egg Ploy","general/the_egg_ploy.html"));
        subItems7.add(new TabData("The Giraffe'S Neck","general/the_giraffe_neck.html"));
        subItems7.add(new TabData("The Great Sacrifice","general/the_great_sacrifice.html"));
        subItems7.add(new TabData("The House","general/the_house.html"));
        subItems7.add(new TabData("The Little Pine Tree","general/the_little_pine_tree.html"));
        subItems7.add(new TabData("The Manager","general/the_manager.html"));
        subItems7.add(new TabData("The Mango Tree","general/the_mango_tree.html"));
        subItems7.add(new TabData("The Mistaken Complaint","general/the_mistaken_complaint.html"));
        subItems7.add(new TabData("The Wind And The Sun","general/the_wind_and_the_sun.html"));
        subItems7.add(new TabData("Tom, The Wonder Boy","general/tom_the_wonder_boy.html"));
        subItems7.add(new TabData("Two Burdened Asses","general/two_burdened_asses.html"));
        subItems7.add(new TabData("Who Is Better ?","general/who_is_better.html"));
        subItems7.add(new TabData("Wise Are Seldom Taken In","general/wise_are_seldom_taken_in.html"));
        HashMap<String, ArrayList<TabData>> mainItem7 = new HashMap<String, ArrayList<TabData>>();
        mainItem7.put("General", subItems7);
        mainMenu.add(mainItem7);
        ArrayList<TabData> subItems8 = new ArrayList<TabData>();
        // Inspiration, index 8. Several titles repeat from Family and Life, each with its own
        // inspiration/ path.
        subItems8.add(new TabData("Baby Camel And Mother","inspiration/baby-camel-and-mother.html"));
        subItems8.add(new TabData("Boy\u2019s Weakness","inspiration/boys-weakness.html"));
        subItems8.add(new TabData("Evening Dinner With A Father","inspiration/evening-dinner-father.html"));
        subItems8.add(new TabData("Keep Your Dream","inspiration/keep-your-dream.html"));
        subItems8.add(new TabData("Learn To Appreciate","inspiration/learn-appreciate.html"));
        subItems8.add(new TabData("Learning From Mistakes","inspiration/learning-from-mistakes.html"));
        subItems8.add(new TabData("Little Boy\u2019s Meeting With God","inspiration/little-boys-meeting-with-god.html"));
        subItems8.add(new TabData("Smartest Man In The World","inspiration/smartest-man-in-the-world.html"));
        subItems8.add(new TabData("The False Human Belief","inspiration/the-false-human-belief.html"));
        subItems8.add(new TabData("The Lion And The Mouse","inspiration/the-lion-and-the-mouse.html"));
        subItems8.add(new TabData("The Praying Hands","inspiration/the-praying-hands.html"));
        subItems8.add(new TabData("The White Elephant","inspiration/the-white-elephant.html"));
        HashMap<String, ArrayList<TabData>> mainItem8 = new HashMap<String, ArrayList<TabData>>();
        mainItem8.put("Inspiration", subItems8);
        mainMenu.add(mainItem8);
        ArrayList<TabData> subItems9 = new ArrayList<TabData>();
        // Life, index 9. Titles and paths need not share wording; for example "Lesson Learned"
        // maps to lesson-learned-by-son.html.
        subItems9.add(new TabData("Appreciation Of Hard Work","life/appreciation-of-hard-work.html"));
        subItems9.add(new TabData("Controlling Temper","life/controlling-temper.html"));
        subItems9.add(new TabData("Father And The Donkey","life/father-and-the-donkey.html"));
        subItems9.add(new TabData("Five More Minutes","life/five-more-minutes.html"));
        subItems9.add(new TabData("Goes Around, Comes Around","life/goes-around-comes-around.html"));
        subItems9.add(new TabData("Who Is Happy? The Peacock And The Crow","life/happy-peacock-crow.html"));
        subItems9.add(new TabData("Information Please","life/information-please.html"));
        subItems9.add(new TabData("Lesson Learned","life/lesson-learned-by-son.html"));
        subItems9.add(new TabData("Lion And Poor Slave","life/lion-and-poor-slave.html"));
        subItems9.add(new TabData("Little Boy\u2019s Love For His Family","life/little-boys-love-for-his-family.html"));
        subItems9.add(new TabData("How Long Can You Keep Hatred In Your Heart?","life/long-can-keep-hatred-heart.html"));
        subItems9.add(new TabData("Making Relations Special","life/making-relations-special.html"));
        subItems9.add(new TabData("Story Of A Blind Love","life/story-of-a-blind-love.html"));
        subItems9.add(new TabData("Struggles Of Our Life","life/struggles-of-our-life.html"));
        subItems9.add(new TabData("The Bear And The Two Friends","life/the-bear-and-the-two-friends.html"));
        subItems9.add(new TabData("The False Human Belief","life/the-false-human-belief.html"));
        subItems9.add(new TabData("The Four Friends","life/the-four-friends.html"));
        subItems9.add(new TabData("The Giving Tree","life/the-giving-tree.html"));
        subItems9.add(new TabData("The Man And The Little Cat","life/the-man-and-the-little-cat.html"));
        subItems9.add(new TabData("The Poor Man\u2019s Wealth","life/the-poor-mans-wealth.html"));
        subItems9.add(new TabData("The Ship Of Friendship","life/the-ship-of-friendship.html"));
        subItems9.add(new TabData("The Wet Pants","life/the-wet-pants.html"));
        subItems9.add(new TabData("The Wise Old Man","life/the-wilse-old-man.html"));
        subItems9.add(new TabData("Think Before You Judge","life/think-before-you-judge.html"));
        subItems9.add(new TabData("Until Death Do Us Apart","life/until-death-do-us-apart.html"));
        HashMap<String, ArrayList<TabData>> mainItem9 = new HashMap<String, ArrayList<TabData>>();
        mainItem9.put("Life", subItems9);
        mainMenu.add(mainItem9);
        ArrayList<TabData> subItems10 = new ArrayList<TabData>();
        // Love, index 10.
        subItems10.add(new TabData("A Soldier\u2019s Story","love/a-soldiers-story.html"));
        subItems10.add(new TabData("Fulfilling A Promise","love/fulfilling-a-promise.html"));
        subItems10.add(new TabData("Gift From Daughter","love/gift-from-daughter.html"));
        subItems10.add(new TabData("Having A Best Friend","love/having-a-best-friend.html"));
        subItems10.add(new TabData("How Long Can You Keep Hatred In Your Heart?","love/long-can-keep-hatred-heart.html"));
        subItems10.add(new TabData("Rose For Mother","love/rose-for-mother.html"));
        subItems10.add(new TabData("Story Of A Blind Love","love/story-of-a-blind-love.html"));
        subItems10.add(new TabData("Story Of Regret","love/story-of-regret.html"));
        subItems10.add(new TabData("Until Death Do Us Apart","love/until-death-do-us-apart.html"));
        subItems10.add(new TabData("Who Or What Do We Love More?","love/who-or-what-do-we-love-more.html"));
        subItems10.add(new TabData("Why Should I Feel Bad?","love/why-should-i-feel-bad.html"));
        HashMap<String, ArrayList<TabData>> mainItem10 = new HashMap<String, ArrayList<TabData>>();
        mainItem10.put("Love", subItems10);
        mainMenu.add(mainItem10);
        ArrayList<TabData> subItems11 = new ArrayList<TabData>();
        // Mischief, index 11, holds a single story, and the steps are the same as for larger
        // categories.
        subItems11.add(new TabData("Naughty John","mischief/naughty_john.html"));
        HashMap<String, ArrayList<TabData>> mainItem11 = new HashMap<String, ArrayList<TabData>>();
        mainItem11.put("Mischief", subItems11);
        mainMenu.add(mainItem11);
        ArrayList<TabData> subItems12 = new ArrayList<TabData>();
        // Moral, index 12, is the largest list. Titles and file names differ in places, for
        // example "Greed-A Curse" maps to greed_a_curse.html, so neither can be derived from the
        // other.
        subItems12.add(new TabData("A Bought Comfort Isn'T A Blessing","moral/a_bought_comfort_is_not_a_blessing.html"));
        subItems12.add(new TabData("A Coward Can'T Teach Courage","moral/a_coward_can_t_teach_courage.html"));
        subItems12.add(new TabData("A Fox And A Crane","moral/a_fox_and_a_crane.html"));
        subItems12.add(new TabData("A Fussy Customer","moral/a_fussy_customer.html"));
        subItems12.add(new TabData("A Known Enemy Is Always Better","moral/a_known_enemy_is_always_better.html"));
        subItems12.add(new TabData("A Lion And A Mouse","moral/a_lion_and_a_mouse.html"));
        subItems12.add(new TabData("A Monkey And Two Cats","moral/a_monkey_and_two_cats.html"));
        subItems12.add(new TabData("A Small Thing Costs Much","moral/a_small_thing_costs_much.html"));
        subItems12.add(new TabData("A Willful Person Ever Suffers","moral/a_willful_person_ever_suffers.html"));
        subItems12.add(new TabData("Always Be Prepared For The Worst","moral/always_be_prepared_for_the_worst.html"));
        subItems12.add(new TabData("Always Be Truthful","moral/always_be_truthful.html"));
        subItems12.add(new TabData("The Manageralways Care For Others","moral/always_care_for_others.html"));
        subItems12.add(new TabData("Appearance Is Often Deceptive","moral/appearance_is_often_deceptive.html"));
        subItems12.add(new TabData("Appearences Are Often Deceiving","moral/appearences_are_often_deceiving.html"));
        subItems12.add(new TabData("As You Sow, So Shall You Reap","moral/as_you_sow__so_shall_you_reap.html"));
        subItems12.add(new TabData("Beauty Is Not Eternal","moral/beauty_is_not_eternal.html"));
        subItems12.add(new TabData("Better Bent Than Broken","moral/better_bent_than_broken.html"));
        subItems12.add(new TabData("Beware Of Hypocrites","moral/beware_of_hypocrites.html"));
        subItems12.add(new TabData("Beware Of Shrewd Neighbours","moral/beware_of_shrewd_neighbours.html"));
        subItems12.add(new TabData("Blaming Needs Wisdom","moral/blaming_needs_wisdom.html"));
        subItems12.add(new TabData("Blind Imitation Is Bad","moral/blind_imitation_is_bad.html"));
        subItems12.add(new TabData("Blind Love Brings In Ill Luck","moral/blind_love_brings_in_ill-luck.html"));
        subItems12.add(new TabData("Concentration","moral/concentration.html"));
        subItems12.add(new TabData("Cost Of The Bell","moral/cost_of_the_bell.html"));
        subItems12.add(new TabData("Crave More; Lose What You Have","moral/crave_more_lose_what_you_have.html"));
        subItems12.add(new TabData("Cruel Fun Is No Fun At All","moral/cruel_fun_is_no_fun_at_all.html"));
        subItems12.add(new TabData("Dangers Need Rescue Not Snub","moral/dangers_need_rescue_not_snub.html"));
        subItems12.add(new TabData("Disguise Never Works","moral/disguise_never_works.html"));
        subItems12.add(new TabData("Disunity Invites Enemies","moral/disunity_invites_enemies.html"));
        subItems12.add(new TabData("Don'T Comply With Wrong Pleas","moral/don_t_comply_with_wrong_pleas.html"));
        subItems12.add(new TabData("Don'T Act Hastily","moral/dont_act_hastily.html"));
        subItems12.add(new TabData("Each Picture Has Two Sides","moral/each_picture_has_two_sides.html"));
        subItems12.add(new TabData("Every Coin Has Two Faces","moral/every_coin_has_two_faces.html"));
        subItems12.add(new TabData("Excess Of Anything Is Bad","moral/excess_of_anything_is_bad.html"));
        subItems12.add(new TabData("Fight Always Gives Bad Result","moral/fight_always_gives_bad_result.html"));
        subItems12.add(new TabData("Foolish Friend - Worse Than A Foe","moral/foolish_friend-worse_than_a_foe.html"));
        subItems12.add(new TabData("Friendship Is A Strong Weapon","moral/friendship_is_a_strong_weapon.html"));
        subItems12.add(new TabData("Greed-A Curse","moral/greed_a_curse.html"));
        subItems12.add(new TabData("Habits Die Very Hard","moral/habits_die_very_hard.html"));
        subItems12.add(new TabData("Hard Work-Key To A Gold Mine","moral/hard_work-key_to_a_gold_mine.html"));
        subItems12.add(new TabData("Hard Work Always Pays","moral/hard_work_always_pays.html"));
        subItems12.add(new TabData("Have Faith In God","moral/have_faith_in_god.html"));
        subItems12.add(new TabData("He Rules Best Who Rules Least","moral/he_rules_best_who_rules_least.html"));
        subItems12.add(new TabData("Heavy Load","moral/heavy_load.html"));
        subItems12.add(new TabData("High Rank Needs A High Sense","moral/high_rank_needs_a_high_sense.html"));
        subItems12.add(new TabData("Horse Riding From A Book","moral/horse_riding_from_a_book.html"));
        subItems12.add(new TabData("Keep Trying Until You Succeed","moral/keep_trying_until_you_succeed.html"));
        subItems12.add(new TabData("Keep Your Eyes Open","moral/keep_your_eyes_open.html"));
        subItems12.add(new TabData("Keep Your Goodness Pan Heavier","moral/keep_your_goodness-pan_heavier.html"));
        subItems12.add(new TabData("Laughter Is The Best Medicine","moral/laughter_is_the_best_medicine.html"));
        subItems12.add(new TabData("Learn To Be Guided By Your Own Self","moral/learn_to_be_guided_by_your_own_self.html"));
        subItems12.add(new TabData("Learn To Fix Your Loyality","moral/learn_to_fix_your_loyality.html"));
        subItems12.add(new TabData("Learn To Grasp The Nettles, If You Want Berries","moral/learn_to_grasp_the_nettles_if_you_want_berries.html"));
        subItems12.add(new TabData("Learn To Live With Your Weaknesses","moral/learn_to_live_with_your_weaknesses.html"));
        subItems12.add(new TabData("Learn To Look At Your Interiors","moral/learn_to_look_at_your_interiors.html"));
        subItems12.add(new TabData("Least Sufferers Complain Most","moral/least_sufferers_complain_most.html"));
        subItems12.add(new TabData("Let The Master Wake Up","moral/let_the_master_wake_up.html"));
        subItems12.add(new TabData("Live And Let Live","moral/live_and_let_live.html"));
        subItems12.add(new TabData("Look Ahead Before You Move","moral/look_ahead_before_you_move.html"));
        subItems12.add(new TabData("Look Before You Leap","moral/look_before_you_leap.html"));
        subItems12.add(new TabData("Loss Due To Negligence","moral/loss_due_to_negligence.html"));
        subItems12.add(new TabData("Mere Looks Aren'T Enough","moral/mere_looks_are_not_enough.html"));
        subItems12.add(new TabData("Naughtiness Is Harmful","moral/naughtiness_is_harmful.html"));
        subItems12.add(new TabData("Never Be Double Faced","moral/never_be_double-faced.html"));
        subItems12.add(new TabData("Never Be Ungrateful","moral/never_be_ungrateful.html"));
        subItems12.add(new TabData("Never Fight Over Trifles","moral/never_fight_over_trifles.html"));
        subItems12.add(new TabData("Never Gift A Thing Useless To You","moral/never_gift_a_thing_useless_to_you.html"));
        subItems12.add(new TabData("Never Heed Your Enemy'S Advice","moral/never_heed_your_enemy_advice.html"));
        subItems12.add(new TabData("Never Leave Friends","moral/never_leave_friends.html"));
        subItems12.add(new TabData("Never Pretend What You Are Not","moral/never_pretend_what_you_are_not.html"));
        subItems12.add(new TabData("Never Tell A Lie","moral/never_tell_a_lie.html"));
        subItems12.add(new TabData("Never Trust The Well Wishes Of Foes","moral/never_trust_the_well_wishes_of_foes.html"));
        subItems12.add(new TabData("No Use Repenting When It'S Too Late","moral/no_use_repenting_when_its_too_late.html"));
        subItems12.add(new TabData("Nobody Believes A Liar","moral/nobody_believes_a_liar.html"));
        subItems12.add(new TabData("One Good Turn Deserves Another","moral/one_good_turn_deserves_another.html"));
        subItems12.add(new TabData("One In-Hand Is Worth Two In-Bush","moral/one_in-hand_is_worth_two_in-bush.html"));
        subItems12.add(new TabData("Only Others Can Tell Your Worth","moral/only_others_can_tell_your_worth.html"));
        subItems12.add(new TabData("Peace Of Mind","moral/peace_of_mind.html"));
        subItems12.add(new TabData("Position Has Its Value","moral/position_has_its_value.html"));
        subItems12.add(new TabData("Poverty Without Care Is Better Than Riches Full Of Anxiety","moral/poverty_without_care_is_better_than_riches_full_of_anxiety.html"));
        subItems12.add(new TabData("Pride Has A Fall","moral/pride_has_a_fall.html"));
        subItems12.add(new TabData("Realisation Of Mistake","moral/realisation_of_mistake.html"));
        subItems12.add(new TabData("Result Of Misdeed","moral/result_of_misdeed.html"));
        subItems12.add(new TabData("Result Of Negligence","moral/result_of_negligence.html"));
        subItems12.add(new TabData("Rod Works When Love Fails","moral/rod_works_when_love_fails.html"));
        subItems12.add(new TabData("Say The Truth But Don'T Hurt Anyone'S Feelings","moral/say_the_truth_but_don_t_hurt_anyone_feelings.html"));
        subItems12.add(new TabData("Self Importance Always Lets You Down","moral/self-importance_always_lets_you_down.html"));
        subItems12.add(new TabData("Small Things Do Big Jobs","moral/small_things_do_big_jobs.html"));
        subItems12.add(new TabData("Spot Your Foe Before You Hit","moral/spot_your_foe_before_you_hit.html"));
        subItems12.add(new TabData("Stay Away From Distant Dangers","moral/stay_away_from_distant_dangers.html"));
        subItems12.add(new TabData("Stealing Is Bad","moral/stealing_is_bad.html"));
        subItems12.add(new TabData("Straying Away Is Always Risky","moral/straying_away_is_always_risky.html"));
        subItems12.add(new TabData("Take As Much As You Can Hold","moral/take_as_much_as_you_can_hold.html"));
        subItems12.add(new TabData("Taste Of A Dish","moral/taste_of_a_dish.html"));
        subItems12.add(new TabData("The Discontented Dog","moral/the_discontented_dog.html"));
        subItems12.add(new TabData("The Disguised Peacock","moral/the_disguised_peacock.html"));
        subItems12.add(new TabData("The Foolish Boy","moral/the_foolish_boy.html"));
        subItems12.add(new TabData("The Foolish Deer","moral/the_foolish_deer.html"));
        subItems12.add(new TabData("The Grapes Are Sour","moral/the_grapes_are_sour.html"));
        subItems12.add(new TabData("The Hare And The Tortoise","moral/the_hare_and_the_tortoise.html"));
        subItems12.add(new TabData("The Haunted House","moral/the_haunted_house.html"));
        subItems12.add(new TabData("The Little Scholar","moral/the_little_scholar.html"));
        subItems12.add(new TabData("The Selfish Horse","moral/the_selfish_horse.html"));
        subItems12.add(new TabData("Think Before You Speak","moral/think_before_you_speak.html"));
        subItems12.add(new TabData("Think Twice Before You Act","moral/think_twice_before_you_act.html"));
        subItems12.add(new TabData("Time Is Valuable","moral/time_is_valuable.html"));
        subItems12.add(new TabData("Unfaithfulness Never Pays","moral/unfaithfulness_never_pays.html"));
        subItems12.add(new TabData("Ungrateful Surely Suffers","moral/ungrateful_surely_suffers.html"));
        subItems12.add(new TabData("Union Is A Great Strength","moral/union_is_a_great_strength.html"));
        subItems12.add(new TabData("United We Stand ;divided We Fall","moral/united_we_stand_divided_we_fall.html"));
        subItems12.add(new TabData("Unused Riches Are Useless","moral/unused_riches_are_useless.html"));
        subItems12.add(new TabData("Unwise Start Leads To A Sad End","moral/unwise_start_leads_to_a_sad_end.html"));
        subItems12.add(new TabData("Vanity Leads To Disgrace","moral/vanity_leads_to_disgrace.html"));
        subItems12.add(new TabData("Who Is Poor","moral/who_is_poor.html"));
        subItems12.add(new TabData("Wicked Deserves No Mercy","moral/wicked_deserves_no_mercy.html"));
        subItems12.add(new TabData("Wickedness Ruins","moral/wickedness_ruins.html"));
        subItems12.add(new TabData("Work Is Worship","moral/work_is_worship.html"));
        HashMap<String, ArrayList<TabData>> mainItem12 = new HashMap<String, ArrayList<TabData>>();
        mainItem12.put("Moral", subItems12);
        mainMenu.add(mainItem12);
        ArrayList<TabData> subItems13 = new ArrayList<TabData>();
        // Motivation, index 13. Not every path here is derived from its title.
        subItems13.add(new TabData("The Dreaming Priest","motivation/258.html"));
        subItems13.add(new TabData("Boy\u2019s Job Appraisal","motivation/boys-job-appraisal.html"));
        subItems13.add(new TabData("Keep Your Dream","motivation/keep-your-dream.html"));
        subItems13.add(new TabData("Lazy Donkey","motivation/lazy-donkey.html"));
        subItems13.add(new TabData("Looking At Mirror","motivation/looking-at-mirror.html"));
        subItems13.add(new TabData("Never To Give Up","motivation/never-to-give-up.html"));
        subItems13.add(new TabData("Struggles Of Our Life","motivation/struggles-of-our-life.html"));
        subItems13.add(new TabData("The Cracked Pot","motivation/the-cracked-pot.html"));
        subItems13.add(new TabData("The Thirsty Crow","motivation/the-thirsty-crow.html"));
        subItems13.add(new TabData("The Travelers And The Plane Tree","motivation/the-travelers-and-the-plane-tree.html"));
        subItems13.add(new TabData("Two Frogs","motivation/two-frogs.html"));
        HashMap<String, ArrayList<TabData>> mainItem13 = new HashMap<String, ArrayList<TabData>>();
        mainItem13.put("Motivation", subItems13);
        mainMenu.add(mainItem13);
        ArrayList<TabData> subItems14 = new ArrayList<TabData>();
        // Shrewd, index 14, is the last category appended. Anything added to mainMenu after this
        // point would follow it.
        subItems14.add(new TabData("Clever Mr. Pat","shrewd/clever_mr_pat.html"));
        subItems14.add(new TabData("Most People Gauge Things By Their Utility","shrewd/most_people_gauge_things_by_their_utility.html"));
        subItems14.add(new TabData("The Clever Plan","shrewd/the_clever_plan.html"));
        subItems14.add(new TabData("The Clever Wolf","shrewd/the_clever_wolf.html"));
        HashMap<String, ArrayList<TabData>> mainItem14 = new HashMap<String, ArrayList<TabData>>();
        mainItem14.put("Shrewd", subItems14);
        mainMenu.add(mainItem14);
    }

    /**
     * Renders the entries in mainarray as one HTML Spanned. For each JSON object it writes the
     * bold "stype" field, then "sdsc", then the wordStr label followed by "swds", and, when
     * present, the AnswerStr label followed by "anwds". getShareStr produces the plain-text form
     * of the same layout.
     */
    public static Spanned getTextStr(JsonArray mainarray, String wordStr, String AnswerStr) {
        StringBuilder build = new StringBuilder();
        // A null or empty array returns a fixed placeholder, without the labels or any entry
        // markup.
        if (( mainarray == null || mainarray.size() == 0) ) {
            return Html.fromHtml(" * Available in Pro Version *");
        } else {
            for (int i = 0; i < mainarray.size(); i++) {
                // Each element has to be a JSON object, or Gson's getAsJsonObject throws. All four
                // keys read below must exist: a missing key makes get return null, and the
                // following getAsString throws NullPointerException.
                JsonObject Obj = mainarray.get(i).getAsJsonObject();
                build.append("<strong>");
                // Entries are numbered only when there are several. With 3 entries the headings
                // start "1. ", "2. " and "3. ", while a single entry gets no number.
                if (mainarray.size() != 1) {
                    build.append(i + 1);
                    build.append(". ");
                }
                build.append(Obj.get("stype").getAsString());
                build.append("</strong>");
                // Html.fromHtml collapses plain newlines and whitespace, so line breaks have to be
                // written as <br> tags.
                build.append("<br>");
                build.append(Obj.get("sdsc").getAsString());
                build.append("<br><br>");
                build.append("<strong>");
                // The label and the value are joined with no space between them, so any gap has to
                // come from wordStr itself or from the data.
                build.append(wordStr);
                build.append("</strong>");
                build.append(Obj.get("swds").getAsString());
                build.append("<br><br>");
                // The answer block is added only when "anwds" is non-blank after trimming. The key
                // still has to exist, because get is called before the check.
                if (!(Obj.get("anwds").getAsString().trim().isEmpty())) {
                    build.append("<strong>");
                    build.append(AnswerStr);
                    build.append("</strong>");
                    build.append(Obj.get("anwds").getAsString());
                    build.append("<br><br>");
                }
                // The separator goes after every entry except the last: with 3 entries it follows
                // entries 1 and 2.
                if (i != mainarray.size() - 1) {
                    // A small, underlined run of &nbsp; entities between two dots draws a
                    // horizontal rule. Non-breaking spaces are used because ordinary spaces would
                    // collapse when the HTML is parsed.
                    build.append("<u><small>.&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp&nbsp;&nbsp;&nbsp;&nbsp;&nbsp&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;.</small></u>");
                }
            }
        }
        // Html.fromHtml turns the markup into a styled Spanned that text views can display
        // directly.
        return Html.fromHtml(build.toString());
    }

    /**
     * Builds plain share text from the same entry objects as getTextStr, with newlines in place of
     * tags. The parameter roles differ from getTextStr: here wordStr is a heading printed once at
     * the top, wordsStr is the label placed before each "swds", and AnswerStr labels "anwds".
     */
    public static String getShareStr(String wordStr, JsonArray mainarray, String AnswerStr, String wordsStr) {
        StringBuilder build = new StringBuilder();
        if ((mainarray == null || mainarray.size() == 0)) {
            // The empty or null case returns only the placeholder, with no heading and no footer.
            return "* Available in Pro Version *";
        } else {
            // The heading is written once, followed by a blank line, before the first entry.
            build.append(wordStr+"\n\n");
            for (int i = 0; i < mainarray.size(); i++) {
                JsonObject Obj = mainarray.get(i).getAsJsonObject();
                // Numbering follows the same rule as getTextStr: entries are numbered only when
                // there are more than one.
                if (mainarray.size() != 1) {
                    build.append(i + 1);
                    build.append(". ");
                }
                build.append(Obj.get("stype").getAsString());
                build.append("\n");
                build.append(Obj.get("sdsc").getAsString());
                build.append("\n\n");
                // Unlike the HTML version, the label sits on its own line with a blank line after
                // it, so the value starts on a fresh line.
                build.append(wordsStr);
                build.append("\n\n");
                build.append(Obj.get("swds").getAsString());
                build.append("\n\n\n");
                // The answer section uses the same rule as getTextStr: it is written only when
                // "anwds" is non-blank after trimming.
                if (!(Obj.get("anwds").getAsString().trim().isEmpty())) {
                    build.append(AnswerStr);
                    build.append("\n\n");
                    build.append(Obj.get("anwds").getAsString());
                    build.append("\n\n");
                }
                if (i != mainarray.size() - 1) {
                    // A dashed line separates consecutive entries; none follows the last one.
                    build.append("--------------------------------------------------------\n\n");
                }
            }
            // A fixed attribution footer with a store link is added once after the last entry, and
            // only in the non-empty case.
            build.append("======\nShared via Offline Thesaurus Dictionary 3 in 1\nhttps://play.google.com/store/apps/details?id=com.vd.offlinethesaurus");
            return build.toString();
        }
    }

    /**
     * Scales Math.random(), which lies in [0,1), by to + 1 to get a double in [0, to + 1), then
     * clamps it to [from, to] and truncates it. With from = 0, as both ad pickers pass, each
     * integer 0..to covers a band of width 1 and is equally likely. For to = 3, a draw of 2.7
     * gives 2 and 3.9 gives 3.
     */
    public static int getRandomNoBetweenBothInclusive(int from, int to) {
        double tempAnswer = Math.random() * (to + 1);
        // A draw in [to, to + 1) already truncates to to, so for these draws the clamp leaves the
        // result unchanged.
        if (tempAnswer > to) {
            tempAnswer = to;
        } else if (tempAnswer < from) {
            tempAnswer = from;
        }
        // The cast truncates toward zero, and that is what maps each band to a single integer.
        return (int) tempAnswer;
    }



    /**
     * Replaces the four active ad lists from a JSON string. The string has to be an object holding
     * a "big" array, a "small" array and a "multi" object with arrays under "1", "2" and "3". A
     * malformed string throws during parsing. A missing key or a value of the wrong type throws
     * while it is being read.
     */
    public static void initializeAdsObjects(String string) {
        JsonParser p = new JsonParser();
        // The cast fails unless the top-level JSON value is an object.
        JsonObject Obj = (JsonObject) p.parse(string);
        JsonArray bigAdArray = Obj.get("big").getAsJsonArray();
        // All of the key lookups run before any field is reassigned, so a payload missing one of
        // these keys throws before any list is replaced.
        JsonArray smallAdArray = Obj.get("small").getAsJsonArray();
        JsonObject mainSubObj = Obj.get("multi").getAsJsonObject();
        JsonArray housead1ArrayObj = mainSubObj.get("1").getAsJsonArray();
        JsonArray housead2ArrayObj = mainSubObj.get("2").getAsJsonArray();
        JsonArray housead3ArrayObj = mainSubObj.get("3").getAsJsonArray();
        // The fields are given new list objects; the old lists are not modified, so code that kept
        // a reference to an old list still sees its entries. If getLstFromObj throws on a later
        // array, the lists assigned before that point stay replaced.
        bigAds = getLstFromObj(bigAdArray);
        house1Ads = getLstFromObj(housead1ArrayObj);
        house2Ads = getLstFromObj(housead2ArrayObj);
        house3Ads = getLstFromObj(housead3ArrayObj);
    }

    /**
     * Builds a new list from an array of ad objects. Explicit JSON nulls are skipped, and entries
     * whose raw "u" equals the given id are left out. An empty array yields an empty list, which
     * getRandomHouseAd answers with its fallback link.
     */
    public static ArrayList<LinkObj> getLstFromObj(JsonArray adArray) {
        ArrayList<LinkObj> lst = new ArrayList<LinkObj>();
        for (int i = 0; i < adArray.size(); i++) {
            // isJsonNull is true only for a JSON null element. Any other value that is not an
            // object makes getAsJsonObject throw.
            if (!adArray.get(i).isJsonNull()) {
                JsonObject adObj = adArray.get(i).getAsJsonObject();
                // skip ads pointing to this app itself
                if (!adObj.get("u").getAsString().equalsIgnoreCase("com.vd.moralstories")) {
                    // The comparison above uses "u" before getLinkUrlStringComplete expands it.
                    // The match ignores case but needs the whole string to be equal, so a full URL
                    // that only contains the id is not filtered out.
                    addObjectsToList(lst, adObj);
                }
            }
        }
        return lst;
    }

    /**
     * Reads "h" and "u" as strings and "m" as an int, expands "u" into a full link, then adds m
     * copies of the same pair. With m = 3 the list gets three equal entries, so the random pickers
     * choose that ad three times as often as an entry with m = 1. If m is 0 or negative the loop
     * never runs, and the ad is left out.
     */
    private static void addObjectsToList(ArrayList<LinkObj> lst, JsonObject adObj) {
        String h = adObj.get("h").getAsString();
        String u = adObj.get("u").getAsString();
        int m = adObj.get("m").getAsInt();
        // Expanding the URL after the self-filter in getLstFromObj means that filter compared the
        // raw value.
        u = getLinkUrlStringComplete(u);
        // Each copy is a separate LinkObj instance built from the same h and u.
        for (int i = 0; i < m; i++) {
            lst.add(new LinkObj(h, u));
        }

    }

    /**
     * Turns a stored "u" value into a link. An empty string becomes the developer page link. A
     * value without the substring "google" is treated as an app id and appended to the app details
     * link; "com.example.app", for example, becomes that link followed by the id. Anything
     * containing "google" is returned unchanged. The contains check is case-sensitive, and a
     * whitespace-only value is not empty, so it gets the prefix.
     */
    private static String getLinkUrlStringComplete(String u) {
        if (u.isEmpty()) {
            u = "https://play.google.com/store/apps/developer?id=VD";
        } else if (!u.contains("google")) {
            u = "https://play.google.com/store/apps/details?id=" + u;
        }
        return u;
    }

    /**
     * Picks one entry, with every position equally likely because from is 0, so an ad repeated in
     * the list wins in proportion to its copies. An empty list returns a new fallback LinkObj
     * pointing at the developer page on each call. A null list throws on the size call.
     */
    public static LinkObj getRandomHouseAd(ArrayList<LinkObj> arrayList) {
        if (arrayList.size() == 0) {
            return new LinkObj("Ad:  Other Hit Apps", "https://play.google.com/store/apps/developer?id=VD");
        }
        // size - 1 is the largest valid index, so the result always falls inside the list.
        int randomNo = getRandomNoBetweenBothInclusive(0, arrayList.size() - 1);
        return arrayList.get(randomNo);
    }

    /**
     * Same logic as getRandomHouseAd: an empty list gets a new fallback entry, and otherwise a
     * position is picked uniformly with getRandomNoBetweenBothInclusive(0, size - 1).
     */
    public static LinkObj getRandomHouseAdMainScreen(ArrayList<LinkObj> arrayList) {
        if (arrayList.size() == 0) {
            return new LinkObj("Ad:  Other Hit Apps", "https://play.google.com/store/apps/developer?id=VD");
        }
        int randomNo = getRandomNoBetweenBothInclusive(0, arrayList.size() - 1);
        return arrayList.get(randomNo);
    }

}
