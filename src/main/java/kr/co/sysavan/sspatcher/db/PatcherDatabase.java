package kr.co.sysavan.sspatcher.db;

import dao.DownloadedFileDao;
import dao.EventPopupRecordDao;

import r1.d0_2;

abstract public class PatcherDatabase extends d0_2 {
	public abstract DownloadedFileDao getDownloadedFileDao();

	public abstract EventPopupRecordDao getEventPopupRecordDao();

	/**
	 * Shared handle to the database; nothing in this class assigns it, so it stays null until set
	 * elsewhere.
	 */
	public static PatcherDatabase db;
}
