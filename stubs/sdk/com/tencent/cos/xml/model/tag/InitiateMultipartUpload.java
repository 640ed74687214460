// Stand-in for COS's InitiateMultipartUpload: the id of a multipart upload. The stand-in uploads
// in one request, so it never starts a multipart upload.
package com.tencent.cos.xml.model.tag;

public class InitiateMultipartUpload {
    public String uploadId;
}
