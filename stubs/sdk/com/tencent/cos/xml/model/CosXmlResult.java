// Stand-in for COS's CosXmlResult: the HTTP status and the object's access URL.
package com.tencent.cos.xml.model;

public class CosXmlResult {
    public int httpCode;
    public String accessUrl;
}
