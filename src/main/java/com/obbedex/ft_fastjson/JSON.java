package com.obbedex.ft_fastjson;

/**
 * JSON parsing and writing, handed on to Alibaba's fastjson; objects come back as {@link JSONObject}.
 */
public abstract class JSON extends com.alibaba.fastjson.JSON {

    public static JSONObject parseObject(String text) {
        com.alibaba.fastjson.JSONObject object = com.alibaba.fastjson.JSON.parseObject(text);
        return object == null ? null : new JSONObject(object);
    }
}
