// Stand-in for the Alibaba awcn network SDK type anet.channel.request.BodyEntry (not served here): only the members this tree calls.
package anet.channel.request;

import android.os.Parcelable;
import java.io.IOException;
import java.io.OutputStream;

public interface BodyEntry extends Parcelable {

    String getContentType();

    int writeTo(OutputStream out) throws IOException;
}
