/*
 * Models a weekly-check server reply as Gson reads it: "data" becomes a nested CheckResult
 * carrying a single has_report flag, next to a message and an error code. Both classes build their
 * toString output by joining decoded text pieces with the field values.
 */
package com.drarivel.gbmx_community.api.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import app.download.ipc.StringDecoder;

public class WeeklyCheckResponse implements Serializable {

    @SerializedName("data")
    private CheckResult mCheckResult;
    @SerializedName("msg")
    private String msg;
    @SerializedName("error_code")
    private int errorCode;

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }

    public CheckResult getCheckResult() {
        return mCheckResult;
    }

    public void setCheckResult(CheckResult checkResult) {
        mCheckResult = checkResult;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    @Override
    public String toString() {
        // Each piece between the values comes from StringDecoder.decode. A null msg or
        // mCheckResult prints as "null", and a present result is rendered through
        // CheckResult.toString.
        return StringDecoder.decode("") +
                msg + '\'' +
                StringDecoder.decode("") +
                mCheckResult +
                '\'' +
                StringDecoder.decode("") +
                errorCode +
                '\'' +
                StringDecoder.decode("");
    }

    /**
     * Declared as an inner, non-static class, so every CheckResult is tied to an enclosing
     * WeeklyCheckResponse instance.
     */
    public class CheckResult implements Serializable {

        @SerializedName("has_report")
        private boolean hasReport;

        public void setHasReport(boolean hasReport) {
            this.hasReport = hasReport;
        }

        public boolean isHasReport() {
            return hasReport;
        }

        @Override
        public String toString() {
            // Same pattern as the outer toString: decoded pieces wrap the flag, which prints as
            // true or false.
            return StringDecoder.decode("") +
                    hasReport +
                    '\'' +
                    StringDecoder.decode("");
        }
    }
}
