package app.download.ipc;

/**
 * 回调数据接口
 */
public class Callbacks {
    public interface ResultInfo{
    	public int getStatusCode();
    	public String getErrorMessage();
    	public DeviceSnapshot getStats();
    }
    public interface ResponseData {
        public byte[] getBytes();
        public int getIndex();
        public int getSize();
        public int getTotal();
        public String getContentType();
    }
}
