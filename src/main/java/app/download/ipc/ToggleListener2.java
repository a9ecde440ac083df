package app.download.ipc;

public interface ToggleListener2 {


    void onToggle(boolean state);
}
