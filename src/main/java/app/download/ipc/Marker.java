package app.download.ipc;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a member of an interface for the source reader only; it has no effect at run time.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface Marker {
}
