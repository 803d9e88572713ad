/*
 * Keeps one SQLite row per device id and exposes static Rx operations that add, rewrite, remove
 * and list those rows. Every public method shares the lazily created singleton helper, so all of
 * them go through one open database. Each returns a cold Observable built with fromCallable, so
 * nothing touches the database until something subscribes, and each subscription repeats the work.
 * Rows go out through toValues and come back through fromCursor, so the two must list the same
 * columns. The socket data object is stored as JSON text and parsed back only when the column is
 * not empty.
 */
package com.elderix.shix.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.elderix.shix.ui.socket.bean.SocketInfoBean;
import com.evtenor.lib.app.EvteNor;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The local device table, one row per did. The work runs on Schedulers.io() and the results
 * arrive on the main thread. Values are read from the record on the caller's thread.
 */
public class DeviceRecordsDBHelper extends SQLiteOpenHelper {

    /**
     * Raising DB_VERSION makes SQLiteOpenHelper call onUpgrade on an existing file instead of
     * onCreate; onCreate runs only when the file does not exist yet.
     */
    private static final String DB_NAME = "device_records.db";
    private static final int DB_VERSION = 1;

    private static final String TABLE = "device_records";
    /**
     * AUTOINCREMENT key that insert copies back into the record and the list query sorts by, so a
     * larger id means a later insert.
     */
    private static final String COL_ID = "_id";
    /**
     * did is NOT NULL and UNIQUE; it is the key for update and delete, and a second insert with
     * the same did is ignored.
     */
    private static final String COL_DID = "did";
    private static final String COL_NAME = "name";
    private static final String COL_USER = "user";
    private static final String COL_PASSWORD = "password";
    private static final String COL_DEVICE_TYPE = "device_type";
    private static final String COL_USER_TYPE = "user_type";
    private static final String COL_PIRSTATU = "pirstatu";
    private static final String COL_ALARM_SWITCH = "alarm_switch";
    private static final String COL_DEV_SLEEP_ENABLE = "dev_sleep_enable";
    private static final String COL_PUSH_MODE = "push_mode";
    private static final String COL_SWITCH_RESOLUTION = "switch_resolution";
    private static final String COL_SUPPORT_SD = "support_sd";
    /**
     * Stored as INTEGER and read back with getLong, unlike the flag columns above, which
     * fromCursor reads with getInt.
     */
    private static final String COL_IMAGE_UPDATE_TIME = "image_update_time";
    private static final String COL_SOCKET_MAC = "socket_mac";
    private static final String COL_SOCKET_CODE = "socket_code";
    private static final String COL_SOCKET_POWER_STATE = "socket_power_state";
    private static final String COL_VERSION = "version";
    /**
     * SocketInfoBean.DataBean as JSON
     */
    private static final String COL_SOCKET_DATA = "socket_data";

    /**
     * volatile is what makes the double-checked locking in getInstance publish a fully constructed
     * helper to other threads.
     */
    private static volatile DeviceRecordsDBHelper sInstance;

    private DeviceRecordsDBHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    /**
     * Double-checked lazy creation with the application context from EvteNor; the first call
     * usually comes from an io thread inside a callable. The constructor opens no file; the
     * database is created on the first getWritableDatabase or getReadableDatabase call.
     */
    private static DeviceRecordsDBHelper getInstance() {
        if (sInstance == null) {
            synchronized (DeviceRecordsDBHelper.class) {
                if (sInstance == null) {
                    sInstance = new DeviceRecordsDBHelper(EvteNor.getApplicationContext());
                }
            }
        }
        return sInstance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // TEXT holds strings and the JSON, INTEGER holds ints and the long timestamp; the UNIQUE
        // constraint on did is what makes the CONFLICT_IGNORE insert skip duplicates.
        db.execSQL("CREATE TABLE " + TABLE + " ("
                + COL_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + COL_DID + " TEXT NOT NULL UNIQUE, "
                + COL_NAME + " TEXT, "
                + COL_USER + " TEXT, "
                + COL_PASSWORD + " TEXT, "
                + COL_DEVICE_TYPE + " INTEGER, "
                + COL_USER_TYPE + " INTEGER, "
                + COL_PIRSTATU + " INTEGER, "
                + COL_ALARM_SWITCH + " INTEGER, "
                + COL_DEV_SLEEP_ENABLE + " INTEGER, "
                + COL_PUSH_MODE + " INTEGER, "
                + COL_SWITCH_RESOLUTION + " INTEGER, "
                + COL_SUPPORT_SD + " INTEGER, "
                + COL_IMAGE_UPDATE_TIME + " INTEGER, "
                + COL_SOCKET_MAC + " TEXT, "
                + COL_SOCKET_CODE + " TEXT, "
                + COL_SOCKET_POWER_STATE + " TEXT, "
                + COL_VERSION + " TEXT, "
                + COL_SOCKET_DATA + " TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Emits false when the did is already stored. On success the record gets its row id.
     */
    public static Observable<Boolean> insert(final DeviceRecords records) {
        // toValues runs when insert() is called, not at subscribe time, so changes made to the
        // record after this call are not written.
        final ContentValues values = toValues(records);
        return Observable.fromCallable(() -> {
            // With CONFLICT_IGNORE a row whose did is already stored is skipped and the call
            // returns -1 instead of throwing.
            long rowId = getInstance().getWritableDatabase()
                    .insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_IGNORE);
            if (rowId == -1) {
                return false;
            }
            // setId runs on the io thread before true is delivered, so the main-thread subscriber
            // can already read the new row id.
            records.setId(rowId);
            return true;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Rewrites the row of the record's did; emits whether one was found.
     */
    public static Observable<Boolean> update(DeviceRecords records) {
        // The did is captured now and used in the WHERE clause. Every column is then overwritten,
        // so a null field clears the stored value. For example, a record with did "A" and a null
        // name sets name to NULL on the row where did = 'A'.
        final String did = records.getDid();
        final ContentValues values = toValues(records);
        // The count of affected rows becomes the Boolean; since did is UNIQUE, at most one row can
        // match.
        return Observable.fromCallable(() -> getInstance().getWritableDatabase()
                .update(TABLE, values, COL_DID + " = ?", new String[]{did}) > 0)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * update() for callers that do not wait for the result.
     */
    public static void updateVoid(DeviceRecords records) {
        // Subscribing here is what actually runs the update. The Disposable is not kept, so the
        // call cannot be cancelled, and errors only go to printStackTrace.
        update(records).subscribe(isSuccess -> {
        }, Throwable::printStackTrace);
    }

    /**
     * Emits whether a row was deleted.
     */
    public static Observable<Boolean> deleteDidRecord(final String did) {
        // An unknown did deletes nothing and emits false rather than an error.
        return Observable.fromCallable(() -> getInstance().getWritableDatabase()
                .delete(TABLE, COL_DID + " = ?", new String[]{did}) > 0)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * All stored devices, in the order they were added.
     */
    public static Observable<List<DeviceRecords>> queryBell2AllDevice() {
        return Observable.fromCallable(() -> {
            List<DeviceRecords> list = new ArrayList<>();
            // The try-with-resources closes the cursor even if fromCursor throws. The null column
            // list selects every column.
            try (Cursor cursor = getInstance().getReadableDatabase()
                    .query(TABLE, null, null, null, null, null, COL_ID + " ASC")) {
                while (cursor.moveToNext()) {
                    list.add(fromCursor(cursor));
                }
            }
            return list;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Puts every column except _id, so SQLite assigns the key on insert and update never changes
     * it; a null value is stored as SQL NULL.
     */
    private static ContentValues toValues(DeviceRecords records) {
        ContentValues values = new ContentValues();
        values.put(COL_DID, records.getDid());
        values.put(COL_NAME, records.getName());
        values.put(COL_USER, records.getUser());
        values.put(COL_PASSWORD, records.getPassword());
        values.put(COL_DEVICE_TYPE, records.getDeviceType());
        values.put(COL_USER_TYPE, records.getUserType());
        values.put(COL_PIRSTATU, records.getPirstatu());
        values.put(COL_ALARM_SWITCH, records.getAlarmSwitch());
        values.put(COL_DEV_SLEEP_ENABLE, records.getDevSleepEnable());
        values.put(COL_PUSH_MODE, records.getPushMode());
        values.put(COL_SWITCH_RESOLUTION, records.getSwitchResolution());
        values.put(COL_SUPPORT_SD, records.getSupportSD());
        values.put(COL_IMAGE_UPDATE_TIME, records.getImageUpdateTime());
        values.put(COL_SOCKET_MAC, records.getSocketMac());
        values.put(COL_SOCKET_CODE, records.getSocketCode());
        values.put(COL_SOCKET_POWER_STATE, records.getSocketPowerState());
        values.put(COL_VERSION, records.getVersion());
        // A null object stays SQL NULL instead of JSON text; fromCursor treats that like an empty
        // string and leaves the field unset.
        values.put(COL_SOCKET_DATA, records.getSocketData() == null ? null : GsonUtils.toJson(records.getSocketData()));
        return values;
    }

    /**
     * Looks up each column by name, so the order of columns in the query does not matter;
     * getColumnIndexOrThrow throws if a column is missing. getInt and getLong return 0 for SQL
     * NULL, so numeric columns that were never set come back as 0.
     */
    private static DeviceRecords fromCursor(Cursor cursor) {
        DeviceRecords records = new DeviceRecords();
        records.setId(cursor.getLong(cursor.getColumnIndexOrThrow(COL_ID)));
        records.setDid(cursor.getString(cursor.getColumnIndexOrThrow(COL_DID)));
        records.setName(cursor.getString(cursor.getColumnIndexOrThrow(COL_NAME)));
        records.setUser(cursor.getString(cursor.getColumnIndexOrThrow(COL_USER)));
        records.setPassword(cursor.getString(cursor.getColumnIndexOrThrow(COL_PASSWORD)));
        records.setDeviceType(cursor.getInt(cursor.getColumnIndexOrThrow(COL_DEVICE_TYPE)));
        records.setUserType(cursor.getInt(cursor.getColumnIndexOrThrow(COL_USER_TYPE)));
        records.setPirstatu(cursor.getInt(cursor.getColumnIndexOrThrow(COL_PIRSTATU)));
        records.setAlarmSwitch(cursor.getInt(cursor.getColumnIndexOrThrow(COL_ALARM_SWITCH)));
        records.setDevSleepEnable(cursor.getInt(cursor.getColumnIndexOrThrow(COL_DEV_SLEEP_ENABLE)));
        records.setPushMode(cursor.getInt(cursor.getColumnIndexOrThrow(COL_PUSH_MODE)));
        records.setSwitchResolution(cursor.getInt(cursor.getColumnIndexOrThrow(COL_SWITCH_RESOLUTION)));
        records.setSupportSD(cursor.getInt(cursor.getColumnIndexOrThrow(COL_SUPPORT_SD)));
        records.setImageUpdateTime(cursor.getLong(cursor.getColumnIndexOrThrow(COL_IMAGE_UPDATE_TIME)));
        records.setSocketMac(cursor.getString(cursor.getColumnIndexOrThrow(COL_SOCKET_MAC)));
        records.setSocketCode(cursor.getString(cursor.getColumnIndexOrThrow(COL_SOCKET_CODE)));
        records.setSocketPowerState(cursor.getString(cursor.getColumnIndexOrThrow(COL_SOCKET_POWER_STATE)));
        records.setVersion(cursor.getString(cursor.getColumnIndexOrThrow(COL_VERSION)));
        String socketData = cursor.getString(cursor.getColumnIndexOrThrow(COL_SOCKET_DATA));
        // NULL or empty text leaves the socket data unset; text that Gson cannot parse throws,
        // which fails the whole list query.
        if (!TextUtils.isEmpty(socketData)) {
            records.setSocketData(GsonUtils.fromJson(socketData, SocketInfoBean.DataBean.class));
        }
        return records;
    }
}
