package com.solberix.tracker.menstrual.cycle.cherry.photo;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.drarivel.base.fragment.BaseFragment;
import com.solberix.tracker.menstrual.cycle.cherry.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.download.ipc.ClickTrackAspect;
import app.download.ipc.DimensionUtils;
import app.download.ipc.ErrorReporter2;
import app.download.ipc.ImageHolder;
import app.download.ipc.ItemClickListener4;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import app.download.ipc.LibPictureClickListener;
import app.download.ipc.Photo;
import app.download.ipc.PhotoGridAdapter;
import app.download.ipc.SelectLibClickTask;

/**
 * The gallery side of the photo picker: the device's pictures (newest first) in a grid, the current one
 * shown large above it. Back cancels; next (or a tap on the large picture) hands the current picture, turned
 * upright, to the listener as an ImageHolder.
 */
public class SelectLibPictureFragment extends BaseFragment implements View.OnClickListener {

    /** The grid position of the picture shown large (PhotoGridAdapter marks it). */
    public static int currentPosition = -1;

    private static JoinPoint.StaticPart onClickStaticPart = null;

    static {
        initStaticParts();
    }

    public interface LibPictureListener {
        void onCancel();

        void onPhotoSelected(ImageHolder imageHolder);
    }

    private LibPictureListener listener;
    private Button backButton;
    private Button nextButton;
    private ImageView currentPicture;
    private RecyclerView grid;
    private PhotoGridAdapter adapter;
    private Photo current;

    private static void initStaticParts() {
        Factory factory = new Factory("SelectLibPictureFragment.java", SelectLibPictureFragment.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.solberix.tracker.menstrual.cycle.cherry.photo.SelectLibPictureFragment",
                        "android.view.View", "v", "", "void"), 0);
    }

    public static SelectLibPictureFragment newInstance() {
        return new SelectLibPictureFragment();
    }

    public void setListener(LibPictureListener listener) {
        this.listener = listener;
    }

    @Override
    public @Nullable View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);

        LinearLayout bar = new LinearLayout(inflater.getContext());
        bar.setOrientation(LinearLayout.HORIZONTAL);
        backButton = new Button(inflater.getContext());
        backButton.setText(R.string.q6_back);
        nextButton = new Button(inflater.getContext());
        nextButton.setText(R.string.q6_next);
        bar.addView(backButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(nextButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        currentPicture = new ImageView(inflater.getContext());
        currentPicture.setScaleType(ImageView.ScaleType.CENTER_CROP);
        int side = DimensionUtils.getScreenWidth(inflater.getContext());
        root.addView(currentPicture, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, side > 0 ? side : ViewGroup.LayoutParams.WRAP_CONTENT));

        grid = new RecyclerView(inflater.getContext());
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        backButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        currentPicture.setOnClickListener(createPictureClickListener());

        adapter = new PhotoGridAdapter(getContext());
        adapter.setMaxSelectCount(1);
        adapter.setItemClickListener(new ItemClickListener4<Photo>() {
            @Override
            public void onItemClick(Photo photo, int position) {
                showCurrent(photo, position);
            }
        });
        grid.setLayoutManager(new GridLayoutManager(getContext(), 4));
        grid.setAdapter(adapter);
        loadPictures();
    }

    /** The listener of the large picture (a tap chooses it). */
    protected View.OnClickListener createPictureClickListener() {
        return new LibPictureClickListener(this);
    }

    private void loadPictures() {
        List<Photo> photos = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = getContext().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media.DATA}, null, null,
                    MediaStore.Images.Media.DATE_ADDED + " DESC");
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (path != null) {
                    photos.add(new Photo(path));
                }
            }
        } catch (RuntimeException e) {
            ErrorReporter2.report(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        adapter.setItems(photos);
        if (!photos.isEmpty()) {
            showCurrent(photos.get(0), 0);
        }
    }

    private void showCurrent(Photo photo, int position) {
        if (photo == null) {
            return;
        }
        current = photo;
        currentPosition = position;
        Glide.with(this).load(photo.getPath()).into(currentPicture);
        adapter.notifyDataSetChanged();
    }

    /** The pictures listed, newest first. */
    public List<Photo> getPhotos() {
        return adapter == null ? null : adapter.getItems();
    }

    /** The large picture was tapped: it is the one chosen. */
    public void onPictureClicked(View view) {
        deliverCurrent();
    }

    private void deliverCurrent() {
        if (current == null || listener == null) {
            return;
        }
        ImageHolder holder = decode(current.getPath());
        if (holder != null) {
            listener.onPhotoSelected(holder);
        }
    }

    /** The picture at {@code path}, reduced to at most 2048 pixels a side, with the rotation its EXIF asks for. */
    static ImageHolder decode(String path) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        int max = 2048;
        int sample = 1;
        while (bounds.outWidth / sample > max || bounds.outHeight / sample > max) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        return new ImageHolder(bitmap, readRotation(path));
    }

    private static int readRotation(String path) {
        try {
            switch (new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    // Body of onClick, run by the click aspect through SelectLibClickTask
    public static final void dispatchClick(SelectLibPictureFragment fragment, View v, JoinPoint joinPoint) {
        if (v == fragment.backButton) {
            if (fragment.listener != null) {
                fragment.listener.onCancel();
            }
        } else if (v == fragment.nextButton) {
            fragment.deliverCurrent();
        }
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        ClickTrackAspect aspect = ClickTrackAspect.aspectOf();
        Object[] args = {this, v, joinPoint};
        aspect.onClick(new SelectLibClickTask(args).linkClosureAndJoinPoint(69648));
    }
}
