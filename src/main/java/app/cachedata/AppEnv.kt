package app.cachedata

import app.common.DisplayFormatter

object AppEnv {
    /** True in the production build, the same switch the network layer gets at start-up. */
    val isRelease: Boolean
        get() = DisplayFormatter.isProdEnv()
}
