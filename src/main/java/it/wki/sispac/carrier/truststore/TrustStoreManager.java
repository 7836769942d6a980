/*
 * Builds an SSL socket factory whose trust decisions rest on X.509 certificates loaded from files
 * into an in-memory key store. The constructor makes an empty key store of the platform default
 * type, an X509 trust manager factory and a TLS context. loadCertificates adds each certificate
 * from a file, and createSocketFactory must run after the loads, since it builds trust managers
 * from the store as it then stands.
 */
package it.wki.sispac.carrier.truststore;

import it.wki.sispac.carrier.command.CommandFailure;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.util.Collection;
import java.util.Iterator;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

public final class TrustStoreManager {
  private KeyStore keyStore = null;
  private SSLContext sslContext = null;
  private TrustManagerFactory trustManagerFactory = null;

  public TrustStoreManager() throws CommandFailure {
    try {
      this.keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
      // Loading from null starts an empty store; without it, setCertificateEntry and size would
      // throw KeyStoreException.
      this.keyStore.load(null);
      this.trustManagerFactory = TrustManagerFactory.getInstance("X509");
      this.sslContext = SSLContext.getInstance("TLS");
    } catch (KeyStoreException e) {
      throw new CommandFailure(500L, e.getMessage());
    } catch (NoSuchAlgorithmException e) {
      throw new CommandFailure(500L, e.getMessage());
    } catch (CertificateException e) {
      throw new CommandFailure(500L, e.getMessage());
    } catch (IOException e) {
      throw new CommandFailure(500L, e.getMessage());
    }
  }

  public final SSLSocketFactory createSocketFactory() throws CommandFailure {
    try {
      // Certificates loaded after this call are not picked up unless this method runs again.
      this.trustManagerFactory.init(this.keyStore);
      TrustManager[] trustManagers = this.trustManagerFactory.getTrustManagers();
      // Null key managers mean no client certificate is offered, and a null random source selects
      // the default secure random.
      this.sslContext.init(null, trustManagers, null);
    } catch (KeyStoreException e) {
      throw new CommandFailure(500L, e.getMessage());
    } catch (KeyManagementException e) {
      throw new CommandFailure(500L, e.getMessage());
    }
    return this.sslContext.getSocketFactory();
  }

  public final void loadCertificates(final String fullPathCacerts) throws CommandFailure {
    try (final InputStream caInput = new BufferedInputStream(new FileInputStream(fullPathCacerts))) {
      final CertificateFactory cf = CertificateFactory.getInstance("X.509");
      // generateCertificates reads every certificate in the stream, so one file may hold a bundle
      // of several CAs.
      final Collection<? extends Certificate> ccf = cf.generateCertificates(caInput);
      Iterator<? extends Certificate> it = ccf.iterator();
      while (it.hasNext()) {
        Certificate cert = it.next();
        // The alias is built from the store's current size, which grows by one with each entry, so
        // certificates get distinct aliases.
        this.keyStore.setCertificateEntry("cert " + this.keyStore.size() + 1, cert);
      }
    } catch (IOException ioe) {
      throw new CommandFailure(500L, ioe.getMessage());
    } catch (CertificateException e) {
      throw new CommandFailure(500L, e.getMessage());
    } catch (KeyStoreException e) {
      throw new CommandFailure(500L, e.getMessage());
    }
  }
}
