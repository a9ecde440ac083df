/*
 * Reads and writes ItemEntity rows through AppDatabase and converts them to NotificationItem
 * objects. loadItems, countPending and findItem match a column against
 * SystemInfoUtil.getNormalizedLanguage, so they only see rows for the current language. importItem
 * saves an entity loaded from a bundled asset at most once per filename, guarded by an AppPrefs
 * flag, and posts an ItemImportedEvent. markItemDone sets a boolean column to true for one local
 * id.
 */
package app.download.ipc;

import android.content.Context;
import android.text.TextUtils;

import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.WhereBuilder;
import com.litesuits.orm.db.model.ColumnsValue;
import com.litesuits.orm.db.model.ConflictAlgorithm;

import java.util.ArrayList;
import java.util.List;

public class ItemStore {

    /**
     * Returns null when the context is null or the query returns null; otherwise returns a list,
     * possibly empty.
     */
    public static ArrayList<NotificationItem> loadItems(Context context) {
        if (context == null) {
            return null;
        }
        List<ItemEntity> list = AppDatabase.getInstance(context).query(
                new QueryBuilder(ItemEntity.class)
                        .where(new WhereBuilder(ItemEntity.class).equals(StringCrypto.decryptString(""), SystemInfoUtil.getNormalizedLanguage())));
        if (list != null) {
            ArrayList<NotificationItem> items = new ArrayList<>();
            for (ItemEntity itemEntity : list) {
                // transform is called twice per entity, once for the null test and once for the
                // value that is added; entities that transform to null are skipped.
                if (itemEntity.transform() != null) {
                    items.add(itemEntity.transform());
                }
            }
            return items;
        }
        return null;
    }

    public static void importItem(Context context, String filename) {
        // Nothing happens if the filename is empty or the decoded asset directory has no file by
        // that name.
        if (TextUtils.isEmpty(filename) ||
                !FileUtil.assetExistsInDir(context, StringCrypto.decryptString(""), filename)) {
            return;
        }
        // The per-filename flag makes repeat imports no-ops: a second call with the same name
        // saves nothing and posts no event. The flag is set only after save returns.
        if (!AppPrefs.isSuffixedFlagSet(filename)) {
            // The asset path is a decoded directory prefix followed directly by the filename.
            AppDatabase.getInstance(context).save(ItemEntity.load(context, StringCrypto.decryptString("") + filename));
            AppPrefs.setSuffixedFlag(filename);
            EventBus.getInstance().post(new ItemImportedEvent());
        }
    }

    public static void markItemDone(Context context, NotificationItem item) {
        if (context == null || item == null) {
            return;
        }
        // The row is matched on local_id alone, without the language filter used by the queries. A
        // single boolean column is set to true.
        AppDatabase.getInstance(context).update(
                new WhereBuilder(ItemEntity.class).equals(StringCrypto.decryptString(""), item.local_id),
                new ColumnsValue(new String[]{StringCrypto.decryptString("")},
                        new Boolean[]{true}), ConflictAlgorithm.Replace);
    }

    /**
     * Counts current-language rows whose boolean column is false; returns 0 for a null context.
     * The long count is cast to int.
     */
    public static int countPending(Context context) {
        if (context == null) {
            return 0;
        }
        return (int) AppDatabase.getInstance(context).queryCount(
                new QueryBuilder(ItemEntity.class)
                .where(new WhereBuilder(ItemEntity.class)
                        .equals(StringCrypto.decryptString(""), SystemInfoUtil.getNormalizedLanguage())
                .and().equals(StringCrypto.decryptString(""), false)));
    }

    /**
     * Returns the transform of the first matching row, which may itself be null. Returns null when
     * the context is null or no row matches.
     */
    public static NotificationItem findItem(Context context, String localId) {
        if (context == null) {
            return null;
        }
        List<ItemEntity> list = AppDatabase.getInstance(context).query(
                new QueryBuilder(ItemEntity.class)
                .where(new WhereBuilder(ItemEntity.class)
                        .equals(StringCrypto.decryptString(""), SystemInfoUtil.getNormalizedLanguage())
                .and().equals(StringCrypto.decryptString(""), localId)));
        if (list != null && !list.isEmpty()) {
            return list.get(0).transform();
        }
        return null;
    }
}
