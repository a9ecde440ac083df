/*
 * Pools embedded materials fetched from the app's MaterialController and hands them out by
 * position. Fetched items join pending; getMaterial moves the oldest pending item into loaded
 * under the requested position. The loading flag limits requests to one at a time: loadMaterials
 * sets it, and the callback clears it on both outcomes. refresh destroys all loaded items and
 * starts a new load when fewer than two items are pending.
 */
package app.download.ipc;

import com.eldedor.android.mediation.api.IEmbeddedMaterial;
import com.eldedor.android.mediation.api.LoadMaterialCallBack;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class EmbeddedMaterialCache {

    @NonNull
    private ArrayList<IEmbeddedMaterial> pending = new ArrayList<>();

    @NonNull
    private Map<Integer, IEmbeddedMaterial> loaded = new HashMap<>();

    /**
     * The placement used both to request a load and to fetch results; it stays -1 until
     * setPlacementId is called.
     */
    private int placementId = -1;

    private boolean loading;

    private final LoadMaterialCallBack loadCallback = new LoadMaterialCallBack() {

        @Override
        public void onFinished() {
            final MaterialController controller = AppContext.getMaterialController();
            Preconditions2.requireNonNull(controller, StringCrypto.decryptString(""));
            // Fetches with a count argument of 3 for the current placement; a null result leaves
            // pending unchanged.
            final List<IEmbeddedMaterial> rawMaterials = controller.getManager().fetchEmbeddedMaterial(getPlacementId(), 3);

            if (rawMaterials != null && getPending() != null) {
                getPending().addAll(rawMaterials);
            }

            // Cleared on success and on failure alike, so the next call under the threshold can
            // start another load.
            EmbeddedMaterialCache.this.setLoading(false);
        }

        @Override
        public void onFailed() {
            EmbeddedMaterialCache.this.setLoading(false);
        }
    };


    @NonNull
    public final ArrayList<IEmbeddedMaterial> getPending() {
        return pending;
    }

    public final void setPending(@NonNull ArrayList<IEmbeddedMaterial> value) {
        Intrinsics.checkNotNull(value, StringCrypto.decryptString(""));
        this.pending = value;
    }

    public final void setLoaded(@NonNull Map<Integer, IEmbeddedMaterial> value) {
        Intrinsics.checkNotNull(value, StringCrypto.decryptString(""));
        this.loaded = value;
    }

    @NonNull
    public final Map<Integer, IEmbeddedMaterial> getLoaded() {
        return this.loaded;
    }

    public final void setPlacementId(int adapterPosition) {
        this.placementId = adapterPosition;
    }

    public final int getPlacementId() {
        return this.placementId;
    }

    public final void setLoading(boolean value) {
        this.loading = value;
    }

    public final boolean isLoading() {
        return this.loading;
    }


    public final void loadMaterials() {
        // Guard against overlapping requests: while one is in flight, every getMaterial call below
        // the threshold returns here.
        if (loading) {
            return;
        } else {
            loading = true;
        }
        AppContext.getMaterialController().loadMaterials(placementId, loadCallback);
    }

    @Nullable
    public final IEmbeddedMaterial getMaterial(int position) {
        // refill the pool before it runs dry
        if (pending.size() < 2) {
            loadMaterials();
        }

        IEmbeddedMaterial material;

        // Example: the first request for position 5 takes pending[0] and stores it under 5, and
        // later calls for 5 return that same object. With no entry and pending empty, the result
        // is null while the load started above runs.
        if (loaded.get(position) != null) {
            material = loaded.get(position);
        } else if (pending.size() > 0) {
            // Taking index 0 serves materials in the order they were fetched.
            IEmbeddedMaterial removed = pending.remove(0);
            Preconditions2.requireNonNull(removed, StringCrypto.decryptString(""));
            loaded.put(position, removed);
            material = loaded.get(position);
        } else {
            material = null;
        }

        return material;
    }

    public final void destroyAll() {
        Collection<IEmbeddedMaterial> materials = loaded.values();

        for (IEmbeddedMaterial material : materials) {
            // Only loaded materials are destroyed; pending ones stay available for the next
            // getMaterial.
            material.destroy();
        }

        loaded.clear();
    }

    public final void refresh() {
        // After this, each position receives a new pending item on its next request.
        destroyAll();

        if (pending.size() < 2) {
            loadMaterials();
        }
    }
}
