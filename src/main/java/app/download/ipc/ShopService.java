package app.download.ipc;

import zs.sf.id.fm.ApiPaths;

/**
 * The web shop's address.
 */
public class ShopService extends ServerModule {

    public void loadShopLink(ResultCallback5<ShopLinkResponse> callback) {
        callData(ApiPaths.SHOP_LINK, body(), ShopLinkResponse.class, callback);
    }
}
