/*
 * Uploads a local data file as the raw body of an HTTPS POST with Basic authentication, retrying
 * until the server answers 200, then reports success to the session. The credentials pair the
 * crypted user from the task with the crypted value of the BPDCAUTSS environment variable. Each
 * attempt gets a new client from HttpClientFactory with the session proxy and a longer timeout,
 * and reuses the same PostMethod. The data file is deleted whether the upload succeeds or fails.
 */
package it.wki.sispac.carrier.command;

import it.wki.sispac.carrier.session.CarrierSession;
import it.wki.sispac.carrier.util.BPCrypt;
import it.wki.sispac.carrier.util.Base64Encoder;
import it.wki.sispac.carrier.util.FileUtils2;
import it.wki.sispac.carrier.net.HttpClientFactory;
import it.wki.sispac.carrier.xml.CarrierResponses;
import it.wki.sispac.carrier.xml.carrierinput.CarrierInput;
import it.wki.sispac.carrier.xml.carrierinput.DataCollectionType;
import it.wki.sispac.carrier.xml.CarrierException;

import java.io.File;
import java.io.IOException;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpMethod;
import org.apache.commons.httpclient.methods.ByteArrayRequestEntity;
import org.apache.commons.httpclient.methods.PostMethod;

public final class DataCollectionCommand extends AbstractCarrierCommand2 implements
		CarrierCommand {
	/**
	 * Set from the task at the start of execute2 and read only to build the Basic credentials.
	 */
	private String user = "";

	@Override
	public final String getCommandName() {
		return "dataCollection";
	}

	public DataCollectionCommand(CarrierSession session, CarrierInput input) {
		super(session, input);
	}

	@Override
	public final void execute2() throws CarrierException, IOException,
			CommandFailure {
		DataCollectionCommand self = this;
		DataCollectionType task = self.getInput2().getOperation().getDc();
		self.user = task.getUsr();
		String filePath = task.getDataFile();
		String url = "https://collector.example/api/BPP";
		PostMethod postMethod = new PostMethod(url);
		// leggo file in byte
		byte[] fileBytes = FileUtils2.readFile(filePath);
		// impostazione body(modalita: binary) e headers necessari
		postMethod.setRequestHeader("Content-type", "application/octet-stream");
		postMethod.setRequestHeader("Accept", "application/json");
		postMethod.setRequestEntity(new ByteArrayRequestEntity(fileBytes));
		// costruzione stringa in formato (user:pw)
		String userpw = BPCrypt.crypt(self.user) + ":"
				+ BPCrypt.crypt(System.getenv("BPDCAUTSS"));
		// base64
		postMethod.setRequestHeader("Authorization", "Basic "
				+ Base64Encoder.encode(userpw.getBytes()));

		HttpClient client = null;
		HttpMethod httpMethod = postMethod;
		// get timeout arg if specified, default=10s
		Integer timeout = task.getTimeout();
		if (timeout == null) {
			timeout = 10000;
		}
		int httpStatusCode = 0;
		int attempt = 0;
		int maxAttempts = 20;

		try {
			while (attempt < maxAttempts) {
				// use incremental timeouts
				attempt += 1;
				try {
					client = HttpClientFactory.getInstance()
							.createHttpClient(self.getSession().getProxy(),
									(timeout.intValue() + (attempt * 1000))); // choose if and how use the proxy session settings
					httpStatusCode = client.executeMethod(httpMethod);
				} catch (Exception e) {
					// Only the last attempt turns a connection exception into CommandFailure 500
					// with the exception message; earlier ones fall through to the status check
					// and the pause.
					if (attempt >= maxAttempts) {
						throw new CommandFailure(
								500L,
								(new StringBuilder())
										.append("Impossibile risolvere il nome DNS '")
										.append(e.getMessage()).append("'!")
										.toString());
					}
				}
				// Any status other than 200, including other 2xx codes, counts as a failed
				// attempt.
				if (httpStatusCode == 200)
					break;
				if (attempt >= maxAttempts) {
					String responseBody = httpMethod.getResponseBodyAsString();
					self = this;
					throw new CommandFailure(500L,
							(new StringBuilder()).append(httpMethod
									.getStatusText()).append(" - ")
									.append(responseBody).toString());
				}
				try {
					// The pause grows by 4000 ms per attempt: 4000 after the first, 76000 after
					// the nineteenth, and 760000 ms in total before the twentieth.
					Thread.sleep(attempt * 4000);
				} catch (InterruptedException ie) {
				}
			}
		} finally {
			// Runs on every exit, so a failed upload also removes the data file.
			File toDelete = new File(task.getDataFile());
			toDelete.delete();
		}
		self = this;
		CarrierResponses.writeResult(self.getSession(), 200L, null);
	}
}
