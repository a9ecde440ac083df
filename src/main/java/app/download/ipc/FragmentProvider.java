/*
 * Creates a Fragment on demand; MaterialManager holds one of these.
 */
package app.download.ipc;

import android.support.v4.app.Fragment;

public interface FragmentProvider {
    Fragment createFragment();
}
