/*
 * Gets the remote host address string of an HttpURLConnection by reading private fields through
 * reflection. It walks from the connection to an internal client object, then to either a socket
 * or a socket address. HTTPS connections are first unwrapped to an inner HttpURLConnection and
 * handled by a recursive call. A null connection, a missing field or a failed cast is logged where
 * it is caught and turned into an empty string, so no exception reaches the caller.
 */
package com.huawei.updatesdk.sdk.service.download;

import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Socket;

import javax.net.ssl.HttpsURLConnection;

import app.download.ipc.StringCrypto;
import com.huawei.updatesdk.sdk.base.log.core.impl.HiAppLog;

public class ConnectionAddressReader {
    // Walks up the class hierarchy until the field is found.
    private static Object getFieldValue(Object obj, String fieldName) throws IllegalAccessException, IllegalArgumentException, NoSuchFieldException {
        Object obj2 = null;
        // getDeclaredField only sees fields declared on that exact class, so inherited private
        // fields need this walk from the runtime class up to Object.
        for (Class<?> clazz = obj.getClass(); clazz != null; clazz = clazz.getSuperclass()) {
            try {
                Field field = clazz.getDeclaredField(fieldName);
                field.setAccessible(true);
                obj2 = field.get(obj);
                // The first class in the chain that declares the name wins, so a subclass field
                // hides a same-named superclass field.
                return obj2;
            } catch (NoSuchFieldException e) {
            }
        }
        // Reached only when no class in the chain declares the field, and the exception carries no
        // message.
        throw new NoSuchFieldException();
    }

    /**
     * Reads the remote IP address of the connection through reflection on its internal fields.
     */
    public static String getRemoteAddress(HttpURLConnection connection) {
        try {
            if (connection == null) {
                return "";
            }
            if (connection instanceof HttpsURLConnection) {
                // The HTTPS object holds a plain HttpURLConnection in a field, and the recursive
                // call applies the same lookup to it. A null inner value returns an empty string
                // through the null check.
                return getRemoteAddress((HttpURLConnection) getFieldValue(connection, StringCrypto.decryptString("")));
            }
            Object httpClient = getFieldValue(connection, StringCrypto.decryptString(""));
            if (httpClient == null) {
                HiAppLog.error(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
                return "";
            }
            // If the client yields an object that holds a socket, that socket's peer address is
            // used. Otherwise the address comes from a socket address object reached through a
            // second client field.
            Object socket = getFieldValue(httpClient, StringCrypto.decryptString(""));
            if (socket != null) {
                return ((Socket) getFieldValue(socket, StringCrypto.decryptString(""))).getInetAddress().getHostAddress();
            }
            return ((InetSocketAddress) getFieldValue(getFieldValue(httpClient, StringCrypto.decryptString("")), StringCrypto.decryptString(""))).getAddress().getHostAddress();
        } catch (NoSuchFieldException e) {
            HiAppLog.error(StringCrypto.decryptString(""), StringCrypto.decryptString("") + e.getMessage());
        } catch (IllegalArgumentException e2) {
            HiAppLog.error(StringCrypto.decryptString(""), StringCrypto.decryptString("") + e2.getMessage());
        } catch (Throwable e3) {
            HiAppLog.error(StringCrypto.decryptString(""), StringCrypto.decryptString("") + e3.getMessage());
        }
        return "";
    }
}
