/*
 * Builds the list of selectable Language objects from Android string resources by pairing each
 * Language.Code with a native-name resource id and an English-name resource id. Two EnumMap tables
 * are filled once, when the class is initialized, and the shown code only reads them afterwards.
 * fetch walks every Language.Code constant and asks fetchOne about each one. fetchOne looks the
 * code up in both tables and resolves the two strings through the given Context. It yields null
 * when either id is absent or the native name comes back empty, so callers get only codes with
 * both ids and a non-empty native name, in enum declaration order.
 */
package com.yandex.dalveto.androidapp.resources.retained.languages;

import android.content.Context;

import com.yandex.dalveto.androidapp.R;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * Static-only helper with no instance state: both tables are static fields, so every caller in the
 * process shares them.
 */
public class Languages {

    /**
     * Maps each code to the id of its native-name string resource. Static fields are initialized
     * in textual order, so this table is built before the English one; neither builder reads the
     * other table, so that order does not change their contents.
     */
    private static final Map<Language.Code, Integer> sCodeToNativeNameResource = initNativeLanguagesRes();
    /**
     * Maps each code to the id of its English-name string resource. fetchOne needs a code to
     * appear here as well as in the native table; a code found in only one of them is never
     * returned.
     */
    private static final Map<Language.Code, Integer> sCodeToEnglishNameResource = initEnglishLanguagesRes();

    /**
     * Returns a new list with one Language for each code that fetchOne accepts. The order follows
     * Language.Code.values(), which is the enum declaration order, not the order of the put calls
     * below. The list is empty if no code has usable resources. Each call reads the strings again,
     * so the names reflect the Context's resources at the time of the call.
     */
    public static List<Language> fetch(Context context) {
        // values() returns a new array on each call; it is read once here and used both to size
        // the list and to drive the loop.
        final Language.Code[] codes = Language.Code.values();
        // The capacity equals the number of codes, which is the most this list can hold because
        // each code adds at most one entry. When fewer codes are accepted, the spare slots stay
        // unused.
        List<Language> languages = new ArrayList<>(codes.length);
        for (Language.Code code : codes) {
            // Each code is looked up independently, and a rejected code does not stop the loop. An
            // exception thrown by getString inside fetchOne, however, propagates and aborts the
            // whole fetch.
            Language language = fetchOne(context, code);
            // A null from fetchOne means the code lacks an id in one of the tables or its native
            // name resolved empty. Such codes are dropped rather than stored as null elements, so
            // the returned list never contains null.
            if (language != null) {
                languages.add(language);
            }
        }
        return languages;
    }


    /**
     * Builds one Language for the code, or returns null. Example: for Language.Code.RU the native
     * table yields R.string.lang_RU and the English table yields R.string.lang_en_RU. Both are
     * non-null, so both strings are loaded, and if the native one is non-empty the result is new
     * Language(RU, native, english). A null code is not rejected: EnumMap.get(null) returns null,
     * so the method returns null.
     */
    public static Language fetchOne(Context context, Language.Code code) {
        // Both lookups yield a boxed Integer, so a code missing from a table shows up as null
        // rather than as some default id.
        final Integer nativeNameRes = sCodeToNativeNameResource.get(code);
        final Integer englishNameRes = sCodeToEnglishNameResource.get(code);
        // Both ids must be present before any resource is touched. Passing a null Integer to
        // getString(int) would unbox it and throw NullPointerException, and this check keeps
        // unmapped codes out of the result without an exception.
        if (nativeNameRes != null && englishNameRes != null) {
            // getString resolves the id against the Context's current configuration, so a resource
            // with several qualified variants can give different text per locale. It throws
            // Resources.NotFoundException when the id does not exist in the app's resources, and
            // nothing here catches that.
            final String nativeName = context.getString(nativeNameRes);
            final String englishName = context.getString(englishNameRes);
            // Only the native name is checked, so an empty English name still produces a Language.
            // A string of only spaces counts as non-empty and passes.
            if (notEmpty(nativeName)) {
                return new Language(code, nativeName, englishName);
            }
        }
        // Reached when an id is missing or the native name is empty. Callers must handle null, as
        // fetch does by skipping the code.
        return null;
    }

    /**
     * Builds the table from code to English-name id. EnumMap stores entries in an array indexed by
     * enum ordinal, so lookups are cheap. Putting the same code twice would keep only the later
     * id. The finished map goes to the field initializer, and the shown code never writes to it
     * again.
     */
    private static Map<Language.Code, Integer> initEnglishLanguagesRes() {
        // Keyed by the enum class, so EnumMap can size its internal array to the number of
        // constants. It throws on a null key passed to put.
        Map<Language.Code, Integer> codeToNamesRes = new EnumMap<>(Language.Code.class);
        // Each entry ties a code to the resource whose name has the same two-letter suffix after
        // the lang_en_ prefix. Adding a code needs a matching line here and in
        // initNativeLanguagesRes, plus both string resources, or fetch will skip it.
        codeToNamesRes.put(Language.Code.RU, R.string.lang_en_RU);
        codeToNamesRes.put(Language.Code.BE, R.string.lang_en_BE);
        codeToNamesRes.put(Language.Code.UK, R.string.lang_en_UK);
        codeToNamesRes.put(Language.Code.EN, R.string.lang_en_EN);
        codeToNamesRes.put(Language.Code.TR, R.string.lang_en_TR);
        codeToNamesRes.put(Language.Code.ES, R.string.lang_en_ES);
        codeToNamesRes.put(Language.Code.FR, R.string.lang_en_FR);
        codeToNamesRes.put(Language.Code.DE, R.string.lang_en_DE);
        codeToNamesRes.put(Language.Code.ID, R.string.lang_en_ID);
        codeToNamesRes.put(Language.Code.KK, R.string.lang_en_KK);
        codeToNamesRes.put(Language.Code.AB, R.string.lang_en_AB);
        codeToNamesRes.put(Language.Code.AV, R.string.lang_en_AV);
        codeToNamesRes.put(Language.Code.AE, R.string.lang_en_AE);
        codeToNamesRes.put(Language.Code.AZ, R.string.lang_en_AZ);
        codeToNamesRes.put(Language.Code.AY, R.string.lang_en_AY);
        codeToNamesRes.put(Language.Code.AK, R.string.lang_en_AK);
        codeToNamesRes.put(Language.Code.SQ, R.string.lang_en_SQ);
        codeToNamesRes.put(Language.Code.AM, R.string.lang_en_AM);
        codeToNamesRes.put(Language.Code.AR, R.string.lang_en_AR);
        codeToNamesRes.put(Language.Code.HY, R.string.lang_en_HY);
        codeToNamesRes.put(Language.Code.AS, R.string.lang_en_AS);
        codeToNamesRes.put(Language.Code.AA, R.string.lang_en_AA);
        codeToNamesRes.put(Language.Code.AF, R.string.lang_en_AF);
        codeToNamesRes.put(Language.Code.BM, R.string.lang_en_BM);
        codeToNamesRes.put(Language.Code.EU, R.string.lang_en_EU);
        codeToNamesRes.put(Language.Code.BA, R.string.lang_en_BA);
        codeToNamesRes.put(Language.Code.BN, R.string.lang_en_BN);
        codeToNamesRes.put(Language.Code.MY, R.string.lang_en_MY);
        codeToNamesRes.put(Language.Code.BI, R.string.lang_en_BI);
        codeToNamesRes.put(Language.Code.BG, R.string.lang_en_BG);
        codeToNamesRes.put(Language.Code.BS, R.string.lang_en_BS);
        codeToNamesRes.put(Language.Code.BR, R.string.lang_en_BR);
        codeToNamesRes.put(Language.Code.CY, R.string.lang_en_CY);
        codeToNamesRes.put(Language.Code.HU, R.string.lang_en_HU);
        codeToNamesRes.put(Language.Code.VE, R.string.lang_en_VE);
        codeToNamesRes.put(Language.Code.VO, R.string.lang_en_VO);
        codeToNamesRes.put(Language.Code.WO, R.string.lang_en_WO);
        codeToNamesRes.put(Language.Code.VI, R.string.lang_en_VI);
        codeToNamesRes.put(Language.Code.GL, R.string.lang_en_GL);
        codeToNamesRes.put(Language.Code.LG, R.string.lang_en_LG);
        codeToNamesRes.put(Language.Code.HZ, R.string.lang_en_HZ);
        codeToNamesRes.put(Language.Code.KL, R.string.lang_en_KL);
        codeToNamesRes.put(Language.Code.EL, R.string.lang_en_EL);
        codeToNamesRes.put(Language.Code.KA, R.string.lang_en_KA);
        codeToNamesRes.put(Language.Code.GN, R.string.lang_en_GN);
        codeToNamesRes.put(Language.Code.GU, R.string.lang_en_GU);
        codeToNamesRes.put(Language.Code.GD, R.string.lang_en_GD);
        codeToNamesRes.put(Language.Code.DA, R.string.lang_en_DA);
        codeToNamesRes.put(Language.Code.DZ, R.string.lang_en_DZ);
        codeToNamesRes.put(Language.Code.DV, R.string.lang_en_DV);
        codeToNamesRes.put(Language.Code.ZU, R.string.lang_en_ZU);
        codeToNamesRes.put(Language.Code.HE, R.string.lang_en_HE);
        codeToNamesRes.put(Language.Code.IG, R.string.lang_en_IG);
        codeToNamesRes.put(Language.Code.YI, R.string.lang_en_YI);
        codeToNamesRes.put(Language.Code.IA, R.string.lang_en_IA);
        codeToNamesRes.put(Language.Code.IE, R.string.lang_en_IE);
        codeToNamesRes.put(Language.Code.IU, R.string.lang_en_IU);
        codeToNamesRes.put(Language.Code.IK, R.string.lang_en_IK);
        codeToNamesRes.put(Language.Code.GA, R.string.lang_en_GA);
        codeToNamesRes.put(Language.Code.IS, R.string.lang_en_IS);
        codeToNamesRes.put(Language.Code.IT, R.string.lang_en_IT);
        codeToNamesRes.put(Language.Code.YO, R.string.lang_en_YO);
        codeToNamesRes.put(Language.Code.KN, R.string.lang_en_KN);
        codeToNamesRes.put(Language.Code.KR, R.string.lang_en_KR);
        codeToNamesRes.put(Language.Code.CA, R.string.lang_en_CA);
        codeToNamesRes.put(Language.Code.KS, R.string.lang_en_KS);
        codeToNamesRes.put(Language.Code.QU, R.string.lang_en_QU);
        codeToNamesRes.put(Language.Code.KI, R.string.lang_en_KI);
        codeToNamesRes.put(Language.Code.KJ, R.string.lang_en_KJ);
        codeToNamesRes.put(Language.Code.KY, R.string.lang_en_KY);
        codeToNamesRes.put(Language.Code.ZH, R.string.lang_en_ZH);
        codeToNamesRes.put(Language.Code.KV, R.string.lang_en_KV);
        codeToNamesRes.put(Language.Code.KG, R.string.lang_en_KG);
        codeToNamesRes.put(Language.Code.KO, R.string.lang_en_KO);
        codeToNamesRes.put(Language.Code.KW, R.string.lang_en_KW);
        codeToNamesRes.put(Language.Code.CO, R.string.lang_en_CO);
        codeToNamesRes.put(Language.Code.XH, R.string.lang_en_XH);
        codeToNamesRes.put(Language.Code.KU, R.string.lang_en_KU);
        codeToNamesRes.put(Language.Code.KM, R.string.lang_en_KM);
        codeToNamesRes.put(Language.Code.LO, R.string.lang_en_LO);
        codeToNamesRes.put(Language.Code.LA, R.string.lang_en_LA);
        codeToNamesRes.put(Language.Code.LV, R.string.lang_en_LV);
        codeToNamesRes.put(Language.Code.LN, R.string.lang_en_LN);
        codeToNamesRes.put(Language.Code.LT, R.string.lang_en_LT);
        codeToNamesRes.put(Language.Code.LU, R.string.lang_en_LU);
        codeToNamesRes.put(Language.Code.LB, R.string.lang_en_LB);
        codeToNamesRes.put(Language.Code.MK, R.string.lang_en_MK);
        codeToNamesRes.put(Language.Code.MG, R.string.lang_en_MG);
        codeToNamesRes.put(Language.Code.MS, R.string.lang_en_MS);
        codeToNamesRes.put(Language.Code.ML, R.string.lang_en_ML);
        codeToNamesRes.put(Language.Code.MT, R.string.lang_en_MT);
        codeToNamesRes.put(Language.Code.MI, R.string.lang_en_MI);
        codeToNamesRes.put(Language.Code.MR, R.string.lang_en_MR);
        codeToNamesRes.put(Language.Code.MH, R.string.lang_en_MH);
        codeToNamesRes.put(Language.Code.MN, R.string.lang_en_MN);
        codeToNamesRes.put(Language.Code.GV, R.string.lang_en_GV);
        codeToNamesRes.put(Language.Code.NV, R.string.lang_en_NV);
        codeToNamesRes.put(Language.Code.ND, R.string.lang_en_ND);
        codeToNamesRes.put(Language.Code.NR, R.string.lang_en_NR);
        codeToNamesRes.put(Language.Code.NG, R.string.lang_en_NG);
        codeToNamesRes.put(Language.Code.NE, R.string.lang_en_NE);
        codeToNamesRes.put(Language.Code.NL, R.string.lang_en_NL);
        codeToNamesRes.put(Language.Code.NO, R.string.lang_en_NO);
        codeToNamesRes.put(Language.Code.NY, R.string.lang_en_NY);
        codeToNamesRes.put(Language.Code.NN, R.string.lang_en_NN);
        codeToNamesRes.put(Language.Code.OJ, R.string.lang_en_OJ);
        codeToNamesRes.put(Language.Code.OC, R.string.lang_en_OC);
        codeToNamesRes.put(Language.Code.OR, R.string.lang_en_OR);
        codeToNamesRes.put(Language.Code.OM, R.string.lang_en_OM);
        codeToNamesRes.put(Language.Code.OS, R.string.lang_en_OS);
        codeToNamesRes.put(Language.Code.PI, R.string.lang_en_PI);
        codeToNamesRes.put(Language.Code.PA, R.string.lang_en_PA);
        codeToNamesRes.put(Language.Code.FA, R.string.lang_en_FA);
        codeToNamesRes.put(Language.Code.PL, R.string.lang_en_PL);
        codeToNamesRes.put(Language.Code.PT, R.string.lang_en_PT);
        codeToNamesRes.put(Language.Code.PS, R.string.lang_en_PS);
        codeToNamesRes.put(Language.Code.RM, R.string.lang_en_RM);
        codeToNamesRes.put(Language.Code.RW, R.string.lang_en_RW);
        codeToNamesRes.put(Language.Code.RO, R.string.lang_en_RO);
        codeToNamesRes.put(Language.Code.RN, R.string.lang_en_RN);
        codeToNamesRes.put(Language.Code.SM, R.string.lang_en_SM);
        codeToNamesRes.put(Language.Code.SG, R.string.lang_en_SG);
        codeToNamesRes.put(Language.Code.SA, R.string.lang_en_SA);
        codeToNamesRes.put(Language.Code.SC, R.string.lang_en_SC);
        codeToNamesRes.put(Language.Code.SS, R.string.lang_en_SS);
        codeToNamesRes.put(Language.Code.SR, R.string.lang_en_SR);
        codeToNamesRes.put(Language.Code.SI, R.string.lang_en_SI);
        codeToNamesRes.put(Language.Code.SD, R.string.lang_en_SD);
        codeToNamesRes.put(Language.Code.SK, R.string.lang_en_SK);
        codeToNamesRes.put(Language.Code.SL, R.string.lang_en_SL);
        codeToNamesRes.put(Language.Code.SO, R.string.lang_en_SO);
        codeToNamesRes.put(Language.Code.ST, R.string.lang_en_ST);
        codeToNamesRes.put(Language.Code.SW, R.string.lang_en_SW);
        codeToNamesRes.put(Language.Code.SU, R.string.lang_en_SU);
        codeToNamesRes.put(Language.Code.TL, R.string.lang_en_TL);
        codeToNamesRes.put(Language.Code.TG, R.string.lang_en_TG);
        codeToNamesRes.put(Language.Code.TH, R.string.lang_en_TH);
        codeToNamesRes.put(Language.Code.TY, R.string.lang_en_TY);
        codeToNamesRes.put(Language.Code.TA, R.string.lang_en_TA);
        codeToNamesRes.put(Language.Code.TT, R.string.lang_en_TT);
        codeToNamesRes.put(Language.Code.TW, R.string.lang_en_TW);
        codeToNamesRes.put(Language.Code.TE, R.string.lang_en_TE);
        codeToNamesRes.put(Language.Code.BO, R.string.lang_en_BO);
        codeToNamesRes.put(Language.Code.TI, R.string.lang_en_TI);
        codeToNamesRes.put(Language.Code.TO, R.string.lang_en_TO);
        codeToNamesRes.put(Language.Code.TN, R.string.lang_en_TN);
        codeToNamesRes.put(Language.Code.TS, R.string.lang_en_TS);
        codeToNamesRes.put(Language.Code.TK, R.string.lang_en_TK);
        codeToNamesRes.put(Language.Code.UZ, R.string.lang_en_UZ);
        codeToNamesRes.put(Language.Code.UG, R.string.lang_en_UG);
        codeToNamesRes.put(Language.Code.UR, R.string.lang_en_UR);
        codeToNamesRes.put(Language.Code.FO, R.string.lang_en_FO);
        codeToNamesRes.put(Language.Code.FJ, R.string.lang_en_FJ);
        codeToNamesRes.put(Language.Code.FI, R.string.lang_en_FI);
        codeToNamesRes.put(Language.Code.FY, R.string.lang_en_FY);
        codeToNamesRes.put(Language.Code.FF, R.string.lang_en_FF);
        codeToNamesRes.put(Language.Code.HA, R.string.lang_en_HA);
        codeToNamesRes.put(Language.Code.HI, R.string.lang_en_HI);
        codeToNamesRes.put(Language.Code.HO, R.string.lang_en_HO);
        codeToNamesRes.put(Language.Code.HR, R.string.lang_en_HR);
        codeToNamesRes.put(Language.Code.CU, R.string.lang_en_CU);
        codeToNamesRes.put(Language.Code.CH, R.string.lang_en_CH);
        codeToNamesRes.put(Language.Code.CE, R.string.lang_en_CE);
        codeToNamesRes.put(Language.Code.CS, R.string.lang_en_CS);
        codeToNamesRes.put(Language.Code.ZA, R.string.lang_en_ZA);
        codeToNamesRes.put(Language.Code.CV, R.string.lang_en_CV);
        codeToNamesRes.put(Language.Code.SV, R.string.lang_en_SV);
        codeToNamesRes.put(Language.Code.SN, R.string.lang_en_SN);
        codeToNamesRes.put(Language.Code.EE, R.string.lang_en_EE);
        codeToNamesRes.put(Language.Code.EO, R.string.lang_en_EO);
        codeToNamesRes.put(Language.Code.ET, R.string.lang_en_ET);
        codeToNamesRes.put(Language.Code.JV, R.string.lang_en_JV);
        // This is the final English entry. Any Language.Code constant not listed above gets no
        // English id, so fetchOne always returns null for it.
        codeToNamesRes.put(Language.Code.JA, R.string.lang_en_JA);

        // The returned map becomes sCodeToEnglishNameResource. That field is private and final and
        // is only read elsewhere in this class, so its contents stay as built here.
        return codeToNamesRes;
    }

    /**
     * Builds the table from code to native-name id, pairing each code with the R.string.lang_
     * resource that has the same suffix. It does not matter which of the two tables lacks a code:
     * a code missing from either one is skipped by fetchOne.
     */
    private static Map<Language.Code, Integer> initNativeLanguagesRes() {
        // The builder is filled the same way as the English one and is handed to a final static
        // field when it returns.
        final Map<Language.Code, Integer> codeToNamesRes = new EnumMap<>(Language.Code.class);
        codeToNamesRes.put(Language.Code.RU, R.string.lang_RU);
        codeToNamesRes.put(Language.Code.BE, R.string.lang_BE);
        codeToNamesRes.put(Language.Code.UK, R.string.lang_UK);
        codeToNamesRes.put(Language.Code.EN, R.string.lang_EN);
        codeToNamesRes.put(Language.Code.TR, R.string.lang_TR);
        codeToNamesRes.put(Language.Code.ES, R.string.lang_ES);
        codeToNamesRes.put(Language.Code.FR, R.string.lang_FR);
        codeToNamesRes.put(Language.Code.DE, R.string.lang_DE);
        codeToNamesRes.put(Language.Code.ID, R.string.lang_ID);
        codeToNamesRes.put(Language.Code.KK, R.string.lang_KK);
        codeToNamesRes.put(Language.Code.AB, R.string.lang_AB);
        codeToNamesRes.put(Language.Code.AV, R.string.lang_AV);
        codeToNamesRes.put(Language.Code.AE, R.string.lang_AE);
        codeToNamesRes.put(Language.Code.AZ, R.string.lang_AZ);
        codeToNamesRes.put(Language.Code.AY, R.string.lang_AY);
        codeToNamesRes.put(Language.Code.AK, R.string.lang_AK);
        codeToNamesRes.put(Language.Code.SQ, R.string.lang_SQ);
        codeToNamesRes.put(Language.Code.AM, R.string.lang_AM);
        codeToNamesRes.put(Language.Code.AR, R.string.lang_AR);
        codeToNamesRes.put(Language.Code.HY, R.string.lang_HY);
        codeToNamesRes.put(Language.Code.AS, R.string.lang_AS);
        codeToNamesRes.put(Language.Code.AA, R.string.lang_AA);
        codeToNamesRes.put(Language.Code.AF, R.string.lang_AF);
        codeToNamesRes.put(Language.Code.BM, R.string.lang_BM);
        codeToNamesRes.put(Language.Code.EU, R.string.lang_EU);
        codeToNamesRes.put(Language.Code.BA, R.string.lang_BA);
        codeToNamesRes.put(Language.Code.BN, R.string.lang_BN);
        codeToNamesRes.put(Language.Code.MY, R.string.lang_MY);
        codeToNamesRes.put(Language.Code.BI, R.string.lang_BI);
        codeToNamesRes.put(Language.Code.BG, R.string.lang_BG);
        codeToNamesRes.put(Language.Code.BS, R.string.lang_BS);
        codeToNamesRes.put(Language.Code.BR, R.string.lang_BR);
        codeToNamesRes.put(Language.Code.CY, R.string.lang_CY);
        codeToNamesRes.put(Language.Code.HU, R.string.lang_HU);
        codeToNamesRes.put(Language.Code.VE, R.string.lang_VE);
        codeToNamesRes.put(Language.Code.VO, R.string.lang_VO);
        codeToNamesRes.put(Language.Code.WO, R.string.lang_WO);
        codeToNamesRes.put(Language.Code.VI, R.string.lang_VI);
        codeToNamesRes.put(Language.Code.GL, R.string.lang_GL);
        codeToNamesRes.put(Language.Code.LG, R.string.lang_LG);
        codeToNamesRes.put(Language.Code.HZ, R.string.lang_HZ);
        codeToNamesRes.put(Language.Code.KL, R.string.lang_KL);
        codeToNamesRes.put(Language.Code.EL, R.string.lang_EL);
        codeToNamesRes.put(Language.Code.KA, R.string.lang_KA);
        codeToNamesRes.put(Language.Code.GN, R.string.lang_GN);
        codeToNamesRes.put(Language.Code.GU, R.string.lang_GU);
        codeToNamesRes.put(Language.Code.GD, R.string.lang_GD);
        codeToNamesRes.put(Language.Code.DA, R.string.lang_DA);
        codeToNamesRes.put(Language.Code.DZ, R.string.lang_DZ);
        codeToNamesRes.put(Language.Code.DV, R.string.lang_DV);
        codeToNamesRes.put(Language.Code.ZU, R.string.lang_ZU);
        codeToNamesRes.put(Language.Code.HE, R.string.lang_HE);
        codeToNamesRes.put(Language.Code.IG, R.string.lang_IG);
        codeToNamesRes.put(Language.Code.YI, R.string.lang_YI);
        codeToNamesRes.put(Language.Code.IA, R.string.lang_IA);
        codeToNamesRes.put(Language.Code.IE, R.string.lang_IE);
        codeToNamesRes.put(Language.Code.IU, R.string.lang_IU);
        codeToNamesRes.put(Language.Code.IK, R.string.lang_IK);
        codeToNamesRes.put(Language.Code.GA, R.string.lang_GA);
        codeToNamesRes.put(Language.Code.IS, R.string.lang_IS);
        codeToNamesRes.put(Language.Code.IT, R.string.lang_IT);
        codeToNamesRes.put(Language.Code.YO, R.string.lang_YO);
        codeToNamesRes.put(Language.Code.KN, R.string.lang_KN);
        codeToNamesRes.put(Language.Code.KR, R.string.lang_KR);
        codeToNamesRes.put(Language.Code.CA, R.string.lang_CA);
        codeToNamesRes.put(Language.Code.KS, R.string.lang_KS);
        codeToNamesRes.put(Language.Code.QU, R.string.lang_QU);
        codeToNamesRes.put(Language.Code.KI, R.string.lang_KI);
        codeToNamesRes.put(Language.Code.KJ, R.string.lang_KJ);
        codeToNamesRes.put(Language.Code.KY, R.string.lang_KY);
        codeToNamesRes.put(Language.Code.ZH, R.string.lang_ZH);
        codeToNamesRes.put(Language.Code.KV, R.string.lang_KV);
        codeToNamesRes.put(Language.Code.KG, R.string.lang_KG);
        codeToNamesRes.put(Language.Code.KO, R.string.lang_KO);
        codeToNamesRes.put(Language.Code.KW, R.string.lang_KW);
        codeToNamesRes.put(Language.Code.CO, R.string.lang_CO);
        codeToNamesRes.put(Language.Code.XH, R.string.lang_XH);
        codeToNamesRes.put(Language.Code.KU, R.string.lang_KU);
        codeToNamesRes.put(Language.Code.KM, R.string.lang_KM);
        codeToNamesRes.put(Language.Code.LO, R.string.lang_LO);
        codeToNamesRes.put(Language.Code.LA, R.string.lang_LA);
        codeToNamesRes.put(Language.Code.LV, R.string.lang_LV);
        codeToNamesRes.put(Language.Code.LN, R.string.lang_LN);
        codeToNamesRes.put(Language.Code.LT, R.string.lang_LT);
        codeToNamesRes.put(Language.Code.LU, R.string.lang_LU);
        codeToNamesRes.put(Language.Code.LB, R.string.lang_LB);
        codeToNamesRes.put(Language.Code.MK, R.string.lang_MK);
        codeToNamesRes.put(Language.Code.MG, R.string.lang_MG);
        codeToNamesRes.put(Language.Code.MS, R.string.lang_MS);
        codeToNamesRes.put(Language.Code.ML, R.string.lang_ML);
        codeToNamesRes.put(Language.Code.MT, R.string.lang_MT);
        codeToNamesRes.put(Language.Code.MI, R.string.lang_MI);
        codeToNamesRes.put(Language.Code.MR, R.string.lang_MR);
        codeToNamesRes.put(Language.Code.MH, R.string.lang_MH);
        codeToNamesRes.put(Language.Code.MN, R.string.lang_MN);
        codeToNamesRes.put(Language.Code.GV, R.string.lang_GV);
        codeToNamesRes.put(Language.Code.NV, R.string.lang_NV);
        codeToNamesRes.put(Language.Code.ND, R.string.lang_ND);
        codeToNamesRes.put(Language.Code.NR, R.string.lang_NR);
        codeToNamesRes.put(Language.Code.NG, R.string.lang_NG);
        codeToNamesRes.put(Language.Code.NE, R.string.lang_NE);
        codeToNamesRes.put(Language.Code.NL, R.string.lang_NL);
        codeToNamesRes.put(Language.Code.NO, R.string.lang_NO);
        codeToNamesRes.put(Language.Code.NY, R.string.lang_NY);
        codeToNamesRes.put(Language.Code.NN, R.string.lang_NN);
        codeToNamesRes.put(Language.Code.OJ, R.string.lang_OJ);
        codeToNamesRes.put(Language.Code.OC, R.string.lang_OC);
        codeToNamesRes.put(Language.Code.OR, R.string.lang_OR);
        codeToNamesRes.put(Language.Code.OM, R.string.lang_OM);
        codeToNamesRes.put(Language.Code.OS, R.string.lang_OS);
        codeToNamesRes.put(Language.Code.PI, R.string.lang_PI);
        codeToNamesRes.put(Language.Code.PA, R.string.lang_PA);
        codeToNamesRes.put(Language.Code.FA, R.string.lang_FA);
        codeToNamesRes.put(Language.Code.PL, R.string.lang_PL);
        codeToNamesRes.put(Language.Code.PT, R.string.lang_PT);
        codeToNamesRes.put(Language.Code.PS, R.string.lang_PS);
        codeToNamesRes.put(Language.Code.RM, R.string.lang_RM);
        codeToNamesRes.put(Language.Code.RW, R.string.lang_RW);
        codeToNamesRes.put(Language.Code.RO, R.string.lang_RO);
        codeToNamesRes.put(Language.Code.RN, R.string.lang_RN);
        codeToNamesRes.put(Language.Code.SM, R.string.lang_SM);
        codeToNamesRes.put(Language.Code.SG, R.string.lang_SG);
        codeToNamesRes.put(Language.Code.SA, R.string.lang_SA);
        codeToNamesRes.put(Language.Code.SC, R.string.lang_SC);
        codeToNamesRes.put(Language.Code.SS, R.string.lang_SS);
        codeToNamesRes.put(Language.Code.SR, R.string.lang_SR);
        codeToNamesRes.put(Language.Code.SI, R.string.lang_SI);
        codeToNamesRes.put(Language.Code.SD, R.string.lang_SD);
        codeToNamesRes.put(Language.Code.SK, R.string.lang_SK);
        codeToNamesRes.put(Language.Code.SL, R.string.lang_SL);
        codeToNamesRes.put(Language.Code.SO, R.string.lang_SO);
        codeToNamesRes.put(Language.Code.ST, R.string.lang_ST);
        codeToNamesRes.put(Language.Code.SW, R.string.lang_SW);
        codeToNamesRes.put(Language.Code.SU, R.string.lang_SU);
        codeToNamesRes.put(Language.Code.TL, R.string.lang_TL);
        codeToNamesRes.put(Language.Code.TG, R.string.lang_TG);
        codeToNamesRes.put(Language.Code.TH, R.string.lang_TH);
        codeToNamesRes.put(Language.Code.TY, R.string.lang_TY);
        codeToNamesRes.put(Language.Code.TA, R.string.lang_TA);
        codeToNamesRes.put(Language.Code.TT, R.string.lang_TT);
        codeToNamesRes.put(Language.Code.TW, R.string.lang_TW);
        codeToNamesRes.put(Language.Code.TE, R.string.lang_TE);
        codeToNamesRes.put(Language.Code.BO, R.string.lang_BO);
        codeToNamesRes.put(Language.Code.TI, R.string.lang_TI);
        codeToNamesRes.put(Language.Code.TO, R.string.lang_TO);
        codeToNamesRes.put(Language.Code.TN, R.string.lang_TN);
        codeToNamesRes.put(Language.Code.TS, R.string.lang_TS);
        codeToNamesRes.put(Language.Code.TK, R.string.lang_TK);
        codeToNamesRes.put(Language.Code.UZ, R.string.lang_UZ);
        codeToNamesRes.put(Language.Code.UG, R.string.lang_UG);
        codeToNamesRes.put(Language.Code.UR, R.string.lang_UR);
        codeToNamesRes.put(Language.Code.FO, R.string.lang_FO);
        codeToNamesRes.put(Language.Code.FJ, R.string.lang_FJ);
        codeToNamesRes.put(Language.Code.FI, R.string.lang_FI);
        codeToNamesRes.put(Language.Code.FY, R.string.lang_FY);
        codeToNamesRes.put(Language.Code.FF, R.string.lang_FF);
        codeToNamesRes.put(Language.Code.HA, R.string.lang_HA);
        codeToNamesRes.put(Language.Code.HI, R.string.lang_HI);
        codeToNamesRes.put(Language.Code.HO, R.string.lang_HO);
        codeToNamesRes.put(Language.Code.HR, R.string.lang_HR);
        codeToNamesRes.put(Language.Code.CU, R.string.lang_CU);
        codeToNamesRes.put(Language.Code.CH, R.string.lang_CH);
        codeToNamesRes.put(Language.Code.CE, R.string.lang_CE);
        codeToNamesRes.put(Language.Code.CS, R.string.lang_CS);
        codeToNamesRes.put(Language.Code.ZA, R.string.lang_ZA);
        codeToNamesRes.put(Language.Code.CV, R.string.lang_CV);
        codeToNamesRes.put(Language.Code.SV, R.string.lang_SV);
        codeToNamesRes.put(Language.Code.SN, R.string.lang_SN);
        codeToNamesRes.put(Language.Code.EE, R.string.lang_EE);
        codeToNamesRes.put(Language.Code.EO, R.string.lang_EO);
        codeToNamesRes.put(Language.Code.ET, R.string.lang_ET);
        codeToNamesRes.put(Language.Code.JV, R.string.lang_JV);
        // This is the final native entry. A native id here without a matching English id, or an
        // English id without a native one, still makes fetchOne return null for that code.
        codeToNamesRes.put(Language.Code.JA, R.string.lang_JA);

        // This runs during class initialization, before any call to fetch or fetchOne can run, so
        // both tables are complete by the first lookup.
        return codeToNamesRes;

    }

    /**
     * Returns true only for a non-null string with at least one character. fetchOne uses it to
     * decide whether a native name is usable.
     */
    private static boolean notEmpty(String s) {
        // The null test comes first, so isEmpty is never called on null. For "" the result is
        // false; for " " it is true, because whitespace is not trimmed.
        return !(s == null || s.isEmpty());
    }

}
