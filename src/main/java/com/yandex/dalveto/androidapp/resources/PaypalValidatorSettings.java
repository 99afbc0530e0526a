/*
 * Holds PayPal validator settings as JSON: a top-level url plus a params object read through the
 * nested Params view. It crosses a Parcel as JSON text: writeToParcel writes toString(), and
 * CREATOR reads that string back through the String constructor. Only the JSON content survives
 * the trip, not registered change listeners.
 */
package com.yandex.dalveto.androidapp.resources;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import org.json.JSONObject;

public class PaypalValidatorSettings extends BaseModel implements Parcelable {

    public static final Creator<PaypalValidatorSettings> CREATOR = new Creator<PaypalValidatorSettings>() {
        @Override
        public PaypalValidatorSettings createFromParcel(Parcel source) {
            return new PaypalValidatorSettings(source.readString());
        }

        @Override
        public PaypalValidatorSettings[] newArray(int size) {
            return new PaypalValidatorSettings[size];
        }
    };

    public static class Params extends BaseModel {

        private Params(JSONObject source) {
            // A null source becomes an empty object, so a missing params key gives fallback
            // values: the one-argument getters return "" and getMerchantName("x") returns "x".
            super(source != null ? source : new JSONObject());
        }

        public String getClientId() {
            return optString("client_id");
        }

        public String getMerchantName(final String defaultValue) {
            return optString("merchant_name", defaultValue);
        }

        public String getMerchantPrivacyPolicyUri(final String defaultValue) {
            return optString("merchant_privacy_policy_uri", defaultValue);
        }

        public String getMerchantUserAgreementUri(final String defaultValue) {
            return optString("merchant_user_agreement_uri", defaultValue);
        }

        public String getRedirectUri() {
            return optString("redirect_uri");
        }

        public String getScope() {
            return optString("scope");
        }
    }

    /**
     * Builds a new Params on each call from the keys of the params object, so put on the result
     * leaves these settings unchanged.
     */
    public Params getParams() {
        JSONObject source = optJSONObject("params");
        return new Params(source);
    }

    public String getUrl() {
        return optString("url");
    }

    public PaypalValidatorSettings(JSONObject source) {
        super(source != null ? source : new JSONObject());
    }

    private PaypalValidatorSettings(@NonNull String value) {
        super(value);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.toString());
    }
}
