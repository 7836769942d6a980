/*
 * Supplies JAX-WS with the handler chain for ports created by getArkServiceV4: each call to
 * getHandlerChain returns a fresh list holding one new SoapHandler.
 */
package it.wki.sispac.carrier.net;

import java.util.ArrayList;
import java.util.List;

import it.wki.sispac.carrier.util.SoapHandler;

import javax.xml.ws.handler.Handler;
import javax.xml.ws.handler.HandlerResolver;
import javax.xml.ws.handler.PortInfo;

final class ArkHandlerResolver implements HandlerResolver {

	ArkHandlerResolver(ArkServiceClient client) {

	}

	@Override
	public final List<Handler> getHandlerChain(PortInfo portInfo) {
		List<Handler> handlerChain = new ArrayList<Handler>();
		SoapHandler soapHandler = new SoapHandler();
		handlerChain.add(soapHandler);
		return handlerChain;
	}
}
