/*
 * Registers the JAXB-bound types of the registry package. Each create method returns a new, empty
 * instance. No QNames or element declarations are defined here, so this factory wraps no element.
 */
package it.wki.external.mef.registry;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and Java element
 * interface generated in the it.wki.external.mef.registry package.
 */
@XmlRegistry
public class ObjectFactory {

    public ObjectFactory() {
    }

    public ActivityType createActivityType() {
        return new ActivityType();
    }

    public AddressType createAddressType() {
        return new AddressType();
    }

    public LegalPersonType createLegalPersonType() {
        return new LegalPersonType();
    }

    public PhysicalPersonType createPhysicalPersonType() {
        return new PhysicalPersonType();
    }

    public PromoterType createPromoterType() {
        return new PromoterType();
    }

    public RegistryList createRegistryList() {
        return new RegistryList();
    }

    public RegistryType createRegistryType() {
        return new RegistryType();
    }

    public UilType createUilType() {
        return new UilType();
    }

    public WebDeskType createWebDeskType() {
        return new WebDeskType();
    }

    /**
     * ListaAttivita is built without an enclosing WebDeskType instance, which only compiles
     * because it is a static nested class.
     */
    public WebDeskType.ListaAttivita createWebDeskTypeListaAttivita() {
        return new WebDeskType.ListaAttivita();
    }

}
