package app.download.ipc;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RequestSpecKt {
    @NonNull2
    public static final RequestBuilder build(@NonNull2 Function1<? super RequestBuilder, Unit> init) throws Throwable {
        Preconditions2.checkParameterNotNull(init, StringCrypto.decryptString(""));
        RequestBuilder requestSpec = new RequestBuilder();
        init.invoke(requestSpec);
        requestSpec.validate();
        return requestSpec;
    }
}
