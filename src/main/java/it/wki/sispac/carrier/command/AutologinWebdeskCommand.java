/*
 * Authenticates against the Webdesk service with studio, login and password credentials and
 * returns an account login URL built from the token and the requested page parameters. The input
 * supplies credentials, environment and parameters; the environment chooses the service endpoint
 * and the base account URL. An authentication fault or blank token becomes a 401 CommandFailure,
 * otherwise a 200 output with the URL is written to the session.
 */
package it.wki.sispac.carrier.command;

import it.wki.sispac.carrier.external.webdesk.wsservice04.Credential;
import it.wki.sispac.carrier.external.webdesk.wsservice02.IWSService02;
import it.wki.sispac.carrier.external.webdesk.wsservice04.IWSService04AuthenticateWebSuiteWSFaultFaultFaultMessage;
import it.wki.sispac.carrier.gestionestampe.support.CarrierUtils;
import it.wki.sispac.carrier.net.WebdeskServiceFactory;
import it.wki.sispac.carrier.net.WebdeskEnvironment;
import it.wki.sispac.carrier.session.CarrierSession;
import it.wki.sispac.carrier.util.BPCrypt;
import it.wki.sispac.carrier.xml.CarrierException;
import it.wki.sispac.carrier.xml.CarrierResponses;
import it.wki.sispac.carrier.xml.carrierinput.AutologinWebdeskType;
import it.wki.sispac.carrier.xml.carrierinput.CarrierInput;
import it.wki.sispac.carrier.xml.carrierinput.WebdeskParameterType;
import it.wki.sispac.carrier.xml.carrieroutput.AutologinWebdeskResultType;
import it.wki.sispac.carrier.xml.carrieroutput.CarrierOutput;
import it.wki.sispac.carrier.xml.carrieroutput.ObjectFactory;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.List;

import javax.xml.bind.JAXBElement;

public final class AutologinWebdeskCommand extends AbstractCarrierCommand2 implements CarrierCommand{
	
	private String studio = null;
	private String login = null;
	private String password = null;
	private List<WebdeskParameterType> webdeskParameters  = null;
	
	private ObjectFactory factory = null;
	

	
	public AutologinWebdeskCommand(CarrierSession session, CarrierInput input) {
		super(session, input);		
	}

	@Override
	public final String getCommandName() {
		return "autologin-webdesk";
	}
	
	@Override
	public final void execute2() throws CarrierException, IOException, CommandFailure{
		//
		// Recupero parametri di input
		//
		this.studio = this.getInput2().getOperation().getAutologinWebdesk().getStudio();
		this.login = this.getInput2().getOperation().getAutologinWebdesk().getLogin();
		this.password = this.getInput2().getOperation().getAutologinWebdesk().getPassword();

		// Se e' definita una password in ambiente usa quella
		String ProcessPassword = System.getenv("BPWDPS");
		// A non-empty BPWDPS environment variable overrides the input password with its
		// BPCrypt-decrypted value.
		if (ProcessPassword != null && !ProcessPassword.isEmpty()) {
			this.password = BPCrypt.decrypt(ProcessPassword);
		}
		
		this.webdeskParameters = this.getInput2().getOperation().getAutologinWebdesk().getWebdeskParameter();
		AutologinWebdeskType input = this.getInput2().getOperation().getAutologinWebdesk();
		WebdeskEnvironment env = WebdeskEnvironment.fromString(input.getEnvironment().value());
		
		//
		// Inizializza la factory per la creazione degli oggetti di output
		//
		if (factory == null) factory = new ObjectFactory();
		
		//Crea l'oggetto risposta
		AutologinWebdeskResultType result = factory.createAutologinWebdeskResultType();
		
		// Crea il servizio IWSService02
		IWSService02 webdeskService = WebdeskServiceFactory.getInstance().getWsService02(env);
		
		// Crea le credenziali
		Credential credential = new Credential();
		// Credential fields are set as JAXB elements created by the wsservice04 factory, which is
		// distinct from the carrier output factory held in the field.
		it.wki.sispac.carrier.external.webdesk.wsservice04.ObjectFactory webdeskFactory = new it.wki.sispac.carrier.external.webdesk.wsservice04.ObjectFactory();
		JAXBElement<String> elStudio = webdeskFactory.createCredentialStudio(this.studio);
		JAXBElement<String> elLogin = webdeskFactory.createCredentialLogin(this.login);
		JAXBElement<String> elPwd = webdeskFactory.createCredentialPassword(this.password);
		credential.setStudio(elStudio);
		credential.setLogin(elLogin);
		credential.setPassword(elPwd);

		// Effettua chiamata ad authenticate
		String token = null;
		try {
			token = webdeskService.authenticate(credential);
		} catch (IWSService04AuthenticateWebSuiteWSFaultFaultFaultMessage e) {
			// The 401 detail combines the fault's error code and message as "code - message".
			throw new CommandFailure(401L, e.getFaultInfo().getCodeError().getValue() + " - " + e.getFaultInfo().getMessage().getValue());
		}
		if (CarrierUtils.isBlank(token)) { 
			throw new CommandFailure(401L, "Token non recuperato");
		}
		
		// Costruisce il link di autenticazione
		String loginUrl = env.getAccountUrl() + "?token=" + token;
		String paramsPage = null;
		StringBuffer sb = new StringBuffer();
				
		// The parameter list is iterated without a null check, so the input must provide it.
		for (WebdeskParameterType wdp : this.webdeskParameters) {
			// The match on page is case-sensitive; if several page entries appear the last one
			// wins, and every other parameter is collected into a query string starting with ?.
			if (wdp.getParam().equals("page")) {
				paramsPage = wdp.getParam() + "=" +wdp.getValue();
			} else {
				if (sb.length() > 0 ) {
					sb.append("&");
				} else {
					sb.append("?");
				}
				
				sb.append(wdp.getParam());
				sb.append("=");
				sb.append(wdp.getValue());
			}
			
		}
		
		// Without a page parameter nothing beyond the token is appended, and the other collected
		// parameters are dropped.
		if (paramsPage != null) {
			String destPage = paramsPage;
			if (sb.length() > 0) {
				// Questo e' l'encode dei quei parametri che non sono in "params page"
				String paramsEncoded = URLEncoder.encode(sb.toString(), "UTF-8");
				
				// The whole collected string is encoded so it travels inside the page value:
				// page=/home with x=1 and y=2 gives sb ?x=1&y=2 and a final suffix
				// &page=/home%3Fx%3D1%26y%3D2.
				destPage += paramsEncoded;
			}
			// The page value itself is not encoded; it is joined to the token part with &.
			loginUrl += "&" + destPage;
		}
		result.setLoginUrl(loginUrl);
		
		//
		// Costruisce l'output con il risultato
		//
		CarrierOutput output = CarrierResponses.createOutput(getSession2(), 200L, CarrierUtils.describeCode(200L));
		output.setAutologinWebdeskResult(result);
		CarrierResponses.writeOutput(getSession2(), output);
		
		this.factory = null;
	}

}
