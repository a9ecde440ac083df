/*
 * Holds an immutable event type, an integer code and a payload map, plus a target that can be set
 * later. Every constructor chains to the three-argument one: a missing code defaults to 0 and a
 * missing map becomes a fresh empty HashMap. The message constructor stores its text in the map,
 * and getMessage reads it back under the EVENT_MESSAGE key.
 */
package com.baidu.mobads.openad.events;

import com.baidu.mobads.openad.interfaces.event.IOAdEvent;

import java.util.HashMap;

import app.download.ipc.StringCrypto;

public class OAdEventImpl
        implements IOAdEvent
{
    public static final String EVENT_MESSAGE = StringCrypto.decryptString("");
    public static final String COMPLETE = StringCrypto.decryptString("");
    private Object target;
    private final String type;
    private final int code;
    private final HashMap<String, Object> data;

    public Object getTarget()
    {
        return this.target;
    }

    public String getType()
    {
        return this.type;
    }

    public int getCode()
    {
        return this.code;
    }

    public HashMap<String, Object> getData()
    {
        return this.data;
    }

    public void setTarget(Object target)
    {
        this.target = target;
    }

    public OAdEventImpl(String type)
    {
        this(type, 0, new HashMap<String, Object>());
    }

    public OAdEventImpl(String type, String message){
        this(type, 0, message);
    }

    public OAdEventImpl(String type, HashMap<String, Object> data){
        this(type, 0, data);
    }

    public OAdEventImpl(String type, int code)
    {
        this(type, code, new HashMap<String, Object>());
    }

    public OAdEventImpl(String type, int code, HashMap<String, Object> data)
    {
        this.type = type;
        this.code = code;
        // The map is kept by reference, so changes the caller makes to it later show through
        // getData and getMessage.
        this.data = data;
    }

    public OAdEventImpl(String type, int code, String message)
    {
        this(type, code, new HashMap<String, Object>());
        // The key here is decrypted separately from EVENT_MESSAGE, so getMessage finds this text
        // only when both keys decrypt to the same string.
        this.data.put(StringCrypto.decryptString(""), message);
    }

    public String getMessage()
    {
        try
        {
            // An absent key returns null. A non-String value, or a null map passed to the map
            // constructor, throws inside the try, and the method then returns an empty string.
            String message = (String)this.data.get(EVENT_MESSAGE);
            return message;
        }
        catch (Exception e)
        {
        }
        return "";
    }
}
