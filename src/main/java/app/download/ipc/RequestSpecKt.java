package app.download.ipc;

import kotlin.Unit;

public final class RequestSpecKt {
    @NonNull2
    public static final RequestSpec build(@NonNull2 Consumer<? super RequestSpec, Unit> init) throws Throwable {
        Preconditions2.checkParameterNotNull(init, StringCrypto.decryptString(""));
        RequestSpec requestSpec = new RequestSpec();
        init.invoke(requestSpec);
        requestSpec.validate();
        return requestSpec;
    }
}
