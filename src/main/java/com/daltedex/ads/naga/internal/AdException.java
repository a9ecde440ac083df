/*
 * Checked exception that always carries a non-null AdErrorCode, read through its error field.
 */
package com.daltedex.ads.naga.internal;

public class AdException extends Exception {

    public AdErrorCode error;

    public AdException(AdErrorCode error) {
        AdUtils.checkNotNull(error);
        this.error = error;
    }


}
