package app.download.ipc;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import android.support.annotation.NonNull;

public final class RequestSpecKt {
    @NonNull
    public static final RequestBuilder build(@NonNull Function1<? super RequestBuilder, Unit> init) throws Throwable {
        Preconditions2.checkParameterNotNull(init, StringCrypto.decryptString(""));
        RequestBuilder requestSpec = new RequestBuilder();
        init.invoke(requestSpec);
        requestSpec.validate();
        return requestSpec;
    }
}
