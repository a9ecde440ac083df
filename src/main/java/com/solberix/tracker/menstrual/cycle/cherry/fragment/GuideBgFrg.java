/*
 * Shows a single drawable in a fixed layout. newInstance stores the resource id in the arguments
 * bundle, onCreate reads it back into imageResId, and onViewCreated sets it on the ImageView.
 * Because the id lives in the arguments and not only in the field, it comes back when the
 * framework recreates the fragment from its saved arguments.
 */
package com.solberix.tracker.menstrual.cycle.cherry.fragment;

import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.solberix.tracker.menstrual.cycle.cherry.R;

import app.download.ipc.Keep;
import app.download.ipc.StringCrypto;

@Keep
public class GuideBgFrg extends Fragment {
    @DrawableRes
    private int imageResId;

    public static GuideBgFrg newInstance(@DrawableRes int imageResId) {
        GuideBgFrg fragment = new GuideBgFrg();
        // A freshly constructed fragment has no arguments yet, so a new Bundle is created here.
        Bundle args = fragment.getArguments();
        if (args == null) {
            args = new Bundle();
        }
        args.putInt(StringCrypto.decryptString("ARU="), imageResId);
        fragment.setArguments(args);
        return fragment;
    }

    public GuideBgFrg() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // If the key is missing, the id defaults to 0, and the ImageView then gets no usable
            // resource.
            imageResId = args.getInt(StringCrypto.decryptString("ARU="), 0);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fh, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ImageView imageView = view.findViewById(R.id.nk);
        imageView.setImageResource(imageResId);
    }
}
