/*
 * Sets app-wide settings from the running package name: the language code, banner and interstitial
 * ad unit IDs, feature flags and the speech language. The settings live in public static fields,
 * which keep their defaults until StartTypeApp runs. On developer devices the ad IDs are then
 * replaced with test units.
 */
package com.dalvevex.worddictionaryfr;

import android.app.Activity;

import com.dalvevex.arbspeech.ArbSpeechActivity;
import com.dalvevex.arbstandard.ArbSecurity;

public class TypeApp {
    public static String adsID = "";
    public static String adsInterstitialID = "";
    public static int IndexLangApp = 0;
    public static String LangLatin = "";
    /**
     * Only isConversation has an explicit initializer here, but Java starts the other flags at
     * false anyway.
     */
    public static boolean isSearch, isFav, isSpeak, isExample, isConversation = false;

    public static final String CodeLatin1 = "!U*43L7179fw";
    public static boolean isLanguageRight = true;

    public static ArbSpeechActivity.TLanguage typeLang1 = ArbSpeechActivity.TLanguage.English;
    public static ArbSpeechActivity.TLanguage typeLang2 = ArbSpeechActivity.TLanguage.None;

    /**
     * Each recognised package sets the same fields, differing only in locale, ad IDs and speech
     * language; an unmatched name leaves every field unchanged. typeLang2 and isLanguageRight are
     * never touched here.
     */
    public static void StartTypeApp(Activity activity) {
        String packageName = activity.getPackageName();

        // Exact string comparison, so a package name with any suffix falls through all branches.
        if (packageName.equals("com.dalvevex.worddictionary")) {
            LangLatin = "en";
            adsID = "YOUR_BANNER_AD_UNIT_ID_EN";
            adsInterstitialID = "YOUR_INTERSTITIAL_AD_UNIT_ID_EN";
            IndexLangApp = 0;
            isSpeak = true;
            isExample = false;
            isConversation = false;
            isFav = true;
            isSearch = true;
            typeLang1 = ArbSpeechActivity.TLanguage.English;
        }else if (packageName.equals("com.dalvevex.worddictionaryfr")) {
            LangLatin = "fr";
            adsID = "YOUR_BANNER_AD_UNIT_ID_FR";
            adsInterstitialID = "YOUR_INTERSTITIAL_AD_UNIT_ID_FR";
            IndexLangApp = 0;
            isSpeak = true;
            isExample = false;
            isConversation = false;
            isFav = true;
            isSearch = true;
            typeLang1 = ArbSpeechActivity.TLanguage.French;
        }else if (packageName.equals("com.dalvevex.worddictionarytr")) {
            LangLatin = "tr";
            adsID = "YOUR_BANNER_AD_UNIT_ID_TR";
            adsInterstitialID = "YOUR_INTERSTITIAL_AD_UNIT_ID_TR";
            IndexLangApp = 0;
            isSpeak = true;
            isExample = false;
            isConversation = false;
            isFav = true;
            isSearch = true;
            typeLang1 = ArbSpeechActivity.TLanguage.Turkish;
        }


        // Developer devices use the public test ad units
        if (ArbSecurity.isDeveloper(activity)) {
            // Runs after the branch, so it replaces the per-locale IDs, even when no package
            // matched.
            adsID = "ca-app-pub-3940256099942544/6300978111";
            adsInterstitialID = "ca-app-pub-3940256099942544/1033173712";
        }
    }
}
