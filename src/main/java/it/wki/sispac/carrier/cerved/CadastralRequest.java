/*
 * Builds a cadastral request whose type is "PF" or "PG", using three name-to-position maps. The
 * main request fields (positions 0–8) go on this object, the options (positions 0–5) on the
 * inherited formatter through registerIndexes and addParam, and the registry fields on a separate
 * builder. That builder joins its fields with "^" and is nested under registry_data. The registry
 * type picks the builder's field layout and slot count. parseResponse is independent of any
 * instance and turns a reply's XML bytes into an S2XResponse.
 */
package it.wki.sispac.carrier.cerved;

import it.wki.sispac.carrier.command.CommandFailure;
import it.wki.sispac.carrier.external.cerved.cadastral.response.S2XResponse;
import it.wki.sispac.carrier.gestionestampe.support.CarrierUtils;

import java.io.ByteArrayInputStream;
import java.util.HashMap;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;

public class CadastralRequest extends CervedRequestAbstract {
    /**
     * Main request field names mapped to positions 0–8; product_type sits last at 8.
     */
    private HashMap<String, Integer> requestParams;
    private HashMap<String, Integer> optionParams;
    /**
     * Registry field layout, filled differently for PF and PG before the builder is initialised
     * with it.
     */
    private HashMap<String, Integer> registryParams;
    /**
     * Holds the registry fields; its "^" separator applies only to them, not to the main request
     * or the options.
     */
    private CarrierUtils builder;

    public CadastralRequest(final String registryType) throws CommandFailure {
        super();
        this.requestParams = new HashMap<String, Integer>();
        this.optionParams = new HashMap<String, Integer>();
        this.registryParams = new HashMap<String, Integer>();
        this.builder = new CarrierUtils();
        this.builder.setSeparator("^");
        this.builder.setOmitTrailing(true);
        final CervedService service = CervedService.CATASTO;
        service.getCervedServiceName();
        this.requestParams.put("registry_type", 0);
        this.requestParams.put("registry_data", 1);
        this.requestParams.put("district_code_request", 2);
        this.requestParams.put("ndg_request", 3);
        this.requestParams.put("sectors_request", 4);
        this.requestParams.put("dossier_request", 5);
        this.requestParams.put("description_request", 6);
        this.requestParams.put("request_type", 7);
        this.requestParams.put("product_type", 8);
        // Registers the nine main names with the CATASTO parameter count; the setValue calls below
        // address slots by these names.
        this.init(this.requestParams, service.getCerverParametersNumber());
        this.setOmitTrailing(true);
        // Every instance gets the same fixed product type.
        this.setValue("product_type", "DCSTDA");
        this.optionParams.put("version", 0);
        this.optionParams.put("type", 1);
        this.optionParams.put("output", 2);
        this.optionParams.put("force_xml", 3);
        this.optionParams.put("sap_code", 4);
        this.optionParams.put("approfondito", 5);
        // The options go to the inner formatter, not this object, so they are output by render()
        // rather than build().
        this.registerIndexes(this.optionParams, service.getCerverOptionsNumber());
        this.addParam("version", "VERPRES=2");
        this.addParam("type", "TYPE=I");
        this.addParam("output", "OUTPUT=XML");
        this.addParam("force_xml", "_FORCE_XML=S");
        // Five of the six option slots get values; sap_code at position 4 is left unset here.
        this.addParam("approfondito", "_approfondito=DANAV");
        // Input is upper-cased first, so "pg" maps to PG; any other name throws
        // IllegalArgumentException from valueOf, and null throws NullPointerException at
        // toUpperCase.
        final RegistryType regiType = RegistryType.valueOf(registryType.toUpperCase());
        // Stores the canonical name, e.g. "pf" becomes "PF".
        this.type = regiType.name();
        switch (regiType) {
            case PF: {
                this.registryParams.put("surname", 0);
                this.registryParams.put("name", 1);
                this.registryParams.put("sex", 2);
                this.registryParams.put("birth_place", 3);
                this.registryParams.put("birth_place_code", 4);
                this.registryParams.put("birth_district_code", 5);
                this.registryParams.put("birth_date", 6);
                this.registryParams.put("tax_code", 7);
                this.registryParams.put("tax_code_type", 8);
                // Nine slots for PF fields at positions 0–8.
                this.builder.init(this.registryParams, 9);
                this.setValue("registry_type", "PF");
                this.setSubParam("registry_data", this.builder);
                return;
            }
            case PG:
                this.registryParams.put("company", 0);
                this.registryParams.put("registered_office", 1);
                this.registryParams.put("office_place_code", 2);
                this.registryParams.put("office_district_code", 3);
                this.registryParams.put("creation_date", 4);
                this.registryParams.put("office_tax_code", 5);
                this.registryParams.put("office_tax_code_type", 6);
                this.registryParams.put("legal", 7);
                // Eight slots for PG fields at positions 0–7.
                this.builder.init(this.registryParams, 8);
                this.setValue("registry_type", "PG");
                this.setSubParam("registry_data", this.builder);
                return;
            default: {
                throw new CommandFailure(500L, "Tipo di richiedta Catastale non prevista.");
            }
        }
    }

    /**
     * A new JAXBContext is built for the response package on each call. Any JAXBException becomes
     * a CommandFailure with code 500 and the JAXB message. A root element that is not an
     * S2XResponse fails the cast with ClassCastException.
     */
    public static S2XResponse parseResponse(final byte[] content) throws CommandFailure, CervedException {
        final String jaxbPackage = "it.wki.sispac.carrier.external.cerved.cadastral.response";
        try {
            final ByteArrayInputStream is = new ByteArrayInputStream(content);
            final JAXBContext jbx = JAXBContext.newInstance(jaxbPackage);
            final Unmarshaller um = jbx.createUnmarshaller();
            return (S2XResponse) um.unmarshal(is);
        } catch (JAXBException e) {
            throw new CommandFailure(500L, e.getMessage());
        }
    }

    public enum RegistryType {
        PF,
        PG;
    }

    /** The registry type the request was built for, "PF" or "PG". */
    private String type;

    /**
     * Not null after construction, because the constructor sets it before the switch and otherwise
     * throws.
     */
    public String getType() {
        return this.type;
    }
}
