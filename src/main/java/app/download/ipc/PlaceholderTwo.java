/*
 * Empty final class with no members.
 */
package app.download.ipc;

public final class PlaceholderTwo {
}
