/*
 * A plain message object for the JS bridge, with conversion to JSON for sending and parsing from a
 * JSON array for receiving. A call sets handlerName and data, and optionally callbackId; a reply
 * sets responseId and responseData. toJson and toArrayList use the same five keys.
 */
package com.gf.sdk.client.browser.bridge;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 页面与原生之间的一条消息。调用: handlerName + data (+ callbackId);回复: responseId + responseData。
 */
public class Message {

    private static final String CALLBACK_ID = "callbackId";
    private static final String RESPONSE_ID = "responseId";
    private static final String RESPONSE_DATA = "responseData";
    private static final String DATA = "data";
    private static final String HANDLER_NAME = "handlerName";

    private String callbackId;
    private String responseId;
    private String responseData;
    private String data;
    private String handlerName;

    public String getCallbackId() {
        return callbackId;
    }

    public void setCallbackId(String callbackId) {
        this.callbackId = callbackId;
    }

    public String getResponseId() {
        return responseId;
    }

    public void setResponseId(String responseId) {
        this.responseId = responseId;
    }

    public String getResponseData() {
        return responseData;
    }

    public void setResponseData(String responseData) {
        this.responseData = responseData;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getHandlerName() {
        return handlerName;
    }

    public void setHandlerName(String handlerName) {
        this.handlerName = handlerName;
    }

    public String toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            // org.json drops a key whose value is null, so unset fields are left out of the JSON.
            jsonObject.put(CALLBACK_ID, callbackId);
            jsonObject.put(RESPONSE_ID, responseId);
            jsonObject.put(RESPONSE_DATA, responseData);
            jsonObject.put(DATA, data);
            jsonObject.put(HANDLER_NAME, handlerName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    /**
     * 解析页面发来的消息数组;data 为对象时保留其 JSON 文本。
     */
    public static List<Message> toArrayList(String json) {
        List<Message> list = new ArrayList<>();
        try {
            // Malformed JSON or an entry that is not an object stops parsing. Messages read before
            // the error are still returned, and an unparsable array gives an empty list.
            JSONArray jsonArray = new JSONArray(json);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                Message m = new Message();
                m.setHandlerName(optString(jsonObject, HANDLER_NAME));
                m.setCallbackId(optString(jsonObject, CALLBACK_ID));
                m.setResponseData(optString(jsonObject, RESPONSE_DATA));
                m.setResponseId(optString(jsonObject, RESPONSE_ID));
                m.setData(optString(jsonObject, DATA));
                list.add(m);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    private static String optString(JSONObject jsonObject, String key) {
        if (!jsonObject.has(key) || jsonObject.isNull(key)) {
            // A missing key and an explicit JSON null both give null.
            return null;
        }
        // Any other value is turned into text: the number 5 becomes "5", and a nested object
        // becomes its JSON text.
        return jsonObject.opt(key).toString();
    }
}
