/*
 * A SQLiteOpenHelper manages account.db with three tables and turns its rows into entity objects.
 * Label and number writes return the whole refreshed list, so a caller can hand the result
 * straight to an adapter. Account reads load all labels and numbers first and turn each row's id
 * string back into those objects. saveAccount does the reverse through joinIds.
 */
package app.core.ui.base.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.lanralia.ezi.lmj.entity.Account;
import com.lanralia.ezi.lmj.entity.Label;
import com.lanralia.ezi.lmj.entity.Mobile;
import com.lanralia.ezi.lmj.entity.SelectItem;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiFunction;

/**
 * The app's database: labels, mobile numbers and the account records. A record keeps the ids of
 * its labels and numbers as ",1,3,".
 */
public class AppDao {
    public final SQLiteOpenHelper dbHelper;

    public AppDao(Context context) {
        // Version 1 with an empty onUpgrade: onCreate runs only when the file does not exist yet,
        // so editing these statements does not change an installed database.
        dbHelper = new SQLiteOpenHelper(context, "account.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // Column order matters: queryAll reads index 0 as the id and 1 as the text, and
                // queryAccounts reads columns 0 to 6 by position.
                db.execSQL("CREATE TABLE tb_label (label_id INTEGER PRIMARY KEY AUTOINCREMENT, label TEXT)");
                db.execSQL("CREATE TABLE tb_mobile (mobile_id INTEGER PRIMARY KEY AUTOINCREMENT, mobile TEXT)");
                db.execSQL("CREATE TABLE tb_account (account_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT,"
                        + " account TEXT, password TEXT, classify TEXT, label_ids TEXT, mobile_ids TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public List<Label> queryAllLabel() {
        return queryAll("tb_label", "label_id", Label::new);
    }

    public List<Label> insertLabel(String label) {
        insert("tb_label", "label", label);
        return queryAllLabel();
    }

    public List<Label> deleteLabel(int id) {
        delete("tb_label", "label_id", id);
        return queryAllLabel();
    }

    public List<Mobile> queryAllMobile() {
        return queryAll("tb_mobile", "mobile_id", Mobile::new);
    }

    public List<Mobile> insertMobile(String mobile) {
        insert("tb_mobile", "mobile", mobile);
        return queryAllMobile();
    }

    public List<Mobile> deleteMobile(int id) {
        delete("tb_mobile", "mobile_id", id);
        return queryAllMobile();
    }

    /**
     * The rows of a table of (id, text), made into items in the order they were added.
     */
    private <T> List<T> queryAll(String table, String idColumn, BiFunction<Integer, String, T> create) {
        List<T> items = new ArrayList<>();
        // Null columns return every column in table order, which the index reads below rely on.
        // Ordering by the AUTOINCREMENT id gives insertion order.
        Cursor cursor = dbHelper.getReadableDatabase().query(table, null, null, null, null, null, idColumn);
        while (cursor.moveToNext()) {
            items.add(create.apply(cursor.getInt(0), cursor.getString(1)));
        }
        cursor.close();
        return items;
    }

    private void insert(String table, String column, String value) {
        ContentValues values = new ContentValues();
        values.put(column, value);
        dbHelper.getWritableDatabase().insert(table, null, values);
    }

    private void delete(String table, String idColumn, int id) {
        // The id is bound as an argument; an unknown id deletes nothing and the list comes back
        // unchanged.
        dbHelper.getWritableDatabase().delete(table, idColumn + "=?", new String[]{String.valueOf(id)});
    }

    public List<Account> queryAccounts(String classify) {
        // The match is exact against the stored name text, such as a CLASSIFIES entry.
        return queryAccounts("classify=?", classify);
    }

    public Account queryAccount(long id) {
        // The id must name a stored row: an empty result makes get(0) throw
        // IndexOutOfBoundsException.
        return queryAccounts("account_id=?", String.valueOf(id)).get(0);
    }

    private List<Account> queryAccounts(String selection, String arg) {
        // Labels and numbers are loaded once per query, not once per row, and each account gets
        // its own picked list of these objects.
        List<Label> labels = queryAllLabel();
        List<Mobile> mobiles = queryAllMobile();
        List<Account> accounts = new ArrayList<>();
        Cursor cursor = dbHelper.getReadableDatabase().query("tb_account", null, selection, new String[]{arg},
                null, null, "account_id");
        while (cursor.moveToNext()) {
            Account account = new Account();
            account.id = cursor.getLong(0);
            account.name = cursor.getString(1);
            account.account = cursor.getString(2);
            account.password = cursor.getString(3);
            account.classify = cursor.getString(4);
            // Ids of labels or numbers deleted later stay in the stored string, but pick drops
            // them because they are no longer in the loaded list.
            account.labels = pick(labels, cursor.getString(5));
            account.mobiles = pick(mobiles, cursor.getString(6));
            accounts.add(account);
        }
        cursor.close();
        return accounts;
    }

    /**
     * Inserts a new record (id 0) or updates the stored one.
     */
    public void saveAccount(Account account) {
        ContentValues values = new ContentValues();
        values.put("name", account.name);
        values.put("account", account.account);
        values.put("password", account.password);
        values.put("classify", account.classify);
        values.put("label_ids", joinIds(account.labels));
        values.put("mobile_ids", joinIds(account.mobiles));
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        if (account.id == 0) {
            // insert returns the new row id, or -1 if the insert fails. Storing it makes a second
            // save of the same object an update.
            account.id = db.insert("tb_account", null, values);
        } else {
            db.update("tb_account", values, "account_id=?", new String[]{String.valueOf(account.id)});
        }
    }

    private static String joinIds(List<? extends SelectItem> items) {
        // Ids 1 and 3 give ",1,3,". An empty list gives "," and never null, so pick always gets a
        // string for rows saved here.
        StringBuilder ids = new StringBuilder(",");
        for (SelectItem item : items) {
            ids.append(item.getId()).append(',');
        }
        return ids.toString();
    }

    private static <T extends SelectItem> ArrayList<T> pick(List<T> all, String ids) {
        ArrayList<T> picked = new ArrayList<>();
        for (T item : all) {
            // Both commas matter: for ",11,3," the id 1 searches ",1," and does not match,
            // although "1" alone would. The result keeps the order of all, not the stored order.
            if (ids.contains("," + item.getId() + ",")) {
                picked.add(item);
            }
        }
        return picked;
    }
}
