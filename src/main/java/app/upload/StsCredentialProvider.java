/*
 * Supplies the COS SDK with temporary STS credentials from a sign bean. The constructor copies the
 * key pair, session token and validity window into fields, and fetchNewCredentials wraps those
 * same stored values each time it is asked, so the provider never returns newer credentials than
 * the bean held.
 */
package app.upload;

import com.aldano.star.bean.CosStsSignBean;
import com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider;
import com.tencent.qcloud.core.auth.QCloudLifecycleCredentials;
import com.tencent.qcloud.core.auth.SessionQCloudCredentials;

public class StsCredentialProvider extends BasicLifecycleCredentialProvider {

  public String secretId;
  public String secretKey;
  public String sessionToken;
  public long startTime;
  public long expiredTime;

  public StsCredentialProvider(CosStsSignBean response) {
    this.secretId = response.getCredentials().getTmpSecretId();
    this.secretKey = response.getCredentials().getTmpSecretKey();
    this.sessionToken = response.getCredentials().getSessionToken();
    this.startTime = response.getStartTime();
    this.expiredTime = response.getExpiredTime();

  }

  @Override
  public QCloudLifecycleCredentials fetchNewCredentials() {
      return new SessionQCloudCredentials(secretId, secretKey, sessionToken, startTime, expiredTime);
  }
}
