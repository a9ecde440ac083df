package com.daltedex.ads.naga.internal;

import java.util.ArrayList;
import java.util.List;

/**
 * The ads of one backend answer.
 */
public class AdPayload {
    public List<AdItem> ads = new ArrayList<>();
}
