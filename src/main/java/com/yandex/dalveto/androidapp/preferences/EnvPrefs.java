/*
 * Saves an Env snapshot in SharedPreferences and restores it: Editor.putEnv writes each Env value
 * under its own key, and populateTo reads every key back into a given Env. Keys that were never
 * written fall back to defaults. Values that are not primitives are stored as text: the
 * PaypalValidatorSettings as the JSON object's string form, and the support link prefixes through
 * LocalizedValues.toJsonString. Writer and reader must use the same key strings for values to
 * round-trip, and renaming a key makes stored values read back as defaults.
 */
package com.yandex.dalveto.androidapp.preferences;

import android.content.SharedPreferences;

import com.yandex.dalveto.androidapp.resources.Env;
import com.yandex.dalveto.androidapp.resources.experiments.Experiments;
import com.yandex.dalveto.androidapp.resources.retained.languages.Language;
import com.yandex.dalveto.androidapp.utils.JSONUtils;
import com.yandex.dalveto.androidapp.utils.LocalizedValues;

import java.util.Collections;
import java.util.Map;

public class EnvPrefs {
    private static final String KEY_CAPTCHA_MAX_ATTEMPTS = "captchaMaxAttempts";
    private static final String KEY_EULA_REVISION = "eulaRevision";
    private static final String KEY_EXPERIMENTS = "experiments";
    private static final String KEY_MOBILE_LICENSE_AGREEMENT_REVISION = "mobileLicenseAgreementRevision";
    private static final String KEY_PAYPAL_VALIDATOR_SETTINGS = "paypalValidatorSettings";
    private static final String KEY_RU_TAX_EULA_REVISION = "ruTaxEulaRevision";
    private static final String KEY_SUPPORT_LINK_PREFIX_BY_LANG = "supportLinks";
    private static final String KEY_UPDATE_TS = "updateTs";
    private final SharedPreferences preferences;

    EnvPrefs(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    private Map<Language.Code, String> getSupportLinkPrefixByLang() {
        String result = this.preferences.getString(KEY_SUPPORT_LINK_PREFIX_BY_LANG, null);
        // Returns null rather than an empty map when nothing is stored under supportLinks, and
        // populateTo passes that null on to Env.
        return result != null ? LocalizedValues.fromJsonString(result) : null;
    }

    public Editor edit() {
        return new Editor(this.preferences.edit());
    }

    /**
     * Defaults for missing keys: revisions 0, captcha attempts 3, experiments the empty set,
     * update timestamp 0, and PaypalValidatorSettings from JSONUtils.toJsonObject of the empty
     * default.
     */
    public void populateTo(Env result) {
        result.setEulaRevision(this.preferences.getInt("eulaRevision", 0));
        result.setMobileLicenseAgreementRevision(this.preferences.getInt(KEY_MOBILE_LICENSE_AGREEMENT_REVISION, 0));
        result.setRuTaxEulaRevision(this.preferences.getInt(KEY_RU_TAX_EULA_REVISION, 0));
        result.setPaypalValidatorSettings(JSONUtils.toJsonObject(this.preferences.getString(KEY_PAYPAL_VALIDATOR_SETTINGS, "")));
        result.setCaptchaMaxAttempts(this.preferences.getInt(KEY_CAPTCHA_MAX_ATTEMPTS, 3));
        result.setExperiments(new Experiments(this.preferences.getStringSet(KEY_EXPERIMENTS, Collections.EMPTY_SET)));
        result.setUpdateTs(this.preferences.getLong(KEY_UPDATE_TS, 0));
        result.setSupportLinkPrefix(getSupportLinkPrefixByLang());
    }

    public static class Editor extends AbstractPreferencesEditor {
        private Editor(android.content.SharedPreferences.Editor editor) {
            super(editor);
        }

        public Editor putEnv(Env env) {
            // Writes the same eight keys that populateTo reads, with getTaxEulaRevision stored
            // under ruTaxEulaRevision; the JSON values are stored as text and parsed back on read.
            // The changes are only staged on the SharedPreferences.Editor, and nothing here
            // commits them.
            this.editor.putInt(EnvPrefs.KEY_EULA_REVISION, env.getEulaRevision()).putInt(EnvPrefs.KEY_MOBILE_LICENSE_AGREEMENT_REVISION, env.getMobileLicenseAgreementRevision()).putInt(EnvPrefs.KEY_RU_TAX_EULA_REVISION, env.getTaxEulaRevision()).putString(EnvPrefs.KEY_PAYPAL_VALIDATOR_SETTINGS, env.getPaypalValidatorSettings().toString()).putInt(EnvPrefs.KEY_CAPTCHA_MAX_ATTEMPTS, env.getCaptchaMaxAttemptsNumber()).putStringSet(EnvPrefs.KEY_EXPERIMENTS, env.getActiveExperiments()).putLong(EnvPrefs.KEY_UPDATE_TS, env.getUpdateTs()).putString(EnvPrefs.KEY_SUPPORT_LINK_PREFIX_BY_LANG, LocalizedValues.toJsonString(env.getSupportLinkPrefix()));
            return this;
        }
    }
}
