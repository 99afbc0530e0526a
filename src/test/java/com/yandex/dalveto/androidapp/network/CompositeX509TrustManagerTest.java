/*
 * Checks that the composite trust manager asks the first (system) manager and consults the second
 * (local) one only when the first rejects the chain. When both reject, it throws the second
 * manager's error. The manager factory builds fakes that add their name to the shared checked list
 * before trusting or throwing, so each test can assert both the outcome and the order of the
 * calls.
 */
package com.yandex.dalveto.androidapp.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.X509TrustManager;

import org.junit.Test;

public class CompositeX509TrustManagerTest {

    /**
     * JUnit builds a new test instance for each test, so the list starts empty in each one; the
     * first test clears it between its two cases.
     */
    private final List<String> checked = new ArrayList<>();

    private X509TrustManager manager(String name, boolean trusts) {
        return new X509TrustManager() {
            @Override
            public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                // Client checks reuse the server check, so they log the same name and obey the
                // same trusts flag.
                checkServerTrusted(chain, authType);
            }

            @Override
            public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                checked.add(name);
                if (!trusts) throw new CertificateException(name + " does not trust the chain");
            }

            @Override
            public X509Certificate[] getAcceptedIssuers() {
                return new X509Certificate[0];
            }
        };
    }

    @Test
    public void aServerIsTrustedWhenTheSystemOrTheLocalManagerTrustsIt() throws Exception {
        // The chain is null because the fakes never read it. The system manager trusts the chain,
        // so the local manager is never called and only "system" is logged.
        new CompositeX509TrustManager(manager("system", true), manager("local", false)).checkServerTrusted(null, "RSA");
        assertEquals(List.of("system"), checked);

        checked.clear();
        // The client path falls back in the same way: the system manager rejects, so the local
        // manager is tried next and accepts.
        new CompositeX509TrustManager(manager("system", false), manager("local", true)).checkClientTrusted(null, "RSA");
        assertEquals(List.of("system", "local"), checked);
    }

    @Test
    public void aServerNeitherTrustsIsRejectedWithTheLocalError() {
        CertificateException error = assertThrows(CertificateException.class, () ->
                new CompositeX509TrustManager(manager("system", false), manager("local", false)).checkServerTrusted(null, "RSA"));
        // The message comes from the local manager, so the system manager's exception is not the
        // one rethrown.
        assertEquals("local does not trust the chain", error.getMessage());
    }
}
