/*
 * Numeric view-type codes that separate footer rows from content rows.
 */
package app.download.ipc;

public class CommunityConstants {

    public static final int TYPE_FOOTER = 0x07;
    public static final int TYPE_CONTENT = 0x04;

}
