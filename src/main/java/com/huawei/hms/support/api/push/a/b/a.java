/*
 * Parses a push message delivered as two byte arrays, a JSON envelope and a separate payload, into
 * many fields, and can write those fields back out as JSON bytes. The two-array constructor only
 * decodes the arrays to text. b() must be called next to fill the fields: it checks both texts,
 * requires an integer field equal to 1, reads optional top-level values, then descends into a
 * message object and a nested object whose string r picks which of e, f, g or h reads the
 * innermost object. c() rebuilds the same nesting from the current fields, and d() returns the
 * payload bytes.
 */
package com.huawei.hms.support.api.push.a.b;

import android.text.TextUtils;

import com.huawei.hms.support.log.a_2;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;

import app.download.ipc.StringCrypto;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds both the raw decoded texts (L, M) and every value extracted from them, so an instance is
 * only meaningful after b() has returned true.
 */
public class a implements Serializable {
    /**
     * Set by a(JSONObject) from either a string or an integer; stays "" until then, and
     * c(JSONObject) copies it into t when t's own key is absent.
     */
    private String o = "";
    private String p = "";
    /**
     * m and l default to 1 in b() when their keys are absent from the message object.
     */
    private int m;
    private int l;
    /**
     * Always 48 long when set by b(JSONObject); stays null when the key is absent.
     */
    private String n;
    /**
     * Kept as JSON array text rather than a JSONArray; c() re-parses it when serializing.
     */
    private String q;
    /**
     * Required string that d(JSONObject) compares against several values to choose which helper
     * reads the innermost object.
     */
    private String r = "";
    private String s = "";
    private String f;
    private String d;
    private String g;
    private String x;
    private String w;
    private String t = "";
    private String v;
    private String u = "";
    private String c = "";
    /**
     * b() rejects the envelope unless this reads exactly 1.
     */
    private int j;
    private String A;
    private String C;
    private String B = "";
    private String e;
    private int h;
    private String z;
    private String i;
    private String D;
    private String y;
    private String G;
    private String H = "";
    private String F;
    /**
     * b_3 and a_10 are public and keep "" and 1 unless the envelope carries their keys.
     */
    public String b_3 = "";
    public int a_10 = 1;
    private int I = 1;
    private int J = 0;
    private String K;
    private String E;
    /**
     * Copy of the payload text M, made in b() before the envelope is checked, and turned into
     * bytes by d().
     */
    private String k;
    private String L;
    private String M;
    /**
     * Holds the raw integer read by j(), even when that value is out of range for the enum.
     */
    private int N;
    private String U;
    /**
     * Count read by k(), capped to 3; P, R and Q are allocated with this length.
     */
    private int O;
    private String[] P;
    private String[] R;
    private String[] Q;
    /**
     * Count read by j() for the case e branch, capped to 6; T is allocated with this length.
     */
    private int S;
    private String[] T;
    private String V;

    /**
     * Leaves L and M null, so b() returns false on an instance built this way.
     */
    public a() {
        this.N = com.huawei.hms.support.api.push.a.c.a.b.ordinal();
        this.U = "";
        this.O = 0;
        this.P = null;
        this.R = null;
        this.Q = null;
        this.S = 0;
        this.T = null;
        this.V = "";
    }

    /**
     * Both arrays are decoded with one charset name; if decoding throws, M (and possibly L) stays
     * null and b() later returns false at its first empty check.
     */
    public a(byte[] jsonEntity, byte[] payloadEntity) {
        this.N = com.huawei.hms.support.api.push.a.c.a.b.ordinal();
        this.U = "";
        this.O = 0;
        this.P = null;
        this.R = null;
        this.Q = null;
        this.S = 0;
        this.T = null;
        this.V = "";
        try {
            this.L = new String(jsonEntity, StringCrypto.decryptString(""));
            this.M = new String(payloadEntity, StringCrypto.decryptString(""));
        } catch (Exception e) {
            a_2.d(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
        }
    }

    /**
     * Returns o as it stands, which is "" before b() has parsed a message.
     */
    public String a() {
        a_2.a(StringCrypto.decryptString(""), StringCrypto.decryptString("") + this.o);
        return this.o;
    }

    /**
     * Returns true only if every required step succeeds; fields assigned before a failure stay
     * assigned, so a false result can leave the object partly filled.
     */
    public boolean b() {
        try {
            if (TextUtils.isEmpty(this.M)) {
                a_2.a(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
                return false;
            }
            // Copied before the envelope checks, so d() can still return the payload even when the
            // envelope is empty or rejected.
            this.k = this.M;
            if (TextUtils.isEmpty(this.L)) {
                a_2.a(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
                return false;
            }
            JSONObject jsonObject = new JSONObject(this.L);
            // getInt throws if the key is missing or not numeric; the catch below then turns that
            // into false.
            this.j = jsonObject.getInt(StringCrypto.decryptString(""));
            if (this.j != 1) {
                a_2.a(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
                return false;
            }
            if (jsonObject.has(StringCrypto.decryptString(""))) {
                this.c = jsonObject.getString(StringCrypto.decryptString(""));
                a_2.a(StringCrypto.decryptString(""), StringCrypto.decryptString("") + this.c);
            }
            if (jsonObject.has(StringCrypto.decryptString(""))) {
                this.b_3 = jsonObject.getString(StringCrypto.decryptString(""));
                a_2.a(StringCrypto.decryptString(""), StringCrypto.decryptString("") + this.b_3);
            }
            if (jsonObject.has(StringCrypto.decryptString(""))) {
                this.a_10 = jsonObject.getInt(StringCrypto.decryptString(""));
                a_2.a(StringCrypto.decryptString(""), StringCrypto.decryptString("") + this.a_10);
            }
            // Throws when the message object key is missing, which the JSONException catch reports
            // as false.
            JSONObject msgJson = jsonObject.getJSONObject(StringCrypto.decryptString(""));
            if (msgJson == null) {
                a_2.b(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
                return false;
            }
            // Must run before c(msgJson), because c falls back to o when filling t.
            if (!a(msgJson)) {
                return false;
            }
            if (msgJson.has(StringCrypto.decryptString(""))) {
                this.p = msgJson.getString(StringCrypto.decryptString(""));
            }
            // For example, a message without either key leaves m = 1 and l = 1.
            this.m = msgJson.has(StringCrypto.decryptString("")) ? msgJson.getInt(StringCrypto.decryptString("")) : 1;
            this.l = msgJson.has(StringCrypto.decryptString("")) ? msgJson.getInt(StringCrypto.decryptString("")) : 1;
            b(msgJson);
            if (msgJson.has(StringCrypto.decryptString(""))) {
                // Stored as text so that c() can rebuild a fresh JSONArray from it.
                this.q = msgJson.getJSONArray(StringCrypto.decryptString("")).toString();
            }
            // The overall result rests on c(msgJson), which in turn needs d(JSONObject) to
            // succeed.
            return c(msgJson);
        }
        catch (JSONException e) {
            a_2.a(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            return false;
        }
        catch (Exception e2) {
            // Any other runtime exception also yields false rather than propagating to the caller.
            a_2.a(StringCrypto.decryptString(""), e2.toString());
            return false;
        }
    }

    /**
     * Accepts the identifier as either a String or an Integer, e.g. the integer 12345 becomes
     * "12345"; a value of any other type leaves o unchanged but still returns true.
     */
    private boolean a(final JSONObject obj) throws JSONException {
        if (obj.has(StringCrypto.decryptString(""))) {
            final Object value = obj.get(StringCrypto.decryptString(""));
            if (value instanceof String) {
                this.o = (String)value;
            }
            else if (value instanceof Integer) {
                this.o = String.valueOf((int)value);
            }
            return true;
        }
        a_2.b(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
        return false;
    }

    /**
     * Fills n only when its key is present; otherwise n stays as it was.
     */
    private void b(final JSONObject jsonObject) throws JSONException {
        if (jsonObject.has(StringCrypto.decryptString(""))) {
            final String string = jsonObject.getString(StringCrypto.decryptString(""));
            final StringBuilder sb = new StringBuilder();
            // shorter values are left-padded to 48 characters, others are cut to 48
            if (!TextUtils.isEmpty(string) && string.length() >= 48) {
                this.n = string.substring(0, 48);
                return;
            }
            // Appends the padding unit 48 minus length times before the value, e.g. 45 times for a
            // 3-character value, or 48 times for an empty one.
            for (int n = 48 - string.length(), i = 0; i < n; ++i) {
                sb.append(StringCrypto.decryptString(""));
            }
            this.n = sb.append(string).toString();
        }
    }

    /**
     * The first lookup returns false without throwing when the nested object is absent, but a
     * missing r key makes getString throw into b()'s catch.
     */
    private boolean c(final JSONObject jsonObject) throws JSONException {
        if (!jsonObject.has(StringCrypto.decryptString(""))) {
            return false;
        }
        final JSONObject jsonObject2 = jsonObject.getJSONObject(StringCrypto.decryptString(""));
        if (jsonObject2 == null) {
            return false;
        }
        this.r = jsonObject2.getString(StringCrypto.decryptString(""));
        if (jsonObject2.has(StringCrypto.decryptString(""))) {
            this.s = jsonObject2.getString(StringCrypto.decryptString(""));
        }
        else {
            this.s = "";
        }
        if (jsonObject2.has(StringCrypto.decryptString(""))) {
            this.t = jsonObject2.getString(StringCrypto.decryptString(""));
        }
        else {
            // With no key of its own, t takes the identifier read earlier into o, e.g. o = "12345"
            // gives t = "12345".
            this.t = "" + this.o;
        }
        if (jsonObject2.has(StringCrypto.decryptString(""))) {
            this.v = jsonObject2.getString(StringCrypto.decryptString(""));
        }
        if (jsonObject2.has(StringCrypto.decryptString(""))) {
            this.u = jsonObject2.getString(StringCrypto.decryptString(""));
        }
        if (jsonObject2.has(StringCrypto.decryptString(""))) {
            // The boolean result of i() is not used, so a failing style section does not stop
            // parsing.
            this.i(jsonObject2);
        }
        // Returns true only when a further nested key exists and d() reads it successfully; its
        // absence alone makes the message rejected.
        return jsonObject2.has(StringCrypto.decryptString("")) && this.d(jsonObject2);
    }

    /**
     * Reads h (default 0), then dispatches on r; an r that matches none of the compared values
     * reads nothing more and still returns true.
     */
    private boolean d(final JSONObject jsonObject) {
        try {
            final JSONObject jsonObject2 = jsonObject.getJSONObject(StringCrypto.decryptString(""));
            if (jsonObject2.has(StringCrypto.decryptString(""))) {
                this.h = jsonObject2.getInt(StringCrypto.decryptString(""));
            }
            else {
                this.h = 0;
            }
            if (StringCrypto.decryptString("").equals(this.r) || StringCrypto.decryptString("").equals(this.r)) {
                // The results of e, f, g and h are not checked here; only the branch that reads y
                // can make d return false without an exception.
                this.e(jsonObject2);
            }
            else if (StringCrypto.decryptString("").equals(this.r)) {
                this.f(jsonObject2);
            }
            else if (StringCrypto.decryptString("").equals(this.r)) {
                if (!jsonObject2.has(StringCrypto.decryptString(""))) {
                    a_2.a(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
                    return false;
                }
                this.y = jsonObject2.getString(StringCrypto.decryptString(""));
            }
            else if (StringCrypto.decryptString("").equals(this.r)) {
                this.g(jsonObject2);
            }
            else if (StringCrypto.decryptString("").equals(this.r)) {
                this.h(jsonObject2);
            }
            return true;
        }
        catch (Exception ex) {
            // Any exception, including a missing innermost object, yields false here rather than
            // reaching b().
            a_2.a(StringCrypto.decryptString(""), StringCrypto.decryptString(""), ex);
            return false;
        }
    }

    /**
     * Returns true only when the key for C is present; the two earlier keys are optional.
     */
    private boolean e(final JSONObject jsonObject) throws JSONException {
        if (jsonObject == null) {
            return false;
        }
        if (jsonObject.has(StringCrypto.decryptString(""))) {
            // i first takes the same value as D, then the next key overwrites it if present, so
            // the second key wins when both exist.
            this.i = (this.D = jsonObject.getString(StringCrypto.decryptString("")));
        }
        if (jsonObject.has(StringCrypto.decryptString(""))) {
            this.i = jsonObject.getString(StringCrypto.decryptString(""));
        }
        if (jsonObject.has(StringCrypto.decryptString(""))) {
            this.C = jsonObject.getString(StringCrypto.decryptString(""));
            return true;
        }
        a_2.a(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
        return false;
    }

    /**
     * Requires two keys together, filling z and A; B keeps its "" default unless its own key is
     * present.
     */
    private boolean f(final JSONObject jsonObject) throws JSONException {
        if (jsonObject == null) {
            return false;
        }
        if (!jsonObject.has(StringCrypto.decryptString("")) || !jsonObject.has(StringCrypto.decryptString(""))) {
            a_2.a(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            return false;
        }
        this.z = jsonObject.getString(StringCrypto.decryptString(""));
        this.A = jsonObject.getString(StringCrypto.decryptString(""));
        if (jsonObject.has(StringCrypto.decryptString(""))) {
            this.B = jsonObject.getString(StringCrypto.decryptString(""));
            return true;
        }
        return true;
    }

    private boolean g(final JSONObject jsonObject) throws JSONException {
        if (jsonObject == null) {
            return false;
        }
        if (jsonObject.has(StringCrypto.decryptString(""))) {
            this.E = jsonObject.getString(StringCrypto.decryptString(""));
            if (jsonObject.has(StringCrypto.decryptString(""))) {
                this.I = jsonObject.getInt(StringCrypto.decryptString(""));
            }
            if (jsonObject.has(StringCrypto.decryptString(""))) {
                this.J = jsonObject.getInt(StringCrypto.decryptString(""));
            }
            if (jsonObject.has(StringCrypto.decryptString(""))) {
                this.K = jsonObject.getString(StringCrypto.decryptString(""));
            }
            // When only one of the pair is present, neither F nor G is read, yet the method still
            // returns true.
            if (jsonObject.has(StringCrypto.decryptString("")) && jsonObject.has(StringCrypto.decryptString(""))) {
                this.F = jsonObject.getString(StringCrypto.decryptString(""));
                this.G = jsonObject.getString(StringCrypto.decryptString(""));
                if (jsonObject.has(StringCrypto.decryptString(""))) {
                    this.H = jsonObject.getString(StringCrypto.decryptString(""));
                }
                return true;
            }
            return true;
        }
        else {
            a_2.a(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            return false;
        }
    }

    /**
     * Requires the same pair as F and G; H and J are optional and keep their previous values when
     * absent.
     */
    private boolean h(final JSONObject jsonObject) throws JSONException {
        if (jsonObject == null) {
            return false;
        }
        if (!jsonObject.has(StringCrypto.decryptString("")) || !jsonObject.has(StringCrypto.decryptString(""))) {
            a_2.a(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            return false;
        }
        this.F = jsonObject.getString(StringCrypto.decryptString(""));
        this.G = jsonObject.getString(StringCrypto.decryptString(""));
        if (jsonObject.has(StringCrypto.decryptString(""))) {
            this.H = jsonObject.getString(StringCrypto.decryptString(""));
        }
        if (jsonObject.has(StringCrypto.decryptString(""))) {
            this.J = jsonObject.getInt(StringCrypto.decryptString(""));
        }
        return true;
    }

    /**
     * Builds four nested objects from the innermost out, so each inner object is complete before
     * it is put into its parent.
     */
    public byte[] c() {
        try {
            final JSONObject put = new JSONObject();
            final JSONObject jsonObject = new JSONObject();
            final JSONObject jsonObject2 = new JSONObject();
            final JSONObject jsonObject3 = new JSONObject();
            // JSONObject.put with a null value removes the key, so any field still null here is
            // simply absent from the output.
            jsonObject3.put(StringCrypto.decryptString(""), this.h);
            jsonObject3.put(StringCrypto.decryptString(""), this.d);
            jsonObject3.put(StringCrypto.decryptString(""), this.e);
            jsonObject3.put(StringCrypto.decryptString(""), this.f);
            jsonObject3.put(StringCrypto.decryptString(""), this.g);
            jsonObject3.put(StringCrypto.decryptString(""), this.E);
            jsonObject3.put(StringCrypto.decryptString(""), this.I);
            jsonObject3.put(StringCrypto.decryptString(""), this.J);
            jsonObject3.put(StringCrypto.decryptString(""), this.K);
            jsonObject3.put(StringCrypto.decryptString(""), this.F);
            jsonObject3.put(StringCrypto.decryptString(""), this.G);
            jsonObject3.put(StringCrypto.decryptString(""), this.H);
            jsonObject3.put(StringCrypto.decryptString(""), this.C);
            jsonObject3.put(StringCrypto.decryptString(""), this.D);
            jsonObject3.put(StringCrypto.decryptString(""), this.i);
            jsonObject3.put(StringCrypto.decryptString(""), this.z);
            jsonObject3.put(StringCrypto.decryptString(""), this.A);
            jsonObject3.put(StringCrypto.decryptString(""), this.B);
            jsonObject3.put(StringCrypto.decryptString(""), this.y);
            jsonObject3.put(StringCrypto.decryptString(""), this.x);
            jsonObject3.put(StringCrypto.decryptString(""), this.w);
            jsonObject2.put(StringCrypto.decryptString(""), this.r);
            jsonObject2.put(StringCrypto.decryptString(""), this.s);
            jsonObject2.put(StringCrypto.decryptString(""), this.t);
            jsonObject2.put(StringCrypto.decryptString(""), this.u);
            jsonObject2.put(StringCrypto.decryptString(""), this.v);
            jsonObject2.put(StringCrypto.decryptString(""), jsonObject3);
            jsonObject.put(StringCrypto.decryptString(""), this.p);
            jsonObject.put(StringCrypto.decryptString(""), this.o);
            jsonObject.put(StringCrypto.decryptString(""), this.l);
            jsonObject.put(StringCrypto.decryptString(""), this.n);
            jsonObject.put(StringCrypto.decryptString(""), this.m);
            jsonObject.put(StringCrypto.decryptString(""), jsonObject2);
            // Re-parses the stored text; if q is not valid array text, the JSONException below
            // makes the whole method return an empty array.
            if (this.q != null && this.q.length() > 0) {
                final JSONArray jsonArray = new JSONArray(this.q);
                jsonObject.put(StringCrypto.decryptString(""), jsonArray);
            }
            put.put(StringCrypto.decryptString(""), this.j);
            put.put(StringCrypto.decryptString(""), jsonObject);
            put.put(StringCrypto.decryptString(""), this.c);
            put.put(StringCrypto.decryptString(""), this.b_3);
            put.put(StringCrypto.decryptString(""), this.a_10);
            // The whole structure is encoded to bytes with one charset name; failure of either
            // step yields a zero-length array, never null.
            return put.toString().getBytes(StringCrypto.decryptString(""));
        }
        catch (JSONException ex) {
            a_2.d(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
        }
        catch (UnsupportedEncodingException ex2) {
            a_2.d(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
        }
        return new byte[0];
    }

    /**
     * Returns a zero-length array when k is null or empty, i.e. when b() never reached the payload
     * copy, or when encoding fails.
     */
    public byte[] d() {
        try {
            if (this.k != null && this.k.length() > 0) {
                return this.k.getBytes(StringCrypto.decryptString(""));
            }
        }
        catch (Exception e) {
            a_2.c(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
        }
        return new byte[0];
    }

    /**
     * Reads a nested object and runs k before j only when a further key exists inside it;
     * otherwise returns false and leaves the arrays and N unchanged.
     */
    private boolean i(final JSONObject jsonObject) {
        a_2.a(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
        try {
            final JSONObject jsonObject2 = jsonObject.getJSONObject(StringCrypto.decryptString(""));
            if (jsonObject2.has(StringCrypto.decryptString(""))) {
                this.k(jsonObject2);
                this.j(jsonObject2);
                return true;
            }
            return false;
        }
        catch (JSONException e) {
            // A missing nested object or a non-integer value read by k or j lands here and gives
            // false.
            a_2.b(StringCrypto.decryptString(""), e.toString());
            return false;
        }
    }

    private void j(final JSONObject jsonObject) throws JSONException {
        // getInt throws if the key is missing, which i() catches; N then keeps its constructor
        // default.
        this.N = jsonObject.getInt(StringCrypto.decryptString(""));
        a_2.a(StringCrypto.decryptString(""), StringCrypto.decryptString("") + this.N);
        // out-of-range values fall back to the default style
        switch ((this.N >= 0 && this.N < com.huawei.hms.support.api.push.a.c.a.values().length) ? com.huawei.hms.support.api.push.a.c.a.values()[this.N] : com.huawei.hms.support.api.push.a.c.a.b) {
            case e: {
                if (jsonObject.has(StringCrypto.decryptString(""))) {
                    // When the count key is absent, S keeps its earlier value, 0 on a fresh
                    // instance, so T stays null.
                    this.S = jsonObject.getInt(StringCrypto.decryptString(""));
                }
                if (this.S > 0) {
                    // at most 6 entries are read
                    if (this.S > 6) {
                        this.S = 6;
                    }
                    a_2.a(StringCrypto.decryptString(""), StringCrypto.decryptString("") + this.S);
                    this.T = new String[this.S];
                    for (int i = 0; i < this.S; ++i) {
                        // Keys are a fixed prefix plus a 1-based index, e.g. S = 9 is capped to 6
                        // and indexes 1 through 6 are tried; missing entries stay null in T.
                        final String string = StringCrypto.decryptString("") + (i + 1);
                        if (jsonObject.has(string)) {
                            this.T[i] = jsonObject.getString(string);
                        }
                    }
                    break;
                }
                break;
            }
            // Both constants read the same key into V; constants without a case read nothing
            // further.
            case g:
            case i: {
                if (jsonObject.has(StringCrypto.decryptString(""))) {
                    this.V = jsonObject.getString(StringCrypto.decryptString(""));
                    a_2.a(StringCrypto.decryptString(""), StringCrypto.decryptString("") + this.V);
                    break;
                }
                break;
            }
            case f: {
                if (jsonObject.has(StringCrypto.decryptString(""))) {
                    this.U = jsonObject.getString(StringCrypto.decryptString(""));
                    a_2.a(StringCrypto.decryptString(""), StringCrypto.decryptString("") + this.U);
                    break;
                }
                break;
            }
        }
    }

    private void k(final JSONObject jsonObject) throws JSONException {
        if (jsonObject.has(StringCrypto.decryptString(""))) {
            // O keeps its previous value, 0 on a fresh instance, when the key is absent, and a
            // zero or negative count leaves P, Q and R null.
            this.O = jsonObject.getInt(StringCrypto.decryptString(""));
        }
        if (this.O > 0) {
            // at most 3 entries are read
            if (this.O > 3) {
                this.O = 3;
            }
            a_2.a(StringCrypto.decryptString(""), StringCrypto.decryptString("") + this.O);
            this.P = new String[this.O];
            this.Q = new String[this.O];
            this.R = new String[this.O];
            for (int i = 0; i < this.O; ++i) {
                // Each of the three keys is a prefix, a 1-based index and a suffix, e.g. O = 5 is
                // capped to 3 and indexes 1 through 3 fill slots 0 through 2 of P, Q and R.
                final String string = StringCrypto.decryptString("") + (i + 1) + StringCrypto.decryptString("");
                final String string2 = StringCrypto.decryptString("") + (i + 1) + StringCrypto.decryptString("");
                final String string3 = StringCrypto.decryptString("") + (i + 1) + StringCrypto.decryptString("");
                if (jsonObject.has(string)) {
                    this.P[i] = jsonObject.getString(string);
                }
                if (jsonObject.has(string2)) {
                    this.Q[i] = jsonObject.getString(string2);
                }
                if (jsonObject.has(string3)) {
                    this.R[i] = jsonObject.getString(string3);
                }
            }
        }
    }

    public String e() {
        return this.c;
    }

    /**
     * Returns 0 when the innermost object lacked the key for h.
     */
    public int f() {
        return this.h;
    }

    /**
     * Holds the second key's value from e() when present, otherwise the same value as D.
     */
    public String g() {
        return this.i;
    }

    /**
     * Null when the message object lacked the key, otherwise exactly 48 characters.
     */
    public String h() {
        return this.n;
    }

    public String i() {
        return this.p;
    }

    /**
     * Returns the array as JSON text, or null when the message had no such key.
     */
    public String j() {
        return this.q;
    }

    public String k() {
        return this.r;
    }

    public String l() {
        return this.s;
    }

    /**
     * Falls back to the identifier in o when the nested object had no value for t.
     */
    public String m() {
        return this.t;
    }

    public String n() {
        return this.u;
    }

    public String o() {
        return this.y;
    }

    public String p() {
        return this.z;
    }

    public String q() {
        return this.A;
    }

    public String r() {
        return this.B;
    }

    public String s() {
        return this.C;
    }

    public String t() {
        return this.D;
    }

    /**
     * Returns the stored integer itself, which may lie outside the enum range even though j() fell
     * back to the default constant for its switch.
     */
    public int u() {
        return this.N;
    }

    /**
     * Returns the field itself rather than a copy; null unless k() found a positive count.
     */
    public String[] v() {
        return this.P;
    }

    /**
     * Same length as P when set, with null slots for indexes whose key was missing.
     */
    public String[] w() {
        return this.R;
    }

    /**
     * Returns "" unless j() took the case f branch and found its key.
     */
    public String x() {
        return this.U;
    }
}
