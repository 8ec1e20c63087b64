package com.dratetor.router.process

import com.dratetor.event.task.ThreadToken

/**
 * One entry of a mediator's event table. The table lists entries separated by a backtick, each of seven
 * fields separated by ';': event, method, parameter type (Params, java.lang.String or empty for none),
 * delay in seconds, thread label (DEFAULT, UI, BACKGROUND), parameter name, description (may be empty
 * or missing after a last ';').
 */
data class EventRow(
    val eventName: String,
    val methodName: String,
    val paramType: String,
    val delay: Int,
    val thread: ThreadToken,
    val paramName: String,
    val description: String
)

/**
 * Parses a table; an entry with fewer than six fields, or without event or method, is an error.
 * An unknown thread label runs on the caller's thread (DEFAULT), as ThreadExecutors does.
 */
fun parseEventTable(table: String): List<EventRow> {
    return table.split('`').map { it.trim() }.filter { it.isNotEmpty() }.map { entry ->
        val fields = entry.split(';')
        require(fields.size >= 6 && fields[0].isNotBlank() && fields[1].isNotBlank()) { "bad event entry: $entry" }
        val label = fields[4].trim().uppercase()
        EventRow(
            eventName = fields[0].trim(),
            methodName = fields[1].trim(),
            paramType = fields[2].trim(),
            delay = fields[3].trim().toIntOrNull() ?: 0,
            thread = ThreadToken.values().firstOrNull { it.name == label } ?: ThreadToken.DEFAULT,
            paramName = fields[5].trim(),
            description = if (fields.size > 6) fields.subList(6, fields.size).joinToString(";").trimEnd(';') else ""
        )
    }
}
