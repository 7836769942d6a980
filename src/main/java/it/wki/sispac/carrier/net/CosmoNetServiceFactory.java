/*
 * Hands out one shared factory, created on the first getInstance call, that builds CosmoNET SOAP
 * ports: each getCosmoNetSoap call makes a new service for the environment's WSDL URL, then
 * applies the inherited binding configuration to its port.
 */
package it.wki.sispac.carrier.net;

import it.wki.sispac.carrier.external.cosmonet.CosmoNET;
import it.wki.sispac.carrier.external.cosmonet.CosmoNETSoap;

import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.ws.BindingProvider;

public class CosmoNetServiceFactory extends BaseServiceFactory {

	final static Logger logger = Logger.getLogger(CosmoNetServiceFactory.class.getName()); 
	private static CosmoNetServiceFactory instance = null;
	private CosmoNetServiceFactory(){
		
	}

	public static CosmoNetServiceFactory getInstance() {
		if (instance == null) {
			instance = new CosmoNetServiceFactory();
		}
		return instance;
	} 

	public final CosmoNETSoap getCosmoNetSoap(CosmoNetV1Environment env) {
		// The QName must match the service declared in that WSDL.
		CosmoNET service = new CosmoNET(env.getUrl(), new QName("http://tempuri.org/", "CosmoNET"));
		CosmoNETSoap port = service.getCosmoNETSoap();		
		configureBinding((BindingProvider) port);
		return port;
	}

}
