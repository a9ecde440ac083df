package app.download.ipc;

import java.io.Serializable;
import java.util.List;

/**
 * The reminder texts of one language, by kind: period start, period end, ovulation and report.
 */
public class LanguageConfig implements Serializable {
    public List<NotificationContent> period_start;
    public List<NotificationContent> period_end;
    public List<NotificationContent> ovulation;
    public List<NotificationContent> report;
}
