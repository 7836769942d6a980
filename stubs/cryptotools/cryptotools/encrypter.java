/*
 * Stand-in for the encrypter of the tax authority's crypto library (cryptotools), which is on no
 * public registry. Only the member the XML-out converters call: encrypt wraps the data in a
 * PKCS#7/CMS EnvelopedData (DER) for the recipients of the given X.509 certificate files: the
 * content is encrypted with a fresh triple-DES key (des-ede3-cbc), the key with each
 * recipient's RSA public key (PKCS#1 v1.5). JDK only; openssl cms -decrypt reads the result.
 */
package cryptotools;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.SecureRandom;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

public class encrypter {

	private static final String OID_ENVELOPED_DATA = "1.2.840.113549.1.7.3";
	private static final String OID_DATA = "1.2.840.113549.1.7.1";
	private static final String OID_RSA = "1.2.840.113549.1.1.1";
	private static final String OID_DES_EDE3_CBC = "1.2.840.113549.3.7";

	public static byte[] encrypt(byte[] data, String[] certificates) throws Exception {
		if (certificates == null || certificates.length == 0) {
			throw new Exception("nessun certificato destinatario");
		}
		KeyGenerator kg = KeyGenerator.getInstance("DESede");
		kg.init(168);
		SecretKey key = kg.generateKey();
		byte[] iv = new byte[8];
		new SecureRandom().nextBytes(iv);
		Cipher c = Cipher.getInstance("DESede/CBC/PKCS5Padding");
		c.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(iv));
		byte[] encrypted = c.doFinal(data);

		CertificateFactory cf = CertificateFactory.getInstance("X.509");
		byte[][] recipients = new byte[certificates.length][];
		for (int i = 0; i < certificates.length; i++) {
			X509Certificate cert;
			try (InputStream in = new FileInputStream(certificates[i])) {
				cert = (X509Certificate) cf.generateCertificate(in);
			}
			Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
			rsa.init(Cipher.ENCRYPT_MODE, cert.getPublicKey());
			byte[] encryptedKey = rsa.doFinal(key.getEncoded());
			byte[] issuerAndSerial = seq(cert.getIssuerX500Principal().getEncoded(),
					tlv(0x02, cert.getSerialNumber().toByteArray()));
			recipients[i] = seq(tlv(0x02, new byte[] { 0 }), issuerAndSerial,
					seq(oid(OID_RSA), new byte[] { 0x05, 0x00 }), tlv(0x04, encryptedKey));
		}
		// DER SET OF: elements in ascending order of their encodings
		Arrays.sort(recipients, encrypter::compare);

		byte[] encryptedContentInfo = seq(oid(OID_DATA), seq(oid(OID_DES_EDE3_CBC), tlv(0x04, iv)),
				tlv(0x80, encrypted));
		byte[] envelopedData = seq(tlv(0x02, new byte[] { 0 }), tlv(0x31, concat(recipients)), encryptedContentInfo);
		return seq(oid(OID_ENVELOPED_DATA), tlv(0xA0, envelopedData));
	}

	private static int compare(byte[] a, byte[] b) {
		for (int i = 0; i < Math.min(a.length, b.length); i++) {
			int d = (a[i] & 0xff) - (b[i] & 0xff);
			if (d != 0) {
				return d;
			}
		}
		return a.length - b.length;
	}

	private static byte[] concat(byte[]... parts) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		for (byte[] p : parts) {
			out.write(p, 0, p.length);
		}
		return out.toByteArray();
	}

	private static byte[] seq(byte[]... parts) {
		return tlv(0x30, concat(parts));
	}

	private static byte[] tlv(int tag, byte[] value) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		out.write(tag);
		int len = value.length;
		if (len < 0x80) {
			out.write(len);
		} else {
			int n = (32 - Integer.numberOfLeadingZeros(len) + 7) / 8;
			out.write(0x80 | n);
			for (int i = n - 1; i >= 0; i--) {
				out.write(len >>> (8 * i));
			}
		}
		out.write(value, 0, len);
		return out.toByteArray();
	}

	private static byte[] oid(String dotted) {
		String[] parts = dotted.split("\\.");
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		out.write(Integer.parseInt(parts[0]) * 40 + Integer.parseInt(parts[1]));
		for (int i = 2; i < parts.length; i++) {
			long v = Long.parseLong(parts[i]);
			int n = 0;
			byte[] tmp = new byte[10];
			do {
				tmp[n++] = (byte) (v & 0x7f);
				v >>>= 7;
			} while (v != 0);
			for (int j = n - 1; j >= 0; j--) {
				out.write(tmp[j] | (j > 0 ? 0x80 : 0));
			}
		}
		return tlv(0x06, out.toByteArray());
	}
}
