/*
 * Turns one JSON ad response into an AdItem tree. parseAd first reads the top-level scalars, then
 * the optional nested objects: the image, the button creative with its text bundle and link, and
 * the extras. Each nested object fills its own model object, which is then attached to its parent.
 * Every JSON key comes from StringCrypto.decryptString, and opt lookups turn absent keys into
 * defaults rather than errors. The response and each nested object must still be valid JSON
 * objects.
 */
package com.daltedex.ads.naga.internal;

import android.os.SystemClock;
import android.support.annotation.NonNull;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.download.ipc.StringCrypto;

public class AdItemParser
{

    /**
     * Shared tracking context: parseAd stores this same reference on every item it builds, so a
     * later change to the list is seen by all of those items.
     */
    public KeywordList context;

    public AdItemParser(KeywordList context)
    {
        this.context = context;
    }

    @NonNull
    public AdItem parseAd(String response) throws JSONException
    {
        AdItem item = new AdItem();
        item.tracking = context;

        JSONObject object = new JSONObject(response);
        // When a key is absent, org.json defaults apply: 0 for type, NaN for score, and an empty
        // string for title and description.
        item.type = object.optInt(StringCrypto.decryptString(""));
        item.score = object.optDouble(StringCrypto.decryptString(""));
        item.title = object.optString(StringCrypto.decryptString(""));
        item.description = object.optString(StringCrypto.decryptString(""));

        JSONObject imageRoot = object.optJSONObject(StringCrypto.decryptString(""));
        // Without an image object, item.image stays unassigned and item.timestamp is not computed
        // here.
        if (imageRoot != null)
        {
            // Serializing and reparsing gives a separate JSONObject with the same fields; the
            // button, text and link blocks below repeat this round trip.
            String imageValue = imageRoot.toString();
            ImageInfo image = new ImageInfo();
            JSONObject imageObject = new JSONObject(imageValue);
            // Absent coordinates default to -1 for left, top and right but to 2 for bottom, so -1
            // does not mark every missing coordinate.
            image.left = imageObject.optInt(StringCrypto.decryptString(""), -1);
            image.top = imageObject.optInt(StringCrypto.decryptString(""), -1);
            image.right = imageObject.optInt(StringCrypto.decryptString(""), -1);
            image.bottom = imageObject.optInt(StringCrypto.decryptString(""), 2);
            imageObject.optInt(StringCrypto.decryptString(""));
            item.image = image;
            // left is treated as seconds, scaled to milliseconds and added to the boot-relative
            // clock. For example, left 5 at elapsedRealtime 100000 gives timestamp 105000, while a
            // missing left (-1) gives 99000, a moment already passed.
            item.timestamp = SystemClock.elapsedRealtime() + item.image.left * 1000;
        }

        // The button is built in a fresh AdCreative and attached only at the end, so item.button
        // is never set to a partial object when a nested parse throws.
        JSONObject buttonRoot = object.optJSONObject(StringCrypto.decryptString(""));
        if (buttonRoot != null)
        {
            String buttonValue = buttonRoot.toString();
            AdCreative button = new AdCreative();
            JSONObject buttonObject = new JSONObject(buttonValue);
            // Missing scalar fields become 0 for ints and an empty string for strings; none are
            // validated, so an empty landingUrl or deepLink reaches callers unchanged.
            button.templateId = buttonObject.optInt(StringCrypto.decryptString(""));
            button.title = buttonObject.optString(StringCrypto.decryptString(""));
            button.subtitle = buttonObject.optString(StringCrypto.decryptString(""));
            button.layout = buttonObject.optInt(StringCrypto.decryptString(""));
            button.templateName = buttonObject.optString(StringCrypto.decryptString(""));
            button.style = buttonObject.optInt(StringCrypto.decryptString(""));
            button.imageUrl = buttonObject.optString(StringCrypto.decryptString(""));
            button.videoUrl = buttonObject.optString(StringCrypto.decryptString(""));
            button.landingUrl = buttonObject.optString(StringCrypto.decryptString(""));
            button.deepLink = buttonObject.optString(StringCrypto.decryptString(""));
            // optDouble returns NaN for an absent key, and the float cast keeps it NaN, so a
            // missing ratio reaches consumers as Float.NaN.
            button.aspectRatio = (float) buttonObject.optDouble(StringCrypto.decryptString(""));
            button.backgroundColor = buttonObject.optString(StringCrypto.decryptString(""));
            button.iconUrl = buttonObject.optString(StringCrypto.decryptString(""));
            button.brandName = buttonObject.optString(StringCrypto.decryptString(""));

            // Each URL list is assigned only when its JSON array exists. An empty array still
            // gives an empty list, while an absent one leaves the field at whatever AdCreative
            // initializes.
            JSONArray impressionUrls = buttonObject.optJSONArray(StringCrypto.decryptString(""));
            if (impressionUrls != null)
            {
                ArrayList<String> urls = new ArrayList<String>();
                for (int i = 0; i < impressionUrls.length(); i++)
                {
                    // optString turns non-string entries into their text, so numbers in the array
                    // become strings instead of being skipped; list order follows the JSON array.
                    urls.add(impressionUrls.optString(i));
                }
                button.impressionUrls = urls;
            }

            // Click URLs follow the same pattern: a present array is copied in order, and an
            // absent one leaves clickUrls unassigned.
            JSONArray clickUrls = buttonObject.optJSONArray(StringCrypto.decryptString(""));
            if (clickUrls != null)
            {
                ArrayList<String> urls = new ArrayList<String>();
                for (int i = 0; i < clickUrls.length(); i++)
                {
                    urls.add(clickUrls.optString(i));
                }
                button.clickUrls = urls;
            }

            // The download, install, open, pause, resume and finish lists use the same copy
            // pattern, so each new list needs its own key and block.
            JSONArray downloadUrls = buttonObject.optJSONArray(StringCrypto.decryptString(""));
            if (downloadUrls != null)
            {
                ArrayList<String> urls = new ArrayList<String>();
                for (int i = 0; i < downloadUrls.length(); i++)
                {
                    urls.add(downloadUrls.optString(i));
                }
                button.downloadUrls = urls;
            }

            JSONArray installUrls = buttonObject.optJSONArray(StringCrypto.decryptString(""));
            if (installUrls != null)
            {
                ArrayList<String> urls = new ArrayList<String>();
                for (int i = 0; i < installUrls.length(); i++)
                {
                    urls.add(installUrls.optString(i));
                }
                button.installUrls = urls;
            }

            JSONArray openUrls = buttonObject.optJSONArray(StringCrypto.decryptString(""));
            if (openUrls != null)
            {
                ArrayList<String> urls = new ArrayList<String>();
                for (int i = 0; i < openUrls.length(); i++)
                {
                    urls.add(openUrls.optString(i));
                }
                button.openUrls = urls;
            }

            JSONArray pauseUrls = buttonObject.optJSONArray(StringCrypto.decryptString(""));
            if (pauseUrls != null)
            {
                ArrayList<String> urls = new ArrayList<String>();
                for (int i = 0; i < pauseUrls.length(); i++)
                {
                    urls.add(pauseUrls.optString(i));
                }
                button.pauseUrls = urls;
            }

            JSONArray resumeUrls = buttonObject.optJSONArray(StringCrypto.decryptString(""));
            if (resumeUrls != null)
            {
                ArrayList<String> urls = new ArrayList<String>();
                for (int i = 0; i < resumeUrls.length(); i++)
                {
                    urls.add(resumeUrls.optString(i));
                }
                button.resumeUrls = urls;
            }

            JSONArray finishUrls = buttonObject.optJSONArray(StringCrypto.decryptString(""));
            if (finishUrls != null)
            {
                ArrayList<String> urls = new ArrayList<String>();
                for (int i = 0; i < finishUrls.length(); i++)
                {
                    urls.add(finishUrls.optString(i));
                }
                button.finishUrls = urls;
            }

            // The text bundle is optional; when present, title and subtitle default to empty
            // strings, and items is set only if its array exists.
            JSONObject textRoot = buttonObject.optJSONObject(StringCrypto.decryptString(""));
            if (textRoot != null)
            {
                String textValue = textRoot.toString();
                TextBundle text = new TextBundle();
                JSONObject textObject = new JSONObject(textValue);
                text.title = textObject.optString(StringCrypto.decryptString(""));
                text.subtitle = textObject.optString(StringCrypto.decryptString(""));

                JSONArray items = textObject.optJSONArray(StringCrypto.decryptString(""));
                if (items != null)
                {
                    ArrayList<String> urls = new ArrayList<String>();
                    for (int i = 0; i < items.length(); ++i)
                    {
                        urls.add(items.optString(i));
                    }
                    text.items = urls;
                }
                button.text = text;
            }

            // The link object nests its own lists for track, start, success, fail, close, share
            // and extra URLs; each is copied only when present, as with the button lists.
            JSONObject linkRoot = buttonObject.optJSONObject(StringCrypto.decryptString(""));
            if (linkRoot != null)
            {
                String linkValue = linkRoot.toString();
                AdLink link = new AdLink();
                JSONObject linkObject = new JSONObject(linkValue);
                // When their keys are absent, link.type defaults to 0 and url and packageName to
                // empty strings.
                link.type = linkObject.optInt(StringCrypto.decryptString(""));
                linkObject.optInt(StringCrypto.decryptString(""));
                link.url = linkObject.optString(StringCrypto.decryptString(""));
                link.packageName = linkObject.optString(StringCrypto.decryptString(""));

                JSONArray track = linkObject.optJSONArray(StringCrypto.decryptString(""));
                if (track != null)
                {
                    ArrayList<String> urls = new ArrayList<String>();
                    for (int i = 0; i < track.length(); i++)
                    {
                        urls.add(track.optString(i));
                    }
                    link.trackUrls = urls;
                }

                JSONArray start = linkObject.optJSONArray(StringCrypto.decryptString(""));
                if (start != null)
                {
                    ArrayList<String> urls = new ArrayList<String>();
                    for (int i = 0; i < start.length(); i++)
                    {
                        urls.add(start.optString(i));
                    }
                    link.startUrls = urls;
                }

                JSONArray success = linkObject.optJSONArray(StringCrypto.decryptString(""));
                if (success != null)
                {
                    ArrayList<String> urls = new ArrayList<String>();
                    for (int i = 0; i < success.length(); i++)
                    {
                        urls.add(success.optString(i));
                    }
                    link.successUrls = urls;
                }

                JSONArray fail = linkObject.optJSONArray(StringCrypto.decryptString(""));
                if (fail != null)
                {
                    ArrayList<String> urls = new ArrayList<String>();
                    for (int i = 0; i < fail.length(); i++)
                    {
                        urls.add(fail.optString(i));
                    }
                    link.failUrls = urls;
                }

                JSONArray closeUrls = linkObject.optJSONArray(StringCrypto.decryptString(""));
                if (closeUrls != null)
                {
                    ArrayList<String> urls = new ArrayList<String>();
                    for (int i = 0; i < closeUrls.length(); i++)
                    {
                        urls.add(closeUrls.optString(i));
                    }
                    link.closeUrls = urls;
                }

                JSONArray shareUrls = linkObject.optJSONArray(StringCrypto.decryptString(""));
                if (shareUrls != null)
                {
                    ArrayList<String> urls = new ArrayList<String>();
                    for (int i = 0; i < shareUrls.length(); i++)
                    {
                        urls.add(shareUrls.optString(i));
                    }
                    link.shareUrls = urls;
                }

                JSONArray extra = linkObject.optJSONArray(StringCrypto.decryptString(""));
                if (extra != null)
                {
                    ArrayList<String> urls = new ArrayList<String>();
                    for (int i = 0; i < extra.length(); i++)
                    {
                        urls.add(extra.optString(i));
                    }
                    link.extraUrls = urls;
                }

                // Because the link is attached after its lists are filled, button.link is either
                // absent or complete.
                button.link = link;
            }
            item.button = button;
        }

        // extras is created even when there is no extras object; optJSONObject then yields null,
        // and JsonConfig receives that null together with the current ConfigManager config.
        JSONObject extraJson = object.optJSONObject(StringCrypto.decryptString(""));
        item.extras = new JsonConfig(extraJson, ConfigManager.getInstance().getConfig());
        return item;
    }
}
