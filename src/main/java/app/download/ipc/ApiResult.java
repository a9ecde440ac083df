/*
 * Serializable response model holding a result code, an optional error message and an optional
 * ResultLocation that carries an address string. isSuccessful combines the code check with the
 * presence of a non-empty address, so a caller can test one flag before reading
 * getResult().getAddress().
 */
package app.download.ipc;

import android.text.TextUtils;

import java.io.Serializable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class ApiResult implements Serializable {

    @Nullable
    private String err_msg;

    @Nullable
    private ResultLocation result;

    private int result_code;


    @Nullable
    public final String getErr_msg() {
        return this.err_msg;
    }

    public final void setErr_msg(@Nullable String str) {
        this.err_msg = str;
    }

    @Nullable
    public final ResultLocation getResult() {
        return this.result;
    }

    public final void setResult(@Nullable ResultLocation resultLocation) {
        this.result = resultLocation;
    }

    public final int getResult_code() {
        return this.result_code;
    }

    public final void setResult_code(int i) {
        this.result_code = i;
    }

    /**
     * True only when result_code equals 2000, result is set and its address is non-empty; for
     * example code 2000 with an address of "" still gives false, as does any other code with a
     * good address.
     */
    public final boolean isSuccessful() {
        return this.result_code == 2000 && this.result != null && !TextUtils.isEmpty(this.result.getAddress());
    }

    @Override
    @NonNull
    public String toString() {
        // Joins result_code, result and err_msg between Crypto.decrypt pieces; result prints as
        // its address through ResultLocation.toString, and a null result or err_msg prints as
        // "null".
        return Crypto.decrypt("") + this.result_code + Crypto.decrypt("") + this.result + Crypto.decrypt("") + this.err_msg + Crypto.decrypt("");
    }


    public static final class ResultLocation implements Serializable {
        @NonNull
        private String address = "";

        @NonNull
        public final String getAddress() {
            return this.address;
        }

        public final void setAddress(@NonNull String str) {
            Intrinsics.checkNotNull(str, Crypto.decrypt(""));
            this.address = str;
        }

        @Override
        @NonNull
        public String toString() {
            return this.address;
        }
    }
}
