package com.quadavik.extension

import java.util.Date
import java.util.TimeZone

private var MSEC_IN_DAY: Long = 86400000
// Shifts a UTC timestamp by the default time zone's offset
private fun appendTZ(date: Long): Long {
    return date + TimeZone.getDefault().getOffset(date)
}
// Whole local days from the given date's day start to today's day start
fun getDaysBetweenToday(date: Long): Int{
    val today = appendTZ(Date().time)
    val targetDate = appendTZ(date)
    // Modulo on a negative shifted time, before the epoch, rounds toward zero, not down to the day
    // start.
    val defaultZoneTargetDayStart = targetDate - (targetDate % MSEC_IN_DAY)
    val defaultZoneTodayStart = today - (today % MSEC_IN_DAY)
    // Positive for past dates, negative for future ones.
    return ((defaultZoneTodayStart - defaultZoneTargetDayStart) / MSEC_IN_DAY).toInt()
}
