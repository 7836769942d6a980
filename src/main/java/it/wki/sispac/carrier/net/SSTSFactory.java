/*
 * Builds SOAP ports for the 730 services in this package: InvioTelematico for sending, EsitoInvio
 * for outcomes, DettaglioErrori under the CSV section, and RicevutaPdf under the PDF section. Each
 * service comes in a standard variant and an Entratel variant. Every port is created from a WSDL
 * bundled on the classpath and given the inherited default timeout. It is then pointed at an
 * endpoint that the nested Environment enum derives from its host. A caller can later change the
 * timeout of any returned port through setTimeout.
 */
package it.wki.sispac.carrier.net;

import it.wki.sispac.carrier.command.CommandFailure;
import it.wki.sispac.carrier.external.ssts.invio.InvioTelematicoSS730PMtom;
import it.wki.sispac.carrier.external.ssts.invio.InvioTelematicoSpeseSanitarie730PService;
import it.wki.sispac.carrier.external.ssts.ricevute.csv.DettaglioErrori730;
import it.wki.sispac.carrier.external.ssts.ricevute.csv.DettaglioErrori730Service;
import it.wki.sispac.carrier.external.ssts.ricevute.esito.EsitoInvioDatiSpesa730;
import it.wki.sispac.carrier.external.ssts.ricevute.esito.EsitoInvioDatiSpesa730Service;
import it.wki.sispac.carrier.external.ssts.ricevute.pdf.RicevutaPdf730;
import it.wki.sispac.carrier.external.ssts.ricevute.pdf.RicevutePdf;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.ws.BindingProvider;

public class SSTSFactory extends AbstractServiceFactory {

    static final Logger logger = Logger.getLogger(SSTSFactory.class.getName());
    private static SSTSFactory instance = null;

    /**
     * Creates the shared instance on the first call and returns that same instance on every later
     * call.
     */
    public static SSTSFactory getInstance() {
        if (instance == null) {
            instance = new SSTSFactory();
        }
        return instance;
    }

//////// Invio Spese Sanitarie
    public final InvioTelematicoSS730PMtom getSpeseSanitariePort(Environment environment) throws CommandFailure {
        // The WSDL is read from the classpath resource
        // wsdl/InvioTelematicoSpeseSanitarie730p.wsdl, and the endpoint is then set from the
        // environment rather than taken from the WSDL.
        InvioTelematicoSpeseSanitarie730PService service
                = new InvioTelematicoSpeseSanitarie730PService(
                        SSTSFactory.class.getClassLoader().getResource("wsdl/InvioTelematicoSpeseSanitarie730p.wsdl"),
                        new QName("http://ejb.invioTelematicoSS730p.sanita.zallavo.it/", "InvioTelematicoSpeseSanitarie730pService"));
        InvioTelematicoSS730PMtom port = service.getInvioTelematicoSS730PMtomPort();
        applyDefaultTimeout((BindingProvider) port);
        // The URL argument is evaluated before setEndpoint runs, so a malformed address throws
        // CommandFailure here and no port is returned.
        setEndpoint((BindingProvider) port, environment.getServiceUrl());
        return port;
    }

    /**
     * Uses the same WSDL and QName as getSpeseSanitariePort; only the endpoint differs, taking the
     * Entratel path on the same host.
     */
    public final InvioTelematicoSS730PMtom getSpeseSanitarieEntratelPort(Environment environment) throws CommandFailure {
        InvioTelematicoSpeseSanitarie730PService service
                = new InvioTelematicoSpeseSanitarie730PService(
                        SSTSFactory.class.getClassLoader().getResource("wsdl/InvioTelematicoSpeseSanitarie730p.wsdl"),
                        new QName("http://ejb.invioTelematicoSS730p.sanita.zallavo.it/", "InvioTelematicoSpeseSanitarie730pService"));
        InvioTelematicoSS730PMtom port = service.getInvioTelematicoSS730PMtomPort();
        applyDefaultTimeout((BindingProvider) port);
        setEndpoint((BindingProvider) port, environment.getServiceEntratelUrl());
        return port;
    }

//////// esito
    public final EsitoInvioDatiSpesa730 getEsitoInvioPort(Environment environment) throws CommandFailure {
        EsitoInvioDatiSpesa730Service service
                = new EsitoInvioDatiSpesa730Service(
                        SSTSFactory.class.getClassLoader().getResource("wsdl/EsitoInvioDatiSpesa730Service.wsdl"),
                        new QName("http://esitoinvio.p730.sanita.talvalix.it/", "EsitoInvioDatiSpesa730Service"));
        EsitoInvioDatiSpesa730 port = service.getEsitoInvioDatiSpesa730Port();
        applyDefaultTimeout((BindingProvider) port);
        setEndpoint((BindingProvider) port, environment.getServiceEsitoUrl());
        return port;
    }

    public final EsitoInvioDatiSpesa730 getEsitoInvioEntratelPort(Environment environment) throws CommandFailure {
        EsitoInvioDatiSpesa730Service service
                = new EsitoInvioDatiSpesa730Service(
                        SSTSFactory.class.getClassLoader().getResource("wsdl/EsitoInvioDatiSpesa730Service.wsdl"),
                        new QName("http://esitoinvio.p730.sanita.talvalix.it/", "EsitoInvioDatiSpesa730Service"));
        EsitoInvioDatiSpesa730 port = service.getEsitoInvioDatiSpesa730Port();
        applyDefaultTimeout((BindingProvider) port);
        setEndpoint((BindingProvider) port, environment.getServiceEntratelEsitoUrl());
        return port;
    }

//////// CSV
    public final DettaglioErrori730 getDettaglioErroriPort(Environment environment) throws CommandFailure {
        // Port for DettaglioErrori730, loaded from DettaglioErrori730Service.wsdl and pointed at
        // the environment's CSV path.
        DettaglioErrori730Service service
                = new DettaglioErrori730Service(
                        SSTSFactory.class.getClassLoader().getResource("wsdl/DettaglioErrori730Service.wsdl"),
                        new QName("http://dettaglioerrori.p730.sanita.talvalix.it/", "DettaglioErrori730Service"));
        DettaglioErrori730 port = service.getDettaglioErrori730Port();
        applyDefaultTimeout((BindingProvider) port);
        setEndpoint((BindingProvider) port, environment.getServiceCSVUrl());
        return port;
    }

    /**
     * Same WSDL and QName as getDettaglioErroriPort, with the endpoint switched to the Entratel
     * CSV path.
     */
    public final DettaglioErrori730 getDettaglioErroriEntratelPort(Environment environment) throws CommandFailure {
        DettaglioErrori730Service service
                = new DettaglioErrori730Service(
                        SSTSFactory.class.getClassLoader().getResource("wsdl/DettaglioErrori730Service.wsdl"),
                        new QName("http://dettaglioerrori.p730.sanita.talvalix.it/", "DettaglioErrori730Service"));
        DettaglioErrori730 port = service.getDettaglioErrori730Port();
        applyDefaultTimeout((BindingProvider) port);
        setEndpoint((BindingProvider) port, environment.getServiceEntratelCSVUrl());
        return port;
    }

//////// PDF
    public final RicevutaPdf730 getRicevutaPdfPort(Environment environment) throws CommandFailure {
        // The QName local part is "ricevutePdf" with a lowercase first letter, unlike the
        // generated class name RicevutePdf.
        RicevutePdf service;
        service = new RicevutePdf(
                SSTSFactory.class.getClassLoader().getResource("wsdl/RicevutaPdf730Service.wsdl"),
                new QName("http://ricevutapdf.p730.sanita.talvalix.it/", "ricevutePdf"));
        RicevutaPdf730 port = service.getRicevutaPdf730Port();
        applyDefaultTimeout((BindingProvider) port);
        setEndpoint((BindingProvider) port, environment.getServicePDFUrl());
        return port;
    }

    /**
     * The Entratel counterpart of getRicevutaPdfPort: same WSDL and QName, with the endpoint taken
     * from getServiceEntratelPDFUrl.
     */
    public final RicevutaPdf730 getRicevutaPdfEntratelPort(Environment environment) throws CommandFailure {
        RicevutePdf service;
        service = new RicevutePdf(
                SSTSFactory.class.getClassLoader().getResource("wsdl/RicevutaPdf730Service.wsdl"),
                new QName("http://ricevutapdf.p730.sanita.talvalix.it/", "ricevutePdf"));
        RicevutaPdf730 port = service.getRicevutaPdf730Port();
        applyDefaultTimeout((BindingProvider) port);
        setEndpoint((BindingProvider) port, environment.getServiceEntratelPDFUrl());
        return port;
    }

    /**
     * Overrides the timeout on a port from this factory. A null or non-positive value changes
     * nothing and leaves the default applied at creation; e.g. 0 and -5 are ignored, while 30000
     * is passed on to applyTimeout. The port must implement BindingProvider, or the cast throws
     * ClassCastException.
     */
    public final void setTimeout(Object port, Integer timeout) {
        if (timeout == null) {
            return;
        }
        if (timeout > 0) {
            applyTimeout((BindingProvider) port, timeout);
        }
    }

    /**
     * Ambienti dei servizi 730 spese sanitarie: ogni servizio ha un indirizzo standard e uno
     * Entratel sullo stesso host.
     */
    public enum Environment {
        /**
         * Each constant holds only a host with no trailing slash; every endpoint is that host
         * followed by a fixed path that starts with "/".
         */
        TEST("http://sststest.example:8730"),
        PROD("https://ssts.example");

        private final String host;

        private Environment(String host) {
            this.host = host;
        }

        /**
         * Concatenates host and path and parses the result. A parse failure becomes a
         * CommandFailure with code 500 and the parser's message, so callers get an exception where
         * WebdeskEnvironment and the CosmoNET enums return null.
         */
        private URL url(String path) throws CommandFailure {
            try {
                return new URL(host + path);
            } catch (MalformedURLException e) {
                throw new CommandFailure(500L, e.getMessage());
            }
        }

        /**
         * The standard sending endpoint. Each Entratel getter differs from its standard
         * counterpart only by "Entratel" inserted into the first path segment, e.g.
         * InvioTelematicoSS730pMtomWeb versus InvioTelematicoSS730pMtomEntratelWeb.
         */
        public final URL getServiceUrl() throws CommandFailure {
            return url("/InvioTelematicoSS730pMtomWeb/InvioTelematicoSS730pMtomPort");
        }

        public final URL getServiceEntratelUrl() throws CommandFailure {
            return url("/InvioTelematicoSS730pMtomEntratelWeb/InvioTelematicoSS730pMtomPort");
        }

        public final URL getServiceEsitoUrl() throws CommandFailure {
            return url("/EsitoInvioDatiSpesa730Web/EsitoInvioDatiSpesa730Port");
        }

        public final URL getServiceEntratelEsitoUrl() throws CommandFailure {
            return url("/EsitoInvioDatiSpesa730EntratelWeb/EsitoInvioDatiSpesa730Port");
        }

        public final URL getServiceCSVUrl() throws CommandFailure {
            return url("/DettaglioErrori730Web/DettaglioErrori730Port");
        }

        public final URL getServiceEntratelCSVUrl() throws CommandFailure {
            return url("/DettaglioErrori730EntratelWeb/DettaglioErrori730Port");
        }

        public final URL getServicePDFUrl() throws CommandFailure {
            return url("/RicevutaPdf730Web/RicevutaPdf730Port");
        }

        public final URL getServiceEntratelPDFUrl() throws CommandFailure {
            return url("/RicevutaPdf730EntratelWeb/RicevutaPdf730Port");
        }
    }
}
