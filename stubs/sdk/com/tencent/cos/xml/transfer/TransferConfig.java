// Stand-in for COS's TransferConfig: transfer options; the app takes the defaults.
package com.tencent.cos.xml.transfer;

public class TransferConfig {

    public static class Builder {
        public TransferConfig build() {
            return new TransferConfig();
        }
    }
}
