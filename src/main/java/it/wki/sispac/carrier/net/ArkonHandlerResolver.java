/*
 * Gives each port of the ARKon ArkServiceV4 service its handler chain: every getHandlerChain call
 * builds a new list with one new SoapHandler, so ports share no handler instance.
 */
package it.wki.sispac.carrier.net;

import java.util.ArrayList;
import java.util.List;

import it.wki.sispac.carrier.util.SoapHandler;

import javax.xml.ws.handler.Handler;
import javax.xml.ws.handler.HandlerResolver;
import javax.xml.ws.handler.PortInfo;

final class ArkonHandlerResolver implements HandlerResolver {

	ArkonHandlerResolver(ArkonClient client) {

	}

	@Override
	public final List<Handler> getHandlerChain(PortInfo portInfo) {
		List<Handler> handlerChain = new ArrayList<Handler>();
		SoapHandler soapHandler = new SoapHandler();
		handlerChain.add(soapHandler);
		return handlerChain;
	}
}
