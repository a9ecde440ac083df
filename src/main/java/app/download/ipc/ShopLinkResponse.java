package app.download.ipc;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The address of the web shop.
 */
public class ShopLinkResponse implements Serializable {
    @SerializedName("shop_link")
    public String shopLink;
}
