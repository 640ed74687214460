/*
 * Converts between Kotlin and java.time durations by splitting a duration into whole seconds and a
 * nanosecond part, then adding the two parts up on the other side.
 */
package app.time

import app.annotations.AccessorMarker
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.ExperimentalTime
import kotlin.time.toDuration

@AccessorMarker
@SinceKotlin("1.6")
@OptIn(ExperimentalTime::class)
fun Duration.toJavaDuration(): java.time.Duration {
  // For -1.5s, inWholeSeconds is -1 and the nanosecond component is -500000000; ofSeconds
  // normalises the pair to -1.5s.
  val ret:java.time.Duration = java.time.Duration.ofSeconds(this.inWholeSeconds, this.toComponents { _, nanoseconds -> nanoseconds }.toLong())
  return ret
}

@AccessorMarker
@SinceKotlin("1.6")
@OptIn(ExperimentalTime::class)
fun java.time.Duration.toKotlinDuration(): Duration {
  // java.time stores -1.5s as seconds -2 and nano 500000000, so -2s plus 0.5s gives back -1.5s.
  val ret:Duration = this.seconds.toDuration(DurationUnit.SECONDS) + this.nano.toDuration(DurationUnit.NANOSECONDS)
  return ret
}
