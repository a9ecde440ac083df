package com.eldedor.android.mediation.api;

/**
 * A part of a native layout that a material may fill.
 */
public enum MaterialViewElement {
    TITLE, ICON, BANNER, DESCRIPTION, CTA, AD_CHOICE
}
