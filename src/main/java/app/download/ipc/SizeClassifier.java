package app.download.ipc;

public class SizeClassifier implements DelayCalculator {

    /**
     * map the total byte count to a size class from 1 to 4
     * @param totalByte
     * @return
     */
    @Override
    public int throttle(long totalByte) {
        int result;

        if (totalByte < 10 * 1024 * 1024) {// 10M
            result = 1;
        } else if (totalByte < 50 * 1024 * 1024) {
            result = 2;
        } else if (totalByte < 100 * 1024 * 1024) {
            result = 3;
        } else {
            result = 4;
        }
        return result;
    }
}
