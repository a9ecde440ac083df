package app.download.ipc;

/**
 * Hands out the modules that talk to the community server (see {@link zs.sf.id.fm.BaseApi} for where it is).
 */
public class ServiceLocator {

    private static final ServiceLocator INSTANCE = new ServiceLocator();

    private final PreviewModule previewModule = new PreviewModule();
    private final CameraModule cameraModule = new CameraModule();
    private final FollowModule followModule = new FollowModule();
    private final PostModule postModule = new PostModule();
    private final CommentApi commentApi = new CommentApi();
    private final CommentService commentService = new CommentService();
    private final LikeService likeService = new LikeService();
    private final FeedService feedService = new FeedService();
    private final TopicModule topicModule = new TopicModule();
    private final NotificationService notificationService = new NotificationService();
    private final NotificationApi notificationApi = new NotificationApi();
    private final CourseApi courseApi = new CourseApi();
    private final ReportApi reportApi = new ReportApi();
    private final RecordService recordService = new RecordService();
    private final ShopService shopService = new ShopService();
    private final ConfigApi configApi = new ConfigApi();
    private final ApiService apiService = new ApiService();
    private final ContentService contentService = new ContentService();

    private ServiceLocator() {
    }

    public static ServiceLocator getInstance() {
        return INSTANCE;
    }

    public PreviewModule getPreviewModule() {
        return previewModule;
    }

    public CameraModule getCameraModule() {
        return cameraModule;
    }

    public FollowModule getFollowModule() {
        return followModule;
    }

    public PostModule getPostModule() {
        return postModule;
    }

    public CommentApi getCommentApi() {
        return commentApi;
    }

    public LikeRepository getLikeRepository() {
        return commentApi;
    }

    public CommentService getCommentService() {
        return commentService;
    }

    public CameraCallbacks getCameraCallbacks() {
        return commentService;
    }

    public LikeService getLikeService() {
        return likeService;
    }

    public FeedService getFeedService() {
        return feedService;
    }

    public TopicModule getTopicModule() {
        return topicModule;
    }

    public NotificationService getNotificationService() {
        return notificationService;
    }

    public NotificationApi getNotificationApi() {
        return notificationApi;
    }

    public CourseApi getCourseApi() {
        return courseApi;
    }

    public ReportApi getReportApi() {
        return reportApi;
    }

    public RecordService getRecordService() {
        return recordService;
    }

    public ShopService getShopService() {
        return shopService;
    }

    public ConfigApi getConfigApi() {
        return configApi;
    }

    public ContentService getContentService() {
        return contentService;
    }

    public ApiService getApi() {
        return apiService;
    }
}
