/*
 * Plain record extending BaseRecord: a timestamp, two settings entries and a selected flag.
 */
package app.download.ipc;

class ProfileRecord extends BaseRecord {
    public long timestamp;
    public SettingsBean primaryItem;
    public SettingsBean secondaryItem;
    public boolean selected;
}
