package com.daltedex.ads.naga;

/**
 * What to load: the placement id of the naga backend.
 */
public final class NagaAdSlot {
    private final String placementId;
    private final int adCount;

    NagaAdSlot(Builder b) {
        placementId = b.placementId;
        adCount = b.adCount;
    }

    public String getPlacementId() {
        return placementId;
    }

    public int getAdCount() {
        return adCount;
    }

    public static final class Builder {
        String placementId;
        int adCount = 1;

        public Builder placementId(String placementId) {
            this.placementId = placementId;
            return this;
        }

        public Builder adCount(int adCount) {
            this.adCount = adCount;
            return this;
        }

        public NagaAdSlot build() {
            return new NagaAdSlot(this);
        }
    }
}
