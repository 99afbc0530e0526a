package com.yandex.dalveto.androidapp.localization;

import com.yandex.dalveto.androidapp.profile.domain.entities.Language;

import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

/**
 * ValuesLocalizator - access to APIs which have localized values during display of those values
 **/
public interface ValuesLocalizator {

    /**
     * Localize map of language codes and corresponding translations using current locale.
     */
    String localazieLanguageMap(Map<Language.Code, String> langCodeValues);

    /**
     * Tracking counterpart of localazieLanguageMap(Map), paired the same way as
     * localizeJsonForTracking and localizeJson.
     */
    String localizeForTracking(Map<Language.Code, String> langCodeValue);

    /**
     * Same as localazieLanguageMap(Map<Language.Code, String> langCodeValues) but allows to specify
     * the language by its code
     */
    String localazieLanguageMap(Map<Language.Code, String> langCodeValues, Language.Code langCode);

    /**
     * Same as localazieLanguageMap(Map<Language.Code, String> langCodeValues) but allows to specify
     * any locale by locale language tag
     */
    String localazieLanguageMap(Map<Language.Code, String> langCodeValues, String localeTag);

    /**
     * Same as localazieLanguageMap(Map<Language.Code, String> langCodeValues) but allows to specify
     * any locale by Locale object
     */
    String localazieLanguageMap(Map<Language.Code, String> langCodeValues, Locale locale);

    /**
     * localazieLanguageMap(Map<Language.Code, String> langCodeValues) but fallbacks to defaultValue
     */
    String localazieLanguageMap(Map<Language.Code, String> langCodeValues, Locale locale, String defaultValue);

    /**
     * Same as localazieLanguageMap(Map<Language.Code, String> langCodeVaues) but for json representation of map,
     * where keys are language codes and values are translations
     */
    String localizeJsonForTracking(JSONObject json);

    /**
     * Takes a JSON object keyed by language codes, the form LocalizedValues.toJsonString writes,
     * and returns the text chosen for display rather than for tracking.
     */
    String localizeJson(JSONObject json);
}
