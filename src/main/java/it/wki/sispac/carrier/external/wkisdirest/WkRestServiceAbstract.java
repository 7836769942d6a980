/*
 * Subclasses set rootUrl and call restConsumeService with a ServiceMethod, its path values and an
 * optional body. Each call expands the path template, opens a fresh HttpURLConnection, applies any
 * timeout, and returns the whole response decoded as UTF-8. I/O errors also surface as
 * CommandFailure 500, carrying the exception message.
 */
package it.wki.sispac.carrier.external.wkisdirest;

import it.wki.sispac.carrier.command.CommandFailure;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Chiamata dei metodi REST dell'hub sotto rootUrl: i parametri {nome} del percorso del metodo sono
 * sostituiti dai valori dati; una richiesta con corpo va in POST (json), senza corpo in GET. La
 * risposta e' il testo restituito; uno stato HTTP di errore diventa un CommandFailure 500 con il
 * testo dell'hub.
 */
public abstract class WkRestServiceAbstract {

	protected enum ServiceMethod {
		SCARICAESITOFATTURAV2("/v2/esiti/{prodotto}/{licenza}/{idFatturaProd}/{nomeFileFattura}"),
		DOWNLOADBILL("/fatture/{prodotto}/{licenza}/{nomeFileFattura}"),
		GETLISTBILLFROMBPOINTID("/fatture/{prodotto}/{licenza}/bpoint/{idFatturaProd}"),
		EULAEX("/eula"),
		VALIDATE("/eula/{prodotto}/{licenza}/{validationCode}/{idEula}"),
		GETLISTPENDINGPASSIVEBILLV2("/v2/passive/{prodotto}/{licenza}/{codiceDestinatario}"),
		GETLASTPASSIVEBILLV2("/v2/passive/{prodotto}/{licenza}/{codiceDestinatario}/{partitaIva}/{idFatturaRx}"),
		GETSTATUS("/status/{prodotto}/{licenza}");

		private final String path;

		private ServiceMethod(String path) {
			this.path = path;
		}
	}

	/**
	 * Group 1 is the name between the braces; for example, {licenza} yields licenza.
	 */
	private static final Pattern PARAM = Pattern.compile("\\{(\\w+)\\}");

	protected String rootUrl = null;

	private Integer timeout = null;

	/** Timeout di connessione e di lettura in millisecondi; null o 0 lascia quello di sistema. */
	public void setTimeout(Integer timeout) {
		this.timeout = timeout;
	}

	protected Object restConsumeService(ServiceMethod method, Map<String, String> pathParams, byte[] body) throws CommandFailure {
		try {
			StringBuffer path = new StringBuffer();
			Matcher m = PARAM.matcher(method.path);
			while (m.find()) {
				// A missing key or a null map yields an empty segment: GETSTATUS with only
				// prodotto=X expands to /status/X/.
				String value = pathParams == null ? null : pathParams.get(m.group(1));
				// quoteReplacement keeps any $ or \ in the value from being read as group
				// references.
				m.appendReplacement(path, Matcher.quoteReplacement(encode(value)));
			}
			m.appendTail(path);
			HttpURLConnection con = (HttpURLConnection) new URL(rootUrl + path).openConnection();
			// Null, zero or negative values leave the connection's default timeouts in place.
			if (timeout != null && timeout > 0) {
				con.setConnectTimeout(timeout);
				con.setReadTimeout(timeout);
			}
			con.setRequestProperty("Accept", "application/json");
			// Any non-null body, even an empty one, makes the call a POST.
			if (body != null) {
				con.setRequestMethod("POST");
				con.setDoOutput(true);
				con.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
				try (OutputStream os = con.getOutputStream()) {
					os.write(body);
				}
			}
			int status = con.getResponseCode();
			// The error stream can be null; read turns that into an empty string, which is then
			// reported as, for example, "HTTP 404".
			String text = read(status < 400 ? con.getInputStream() : con.getErrorStream());
			if (status >= 400) {
				throw new CommandFailure(500L, text.isEmpty() ? "HTTP " + status : text);
			}
			return text;
		} catch (IOException e) {
			throw new CommandFailure(500L, e.getMessage());
		}
	}

	private static String encode(String value) throws UnsupportedEncodingException {
		// Example: "a b+c" becomes "a%20b%2Bc". URLEncoder writes the space as + and the literal +
		// as %2B, so the replacement afterwards touches only spaces.
		return value == null ? "" : URLEncoder.encode(value, "UTF-8").replace("+", "%20");
	}

	private static String read(InputStream in) throws IOException {
		if (in == null) {
			return "";
		}
		try (InputStream is = in) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[8192];
			for (int n; (n = is.read(buf)) > 0;) {
				out.write(buf, 0, n);
			}
			return new String(out.toByteArray(), StandardCharsets.UTF_8);
		}
	}
}
