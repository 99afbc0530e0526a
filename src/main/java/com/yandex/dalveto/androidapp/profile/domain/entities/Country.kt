package com.yandex.dalveto.androidapp.profile.domain.entities

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A country the worker can pick, with its name in the current language. The id is the code's
 * position, so each country keeps one stable id.
 */
@Parcelize
data class Country(
    val code: Code,
    override val name: String
) : Area(), Parcelable {

    override val id: Long
        get() = code.ordinal.toLong()

    /**
     * ISO 3166-1 alpha-2 codes, as the backend sends and takes them.
     */
    enum class Code {
        AD, AE, AF, AG, AI, AL, AM, AN, AO, AR, AS, AT, AU, AW, AX, AZ, BA, BB, BD, BE, BF, BG, BH, BI, BJ, BL, BM, BN, BO, BR, BS, BT,
        BV, BW, BY, BZ, CA, CC, CD, CF, CG, CH, CI, CK, CL, CM, CN, CO, CR, CU, CV, CX, CY, CZ, DE, DJ, DK, DM, DO, DZ, EC, EE, EG, EH,
        ER, ES, ET, FI, FJ, FK, FM, FO, FR, GA, GB, GD, GE, GF, GG, GH, GI, GL, GM, GN, GP, GQ, GR, GS, GT, GU, GW, GY, HK, HM, HN, HR,
        HT, HU, ID, IE, IL, IM, IN, IO, IQ, IR, IS, IT, JE, JM, JO, JP, KE, KG, KH, KI, KM, KN, KP, KR, KW, KY, KZ, LA, LB, LC, LI, LK,
        LR, LS, LT, LU, LV, LY, MA, MC, MD, ME, MF, MG, MH, MK, ML, MM, MN, MO, MP, MQ, MR, MS, MT, MU, MV, MW, MX, MY, MZ, NA, NC, NE,
        NF, NG, NI, NL, NO, NP, NR, NU, NZ, OM, PA, PE, PF, PG, PH, PK, PL, PM, PN, PR, PS, PT, PW, PY, QA, RE, RO, RS, RU, RW, SA, SB,
        SC, SD, SE, SG, SH, SI, SJ, SK, SL, SM, SN, SO, SR, ST, SV, SY, SZ, TC, TD, TF, TG, TH, TJ, TK, TL, TM, TN, TO, TR, TT, TV, TW,
        TZ, UA, UG, UM, US, UY, UZ, VA, VC, VE, VG, VI, VN, VU, WF, WS, YE, YT, ZA, ZM, ZW;

        companion object {
            /**
             * Null for a value that names no code; the match is case-sensitive, as the backend
             * sends upper case codes.
             */
            @JvmStatic
            fun valueOrNull(value: String?): Code? = values().firstOrNull { it.name == value }
        }
    }
}
