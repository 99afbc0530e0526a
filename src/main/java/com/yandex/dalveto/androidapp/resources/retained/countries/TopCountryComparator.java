/*
 * Sorts Country values with five fixed codes first, in the order RU, BY, UA, KZ, TR, followed by
 * each other country by name. compare looks up both codes' ranks in a static EnumMap and picks one
 * of four cases.
 */
package com.yandex.dalveto.androidapp.resources.retained.countries;

import com.yandex.dalveto.androidapp.profile.domain.entities.Country;
import java.util.Comparator;
import java.util.EnumMap;
import java.util.Map;

public class TopCountryComparator implements Comparator<Country> {

    /**
     * Maps RU to 0, BY to 1, UA to 2, KZ to 3 and TR to 4; a lower index sorts earlier.
     */
    private static final Map<Country.Code, Integer> TOP_COUNTRIES =
            codeToIndex(Country.Code.RU, Country.Code.BY, Country.Code.UA, Country.Code.KZ, Country.Code.TR);

    private static Map<Country.Code, Integer> codeToIndex(Country.Code... codes) {
        Map<Country.Code, Integer> codeOrder = new EnumMap<>(Country.Code.class);
        // A repeated code would keep its last index.
        for (int i = 0; i < codes.length; i++) {
            codeOrder.put(codes[i], i);
        }
        return codeOrder;
    }

    @Override
    public int compare(Country country1, Country country2) {
        Integer country1Order = TOP_COUNTRIES.get(country1.getCode());
        Integer country2Order = TOP_COUNTRIES.get(country2.getCode());
        // For example, BY (rank 1) against a country with no rank takes the third branch, which
        // returns -1, so BY comes first.
        if (country1Order != null && country2Order != null) {
            return compareTopCountries(country1Order, country2Order);
        } else if (country1Order == null && country2Order == null) {
            return compareNonTopCountries(country1, country2);
        } else if (country1Order != null) {
            return compareTopCountryAndNonTopCountry(country1, country2);
        } else {
            return compareNonTopCountryAndTopCountry(country1, country2);
        }
    }

    private static int compareTopCountries(Integer country1Order, Integer country2Order) {
        return Integer.compare(country1Order, country2Order);
    }

    private static int compareNonTopCountries(Country country1, Country country2) {
        // String.compareTo compares UTF-16 code units, so this order is case-sensitive and not
        // locale-aware.
        return country1.getName().compareTo(country2.getName());
    }

    private static int compareTopCountryAndNonTopCountry(Country topCountry, Country nonTopCountry) {
        return -1;
    }

    private static int compareNonTopCountryAndTopCountry(Country nonTopCountry, Country topCountry) {
        return 1;
    }

}
