/*
 * Maps request method names to ResponseBean classes. register stores one class per name, and a
 * later call for the same name replaces the earlier one. createBean makes a new bean through the
 * no-argument constructor and throws InstantiationException for a name that was never registered.
 * The backing HashMap has no synchronization.
 */
package com.huawei.updatesdk.sdk.service.storekit;

import com.huawei.updatesdk.sdk.service.storekit.bean.ResponseBean;

import java.util.HashMap;
import java.util.Map;

import app.download.ipc.StringCrypto;

public class ResponseBeanFactory {
    private static final Map<String, Class> beanMap = new HashMap();

    public static ResponseBean createBean(String methodName) throws InstantiationException, IllegalAccessException {
        Class<?> clazz = beanMap.get(methodName);
        if (clazz != null) {
            return (ResponseBean) clazz.newInstance();
        }
        throw new InstantiationException(StringCrypto.decryptString("") + methodName);
    }

    public static void register(String method, Class clazz) {
        beanMap.put(method, clazz);
    }
}
