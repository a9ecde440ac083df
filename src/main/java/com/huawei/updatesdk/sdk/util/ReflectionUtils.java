/*
 * Reflection helpers that list a class's fields up its superclass chain and find the element class
 * of List and Map fields from their generic declarations. getElementClass chooses which type
 * argument to read and passes that index to getTypeArgumentClass. That method returns a plain
 * Class argument directly, or otherwise loads a class by a name cut from the type's string form.
 * getAllFields recurses to the top of the hierarchy first, so inherited fields come before the
 * class's own, and then drops fields whose names contain a marker string.
 */
package com.huawei.updatesdk.sdk.util;

import com.huawei.updatesdk.sdk.base.log.core.impl.HiAppLog;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.download.ipc.StringCrypto;

public abstract class ReflectionUtils {
    private static final String EMPTY_STRING = "";

    public static Class getElementClass(Field field) {
        Class result = null;
        int position = -1;
        // Map is checked before List. For Map<String, Foo> the value type at index 1 is used, and
        // for List<Foo> index 0 is used. Any other field type gives null.
        if (Map.class.isAssignableFrom(field.getType())) {
            position = 1;
        } else if (List.class.isAssignableFrom(field.getType())) {
            position = 0;
        }
        if (position != -1) {
            result = getTypeArgumentClass(field, position);
        }
        return result;
    }

    private static Class getTypeArgumentClass(Field field, int index) {
        Class result = null;
        Type genericType = field.getGenericType();
        // A raw List or Map declaration is not a ParameterizedType, so null is returned.
        if (genericType instanceof ParameterizedType) {
            Type[] types = ((ParameterizedType) genericType).getActualTypeArguments();
            if (types != null && types.length > index) {
                try {
                    // For List<Foo> the argument is a Class and is returned as is. For a nested
                    // argument such as List<Map<String, Foo>>, the string path is taken.
                    if (types[index] instanceof Class) {
                        result = (Class) types[index];
                    } else {
                        // Not a plain class: cut a class name out of the type's string form
                        String typeName = types[index].toString();
                        int startIndex = typeName.indexOf(StringCrypto.decryptString(""));
                        // When a marker is not found, the cut falls back to the whole string:
                        // start 0, end at its length.
                        if (startIndex < 0) {
                            startIndex = 0;
                        }
                        int endIndex = typeName.indexOf(StringCrypto.decryptString(""));
                        if (endIndex < 0) {
                            endIndex = typeName.length();
                        }
                        // Class.forName loads and initialises the named class. On
                        // ClassNotFoundException a warning is logged and null is returned.
                        return Class.forName(typeName.substring(startIndex, endIndex));
                    }
                } catch (ClassNotFoundException e) {
                    HiAppLog.warn(EMPTY_STRING, StringCrypto.decryptString("") + e.getMessage());
                }
            }
        }
        return result;
    }

    public static Field[] getAllFields(Class clazz) {
        Field[] allFields;
        Field[] fieldArray;
        // The recursion stops at a class whose superclass is null, such as Object.
        if (clazz.getSuperclass() != null) {
            allFields = getAllFields(clazz.getSuperclass());
        } else {
            allFields = null;
        }
        Field[] declaredFields = clazz.getDeclaredFields();
        // Without inherited fields, the declared array is used directly and no merged copy is
        // made.
        if (allFields != null && allFields.length > 0) {
            fieldArray = new Field[(declaredFields.length + allFields.length)];
            System.arraycopy(allFields, 0, fieldArray, 0, allFields.length);
            System.arraycopy(declaredFields, 0, fieldArray, allFields.length, declaredFields.length);
        } else {
            fieldArray = declaredFields;
        }
        List filtered = new ArrayList();
        Field[] candidates = fieldArray;
        int count = candidates.length;
        int index = 0;
        while (index < count) {
            Field field = candidates[index];
            // A field is kept only if its name does not contain the string returned by
            // StringCrypto.decryptString.
            if (field.getName().indexOf(StringCrypto.decryptString("")) < 0) {
                filtered.add(field);
            }
            index++;
        }
        // A new array is built only when something was dropped; otherwise the merged array is
        // returned unchanged.
        if (filtered.size() != fieldArray.length) {
            fieldArray = new Field[filtered.size()];
            filtered.toArray(fieldArray);
        }
        return fieldArray;
    }
}
