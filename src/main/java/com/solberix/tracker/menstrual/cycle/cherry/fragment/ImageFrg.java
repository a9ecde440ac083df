/*
 * Loads the image at the path given to newInstance through Glide into one ImageView and shows a
 * loading view until the drawable arrives. The path travels in the arguments bundle, so it
 * survives recreation. The result is applied only if isActiveFragment still holds when loading
 * ends. Clicks on the image go to an ImageClickListener built with this fragment, and onBackClick
 * finishes the host activity.
 */
package com.solberix.tracker.menstrual.cycle.cherry.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.drarivel.base.fragment.BaseFragment;
import com.solberix.tracker.menstrual.cycle.cherry.R;

import app.download.ipc.ImageClickListener;
import app.download.ipc.ImageLoader;
import app.download.ipc.StringCrypto;

public class ImageFrg extends BaseFragment {
    public static final String ARG_IMAGE_URL = StringCrypto.decryptString("");

    public static ImageFrg newInstance(String imagePath) {
        ImageFrg fragment = new ImageFrg();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_IMAGE_URL, imagePath);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fa, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final ImageView imageView = view.findViewById(R.id.mu);
        final View loadingView = view.findViewById(R.id.uc);

        // Without arguments nothing is loaded, and the loading view keeps the visibility the
        // layout gives it.
        if (getArguments() != null) {
            String loadUrl = getArguments().getString(ARG_IMAGE_URL);
            loadingView.setVisibility(View.VISIBLE);
            // A SimpleTarget is used, so Glide hands over the drawable instead of setting it on a
            // view itself.
            ImageLoader.load(getRequestManager(), loadUrl, new SimpleTarget<GlideDrawable>() {
                @Override
                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                    showImage(resource, glideAnimation);
                }

                public void showImage(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                    // Loading is asynchronous, and the fragment may be gone by the time it
                    // finishes, so the result is dropped unless isActiveFragment still holds.
                    if (!isActiveFragment()) return;
                    imageView.setImageDrawable(resource);
                    loadingView.setVisibility(View.GONE);
                }

                @Override
                public void onLoadFailed(Exception e, Drawable errorDrawable) {
                    super.onLoadFailed(e, errorDrawable);
                }
            });
        }
        imageView.setOnClickListener(new ImageClickListener(this));
    }

    public final void onBackClick(View view) {
        // getActivity is null once the fragment is detached, and the click then does nothing.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }
}
