/*
 * Holds one bonus payment parsed from JSON: its date, its requester, a message in several
 * languages, and an amount. fromJsonArray turns a server array into items. The getters resolve the
 * message and the requester name for the current locale, which CommonIncomeItem.from uses when it
 * turns a bonus into a list row.
 */
package com.yandex.dalveto.androidapp.money.income;

import com.yandex.dalveto.androidapp.resources.retained.languages.Language;
import com.yandex.dalveto.androidapp.resources.v2.model.pool.tec.LightweightRequesterInfo;
import com.yandex.dalveto.androidapp.utils.DateFormatter;
import com.yandex.dalveto.androidapp.utils.LocalizedValues;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class BonusItem {

    private final Date date;
    private final LightweightRequesterInfo lightweightRequesterInfo;
    private final Map<Language.Code, String> message;
    private final double amount;

    public BonusItem(Date date, LightweightRequesterInfo lightweightRequesterInfo, Map<Language.Code, String> message, double amount) {
        this.date = date;
        this.lightweightRequesterInfo = lightweightRequesterInfo;
        this.message = message;
        this.amount = amount;
    }

    /**
     * The opt getters return defaults instead of throwing on missing keys: a missing amount
     * becomes NaN from optDouble, and a missing object becomes null.
     */
    private static BonusItem fromJson(JSONObject o) {
        return new BonusItem(
                DateFormatter.fromString(o.optString("date")),
                LightweightRequesterInfo.fromJson(o.optJSONObject("requester")),
                LocalizedValues.fromJsonObject(o.optJSONObject("message")),
                o.optDouble("amount")
        );
    }

    public static List<BonusItem> fromJsonArray(JSONArray bonuses) {
        // A null array yields an empty list rather than null, so callers can iterate without a
        // check.
        if (bonuses == null) {
            return Collections.emptyList();
        }
        // Capacity matches the array length, since each element produces exactly one item.
        List<BonusItem> bonusItems = new ArrayList<>(bonuses.length());
        for (int i = 0; i < bonuses.length(); i++) {
            bonusItems.add(fromJson(bonuses.optJSONObject(i)));
        }
        return bonusItems;
    }

    public Date getDate() {
        return date;
    }

    public double getIncome() {
        return amount;
    }

    public String getLocalizedMessage() {
        return LocalizedValues.getLocalizedValueByLocale(message);
    }

    public String getLocalizedRequesterName() {
        return LocalizedValues.getLocalizedValueByLocale(lightweightRequesterInfo.getNameByLang());
    }

}
