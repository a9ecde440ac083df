// Stand-in for the Huawei update SDK type com.huawei.updatesdk.sdk.service.storekit.bean.RequestBean: a store request; its fields named with a trailing '_' make the form body.
package com.huawei.updatesdk.sdk.service.storekit.bean;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class RequestBean {

    protected String method_;

    private String reqUrl;

    public String getMethod_() {
        return method_;
    }

    public String getReqUrl() {
        return reqUrl;
    }

    /** The form body: name=value of each field ending in '_' (without the '_'), in class order, joined by '&'. */
    public String genBody() throws IllegalAccessException {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers()) && field.getName().endsWith("_")) {
                    fields.add(field);
                }
            }
        }
        StringBuilder body = new StringBuilder();
        for (Field field : fields) {
            field.setAccessible(true);
            Object value = field.get(this);
            if (value == null) {
                continue;
            }
            if (body.length() > 0) {
                body.append('&');
            }
            String name = field.getName();
            body.append(name, 0, name.length() - 1).append('=').append(encode(String.valueOf(value)));
        }
        return body.toString();
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }
}
