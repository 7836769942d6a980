/*
 * Creates SSOWS1 ports for the SSO service of a chosen environment with the default timeout
 * applied; its logger also receives URL warnings from SsoEnvironment.
 */
package it.wki.sispac.carrier.net;

import it.wki.sispac.carrier.external.commanager.autologin.SSO;
import it.wki.sispac.carrier.external.commanager.autologin.SSOWS1;

import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.ws.BindingProvider;

/**
 * Factory for SSO services.
 * 
 */
public class SsoClient extends AbstractServiceFactory {

	static final Logger logger = Logger.getLogger(SsoClient.class.getName());

	private static SsoClient instance = null;

	/**
	 * Private constructor for factory.
	 */
	private SsoClient() {
	}

	public static SsoClient getInstance() {
		if (instance == null) {
			instance = new SsoClient();
		}
		return instance;
	}

	/**
	 * Factory method for SSOWS1 port.
	 * 
	 * @param environment
	 * @return
	 */
	public final SSOWS1 getSsoPort(SsoEnvironment environment) {
		// Each call builds a new service from the environment's WSDL URL; the QName must match the
		// service name declared in that WSDL.
		SSO sso = new SSO(environment.getSsoWsdlUrl(), new QName(
				"http://www.wki.it/2010/12/sso", "SSO"));
		SSOWS1 sso1 = sso.getSSOWS1Port();
		applyDefaultTimeout((BindingProvider) sso1);
		return sso1;
	}

}
