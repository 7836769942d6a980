/*
 * Builds SOAP client proxies for each Webdesk endpoint through one shared factory instance. Every
 * create method runs the same steps. It constructs the generated service class from the
 * environment's URL for that endpoint and the service's qualified name, and installs a handler
 * resolver. It then takes the basic HTTP binding port and adds the agent header and the default
 * timeout to it. The two methods at the end pass timeout values to methods inherited from
 * AbstractServiceFactory, and applyDefaultTimeout also comes from that superclass.
 */
package it.wki.sispac.carrier.net;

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
import it.wki.sispac.carrier.gestionestampe.support.CarrierUtils;

import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.ws.BindingProvider;

public class ServiceFactory extends AbstractServiceFactory {
	static final Logger LOG = Logger.getLogger(ServiceFactory.class.getName());

	/**
	 * Shared instance. It stays null until the first getInstance call and is reused after that.
	 */
	private static ServiceFactory instance = null;

	private ServiceFactory() {
	}

	/**
	 * Creates the instance on the first call and returns that same object on later calls. Because
	 * the constructor is private, code outside the class can get a ServiceFactory only through
	 * this method.
	 */
	public static ServiceFactory getInstance() {
		if (instance == null)
			instance = new ServiceFactory();
		return instance;
	}

	/**
	 * Each call constructs a new service object and takes a new port from it. Settings applied to
	 * one returned proxy therefore belong to that proxy alone.
	 */
	public final IWSService02 createService02(WebdeskEnvironment environment) {
		WSService02 sw = new WSService02(environment.getWsService02Url(), new QName("http://tempuri.org/", "WSService02"));
		// Install the resolver before requesting the port. JAX-WS builds a proxy's handler chain
		// when the proxy is created, so a port taken earlier would not get the SoapHandler.
		sw.setHandlerResolver(new FirstHandlerResolver(this));
		// Generated JAX-WS port proxies implement BindingProvider, and the casts below rely on
		// that to reach the proxy's request settings.
		IWSService02 wsi = sw.getBasicHttpBindingIWSService021();

		// The agent header and then the default timeout are applied to this port proxy, not to the
		// service object, so every new port needs both calls again.
		CarrierUtils.addAgentHeader((BindingProvider) wsi);
		this.applyDefaultTimeout((BindingProvider) wsi);
		return wsi;
	}

	/**
	 * Same steps as createService02, except that the resolver is a ChainResolverOne rather than
	 * one of the numbered HandlerResolver classes in this package.
	 */
	public final IWSService03 createService03(WebdeskEnvironment environment) {
		WSService03 sw = new WSService03(environment.getWsService03Url(), new QName("http://tempuri.org/", "WSService03"));
		sw.setHandlerResolver(new ChainResolverOne(this));
		IWSService03 wsi = sw.getBasicHttpBindingIWSService031();

		CarrierUtils.addAgentHeader((BindingProvider) wsi);
		this.applyDefaultTimeout((BindingProvider) wsi);
		return wsi;
	}

	/**
	 * Same construction steps, with the resolver taken from ChainResolverTwo.
	 */
	public final IWSCustomersService createCustomersService(WebdeskEnvironment environment) {
		WSCustomersService sw = new WSCustomersService(environment.getWsCustomersServiceUrl(), new QName("http://tempuri.org/", "WSCustomersService"));
		sw.setHandlerResolver(new ChainResolverTwo(this));
		IWSCustomersService wsi = sw.getBasicHttpBindingIWSCustomersService1();

		CarrierUtils.addAgentHeader((BindingProvider) wsi);
		this.applyDefaultTimeout((BindingProvider) wsi);
		return wsi;
	}

	/**
	 * Same construction steps, with the resolver taken from ChainResolverThree.
	 */
	public final IWSCustomersService02 createCustomersService02(WebdeskEnvironment environment) {
		WSCustomersService02 sw = new WSCustomersService02(environment.getWsCustomersService02Url(), new QName("http://tempuri.org/", "WSCustomersService02"));
		sw.setHandlerResolver(new ChainResolverThree(this));
		IWSCustomersService02 wsi = sw.getBasicHttpBindingIWSCustomersService021();

		CarrierUtils.addAgentHeader((BindingProvider) wsi);
		this.applyDefaultTimeout((BindingProvider) wsi);
		return wsi;
	}

	/**
	 * Same construction steps, with the resolver taken from ChainResolverFour.
	 */
	public final IWSInvoiceOne createInvoiceOne(WebdeskEnvironment environment) {
		WSInvoiceOne sw = new WSInvoiceOne(environment.getWsInvoiceOneUrl(), new QName("http://tempuri.org/", "WSInvoiceOne"));
		sw.setHandlerResolver(new ChainResolverFour(this));
		IWSInvoiceOne wsi = sw.getBasicHttpBindingIWSInvoiceOne1();

		CarrierUtils.addAgentHeader((BindingProvider) wsi);
		this.applyDefaultTimeout((BindingProvider) wsi);
		return wsi;
	}

	/**
	 * Same construction steps, with the resolver taken from ChainResolverFive.
	 */
	public final IWSPublisherService04 createPublisherService04(WebdeskEnvironment environment) {
		WSPublisherService04 sw = new WSPublisherService04(environment.getWsPublisherService04Url(), new QName("http://tempuri.org/", "WSPublisherService04"));
		sw.setHandlerResolver(new ChainResolverFive(this));
		IWSPublisherService04 wsi = sw.getBasicHttpBindingIWSPublisherService041();

		CarrierUtils.addAgentHeader((BindingProvider) wsi);
		this.applyDefaultTimeout((BindingProvider) wsi);
		return wsi;
	}

	/**
	 * Same construction steps, with the resolver taken from ChainResolverSix.
	 */
	public final IWSDichiarazioniFiscaliService createDichiarazioniFiscaliService(WebdeskEnvironment environment) {
		WSDichiarazioniFiscaliService sw = new WSDichiarazioniFiscaliService(environment.getWsDichiarazioniFiscaliUrl(),
				new QName("http://tempuri.org/", "WSDichiarazioniFiscaliService"));
		sw.setHandlerResolver(new ChainResolverSix(this));
		IWSDichiarazioniFiscaliService wsi = sw.getBasicHttpBindingIWSDichiarazioniFiscaliService1();

		CarrierUtils.addAgentHeader((BindingProvider) wsi);
		this.applyDefaultTimeout((BindingProvider) wsi);
		return wsi;
	}

	/**
	 * Same construction steps, with the resolver taken from ChainResolverSeven.
	 */
	public final IWSPagheService04 createPagheService04(WebdeskEnvironment environment) {
		WSPagheService04 sw = new WSPagheService04(environment.getWsPagheService04Url(), new QName("http://tempuri.org/", "WSPagheService04"));
		sw.setHandlerResolver(new ChainResolverSeven(this));
		IWSPagheService04 wsi = sw.getBasicHttpBindingIWSPagheService041();

		CarrierUtils.addAgentHeader((BindingProvider) wsi);
		this.applyDefaultTimeout((BindingProvider) wsi);
		return wsi;
	}

	/**
	 * Same construction steps, with the resolver taken from ChainResolverEight.
	 */
	public final IWSGiornalieraWeb02 createGiornalieraWeb02(WebdeskEnvironment environment) {
		WSGiornalieraWeb02 sw = new WSGiornalieraWeb02(environment.getWsGiornalieraWeb02Url(), new QName("http://tempuri.org/", "WSGiornalieraWeb02"));
		sw.setHandlerResolver(new ChainResolverEight(this));
		IWSGiornalieraWeb02 wsi = sw.getBasicHttpBindingIWSGiornalieraWeb021();

		CarrierUtils.addAgentHeader((BindingProvider) wsi);
		this.applyDefaultTimeout((BindingProvider) wsi);
		return wsi;
	}

	/**
	 * From here on, each endpoint has its own numbered HandlerResolver class (Second to Eighth).
	 * As written, each of these resolvers returns a chain holding only a new SoapHandler, so they
	 * all behave alike.
	 */
	public final IWSFamiliariPaghe02 createFamiliariPaghe02(WebdeskEnvironment environment) {
		WSFamiliariPaghe02 sw = new WSFamiliariPaghe02(environment.getWsFamiliariPaghe02Url(), new QName("http://tempuri.org/", "WSFamiliariPaghe02"));
		sw.setHandlerResolver(new SecondHandlerResolver(this));
		IWSFamiliariPaghe02 wsi = sw.getBasicHttpBindingIWSFamiliariPaghe021();

		CarrierUtils.addAgentHeader((BindingProvider) wsi);
		this.applyDefaultTimeout((BindingProvider) wsi);
		return wsi;
	}

	/**
	 * Same construction steps, using ThirdHandlerResolver.
	 */
	public final IWSAnagraficaDipendenti createAnagraficaDipendenti(WebdeskEnvironment environment) {
		WSAnagraficaDipendenti sw = new WSAnagraficaDipendenti(environment.getWsAnagraficaDipendentiUrl(), new QName("http://tempuri.org/", "WSAnagraficaDipendenti"));
		sw.setHandlerResolver(new ThirdHandlerResolver(this));
		IWSAnagraficaDipendenti wsi = sw.getBasicHttpBindingIWSAnagraficaDipendenti1();

		CarrierUtils.addAgentHeader((BindingProvider) wsi);
		this.applyDefaultTimeout((BindingProvider) wsi);
		return wsi;
	}

	/**
	 * Same construction steps, using FourthHandlerResolver.
	 */
	public final IWSEmployeeService createEmployeeService(WebdeskEnvironment environment) {
		WSEmployeeService sw = new WSEmployeeService(environment.getWsEmployeeServiceUrl(), new QName("http://tempuri.org/", "WSEmployeeService"));
		sw.setHandlerResolver(new FourthHandlerResolver(this));
		IWSEmployeeService wsi = sw.getBasicHttpBindingIWSEmployeeService1();

		CarrierUtils.addAgentHeader((BindingProvider) wsi);
		this.applyDefaultTimeout((BindingProvider) wsi);
		return wsi;
	}

	/**
	 * Same construction steps, using FifthHandlerResolver.
	 */
	public final IWSStudiSettore03 createStudiSettore03(WebdeskEnvironment environment) {
		WSStudiSettore03 sw = new WSStudiSettore03(environment.getWsStudiSettore03Url(), new QName("http://tempuri.org/", "WSStudiSettore03"));
		sw.setHandlerResolver(new FifthHandlerResolver(this));
		IWSStudiSettore03 wsi = sw.getBasicHttpBindingIWSStudiSettore031();

		CarrierUtils.addAgentHeader((BindingProvider) wsi);
		this.applyDefaultTimeout((BindingProvider) wsi);
		return wsi;
	}

	/**
	 * Same construction steps, using SixthHandlerResolver.
	 */
	public final IWSDownloadDoc6 createDownloadDoc6(WebdeskEnvironment environment) {
		WSDownloadDoc6 sw = new WSDownloadDoc6(environment.getWsDownloadDoc6Url(), new QName("http://tempuri.org/", "WSDownloadDoc6"));
		sw.setHandlerResolver(new SixthHandlerResolver(this));
		IWSDownloadDoc6 wsi = sw.getBasicHttpBindingIWSDownloadDoc61();

		CarrierUtils.addAgentHeader((BindingProvider) wsi);
		this.applyDefaultTimeout((BindingProvider) wsi);
		return wsi;
	}

	/**
	 * Same construction steps, using SeventhHandlerResolver.
	 */
	public final IWSCustomerServiceGenyaInvoice createCustomerServiceGenyaInvoice(WebdeskEnvironment environment) {
		WSCustomerServiceGenyaInvoice sw = new WSCustomerServiceGenyaInvoice(environment.getWsCustomerServiceGenyaInvoiceUrl(), new QName("http://tempuri.org/", "WSCustomerServiceGenyaInvoice"));
		sw.setHandlerResolver(new SeventhHandlerResolver(this));
		IWSCustomerServiceGenyaInvoice wsi = sw.getBasicHttpBindingIWSCustomerServiceGenyaInvoice1();

		CarrierUtils.addAgentHeader((BindingProvider) wsi);
		this.applyDefaultTimeout((BindingProvider) wsi);
		return wsi;
	}

	/**
	 * Same construction steps, using EighthHandlerResolver.
	 */
	public final IWSOperatorTrustingService createOperatorTrustingService(WebdeskEnvironment environment) {
		WSOperatorTrustingService sw = new WSOperatorTrustingService(environment.getWsOperatorTrustingServiceUrl(), new QName("http://tempuri.org/", "WSOperatorTrustingService"));
		sw.setHandlerResolver(new EighthHandlerResolver(this));
		IWSOperatorTrustingService wsi = sw.getBasicHttpBindingIWSOperatorTrustingService1();

		CarrierUtils.addAgentHeader((BindingProvider) wsi);
		this.applyDefaultTimeout((BindingProvider) wsi);
		return wsi;
	}

	/**
	 * Sets a per-port timeout that replaces the default one. For example, 30000 calls the
	 * inherited applyTimeout(port, 30000), while null, 0 or -5 leave the port unchanged. A port
	 * that is not a BindingProvider throws ClassCastException at the cast.
	 */
	public final void applyTimeout(Object port, Integer milliseconds) {
		// Checking for null first avoids a NullPointerException, which the unboxing comparison
		// below would throw on null.
		if (milliseconds == null)
			return;

		if (milliseconds > 0)
			this.applyTimeout((BindingProvider) port, milliseconds.intValue());
	}

	/**
	 * Passes the value to the inherited setGlobalTimeout without checking it first. Unlike
	 * applyTimeout, null and values of zero or less are not filtered out here.
	 */
	public final void setDefaultTimeout(Integer milliseconds) {
		this.setGlobalTimeout(milliseconds);
	}
}
