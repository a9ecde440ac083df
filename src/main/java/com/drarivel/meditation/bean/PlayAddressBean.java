/*
 * Serializable play-address reply holding a result code, an error message and a nested result with
 * an address. isSuccessful is the gate: it needs code 2000 together with a result whose address is
 * non-empty.
 */
package com.drarivel.meditation.bean;

import android.text.TextUtils;

import java.io.Serializable;

import zs.sf.id.fm.ParamChecker;
import app.download.ipc.StringDecoder;
import kotlin.jvm.internal.Intrinsics;

public final class PlayAddressBean implements Serializable {
    private String err_msg;
    private ResultBean result;
    private int result_code;

    public final String getErr_msg() {
        return this.err_msg;
    }

    public final void setErr_msg(String err_msg) {
        this.err_msg = err_msg;
    }

    public final ResultBean getResult() {
        return this.result;
    }

    public final void setResult(ResultBean result) {
        this.result = result;
    }

    public final int getResult_code() {
        return this.result_code;
    }

    public final void setResult_code(int result_code) {
        this.result_code = result_code;
    }

    public final boolean isSuccessful() {
        // The code alone is not enough; a missing result or an empty address also fails.
        if(this.result_code == 2000 && this.result != null) {
            ResultBean
                    current = this.result;
            if(current == null) {
                Intrinsics.throwNpe();
            }


            if(!TextUtils.isEmpty( current .getAddress ())) {
                return true;
            }
        }

        return false;
    }


    @Override
    public String toString() {
        StringBuilder  builder = new StringBuilder();
        builder.append(StringDecoder.decode(""));
        builder.append(this.result_code);
        builder.append(StringDecoder.decode(""));
        // Appends the result through its toString, which is the bare address; a null result or
        // err_msg prints as "null".
        builder.append(this.result);
        builder.append(StringDecoder.decode(""));
        builder.append(this.err_msg);
        builder.append(StringDecoder.decode(""));
        return builder.toString();
    }


    public static final class ResultBean implements Serializable {
        /**
         * Starts as "" so a result never given an address fails isSuccessful instead of holding
         * null.
         */
        private String address = "";

        public final String getAddress() {
            return this.address;
        }

        public final void setAddress(String address) {
            ParamChecker.checkParameterNotNull(address, StringDecoder.decode(""));
            this.address = address;
        }

        @Override
        public String toString() {
            return this.address;
        }
    }
}
