/*
 * Wraps one LiteOrm cascade database file, all_data.db, behind a lazily created shared instance,
 * and forwards save, query, delete and update calls to it. Each method goes through lite(), which
 * creates the LiteOrm object on first use. The query helpers build a QueryBuilder or WhereBuilder
 * from a where clause with ? placeholders and the values for them. close() closes the shared
 * instance's database.
 */
package mobile.junong.admin.utils;

import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.WhereBuilder;
import com.litesuits.orm.db.model.ConflictAlgorithm;

import java.util.List;

import mobile.junong.admin.App;

public class LiteDB {
    private static LiteDB liteDB;

    /**
     * The first caller creates the instance, and later calls return that same object.
     */
    public static LiteDB init() {
        if (liteDB == null) {
            liteDB = new LiteDB();
        }
        return liteDB;
    }

    public LiteOrm liteOrm;

    public LiteDB() {
        lite();
    }

    public LiteOrm lite() {
        if (liteOrm == null) {
            liteOrm = LiteOrm.newCascadeInstance(App.getInstance(), "all_data.db");
            liteOrm.setDebugged(true);//开启日志打印
        }
        return liteOrm;
    }

    public <T> void save(T t) {
        lite().save(t);
    }

    public <T> void save(List<T> t) {
        lite().save(t);
    }

    public <T> List<T> getAll(Class<T> cla) {
        return lite().query(cla);
    }

    public <T> List<T> getByField(Class<T> cla, String fieldName, Object[] values) {
        // fieldName becomes part of the clause text, and values fill the placeholder; for example,
        // fieldName "userId" gives the clause userId=? with values[0] in place of the ?.
        return lite().query(new QueryBuilder<T>(cla).where(fieldName + "=?", values));
    }

    public <T> List<T> getByFieldLength(Class<T> cla, String fieldName, Object[] values, int start, int end) {
        return lite().query(new QueryBuilder<T>(cla).where(fieldName + "=?", values).limit(start, end));
    }

    public <T> List<T> getByWhere(Class<T> cla, String where, Object[] values) {
        return lite().query(new QueryBuilder<T>(cla).where(where, values));
    }

    public <T> List<T> getByWhereDesc(Class<T> cla, String where, Object[] values, String descColumn) {
        return lite().query(new QueryBuilder<T>(cla).where(where, values).appendOrderDescBy(descColumn));
    }

    public <T> List<T> getByWhereAsc(Class<T> cla, String where, Object[] values, String descColumn) {
        return lite().query(new QueryBuilder<T>(cla).where(where, values).appendOrderAscBy(descColumn));
    }

    public <T> List<T> getByWhereLength(Class<T> cla, String where, Object[] values, int start, int end) {
        return lite().query(new QueryBuilder<T>(cla).where(where, values).limit(start, end));
    }

    public <T> void deleteAll(Class<T> cla) {
        lite().deleteAll(cla);
    }

    public <T> int deleteByField(Class<T> cla, String fieldName, Object[] values) {
        // Returns the count from LiteOrm's delete, using the same fieldName=? clause form as
        // getByField.
        return lite().delete(cla, new WhereBuilder(cla).where(fieldName + "=?", values));
    }

    public <T> int deleteByWhere(Class<T> cla, String where, Object[] values) {
        return lite().delete(cla, new WhereBuilder(cla).where(where, values));
    }

    public <T> void update(T t) {
        // A single-object update uses ConflictAlgorithm.Replace, while updateALL passes the list
        // without an explicit conflict algorithm.
        lite().update(t, ConflictAlgorithm.Replace);
    }

    public <T> void updateALL(List<T> t) {
        lite().update(t);
    }

    public static void close() {
        if (liteDB != null && liteDB.liteOrm != null) {
            liteDB.liteOrm.close();
        }
    }

}
