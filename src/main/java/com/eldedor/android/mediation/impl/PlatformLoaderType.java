package com.eldedor.android.mediation.impl;

/**
 * A loader kind of one platform, made from the loader's constructor.
 */
public final class PlatformLoaderType implements IMaterialLoaderType {
    public interface Creator {
        LoadImpl create(int space, String placement);
    }

    private final IPlatform platform;
    private final String name;
    private final Creator creator;

    public PlatformLoaderType(IPlatform platform, String name, Creator creator) {
        this.platform = platform;
        this.name = name;
        this.creator = creator;
    }

    @Override
    public IPlatform getPlatform() {
        return platform;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public LoadImpl createLoader(int space, String placement) {
        return creator.create(space, placement);
    }
}
