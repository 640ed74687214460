package app.exception

import app.annotations.PlatformImplementations
import java.lang.reflect.Field

/** Adds and reads suppressed exceptions from a throwable.  */
internal open class ThrowableSuppression : PlatformImplementations() {
  /** Adds to the **suppressed** exception list of this exception. */
  override fun addSuppressed(cause: Throwable, exception: Throwable) {
    // Devices whose SDK level is known and below 19 use the platform fallback; all other runtimes
    // use the throwable's own list.
    if (isAtLeastSdk(19)) {
      cause.addSuppressed(exception)
    } else {
      super.addSuppressed(cause, exception)
    }
  }

  /**
   * Get a copy of the **suppressed** exception list of this exception.
   */
  override fun getSuppressed(exception: Throwable): List<Throwable> =
    if (isAtLeastSdk(19)) {
      exception.suppressed.toList()
    } else {
      super.getSuppressed(exception)
    }

  /** Whether the SDK level is unknown or at least [version]. */
  fun isAtLeastSdk(version: Int): Boolean {
    val sdkInt = SdkVersion.sdkInt
    // An unknown level counts as new enough, so on a plain JVM the throwable's own suppressed list
    // is used.
    return sdkInt == null || sdkInt >= version
  }

  /** Android SDK level read by reflection; null when it is unavailable or not positive. */
  object SdkVersion {
    @JvmField
    val sdkInt: Int? = try {
      val buildClass: Class<*> = Class.forName("android.os.Build\$VERSION")
      val sdkIntField: Field = buildClass.getField("SDK_INT")
      sdkIntField[null] as? Int
    } catch (throwable: Throwable) {
      // Any failure, such as the class missing off Android, leaves the level unknown.
      null
    }?.takeIf { it > 0 }
  }
}
