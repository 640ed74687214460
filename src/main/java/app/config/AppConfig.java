/*
 * Fixed constants for a release build: debug and analytics off, plus application id, flavor and
 * version.
 */
package app.config;

public final class AppConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.example.app";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "prod32_64";
  public static final int VERSION_CODE = 163;
  public static final String VERSION_NAME = "1.6.3";
  public static final boolean ENABLE_ANALYTICS = false;
}
