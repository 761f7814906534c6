/*
 * Stores downloaded image bytes in SQLite, one row per url. The database file and the table are
 * named from ImageLoaderConfig. query reads one row by any of the three columns, and save writes
 * one row, replacing any row with the same url through the primary key.
 */
package tx.android.download;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.android.utils.DownloadImage;
import tx.android.cache.ImageLoaderConfig;

/**
 * The downloaded-image cache: one SQLite table of DownloadImage rows keyed by imgurl.
 */
public class ImageDatabase extends SQLiteOpenHelper {
	/**
	 * The order matches the indexes 0, 1, 2 read in query and is the list of columns query
	 * accepts.
	 */
	private static final String[] COLUMNS = { "imgurl", "data", "lastuse" };

	private final String table;

	public ImageDatabase(ImageLoaderConfig config) {
		// Version 1 with an empty onUpgrade: the table is made once, by onCreate, when the file is
		// new.
		super(config.getContext(), config.getName() + ".db", null, 1);
		this.table = config.getName();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE " + table
				+ " (imgurl TEXT PRIMARY KEY, data BLOB, lastuse INTEGER)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/**
	 * The row whose column equals value, or null when there is none.
	 */
	public DownloadImage query(String column, String value) {
		// The column name is joined into the selection text, so only names from COLUMNS pass; the
		// value goes in as a bound argument.
		if (!java.util.Arrays.asList(COLUMNS).contains(column))
			throw new IllegalArgumentException("no column " + column);
		Cursor c = getReadableDatabase().query(table, COLUMNS, column + " = ?",
				new String[] { value }, null, null, null, "1");
		try {
			if (!c.moveToFirst())
				return null;
			DownloadImage img = new DownloadImage();
			img.imgurl = c.getString(0);
			img.data = c.getBlob(1);
			img.lastuse = c.getLong(2);
			return img;
		} finally {
			// Closed in finally, so the cursor is released on the null return too.
			c.close();
		}
	}

	/**
	 * Stores the row, replacing any with the same imgurl.
	 */
	public void save(DownloadImage img) {
		ContentValues values = new ContentValues();
		values.put("imgurl", img.imgurl);
		values.put("data", img.data);
		values.put("lastuse", img.lastuse);
		// Saving the same url twice leaves one row, holding the later data and lastuse.
		getWritableDatabase().insertWithOnConflict(table, null, values,
				SQLiteDatabase.CONFLICT_REPLACE);
	}
}
