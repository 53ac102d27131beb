package app.weblog

import dao.WebLogDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kr.co.sysavan.ssweblog.db.WebLogDatabase

// Opens the web log database on the IO dispatcher and returns its DAO.
internal class DatabaseFetchCoroutine {
	/**
	 * Only the instance lookup is moved to IO; logDao() then runs in the caller's context.
	 */
	suspend operator fun invoke(): WebLogDao =
		withContext(Dispatchers.IO) { WebLogDatabase.instance.value as WebLogDatabase }.webLogDao()
}
