package it.wki.sispac.carrier.net;

import it.wki.sispac.carrier.util.SoapHandler;

import java.util.ArrayList;
import java.util.List;

import javax.xml.ws.handler.Handler;
import javax.xml.ws.handler.HandlerResolver;
import javax.xml.ws.handler.PortInfo;

/**
 * Supplies a one-element handler chain with a fresh SoapHandler per port. The factory
 * argument is accepted but not kept.
 */
final class PagheService04HandlerResolver implements HandlerResolver {
	PagheService04HandlerResolver(WebdeskServiceFactory sfactory){ 

	}	
	public final List<Handler> getHandlerChain(PortInfo portInfo) {
		List<Handler> hchain = new ArrayList<Handler>();		    
		hchain.add(new SoapHandler());		
		return hchain;                
	}
}
