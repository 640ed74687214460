// Stand-in for TUIKit (tuicore): login options; the stand-in keeps the log level and logs nothing.
package com.tencent.qcloud.tuicore.interfaces;

public class TUILoginConfig {
    private int logLevel;

    public int getLogLevel() {
        return logLevel;
    }

    public void setLogLevel(int logLevel) {
        this.logLevel = logLevel;
    }
}
