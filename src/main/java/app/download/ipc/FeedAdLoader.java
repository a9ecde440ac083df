/*
 * Loads feed ads for one placement id and hands them to a `LoadListener`. The constructor builds
 * an object `a` from the context and id, then creates a `NativeAdFetcher` that shares it and
 * reports back to this loader. `requestAds` goes straight to the fetcher. Results arrive in
 * `onNativeLoad` or `onNativeFail`, which convert or forward them to the listener.
 */
package app.download.ipc;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.production.feeds.c;
import com.baidu.mobads.production.i.a;

import java.util.ArrayList;
import java.util.List;

public class FeedAdLoader implements NativeAdFetcher.FetchListener {
    private c adProducer;
    private LoadListener listener;
    private NativeAdFetcher requester;

    public FeedAdLoader(Context context, String apid, final LoadListener listener) {
        adProducer = new a(context, apid);
        this.listener = listener;
        requester = new NativeAdFetcher(context, apid, this, adProducer);
    }

    public void requestAds(AdRequest request) {
        requester.requestAds(request);
    }

    @Override
    public void onNativeLoad(List<NativeAdInstance> list) {
        List<FeedItem> rList = new ArrayList<FeedItem>();
        // Each instance is wrapped in `FeedAdWrapper` in input order, so the listener's list
        // matches the fetcher's one for one.
        for (int i = 0; i < list.size(); i++) {
            FeedItem item = new FeedAdWrapper(list.get(i));
            rList.add(item);
        }
        listener.onAdsLoaded(rList);
    }

    @Override
    public void onNativeFail(FeedError reason) {
        listener.onAdsFailed(reason);
    }

    public static void initialize(Activity activity, String apid) {
        NativeAdFetcher.initialize(activity, apid);
    }

    public interface LoadListener {
        public void onAdsLoaded(List<FeedItem> list);

        public void onAdsFailed(FeedError reason);
    }
}
