package com.drarivel.gbmx_community.api.bean;

import java.io.Serializable;

public class ExploreBean implements Serializable {
}
