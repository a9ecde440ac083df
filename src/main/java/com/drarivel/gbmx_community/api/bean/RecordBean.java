package com.drarivel.gbmx_community.api.bean;

import java.io.Serializable;

public class RecordBean implements Serializable {
}
