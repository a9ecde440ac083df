package com.daltedex.ads.naga.internal;

/**
 * The macros a tracking url may hold; each is replaced by its value before the url is sent.
 * a..f are the touch positions (view, down and up), the others are the installed package's details.
 */
public enum EventKeys {
    a, b, c, d, e, f,
    SIGNATURE,
    INSTALLER
}
