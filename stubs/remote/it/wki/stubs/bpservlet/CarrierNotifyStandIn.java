/*
 * Stand-in for the CarrierNotify web service (bpsaas-notification), for runs and tests on this
 * machine only. It is not the real service: it holds the accounts it is given (SaaS group,
 * login, password), keeps every notification an account sends (type and detail) and refuses,
 * with a SOAP fault, a group/login it does not hold or a wrong password.
 * Start: java -cp "target/classes:target/lib/*:target/test-classes" it.wki.stubs.bpservlet.CarrierNotifyStandIn
 *        group login password   (publishes on http://localhost:8080/Cobol/CarrierNotifyWS, the
 *        address of the Carrier's CarrierNotifyEndpoint)
 */
package it.wki.stubs.bpservlet;

import it.wki.sispac.carrier.external.bpservlet.CarrierNotify;
import it.wki.sispac.carrier.external.bpservlet.NotifyTYPE;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.ws.Endpoint;

@WebService(endpointInterface = "it.wki.sispac.carrier.external.bpservlet.CarrierNotify",
        serviceName = "CarrierNotifyImplService", portName = "CarrierNotifyImplPort",
        targetNamespace = "http://webservice.bpoint.wki.it/")
@SOAPBinding(style = SOAPBinding.Style.RPC)
public class CarrierNotifyStandIn implements CarrierNotify {

    public static final String ADDRESS = "http://localhost:8080/Cobol/CarrierNotifyWS";

    private final Map<String, String> passwords = new ConcurrentHashMap<>();
    private final List<String> received = new CopyOnWriteArrayList<>();

    /** Holds an account that may send notifications. */
    public void register(String saasGroup, String login, String password) {
        passwords.put(saasGroup + "|" + login, password);
    }

    /** The notifications kept so far, as "group|login|TYPE|detail". */
    public List<String> received() {
        return received;
    }

    @Override
    public void notify(String saasGroup, String login, String password, NotifyTYPE type, String detail) {
        String known = passwords.get(saasGroup + "|" + login);
        if (known == null || !known.equals(password)) {
            throw new IllegalArgumentException("utente " + login + " non abilitato al gruppo " + saasGroup);
        }
        received.add(saasGroup + "|" + login + "|" + type + "|" + detail);
    }

    public Endpoint publish() {
        return Endpoint.publish(ADDRESS, this);
    }

    public static void main(String[] args) {
        CarrierNotifyStandIn standIn = new CarrierNotifyStandIn();
        standIn.register(args[0], args[1], args[2]);
        standIn.publish();
        System.out.println("CarrierNotify stand-in on " + ADDRESS);
    }
}
