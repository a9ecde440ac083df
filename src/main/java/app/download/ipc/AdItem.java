package app.download.ipc;

import com.eldedor.android.mediation.api.IEmbeddedMaterial;

public class AdItem {

    private Holder source;
    private String url;
    private String label;
    private int index;
    private int position;
    private boolean loaded = false;
    private IEmbeddedMaterial material;

    public Holder getSource() {
        return source;
    }

    public void setSource(Holder source) {
        this.source = source;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    public IEmbeddedMaterial getMaterial() {
        return material;
    }

    public void setMaterial(IEmbeddedMaterial material) {
        this.material = material;
    }
}
