/*
 * Makes getJSONObject hand back this subclass whatever the stored value is, so chained lookups on
 * nested objects keep this type.
 */
package bjm.fastjson;

import java.util.Map;

/**
 * A JSON object as a map, on Alibaba's fastjson. Nested objects come back as this type.
 */
public class JSONObject extends com.alibaba.fastjson.JSONObject {

    public JSONObject() {
        super();
    }

    public JSONObject(Map<String, Object> map) {
        super(map);
    }

    public static JSONObject parseObject(String text) {
        return JSON.parseObject(text);
    }

    @Override
    @SuppressWarnings("unchecked")
    public JSONObject getJSONObject(String key) {
        Object value = get(key);
        if (value instanceof JSONObject) {
            return (JSONObject) value;
        }
        // Any other map, fastjson's own JSONObject included, is wrapped in this type.
        if (value instanceof Map) {
            return new JSONObject((Map<String, Object>) value);
        }
        // A string is parsed as JSON text.
        if (value instanceof String) {
            return JSON.parseObject((String) value);
        }
        // Null for a missing key and for numbers, arrays and other values.
        return null;
    }
}
