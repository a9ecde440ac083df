package com.daltedex.ads.naga.internal;

import java.util.ArrayList;
import java.util.List;

/**
 * The tracking keys shared by the ads of one answer.
 */
public class KeywordList {
    public final List<String> keywords = new ArrayList<>();
    public List<String> impressionUrls;
    public List<String> clickUrls;
}
