package com.daltedex.ads.naga.internal;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the ads of a backend answer: the answer's tracking keywords, then each ad with
 * AdItemParser.
 */
public class AdResponseParser {
    public final AdSession request;

    public AdResponseParser(AdSession request) {
        this.request = request;
    }

    public AdPayload parse(String json) throws AdException {
        AdPayload payload = new AdPayload();
        try {
            JSONObject root = new JSONObject(json);
            KeywordList keywords = new KeywordList();
            JSONArray keywordArray = root.optJSONArray("keywords");
            if (keywordArray != null) {
                for (int i = 0; i < keywordArray.length(); i++) {
                    keywords.keywords.add(keywordArray.optString(i));
                }
            }
            JSONArray ads = root.optJSONArray("ads");
            if (ads != null) {
                AdItemParser parser = new AdItemParser(keywords);
                for (int i = 0; i < ads.length(); i++) {
                    JSONObject ad = ads.optJSONObject(i);
                    if (ad != null) {
                        payload.ads.add(parser.parseAd(ad.toString()));
                    }
                }
            }
        } catch (JSONException e) {
            throw new AdException(AdErrorCode.PARSE_ERROR);
        }
        return payload;
    }
}
