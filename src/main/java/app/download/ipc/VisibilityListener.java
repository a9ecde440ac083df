/*
 * Contract for an object with a visibility state and a set of PageObserver instances of type T,
 * with show, hide, reset and observer registration.
 */
package app.download.ipc;

import org.jetbrains.annotations.Nullable;


public interface VisibilityListener<T> {

	void setVisibility(int visibility);

	void addObserver(@Nullable PageObserver<T> observer);

	void clearObservers();

	void reset();

	void show();

	void removeObserver(@Nullable PageObserver<T> observer);

	void hide();
}
