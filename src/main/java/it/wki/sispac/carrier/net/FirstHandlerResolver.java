/*
 * Gives JAX-WS the handler chain for the WSService02 port that ServiceFactory builds. The chain
 * holds one SoapHandler.
 */
package it.wki.sispac.carrier.net;

import java.util.ArrayList;
import java.util.List;

import it.wki.sispac.carrier.util.SoapHandler;
import javax.xml.ws.handler.Handler;
import javax.xml.ws.handler.HandlerResolver;
import javax.xml.ws.handler.PortInfo;

final class FirstHandlerResolver implements HandlerResolver  {
	
	FirstHandlerResolver(ServiceFactory factory){}

	@Override
	public final List<Handler> getHandlerChain(PortInfo pinfo) {
		// Every call builds a new list and a new SoapHandler and ignores PortInfo, so no two ports
		// share a handler object.
		ArrayList<Handler> handlerChain=new ArrayList<Handler>();
		handlerChain.add(new SoapHandler());
		return handlerChain;
	}
}
