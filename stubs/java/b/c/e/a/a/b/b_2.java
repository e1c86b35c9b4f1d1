package b.c.e.a.a.b;

import android.content.Context;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

import okhttp3.internal.tls.OkHostnameVerifier;

/**
 * Stand-in for the outside secure-socket library the cloud client uses: the socket factory of a
 * TLS context trusting the JVM's default trust store ({@link d_2}), and OkHttp's own default host
 * name check.
 */
public class b_2 {
    public static final HostnameVerifier f = OkHostnameVerifier.INSTANCE;

    public static SSLSocketFactory a(Context context) throws IOException, NoSuchAlgorithmException,
            CertificateException, KeyStoreException, IllegalAccessException, KeyManagementException {
        SSLContext sslContext = SSLContext.getInstance("TLS");
        sslContext.init(null, new TrustManager[] {new d_2(context)}, null);
        return sslContext.getSocketFactory();
    }
}
