package zs.sf.id.fm;

/**
 * A header or footer that a RefreshLayout shows while it refreshes or loads more.
 */
public interface RefreshComponent {
}
