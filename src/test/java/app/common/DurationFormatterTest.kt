/*
 * Checks DurationFormatter on seconds and on seconds given as text: 5 becomes "00:05", 3661 (1 h 1
 * min 1 s) becomes "1:01:01", "125" becomes "02:05", and text with letters or null becomes empty.
 */
package app.common

import org.junit.Assert.assertEquals
import org.junit.Test

class DurationFormatterTest {

    @Test
    fun formatsMinutesAndHoursAndLeavesBadTextEmpty() {
        assertEquals("00:05", DurationFormatter.formatDuration(5))
        assertEquals("1:01:01", DurationFormatter.formatDuration(3661))
        assertEquals("02:05", DurationFormatter.parseDurationText("125"))
        assertEquals("", DurationFormatter.parseDurationText("1m5s"))
        assertEquals("", DurationFormatter.parseDurationText(null))
    }
}
