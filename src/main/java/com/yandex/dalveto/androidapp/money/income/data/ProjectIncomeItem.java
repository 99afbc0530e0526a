/*
 * Immutable income record for one project, parsed from JSON. fromJsonArray walks the array in
 * order and turns each element through fromJson into a date, requester info, a project name and
 * two decimal amounts. The getters expose these, with the requester name localized on demand
 * through a passed-in LocalizationService.
 */
package com.yandex.dalveto.androidapp.money.income.data;

import json.JsonFieldReader;

import com.yandex.dalveto.androidapp.localization.domain.interactors.LocalizationService;
import com.yandex.dalveto.androidapp.resources.v2.model.pool.tec.LightweightRequesterInfo;
import com.yandex.dalveto.androidapp.utils.DateFormatter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import decimal.DecimalConverter;

import org.json.JSONArray;
import org.json.JSONObject;

public class ProjectIncomeItem {

    private final Date date;
    private final LightweightRequesterInfo lightweightRequesterInfo;
    private final ProjectName projectName;
    private final BigDecimal totalIncome;
    private final BigDecimal additionalIncome;

    public ProjectIncomeItem(Date date, LightweightRequesterInfo lightweightRequesterInfo, ProjectName projectName, BigDecimal totalIncome, BigDecimal additionalIncome) {
        this.date = date;
        this.lightweightRequesterInfo = lightweightRequesterInfo;
        this.projectName = projectName;
        this.totalIncome = totalIncome;
        this.additionalIncome = additionalIncome;
    }

    /**
     * A missing or unparseable "date" yields a null date through parseOrNull. Either amount falls
     * back to DecimalConverter.DEFAULT_AMOUNT when absent. The bonus amount is read from the
     * "additionalReward" key, not "additionalIncome".
     */
    private static ProjectIncomeItem fromJson(JSONObject json) {
        return new ProjectIncomeItem(
                DateFormatter.parseOrNull(json.optString("date")),
                LightweightRequesterInfo.fromJson(json.optJSONObject("requester")),
                ProjectName.fromJson(json.optJSONObject("project")),
                JsonFieldReader.readDecimal(json, "totalIncome", DecimalConverter.DEFAULT_AMOUNT),
                JsonFieldReader.readDecimal(json, "additionalReward", DecimalConverter.DEFAULT_AMOUNT)
        );
    }

    public static List<ProjectIncomeItem> fromJsonArray(JSONArray jsonArray) {
        // A null array gives Collections.emptyList(), which is immutable, so callers must not add
        // to the result.
        if (jsonArray == null) {
            return Collections.emptyList();
        }
        // Capacity is preset to the array length, and the output keeps the array's order one item
        // per element.
        List<ProjectIncomeItem> arrayList = new ArrayList<>(jsonArray.length());
        for (int i = 0; i < jsonArray.length(); i++) {
            arrayList.add(ProjectIncomeItem.fromJson(jsonArray.optJSONObject(i)));
        }
        return arrayList;
    }

    /**
     * The stored name is passed through the given service each time, so the result follows that
     * service's current language.
     */
    public String getLocalizedRequesterName(LocalizationService localizationService){
        return localizationService.localize(lightweightRequesterInfo.getName());
    }

    public String getProjectTitle(){
        return projectName.getTitle();
    }

    /**
     * Returns the amount parsed from "additionalReward", or the default amount when that key was
     * missing.
     */
    public BigDecimal getBonusIncome(){
        return additionalIncome;
    }

    public Date getDate() {
        return date;
    }

    public BigDecimal getTotalIncome() {
        return totalIncome;
    }
}
