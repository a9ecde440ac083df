/*
 * Picks one side of text split on the TextSeparator regex; null or empty input gives an empty
 * string.
 */
package app.download.ipc;

import android.text.TextUtils;

public class SplitUtils {

  public static String getFirstPart(String text) {
    if (TextUtils.isEmpty(text)) {
      return "";
    }

    String[] array = text.split(TextSeparator.get());
    if (array == null || array.length != 2) {
      return "";
    }

    return array[0];
  }

  public static String getSecondPart(String text) {
    if (TextUtils.isEmpty(text)) {
      return "";
    }

    String[] array = text.split(TextSeparator.get());
    if (array == null) {
      return "";
    }

    // With no separator found, the single element is returned whole. Trailing empty pieces are
    // dropped, so text ending in the separator also lands here.
    if (array.length == 1) {
      return array[0];
    } else if (array.length == 2) {
      return array[1];
    }

    return "";
  }
}
