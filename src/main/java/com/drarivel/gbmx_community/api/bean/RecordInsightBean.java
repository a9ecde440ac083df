package com.drarivel.gbmx_community.api.bean;

import java.io.Serializable;

public class RecordInsightBean implements Serializable {
}
