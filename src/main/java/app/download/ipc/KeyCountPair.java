package app.download.ipc;

public class KeyCountPair implements MenuItem2 {
    public int count;
    public String key;

    public KeyCountPair(String key, int count) {
        this.key = key;
        this.count = count;
    }

    @Override
    public String getKey() {
        return key;
    }

    @Override
    public int getCount() {
        return count;
    }
}
