package app.download.ipc;

import kotlin.Unit;

public final class RequestSpecKt {
    @NonNull2
    public static final RequestBuilder build(@NonNull2 Consumer<? super RequestBuilder, Unit> init) throws Throwable {
        Preconditions2.checkParameterNotNull(init, StringCrypto.decryptString(""));
        RequestBuilder requestSpec = new RequestBuilder();
        init.invoke(requestSpec);
        requestSpec.validate();
        return requestSpec;
    }
}
