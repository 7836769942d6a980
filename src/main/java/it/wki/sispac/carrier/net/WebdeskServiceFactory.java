package it.wki.sispac.carrier.net;

import it.wki.sispac.carrier.gestionestampe.support.CarrierUtils;
import it.wki.sispac.carrier.external.webdesk.anagraficadipendente.IWSAnagraficaDipendenti;
import it.wki.sispac.carrier.external.webdesk.anagraficadipendente.WSAnagraficaDipendenti;
import it.wki.sispac.carrier.external.webdesk.downloaddoc6.IWSDownloadDoc6;
import it.wki.sispac.carrier.external.webdesk.downloaddoc6.WSDownloadDoc6;
import it.wki.sispac.carrier.external.webdesk.employeeservice.IWSEmployeeService;
import it.wki.sispac.carrier.external.webdesk.employeeservice.WSEmployeeService;
import it.wki.sispac.carrier.external.webdesk.familiaripaghe.IWSFamiliariPaghe02;
import it.wki.sispac.carrier.external.webdesk.familiaripaghe.WSFamiliariPaghe02;
import it.wki.sispac.carrier.external.webdesk.fiscale.IWSDichiarazioniFiscaliService;
import it.wki.sispac.carrier.external.webdesk.fiscale.WSDichiarazioniFiscaliService;
import it.wki.sispac.carrier.external.webdesk.genyainvoice.IWSCustomerServiceGenyaInvoice;
import it.wki.sispac.carrier.external.webdesk.genyainvoice.WSCustomerServiceGenyaInvoice;
import it.wki.sispac.carrier.external.webdesk.giornaliera.IWSGiornalieraWeb02;
import it.wki.sispac.carrier.external.webdesk.giornaliera.WSGiornalieraWeb02;
import it.wki.sispac.carrier.external.webdesk.invoiceone.IWSInvoiceOne;
import it.wki.sispac.carrier.external.webdesk.invoiceone.WSInvoiceOne;
import it.wki.sispac.carrier.external.webdesk.paghe04.IWSPagheService04;
import it.wki.sispac.carrier.external.webdesk.paghe04.WSPagheService04;
import it.wki.sispac.carrier.external.webdesk.publisher04.IWSPublisherService04;
import it.wki.sispac.carrier.external.webdesk.publisher04.WSPublisherService04;
import it.wki.sispac.carrier.external.webdesk.studisettore03.IWSStudiSettore03;
import it.wki.sispac.carrier.external.webdesk.studisettore03.WSStudiSettore03;
import it.wki.sispac.carrier.external.webdesk.trusting.IWSOperatorTrustingService;
import it.wki.sispac.carrier.external.webdesk.trusting.WSOperatorTrustingService;
import it.wki.sispac.carrier.external.webdesk.wscustomersservice.IWSCustomersService;
import it.wki.sispac.carrier.external.webdesk.wscustomersservice.WSCustomersService;
import it.wki.sispac.carrier.external.webdesk.wscustomersservice02.IWSCustomersService02;
import it.wki.sispac.carrier.external.webdesk.wscustomersservice02.WSCustomersService02;
import it.wki.sispac.carrier.external.webdesk.wsservice02.IWSService02;
import it.wki.sispac.carrier.external.webdesk.wsservice02.WSService02;
import it.wki.sispac.carrier.external.webdesk.wsservice03.IWSService03;
import it.wki.sispac.carrier.external.webdesk.wsservice03.WSService03;
import it.wki.sispac.carrier.external.webdesk.wsservice04.IWSService04;
import it.wki.sispac.carrier.external.webdesk.wsservice04.WSService04;

import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.ws.BindingProvider;

/**
 * Builds JAX-WS client ports for the Webdesk SOAP services. Each getter creates a new service and
 * port on every call, resolving the endpoint from the given environment.
 */
public class WebdeskServiceFactory extends BaseServiceFactory {

	final static Logger logger = Logger.getLogger(WebdeskServiceFactory.class.getName()); 
	/**
	 * Static, so one factory serves the whole class loader; it starts null and is filled by the
	 * first getInstance call.
	 */
	private static WebdeskServiceFactory instance = null;
	/**
	 * Private, so code outside this class can obtain an instance only through getInstance.
	 */
	private WebdeskServiceFactory(){
		
	}

	/**
	 * Lazy singleton with no synchronization: concurrent first calls can each construct an
	 * instance, and only the last assignment is kept.
	 */
	public static WebdeskServiceFactory getInstance() {
		// Check and assignment are two separate steps, which is where two threads can interleave
		// on the first call.
		if (instance == null) {
			instance = new WebdeskServiceFactory();
		}
		// No code in this class resets instance, so once set, later calls return the same object.
		return instance;
	} 

	/**
	 * A new service object is built on each call, and a JAX-WS service constructed with a WSDL
	 * location reads that WSDL, so callers that reuse the returned port avoid repeating that work.
	 */
	public final IWSService02 getWsService02(WebdeskEnvironment env) {
		// The QName namespace and local part must match the service element in the WSDL served at
		// the URL, or the service constructor fails. If the environment's URL getter logged a
		// malformed URL, it returns null here.
		WSService02 service = new WSService02(env.getWsService02Url(), new QName("http://tempuri.org/", "WSService02"));
		// The resolver must be set before the port is obtained. JAX-WS builds a port's handler
		// chain when the port is created, so setting it afterwards would not affect this port.
		service.setHandlerResolver(new Service02HandlerResolver(this));
		// JAX-WS port proxies implement BindingProvider, which the casts on the next two lines
		// depend on.
		IWSService02 port = service.getBasicHttpBindingIWSService021();		
		// The agent header is set before configureBinding, so any request-context settings made by
		// configureBinding are applied after it and win on conflict.
		CarrierUtils.addAgentHeader((BindingProvider)port);
		configureBinding((BindingProvider) port);
		// The caller owns this port; since each call yields a new proxy, each has its own request
		// context, and changes made to one port do not reach ports from other calls.
		return port;
	}

	/**
	 * Same pipeline as getWsService02 with the WSService03 types; only the version suffix changes,
	 * so ports for different versions get separate endpoints and separate handler resolvers.
	 */
	public final IWSService03 getWsService03(WebdeskEnvironment env) {
		WSService03 service = new WSService03(env.getWsService03Url(), new QName("http://tempuri.org/", "WSService03"));
		service.setHandlerResolver(new Service03HandlerResolver(this));
		IWSService03 port = service.getBasicHttpBindingIWSService031();		
		CarrierUtils.addAgentHeader((BindingProvider)port);
		configureBinding((BindingProvider) port);
		return port;
	}

	/**
	 * Version 04 of the same service family; its URL comes from getWsService04Url, so pointing it
	 * elsewhere is done in the environment, not here.
	 */
	public final IWSService04 getWsService04(WebdeskEnvironment env) {
		WSService04 service = new WSService04(env.getWsService04Url(), new QName("http://tempuri.org/", "WSService04"));
		service.setHandlerResolver(new Service04HandlerResolver(this));
		IWSService04 port = service.getBasicHttpBindingIWSService041();		
		CarrierUtils.addAgentHeader((BindingProvider)port);
		configureBinding((BindingProvider) port);
		return port;
	}

	/**
	 * The endpoint URL, the QName local part, the resolver and the port getter all belong to the
	 * customers service; changing one without the others would pair the wrong WSDL with the wrong
	 * resolver.
	 */
	public final IWSCustomersService getWsCustomersService(WebdeskEnvironment env) {
		WSCustomersService service = new WSCustomersService(env.getWsCustomersServiceUrl(), new QName("http://tempuri.org/", "WSCustomersService"));
		service.setHandlerResolver(new CustomersServiceHandlerResolver(this));
		IWSCustomersService port = service.getBasicHttpBindingIWSCustomersService1();		
		CarrierUtils.addAgentHeader((BindingProvider)port);
		configureBinding((BindingProvider) port);
		return port;
	}

	/**
	 * The 02 variant is a separate generated service with its own URL getter, resolver and port
	 * getter, not an overload of getWsCustomersService.
	 */
	public final IWSCustomersService02 getWsCustomersService02(WebdeskEnvironment env) {
		WSCustomersService02 service = new WSCustomersService02(env.getWsCustomersService02Url(), new QName("http://tempuri.org/", "WSCustomersService02"));
		service.setHandlerResolver(new CustomersService02HandlerResolver(this));
		IWSCustomersService02 port = service.getBasicHttpBindingIWSCustomersService021();		
		CarrierUtils.addAgentHeader((BindingProvider)port);
		configureBinding((BindingProvider) port);
		return port;
	}

	/**
	 * Same pipeline; the port is taken from the generated service's basic HTTP binding getter, as
	 * in every other getter here.
	 */
	public final IWSInvoiceOne getWsInvoiceOne(WebdeskEnvironment env) {
		WSInvoiceOne service = new WSInvoiceOne(env.getWsInvoiceOneUrl(), new QName("http://tempuri.org/", "WSInvoiceOne"));
		service.setHandlerResolver(new InvoiceOneHandlerResolver(this));
		IWSInvoiceOne port = service.getBasicHttpBindingIWSInvoiceOne1();		
		CarrierUtils.addAgentHeader((BindingProvider)port);
		configureBinding((BindingProvider) port);
		return port;
	}

	/**
	 * Same pipeline for publisher version 04; the resolver instance is new on each call, like the
	 * service and port.
	 */
	public final IWSPublisherService04 getWsPublisherService04(WebdeskEnvironment env) {
		WSPublisherService04 service = new WSPublisherService04(env.getWsPublisherService04Url(), new QName("http://tempuri.org/", "WSPublisherService04"));
		service.setHandlerResolver(new PublisherService04HandlerResolver(this));
		IWSPublisherService04 port = service.getBasicHttpBindingIWSPublisherService041();		
		CarrierUtils.addAgentHeader((BindingProvider)port);
		configureBinding((BindingProvider) port);
		return port;
	}


	/**
	 * Same construction pattern as the other getters; this one uses the handler resolver specific
	 * to this service.
	 */
	public final IWSDichiarazioniFiscaliService getWsDichiarazioniFiscali(WebdeskEnvironment env) {
		// Because DichiarazioniFiscaliHandlerResolver.getHandlerChain builds a new list with a new
		// SoapHandler each time it runs, ports from repeated calls do not share a handler object.
		WSDichiarazioniFiscaliService service = new WSDichiarazioniFiscaliService(env.getWsDichiarazioniFiscaliUrl(), new QName("http://tempuri.org/", "WSDichiarazioniFiscaliService"));
		service.setHandlerResolver(new DichiarazioniFiscaliHandlerResolver(this));
		IWSDichiarazioniFiscaliService port = service.getBasicHttpBindingIWSDichiarazioniFiscaliService1();		
		CarrierUtils.addAgentHeader((BindingProvider)port);
		configureBinding((BindingProvider) port);
		return port;
	}

	public final IWSPagheService04 getWsPagheService04(WebdeskEnvironment env) {
		WSPagheService04 service = new WSPagheService04(env.getWsPagheService04Url(), new QName("http://tempuri.org/", "WSPagheService04"));
		// PagheService04HandlerResolver ignores the factory passed as this, so its chain holds
		// only a new SoapHandler and does not depend on this factory's state.
		service.setHandlerResolver(new PagheService04HandlerResolver(this));
		IWSPagheService04 port = service.getBasicHttpBindingIWSPagheService041();		
		CarrierUtils.addAgentHeader((BindingProvider)port);
		configureBinding((BindingProvider) port);
		return port;
	}

	/**
	 * Same pipeline; the resolver is installed before the port is fetched, as in getWsService02.
	 */
	public final IWSGiornalieraWeb02 getWsGiornalieraWeb02(WebdeskEnvironment env) {
		WSGiornalieraWeb02 service = new WSGiornalieraWeb02(env.getWsGiornalieraWeb02Url(), new QName("http://tempuri.org/", "WSGiornalieraWeb02"));
		service.setHandlerResolver(new GiornalieraWeb02HandlerResolver(this));
		IWSGiornalieraWeb02 port = service.getBasicHttpBindingIWSGiornalieraWeb021();		
		CarrierUtils.addAgentHeader((BindingProvider)port);
		configureBinding((BindingProvider) port);
		return port;
	}

	/**
	 * Same pipeline; the environment supplies the URL through its own getter,
	 * getWsFamiliariPaghe02Url.
	 */
	public final IWSFamiliariPaghe02 getWsFamiliariPaghe02(WebdeskEnvironment env) {
		WSFamiliariPaghe02 service = new WSFamiliariPaghe02(env.getWsFamiliariPaghe02Url(), new QName("http://tempuri.org/", "WSFamiliariPaghe02"));
		service.setHandlerResolver(new FamiliariPaghe02HandlerResolver(this));
		IWSFamiliariPaghe02 port = service.getBasicHttpBindingIWSFamiliariPaghe021();		
		CarrierUtils.addAgentHeader((BindingProvider)port);
		configureBinding((BindingProvider) port);
		return port;
	}

	/**
	 * Same pipeline; the QName local part matches the generated class name WSAnagraficaDipendenti,
	 * as in each getter in this class.
	 */
	public final IWSAnagraficaDipendenti getWsAnagraficaDipendenti(WebdeskEnvironment env) {
		WSAnagraficaDipendenti service = new WSAnagraficaDipendenti(env.getWsAnagraficaDipendentiUrl(), new QName("http://tempuri.org/", "WSAnagraficaDipendenti"));
		service.setHandlerResolver(new AnagraficaDipendentiHandlerResolver(this));
		IWSAnagraficaDipendenti port = service.getBasicHttpBindingIWSAnagraficaDipendenti1();		
		CarrierUtils.addAgentHeader((BindingProvider)port);
		configureBinding((BindingProvider) port);
		return port;
	}

	/**
	 * Same pipeline for the employee service, with its own resolver and port getter.
	 */
	public final IWSEmployeeService getWsEmployeeService(WebdeskEnvironment env) {
		WSEmployeeService service = new WSEmployeeService(env.getWsEmployeeServiceUrl(), new QName("http://tempuri.org/", "WSEmployeeService"));
		service.setHandlerResolver(new EmployeeServiceHandlerResolver(this));
		// Every getter follows the same order: handler resolver, port, agent header, then binding
		// configuration.
		IWSEmployeeService port = service.getBasicHttpBindingIWSEmployeeService1();
		CarrierUtils.addAgentHeader((BindingProvider)port);
		configureBinding((BindingProvider) port);
		return port;
	}


	/**
	 * Same pipeline for version 03 of this service; the URL getter and QName carry the same 03
	 * suffix.
	 */
	public final IWSStudiSettore03 getWsStudiSettore03(WebdeskEnvironment env) {
		WSStudiSettore03 service = new WSStudiSettore03(env.getWsStudiSettore03Url(), new QName("http://tempuri.org/", "WSStudiSettore03"));
		service.setHandlerResolver(new StudiSettore03HandlerResolver(this));
		IWSStudiSettore03 port = service.getBasicHttpBindingIWSStudiSettore031();		
		CarrierUtils.addAgentHeader((BindingProvider)port);
		configureBinding((BindingProvider) port);
		return port;
	}

	/**
	 * Same pipeline; the port getter name ends in 61, the service suffix 6 followed by the 1 that
	 * every port getter here ends with.
	 */
	public final IWSDownloadDoc6 getWsDownloadDoc6(WebdeskEnvironment env) {
		WSDownloadDoc6 service = new WSDownloadDoc6(env.getWsDownloadDoc6Url(), new QName("http://tempuri.org/", "WSDownloadDoc6"));
		service.setHandlerResolver(new DownloadDoc6HandlerResolver(this));
		IWSDownloadDoc6 port = service.getBasicHttpBindingIWSDownloadDoc61();		
		CarrierUtils.addAgentHeader((BindingProvider)port);
		configureBinding((BindingProvider) port);
		return port;
	}

	/**
	 * Same pipeline; the URL, QName, resolver and port getter all use the
	 * CustomerServiceGenyaInvoice name.
	 */
	public final IWSCustomerServiceGenyaInvoice getWsCustomerServiceGenyaInvoice(WebdeskEnvironment env) {
		WSCustomerServiceGenyaInvoice service = new WSCustomerServiceGenyaInvoice(env.getWsCustomerServiceGenyaInvoiceUrl(), new QName("http://tempuri.org/", "WSCustomerServiceGenyaInvoice"));
		service.setHandlerResolver(new CustomerServiceGenyaInvoiceHandlerResolver(this));
		IWSCustomerServiceGenyaInvoice port = service.getBasicHttpBindingIWSCustomerServiceGenyaInvoice1();		
		CarrierUtils.addAgentHeader((BindingProvider)port);
		configureBinding((BindingProvider) port);
		return port;
	}

	/**
	 * Same pipeline; the agent header is added to this port just as to the others before
	 * configureBinding runs.
	 */
	public final IWSOperatorTrustingService getWsOperatorTrustingService(WebdeskEnvironment env) {
		WSOperatorTrustingService service = new WSOperatorTrustingService(env.getWsOperatorTrustingServiceUrl(), new QName("http://tempuri.org/", "WSOperatorTrustingService"));
		service.setHandlerResolver(new OperatorTrustingServiceHandlerResolver(this));
		IWSOperatorTrustingService port = service.getBasicHttpBindingIWSOperatorTrustingService1();		
		CarrierUtils.addAgentHeader((BindingProvider)port);
		configureBinding((BindingProvider) port);
		return port;
	}

	/**
	 * A null timeout or one of zero or less leaves the port's current timeout unchanged. Positive
	 * values are passed on as milliseconds. The port must be a BindingProvider, or the cast throws
	 * ClassCastException.
	 */
	public final void applyTimeout(Object port, Integer timeout){
		// This null check must come first: the comparison below unboxes the Integer, which would
		// throw NullPointerException on null.
		if (timeout == null)
			return;
		// For example, a timeout of 0 or -5 does nothing, while 30000 calls setTimeoutMillis(port,
		// 30000).
		if (timeout > 0) {
			// The cast runs only on this branch, so a port that is not a BindingProvider causes no
			// error when the timeout is null or not positive.
			setTimeoutMillis((BindingProvider)port, timeout);		
		}		
	}

	/**
	 * Unlike applyTimeout, the value is in seconds and goes to the base factory's default, not to
	 * a single port.
	 */
	public final void setTimeout(Integer timeoutSeconds){
		// No checks here, unlike applyTimeout: null, zero and negative values reach
		// applyDefaultTimeout unchanged.
		applyDefaultTimeout(timeoutSeconds);
	}
	

	/**
	 * Sets the JVM-wide connect and read timeout, in milliseconds; null goes back to 10000 ms.
	 */
	public final void setDefaultTimeout(Integer milliseconds) {
		// The value, null included, goes to setGlobalTimeout as is; this method does no range
		// check of its own.
		setGlobalTimeout(milliseconds);
	}
}
