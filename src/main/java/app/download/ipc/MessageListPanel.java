/*
 * Shows recent log lines as a list on the on-screen debug panel. One instance, reached through
 * Companion.getInstance, pairs a MessageBuffer model with a ListViewHolder view through
 * PanelController. addLine passes a line on only when LaunchManager is initialized and its service
 * is enabled. The buffer keeps it only while recording, trims old lines and posts an update to the
 * main thread, where Publisher.notifyUpdate hands the buffer's own list to ListViewHolder, which
 * wraps it in a new LineAdapter. The view must be created before updates arrive, since binding
 * does nothing without a list view.
 */
package app.download.ipc;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import kotlin.TypeCastException;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import kotlin.jvm.internal.Intrinsics;

/**
 * 展示消息列表
 *
 */
public final class MessageListPanel extends PanelController<List<? extends String>> {
    /**
     * Initial buffer capacity; setCapacity changes it later.
     */
    private static final int maxLines = 10;
    @NonNull
    private String text=StringCrypto.decryptString("");
    private final MessageBuffer model;

    @Override
    @NonNull
    public String getText(){
        return text;
    };

    @Override
    public void setText( @NonNull String value) {
        Preconditions2.checkParameterNotNull(value, StringCrypto.decryptString(""));
        text=value;
    }

    private MessageListPanel() {
        // The buffer and view holder are created here and owned by the controller.
        super(new MessageBuffer(maxLines), new ListViewHolder());
        // The model is read back and cast so this class keeps a typed reference for addLine and
        // setCapacity; a null model throws TypeCastException.
        Publisher publisher = getModel();
        if (publisher == null) {
            throw new TypeCastException(StringCrypto.decryptString(""));
        }
        model = ((MessageBuffer) publisher);
    }

    public final void setCapacity(int capacity) {
        // Affects only later additions; lines already held are trimmed on the next addLine.
        model.setCapacity(capacity);
    }

    public final void addLine( @NonNull String line) {
        Preconditions2.checkParameterNotNull(line, StringCrypto.decryptString(""));
        // Returns quietly rather than letting getInstance throw before LaunchManager.init.
        if(!LaunchManager.isInitialized()){
            return;
        }
        LaunchManager launchManager = LaunchManager.getInstance();
        Intrinsics.checkNotNullExpressionValue(launchManager, StringCrypto.decryptString(""));
        // Lines are dropped while the service is off, even if the panel is showing.
        if(!launchManager.isServiceEnabled()){
            return;
        }
        model.addLine(line);
    }

    static final class LineAdapter extends BaseAdapter {
        /**
         * The buffer's live list rather than a copy, so getCount and getView see lines added after
         * the adapter was made.
         */
        private final List<String> lines;
        private final Context context;

        @Override
        public int getCount() {
            return lines.size();
        }

        @Override
        @NonNull
        public Object getItem(int position) {
            return lines.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        @NonNull
        public View getView(int position,  @Nullable View convertView,  @NonNull ViewGroup parent) {
            Preconditions2.checkParameterNotNull(parent, StringCrypto.decryptString(""));
            // Reused rows are cast to TextView, which holds because this adapter only ever creates
            // TextViews.
            if (convertView == null) {
                convertView = new TextView(context);
            }
            String line = lines.get(position);
            TextView textView = (TextView) convertView;
            // Text of 9 sp with at most three lines per entry keeps long log lines compact.
            textView.setTextSize(9);
            textView.setMaxLines(3);
            textView.setText(line);
            return convertView;
        }

        public LineAdapter( @NonNull List<String> lines,  @NonNull Context context) {
            super();
            Preconditions2.checkParameterNotNull(lines, StringCrypto.decryptString(""));
            Preconditions2.checkParameterNotNull(context, StringCrypto.decryptString(""));
            this.lines = lines;
            this.context = context;
        }
    }

    static final class ListViewHolder implements PageObserver  {
        private LineAdapter adapter;
        private ListView listView;
        @Override
        public void bind(Object data) {
           // Unchecked cast; the data comes from MessageBuffer.fetchData, which returns a List of
           // String.
           setLines((List<String>)data);
        }

        @Nullable
        @Override
        public View createView(@Nullable ViewGroup parent) {
            // The list is kept in a field so setLines and setVisibility can reach it; dividers are
            // removed so rows stack without gaps.
            listView = new ListView(parent != null ? parent.getContext() : null);
            ListView listView = this.listView;
            if (listView != null) {
                listView.setVisibility(View.VISIBLE);
            }
            ListView listView2 = this.listView;
            if (listView2 != null) {
                listView2.setDivider((Drawable)null);
            }
            ListView listView3 = this.listView;
            if (listView3 != null) {
                listView3.setDividerHeight(0);
            }
            return (View)this.listView;
        }
        public void setLines(@NonNull List<String> data){
            Preconditions2.checkParameterNotNull(data, StringCrypto.decryptString(""));
            // Before createView runs there is no list view, and the data is ignored.
            if (this.listView != null) {
                ListView listView = this.listView;
                if (listView == null) {
                    Intrinsics.throwNpe();
                }
                Context context = listView.getContext();
                Intrinsics.checkNotNullExpressionValue(context, StringCrypto.decryptString(""));
                // A new adapter is set on every update, so the list is rebuilt from the shared
                // lines each time.
                LineAdapter adapter = new LineAdapter(data, context);
                this.adapter = adapter;
                ListView listView2 = this.listView;
                if (listView2 != null) {
                    listView2.setAdapter((ListAdapter)this.adapter);
                }
            }
        }

        @Override
        public void setVisibility(int visibility) {
            // Receives the value from notifyProgress as a View visibility constant; reset passes
            // 0, which is View.VISIBLE.
            if (this.listView != null) {
                ListView listView = this.listView;
                if (listView != null) {
                    listView.setVisibility(visibility);
                }

            }
        }
    }

    static final class MessageBuffer extends Publisher<List<? extends String>> {
        /**
         * True only between startRecording and stopRecording; addLine ignores lines otherwise.
         */
        private boolean recording;
        private int capacity;
        /**
         * Bound to the main looper so listener callbacks, which touch views, run on the UI thread
         * whichever thread adds lines.
         */
        private final Handler handler;
        private final List<String> lines;

        @Override
        public List<String> fetchData() {
            return getLines();
        }

        @NonNull
        protected List<String> getLines() {
            return lines;
        }

        @Override
        public void startRecording() {
            recording = true;
        }

        @Override
        public void stopRecording() {
            // Clears held lines so the next show starts empty; no update is posted.
            lines.clear();
            recording = false;
        }

        @Override
        public void reset() {
            lines.clear();
            // Posted to the main thread: makes the list visible, then rebinds it to the now empty
            // buffer.
            handler.post(new Runnable() {
                @Override
                public final void run() {
                    MessageBuffer.this.notifyProgress(0);
                    MessageBuffer.this.notifyUpdate();
                }
            });
        }

        public final void setCapacity(int capacity) {
            this.capacity = capacity;
        }

        public final void addLine( @NonNull String line) {
            Preconditions2.checkParameterNotNull(line, StringCrypto.decryptString(""));
            if (line.length() == 0){
                return;
            }
            if (!recording) {
                return;
            }
            // Removes the oldest lines from the front, then appends; with capacity 10 and 12 lines
            // held, two are removed and the new line makes 11. Below capacity the difference is
            // negative and nothing is removed.
            int c = lines.size();
            int cap = c-capacity;
            for (int i=0;i<cap;i++){
                lines.remove(0);
            }
            lines.add(line);
            // Runs later on the main thread and reads the list as it stands then, so several quick
            // additions may show together.
            handler.post(new Runnable() {
                @Override
                public final void run() {
                    MessageBuffer.this.notifyUpdate();
                }
            });
        }


        public MessageBuffer(int capacity) {
            this.capacity = capacity;
            this.handler = new Handler(Looper.getMainLooper());
            this.lines = new ArrayList<>();
        }
    }

    static final class Holder{
        /**
         * The panel is created when Holder is first initialized, which happens once, so every
         * caller shares one instance.
         */
        public static final Holder instance=new Holder();
        @NonNull
        private static final MessageListPanel panel = new MessageListPanel();

        private Holder(){}

        @NonNull
        public MessageListPanel getInstance(){
            return panel;
        }
    }

    /**
     * Static access point shaped like a Kotlin companion; getInstance returns Holder's panel.
     */
    public static final Companion Companion=new Companion();
    public static final class Companion{
        private Companion(){}

        @NonNull
        public MessageListPanel getInstance(){
            return Holder.instance.getInstance();
        }
    }
}
