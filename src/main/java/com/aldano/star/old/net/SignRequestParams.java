/*
 * Builds request data for HTTP calls. The two MD5 helpers return 32-character hex digests, one
 * upper case and one lower case. getSign joins a map's non-blank entries into a sorted
 * "name=value&" string that ends with "key=" plus the given key, without hashing it.
 * generationParams copies a map into OkGo HttpParams and logs the pairs when RT.DEBUG is set. The
 * hashing, signing and params methods are static, so they need no instance from ins().
 */
package com.aldano.star.old.net;

import android.text.TextUtils;

import com.lzy.okgo.model.HttpParams;
import com.aldano.star.old.RT;
import com.aldano.star.old.log.DLOG;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SignRequestParams {
    private static SignRequestParams api;

    private SignRequestParams() {
    }

    /**
     * Creates the single instance on the first call and returns that same object on later calls.
     */
    public static SignRequestParams ins() {
        if (api == null) {
            api = new SignRequestParams();
        }
        return api;
    }

    public void init() {
    }

    /**
     * MD5加密方法，返回大写十六进制
     */
    public static String MDString(String inputText) {
        MessageDigest md = null;
        try {
            md = MessageDigest.getInstance("MD5");
        } catch (Exception e) {
            e.printStackTrace();
            // Returns null when the runtime offers no MD5 digest, so callers must accept a null
            // result.
            return null;
        }
        byte[] byteArray = null;
        try {
            byteArray = inputText.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        byte[] md5Bytes = md.digest(byteArray);
        StringBuffer hexValue = new StringBuffer();
        for (int i = 0; i < md5Bytes.length; i++) {
            // Masks the signed byte to the 0..255 range; for example, byte -1 becomes 255 and is
            // written as "ff".
            int val = md5Bytes[i] & 0xff;
            // Pads values below 16 to two digits; for example, 10 gives "0a" rather than "a",
            // which keeps the output at 32 characters.
            if (val < 16) {
                hexValue.append("0");
            }
            hexValue.append(Integer.toHexString(val));
        }
        return hexValue.toString().toUpperCase();
    }

    /**
     * 按参数名排序拼接签名原文，末尾追加key
     */
    public static String getSign(Map<String, Object> params, String md5key) {
        List<String> list = new ArrayList<>();
        try {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                String key = entry.getKey();
                Object value = entry.getValue();
                // Entries whose value is null or only whitespace are left out of the signature
                // text entirely.
                if (value == null || TextUtils.isEmpty((value.toString().trim()))) {
                    continue;
                }
                // Values are URL-encoded as UTF-8, so a space becomes "+". The trailing "&" on
                // each pair also separates the last pair from the appended "key=".
                list.add(key + "=" + URLEncoder.encode(value.toString(), "UTF-8") + "&");
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        int size = list.size();
        String[] arrayToSort = list.toArray(new String[size]);
        // Sorts the whole "name=value&" strings ignoring case. For example, {b:"2", A:"1"} with
        // key K yields "A=1&b=2&key=K".
        Arrays.sort(arrayToSort, String.CASE_INSENSITIVE_ORDER);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < size; i++) {
            sb.append(arrayToSort[i]);
        }
        String result = sb.toString();
        result += "key=" + md5key;
        return result;
    }

    /**
     * MD5加密，返回32位小写十六进制
     */
    public static String CC_MD5(String string) {
        byte[] result;
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            // String.getBytes() with no argument uses the platform default charset, unlike
            // MDString, which uses UTF-8.
            messageDigest.update(string.getBytes());
            result = messageDigest.digest();
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("没有md5这个算法！");
        }
        // Signum 1 makes the digest read as a positive number. toString(16) then drops leading
        // zero digits, which the loop below restores.
        String finalStr = new BigInteger(1, result).toString(16);
        int length = finalStr.length();
        // Left-pads to 32 characters; for example, a digest starting with byte 0x0f prints 31
        // digits and gets one "0" added.
        for (int i = 0; i < 32 - length; i++) {
            finalStr = "0" + finalStr;
        }
        return finalStr.toLowerCase();
    }

    public static HttpParams generationParams(HashMap<String, Object> mPostMap, String AUTHKEY, boolean isLoginUrl, long sessionID) {
        List<String> params = new ArrayList<>();
        params.clear();
        // Keys are collected first and then looked up again, so the order follows the map's
        // iteration order.
        for (Map.Entry<String, Object> entry : mPostMap.entrySet()) {
            params.add(entry.getKey());
        }
        HttpParams httpParams = new HttpParams();
        String key;
        String logParams = "";
        for (int i = 0, len = params.size(); i < len; i++) {
            key = params.get(i);
            try {
                // String.valueOf turns a null map value into the text "null" rather than skipping
                // the key.
                httpParams.put(key, String.valueOf(mPostMap.get(key)));
                if (RT.DEBUG)
                    logParams += key + "=" + mPostMap.get(key) + "&";
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        }
        if (RT.DEBUG && logParams.length() > 0) {
            // Drops the final "&" before logging; the length check avoids substring(0, -1) on an
            // empty map.
            DLOG.d("AppHttp", logParams.substring(0, logParams.length() - 1));
        }
        return httpParams;
    }


}
