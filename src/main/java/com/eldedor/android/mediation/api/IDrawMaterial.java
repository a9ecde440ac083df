package com.eldedor.android.mediation.api;

/**
 * A full screen video feed material.
 */
public interface IDrawMaterial extends IMaterial {
}
