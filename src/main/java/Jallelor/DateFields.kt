/*
 * Collects date parts one by one and turns them into a GMTDate, which needs every field set first.
 */
package Jallelor

import io.ktor.util.date.GMTDate
import io.ktor.util.date.Month

internal class DateFields {
    var dayOfMonth: Int? = null
    var seconds: Int? = null
    var minutes: Int? = null
    var hours: Int? = null
    lateinit var month: Month
    var year: Int? = null

    fun toGmtDate(): GMTDate {
        // A null part throws here, and an unset month throws on access.
        return GMTDate(seconds!!, minutes!!, hours!!, dayOfMonth!!, month, year!!)
    }

}
