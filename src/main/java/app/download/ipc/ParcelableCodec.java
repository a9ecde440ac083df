package app.download.ipc;

import android.os.Parcelable;
import android.support.annotation.RestrictTo;

import androidx.versionedparcelable.ParcelImpl;

import java.io.InputStream;
import java.io.OutputStream;

/** Utilities for working with VersionedPayload objects. */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class ParcelableCodec {
    // Suppress default constructor for noninstantiability
    private ParcelableCodec() {
    }

    /**
     * Wraps a VersionedPayload within a Parcelable.
     *
     * @param versionedParcelable the VersionedPayload to place inside the Parcelable wrapper
     * @return a new Parcelable wrapping the versionedParcelable passed in
     */
    public static Parcelable toParcelable(VersionedPayload versionedParcelable) {
        return new ParcelImpl(versionedParcelable);
    }

    /**
     * Extracts a VersionedPayload from a Parcelable.
     *
     * @param parcelable the Parcelable containing a versionedParcelable
     * @param <T>        the concrete type of the wrapped VersionedPayload
     * @return the unwrapped VersionedPayload
     */
    public static <T extends VersionedPayload> T fromParcelable(Parcelable parcelable) {
        if (!(parcelable instanceof ParcelImpl)) {
            throw new IllegalArgumentException(StringCrypto.decryptString(""));
        }
        return ((ParcelImpl) parcelable).getVersionedParcel();
    }

    /**
     * Serializes a VersionedPayload to an OutputStream.
     */
    public static void writeTo(VersionedPayload parcelable, OutputStream out) {
        ParcelStreamIO parcelStreamIO = new ParcelStreamIO(null, out);
        parcelStreamIO.write(parcelable);
        parcelStreamIO.flush();
    }

    /**
     * Deserializes a VersionedPayload from an InputStream.
     */
    public static <T extends VersionedPayload> T readFrom(InputStream in) {
        ParcelStreamIO parcelStreamIO = new ParcelStreamIO(in, null);
        return parcelStreamIO.read();
    }
}
