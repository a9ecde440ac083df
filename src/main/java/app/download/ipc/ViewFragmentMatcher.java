package app.download.ipc;

import android.support.v4.app.Fragment;
import android.view.View;

import java.util.List;

import app.download.ipc.kis;
import app.download.ipc.nml;

final class ViewFragmentMatcher extends LambdaBase<Fragment> implements Consumer<View, Fragment> {
    final List activeFragments;

    @Override
    @nml
    public final Fragment invoke(@nml View view) {
        int last = this.activeFragments.size() - 1;
        if (0 <= last) {
            int i = 0;

            while (!kis.ccc(view, ((Fragment) this.activeFragments.get(i)).getView())) {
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
