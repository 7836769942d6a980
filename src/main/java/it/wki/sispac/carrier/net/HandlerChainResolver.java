/*
 * Plugs into JAX-WS as a HandlerResolver, answering each port's request for handlers with a list
 * that holds just a SoapHandler.
 */
package it.wki.sispac.carrier.net;

import it.wki.sispac.carrier.util.SoapHandler;

import java.util.ArrayList;
import java.util.List;

import javax.xml.ws.handler.Handler;
import javax.xml.ws.handler.HandlerResolver;
import javax.xml.ws.handler.PortInfo;

/**
 * The client argument is ignored; every port gets a fresh one-handler chain.
 */
final class HandlerChainResolver implements HandlerResolver {

  HandlerChainResolver(HrgtClient client) {
	}

	@Override
	public final List<Handler> getHandlerChain(PortInfo info) {
		// A new mutable list on each call keeps one port's changes to its chain from reaching any
		// other port.
		List<Handler> handlerChain = new ArrayList<Handler>();
		SoapHandler pmh = new SoapHandler();
		handlerChain.add(pmh);
		return handlerChain;
  }
 }
