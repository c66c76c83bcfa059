/*
 * Holds one custom message's fields in a fastjson object keyed by name, with the type under
 * "type". Callers chain put calls, then pack turns the object into the JSON text the IM message
 * carries, and unpack turns such text back into a body.
 */
package net.duohuo.magappx.openimui.chat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

/**
 * The content of a custom IM message: its type ("location", "share", "blocks", ...) and the fields
 * of that type, carried in the message as one JSON text.
 */
public class CustomMessageBody {

    private final JSONObject fields;

    public CustomMessageBody(String type) {
        fields = new JSONObject();
        fields.put("type", type);
    }

    private CustomMessageBody(JSONObject fields) {
        this.fields = fields;
    }

    public String getType() {
        return fields.getString("type");
    }

    /**
     * Returns this body so puts can chain. A key put twice keeps the last value, and putting
     * "type" replaces the type.
     */
    public CustomMessageBody put(String key, Object value) {
        fields.put(key, value);
        return this;
    }

    public String getString(String key) {
        return fields.getString(key);
    }

    public String pack() {
        return fields.toJSONString();
    }

    /**
     * Reads a packed body; a text that is not a JSON object throws.
     */
    public static CustomMessageBody unpack(String content) {
        return new CustomMessageBody(JSON.parseObject(content));
    }
}
