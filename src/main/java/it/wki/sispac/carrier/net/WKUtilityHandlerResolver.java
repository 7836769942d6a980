package it.wki.sispac.carrier.net;

import java.util.ArrayList;
import java.util.List;

import javax.xml.ws.handler.Handler;
import javax.xml.ws.handler.HandlerResolver;
import javax.xml.ws.handler.PortInfo;

import it.wki.sispac.carrier.util.SoapHandler;

/**
 * Classe di risoluzione dell'handler del binding del servizio WKUtility. 
 * 
 */
final class WKUtilityHandlerResolver implements HandlerResolver {
	
	/**
	 * The factory argument is not stored.
	 */
	WKUtilityHandlerResolver(WKUtilityFactory inst) {
		// instance of the factory class
	}
	
	@Override
	@SuppressWarnings("rawtypes")
	public final List<Handler> getHandlerChain(PortInfo info) {
		// A new list and a new handler are created for each port, so no handler state is shared
		// between ports.
		List<Handler> handlerChain = new ArrayList<Handler>();
		SoapHandler handler = new SoapHandler();
		handlerChain.add(handler);
		return handlerChain;
	}
	
}
