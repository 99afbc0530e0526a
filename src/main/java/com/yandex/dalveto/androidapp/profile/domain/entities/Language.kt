/*
 * Describes a language by its locale, native name, display name and popularity flag. The nested
 * Code enum turns language-code strings into constants through a map built once in its companion
 * object. Lookups keep the input's case, so lowercase input such as "ru" returns null.
 */
package com.yandex.dalveto.androidapp.profile.domain.entities

data class Language(
    val locale: String,
    val nativeName: String,
    val name: String,
    val isPopular: Boolean
) {

    enum class Code {
        RU, BE, UK, EN, TR, ES, FR, DE, ID, KK, AB, AV, AE, AZ, AY, AK, SQ, AM, AR, HY, AS, AA,
        AF, BM, EU, BA, BN, MY, BI, BG, BS, BR, CY, HU, VE, VO, WO, VI, GL, LG, HZ, KL, EL, KA, GN,
        GU, GD, DA, DZ, DV, ZU, HE, IG, YI, IA, IE, IU, IK, GA, IS, IT, YO, KN, KR, CA, KS, QU, KI,
        KJ, KY, ZH, KV, KG, KO, KW, CO, XH, KU, KM, LO, LA, LV, LN, LT, LU, LB, MK, MG, MS, ML, MT,
        MI, MR, MH, MN, GV, NV, ND, NR, NG, NE, NL, NO, NY, NN, OJ, OC, OR, OM, OS, PI, PA, FA, PL,
        PT, PS, RM, RW, RO, RN, SM, SG, SA, SC, SS, SR, SI, SD, SK, SL, SO, ST, SW, SU, TL, TG, TH,
        TY, TA, TT, TW, TE, BO, TI, TO, TN, TS, TK, UZ, UG, UR, FO, FJ, FI, FY, FF, HA, HI, HO, HR,
        CU, CH, CE, CS, ZA, CV, SV, SN, EE, EO, ET, JV, JA, PT_BR;

        companion object {
            /**
             * The map is sized to the constant count and keyed by each constant's exact name, so
             * "RU" maps to RU.
             */
            private val langsMap = HashMap<String, Code>(Code.values().size).apply {
                Code.values().forEach {
                    put(it.name, it)
                }
            }

            // Longer codes such as "PT-BR" are matched as "PT_BR"; "IN" is mapped to ID.
            @JvmStatic
            fun valueOrNull(value: String): Code? {
                // Only strings longer than two characters have hyphens replaced, so "pt-br"
                // becomes "pt_br" and still misses because its case is kept.
                val name = value.takeIf { it.length <= 2 } ?: value.replace('-', '_')
                return when {
                    // A real code is checked before the "IN" fallback.
                    langsMap.containsKey(name) -> langsMap[name]
                    name == "IN" -> ID
                    else -> null
                }
            }
        }
    }
}
