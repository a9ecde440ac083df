package app.download.ipc;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * Wrapper model used when sending sampling payloads to the backend.
 * 
 * 向后端发送采样 payload 时使用的包装模型。
 */
public class SamplingPayload {
    @SerializedName("data")
    public String data;

    /**
     * 将原始采样数据编码为 JSON 可序列化的有效负载。
     */
    public static SamplingPayload create(String type, String info) {
        SamplingPayload payload = new SamplingPayload();
        PayloadInfo payloadInfo = new PayloadInfo(type, info);
        Gson gson = GsonProvider.getGson();
        String json = gson.toJson(payloadInfo);
        payload.data = PayloadCipher.encrypt(json);
        return payload;
    }

    /**
     * Inner DTO representing the serialized type/info pair transmitted to the server.
     * 内部 DTO，表示传输到服务器的序列化类型/信息对。
     */
    public static class PayloadInfo {
        @SerializedName("type")
        String type;
        @SerializedName("info")
        String info;

        PayloadInfo(String type, String info) {
            this.type = type;
            this.info = info;
        }
    }
}
