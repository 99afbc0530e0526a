/*
 * Wraps the server's answer to an SMS-generation request. generateRx POSTs an empty JSON body to
 * the fixed path, and the reply is parsed into this model through its raw-string constructor. The
 * getters then read the phone number, deny-until and key fields from that reply.
 */
package com.yandex.dalveto.androidapp.money;

import com.yandex.dalveto.androidapp.network.APIRequest;
import com.yandex.dalveto.androidapp.resources.BaseModel;

import io.reactivex.Single;

import org.json.JSONObject;

public class SmsRequest extends BaseModel {
    private static final String PATH = "/api/ctx/generate/sms";

    private static final String FIELD_PHONE_NUMBER = "phoneNumber";
    private static final String FIELD_DENY_UNTIL = "denyUntil";
    private static final String FIELD_KEY = "key";

    /**
     * One static empty object serves as the request body for every call.
     */
    private static final JSONObject EMPTY_DATA = new JSONObject();

    /**
     * The parser hands the raw response string to the constructor, which gives it to BaseModel.
     */
    private static final APIRequest.Parser<SmsRequest> PARSER = SmsRequest::new;

    public SmsRequest(String raw) {
        super(raw);
    }

    public static Single<SmsRequest> generateRx() {
        // Nothing is sent until the returned Single is subscribed, and each subscription runs the
        // request via runRx.
        return new APIRequest.Builder<SmsRequest>()
                .withPath(PATH)
                .withMethod(APIRequest.Method.POST)
                .withData(EMPTY_DATA)
                .build(PARSER)
                .runRx();
    }

    public String getDenyUntil() {
        return optString(FIELD_DENY_UNTIL);
    }

    public String getKey() {
        return optString(FIELD_KEY);
    }

    public String getPhoneNumber() {
        return optString(FIELD_PHONE_NUMBER);
    }

}
