// Stand-in for COS's CosXmlProgressListener: bytes sent of the total.
package com.tencent.cos.xml.listener;

public interface CosXmlProgressListener {
    void onProgress(long complete, long target);
}
