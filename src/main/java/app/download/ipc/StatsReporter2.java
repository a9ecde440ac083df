/*
 * Builds string-to-string parameter maps for feed, post, comment and tag events and hands each
 * map, with an event name, to PromoTracker.reportMap; logEventName alone calls
 * PromoTracker.reportEvent. The richest path is ReportEvent.fromSource or a direct constructor
 * call, then buildParams, then one of the logPost*, sendPost or logTagEvent methods. Every key and
 * most event names come from StringCrypto.decryptString, and the key sets are gathered as
 * constants in the nested ReportKeys* interfaces. The UNSET_* sentinels let a caller leave a field
 * out of the map entirely, while a null field is still sent, as an empty string.
 */
package app.download.ipc;

import android.support.annotation.NonNull;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Static helpers only; no instance state is kept, and every call builds its own map, so reports
 * never share parameters.
 */
public class StatsReporter2 {

    /**
     * Sentinel for int fields: buildParams omits position or page when it equals this, so a real
     * value of -100 is dropped as well.
     */
    public static int UNSET_INT = -100;
    /**
     * Sentinel for Long fields, compared by equals after autoboxing; startTime or endTime equal to
     * -100 is omitted, and as an interestId it is negative, so it is omitted too.
     */
    public static long UNSET_LONG = -100L;
    /**
     * Sentinel for String fields: a field whose text equals this is left out of the map, while a
     * null field is written as "".
     */
    public static String UNSET_STRING = StringCrypto.decryptString("");

    /**
     * Sends position id, post id and tag position; a tagPosition of 0 or below is sent as "", so 3
     * becomes "3" but 0 and -1 both become "".
     */
    public static void logTimedEvent(long positionId, String postId, int tagPosition) {
        Map<String, String> params = new ArrayMap<>();
        params.put(StringCrypto.decryptString(""), String.valueOf(positionId));
        params.put(StringCrypto.decryptString(""), postId);
        params.put(StringCrypto.decryptString(""), tagPosition > 0 ? String.valueOf(tagPosition) : "");
        PromoTracker.reportMap(StringCrypto.decryptString(""), params);
    }

    /**
     * Builds the same three parameters as logTimedEvent, with the same rule for tagPosition, and
     * reports them under its own event name.
     */
    public static void logCountedEvent(long positionId, String postId, int tagPosition) {
        Map<String, String> params = new ArrayMap<>();
        params.put(StringCrypto.decryptString(""), String.valueOf(positionId));
        params.put(StringCrypto.decryptString(""), postId);
        params.put(StringCrypto.decryptString(""), tagPosition > 0 ? String.valueOf(tagPosition) : "");
        PromoTracker.reportMap(StringCrypto.decryptString(""), params);
    }

    /**
     * Forwards to logFlaggedText, passing mateUsername as highlightText; the comment object is
     * only tested for null to choose the customData argument, and its contents are never read.
     */
    public static void logFlaggedComment(boolean isHot, boolean isMate, String postId, String action, String mateUsername, String destPostId, String itemType, Comment comment) {
        logFlaggedText(isHot, isMate, postId, action, mateUsername, destPostId, itemType,
                StringCrypto.decryptString(comment != null ? "" : ""));
    }

    /**
     * ArrayMap accepts null values, so a null postId, highlightText, destPostId, itemType or
     * customData is put as null rather than replaced with "".
     */
    public static void logFlaggedText(boolean isHot, boolean isMate, String postId, String action, String highlightText, String destPostId, String itemType, String customData) {
        Map<String, String> params = new ArrayMap<>();
        params.put(StringCrypto.decryptString(""), String.valueOf(isHot));
        params.put(StringCrypto.decryptString(""), String.valueOf(isMate));
        params.put(StringCrypto.decryptString(""), postId);
        // The raw action text is not sent; only whether it is null or empty chooses which of two
        // StringCrypto results is stored.
        params.put(StringCrypto.decryptString(""), StringCrypto.decryptString(TextUtils.isEmpty(action) ? "" : ""));
        params.put(StringCrypto.decryptString(""), highlightText);
        params.put(StringCrypto.decryptString(""), destPostId);
        params.put(StringCrypto.decryptString(""), itemType);
        params.put(StringCrypto.decryptString(""), customData);

        PromoTracker.reportMap(StringCrypto.decryptString(""), params);
    }

    /**
     * Flattens a ReportEvent into a new HashMap; callers add their own keys to it afterwards,
     * which touches only that call's map.
     */
    @NonNull
    private static Map<String, String> buildParams(@NonNull ReportEvent event) {
        Map<String, String> params = new HashMap<>();

        // The tags and values fields are marked @NonNull, yet both are checked here; if either is
        // null, the event is reported with no parameters at all, not even postId.
        List<String> tags = event.tags;
        List<String> values = event.values;
        if (tags == null || values == null) {
            return params;
        }

        // Pattern used for every String field below: null is sent as "", a value equal to
        // UNSET_STRING is skipped, and any other value is sent as is.
        if (event.postId == null || !event.postId.equals(UNSET_STRING)) {
            params.put(StringCrypto.decryptString(""), nullToEmpty(event.postId));
        }
        if (event.contentType == null || !event.contentType.equals(UNSET_STRING)) {
            params.put(StringCrypto.decryptString(""), nullToEmpty(event.contentType));
        }
        if (event.source == null || !event.source.equals(UNSET_STRING)) {
            params.put(StringCrypto.decryptString(""), nullToEmpty(event.source));
        }
        // Each list fills exactly three fixed slots, padded with "" when short; for tags ["a","b"]
        // the slots are "a", "b" and "". Elements past the third are never sent separately.
        params.put(StringCrypto.decryptString(""), tags.size() > 0 ? tags.get(0) : "");
        params.put(StringCrypto.decryptString(""), tags.size() > 1 ? tags.get(1) : "");
        params.put(StringCrypto.decryptString(""), tags.size() > 2 ? tags.get(2) : "");
        params.put(StringCrypto.decryptString(""), values.size() > 0 ? values.get(0) : "");
        params.put(StringCrypto.decryptString(""), values.size() > 1 ? values.get(1) : "");
        params.put(StringCrypto.decryptString(""), values.size() > 2 ? values.get(2) : "");

        // The combined tag key uses a format string chosen by list size, of three, two or one
        // arguments, so formatSafe always gets as many arguments as that format is given; an empty
        // list gives "".
        if (tags.size() > 2) {
            params.put(StringCrypto.decryptString(""),
                    TextFormatter.formatSafe(
                            StringCrypto.decryptString(""),
                            tags.get(0),
                            tags.get(1),
                            tags.get(2)
                    ));
        } else if (tags.size() > 1) {
            params.put(StringCrypto.decryptString(""),
                    TextFormatter.formatSafe(
                            StringCrypto.decryptString(""),
                            tags.get(0),
                            tags.get(1)
                    ));
        } else if (tags.size() > 0) {
            params.put(StringCrypto.decryptString(""),
                    TextFormatter.formatSafe(
                            StringCrypto.decryptString(""),
                            tags.get(0)
                    ));
        } else {
            params.put(StringCrypto.decryptString(""), "");
        }
        // Combines values the same way as tags above: up to three elements through a size-matched
        // format, otherwise "".
        if (values.size() > 2) {
            params.put(StringCrypto.decryptString(""),
                    TextFormatter.formatSafe(
                            StringCrypto.decryptString(""),
                            values.get(0),
                            values.get(1),
                            values.get(2)
                    ));
        } else if (values.size() > 1) {
            params.put(StringCrypto.decryptString(""),
                    TextFormatter.formatSafe(
                            StringCrypto.decryptString(""),
                            values.get(0),
                            values.get(1)
                    ));
        } else if (values.size() > 0) {
            params.put(StringCrypto.decryptString(""),
                    TextFormatter.formatSafe(
                            StringCrypto.decryptString(""),
                            values.get(0)
                    ));
        } else {
            params.put(StringCrypto.decryptString(""), "");
        }
        // picInfo follows the String sentinel rule; fromSource sets it only when it found a Post,
        // so for other data it is null and is sent as "".
        if (event.picInfo == null || !event.picInfo.equals(UNSET_STRING)) {
            params.put(StringCrypto.decryptString(""), nullToEmpty(event.picInfo));
        }
        // Long fields have three outcomes: null is sent as "", a value equal to UNSET_LONG is
        // skipped, and any other value is sent in decimal.
        if (event.startTime == null || !event.startTime.equals(UNSET_LONG)) {
            params.put(StringCrypto.decryptString(""), event.startTime != null ? String.valueOf(event.startTime) : "");
        }
        if (event.channel == null || !event.channel.equals(UNSET_STRING)) {
            params.put(StringCrypto.decryptString(""), nullToEmpty(event.channel));
        }
        if (event.endTime == null || !event.endTime.equals(UNSET_LONG)) {
            params.put(StringCrypto.decryptString(""), event.endTime != null ? String.valueOf(event.endTime) : "");
        }
        // Ints have no null state, so only the sentinel can suppress them; ReportEvent.create
        // leaves both at 0, which is sent as "0".
        if (event.position != UNSET_INT) {
            params.put(StringCrypto.decryptString(""), String.valueOf(event.position));
        }
        if (event.page != UNSET_INT) {
            params.put(StringCrypto.decryptString(""), String.valueOf(event.page));
        }
        if (event.cp == null || !event.cp.equals(UNSET_STRING)) {
            params.put(StringCrypto.decryptString(""), nullToEmpty(event.cp));
        }
        // Only non-negative interest ids are sent; fromSource's default of -1 and the UNSET_LONG
        // value of -100 are both left out.
        if (event.interestId >= 0) {
            params.put(StringCrypto.decryptString(""), String.valueOf(event.interestId));
        }

        // Stricter than the other String fields: multiType is written only when it is neither
        // UNSET_STRING, null nor empty, so it is never sent as "".
        if (event.multiType == null || !event.multiType.equals(UNSET_STRING)) {
            if (!TextUtils.isEmpty(event.multiType)) {
                params.put(StringCrypto.decryptString(""), event.multiType);
            }
        }
        if (event.commentId == null || !event.commentId.equals(UNSET_STRING)) {
            params.put(StringCrypto.decryptString(""), nullToEmpty(event.commentId));
        }
        if (event.pageSource == null || !event.pageSource.equals(UNSET_STRING)) {
            params.put(StringCrypto.decryptString(""), nullToEmpty(event.pageSource));
        }

        // Unlike the other fields, extraData has no sentinel; it is added only when non-null, and
        // fromSource fills it with the newest comment id.
        if (event.extraData != null) {
            params.put(StringCrypto.decryptString(""), event.extraData);
        }
        return params;
    }

    /**
     * Turns null into "" so map values from ReportEvent fields are never null.
     */
    private static String nullToEmpty(String str) {
        return str == null ? "" : str;
    }

    /**
     * Ignores a null event; otherwise sends buildParams' map unchanged.
     */
    public static void logPost(ReportEvent event) {
        if (event == null) {
            return;
        }
        Map<String, String> params = buildParams(event);
        PromoTracker.reportMap(StringCrypto.decryptString(""), params);
    }

    /**
     * Sends the event's map plus one extra key holding pos in decimal, set after buildParams so it
     * is not affected by the sentinel rules.
     */
    public static void logPostAt(ReportEvent event, long pos) {
        if (event == null) {
            return;
        }
        Map<String, String> params = buildParams(event);
        params.put(StringCrypto.decryptString(""), String.valueOf(pos));
        PromoTracker.reportMap(StringCrypto.decryptString(""), params);
    }

    /**
     * Adds the caller's source as one more key, null becoming "", alongside the map built from the
     * event's own fields.
     */
    public static void logPostFromSource(String source, ReportEvent event) {
        if (event == null) {
            return;
        }
        Map<String, String> params = buildParams(event);
        params.put(StringCrypto.decryptString(""), nullToEmpty(source));
        PromoTracker.reportMap(StringCrypto.decryptString(""), params);
    }

    /**
     * Carrier for one feed report. buildParams reads every field, including the three private
     * ones, which the enclosing class can reach; from outside, those are set only through the
     * constructor.
     */
    public static class ReportEvent {

        /**
         * Identifier of the item being reported; fromSource fills it with the post id or a video
         * doc id, and logTagEvent with pid.
         */
        public String postId;
        public String contentType;
        public String source;
        public @NonNull
        List<String> tags;
        public @NonNull
        List<String> values;
        public String picInfo;
        public Long startTime;
        public String channel;
        public Long endTime;
        /**
         * Zero-based or not is up to the caller; this value is sent as given unless it equals
         * UNSET_INT.
         */
        public int position;
        public int page;
        /**
         * Sent only when zero or above; use a negative value to leave it out.
         */
        public long interestId;
        public String cp;
        public String multiType;
        /**
         * Private and reachable only through the constructor; logTagEvent stores the tag's
         * category id here.
         */
        private String commentId;
        private String pageSource;
        private String extraData;

        /**
         * Stores every argument as given, with no copying of the lists and no checks, so sentinel
         * and null handling happen later in buildParams.
         */
        public ReportEvent(
                String postId, String contentType, String source,
                @NonNull List<String> tags, @NonNull List<String> values,
                String picInfo, Long startTime, String channel, Long endTime,
                int position, int page, long interestId, String cp, String multiType, String commentId, String pageSource, String extraData
        ) {
            this.postId = postId;
            this.contentType = contentType;
            this.source = source;
            this.tags = tags;
            this.values = values;
            this.picInfo = picInfo;
            this.startTime = startTime;
            this.channel = channel;
            this.endTime = endTime;
            this.position = position;
            this.page = page;
            this.interestId = interestId;
            this.cp = cp;
            this.multiType = multiType;
            this.commentId = commentId;
            this.pageSource = pageSource;
            this.extraData = extraData;
        }

        /**
         * Shortcut with no source data: contentType is null, so it is sent as "", position and
         * page are 0, interestId is -1 and so is skipped, and pageSource is UNSET_STRING.
         */
        public static ReportEvent create(@NonNull List<String> tags, @NonNull List<String> values) {
            return fromSource(null, null, tags, values, null, null, null, null, 0);
        }

        /**
         * Derives post id, content type, sub-type, interest id, page, cp, picture info and newest
         * comment id from a Post or FeedItem2, optionally wrapped in a Detail; any other object,
         * or null, leaves those at their defaults.
         */
        public static ReportEvent fromSource(Object data,
                                             String source, @NonNull List<String> tags, @NonNull List<String> values,
                                             Long startTime, String channel,
                                             Long endTime, String commentId, int position
        ) {
            // Any non-null data starts with one default content type, which the branches below may
            // replace; null data keeps contentType null.
            String contentType = data != null ? StringCrypto.decryptString("") : null;
            String packageName = null;
            String newestCommentId = null;
            int pageNum = 0;
            String childContentType = null;
            long interestId = -1;
            String source_id = null;
            Post itemPost = null;

            // a Detail wraps the actual feed object
            Object viewModel = data instanceof Detail ? ((Detail) data).content : data;
            // Only the first matching condition applies, so a Post with view type 999 and content
            // type 1 gets neither a childContentType nor an interestId.
            if (viewModel instanceof Post) {
                Post post = (Post) viewModel;
                itemPost = post;
                if (post.getViewType() == 999) {
                    contentType = StringCrypto.decryptString("");
                } else if (post.isVote()) {
                    contentType = StringCrypto.decryptString("");
                } else if (post.getContentType() == 1) {
                    contentType = StringCrypto.decryptString("");
                    childContentType = StringCrypto.decryptString(post.isMultiType() ? "" : "");
                    interestId = post.getInterestId();
                } else if (post.getContentType() == 0) {
                    contentType = StringCrypto.decryptString("");
                } else if (post.getContentType() == 2) {
                    contentType = StringCrypto.decryptString("");
                    // Only the first of the newest comments is used; for comments whose first id
                    // is 55, extraData becomes "55".
                    if (post.getNewestComments() != null && !post.getNewestComments().isEmpty()) {
                        newestCommentId = String.valueOf(post.getNewestComments().get(0).getCommentId());
                    }
                }
                // Read for every Post, whichever content-type branch ran.
                source_id = String.valueOf(post.getPostId());
                pageNum = post.page;
                packageName = post.getCp();
            } else if (viewModel instanceof FeedItem2) {
                FeedItem2 item = (FeedItem2) viewModel;
                itemPost = item.post;
                // Video wins over view type 999 here, and the post checks further down may
                // overwrite either value.
                if (item.isVideo()) {
                    contentType = StringCrypto.decryptString("");
                } else if (item.view_type == 999) {
                    contentType = StringCrypto.decryptString("");
                }

                // Video items take their id and cp from the video object and skip the post checks;
                // a video item with no video object keeps the id and cp null.
                if (item.isVideo()) {
                    if (item.video != null) {
                        source_id = item.video.getDocId();
                        packageName = item.video.getCp();
                    }
                } else if (item.post != null) {
                    // Content type 1 is tested before vote, the reverse of the Post branch, and it
                    // overwrites the value chosen just above.
                    if (item.post.getContentType() == 1) {
                        contentType = StringCrypto.decryptString("");
                        interestId = item.post.getInterestId();
                        childContentType = StringCrypto.decryptString(item.post.isMultiType() ? "" : "");
                    } else if (item.post.isVote()) {
                        contentType = StringCrypto.decryptString("");
                    }
                    source_id = String.valueOf(item.post.getPostId());
                    packageName = item.post.getCp();
                }
                // Page comes from the item itself, not its post, and is read for video and
                // non-video items alike.
                pageNum = item.page;
            }

            // Stays null unless a Post was found, and buildParams then sends it as "".
            String picInfo = null;
            if (itemPost != null) {
                picInfo = StringCrypto.decryptString(itemPost.isMultiPic() ? "" : "");
            }
            // pageSource is set to UNSET_STRING, so buildParams leaves that key out whenever
            // UNSET_STRING is non-null; the newest comment id goes into extraData.
            return new ReportEvent(
                    source_id, contentType, source, tags, values,
                    picInfo, startTime, channel, endTime,
                    position, pageNum, interestId, packageName, childContentType, commentId, UNSET_STRING, newestCommentId
            );
        }
    }

    /**
     * Key constants; as interface fields they are public, static and final, and each is computed
     * once, when the interface is initialised.
     */
    public interface ReportKeysCore {
        String key01 = StringCrypto.decryptString("");
        String key02 = StringCrypto.decryptString("");
        String key03 = StringCrypto.decryptString("");
        String key04 = StringCrypto.decryptString("");
        String key05 = StringCrypto.decryptString("");
        String key06 = StringCrypto.decryptString("");
        String key07 = StringCrypto.decryptString("");
        String key08 = StringCrypto.decryptString("");
        String key09 = StringCrypto.decryptString("");
        String key10 = StringCrypto.decryptString("");
        String key11 = StringCrypto.decryptString("");
        String key12 = StringCrypto.decryptString("");
        String key13 = StringCrypto.decryptString("");
        String key14 = StringCrypto.decryptString("");
        String key15 = StringCrypto.decryptString("");
        String key16 = StringCrypto.decryptString("");
        String key17 = StringCrypto.decryptString("");
        String key18 = StringCrypto.decryptString("");
        String key19 = StringCrypto.decryptString("");
        String key20 = StringCrypto.decryptString("");
        String key21 = StringCrypto.decryptString("");
        String key22 = StringCrypto.decryptString("");
        String key23 = StringCrypto.decryptString("");
        String key24 = StringCrypto.decryptString("");
        String key25 = StringCrypto.decryptString("");
        String key26 = StringCrypto.decryptString("");
        String key27 = StringCrypto.decryptString("");
        String key28 = StringCrypto.decryptString("");
        String key29 = StringCrypto.decryptString("");
        String key30 = StringCrypto.decryptString("");
        String key31 = StringCrypto.decryptString("");
        String key32 = StringCrypto.decryptString("");
        String key33 = StringCrypto.decryptString("");
        String key34 = StringCrypto.decryptString("");
        String key35 = StringCrypto.decryptString("");
        String key36 = StringCrypto.decryptString("");
        String key37 = StringCrypto.decryptString("");
        String key38 = StringCrypto.decryptString("");
        String key39 = StringCrypto.decryptString("");
        String key40 = StringCrypto.decryptString("");
        String key41 = StringCrypto.decryptString("");
        String key42 = StringCrypto.decryptString("");
        String key43 = StringCrypto.decryptString("");
        String key44 = StringCrypto.decryptString("");
        String key45 = StringCrypto.decryptString("");
        String key46 = StringCrypto.decryptString("");
        String key47 = StringCrypto.decryptString("");
        String key48 = StringCrypto.decryptString("");
        String key49 = StringCrypto.decryptString("");
        String key50 = StringCrypto.decryptString("");
        String key51 = StringCrypto.decryptString("");
        String key52 = StringCrypto.decryptString("");
        String key53 = StringCrypto.decryptString("");
        String key54 = StringCrypto.decryptString("");
        String key55 = StringCrypto.decryptString("");
        String key56 = StringCrypto.decryptString("");
        String key57 = StringCrypto.decryptString("");
        String key58 = StringCrypto.decryptString("");
        String key59 = StringCrypto.decryptString("");
        String key60 = StringCrypto.decryptString("");
        String key61 = StringCrypto.decryptString("");
        String key62 = StringCrypto.decryptString("");
        String key63 = StringCrypto.decryptString("");
        String key64 = StringCrypto.decryptString("");
        String key65 = StringCrypto.decryptString("");
        String key66 = StringCrypto.decryptString("");
        String key67 = StringCrypto.decryptString("");
        String key68 = StringCrypto.decryptString("");
        String key69 = StringCrypto.decryptString("");
        String key70 = StringCrypto.decryptString("");
        String key71 = StringCrypto.decryptString("");
        String key72 = StringCrypto.decryptString("");
        String key73 = StringCrypto.decryptString("");
        String key74 = StringCrypto.decryptString("");
        String key75 = StringCrypto.decryptString("");
        String key76 = StringCrypto.decryptString("");
        String key77 = StringCrypto.decryptString("");
        String key78 = StringCrypto.decryptString("");
        String key79 = StringCrypto.decryptString("");
        String key80 = StringCrypto.decryptString("");
        String key81 = StringCrypto.decryptString("");
        String key82 = StringCrypto.decryptString("");
        String key83 = StringCrypto.decryptString("");
        String key84 = StringCrypto.decryptString("");
        String key85 = StringCrypto.decryptString("");
        String key86 = StringCrypto.decryptString("");
        String key87 = StringCrypto.decryptString("");
        String key88 = StringCrypto.decryptString("");
        String key89 = StringCrypto.decryptString("");
        String key90 = StringCrypto.decryptString("");
        String key91 = StringCrypto.decryptString("");
        String key92 = StringCrypto.decryptString("");
        String key93 = StringCrypto.decryptString("");
        String key94 = StringCrypto.decryptString("");
        String key95 = StringCrypto.decryptString("");
        String key96 = StringCrypto.decryptString("");
        String key97 = StringCrypto.decryptString("");
        String key98 = StringCrypto.decryptString("");
        String key99 = StringCrypto.decryptString("");
        String key100 = StringCrypto.decryptString("");
        String key101 = StringCrypto.decryptString("");
        String key102 = StringCrypto.decryptString("");
        String key103 = StringCrypto.decryptString("");
        String key104 = StringCrypto.decryptString("");
        String key105 = StringCrypto.decryptString("");
        String key106 = StringCrypto.decryptString("");
        String key107 = StringCrypto.decryptString("");
        String key108 = StringCrypto.decryptString("");
        String key109 = StringCrypto.decryptString("");
        String key110 = StringCrypto.decryptString("");
        String key111 = StringCrypto.decryptString("");
        String key112 = StringCrypto.decryptString("");
        String key113 = StringCrypto.decryptString("");
        String key114 = StringCrypto.decryptString("");
        String key115 = StringCrypto.decryptString("");
        String key116 = StringCrypto.decryptString("");
        String key117 = StringCrypto.decryptString("");
        String key118 = StringCrypto.decryptString("");
        String key119 = StringCrypto.decryptString("");
        String key120 = StringCrypto.decryptString("");
        String key121 = StringCrypto.decryptString("");
        String key122 = StringCrypto.decryptString("");
    }

    /**
     * Further key constants, computed the same way as ReportKeysCore's.
     */
    public interface ReportKeysVideo extends EventParams {
        String key01 = StringCrypto.decryptString("");
        String key02 = StringCrypto.decryptString("");
        String key03 = StringCrypto.decryptString("");
        String key04 = StringCrypto.decryptString("");
        String key05 = StringCrypto.decryptString("");
        String key06 = StringCrypto.decryptString("");
        String key07 = StringCrypto.decryptString("");
        String key08 = StringCrypto.decryptString("");
        String key09 = StringCrypto.decryptString("");
        String key10 = StringCrypto.decryptString("");
        String key11 = StringCrypto.decryptString("");
        String key12 = StringCrypto.decryptString("");
        String key13 = StringCrypto.decryptString("");
        String key14 = StringCrypto.decryptString("");
        String key15 = StringCrypto.decryptString("");
        String key16 = StringCrypto.decryptString("");
        String key17 = StringCrypto.decryptString("");
        String key18 = StringCrypto.decryptString("");
        String key19 = StringCrypto.decryptString("");
        String key20 = StringCrypto.decryptString("");
        String key21 = StringCrypto.decryptString("");
        String key22 = StringCrypto.decryptString("");
        String key23 = StringCrypto.decryptString("");
        String key24 = StringCrypto.decryptString("");
        String key25 = StringCrypto.decryptString("");
        String key26 = StringCrypto.decryptString("");
        String key27 = StringCrypto.decryptString("");
        String key28 = StringCrypto.decryptString("");
        String key29 = StringCrypto.decryptString("");
        String key30 = StringCrypto.decryptString("");
        String key31 = StringCrypto.decryptString("");
        String key32 = StringCrypto.decryptString("");
        String key33 = StringCrypto.decryptString("");
        String key34 = StringCrypto.decryptString("");
    }

    /**
     * Mirrors logFlaggedText's handling of action: only its emptiness picks the stored value; the
     * username and pid are sent as given, null included.
     */
    public static void logIntEvent(int positionId, boolean isMate, String postId, String action, String username, String pid) {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put(StringCrypto.decryptString(""), String.valueOf(positionId));
        params.put(StringCrypto.decryptString(""), String.valueOf(isMate));
        params.put(StringCrypto.decryptString(""), postId);
        params.put(StringCrypto.decryptString(""), StringCrypto.decryptString(TextUtils.isEmpty(action) ? "" : ""));
        params.put(StringCrypto.decryptString(""), username);
        params.put(StringCrypto.decryptString(""), pid);
        PromoTracker.reportMap(StringCrypto.decryptString(""), params);
    }

    /**
     * Sends a caller-given key and value as the values of two fixed keys, not as a key-value pair
     * in the map.
     */
    public static void logPair(String key, String value) {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put(StringCrypto.decryptString(""), key);
        params.put(StringCrypto.decryptString(""), value);
        PromoTracker.reportMap(StringCrypto.decryptString(""), params);
    }

    /**
     * Builds and sends the map exactly as logPost does, but under its own event name.
     */
    public static void sendPost(ReportEvent event) {
        if (event == null) {
            return;
        }
        Map<String, String> params = buildParams(event);
        PromoTracker.reportMap(StringCrypto.decryptString(""), params);
    }

    /**
     * The caller picks the event name; the map carries key_name under one fixed key.
     */
    public static void sendKeyValueTo(String eventName, String key_name) {
        Map<String, String> params = new HashMap<>();
        params.put(StringCrypto.decryptString(""), key_name);
        PromoTracker.reportMap(eventName, params);
    }

    /**
     * Sends the name and value under two fixed keys; HashMap keeps null values, so null is passed
     * on unchanged.
     */
    public static void logKeyValue(String key_name, String key_value) {
        Map<String, String> params = new HashMap<>();
        params.put(StringCrypto.decryptString(""), key_name);
        params.put(StringCrypto.decryptString(""), key_value);
        PromoTracker.reportMap(StringCrypto.decryptString(""), params);
    }

    /**
     * The id is sent in decimal next to the two caller strings.
     */
    public static void logLongAndTwo(long id, String key, String value) {
        Map<String, String> params = new HashMap<>();
        params.put(StringCrypto.decryptString(""), String.valueOf(id));
        params.put(StringCrypto.decryptString(""), key);
        params.put(StringCrypto.decryptString(""), value);
        PromoTracker.reportMap(StringCrypto.decryptString(""), params);
    }

    /**
     * Reports one tag through the ReportEvent path, so it shares buildParams' handling of list
     * slots and sentinels.
     */
    public static void logTagEvent(boolean willEffectApp, String pid, Tag tag, String source, List<String> tagRecEncs, List<String> encMap) {
        if (tag == null) {
            return;
        }

        // Only whether the tag's type is 0 picks the tag sign; no other type value is told apart.
        String tagSign = StringCrypto.decryptString(tag.type == 0 ? "" : "");

        // Nearly every other field is set to a sentinel, so the map holds only postId, source, the
        // list slots, commentId (the category id here) and pageSource (the tag sign). A null pid
        // becomes the text "null", and a null encMap leaves buildParams with an empty map.
        ReportEvent event =
                new ReportEvent(String.valueOf(pid), UNSET_STRING, source,
                        tagRecEncs != null ? tagRecEncs : new ArrayList<String>(), encMap,
                        UNSET_STRING, UNSET_LONG, UNSET_STRING, UNSET_LONG, UNSET_INT, UNSET_INT, UNSET_LONG, UNSET_STRING,
                        UNSET_STRING, String.valueOf(tag.category_id), tagSign, null);
        Map<String, String> params = buildParams(event);
        // The flag chooses which of two event names receives the same map.
        if (willEffectApp) {
            PromoTracker.reportMap(StringCrypto.decryptString(""), params);
        } else {
            PromoTracker.reportMap(StringCrypto.decryptString(""), params);
        }
    }

    /**
     * Reports each shown tag of a FeedItem2's post or of a Post, always with willEffectApp false;
     * any other source object reports nothing.
     */
    public static void logFeedTags(Object source, String pid, String source1, List<String> tagRecEncs, List<String> encMap) {
        List<Tag> tagShowed = null;
        if (source instanceof FeedItem2) {
            FeedItem2 post = (FeedItem2) source;
            tagShowed = post.post != null ? post.post.tagShowed : null;
        } else if (source instanceof Post) {
            tagShowed = ((Post) source).tagShowed;
        }

        // A missing list, including a FeedItem2 with no post, ends the call without a report.
        if (tagShowed == null) {
            return;
        }
        // One report per tag; null entries in the list are dropped by logTagEvent's own null
        // check.
        for (Tag tag : tagShowed) {
            logTagEvent(false, pid, tag, source1, tagRecEncs, encMap);
        }
    }

    /**
     * Adds id, null becoming "", and, only when given, the response time in decimal to the event's
     * map.
     */
    public static void logPostWithId(String id, ReportEvent event, Long responseTime) {
        if (event == null) {
            return;
        }
        Map<String, String> params = buildParams(event);
        params.put(StringCrypto.decryptString(""), nullToEmpty(id));
        if (responseTime != null) {
            params.put(StringCrypto.decryptString(""), String.valueOf(responseTime));
        }

        PromoTracker.reportMap(StringCrypto.decryptString(""), params);
    }

    /**
     * Builds the map directly instead of through buildParams, so null arguments are put as null,
     * not "".
     */
    public static void logDetailEvent(String postId, String postSource, String coverPosition, String coverType, String rn, List<String> recEncs, List<String> exprEncs) {
        Map<String, String> params = new HashMap<>();
        params.put(StringCrypto.decryptString(""), postId);
        params.put(StringCrypto.decryptString(""), postSource);
        params.put(StringCrypto.decryptString(""), coverPosition);
        params.put(StringCrypto.decryptString(""), coverType);
        params.put(StringCrypto.decryptString(""), rn);
        // Always sends a fixed value from StringCrypto under this key.
        params.put(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
        // A null list leaves its three keys out entirely, while a short list pads the missing
        // slots with "".
        if (recEncs != null) {
            params.put(StringCrypto.decryptString(""), recEncs.size() > 0 ? recEncs.get(0) : "");
            params.put(StringCrypto.decryptString(""), recEncs.size() > 1 ? recEncs.get(1) : "");
            params.put(StringCrypto.decryptString(""), recEncs.size() > 2 ? recEncs.get(2) : "");
        }
        // Handles exprEncs in the same three-slot way as recEncs.
        if (exprEncs != null) {
            params.put(StringCrypto.decryptString(""), exprEncs.size() > 0 ? exprEncs.get(0) : "");
            params.put(StringCrypto.decryptString(""), exprEncs.size() > 1 ? exprEncs.get(1) : "");
            params.put(StringCrypto.decryptString(""), exprEncs.size() > 2 ? exprEncs.get(2) : "");
        }
        PromoTracker.reportMap(StringCrypto.decryptString(""), params);
    }

    /**
     * Tag-related key constants, computed when the interface is initialised.
     */
    public interface ReportKeysTag {
        String key01 = StringCrypto.decryptString("");
        String key02 = StringCrypto.decryptString("");
        String key03 = StringCrypto.decryptString("");
        String key04 = StringCrypto.decryptString("");
        String key05 = StringCrypto.decryptString("");
        String key06 = StringCrypto.decryptString("");
        String key07 = StringCrypto.decryptString("");
        String key08 = StringCrypto.decryptString("");
        String key09 = StringCrypto.decryptString("");
        String key10 = StringCrypto.decryptString("");
        String key11 = StringCrypto.decryptString("");
        String key12 = StringCrypto.decryptString("");
        String key13 = StringCrypto.decryptString("");
        String key14 = StringCrypto.decryptString("");
        String key15 = StringCrypto.decryptString("");
        String key16 = StringCrypto.decryptString("");
        String key17 = StringCrypto.decryptString("");
        String key18 = StringCrypto.decryptString("");
        String key19 = StringCrypto.decryptString("");
        String key20 = StringCrypto.decryptString("");
        String key21 = StringCrypto.decryptString("");
        String key22 = StringCrypto.decryptString("");
        String key23 = StringCrypto.decryptString("");
        String key24 = StringCrypto.decryptString("");
    }

    /**
     * One-key report whose id is sent in decimal.
     */
    public static void logLong(long id) {
        Map<String, String> params = new HashMap<>();
        params.put(StringCrypto.decryptString(""), String.valueOf(id));
        PromoTracker.reportMap(StringCrypto.decryptString(""), params);
    }

    /**
     * Builds a one-key map in the same shape as logLong, sent under its own key and event name.
     */
    public static void logLongValue(long value) {
        Map<String, String> params = new HashMap<>();
        params.put(StringCrypto.decryptString(""), String.valueOf(value));
        PromoTracker.reportMap(StringCrypto.decryptString(""), params);
    }

    /**
     * One-key report; a null value is kept as null in the HashMap.
     */
    public static void logString(String value) {
        Map<String, String> params = new HashMap<>();
        params.put(StringCrypto.decryptString(""), value);
        PromoTracker.reportMap(StringCrypto.decryptString(""), params);
    }

    /**
     * Builds the same shape as logString, sent under its own key and event name.
     */
    public static void logStringValue(String value) {
        Map<String, String> params = new HashMap<>();
        params.put(StringCrypto.decryptString(""), value);
        PromoTracker.reportMap(StringCrypto.decryptString(""), params);
    }

    /**
     * Reports a bare event name with no parameter map.
     */
    public static void logEventName(String name) {
        PromoTracker.reportEvent(name);
    }
}
