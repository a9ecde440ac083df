package app.download.ipc;

import android.net.Uri;
import android.text.TextUtils;

/**
 * Builds the share text for a {@link Post} and hands it to
 * {@link AppNavigator#shareText(String)}.
 *
 * <p>The builder is best-effort: any failure while reading the article
 * is reported and swallowed by the outer try/catch, and whatever was
 * built up to that point is still shared. An empty picture URL is
 * replaced by a fixed fallback value.
 */
public class ArticleShare {
    private static final String EMPTY_PICTURE = StringCrypto.decryptString("");

    public static void shareArticle(Post article) {
        if (article == null) {
            return;
        }
        StringBuilder sb = new StringBuilder();

        try {
            String tagA = StringCrypto.decryptString("");
            String tagB = StringCrypto.decryptString("");
            String snippet = SplitUtils.getSecondPart(article.getText());
            snippet = snippet.replaceAll(tagA, "");
            snippet = snippet.replaceAll(tagB, "");
            if (snippet.length() > 21) {
                snippet = snippet.substring(0, 21) + StringCrypto.decryptString("");
            }

            String title = article.getTitle();
            title = title.replaceAll(tagA, "");
            title = title.replaceAll(tagB, "");
            if (TextUtils.isEmpty(title)) {
                title = snippet;
            } else if (title.length() > 100) {
                title = title.substring(0, 100);
            }

            sb.append(SystemInfoUtil.getBrandTag() + StringCrypto.decryptString("") + article.getPostId());
            sb.append(StringCrypto.decryptString(""));
            String imageUrl = article.getPictureUrl();
            if (TextUtils.isEmpty(imageUrl)) {
                imageUrl = EMPTY_PICTURE;
            }
            sb.append(Uri.encode(imageUrl, StringCrypto.decryptString("")));
            sb.append(StringCrypto.decryptString(""));
            sb.append(Uri.encode(title, StringCrypto.decryptString("")));
            sb.append(StringCrypto.decryptString(""));
            sb.append(Uri.encode(snippet, StringCrypto.decryptString("")));
            sb.append(StringCrypto.decryptString("") + SystemInfoUtil.getLanguage());
            sb.append(StringCrypto.decryptString(""));
        } catch (Exception e) {
            ErrorReporter2.report(e);
        }

        AppNavigator.shareText(sb.toString());
    }
}
