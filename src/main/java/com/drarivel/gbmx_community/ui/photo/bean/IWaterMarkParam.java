/*
 * Marker type with no members that only makes implementing classes Serializable.
 */
package com.drarivel.gbmx_community.ui.photo.bean;

import java.io.Serializable;

public interface IWaterMarkParam extends Serializable {
}
