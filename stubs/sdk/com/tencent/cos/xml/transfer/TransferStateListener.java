// Stand-in for COS's TransferStateListener: told of each state of an upload.
package com.tencent.cos.xml.transfer;

public interface TransferStateListener {
    void onStateChanged(TransferState state);
}
