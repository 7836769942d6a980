/*
 * Stand-in for the VIES VAT-number service (checkVat), for runs and tests on this machine only.
 * It is not the real service: it keeps the VAT numbers it is given (country, number, name,
 * address) and answers checkVat from them; a number it does not hold is not valid.
 * Start: java -cp "target/classes:target/lib/*:target/test-classes" it.wki.stubs.vies.ViesStandIn
 *        http://localhost:18089/vies [records.csv]   (lines: country;number;name;address)
 * The Carrier reaches it through a wsdl/checkVatService.wsdl earlier on the class path whose
 * address is this URL.
 */
package it.wki.stubs.vies;

import it.wki.sispac.carrier.external.agenziae.vies.CheckVatPortType;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.GregorianCalendar;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.jws.WebService;
import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeConstants;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.ws.Endpoint;
import javax.xml.ws.Holder;

@WebService(endpointInterface = "it.wki.sispac.carrier.external.agenziae.vies.CheckVatPortType",
        serviceName = "checkVatService", portName = "checkVatPort",
        targetNamespace = "urn:ec.europa.eu:taxud:vies:services:checkVat")
public class ViesStandIn implements CheckVatPortType {

    private final Map<String, String[]> records = new ConcurrentHashMap<>();

    /** Keeps a VAT number with its holder's name and address. */
    public void register(String countryCode, String vatNumber, String name, String address) {
        records.put(key(countryCode, vatNumber), new String[] {name, address});
    }

    private static String key(String countryCode, String vatNumber) {
        return (countryCode == null ? "" : countryCode.trim().toUpperCase()) + "|"
                + (vatNumber == null ? "" : vatNumber.replaceAll("\\s", ""));
    }

    @Override
    public void checkVat(Holder<String> countryCode, Holder<String> vatNumber,
            Holder<XMLGregorianCalendar> requestDate, Holder<Boolean> valid,
            Holder<String> name, Holder<String> address) {
        String[] record = records.get(key(countryCode.value, vatNumber.value));
        try {
            XMLGregorianCalendar today = DatatypeFactory.newInstance().newXMLGregorianCalendar(new GregorianCalendar());
            today.setTime(DatatypeConstants.FIELD_UNDEFINED, DatatypeConstants.FIELD_UNDEFINED, DatatypeConstants.FIELD_UNDEFINED);
            today.setMillisecond(DatatypeConstants.FIELD_UNDEFINED);
            requestDate.value = today;
        } catch (DatatypeConfigurationException e) {
            throw new IllegalStateException(e);
        }
        // This stub never faults: a country code or number it does not hold answers not valid,
        // whereas VIES answers an unknown country code with the fault INVALID_INPUT.
        valid.value = record != null;
        name.value = record != null ? record[0] : "---";
        address.value = record != null ? record[1] : "---";
    }

    /** Publishes the service at the given address. */
    public Endpoint publish(String address) {
        return Endpoint.publish(address, this);
    }

    public static void main(String[] args) throws Exception {
        ViesStandIn service = new ViesStandIn();
        if (args.length > 1) {
            for (String line : Files.readAllLines(Paths.get(args[1]), StandardCharsets.UTF_8)) {
                String[] f = line.split(";", 4);
                if (f.length == 4) {
                    service.register(f[0], f[1], f[2], f[3]);
                }
            }
        }
        service.publish(args.length > 0 ? args[0] : "http://localhost:18089/vies");
    }
}
