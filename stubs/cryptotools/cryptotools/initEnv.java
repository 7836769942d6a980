/*
 * Stand-in for the environment loader of the tax authority's crypto library (cryptotools), which
 * is on no public registry. Only the member the XML-out converters call: loadEnv reads the
 * library's properties file (Cryptotools.properties); the stand-in's encrypter needs none of its
 * settings, they are only kept.
 */
package cryptotools;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class initEnv {

	static final Properties env = new Properties();

	public void loadEnv(String fileProperties) throws IOException {
		try (InputStream in = new FileInputStream(fileProperties)) {
			env.load(in);
		}
	}
}
