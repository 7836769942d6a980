/*
 * Builds an authenticated JAX-WS port for the HRGT export service: the service description is
 * loaded from the classpath, a handler chain bound to this factory is attached, the default
 * timeout and a fixed endpoint are applied, and the caller's credentials are stored in the request
 * context. The single instance is created lazily on the first getInstance call.
 */
package it.wki.sispac.carrier.net;

import it.wki.sispac.carrier.command.CommandFailure;
import it.wki.sispac.carrier.external.hrgt.GetZHRGTEXPORTIT01WSRFCOut;
import it.wki.sispac.carrier.external.hrgt.GetZHRGTEXPORTIT01WSRFCOutService;

import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.BindingProvider;

/**
 * Factory for services defined in HRGT.
 * 
 */
public class HrgtClient extends AbstractServiceFactory {

	private static HrgtClient instance = null;

	/**
	 * Private constructor for factory.
	 */
	private HrgtClient() {
	}

	public static HrgtClient getInstance() {
		if (instance == null) {
			instance = new HrgtClient();
		}
		return instance;
	}

	/**
	 * Factory method for get_Z_HR_GT_EXPORT_IT01_WS_RFC_Out HTTPS port.
	 * 
	 * @return the HTTPS port, authenticated with the given credentials
	 * @throws CommandFailure 
	 */
	public final GetZHRGTEXPORTIT01WSRFCOut getHrgtPort(String username, String password) throws CommandFailure {
		
		GetZHRGTEXPORTIT01WSRFCOutService service = null;
		// The WSDL is read from the classpath resource wsdl/HRGT.wsdl, and the QName must name the
		// service declared in it for the port lookup to succeed.
		service = new GetZHRGTEXPORTIT01WSRFCOutService(HrgtClient.class.getClassLoader().getResource("wsdl/HRGT.wsdl"), new QName("urn:schott.com:pi:c_hr_gt_interfaces:it", "get_Z_HR_GT_EXPORT_IT01_WS_RFC_OutService"));
		service.setHandlerResolver(new HandlerChainResolver(this));
		
		GetZHRGTEXPORTIT01WSRFCOut port = service.getHTTPSPort();
		BindingProvider bp = (BindingProvider) port;
		applyDefaultTimeout(bp);
		try {
			// The fixed endpoint replaces the address declared in the WSDL; a malformed address
			// becomes a CommandFailure with code 500.
			setEndpoint(bp, new URL("https://b2bqa.customer.example:50001/XISOAPAdapter/MessageServlet?senderParty=HR_GT_INTERFACE&senderService=HR_GT_INTERFACE_IT&receiverParty=&receiverService=&interface=get_Z_HR_GT_EXPORT_IT01_WS_RFC_Out&interfaceNamespace=urn%3Aschott.com%3Api%3Ac_hr_gt_interfaces%3Ait"));
		} catch (MalformedURLException e) {
			throw new CommandFailure(500, e.getMessage());
		}
		// These keys are the standard JAX-WS username and password properties, which the runtime
		// uses for HTTP basic authentication on calls through this port.
		bp.getRequestContext().put("javax.xml.ws.security.auth.username", username);
		bp.getRequestContext().put("javax.xml.ws.security.auth.password", password);
		return port;
	}
}
