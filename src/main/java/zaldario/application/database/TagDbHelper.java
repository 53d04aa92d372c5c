/*
 * Opens the app's SQLite file and creates its one table on first use.
 */
package zaldario.application.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import zaldario.com.util.Logger;

public class TagDbHelper extends SQLiteOpenHelper {
	
    private final String tag = TagDbHelper.class.getName();

	public TagDbHelper(Context context) {
		// Version 1 of "zaldario.db"; raising it calls onUpgrade, which leaves the schema unchanged.
		super(context, "zaldario.db", null, 1);

		Logger.log(tag, "TagImageDbHelper");
	}

	@Override
	public void onCreate(SQLiteDatabase db) {

		Logger.log(tag, "onCreate");
		// Columns: an autoincrement _id plus mediaId and tagImageId as text up to 50 characters;
		// IF NOT EXISTS makes a repeat run harmless.
		db.execSQL("CREATE TABLE IF NOT EXISTS imageTag" + "(_id integer primary key autoincrement,"
		           +"mediaId varchar(50),"
		           +"tagImageId varchar(50))");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		Logger.log(tag, "onUpgrade");

	}

}
