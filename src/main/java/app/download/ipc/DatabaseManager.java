package app.download.ipc;

import android.support.annotation.Nullable;

import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.assit.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

public class DatabaseManager {
    private static LiteOrm liteOrm;
    private static volatile DatabaseManager instance;

    private DatabaseManager() {
        initLiteOrm();
    }

    public static DatabaseManager getInstance() {
        if (instance == null) {
            synchronized (DatabaseManager.class) {
                if (instance == null) {
                    instance = new DatabaseManager();
                }
            }
        }
        return instance;
    }

    private void initLiteOrm() {
        if (liteOrm == null) {
            liteOrm = AppDatabase.createLiteOrm(AppContext.getContext());
        }
    }

    private LiteOrm getLiteOrm() {
        if (liteOrm == null) {
            initLiteOrm();
        }
        return liteOrm;
    }

    public <T> void save(T t) {
        getLiteOrm().save(t);
    }

    public <T> void update(T t) {
        getLiteOrm().update(t);
    }

    public <T> void delete(T t) {
        getLiteOrm().delete(t);
    }

    public <T> void deleteAll(Class<T> clazz) {
        getLiteOrm().deleteAll(clazz);
    }

    public <T> List<T> queryAll(Class<T> clazz) {
        return getLiteOrm().query(clazz);
    }

    public void replaceAllItems(List<PeriodRecord> items) {
        getLiteOrm().getWritableDatabase().beginTransaction();
        getLiteOrm().deleteAll(PeriodRecord.class);
        for (PeriodRecord item : items) {
            getLiteOrm().save(item);
        }
        getLiteOrm().getWritableDatabase().setTransactionSuccessful();
        getLiteOrm().getWritableDatabase().endTransaction();
    }

    public List<PeriodRecord> queryItems(QueryBuilder<PeriodRecord> qb) {
        return getLiteOrm().<PeriodRecord> query(qb);
    }

    public List<PeriodRecord> queryAllItems() {
        return getLiteOrm().<PeriodRecord> query(new QueryBuilder<>(PeriodRecord.class));
    }

    public List<PeriodRecord> queryAfter(long timestamp) {
        return getLiteOrm().<PeriodRecord> query(new QueryBuilder<>(PeriodRecord.class)
                .whereGreaterThan(StringCrypto.decryptString(""), timestamp)
                .appendOrderAscBy(StringCrypto.decryptString("")));
    }

    public List<PeriodRecord> queryBeforeDesc(long timestamp) {
        return getLiteOrm().<PeriodRecord> query(new QueryBuilder<>(PeriodRecord.class)
                .whereLessThan(StringCrypto.decryptString(""), timestamp)
                .appendOrderDescBy(StringCrypto.decryptString("")));
    }

    public List<PeriodRecord> queryBefore(long timestamp) {
        return getLiteOrm().<PeriodRecord> query(new QueryBuilder<>(PeriodRecord.class)
                .whereLessThan(StringCrypto.decryptString(""), timestamp)
                .appendOrderDescBy(StringCrypto.decryptString("")));
    }

    public List<PeriodRecord> queryNewestFirst() {
        return getLiteOrm().<PeriodRecord> query(new QueryBuilder<>(PeriodRecord.class)
                .appendOrderDescBy(StringCrypto.decryptString("")));
    }

    public List<PeriodRecord> queryOldestFirst() {
        return getLiteOrm().<PeriodRecord> query(new QueryBuilder<>(PeriodRecord.class)
                .appendOrderAscBy(StringCrypto.decryptString("")));
    }

    public List<PeriodRecord> queryByTimeDesc(long timestamp) {
        return getLiteOrm().<PeriodRecord> query(new QueryBuilder<>(PeriodRecord.class)
                .where(StringCrypto.decryptString(""), timestamp)
                .appendOrderDescBy(StringCrypto.decryptString("")));
    }

    public List<PeriodRecord> queryRange(long timeFrom, long timeTo) {
        return getLiteOrm().<PeriodRecord> query(new QueryBuilder<>(PeriodRecord.class)
                .where(StringCrypto.decryptString(""), timeFrom)
                .whereAnd(StringCrypto.decryptString(""), timeTo)
                .appendOrderDescBy(StringCrypto.decryptString("")));
    }

    public List<PeriodRecord> queryAfterAsc(long timestamp) {
        return getLiteOrm().<PeriodRecord> query(new QueryBuilder<>(PeriodRecord.class)
                .whereGreaterThan(StringCrypto.decryptString(""), timestamp)
                .appendOrderAscBy(StringCrypto.decryptString("")));
    }

    public List<PeriodRecord> queryByDate(CalendarDay day) {
        return getLiteOrm().<PeriodRecord> query(new QueryBuilder<>(PeriodRecord.class)
                .whereEquals(StringCrypto.decryptString(""), day.getYear()).whereAppendAnd()
                .whereEquals(StringCrypto.decryptString(""), day.getMonth()).whereAppendAnd()
                .whereEquals(StringCrypto.decryptString(""), day.getDay()));
    }

    public List<PeriodRecord> queryDateMatches(CalendarDay day) {
        return getLiteOrm().<PeriodRecord> query(new QueryBuilder<>(PeriodRecord.class)
                .whereEquals(StringCrypto.decryptString(""), day.getYear()).whereAppendAnd()
                .whereEquals(StringCrypto.decryptString(""), day.getMonth()).whereAppendAnd()
                .whereEquals(StringCrypto.decryptString(""), day.getDay()));
    }

    public void deleteByDate(CalendarDay day) {
        ArrayList<PeriodRecord> ps = getLiteOrm().<PeriodRecord> query(new QueryBuilder<>(PeriodRecord.class)
                .whereEquals(StringCrypto.decryptString(""), day.getTimeInMillis()));
        if (ps != null) {
            getLiteOrm().delete(ps);
        }
    }

    public long saveRecord(long hostId, long catId, long columnId, long topicId) {
        IdRecord ir = new IdRecord(IdRecord.buildId(hostId, catId, columnId, topicId));
        return getLiteOrm().<IdRecord> save(ir);
    }

    @Nullable
    public IdRecord findRecord(long hostId, long catId, long columnId, long topicId) {
        String id = IdRecord.buildId(hostId, catId, columnId, topicId);
        return getLiteOrm().<IdRecord> queryById(id, IdRecord.class);
    }

    public List<KeyedRecord> queryItemsByKey(long key) {
        QueryBuilder<KeyedRecord> qb = new QueryBuilder<>(KeyedRecord.class).whereEquals(StringCrypto.decryptString(""), key);
        return getLiteOrm().<KeyedRecord> query(qb);
    }

    public List<KeyedRecord> queryItemsByIndex(int index) {
        QueryBuilder<KeyedRecord> qb = new QueryBuilder<>(KeyedRecord.class).whereEquals(StringCrypto.decryptString(""), index);
        return getLiteOrm().<KeyedRecord> query(qb);
    }

    public long saveItem(KeyedRecord item) {
        return getLiteOrm().<KeyedRecord> save(item);
    }

    public void deleteItemsByKey(long key) {
        QueryBuilder<KeyedRecord> qb = new QueryBuilder<>(KeyedRecord.class).whereEquals(StringCrypto.decryptString(""), key);
        ArrayList<KeyedRecord> list = getLiteOrm().<KeyedRecord> query(qb);
        getLiteOrm().delete(list);
    }

    public int updateItem(KeyedRecord item) {
        return getLiteOrm().<KeyedRecord> update(item);
    }

    public long saveNamed(NamedRecord item) {
        return getLiteOrm().<NamedRecord> save(item);
    }

    public NamedRecord findNamed(String name) {
        QueryBuilder<NamedRecord> qb = new QueryBuilder<>(NamedRecord.class).whereEquals(StringCrypto.decryptString(""), name);
        List<NamedRecord> list = getLiteOrm().<NamedRecord> query(qb);
        return (list != null && list.size() > 0) ? list.get(0) : null;
    }
}
