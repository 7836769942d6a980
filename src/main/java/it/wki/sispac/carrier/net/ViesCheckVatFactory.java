/*
 * Provides the check-VAT SOAP port through one lazily created shared instance, building it from a
 * WSDL bundled on the classpath. No endpoint is set, so the port keeps the address declared in
 * that WSDL and gets the inherited default timeout; setTimeout can override that timeout
 * afterwards.
 */
package it.wki.sispac.carrier.net;

import it.wki.sispac.carrier.external.agenziae.vies.CheckVatPortType;
import it.wki.sispac.carrier.external.agenziae.vies.CheckVatService;

import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.ws.BindingProvider;

public class ViesCheckVatFactory extends AbstractServiceFactory {

    static {
        Logger.getLogger(ViesCheckVatFactory.class.getName());
    }

    private static ViesCheckVatFactory instance = null;

    public static ViesCheckVatFactory getInstance() {
        if (instance == null) {
            instance = new ViesCheckVatFactory();
        }
        return instance;
    }

    private ViesCheckVatFactory() {
    }

    public final CheckVatPortType getCheckVatPort2() {
        CheckVatService service
                = new CheckVatService(
                CheckVatService.class.getClassLoader().getResource("wsdl/checkVatService.wsdl"),
                new QName("urn:ec.europa.eu:taxud:vies:services:checkVat", "checkVatService"));

        CheckVatPortType port = service.getCheckVatPort();
        applyDefaultTimeout((BindingProvider) port);

        return port;
    }

    /**
     * A null or non-positive timeout is ignored; a positive one is passed to applyTimeout, which
     * needs the port to be a BindingProvider.
     */
    public final void setTimeout(Object port, Integer timeout) {
        if (timeout == null) {
            return;
        }
        if (timeout > 0) {
            applyTimeout((BindingProvider) port, timeout);
        }
    }
}
