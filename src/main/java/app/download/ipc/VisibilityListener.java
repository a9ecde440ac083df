package app.download.ipc;

import app.download.ipc.nml;

public interface VisibilityListener<T> {

	void setVisibility(int visibility);

	void addObserver(@nml PageObserver<T> observer);

	void clearObservers();

	void reset();

	void show();

	void removeObserver(@nml PageObserver<T> observer);

	void hide();
}
