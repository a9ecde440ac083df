package app.download.ipc;

import java.math.BigInteger;
import java.security.MessageDigest;

public class IdGenerator {

    /**
     * Generates a monotonically increasing sequence number.
     *
     * <p>
     * Each call returns a value one greater than the previous call.
     * The counter is stored through PrefsWriter.
     * </p>
     *
     * @return next sequence number, starting from 0
     */
    public static long nextSequence() {

        long currentSequence = PrefsWriter.getInstance().getLong( StringCrypto.decryptString( ""), -1L) + 1L;

        PrefsWriter.getInstance().putLong(StringCrypto.decryptString( ""), currentSequence, true);

        return currentSequence;
    }

    /**
     * Generates a string identifier from a fixed seed and the
     * current system time in nanoseconds.
     *
     * @return hexadecimal string ID
     */
    public static String generateId() {

        return generateHash(StringCrypto.decryptString( ""));
    }

    /**
     * Generates a hash-based identifier from the given string.
     *
     * <p>
     * The resulting identifier is the hexadecimal digest of the
     * input joined with the current {@code System.nanoTime()}.
     * </p>
     *
     * <p>
     * If digest generation fails, the joined source string is returned.
     * </p>
     *
     * @param input input string used as part of the hash source
     * @return generated identifier or fallback string
     */
    public static String generateHash(String input) {

        long nanoTime = System.nanoTime();

        return digestHex(input + StringCrypto.decryptString( "") + nanoTime);
    }

    /**
     * Generates a hexadecimal digest representation of the input.
     *
     * <p>
     * The returned string is left padded with zeros to 32
     * characters when it is shorter.
     * </p>
     *
     * <p>
     * If any exception occurs during digest generation,
     * the original input string is returned unchanged.
     * </p>
     *
     * @param input raw input string
     * @return hexadecimal digest or original input on failure
     */
    private static String digestHex(String input) {

        try {

            MessageDigest md = MessageDigest.getInstance(StringCrypto.decryptString( ""));

            md.update(input.getBytes());

            final BigInteger digest = new BigInteger(1, md.digest());

            final String digestStr = digest.toString(16);

            try {

                if (digestStr.length() < 32) {

                    final StringBuilder sb = new StringBuilder(digestStr);

                    for (int i = 0; i < 32 - digestStr.length(); i++) {

                        sb.insert(0, 0);
                    }

                    return sb.toString();
                }

                return digestStr;

            } catch (Exception e) {

                return digestStr;
            }

        } catch (Exception e) {

            return input;
        }
    }
}
