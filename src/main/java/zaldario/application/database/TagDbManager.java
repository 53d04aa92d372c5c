/*
 * Single shared wrapper around one database handle from TagDbHelper, opened when the instance is
 * built. getInstance creates it on first call. Query, insert and delete all run on that handle,
 * and each returns a neutral value instead of calling it once the handle is closed. close shuts
 * the handle and helper and clears the instance, so the next getInstance opens a fresh one.
 */
package zaldario.application.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/****
 * 
 * 标签图片数据库管理类
 *
 */
public class  TagDbManager {
  
   private final String tag = TagDbManager.class.getName();
   
   private SQLiteDatabase database;  

   private TagDbHelper dbHelper; 

   /**
    * Public and set without locking, so getInstance should be called from one thread.
    */
   public static  TagDbManager instance = null;
   
   
   private TagDbManager(Context context){
	   dbHelper = new TagDbHelper(context);
	   // Delete and insert run on this same handle.
	   database = dbHelper.getReadableDatabase();  
   }
   
   public static final TagDbManager  getInstance(Context context){
	   // The context from the first call is the one kept; later contexts are ignored until close
	   // clears the instance.
	   if(instance==null){
		   instance = new TagDbManager(context);
	   }
	   return instance;
   }
   

   /***
    * 
    * delete the data
    */
   public final int delete(String table, String where, String[] selectionArgs){
	   int count = 0;
	   // Returns 0 rows deleted when the handle is closed.
	   if(database.isOpen()){
		   count = database.delete(table, where, selectionArgs);
	   }
	   return count;
   }
   
   /**
    * 
    * query the data
    */
   public final Cursor query(String sql, String[] selectionArgs){
	   Cursor cursor =  null;
	   if(database.isOpen()){
		   cursor = database.rawQuery(sql, selectionArgs);
		   if(cursor!=null){
			   // The cursor comes back already on its first row, so callers read that row before
			   // calling moveToNext; null is returned when the handle is closed.
			   cursor.moveToFirst();
		   }
	   }
	   return cursor;
   }
   
   /***
    * insert the data
    */
   public final Long insert(String table, ContentValues values){
	   // Keeps the value from SQLiteDatabase.insert, which is the new row id or -1 on failure;
	   // stays 0 when the database is closed.
	   Long rowId = 0L;
	   if(database.isOpen()){
		   rowId = database.insert(table,null,values);
	   }
	   return rowId;
   }
   
   public final void close(){
	   if(database.isOpen()){
		   database.close();
	   }
	   
	   if(dbHelper!=null){
		   dbHelper.close();
	   }
	   
	   // Clearing the instance forces the next getInstance to build a new helper and handle.
	   if(instance!=null){
		   instance = null;
	   }
   }
  
}
