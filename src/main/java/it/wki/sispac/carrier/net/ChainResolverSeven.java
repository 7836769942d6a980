/*
 * Builds, on every getHandlerChain call, a new list holding a single new SoapHandler, regardless
 * of port; the ServiceFactory constructor argument is not retained.
 */
package it.wki.sispac.carrier.net;

import java.util.ArrayList;
import java.util.List;

import it.wki.sispac.carrier.util.SoapHandler;

import javax.xml.ws.handler.Handler;
import javax.xml.ws.handler.HandlerResolver;
import javax.xml.ws.handler.PortInfo;

final class ChainResolverSeven implements HandlerResolver {

    ChainResolverSeven(ServiceFactory factory) {
    }

    @Override
    public final List<Handler> getHandlerChain(PortInfo portInfo) {
        List<Handler> hc = new ArrayList<>();
        hc.add(new SoapHandler());
        return hc;
    }
}
