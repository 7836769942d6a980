package it.wki.external.webdesk.anagraficadipendente;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and Java element
 * interface generated in the it.wki.external.webdesk.anagraficadipendente package.
 */
@XmlRegistry
public class ObjectFactory {

    public ObjectFactory() {
    }

    public RegistryEmployeeType createRegistryEmployeeType() {
        return new RegistryEmployeeType();
    }

    public RegistryEmployees createRegistryEmployees() {
        return new RegistryEmployees();
    }

}
