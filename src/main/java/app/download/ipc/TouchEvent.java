package app.download.ipc;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One touch on an ad view as reported to tell real touches from injected ones; distances are in dp (x100 for
 * touch sizes), pressures x100.
 */
public class TouchEvent {
    public String in_active_area;
    public String group;
    public String action;
    public String press_time;
    public String pressure;
    public String accumulated_pressure;
    public String accumulated_touch_major_distance;
    public String accumulated_touch_minor_distance;
    public String horizontal_distance;
    public String vertical_distance;
    public String touch_major_distance;
    public String touch_minor_distance;
    public String source;
    public String tool_type;
    public String device_id;
    public String obscured;
    /** 1 when a watched frame was on the call stack of the touch. */
    public int keyword;
    public String m_is_ok;

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("in_active_area", in_active_area);
            json.put("group", group);
            json.put("action", action);
            json.put("press_time", press_time);
            json.put("pressure", pressure);
            json.put("accumulated_pressure", accumulated_pressure);
            json.put("accumulated_touch_major_distance", accumulated_touch_major_distance);
            json.put("accumulated_touch_minor_distance", accumulated_touch_minor_distance);
            json.put("horizontal_distance", horizontal_distance);
            json.put("vertical_distance", vertical_distance);
            json.put("touch_major_distance", touch_major_distance);
            json.put("touch_minor_distance", touch_minor_distance);
            json.put("source", source);
            json.put("tool_type", tool_type);
            json.put("device_id", device_id);
            json.put("obscured", obscured);
            json.put("keyword", keyword);
            json.put("m_is_ok", m_is_ok);
        } catch (JSONException e) {
            ErrorReporter2.report(e);
        }
        return json;
    }
}
