/*
 * Single pain degree value, read as a float from the JSON key pain_degree.
 */
package com.drarivel.gbmx_community.api.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PainDegreeData implements Serializable {
    @SerializedName("pain_degree")
    public float painDegree;
}
