package app.download.ipc;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ShopLinkResponse implements Serializable{

    @SerializedName("shop_link")
    public String shopLink;

}
