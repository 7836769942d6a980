/*
 * Obtains a single sign-on token for the given login and password and turns it into an autologin
 * URL returned in the carrier output. Input fields are copied into instance fields, the
 * environment picks the SSO port, getToken produces the ticket, and the URL is built from the
 * environment's autologin address plus the optional where value and mapped extra parameters.
 * Service faults are translated into CommandFailure codes; on success a 200 output carrying the
 * URL is written to the session.
 */
package it.wki.sispac.carrier.command;

import it.wki.sispac.carrier.external.commanager.autologin.SOAPException_Exception;
import it.wki.sispac.carrier.external.commanager.autologin.SSOWS1;
import it.wki.sispac.carrier.external.commanager.autologin.SSOWSException_Exception;
import it.wki.sispac.carrier.gestionestampe.support.CarrierUtils;
import it.wki.sispac.carrier.net.SsoClient;
import it.wki.sispac.carrier.net.SsoEnvironment;
import it.wki.sispac.carrier.session.CarrierSession;
import it.wki.sispac.carrier.xml.CarrierException;
import it.wki.sispac.carrier.xml.CarrierResponses;
import it.wki.sispac.carrier.xml.carrierinput.AdditionalParameterType;
import it.wki.sispac.carrier.xml.carrierinput.AutologinCommanagerType;
import it.wki.sispac.carrier.xml.carrierinput.CarrierInput;
import it.wki.sispac.carrier.xml.carrieroutput.AutologinCommanagerResultType;
import it.wki.sispac.carrier.xml.carrieroutput.CarrierOutput;
import it.wki.sispac.carrier.xml.carrieroutput.ObjectFactory;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.Hashtable;
import java.util.List;

public final class AutologinCommanagerCommand extends AbstractCarrierCommand2 implements CarrierCommand{
	
	private String login = null;
	private String password = null;
	private String where = null;
	
	/**
	 * Shared by all instances and filled on first use with the mapping from input parameter keys
	 * to URL parameter names.
	 */
	private static Hashtable<String, String> paramNames = null ;
	private List<AdditionalParameterType> additionalParameters = null;
	private ObjectFactory factory = null;
	
	public AutologinCommanagerCommand(CarrierSession session, CarrierInput input) {
		super(session, input);		
	}

	@Override
	public final String getCommandName() {
		return "autologin-commanager";
	}
	
	@Override
	public final void execute2() throws CarrierException, IOException, CommandFailure{
		// Recupera input
		this.login = this.getInput2().getOperation().getAutologinCommanager().getLogin();
		this.password = this.getInput2().getOperation().getAutologinCommanager().getPassword();
		this.where = this.getInput2().getOperation().getAutologinCommanager().getWhere();
		this.additionalParameters = this.getInput2().getOperation().getAutologinCommanager().getAdditionalParameter();
		AutologinCommanagerType input = this.getInput2().getOperation().getAutologinCommanager();
		SsoEnvironment env = SsoEnvironment.fromString(input.getEnvironment().value());
				
		// The factory is created on demand and set back to null after the output is written, so
		// each successful run starts with a fresh one.
		if (factory == null) factory = new ObjectFactory();
		
		// Crea risultato per l'invio del ticket
		AutologinCommanagerResultType result = factory.createAutologinCommanagerResultType();
		
		SSOWS1 ssoService = SsoClient.getInstance().getSsoPort(env);
		String ticket = null;
		
		// COMMANAGER
		try {
			ticket = ssoService.getToken(this.login, this.password);
		} catch (SOAPException_Exception e) {
			throw new CommandFailure(500L, e.getMessage());
		} catch (SSOWSException_Exception e) {
			// Fault codes are compared case-insensitively and mapped to fixed CommandFailure codes
			// (9999, 500, 401, 40000, 40010, 40020); any unlisted code falls back to 500 with the
			// exception message instead of the fault message.
			String code = e.getFaultInfo().getCode();
			String detail = e.getFaultInfo().getMessage();

			if (code.equalsIgnoreCase("GEN00001")) {
				throw new CommandFailure(9999L, detail);
			} else if (code.equalsIgnoreCase("GEN00003")) {
				throw new CommandFailure(500L, detail);
			} else if (code.equalsIgnoreCase("SSO00001")) {
				throw new CommandFailure(401L, detail);
			} else if (code.equalsIgnoreCase("SSO00002")) {
				throw new CommandFailure(40000L, detail);
			} else if (code.equalsIgnoreCase("SSO00003")) {
				throw new CommandFailure(40010L, detail);
			} else if (code.equalsIgnoreCase("SSO00004")) {
				throw new CommandFailure(40020L, detail);
			} else {
				throw new CommandFailure(500L, e.getMessage());
			}
		}
		// Costruisce il link di autenticazione
		String loginUrl = env.getAutoLoginUrl() + "?token=" + ticket;
		// The where value is appended as given, without URL encoding, and only when it is
		// non-empty.
		if (!CarrierUtils.isNullOrEmpty(this.where)) loginUrl += "&where=" + this.where;
		if (this.additionalParameters != null) {
			for (AdditionalParameterType param : this.additionalParameters) {
				if (paramNames == null){ 
					paramNames = new Hashtable<String, String>();
					paramNames.put("cf", "p-cf");
					paramNames.put("denominazione", "p-den");
					paramNames.put("nome", "p-first");
					paramNames.put("cognome", "p-last");
					paramNames.put("cciaa", "p-cciaa");
					paramNames.put("rea", "p-rea");
				}
				// Keys absent from the mapping are skipped; mapped values are UTF-8 URL-encoded,
				// so key cf with value A B adds &p-cf=A+B.
				String paramName =  paramNames.get(param.getKey());
				if (paramName != null) {
					loginUrl += "&" + paramName +"=" + URLEncoder.encode(param.getValue(), "UTF-8");
				}
			}
		}
		result.setLoginUrl(loginUrl);
		
		// Costruisce l'output con il risultato
		CarrierOutput output = CarrierResponses.createOutput(getSession2(), 200L, CarrierUtils.describeCode(200L));
		output.setAutologinCommanagerResult(result);
		CarrierResponses.writeOutput(getSession2(), output);
		
		this.factory = null;
	}

}
