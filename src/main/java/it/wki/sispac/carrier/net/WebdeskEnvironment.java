/*
 * Lists the web-service deployment environments and derives, for each one, the WSDL address of
 * every service plus an account direct-access page from the two base addresses given to the
 * constructor. Each getter parses its stored string into a URL on every call, so a malformed base
 * shows up as a logged warning and a null result rather than an exception. fromString maps a
 * configuration name onto a constant by comparing it with each constant's label, falling back to
 * PROD.
 */
package it.wki.sispac.carrier.net;

import java.net.MalformedURLException;
import java.net.URL;

public enum WebdeskEnvironment {

	AZURE("AZURE","https://cloud.portal.example","https://cloud.portal.example"),
	BETATEST("BETATEST","https://hd.portal.example","https://hd.portal.example"),
	BETATEST1("BETATEST1","https://hd1.portal.example","https://hd1.portal.example"),
	PREPROD("PREPROD","https://fix.portal.example","https://fix.portal.example"),
	TEST_CQ("TEST-CQ","https://cloud.portal.example","https://cloud.portal.example"),
	TEST_CL("TEST-CL","https://devtest.portal.example","https://devtest.portal.example"),
	PROD("PROD","https://www.portal.example","https://www.portal.example"); 

	/**
	 * Text returned by toString and matched case-insensitively by fromString; it can differ from
	 * the constant name, as with TEST_CQ, whose label is TEST-CQ.
	 */
	private final String label;

	/**
	 * The fields below hold complete WSDL address strings fixed at construction; they are kept as
	 * strings and turned into URL objects only by the getters.
	 */
	private final String wsService02Url;
	private final String wsService03Url;
	private final String wsService04Url;
	private final String wsCustomersServiceUrl;
	private final String wsCustomersService02Url;
	private final String wsPublisherService04Url;
	private final String wsDichiarazioniFiscaliUrl;
	private final String wsPagheService04Url;
	private final String wsGiornalieraWeb02Url;
	private final String wsFamiliariPaghe02Url;
	private final String wsAnagraficaDipendentiUrl;
	private final String wsStudiSettore03Url;
	private final String wsDownloadDoc6Url;
	private final String accountUrl;
	private final String wsCustomerServiceGenyaInvoiceUrl;
	private final String wsInvoiceOneUrl;
	private final String wsOperatorTrustingServiceUrl;
	private final String wsEmployeeServiceUrl;
	

	WebdeskEnvironment(String label,String wsbaseurl, String accounturl) {
		this.label = label;
		// The base is appended without checking for a trailing slash, so a base ending in / would
		// give a double slash before Services.
		String base=wsbaseurl+"/Services";		
		this.wsService02Url = base+"/WSService02.svc?wsdl";
		this.wsService03Url = base+"/WSService03.svc?wsdl";
		this.wsService04Url = base+"/WSService04.svc?wsdl";
		this.wsCustomersServiceUrl = base+"/WSCustomersService.svc?wsdl";
		this.wsCustomersService02Url = base+"/WSCustomersService02.svc?wsdl";
		this.wsPublisherService04Url = base+"/WSPublisherService04.svc?wsdl";
		this.wsInvoiceOneUrl = base+"/WSInvoiceOne.svc?wsdl";
		this.wsDichiarazioniFiscaliUrl = base+"/WSDichiarazioniFiscaliService.svc?wsdl";
		this.wsPagheService04Url = base+"/WSPagheService04.svc?wsdl";
		this.wsGiornalieraWeb02Url = base+"/WSGiornalieraWeb02.svc?wsdl";
		this.wsFamiliariPaghe02Url = base+"/WSFamiliariPaghe02.svc?wsdl";
		this.wsAnagraficaDipendentiUrl = base+"/WSAnagraficaDipendenti.svc?wsdl";
		this.wsStudiSettore03Url = base+"/WSStudiSettore03.svc?wsdl";
		this.wsDownloadDoc6Url = base+"/WSDownloadDoc6.svc?wsdl";
		this.wsCustomerServiceGenyaInvoiceUrl = base+"/WSCustomerServiceGenyaInvoice.svc?wsdl";
		this.wsOperatorTrustingServiceUrl = base+"/WSOperatorTrustingService.svc?wsdl";
		this.wsEmployeeServiceUrl = base+"/WSEmployeeService.svc?wsdl";
		// Unlike the service addresses, this one has no /Services segment and no ?wsdl suffix, and
		// it is returned as a plain string.
		this.accountUrl = accounturl+"/account/directaccess.aspx";
	}	

	/**
	 * Returns the label, not the constant name, so printing TEST_CQ shows TEST-CQ.
	 */
	public final String toString() {	
		return this.label;
	}

	/**
	 * Builds a new URL on each call; if the string cannot be parsed, the exception message is
	 * logged as a warning through WebdeskServiceFactory's logger and null is returned, so callers
	 * must handle null. The getters that follow use the same pattern.
	 */
	public final URL getWsService02Url() {
		URL url=null;
		try {
			url = new URL(wsService02Url);
		} catch (MalformedURLException e) {
			WebdeskServiceFactory.logger.warning(e.getMessage());
		}	
		return url;
	}

	public final URL getWsService03Url() {
		URL url=null;
		try {
			url = new URL(wsService03Url);
		} catch (MalformedURLException e) {
			WebdeskServiceFactory.logger.warning(e.getMessage());
		}	
		return url;
	}

	public final URL getWsService04Url() {
		URL url=null;
		try {
			url = new URL(wsService04Url);
		} catch (MalformedURLException e) {
			WebdeskServiceFactory.logger.warning(e.getMessage());
		}	
		return url;
	}

	public final URL getWsCustomersServiceUrl() {
		URL url=null;
		try {
			url = new URL(wsCustomersServiceUrl);
		} catch (MalformedURLException e) {
			WebdeskServiceFactory.logger.warning(e.getMessage());
		}	
		return url;
	}

	public final URL getWsCustomersService02Url() {		
		URL url=null;
		try {
			url = new URL(wsCustomersService02Url);
		} catch (MalformedURLException e) {
			WebdeskServiceFactory.logger.warning(e.getMessage());
		}	
		return url;
	}

	public final URL getWsPublisherService04Url() {		
		URL url=null;
		try {
			url = new URL(wsPublisherService04Url);
		} catch (MalformedURLException e) {
			WebdeskServiceFactory.logger.warning(e.getMessage());
		}	
		return url;
	}

	public final URL getWsInvoiceOneUrl() {		
		URL url=null;
		try {
			url = new URL(wsInvoiceOneUrl);
		} catch (MalformedURLException e) {
			WebdeskServiceFactory.logger.warning(e.getMessage());
		}	
		return url;
	}

	public final URL getWsDichiarazioniFiscaliUrl() {
		URL url=null;
		try {
			url = new URL(wsDichiarazioniFiscaliUrl);
		} catch (MalformedURLException e) {
			WebdeskServiceFactory.logger.warning(e.getMessage());
		}	
		return url;
	}

	public final URL getWsPagheService04Url() {		
		URL url=null;
		try {
			url = new URL(wsPagheService04Url);
		} catch (MalformedURLException e) {
			WebdeskServiceFactory.logger.warning(e.getMessage());
		}	
		return url;
	}

	public final URL getWsGiornalieraWeb02Url() {		
		URL url=null;
		try {
			url = new URL(wsGiornalieraWeb02Url);
		} catch (MalformedURLException e) {
			WebdeskServiceFactory.logger.warning(e.getMessage());
		}	
		return url;
	}

	public final URL getWsFamiliariPaghe02Url() {		
		URL url=null;
		try {
			url = new URL(wsFamiliariPaghe02Url);
		} catch (MalformedURLException e) {
			WebdeskServiceFactory.logger.warning(e.getMessage());
		}	
		return url;
	}

	public final URL getWsAnagraficaDipendentiUrl() {		
		URL url=null;
		try {
			url = new URL(wsAnagraficaDipendentiUrl);
		} catch (MalformedURLException e) {
			WebdeskServiceFactory.logger.warning(e.getMessage());
		}	
		return url;
	}

	public final URL getWsStudiSettore03Url() {		
		URL url=null;
		try {
			url = new URL(wsStudiSettore03Url);
		} catch (MalformedURLException e) {
			WebdeskServiceFactory.logger.warning(e.getMessage());
		}	
		return url;
	}

	public final URL getWsDownloadDoc6Url() {		
		URL url=null;
		try {
			url = new URL(wsDownloadDoc6Url);
		} catch (MalformedURLException e) {
			WebdeskServiceFactory.logger.warning(e.getMessage());
		}	
		return url;
	}

	public final URL getWsCustomerServiceGenyaInvoiceUrl() {		
		URL url=null;
		try {
			url = new URL(wsCustomerServiceGenyaInvoiceUrl);
		} catch (MalformedURLException e) {
			WebdeskServiceFactory.logger.warning(e.getMessage());
		}	
		return url;
	}

	public final URL getWsOperatorTrustingServiceUrl() {		
		URL url=null;
		try {
			url = new URL(wsOperatorTrustingServiceUrl);
		} catch (MalformedURLException e) {
			WebdeskServiceFactory.logger.warning(e.getMessage());
		}	
		return url;
	}

	public final URL getWsEmployeeServiceUrl() {		
		URL url=null;
		try {
			url = new URL(wsEmployeeServiceUrl);
		} catch (MalformedURLException e) {
			WebdeskServiceFactory.logger.warning(e.getMessage());
		}	
		return url;
	}

	/**
	 * Returned as the raw string, with no parsing or logging.
	 */
	public final String getAccountUrl() {		
		return accountUrl;
	}
	/*
	Restituisce il webdeskenvironment associato, se la stringa non matcha
	torna quello di default PROD
	 */
	public static WebdeskEnvironment fromString(String name) {
		// PROD is the result for any name that matches no checked label, including null, since
		// equalsIgnoreCase returns false for a null argument; PROD's own label is never compared.
		WebdeskEnvironment defaultenv = PROD;
		WebdeskServiceFactory.logger.fine("webdesk env passata '"+name+"'");
		// The TEST-CQ label selects AZURE rather than TEST_CQ, so fromString never returns
		// TEST_CQ; for example "test-cq" yields AZURE, while "TEST_CQ" with an underscore matches
		// no label and yields PROD.
		if (WebdeskEnvironment.TEST_CQ.toString().equalsIgnoreCase(name)) {
			defaultenv = AZURE;
		} else if (WebdeskEnvironment.TEST_CL.toString().equalsIgnoreCase(name)) {
			defaultenv = TEST_CL;		
		} else if (WebdeskEnvironment.BETATEST.toString().equalsIgnoreCase(name)) {
			defaultenv = BETATEST;		
		} else if (WebdeskEnvironment.BETATEST1.toString().equalsIgnoreCase(name)) {
			defaultenv = BETATEST1;		
		} else if (WebdeskEnvironment.PREPROD.toString().equalsIgnoreCase(name)) {
			defaultenv = PREPROD;		
		} else if (WebdeskEnvironment.AZURE.toString().equalsIgnoreCase(name)) {
			defaultenv = AZURE;		
		}	
		WebdeskServiceFactory.logger.fine("webdesk server impostato'"+defaultenv.toString()+"'");
		// getWsService04Url rebuilds the URL here; if it came back null, the string concatenation
		// would log the text null.
		WebdeskServiceFactory.logger.fine("webdesk url '"+defaultenv.getWsService04Url()+"'");
		return defaultenv;
	}

}
