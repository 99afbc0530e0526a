/*
 * Turns the Country.Code enum into a list of Country values whose names come from Android string
 * resources, so each name follows the locale of the given Context's resources. A static EnumMap
 * links each code to its string resource id and is built once when the class loads. fetchOne
 * resolves a single code through that map. fetch calls fetchOne for each enum constant in
 * declaration order and drops the nulls, and fetchRx runs fetch lazily on the RxJava IO scheduler.
 * After initialization the map is only read, so the static methods share no mutable state.
 */
package com.yandex.dalveto.androidapp.resources.retained.countries;

import com.yandex.dalveto.androidapp.profile.domain.entities.Country;
import android.content.Context;

import com.yandex.dalveto.androidapp.R;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * Holds only static members; each method takes the Context to read strings from, so results are
 * not cached and each call reads the resources again.
 */
public class Countries {

    /**
     * Code-to-string-resource table, filled by initCountriesRes during static initialization,
     * before any public method can run. fetchOne treats a code with no entry here as unknown and
     * yields null for it.
     */
    private static final Map<Country.Code, Integer> sCodeToNameResource = initCountriesRes();

    /**
     * Private so the class is used only through its static methods.
     */
    private Countries() {
    }

    /**
     * Returns a new mutable list of each code that has a mapped, non-empty name. The list follows
     * the declaration order of Country.Code, not alphabetical order; sorting, for example with
     * TopCountryComparator, is left to the caller. Runs on the calling thread and reads one string
     * resource per code.
     */
    public static List<Country> fetch(Context context) {
        // values() returns a fresh copy of the constants array on each call, in declaration order.
        Country.Code[] codes = Country.Code.values();
        // Sized for the case where every code resolves, so the list never has to grow; skipped
        // codes only leave spare capacity.
        List<Country> countries = new ArrayList<>(codes.length);
        for (Country.Code code : codes) {
            Country country = fetchOne(context, code);
            // fetchOne returns null for a missing mapping or an empty name; such codes are left
            // out rather than added as null entries, so callers can iterate without null checks.
            if (country != null) {
                countries.add(country);
            }
        }
        // May be empty if no code resolves, but is never null.
        return countries;
    }

    /**
     * Looks up the resource id for code and reads the string through context, returning a Country
     * holding the code and that name. It returns null in two cases: the code has no entry in the
     * table (including a null code, since EnumMap.get returns null for it), or the resolved string
     * is null or empty. For example, RU maps to R.string.country_RU, so the result is a Country
     * holding RU and that resource's text in the current locale.
     */
    public static Country fetchOne(Context context, Country.Code code) {
        // Boxed Integer, because a null result from get is how an unmapped code is detected.
        Integer nameRes = sCodeToNameResource.get(code);
        if (nameRes != null) {
            // Resolves through the Context's resources, so the text depends on that Context's
            // configuration; getString throws Resources.NotFoundException if the id is absent from
            // the packaged resources.
            String name = context.getString(nameRes);
            // An empty string is treated like a missing one, so a locale whose string for a
            // country is empty drops that country from fetch.
            if (notEmpty(name)) {
                return new Country(code, name);
            }
        }
        // fetch filters this null out; direct callers of fetchOne receive it as is and must check
        // for it.
        return null;
    }

    /**
     * Wraps fetch in a cold Single: nothing is read until subscription, and each subscription runs
     * fetch again. subscribeOn moves that work onto the IO scheduler, keeping resource reads off
     * the subscribing thread. The result is also delivered on that IO thread, so UI code needs its
     * own observeOn, and an exception from getString reaches onError.
     */
    public static Single<List<Country>> fetchRx(Context context) {
        // fromCallable needs a non-null value, and fetch always returns a list, possibly empty;
        // the lambda keeps a reference to context for as long as this Single is held.
        return Single.fromCallable(() -> fetch(context))
                .subscribeOn(Schedulers.io());
    }

    /**
     * The null check comes first, so a null string short-circuits before isEmpty is called.
     */
    private static boolean notEmpty(String string) {
        return string != null && !string.isEmpty();
    }

    /**
     * Builds the code-to-resource table with one put per code. A constant added to Country.Code
     * needs both a line here and a matching string resource; without the line, fetch leaves that
     * code out and fetchOne returns null for it.
     */
    private static Map<Country.Code, Integer> initCountriesRes() {
        // EnumMap keys by ordinal, so each lookup is an array index; put rejects a null key with
        // NullPointerException.
        Map<Country.Code, Integer> countriesRes = new EnumMap<>(Country.Code.class);
        // Each id is a generated constant from R, so referring to a string name that does not
        // exist fails at compile time rather than at lookup.
        countriesRes.put(Country.Code.AD, R.string.country_AD);
        countriesRes.put(Country.Code.AE, R.string.country_AE);
        countriesRes.put(Country.Code.AF, R.string.country_AF);
        countriesRes.put(Country.Code.AG, R.string.country_AG);
        countriesRes.put(Country.Code.AI, R.string.country_AI);
        countriesRes.put(Country.Code.AL, R.string.country_AL);
        countriesRes.put(Country.Code.AM, R.string.country_AM);
        countriesRes.put(Country.Code.AN, R.string.country_AN);
        countriesRes.put(Country.Code.AO, R.string.country_AO);
        countriesRes.put(Country.Code.AR, R.string.country_AR);
        countriesRes.put(Country.Code.AS, R.string.country_AS);
        countriesRes.put(Country.Code.AT, R.string.country_AT);
        countriesRes.put(Country.Code.AU, R.string.country_AU);
        countriesRes.put(Country.Code.AW, R.string.country_AW);
        countriesRes.put(Country.Code.AX, R.string.country_AX);
        countriesRes.put(Country.Code.AZ, R.string.country_AZ);
        countriesRes.put(Country.Code.BA, R.string.country_BA);
        countriesRes.put(Country.Code.BB, R.string.country_BB);
        countriesRes.put(Country.Code.BD, R.string.country_BD);
        countriesRes.put(Country.Code.BE, R.string.country_BE);
        countriesRes.put(Country.Code.BF, R.string.country_BF);
        countriesRes.put(Country.Code.BG, R.string.country_BG);
        countriesRes.put(Country.Code.BH, R.string.country_BH);
        countriesRes.put(Country.Code.BI, R.string.country_BI);
        countriesRes.put(Country.Code.BJ, R.string.country_BJ);
        countriesRes.put(Country.Code.BL, R.string.country_BL);
        countriesRes.put(Country.Code.BM, R.string.country_BM);
        countriesRes.put(Country.Code.BN, R.string.country_BN);
        countriesRes.put(Country.Code.BO, R.string.country_BO);
        countriesRes.put(Country.Code.BR, R.string.country_BR);
        countriesRes.put(Country.Code.BS, R.string.country_BS);
        countriesRes.put(Country.Code.BT, R.string.country_BT);
        countriesRes.put(Country.Code.BV, R.string.country_BV);
        countriesRes.put(Country.Code.BW, R.string.country_BW);
        countriesRes.put(Country.Code.BY, R.string.country_BY);
        countriesRes.put(Country.Code.BZ, R.string.country_BZ);
        countriesRes.put(Country.Code.CA, R.string.country_CA);
        countriesRes.put(Country.Code.CC, R.string.country_CC);
        countriesRes.put(Country.Code.CD, R.string.country_CD);
        countriesRes.put(Country.Code.CF, R.string.country_CF);
        countriesRes.put(Country.Code.CG, R.string.country_CG);
        countriesRes.put(Country.Code.CH, R.string.country_CH);
        countriesRes.put(Country.Code.CI, R.string.country_CI);
        countriesRes.put(Country.Code.CK, R.string.country_CK);
        countriesRes.put(Country.Code.CL, R.string.country_CL);
        countriesRes.put(Country.Code.CM, R.string.country_CM);
        countriesRes.put(Country.Code.CN, R.string.country_CN);
        countriesRes.put(Country.Code.CO, R.string.country_CO);
        countriesRes.put(Country.Code.CR, R.string.country_CR);
        countriesRes.put(Country.Code.CU, R.string.country_CU);
        countriesRes.put(Country.Code.CV, R.string.country_CV);
        countriesRes.put(Country.Code.CX, R.string.country_CX);
        countriesRes.put(Country.Code.CY, R.string.country_CY);
        countriesRes.put(Country.Code.CZ, R.string.country_CZ);
        countriesRes.put(Country.Code.DE, R.string.country_DE);
        countriesRes.put(Country.Code.DJ, R.string.country_DJ);
        countriesRes.put(Country.Code.DK, R.string.country_DK);
        countriesRes.put(Country.Code.DM, R.string.country_DM);
        countriesRes.put(Country.Code.DO, R.string.country_DO);
        countriesRes.put(Country.Code.DZ, R.string.country_DZ);
        countriesRes.put(Country.Code.EC, R.string.country_EC);
        countriesRes.put(Country.Code.EE, R.string.country_EE);
        countriesRes.put(Country.Code.EG, R.string.country_EG);
        countriesRes.put(Country.Code.EH, R.string.country_EH);
        countriesRes.put(Country.Code.ER, R.string.country_ER);
        countriesRes.put(Country.Code.ES, R.string.country_ES);
        countriesRes.put(Country.Code.ET, R.string.country_ET);
        countriesRes.put(Country.Code.FI, R.string.country_FI);
        countriesRes.put(Country.Code.FJ, R.string.country_FJ);
        countriesRes.put(Country.Code.FK, R.string.country_FK);
        countriesRes.put(Country.Code.FM, R.string.country_FM);
        countriesRes.put(Country.Code.FO, R.string.country_FO);
        countriesRes.put(Country.Code.FR, R.string.country_FR);
        countriesRes.put(Country.Code.GA, R.string.country_GA);
        countriesRes.put(Country.Code.GB, R.string.country_GB);
        countriesRes.put(Country.Code.GD, R.string.country_GD);
        countriesRes.put(Country.Code.GE, R.string.country_GE);
        countriesRes.put(Country.Code.GF, R.string.country_GF);
        countriesRes.put(Country.Code.GG, R.string.country_GG);
        countriesRes.put(Country.Code.GH, R.string.country_GH);
        countriesRes.put(Country.Code.GI, R.string.country_GI);
        countriesRes.put(Country.Code.GL, R.string.country_GL);
        countriesRes.put(Country.Code.GM, R.string.country_GM);
        countriesRes.put(Country.Code.GN, R.string.country_GN);
        countriesRes.put(Country.Code.GP, R.string.country_GP);
        countriesRes.put(Country.Code.GQ, R.string.country_GQ);
        countriesRes.put(Country.Code.GR, R.string.country_GR);
        countriesRes.put(Country.Code.GS, R.string.country_GS);
        countriesRes.put(Country.Code.GT, R.string.country_GT);
        countriesRes.put(Country.Code.GU, R.string.country_GU);
        countriesRes.put(Country.Code.GW, R.string.country_GW);
        countriesRes.put(Country.Code.GY, R.string.country_GY);
        countriesRes.put(Country.Code.HK, R.string.country_HK);
        countriesRes.put(Country.Code.HM, R.string.country_HM);
        countriesRes.put(Country.Code.HN, R.string.country_HN);
        countriesRes.put(Country.Code.HR, R.string.country_HR);
        countriesRes.put(Country.Code.HT, R.string.country_HT);
        countriesRes.put(Country.Code.HU, R.string.country_HU);
        countriesRes.put(Country.Code.ID, R.string.country_ID);
        countriesRes.put(Country.Code.IE, R.string.country_IE);
        countriesRes.put(Country.Code.IL, R.string.country_IL);
        countriesRes.put(Country.Code.IM, R.string.country_IM);
        countriesRes.put(Country.Code.IN, R.string.country_IN);
        countriesRes.put(Country.Code.IO, R.string.country_IO);
        countriesRes.put(Country.Code.IQ, R.string.country_IQ);
        countriesRes.put(Country.Code.IR, R.string.country_IR);
        countriesRes.put(Country.Code.IS, R.string.country_IS);
        countriesRes.put(Country.Code.IT, R.string.country_IT);
        countriesRes.put(Country.Code.JE, R.string.country_JE);
        countriesRes.put(Country.Code.JM, R.string.country_JM);
        countriesRes.put(Country.Code.JO, R.string.country_JO);
        countriesRes.put(Country.Code.JP, R.string.country_JP);
        countriesRes.put(Country.Code.KE, R.string.country_KE);
        countriesRes.put(Country.Code.KG, R.string.country_KG);
        countriesRes.put(Country.Code.KH, R.string.country_KH);
        countriesRes.put(Country.Code.KI, R.string.country_KI);
        countriesRes.put(Country.Code.KM, R.string.country_KM);
        countriesRes.put(Country.Code.KN, R.string.country_KN);
        countriesRes.put(Country.Code.KP, R.string.country_KP);
        countriesRes.put(Country.Code.KR, R.string.country_KR);
        countriesRes.put(Country.Code.KW, R.string.country_KW);
        countriesRes.put(Country.Code.KY, R.string.country_KY);
        countriesRes.put(Country.Code.KZ, R.string.country_KZ);
        countriesRes.put(Country.Code.LA, R.string.country_LA);
        countriesRes.put(Country.Code.LB, R.string.country_LB);
        countriesRes.put(Country.Code.LC, R.string.country_LC);
        countriesRes.put(Country.Code.LI, R.string.country_LI);
        countriesRes.put(Country.Code.LK, R.string.country_LK);
        countriesRes.put(Country.Code.LR, R.string.country_LR);
        countriesRes.put(Country.Code.LS, R.string.country_LS);
        countriesRes.put(Country.Code.LT, R.string.country_LT);
        countriesRes.put(Country.Code.LU, R.string.country_LU);
        countriesRes.put(Country.Code.LV, R.string.country_LV);
        countriesRes.put(Country.Code.LY, R.string.country_LY);
        countriesRes.put(Country.Code.MA, R.string.country_MA);
        countriesRes.put(Country.Code.MC, R.string.country_MC);
        countriesRes.put(Country.Code.MD, R.string.country_MD);
        countriesRes.put(Country.Code.ME, R.string.country_ME);
        countriesRes.put(Country.Code.MF, R.string.country_MF);
        countriesRes.put(Country.Code.MG, R.string.country_MG);
        countriesRes.put(Country.Code.MH, R.string.country_MH);
        countriesRes.put(Country.Code.MK, R.string.country_MK);
        countriesRes.put(Country.Code.ML, R.string.country_ML);
        countriesRes.put(Country.Code.MM, R.string.country_MM);
        countriesRes.put(Country.Code.MN, R.string.country_MN);
        countriesRes.put(Country.Code.MO, R.string.country_MO);
        countriesRes.put(Country.Code.MP, R.string.country_MP);
        countriesRes.put(Country.Code.MQ, R.string.country_MQ);
        countriesRes.put(Country.Code.MR, R.string.country_MR);
        countriesRes.put(Country.Code.MS, R.string.country_MS);
        countriesRes.put(Country.Code.MT, R.string.country_MT);
        countriesRes.put(Country.Code.MU, R.string.country_MU);
        countriesRes.put(Country.Code.MV, R.string.country_MV);
        countriesRes.put(Country.Code.MW, R.string.country_MW);
        countriesRes.put(Country.Code.MX, R.string.country_MX);
        countriesRes.put(Country.Code.MY, R.string.country_MY);
        countriesRes.put(Country.Code.MZ, R.string.country_MZ);
        countriesRes.put(Country.Code.NA, R.string.country_NA);
        countriesRes.put(Country.Code.NC, R.string.country_NC);
        countriesRes.put(Country.Code.NE, R.string.country_NE);
        countriesRes.put(Country.Code.NF, R.string.country_NF);
        countriesRes.put(Country.Code.NG, R.string.country_NG);
        countriesRes.put(Country.Code.NI, R.string.country_NI);
        countriesRes.put(Country.Code.NL, R.string.country_NL);
        countriesRes.put(Country.Code.NO, R.string.country_NO);
        countriesRes.put(Country.Code.NP, R.string.country_NP);
        countriesRes.put(Country.Code.NR, R.string.country_NR);
        countriesRes.put(Country.Code.NU, R.string.country_NU);
        countriesRes.put(Country.Code.NZ, R.string.country_NZ);
        countriesRes.put(Country.Code.OM, R.string.country_OM);
        countriesRes.put(Country.Code.PA, R.string.country_PA);
        countriesRes.put(Country.Code.PE, R.string.country_PE);
        countriesRes.put(Country.Code.PF, R.string.country_PF);
        countriesRes.put(Country.Code.PG, R.string.country_PG);
        countriesRes.put(Country.Code.PH, R.string.country_PH);
        countriesRes.put(Country.Code.PK, R.string.country_PK);
        countriesRes.put(Country.Code.PL, R.string.country_PL);
        countriesRes.put(Country.Code.PM, R.string.country_PM);
        countriesRes.put(Country.Code.PN, R.string.country_PN);
        countriesRes.put(Country.Code.PR, R.string.country_PR);
        countriesRes.put(Country.Code.PS, R.string.country_PS);
        countriesRes.put(Country.Code.PT, R.string.country_PT);
        countriesRes.put(Country.Code.PW, R.string.country_PW);
        countriesRes.put(Country.Code.PY, R.string.country_PY);
        countriesRes.put(Country.Code.QA, R.string.country_QA);
        countriesRes.put(Country.Code.RE, R.string.country_RE);
        countriesRes.put(Country.Code.RO, R.string.country_RO);
        countriesRes.put(Country.Code.RS, R.string.country_RS);
        countriesRes.put(Country.Code.RU, R.string.country_RU);
        countriesRes.put(Country.Code.RW, R.string.country_RW);
        countriesRes.put(Country.Code.SA, R.string.country_SA);
        countriesRes.put(Country.Code.SB, R.string.country_SB);
        countriesRes.put(Country.Code.SC, R.string.country_SC);
        countriesRes.put(Country.Code.SD, R.string.country_SD);
        countriesRes.put(Country.Code.SE, R.string.country_SE);
        countriesRes.put(Country.Code.SG, R.string.country_SG);
        countriesRes.put(Country.Code.SH, R.string.country_SH);
        countriesRes.put(Country.Code.SI, R.string.country_SI);
        countriesRes.put(Country.Code.SJ, R.string.country_SJ);
        countriesRes.put(Country.Code.SK, R.string.country_SK);
        countriesRes.put(Country.Code.SL, R.string.country_SL);
        countriesRes.put(Country.Code.SM, R.string.country_SM);
        countriesRes.put(Country.Code.SN, R.string.country_SN);
        countriesRes.put(Country.Code.SO, R.string.country_SO);
        countriesRes.put(Country.Code.SR, R.string.country_SR);
        countriesRes.put(Country.Code.ST, R.string.country_ST);
        countriesRes.put(Country.Code.SV, R.string.country_SV);
        countriesRes.put(Country.Code.SY, R.string.country_SY);
        countriesRes.put(Country.Code.SZ, R.string.country_SZ);
        countriesRes.put(Country.Code.TC, R.string.country_TC);
        countriesRes.put(Country.Code.TD, R.string.country_TD);
        countriesRes.put(Country.Code.TF, R.string.country_TF);
        countriesRes.put(Country.Code.TG, R.string.country_TG);
        countriesRes.put(Country.Code.TH, R.string.country_TH);
        countriesRes.put(Country.Code.TJ, R.string.country_TJ);
        countriesRes.put(Country.Code.TK, R.string.country_TK);
        countriesRes.put(Country.Code.TL, R.string.country_TL);
        countriesRes.put(Country.Code.TM, R.string.country_TM);
        countriesRes.put(Country.Code.TN, R.string.country_TN);
        countriesRes.put(Country.Code.TO, R.string.country_TO);
        countriesRes.put(Country.Code.TR, R.string.country_TR);
        countriesRes.put(Country.Code.TT, R.string.country_TT);
        countriesRes.put(Country.Code.TV, R.string.country_TV);
        countriesRes.put(Country.Code.TW, R.string.country_TW);
        countriesRes.put(Country.Code.TZ, R.string.country_TZ);
        countriesRes.put(Country.Code.UA, R.string.country_UA);
        countriesRes.put(Country.Code.UG, R.string.country_UG);
        countriesRes.put(Country.Code.UM, R.string.country_UM);
        countriesRes.put(Country.Code.US, R.string.country_US);
        countriesRes.put(Country.Code.UY, R.string.country_UY);
        countriesRes.put(Country.Code.UZ, R.string.country_UZ);
        countriesRes.put(Country.Code.VA, R.string.country_VA);
        countriesRes.put(Country.Code.VC, R.string.country_VC);
        countriesRes.put(Country.Code.VE, R.string.country_VE);
        countriesRes.put(Country.Code.VG, R.string.country_VG);
        countriesRes.put(Country.Code.VI, R.string.country_VI);
        countriesRes.put(Country.Code.VN, R.string.country_VN);
        countriesRes.put(Country.Code.VU, R.string.country_VU);
        countriesRes.put(Country.Code.WF, R.string.country_WF);
        countriesRes.put(Country.Code.WS, R.string.country_WS);
        countriesRes.put(Country.Code.YE, R.string.country_YE);
        countriesRes.put(Country.Code.YT, R.string.country_YT);
        countriesRes.put(Country.Code.ZA, R.string.country_ZA);
        countriesRes.put(Country.Code.ZM, R.string.country_ZM);
        // The order of these puts does not matter: EnumMap stores each key at its ordinal slot
        // whatever the insertion order.
        countriesRes.put(Country.Code.ZW, R.string.country_ZW);
        // Returned as is and stored in sCodeToNameResource; nothing in this class writes to it
        // after this point.
        return countriesRes;
    }
}
