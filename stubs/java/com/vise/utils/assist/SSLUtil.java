// Stand-in for ViseUtils com.vise.utils.assist.SSLUtil (library not served; written from the callers).
package com.vise.utils.assist;

import java.io.InputStream;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

public class SSLUtil {
    /**
     * A TLS socket factory. The callers pass no certificates and no client key file, which means
     * every server certificate is trusted; pinned certificates or a key file are not supported here.
     */
    public static SSLSocketFactory getSslSocketFactory(InputStream[] certificates, InputStream bksFile, String password) {
        if (certificates != null || bksFile != null) {
            throw new UnsupportedOperationException("only getSslSocketFactory(null, null, null) is supported");
        }
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, new TrustManager[]{new UnSafeTrustManager()}, null);
            return sslContext.getSocketFactory();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static class UnSafeTrustManager implements X509TrustManager {
        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) {
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) {
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }
    }

    /** Accepts a host name only when the configured host (e.g. the base URL) contains it. */
    public static class UnSafeHostnameVerifier implements HostnameVerifier {
        private final String host;

        public UnSafeHostnameVerifier(String host) {
            this.host = host;
        }

        @Override
        public boolean verify(String hostname, SSLSession session) {
            return host != null && hostname != null && host.contains(hostname);
        }
    }
}
