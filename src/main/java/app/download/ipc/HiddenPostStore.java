package app.download.ipc;

/**
 * The name the community list gives the store of the posts the user hid.
 */
public class HiddenPostStore extends CommaSeparatedStore {
}
