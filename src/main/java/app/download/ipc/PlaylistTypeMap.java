package app.download.ipc;

public final class PlaylistTypeMap {

    // Maps each playlist format's ordinal to its switch case index.
    public static final int[] formatIndex = new int[JsonRequest.Playlist.Format.values().length];

    static {
        formatIndex[JsonRequest.Playlist.Format.M3U.ordinal()] = 1;
        formatIndex[JsonRequest.Playlist.Format.PLS.ordinal()] = 2;
        formatIndex[JsonRequest.Playlist.Format.ASX.ordinal()] = 3;
        formatIndex[JsonRequest.Playlist.Format.RAM.ordinal()] = 4;
    }
}
