/*
 * Shared base for commands that call the document download web service. The constructor reads the
 * download section of the input, sets the configured timeout on the service factory and obtains
 * the port for the configured environment. It then applies the same timeout to that port and
 * builds the credential used on every call. Subclasses reach the port, the configuration and the
 * credential through the accessors and the package-visible field, and report success with
 * sendResult.
 */
package it.wki.sispac.carrier.command;

import it.wki.carrier.support.CarrierUtils;
import it.wki.sispac.carrier.external.webdesk.downloaddoc6.Credential;
import it.wki.sispac.carrier.external.webdesk.downloaddoc6.IWSDownloadDoc6;
import it.wki.sispac.carrier.external.webdesk.downloaddoc6.ObjectFactory;
import it.wki.sispac.carrier.net.WebdeskEnvironment;
import it.wki.sispac.carrier.net.WebdeskServiceFactory;
import it.wki.sispac.carrier.session.CarrierSession;
import it.wki.sispac.carrier.util.BPCrypt;
import it.wki.sispac.carrier.xml.CarrierOutputs;
import it.wki.sispac.carrier.xml.carrierinput.CarrierInput;
import it.wki.sispac.carrier.xml.carrierinput.WebdeskDownloadDoc4Type;
import it.wki.sispac.carrier.xml.carrieroutput.CarrierOutput;
import it.wki.sispac.carrier.xml.carrieroutput.WebdeskDownloadFileResultType;
import it.wki.sispac.carrier.xml.CarrierException;

import java.io.IOException;
import java.util.logging.Logger;

import javax.xml.bind.JAXBElement;

public abstract class WebDeskDownloadAbstract {
	private static final Logger logger = Logger.getLogger(WebDeskDownloadAbstract.class.getName());
	private ObjectFactory objectFactory = null;
	private WebdeskDownloadDoc4Type downloadConfig = null;
	private IWSDownloadDoc6 webService = null;
	private CarrierSession session = null;
	/**
	 * Package-visible, so subclasses in this package, such as the accept-file task, pass it
	 * straight to service calls.
	 */
	Credential credential = null;

	public static String getCommandName() {
		return "webdesk-download-doc";
	}

	protected final IWSDownloadDoc6 getWebService() {
		return webService;
	}

	protected final WebdeskDownloadDoc4Type getDownloadConfig() {
		return downloadConfig;
	}

	public WebDeskDownloadAbstract(CarrierSession session, final CarrierInput input) {
		this.session = session;
		this.downloadConfig = input.getOperation().getWebdeskDownloadDoc3();
		WebdeskServiceFactory.getInstance().setTimeout(this.downloadConfig.getTimeout());
		this.webService = WebdeskServiceFactory.getInstance().getWsDownloadDoc6(
				WebdeskEnvironment.fromString(this.downloadConfig.getEnvironment().value()));
		logger.info("Ottenuto l'accesso al web-service.");
		WebdeskServiceFactory.getInstance().applyTimeout(webService, this.downloadConfig.getTimeout());

		objectFactory = new ObjectFactory();
		this.credential = objectFactory.createCredential();
		JAXBElement<String> studio = objectFactory.createCredentialStudio(this.downloadConfig.getCredentials().getStudio());
		JAXBElement<String> login = objectFactory.createCredentialLogin(this.downloadConfig.getCredentials().getLogin());
		String bpwdps = System.getenv("BPWDPS");
		JAXBElement<String> password;

		/* la password da variabile d'ambiente ha precedenza su quella in input */
		if (bpwdps != null && !bpwdps.isEmpty()) {
			// An empty variable counts as absent. A set value is decrypted with BPCrypt before
			// use, while the input password is used exactly as given.
			password = objectFactory.createCredentialPassword(BPCrypt.decrypt(bpwdps));
		} else {
			password = objectFactory.createCredentialPassword(this.downloadConfig.getCredentials().getPassword());
		}
		this.credential.setStudio(studio);
		this.credential.setLogin(login);
		this.credential.setPassword(password);
	}

	protected final void sendResult(WebdeskDownloadFileResultType value) throws CommandException, CarrierException, IOException {
		// Success is always reported as status 200 with its standard description. The caller
		// supplies only the result body.
		CarrierOutput carrierOutput = CarrierOutputs.createOutput(session, 200L, CarrierUtils.describeStatus(200L));
		carrierOutput.setWebdeskDownloadFileResult(value);
		CarrierOutputs.sendOutput(session, carrierOutput);
	}
}
