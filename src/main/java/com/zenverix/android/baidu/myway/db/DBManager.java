/*
 * Copies the bundled city database from the raw resource into the app's database path, then opens
 * it read-only. openDB needs that file to exist, so copyDB has to run first whenever dbExists is
 * false. Each openDB is paired with a closeDB.
 */
package com.zenverix.android.baidu.myway.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.zenverix.android.baidu.myway.activity.R;
import com.zenverix.android.baidu.myway.util.Value;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The bundled city database: the raw resource myway_db, copied to the app's database file named
 * by Value.DB_NAME.
 */
public class DBManager {

	private Context context;

	public DBManager(Context context) {
		this.context = context;
	}

	private File dbFile() {
		return context.getDatabasePath(Value.DB_NAME);
	}

	public boolean dbExists() {
		return dbFile().exists();
	}

	public void copyDB() {
		File file = dbFile();
		// The databases folder may not exist yet on a fresh install, and without it the
		// FileOutputStream cannot be created.
		file.getParentFile().mkdirs();
		try (InputStream in = context.getResources().openRawResource(R.raw.myway_db);
				OutputStream out = new FileOutputStream(file)) {
			byte[] buffer = new byte[8192];
			int n;
			while ((n = in.read(buffer)) > 0) {
				out.write(buffer, 0, n);
			}
		} catch (Exception e) {
			// Failures are only logged and not rethrown, so the caller gets no error.
			Log.e("DBManager.copyDB", "exception in copy database", e);
		}
	}

	public SQLiteDatabase openDB() {
		return SQLiteDatabase.openDatabase(dbFile().getPath(), null,
				SQLiteDatabase.OPEN_READONLY);
	}

	public void closeDB(SQLiteDatabase db) {
		db.close();
	}
}
