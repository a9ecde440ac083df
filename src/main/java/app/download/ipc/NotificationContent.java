package app.download.ipc;

import java.io.Serializable;

/**
 * One text of a cycle reminder from the bundled notification texts: its title, its summary and
 * the id it is counted under.
 */
public class NotificationContent implements Serializable {
    public String title;
    public String summary;
    public String push_id;
}
