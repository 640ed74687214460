// Stand-in for COS's TransferState: the states an upload goes through.
package com.tencent.cos.xml.transfer;

public enum TransferState {
    WAITING,
    IN_PROGRESS,
    COMPLETED,
    FAILED,
    CANCELED
}
