package com.solberix.tracker.menstrual.cycle.cherry.widget.view;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

import app.download.ipc.TopicInfo;

/**
 * The post's text field with its topics: picked topics are written into the text as "#name " and kept;
 * a topic whose "#name" is deleted from the text is dropped. Each typed character goes to the
 * {@link OnCharInputListener} (the screen opens the topic list on "#").
 */
public class TopicContentEditText extends AppCompatEditText {

    public static final String TOPIC_MARK = "#";

    public interface OnCharInputListener {
        void onCharInput(String input);
    }

    private final List<TopicInfo> selectTopics = new ArrayList<>();
    private OnCharInputListener charInputListener;
    private boolean writing;

    public TopicContentEditText(Context context) {
        this(context, null);
    }

    public TopicContentEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public TopicContentEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!writing && count == 1 && charInputListener != null) {
                    charInputListener.onCharInput(s.subSequence(start, start + count).toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                dropDeletedTopics(s.toString());
            }
        });
    }

    public void setCharInputListener(OnCharInputListener listener) {
        charInputListener = listener;
    }

    /** Adds a picked topic: "#name " at the cursor (a "#" just typed there is taken as its start). */
    public void setTopicContent(TopicInfo topic) {
        if (topic == null || TextUtils.isEmpty(topic.name) || containsTopic(topic)) {
            return;
        }
        Editable text = getText();
        if (text == null) {
            return;
        }
        int cursor = Math.max(0, getSelectionStart());
        int start = cursor > 0 && TOPIC_MARK.equals(text.subSequence(cursor - 1, cursor).toString()) ? cursor - 1 : cursor;
        writing = true;
        selectTopics.add(topic);
        text.replace(start, cursor, topicText(topic));
        writing = false;
    }

    public List<TopicInfo> getSelectTopicList() {
        return selectTopics;
    }

    public List<Long> getSelectTopicIds() {
        List<Long> ids = new ArrayList<>();
        for (TopicInfo topic : selectTopics) {
            ids.add(topic.topic_id);
        }
        return ids;
    }

    /** The text as it will be posted. */
    public String getSpliceContent() {
        return getText() == null ? "" : getText().toString().trim();
    }

    /** The text with {@code topic} written in front of it (when it is not already there). */
    public String getContentWithTopic(TopicInfo topic) {
        String content = getSpliceContent();
        if (topic == null || TextUtils.isEmpty(topic.name) || content.contains(TOPIC_MARK + topic.name)) {
            return content;
        }
        return topicText(topic) + content;
    }

    private boolean containsTopic(TopicInfo topic) {
        for (TopicInfo t : selectTopics) {
            if (t.topic_id == topic.topic_id) {
                return true;
            }
        }
        return false;
    }

    private void dropDeletedTopics(String text) {
        for (int i = selectTopics.size() - 1; i >= 0; i--) {
            if (!text.contains(TOPIC_MARK + selectTopics.get(i).name)) {
                selectTopics.remove(i);
            }
        }
    }

    private static String topicText(TopicInfo topic) {
        return TOPIC_MARK + topic.name + " ";
    }
}
