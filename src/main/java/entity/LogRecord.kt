package entity

/** A row of the WebLogEvent table: one event as JSON text. */
class LogRecord(val id: Long, val content: String)
