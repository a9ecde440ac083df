// Stand-in for the Huawei update SDK type com.huawei.updatesdk.sdk.service.storekit.bean.ResponseBean: a store answer; its subclasses' fields are filled from the JSON reply by name.
package com.huawei.updatesdk.sdk.service.storekit.bean;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public class ResponseBean {

    public enum ErrorCause {
        NORMAL, CONNECT_ERROR, IO_ERROR, REQUEST_ERROR, ACCESS_ERROR, INDEX_ERROR, INVALID_RESPONSE, NOT_AVAILABLE
    }

    private int responseCode = 1;

    private ErrorCause errCause = ErrorCause.NORMAL;

    private String reason;

    public int getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public void setErrCause(ErrorCause errCause) {
        this.errCause = errCause;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    /** Fills the subclass fields (String, int, long, boolean) from the keys of the same name. */
    public void fromJson(JSONObject json) throws JSONException, ClassNotFoundException, InstantiationException, IllegalAccessException {
        for (Class<?> c = getClass(); c != null && c != ResponseBean.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                String name = field.getName();
                if (Modifier.isStatic(field.getModifiers()) || Modifier.isFinal(field.getModifiers()) || !json.has(name)) {
                    continue;
                }
                field.setAccessible(true);
                Class<?> type = field.getType();
                if (type == String.class) {
                    field.set(this, json.getString(name));
                } else if (type == int.class || type == Integer.class) {
                    field.set(this, json.getInt(name));
                } else if (type == long.class || type == Long.class) {
                    field.set(this, json.getLong(name));
                } else if (type == boolean.class || type == Boolean.class) {
                    field.set(this, json.getBoolean(name));
                }
            }
        }
    }

    /** The subclass fields as JSON text. */
    public String toJson() {
        JSONObject json = new JSONObject();
        try {
            for (Class<?> c = getClass(); c != null && c != ResponseBean.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (Modifier.isStatic(field.getModifiers())) {
                        continue;
                    }
                    field.setAccessible(true);
                    json.put(field.getName(), field.get(this));
                }
            }
        } catch (JSONException | IllegalAccessException e) {
            return json.toString();
        }
        return json.toString();
    }
}
