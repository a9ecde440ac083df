package app.download.ipc;

public final class ClickEvent extends TrackEvent2 {

    @nml
    private String elementId;
    @nml
    private String elementName;
    @nml
    private EventType2.ActionType action;

    public ClickEvent() {
        setType(EventType2.EVENT);
        Callback4 callback = LaunchManager.getCallback();
        kis.cco(callback, StringCrypto.decryptString(""));
        setCategory(callback.getCategory());
        this.action = EventType2.ActionType.CLICK;
    }

    @nml
    public EventType2.ActionType getAction() {
        return this.action;
    }

    public void setAction(@nml EventType2.ActionType actionType) {
        this.action = actionType;
    }

    public void setElementName(@nml String str) {
        this.elementName = str;
    }

    @nml
    public String getElementName() {
        return this.elementName;
    }

    @nml
    public String getElementId() {
        return this.elementId;
    }

    public void setElementId(@nml String str) {
        this.elementId = str;
    }
}
