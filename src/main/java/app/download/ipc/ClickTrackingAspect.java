package app.download.ipc;

import org.aspectj.lang.annotation.Aspect;

/**
 * The click aspect under another name; the same as {@link ClickAspect}.
 */
@Aspect
public class ClickTrackingAspect extends ClickAspect {
    private static final ClickTrackingAspect instance = new ClickTrackingAspect();

    public static ClickTrackingAspect aspectOf() {
        return instance;
    }
}
