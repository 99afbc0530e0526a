/*
 * Turns country codes into Country values whose names come from string resources, and re-emits
 * them on every locale change. A lazily built EnumMap links each Country.Code to a string resource
 * id, and get and getAll both use it. Neither method reads a name up front. Each emission of
 * localeProvider.localeUpdates() is mapped to a fresh lookup through stringsProvider, so names are
 * resolved again for each locale emission. Until the locale stream emits, neither Observable emits
 * anything, and no setup call is needed before subscribing.
 */
package com.yandex.dalveto.androidapp.profile.data

import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.core.utils.LocaleProvider
import com.yandex.dalveto.androidapp.core.utils.StringsProvider
import com.yandex.dalveto.androidapp.profile.domain.entities.Country
import com.yandex.dalveto.androidapp.profile.domain.gateways.CountryRepository
import java.util.EnumMap
import io.reactivex.Observable

/**
 * Holds no mutable state of its own besides the lazy map. Both collaborators are used only inside
 * the Observable chains, so their calls happen each time a locale emission reaches map, not at
 * construction.
 */
class CountryRepositoryImpl(
    private val localeProvider: LocaleProvider,
    private val stringsProvider: StringsProvider
) : CountryRepository {

    /**
     * Stores resource ids rather than resolved strings, so the table does not depend on the locale
     * and can be built once per instance and reused after locale changes. Kotlin's default lazy is
     * synchronized, so concurrent first accesses from get and getAll still run the builder block
     * only once. Because the backing map is an EnumMap, iteration follows the declaration order of
     * Country.Code, not the order of the put calls below. A code that is never put here is simply
     * absent from the map.
     */
    private val countries: Map<Country.Code, Int> by lazy {

        // EnumMap needs the enum's class token to size its backing array. apply returns the map
        // itself, which the lazy block then exposes only through the read-only Map type. A second
        // put for the same key would silently replace the earlier id, so each code should appear
        // once.
        EnumMap<Country.Code, Int>(Country.Code::class.java).apply {
            // Each line pairs a code with the resource named after it, for example AD with
            // R.string.country_AD. Adding a constant to Country.Code without adding a line here
            // has two effects: get fails for that code, and getAll leaves it out.
            put(Country.Code.AD, R.string.country_AD)
            put(Country.Code.AE, R.string.country_AE)
            put(Country.Code.AF, R.string.country_AF)
            put(Country.Code.AG, R.string.country_AG)
            put(Country.Code.AI, R.string.country_AI)
            put(Country.Code.AL, R.string.country_AL)
            put(Country.Code.AM, R.string.country_AM)
            put(Country.Code.AO, R.string.country_AO)
            put(Country.Code.AR, R.string.country_AR)
            put(Country.Code.AT, R.string.country_AT)
            put(Country.Code.AU, R.string.country_AU)
            put(Country.Code.AW, R.string.country_AW)
            put(Country.Code.AZ, R.string.country_AZ)
            put(Country.Code.BA, R.string.country_BA)
            put(Country.Code.BB, R.string.country_BB)
            put(Country.Code.BD, R.string.country_BD)
            put(Country.Code.BE, R.string.country_BE)
            put(Country.Code.BF, R.string.country_BF)
            put(Country.Code.BG, R.string.country_BG)
            put(Country.Code.BH, R.string.country_BH)
            put(Country.Code.BI, R.string.country_BI)
            put(Country.Code.BJ, R.string.country_BJ)
            put(Country.Code.BM, R.string.country_BM)
            put(Country.Code.BN, R.string.country_BN)
            put(Country.Code.BO, R.string.country_BO)
            put(Country.Code.BR, R.string.country_BR)
            put(Country.Code.BS, R.string.country_BS)
            put(Country.Code.BT, R.string.country_BT)
            put(Country.Code.BW, R.string.country_BW)
            put(Country.Code.BY, R.string.country_BY)
            put(Country.Code.BZ, R.string.country_BZ)
            put(Country.Code.CA, R.string.country_CA)
            put(Country.Code.CC, R.string.country_CC)
            put(Country.Code.CD, R.string.country_CD)
            put(Country.Code.CF, R.string.country_CF)
            put(Country.Code.CG, R.string.country_CG)
            put(Country.Code.CH, R.string.country_CH)
            put(Country.Code.CI, R.string.country_CI)
            put(Country.Code.CK, R.string.country_CK)
            put(Country.Code.CL, R.string.country_CL)
            put(Country.Code.CM, R.string.country_CM)
            put(Country.Code.CN, R.string.country_CN)
            put(Country.Code.CO, R.string.country_CO)
            put(Country.Code.CR, R.string.country_CR)
            put(Country.Code.CU, R.string.country_CU)
            put(Country.Code.CV, R.string.country_CV)
            put(Country.Code.CY, R.string.country_CY)
            put(Country.Code.CZ, R.string.country_CZ)
            put(Country.Code.DE, R.string.country_DE)
            put(Country.Code.DJ, R.string.country_DJ)
            put(Country.Code.DK, R.string.country_DK)
            put(Country.Code.DM, R.string.country_DM)
            put(Country.Code.DO, R.string.country_DO)
            put(Country.Code.DZ, R.string.country_DZ)
            put(Country.Code.EC, R.string.country_EC)
            put(Country.Code.EE, R.string.country_EE)
            put(Country.Code.EG, R.string.country_EG)
            put(Country.Code.EH, R.string.country_EH)
            put(Country.Code.ER, R.string.country_ER)
            put(Country.Code.ES, R.string.country_ES)
            put(Country.Code.ET, R.string.country_ET)
            put(Country.Code.FI, R.string.country_FI)
            put(Country.Code.FJ, R.string.country_FJ)
            put(Country.Code.FK, R.string.country_FK)
            put(Country.Code.FM, R.string.country_FM)
            put(Country.Code.FR, R.string.country_FR)
            put(Country.Code.GA, R.string.country_GA)
            put(Country.Code.GB, R.string.country_GB)
            put(Country.Code.GD, R.string.country_GD)
            put(Country.Code.GE, R.string.country_GE)
            put(Country.Code.GF, R.string.country_GF)
            put(Country.Code.GH, R.string.country_GH)
            put(Country.Code.GI, R.string.country_GI)
            put(Country.Code.GL, R.string.country_GL)
            put(Country.Code.GM, R.string.country_GM)
            put(Country.Code.GN, R.string.country_GN)
            put(Country.Code.GP, R.string.country_GP)
            put(Country.Code.GQ, R.string.country_GQ)
            put(Country.Code.GR, R.string.country_GR)
            put(Country.Code.GS, R.string.country_GS)
            put(Country.Code.GT, R.string.country_GT)
            put(Country.Code.GU, R.string.country_GU)
            put(Country.Code.GW, R.string.country_GW)
            put(Country.Code.GY, R.string.country_GY)
            put(Country.Code.HN, R.string.country_HN)
            put(Country.Code.HR, R.string.country_HR)
            put(Country.Code.HT, R.string.country_HT)
            put(Country.Code.HU, R.string.country_HU)
            put(Country.Code.ID, R.string.country_ID)
            put(Country.Code.IE, R.string.country_IE)
            put(Country.Code.IL, R.string.country_IL)
            put(Country.Code.IN, R.string.country_IN)
            put(Country.Code.IQ, R.string.country_IQ)
            put(Country.Code.IR, R.string.country_IR)
            put(Country.Code.IS, R.string.country_IS)
            put(Country.Code.IT, R.string.country_IT)
            put(Country.Code.JM, R.string.country_JM)
            put(Country.Code.JO, R.string.country_JO)
            put(Country.Code.JP, R.string.country_JP)
            put(Country.Code.KE, R.string.country_KE)
            put(Country.Code.KG, R.string.country_KG)
            put(Country.Code.KH, R.string.country_KH)
            put(Country.Code.KI, R.string.country_KI)
            put(Country.Code.KM, R.string.country_KM)
            put(Country.Code.KN, R.string.country_KN)
            put(Country.Code.KP, R.string.country_KP)
            put(Country.Code.KR, R.string.country_KR)
            put(Country.Code.KW, R.string.country_KW)
            put(Country.Code.KY, R.string.country_KY)
            put(Country.Code.KZ, R.string.country_KZ)
            put(Country.Code.LA, R.string.country_LA)
            put(Country.Code.LB, R.string.country_LB)
            put(Country.Code.LC, R.string.country_LC)
            put(Country.Code.LI, R.string.country_LI)
            put(Country.Code.LK, R.string.country_LK)
            put(Country.Code.LR, R.string.country_LR)
            put(Country.Code.LS, R.string.country_LS)
            put(Country.Code.LT, R.string.country_LT)
            put(Country.Code.LU, R.string.country_LU)
            put(Country.Code.LV, R.string.country_LV)
            put(Country.Code.LY, R.string.country_LY)
            put(Country.Code.MA, R.string.country_MA)
            put(Country.Code.MC, R.string.country_MC)
            put(Country.Code.MD, R.string.country_MD)
            put(Country.Code.ME, R.string.country_ME)
            put(Country.Code.MG, R.string.country_MG)
            put(Country.Code.MH, R.string.country_MH)
            put(Country.Code.MK, R.string.country_MK)
            put(Country.Code.ML, R.string.country_ML)
            put(Country.Code.MM, R.string.country_MM)
            put(Country.Code.MN, R.string.country_MN)
            put(Country.Code.MP, R.string.country_MP)
            put(Country.Code.MQ, R.string.country_MQ)
            put(Country.Code.MR, R.string.country_MR)
            put(Country.Code.MS, R.string.country_MS)
            put(Country.Code.MT, R.string.country_MT)
            put(Country.Code.MU, R.string.country_MU)
            put(Country.Code.MV, R.string.country_MV)
            put(Country.Code.MW, R.string.country_MW)
            put(Country.Code.MX, R.string.country_MX)
            put(Country.Code.MY, R.string.country_MY)
            put(Country.Code.MZ, R.string.country_MZ)
            put(Country.Code.NA, R.string.country_NA)
            put(Country.Code.NC, R.string.country_NC)
            put(Country.Code.NE, R.string.country_NE)
            put(Country.Code.NF, R.string.country_NF)
            put(Country.Code.NG, R.string.country_NG)
            put(Country.Code.NI, R.string.country_NI)
            put(Country.Code.NL, R.string.country_NL)
            put(Country.Code.NO, R.string.country_NO)
            put(Country.Code.NP, R.string.country_NP)
            put(Country.Code.NR, R.string.country_NR)
            put(Country.Code.NU, R.string.country_NU)
            put(Country.Code.NZ, R.string.country_NZ)
            put(Country.Code.OM, R.string.country_OM)
            put(Country.Code.PA, R.string.country_PA)
            put(Country.Code.PE, R.string.country_PE)
            put(Country.Code.PF, R.string.country_PF)
            put(Country.Code.PG, R.string.country_PG)
            put(Country.Code.PH, R.string.country_PH)
            put(Country.Code.PK, R.string.country_PK)
            put(Country.Code.PL, R.string.country_PL)
            put(Country.Code.PR, R.string.country_PR)
            put(Country.Code.PS, R.string.country_PS)
            put(Country.Code.PT, R.string.country_PT)
            put(Country.Code.PW, R.string.country_PW)
            put(Country.Code.PY, R.string.country_PY)
            put(Country.Code.QA, R.string.country_QA)
            put(Country.Code.RE, R.string.country_RE)
            put(Country.Code.RO, R.string.country_RO)
            put(Country.Code.RS, R.string.country_RS)
            put(Country.Code.RU, R.string.country_RU)
            put(Country.Code.RW, R.string.country_RW)
            put(Country.Code.SA, R.string.country_SA)
            put(Country.Code.SB, R.string.country_SB)
            put(Country.Code.SC, R.string.country_SC)
            put(Country.Code.SD, R.string.country_SD)
            put(Country.Code.SE, R.string.country_SE)
            put(Country.Code.SG, R.string.country_SG)
            put(Country.Code.SI, R.string.country_SI)
            put(Country.Code.SK, R.string.country_SK)
            put(Country.Code.SL, R.string.country_SL)
            put(Country.Code.SM, R.string.country_SM)
            put(Country.Code.SN, R.string.country_SN)
            put(Country.Code.SO, R.string.country_SO)
            put(Country.Code.SR, R.string.country_SR)
            put(Country.Code.ST, R.string.country_ST)
            put(Country.Code.SV, R.string.country_SV)
            put(Country.Code.SY, R.string.country_SY)
            put(Country.Code.SZ, R.string.country_SZ)
            put(Country.Code.TC, R.string.country_TC)
            put(Country.Code.TD, R.string.country_TD)
            put(Country.Code.TG, R.string.country_TG)
            put(Country.Code.TH, R.string.country_TH)
            put(Country.Code.TJ, R.string.country_TJ)
            put(Country.Code.TK, R.string.country_TK)
            put(Country.Code.TL, R.string.country_TL)
            put(Country.Code.TM, R.string.country_TM)
            put(Country.Code.TN, R.string.country_TN)
            put(Country.Code.TO, R.string.country_TO)
            put(Country.Code.TR, R.string.country_TR)
            put(Country.Code.TT, R.string.country_TT)
            put(Country.Code.TV, R.string.country_TV)
            put(Country.Code.TW, R.string.country_TW)
            put(Country.Code.TZ, R.string.country_TZ)
            put(Country.Code.UA, R.string.country_UA)
            put(Country.Code.UG, R.string.country_UG)
            put(Country.Code.US, R.string.country_US)
            put(Country.Code.UY, R.string.country_UY)
            put(Country.Code.UZ, R.string.country_UZ)
            put(Country.Code.VA, R.string.country_VA)
            put(Country.Code.VC, R.string.country_VC)
            put(Country.Code.VE, R.string.country_VE)
            put(Country.Code.VG, R.string.country_VG)
            put(Country.Code.VI, R.string.country_VI)
            put(Country.Code.VN, R.string.country_VN)
            put(Country.Code.VU, R.string.country_VU)
            put(Country.Code.WS, R.string.country_WS)
            put(Country.Code.YE, R.string.country_YE)
            put(Country.Code.YT, R.string.country_YT)
            put(Country.Code.ZA, R.string.country_ZA)
            put(Country.Code.ZM, R.string.country_ZM)
            // This is the last entry. After apply, the map holds exactly the codes listed above
            // and nothing else.
            put(Country.Code.ZW, R.string.country_ZW)
        }
    }

    /**
     * Emits one Country each time the locale stream emits, and never caches a previous result. The
     * locale value itself is ignored because the lambda never reads it; the emission only acts as
     * a trigger. stringsProvider is then asked for the string at that moment.
     */
    override fun get(code: Country.Code): Observable<Country> {
        return localeProvider.localeUpdates()
            .map {
                // For code DE, getValue yields R.string.country_DE, and getString resolves it,
                // giving Country(DE, name). getValue throws NoSuchElementException for a code
                // missing from the map. Because this runs inside RxJava's map, the exception
                // becomes an onError that ends the subscription rather than a crash at the call
                // site.
                Country(code, stringsProvider.getString(countries.getValue(code)))
            }
    }

    /**
     * Each locale emission produces a brand-new list with one Country per map entry, so its size
     * equals the number of put calls above. Every name is resolved again through stringsProvider
     * on each emission, so the cost grows with the table size per locale change.
     */
    override fun getAll(): Observable<List<Country>> =
        localeProvider.localeUpdates()
            .map {
                // Map.map walks the EnumMap's entries and collects the results into a List. The
                // list is therefore ordered by Country.Code declaration order, not alphabetically
                // by name. Any sorting by localized name must happen downstream.
                countries.map {
                    // Here it is a Map.Entry; it shadows the outer lambda's unused locale
                    // parameter. key is the code and value is the resource id passed to getString.
                    Country(it.key, stringsProvider.getString(it.value))
                }
            }
}
