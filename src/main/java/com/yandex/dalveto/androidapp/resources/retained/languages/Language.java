/*
 * Holds a language as an enum code plus its native and English display names, where the code alone
 * decides identity. Callers can turn a code string into a Code through valueOfSafe, which maps any
 * unmatched input to UNKNOWN instead of throwing. A Language built from that code gives an
 * English-then-native label through both toString and getValue.
 */
package com.yandex.dalveto.androidapp.resources.retained.languages;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class Language {

    public enum Code {
        RU,
        BE,
        UK,
        EN,
        TR,
        ES,
        FR,
        DE,
        ID,
        KK,
        AB,
        AV,
        AE,
        AZ,
        AY,
        AK,
        SQ,
        AM,
        AR,
        HY,
        AS,
        AA,
        AF,
        BM,
        EU,
        BA,
        BN,
        MY,
        BI,
        BG,
        BS,
        BR,
        CY,
        HU,
        VE,
        VO,
        WO,
        VI,
        GL,
        LG,
        HZ,
        KL,
        EL,
        KA,
        GN,
        GU,
        GD,
        DA,
        DZ,
        DV,
        ZU,
        HE,
        IG,
        YI,
        IA,
        IE,
        IU,
        IK,
        GA,
        IS,
        IT,
        YO,
        KN,
        KR,
        CA,
        KS,
        QU,
        KI,
        KJ,
        KY,
        ZH,
        KV,
        KG,
        KO,
        KW,
        CO,
        XH,
        KU,
        KM,
        LO,
        LA,
        LV,
        LN,
        LT,
        LU,
        LB,
        MK,
        MG,
        MS,
        ML,
        MT,
        MI,
        MR,
        MH,
        MN,
        GV,
        NV,
        ND,
        NR,
        NG,
        NE,
        NL,
        NO,
        NY,
        NN,
        OJ,
        OC,
        OR,
        OM,
        OS,
        PI,
        PA,
        FA,
        PL,
        PT,
        PS,
        RM,
        RW,
        RO,
        RN,
        SM,
        SG,
        SA,
        SC,
        SS,
        SR,
        SI,
        SD,
        SK,
        SL,
        SO,
        ST,
        SW,
        SU,
        TL,
        TG,
        TH,
        TY,
        TA,
        TT,
        TW,
        TE,
        BO,
        TI,
        TO,
        TN,
        TS,
        TK,
        UZ,
        UG,
        UR,
        FO,
        FJ,
        FI,
        FY,
        FF,
        HA,
        HI,
        HO,
        HR,
        CU,
        CH,
        CE,
        CS,
        ZA,
        CV,
        SV,
        SN,
        EE,
        EO,
        ET,
        JV,
        JA,

        /**
         * Fallback from valueOfSafe; since it is a real constant, two Languages both carrying
         * UNKNOWN compare equal.
         */
        UNKNOWN;

        @NonNull
        public static Code valueOfSafe(String name) {
            for (Code code : values()) {
                if (code.name().equals(name)) {
                    return code;
                }
            }
            return UNKNOWN;
        }
    }

    /**
     * Can be null when passed so to the constructor, a case equals and hashCode both handle.
     */
    @Nullable
    private Code code;
    private String nativeLang;
    private String enLang;

    public Language(@Nullable Code code, String nativeLang, String enLang) {
        this.code = code;
        this.nativeLang = nativeLang;
        this.enLang = enLang;
    }

    public Code getCode() {
        return this.code;
    }

    public String getNativeValue() {
        return nativeLang;
    }

    public String getEnglishValue() {
        return enLang;
    }

    @NonNull
    @Override
    public String toString() {
        // English name comes first, so "German" and "Deutsch" give "German - Deutsch"; getValue
        // builds the identical string.
        return enLang + " - " + nativeLang;
    }

    @NonNull
    public String getValue() {
        return enLang + " - " + nativeLang;
    }

    @Override
    public boolean equals(Object obj) {
        // Only the code is compared, so Languages with the same code but different names are
        // equal, and two with null codes are equal too.
        return obj instanceof Language && code == ((Language) obj).code;
    }

    @Override
    public int hashCode() {
        // A null code hashes to 0, keeping hashCode consistent with equals treating two null codes
        // as equal.
        return code == null ? 0 : code.hashCode();
    }

}
