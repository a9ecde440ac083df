/*
 * Maps a view to the candidate fragment whose root view is that exact view, or to null.
 * findFragmentInView applies it to each node while walking the window's tree, so the first node
 * that belongs to a candidate decides the result.
 */
package app.download.ipc;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.Nullable;

import android.support.v4.app.Fragment;
import android.view.View;

import java.util.List;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;


final class ViewFragmentMatcher extends Lambda<Fragment> implements Function1<View, Fragment> {
    final List activeFragments;

    @Override
    @Nullable
    public final Fragment invoke(@Nullable View view) {
        int last = this.activeFragments.size() - 1;
        if (0 <= last) {
            int i = 0;

            // Linear scan in list order using equals; if two candidates share a view the earlier
            // one wins, and an empty list yields null without scanning.
            while (!Intrinsics.areEqual(view, ((Fragment) this.activeFragments.get(i)).getView())) {
                if (i == last) {
                    return (Fragment) null;
                }

                ++i;
            }

            return (Fragment) this.activeFragments.get(i);
        } else {
            return (Fragment) null;
        }
    }

    ViewFragmentMatcher(List activeFragments) {
        super(1);
        this.activeFragments = activeFragments;
    }
}
