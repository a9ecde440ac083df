/*
 * Builds a RecyclerView list of one cover row followed by numbered audio rows, and shows each
 * audio's played and lock flags. setAlbum rebuilds the rows. setLocked and markPlayed change flags
 * on the AudioItem objects held by the rows, and each then calls notifyDataSetChanged so holders
 * rebind. Lock state is reapplied on every setAlbum, so setLocked may come before or after it. A
 * click on an audio row goes through ContentClickListener to AudioHolder, which reports the audio
 * and its adapter position to the OnAudioClickListener.
 */
package app.download.ipc;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;
import com.solberix.tracker.menstrual.cycle.cherry.R;
import com.solberix.tracker.menstrual.cycle.cherry.db.entity.MeditationRecordEntity;

import java.util.ArrayList;
import java.util.List;

public class AudioListAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * Row kinds are stored in AudioRow.type and returned by getItemViewType; createRowHolder
     * treats every value other than the cover type as an audio row.
     */
    private static final int VIEW_TYPE_COVER = 1, VIEW_TYPE_AUDIO = 2;

    private RequestManager glide;
    private OnAudioClickListener playListener;
    /**
     * lockAudioRows applies this to every audio row except the first whenever it runs.
     */
    private boolean locked;

    @NonNull
    private List<AudioRow> rows = new ArrayList<>();

    public AudioListAdapter(RequestManager glideRequestManager, OnAudioClickListener listener) {
        super();
        glide = glideRequestManager;
        playListener = listener;
    }

    public void setLocked(boolean lock) {
        locked = lock;
        lockAudioRows();
        notifyDataSetChanged();
    }

    /**
     * Appends a cover row after any existing rows without clearing them and without notifying the
     * adapter, so the caller needs a later notify for the row to show.
     */
    public void addCover(DataItem cover) {
        AudioRow row = new AudioRow();
        row.cover = cover;
        row.type = VIEW_TYPE_COVER;
        rows.add(row);
    }

    /**
     * A null album is ignored and the current rows stay. Example: an album with three audios
     * yields rows cover, audio 1, audio 2, audio 3; with locked true, audios 2 and 3 get locked.
     */
    public void setAlbum(ItemB album) {
        if (album == null) {
            return;
        }

        rows.clear();

        // Cover
        AudioRow row = new AudioRow();
        row.cover = album;
        row.type = VIEW_TYPE_COVER;
        rows.add(row);

        // Numbering starts at 1 because the cover takes adapter position 0, so each audio's index
        // equals its adapter position.
        int index = 1;
        if (album.getAudioList() != null) {
            for (AudioItem audio : album.getAudioList()) {
                row = new AudioRow();
                row.audio = audio;
                row.type = VIEW_TYPE_AUDIO;
                row.index = index;

                rows.add(row);
                ++index;
            }
        }

        // 根据locked值，重新设置锁定的音频的图标
        lockAudioRows();

        notifyDataSetChanged();
    }

    /**
     * For each history record, this marks as played the first audio row whose id equals the
     * record's session_id. The break stops at that match, so when ids repeat only the first row is
     * marked. Played flags are never cleared here.
     */
    public void markPlayed(List<MeditationRecordEntity> history) {
        if (history == null) {
            return;
        }

        for (MeditationRecordEntity record : history) {
            for (AudioRow row : rows) {
                if (row.audio == null) {
                    continue;
                }
                if (row.audio.getId() != record.session_id) {
                    continue;
                }

                row.audio.setHasPlayed(true);
                break;
            }
        }

        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Positions past the end of the row list fall back to the audio type instead of throwing.
        if (rows.size() > position) {
            return rows.get(position).type;
        } else {
            return VIEW_TYPE_AUDIO;
        }
    }

    /**
     * Counts only audio rows that hold an audio item. The first such row is skipped, so its lock
     * flag keeps whatever value it had, and every later one gets the current locked value.
     */
    private void lockAudioRows() {
        int count = 0;
        for (AudioRow row : rows) {
            if (row.type != VIEW_TYPE_AUDIO || row.audio == null) {
                continue;
            }

            if (count == 0) {
                // 首播音频不锁定
            } else {
                // 更改非试听音频行的状态
                row.audio.setLock(locked);
            }

            count++;
        }
    }

    @NonNull
    public BaseViewHolder createRowHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType != VIEW_TYPE_COVER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ir, parent, false);
            return new AudioHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.iq, parent, false);
            return new CoverHolder(view);
        }
    }

    /**
     * Out-of-range positions bind nothing.
     */
    public void bindRow(@NonNull BaseViewHolder holder, int position) {
        if (rows.size() > position) {
            holder.bindData(rows.get(position));
        }
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createRowHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        bindRow(holder, position);
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    public interface OnAudioClickListener {
        void onAudioClick(AudioItem audio, int position);
    }

    /**
     * Binds one audio row: its 1-based index, or the played icon in its place once played, plus
     * the name and one of two lock icons.
     */
    public class AudioHolder extends BaseViewHolder<AudioRow> {
        /**
         * Views
         */
        private ImageView playedIcon, lockIcon;
        private TextView indexView, nameView;

        AudioHolder(View itemView) {
            super(itemView);

            playedIcon = itemView.findViewById(R.id.pb);
            lockIcon = itemView.findViewById(R.id.qb);
            indexView = itemView.findViewById(R.id.a6s);
            nameView = itemView.findViewById(R.id.a6j);
        }

        @Override
        public void bindData(AudioRow data) {
            if (data == null || data.audio == null) {
                return;
            }

            indexView.setText(String.valueOf(data.index));
            nameView.setText(data.audio.getName());
            // A fresh listener is attached on each bind, so a recycled holder's click always
            // carries the row it currently shows.
            itemView.setOnClickListener(new ContentClickListener(this, data));

            if (data.audio.isHasPlayed()) {
                playedIcon.setVisibility(View.VISIBLE);
                indexView.setVisibility(View.GONE);
            } else {
                playedIcon.setVisibility(View.GONE);
                indexView.setVisibility(View.VISIBLE);
            }

            if (data.audio.isLock()) {
                lockIcon.setImageResource(R.drawable.rq);
            } else {
                lockIcon.setImageResource(R.drawable.rn);
            }
        }

        /**
         * getLayoutPosition counts the cover row, so after setAlbum the first audio reports
         * position 1.
         */
        final void onAudioItemClicked(AudioRow data, View view) {
            if (playListener != null) {
                playListener.onAudioClick(data.audio, getLayoutPosition());
            }
        }
    }

    public class CoverHolder extends BaseViewHolder<AudioRow> {
        private ImageView coverImage;
        private TextView titleView;
        private TextView descriptionView;

        private DataItem boundCover;

        CoverHolder(View itemView) {
            super(itemView);

            coverImage = itemView.findViewById(R.id.pc);
            titleView = itemView.findViewById(R.id.a87);
            descriptionView = itemView.findViewById(R.id.a4x);

            // Caps the cover height at two thirds of the screen width, for example 720 px on a
            // screen 1080 px wide.
            coverImage.setMaxHeight(DisplayUtil.getScreenWidth(itemView.getContext()) * 2 / 3);
        }

        @Override
        public void bindData(AudioRow data) {
            if (data == null || data.cover == null) {
                return;
            }
            // Skips rebinding when a cover with the same id is already shown, so the frequent
            // notifyDataSetChanged calls do not reload the image or reset the texts.
            if (boundCover != null && boundCover.getId() == data.cover.getId()) {
                return;
            }
            boundCover = data.cover;

            final DataItem item = data.cover;

            titleView.setText(item.getName());
            descriptionView.setText(item.getDescription());

            ImageLoader.Companion.load(glide, item.getBackgroundUrl(), coverImage, itemView.getContext().getResources(), 120f);
        }
    }

    /**
     * One adapter row: audio is set only for audio rows and cover only for cover rows, and index
     * is the 1-based audio number.
     */
    static class AudioRow {
        AudioItem audio;
        DataItem cover;
        int type;
        int index;
    }
}
