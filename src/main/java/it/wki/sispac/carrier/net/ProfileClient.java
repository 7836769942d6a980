/*
 * Supplies a SOAP port for the profile service through a lazily created single factory instance.
 */
package it.wki.sispac.carrier.net;

import it.wki.sispac.carrier.command.CommandFailure;
import it.wki.sispac.carrier.external.ipsoasite.Profile;
import it.wki.sispac.carrier.external.ipsoasite.ProfileSoap;

import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.BindingProvider;

/**
 * Factory for profile services.
 * 
 */
public final class ProfileClient extends AbstractServiceFactory {

	private static ProfileClient instance = null;

	/**
	 * Private constructor for factory.
	 */
	private ProfileClient() {
	}

	public static ProfileClient getInstance() {
		if (instance == null) {
			instance = new ProfileClient();
		}
		return instance;
	}

	/**
	 * Factory method for new soap port on the profile service.
	 * 
	 * @return
	 */
	public final ProfileSoap getProfileSoap2() throws CommandFailure {
		// The WSDL is read from this fixed address each time the method runs, and a new service
		// object is built per call, so every caller gets its own port.
		String url = "http://www.publisher.example/integration/profile.asmx?WSDL";
		URL urlIpsoa = toUrl(url);
		Profile service = new Profile(urlIpsoa, new QName("http://wki.it/profile/", "Profile"));
		ProfileSoap profileSoap = service.getProfileSoap();
		// The cast relies on JAX-WS ports implementing BindingProvider; the timeout value itself
		// is set by the inherited helper.
		applyDefaultTimeout((BindingProvider) profileSoap);
		return profileSoap;
	}

}
