/*
 * Turns one pool's JSON object, or an array of them, into immutable PoolSpecificDetails values
 * read back through getters. fromJson reads each field by its key constant, converts the start
 * time text to a timestamp and hands nested pricing and assignment data to their own parsers. It
 * then passes everything by position to the constructor, and fromJsonArray applies fromJson to
 * each element in index order.
 */
package com.yandex.dalveto.androidapp.resources.v2.model.group;

import json.JsonFieldReader;

import com.yandex.dalveto.androidapp.resources.dynamicpricing.DynamicPricing;
import com.yandex.dalveto.androidapp.resources.v2.model.pool.ActiveAssignment;
import com.yandex.dalveto.androidapp.utils.UtcDateFormat;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import decimal.DecimalConverter;

import org.json.JSONArray;
import org.json.JSONObject;

public class PoolSpecificDetails {
    /**
     * Wire keys: the subtype key fills the type field and the duration key fills
     * maxDurationSeconds, so field names and keys differ.
     */
    private static final String FIELD_ID = "id";
    private static final String FIELD_STARTED_AT = "startedAt";
    private static final String FIELD_REWARD = "reward";
    private static final String FIELD_DYNAMIC_PRICING = "dynamicPricing";
    private static final String FIELD_REGULAR_SUBTYPE = "regularSubtype";
    private static final String FIELD_MAX_DURATION_SECONDS = "assignmentMaxDurationSeconds";
    private static final String FIELD_ACCEPTANCE_PERIOD_DAYS = "acceptancePeriodDays";
    private static final String FIELD_PARTNER_URL = "partnerUrl";
    private static final String FIELD_ACTIVE_ASSIGNMENTS = "activeAssignments";

    private final Long poolId;
    private final Long poolStartedAt;
    private final BigDecimal reward;
    private final DynamicPricing dynamicPricing;
    private final String type;
    private final Long maxDurationSeconds;
    private final Double acceptancePeriodDays;
    private final List<ActiveAssignment> activeAssignments;
    private final String partnerUrl;

    /**
     * Argument order differs from field order, with the acceptance period before max duration and
     * type near the end. poolId, poolStartedAt and maxDuration are all Long, and type and
     * partnerUrl are both String, so swapping any two of these still compiles.
     */
    public PoolSpecificDetails(Long poolId, Long poolStartedAt, BigDecimal reward, DynamicPricing pricing, Double acceptancePeriod,
                               Long maxDuration, String type, List<ActiveAssignment> assignments, String partnerUrl) {
        this.poolId = poolId;
        this.poolStartedAt = poolStartedAt;
        this.reward = reward;
        this.dynamicPricing = pricing;
        this.acceptancePeriodDays = acceptancePeriod;
        this.maxDurationSeconds = maxDuration;
        this.type = type;
        this.activeAssignments = assignments;
        this.partnerUrl = partnerUrl;
    }

    public static PoolSpecificDetails fromJson(JSONObject json) {
        // Read first so that a missing start time maps to a null timestamp instead of reaching the
        // converter.
        String startedAt = JsonFieldReader.readString(json, FIELD_STARTED_AT);
        // optLong yields 0 when the id or max duration key is absent, so those two values are
        // never null, unlike the start time, which stays null when absent.
        return new PoolSpecificDetails(
                json.optLong(FIELD_ID),
                startedAt != null ? UtcDateFormat.toTimestamp(startedAt) : null,
                JsonFieldReader.readDecimal(json, FIELD_REWARD, DecimalConverter.DEFAULT_CONVERTER),
                DynamicPricing.fromJson(json.optJSONObject(FIELD_DYNAMIC_PRICING)),
                JsonFieldReader.readDouble(json, FIELD_ACCEPTANCE_PERIOD_DAYS),
                json.optLong(FIELD_MAX_DURATION_SECONDS),
                JsonFieldReader.readString(json, FIELD_REGULAR_SUBTYPE),
                ActiveAssignment.fromJsonArray(json.optJSONArray(FIELD_ACTIVE_ASSIGNMENTS)),
                JsonFieldReader.readString(json, FIELD_PARTNER_URL)
        );
    }

    /**
     * Expects a non-null array; an empty array gives an empty list, and the results keep array
     * order, so three elements give a three-item list at indices 0 to 2.
     */
    public static List<PoolSpecificDetails> fromJsonArray(JSONArray json) {
        List<PoolSpecificDetails> details = new ArrayList<>();
        for (int i = 0; i < json.length(); i++) {
            details.add(PoolSpecificDetails.fromJson(json.optJSONObject(i)));
        }
        return details;
    }

    public Double getAcceptancePeriodDays() {
        return acceptancePeriodDays;
    }

    public List<ActiveAssignment> getActiveAssignments() {
        return activeAssignments;
    }

    public DynamicPricing getDynamicPricing() {
        return dynamicPricing;
    }

    public Long getMaxDurationSeconds() {
        return maxDurationSeconds;
    }

    public String getPartnerUrl() {
        return partnerUrl;
    }

    public Long getPoolId() {
        return poolId;
    }

    public Long getPoolStartedAt() {
        return poolStartedAt;
    }

    public BigDecimal getReward() {
        return reward;
    }

    public String getType() {
        return type;
    }
}
