/*
 * A source-retained field marker restricted to the library group; it does not survive compilation,
 * so reflection never sees it.
 */
package app.download.ipc;

import android.support.annotation.RestrictTo;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.FIELD)
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public @interface LibraryFieldMarker {
}
