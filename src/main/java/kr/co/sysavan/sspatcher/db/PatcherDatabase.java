/*
 * Abstract Room database that exposes one DAO per stored table and holds a public static db
 * reference.
 */
package kr.co.sysavan.sspatcher.db;

import androidx.room.RoomDatabase;

import dao.DownloadedFileDao;
import dao.EventPopupRecordDao;

abstract public class PatcherDatabase extends RoomDatabase {
	public abstract DownloadedFileDao getDownloadedFileDao();

	public abstract EventPopupRecordDao getEventPopupRecordDao();

	public static PatcherDatabase db;
}
