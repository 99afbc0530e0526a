/*
 * Holds one linked payout account as an id, a payment-system name and a raw details JSON object,
 * and turns that JSON into typed details on demand through the PaymentSystem looked up by name.
 * The support and validity checks both parse the details through getDetails; a JSONException there
 * is reported through ErrorReporter and the check answers false instead of throwing. The nested
 * detail classes are JSONObject subclasses built either by copying a fixed list of keys from
 * incoming JSON or by putting values one by one, and each returns itself as both its backend and
 * its persistence JSON. Status, support and validity defaults in Details go to DetailsHelper, and
 * the JSON-backed base class overrides them to call that same helper.
 */
package com.yandex.dalveto.androidapp.money.accounts.associated;

import androidx.annotation.NonNull;

import com.yandex.crowd.core.errors.ErrorCategory;
import com.yandex.dalveto.androidapp.money.accounts.WalletData;
import com.yandex.dalveto.androidapp.money.systems.MobilePaymentSystem;
import com.yandex.dalveto.androidapp.money.systems.PaymentSystem;
import com.yandex.dalveto.androidapp.money.systems.PaymentSystems;

import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException;
import com.yandex.dalveto.androidapp.errors.exceptions.app.InteractorError;

import java.util.Objects;

import com.yandex.dalveto.androidapp.utils.Optional;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

import reporting.ErrorReporter;

/**
 * Fields are final and changes such as patchDetailsForBackend produce a new Account, but
 * getDetailsJson hands out the stored JSONObject itself, so a caller can still change its keys.
 */
public class Account {
    private final long id;
    private final String paymentSystemName;
    private final JSONObject detailsJson;

    public Account(long id, String paymentSystemName, JSONObject detailsJson) {
        this.id = id;
        this.paymentSystemName = paymentSystemName;
        this.detailsJson = detailsJson;
    }

    private void handleError(JSONException e) {
        ErrorReporter.report(new DalvetoAppException(InteractorError.ACCOUNT_JSON_ERROR, ErrorCategory.JSON_ERROR, e));
    }

    /**
     * Resolves the payment system from the stored name, parses the details with it and asks the
     * details; a parse failure is reported and counts as unsupported.
     */
    private boolean isSupportedByDetails() {
        try {
            return getDetails(getPaymentSystem()).isSupportedPaymentSystem();
        } catch (JSONException e) {
            handleError(e);
            return false;
        }
    }

    /**
     * T is tied to the payment system passed in, so the caller gets the detail class that system's
     * readDetails produces from the stored JSON; any JSONException from that parsing reaches the
     * caller.
     */
    public <T extends Details, WD extends WalletData>
    T getDetails(PaymentSystem<T, WD> paymentSystem) throws JSONException {
        return paymentSystem.readDetails(detailsJson);
    }

    public PaymentSystem<? extends Details, ? extends WalletData> getPaymentSystem() {
        return PaymentSystems.valueOf(getPaymentSystemName());
    }

    /**
     * The name check runs first and short-circuits, so the payment system is only looked up and
     * the details only parsed for names PaymentSystems reports as supported.
     */
    public boolean isSupported() {
        return PaymentSystems.isSupported(getPaymentSystemName()) && isSupportedByDetails();
    }

    /**
     * Same parse-then-ask pattern as isSupportedByDetails: unreadable details are reported and
     * make the account invalid.
     */
    public boolean isValid() {
        try {
            return getDetails(getPaymentSystem()).isValid();
        } catch (JSONException e) {
            handleError(e);
            return false;
        }
    }

    /**
     * Keeps id and name and swaps in the details' backend JSON; for JsonObjectDetails that is the
     * details object itself, so later puts on it show up in the new Account.
     */
    public Account patchDetailsForBackend(Details details) {
        return new Account(id, paymentSystemName, details.getBackendJson());
    }

    public JSONObject getDetailsJson() {
        return detailsJson;
    }

    public long getId() {
        return id;
    }

    public String getPaymentSystemName() {
        return paymentSystemName;
    }

    public static final class YooMoneyDetails extends JsonObjectDetails {
        private static final String FIELD_ACCOUNT_NUMBER = "accountNumber";

        /**
         * Copies only the account number key from the given JSON; other keys are dropped, and a
         * missing key leaves this object without it.
         */
        public YooMoneyDetails(JSONObject details) throws JSONException {
            super(details, new String[]{FIELD_ACCOUNT_NUMBER});
        }

        public String getAccountNumber() {
            // optString gives an empty string, not null, when the key is absent.
            return optString(FIELD_ACCOUNT_NUMBER);
        }

        /**
         * Starts from an empty object; with org.json a null value passed to put removes the key
         * rather than storing it.
         */
        public YooMoneyDetails(String accountNumber) throws JSONException {
            put(FIELD_ACCOUNT_NUMBER, accountNumber);
        }
    }

    public static final class PayPalDetails extends JsonObjectDetails {
        private static final String FIELD_PAYPAL_EMAIL = "email";

        public PayPalDetails(JSONObject details) throws JSONException {
            // Only the email key is copied; every other key in the source object is discarded.
            super(details, new String[]{FIELD_PAYPAL_EMAIL});
        }

        public String getPayPalEmail() {
            return optString(FIELD_PAYPAL_EMAIL);
        }

        public PayPalDetails(String payPalEmail) throws JSONException {
            put(FIELD_PAYPAL_EMAIL, payPalEmail);
        }
    }

    public static final class SkrillDetails extends JsonObjectDetails {
        private static final String FIELD_SKRILL_EMAIL = "skrillEmail";

        public SkrillDetails(JSONObject details) throws JSONException {
            // Reads the key named skrillEmail, not email, so source JSON with a plain email key
            // yields no address here.
            super(details, new String[]{FIELD_SKRILL_EMAIL});
        }

        public String getSkrillEmail() {
            return optString(FIELD_SKRILL_EMAIL);
        }

        public SkrillDetails(String skrillEmail) throws JSONException {
            put(FIELD_SKRILL_EMAIL, skrillEmail);
        }
    }

    public static final class PrivatbankDetails extends JsonObjectDetails {
        private static final String FIELD_FIRSTNAME = "firstName";
        private static final String FIELD_LASTNAME = "lastName";
        private static final String FIELD_PHONE_NUMBER = "phoneNumber";
        private static final String FIELD_LAST_FOUR_DIGITS = "lastFourDigits";

        public PrivatbankDetails(JSONObject details) throws JSONException {
            // Copies the four name, phone and card-digit keys; absent ones are skipped.
            super(details, new String[]{FIELD_FIRSTNAME, FIELD_LASTNAME, FIELD_PHONE_NUMBER, FIELD_LAST_FOUR_DIGITS});
        }

        public String getFirstName() {
            return optString(FIELD_FIRSTNAME);
        }

        public String getLastFourDigits() {
            return optString(FIELD_LAST_FOUR_DIGITS);
        }

        public String getLastName() {
            return optString(FIELD_LASTNAME);
        }

        public String getPhoneNumber() {
            return optString(FIELD_PHONE_NUMBER);
        }

        /**
         * The last four digits come first in the argument list, although they are put last;
         * callers must pass them in that order.
         */
        public PrivatbankDetails(String lastFourDigits, String firstName, String lastName, String phoneNumber) throws JSONException {
            put(FIELD_FIRSTNAME, firstName);
            put(FIELD_LASTNAME, lastName);
            put(FIELD_PHONE_NUMBER, phoneNumber);
            put(FIELD_LAST_FOUR_DIGITS, lastFourDigits);
        }
    }

    public static final class MobileDetails extends JsonObjectDetails {
        private static final String FIELD_CARRIER = "carrier";
        private static final String FIELD_MASKED_PHONE = "maskedPhone";
        private static final String FIELD_PHONEHASH = "phoneHash";
        private static final String FIELD_STATUS = "status";

        public MobileDetails(String carrier,
                             String maskedPhone,
                             String phoneHash,
                             String status) throws JSONException {
            put(FIELD_CARRIER, carrier);
            put(FIELD_MASKED_PHONE, maskedPhone);
            put(FIELD_PHONEHASH, phoneHash);
            put(FIELD_STATUS, status);
        }

        public MobileDetails(JSONObject details) throws JSONException {
            super(details, new String[]{FIELD_CARRIER, FIELD_MASKED_PHONE, FIELD_PHONEHASH, FIELD_STATUS});
        }

        public String getCarrier() {
            // Unlike the other getters this returns null when the carrier key is missing, and that
            // null is what isSupportedPaymentSystem passes to the operator check.
            return optString(FIELD_CARRIER, null);
        }

        public String getMaskedPhone() {
            return optString(FIELD_MASKED_PHONE);
        }

        public String getPhoneHash() {
            return optString(FIELD_PHONEHASH);
        }

        @Override
        public Optional<String> getStatus() {
            // An absent status key gives an empty Optional rather than an empty string.
            return Optional.ofNullable(optString(FIELD_STATUS, null));
        }

        @Override
        public boolean isSupportedPaymentSystem() {
            return MobilePaymentSystem.Operator.isSupported(getCarrier());
        }

        @Override
        public boolean isValid() {
            // Valid only if the helper check passes and, when a status is present, it differs from
            // the secure-phone-changed category name; for example status
            // "SECURE_PHONE_WAS_CHANGED" makes the details invalid, while no status leaves the
            // result to the helper alone.
            return super.isValid() && getStatus().map(MobileDetails::isNotSecurePhoneChange).orElse(Boolean.TRUE);
        }

        /**
         * Public so it can be used as a method reference in isValid; the status must be non-null,
         * which Optional.map guarantees there.
         */
        public static Boolean isNotSecurePhoneChange(String status) {
            return checkNotSecurePhoneChange(status);
        }

        private static Boolean checkNotSecurePhoneChange(String status) {
            // Compares against the enum constant's name, so the match is exact and case-sensitive.
            return !status.equals(ErrorCategory.SECURE_PHONE_WAS_CHANGED.name());
        }
    }

    public static final class PaparaDetails extends JsonObjectDetails {
        private static final String FIELD_PAPARA_ACCOUNT_NUMBER = "accountNumber";

        public PaparaDetails(JSONObject details) throws JSONException {
            super(details, new String[]{FIELD_PAPARA_ACCOUNT_NUMBER});
        }

        public String getPaparaAccountNumber() {
            return optString(FIELD_PAPARA_ACCOUNT_NUMBER);
        }

        public PaparaDetails(String paparaAccountNumber) throws JSONException {
            put(FIELD_PAPARA_ACCOUNT_NUMBER, paparaAccountNumber);
        }
    }

    public static final class PayoneerDetails extends JsonObjectDetails {
        private static final String FIELD_STATUS = "status";

        /**
         * analyticsValue is a lowercase label and serializedValue is the backend string; IDLE has
         * no backend string, which makes it the match for a null status.
         */
        public enum Status {
            IDLE("idle", null),
            NEW("new", "NEW"),
            REQUESTED("requested", "REQUESTED"),
            PENDING("pending", "PENDING"),
            ACTIVE("active", "ACTIVE"),
            FAILED("failed", "FAILED");

            public final String analyticsValue;
            public final String serializedValue;

            Status(String analyticsValue, String serializedValue) {
                this.analyticsValue = analyticsValue;
                this.serializedValue = serializedValue;
            }

            /**
             * Matches on serializedValue with Objects.equals: "PENDING" gives PENDING, null gives
             * IDLE, and any other value such as "pending" throws IllegalArgumentException.
             */
            public static Status statusOf(String backendValue) {
                for (Status status : values()) {
                    if (Objects.equals(status.serializedValue, backendValue)) {
                        return status;
                    }
                }
                throw new IllegalArgumentException("Unknown backend value: " + backendValue);
            }
        }

        public PayoneerDetails(JSONObject details) throws JSONException {
            super(details, new String[]{FIELD_STATUS});
        }

        @Override
        public Optional<String> getStatus() {
            return Optional.ofNullable(optString(FIELD_STATUS, null));
        }

        @NotNull
        public Status getStatusEnum() {
            // The non-null contract holds because statusOf either returns a constant or throws; an
            // unknown status string surfaces here as IllegalArgumentException.
            return Status.statusOf(getNullableStatus());
        }

        public PayoneerDetails(String status) throws JSONException {
            put(FIELD_STATUS, status);
        }
    }

    /**
     * Only the two JSON getters are abstract; status, support and validity fall back to
     * DetailsHelper unless an implementation overrides them.
     */
    public interface Details {
        default boolean isValid() { return DetailsHelper.isValid(this); }

        default String getNullableStatus() { return DetailsHelper.nullableStatus(this); }

        default boolean isSupportedPaymentSystem() { return DetailsHelper.isSupportedPaymentSystem(this); }

        default Optional<String> getStatus() { return DetailsHelper.status(this); }

        @NonNull
        JSONObject getBackendJson();

        @NonNull
        JSONObject getPersistanceJson() throws JSONException;
    }

    /**
     * The overrides forward to the same DetailsHelper calls as the interface defaults, so
     * subclasses such as the mobile details reach the helper result through super.
     */
    public abstract static class JsonObjectDetails extends JSONObject implements Details {

        /**
         * Used by the value constructors, which then fill the empty object with put.
         */
        JsonObjectDetails() {}

        /**
         * Uses org.json's copy constructor, which takes only the listed names and skips those
         * missing from the source.
         */
        JsonObjectDetails(JSONObject details, String[] fieldsToCopy) throws JSONException {
            super(details, fieldsToCopy);
        }

        @Override
        @NonNull
        public JSONObject getBackendJson() {
            return this;
        }

        @Override
        @NonNull
        public JSONObject getPersistanceJson() {
            return this;
        }

        @Override
        public String getNullableStatus() {
            return DetailsHelper.nullableStatus(this);
        }

        @Override
        public Optional<String> getStatus() {
            return DetailsHelper.status(this);
        }

        @Override
        public boolean isSupportedPaymentSystem() {
            return DetailsHelper.isSupportedPaymentSystem(this);
        }

        @Override
        public boolean isValid() {
            return DetailsHelper.isValid(this);
        }
    }
}
