/*
 * Turns a JSON array of per-project income entries into immutable items and exposes date, income,
 * localized requester name and project title. fromJsonArray walks the array by index and hands
 * each element to fromJson. fromJson reads fields with opt accessors, so missing keys give
 * defaults instead of exceptions.
 */
package com.yandex.dalveto.androidapp.money.income;

import com.yandex.dalveto.androidapp.resources.v2.model.pool.tec.LightweightRequesterInfo;
import com.yandex.dalveto.androidapp.utils.DateFormatter;
import com.yandex.dalveto.androidapp.utils.LocalizedValues;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ProjectIncomeItem {
    private final Date date;
    private final LightweightRequesterInfo lightweightRequesterInfo;
    private final ProjectName projectName;
    private final double totalIncome;

    public ProjectIncomeItem(Date date, LightweightRequesterInfo lightweightRequesterInfo, ProjectName projectName, double income) {
        this.date = date;
        this.lightweightRequesterInfo = lightweightRequesterInfo;
        this.projectName = projectName;
        this.totalIncome = income;
    }

    /**
     * A missing totalIncome becomes NaN through optDouble, and a missing project object becomes a
     * ProjectName with id 0 and an empty title.
     */
    private static ProjectIncomeItem fromJson(JSONObject json) {
        return new ProjectIncomeItem(DateFormatter.fromString(json.optString("date")), LightweightRequesterInfo.fromJson(json.optJSONObject("requester")), ProjectName.fromJson(json.optJSONObject("project")), json.optDouble("totalIncome"));
    }

    /**
     * A null array gives the shared immutable empty list. Otherwise the result has one item per
     * index, so a three-element array gives three items in the same order.
     */
    public static List<ProjectIncomeItem> fromJsonArray(JSONArray json) {
        if (json == null) {
            return Collections.emptyList();
        }
        List<ProjectIncomeItem> projectIncomeItems = new ArrayList<>(json.length());
        int i = 0;
        while (i < json.length()) {
            projectIncomeItems.add(fromJson(json.optJSONObject(i)));
            i++;
        }
        return projectIncomeItems;
    }

    public Date getDate() {
        return this.date;
    }

    public double getIncome() {
        return this.totalIncome;
    }

    public String getLocalizedRequesterName() {
        return LocalizedValues.getLocalizedValueByLocale(this.lightweightRequesterInfo.getNameByLang());
    }

    public String getProjectTitle() {
        return this.projectName.getTitle();
    }
}
