package pay

import android.util.Base64
import org.json.JSONObject
import java.security.KeyFactory
import java.security.Signature
import java.security.spec.X509EncodedKeySpec

object SignUtils {
    private const val RESPONSE_KEY = "alipay_trade_app_pay_response"

    /**
     * Checks the synchronous result against its sign with the public key. Any text that can't be
     * checked counts as a sign error; an empty result (a cancel or a failure) is left to the
     * status code.
     */
    fun isSignError(resultInfo: String?, publicKey: String?): Boolean {
        if (resultInfo.isNullOrEmpty()) return false
        return try {
            val json = JSONObject(resultInfo)
            val sign = json.optString("sign")
            val algorithm = if (json.optString("sign_type") == "RSA") "SHA1WithRSA" else "SHA256WithRSA"
            // The signed text is the response object exactly as it stands in the result.
            val start = resultInfo.indexOf(':', resultInfo.indexOf("\"$RESPONSE_KEY\"")) + 1
            val end = resultInfo.lastIndexOf(",\"sign\"")
            val content = resultInfo.substring(start, end).trim()
            val keySpec = X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT))
            val verifier = Signature.getInstance(algorithm)
            verifier.initVerify(KeyFactory.getInstance("RSA").generatePublic(keySpec))
            verifier.update(content.toByteArray(Charsets.UTF_8))
            !verifier.verify(Base64.decode(sign, Base64.DEFAULT))
        } catch (e: Exception) {
            true
        }
    }
}
