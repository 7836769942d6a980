/*
 * Converts postal addresses with their contacts between the registry AddressType and the webdesk
 * service Address, holding one AddressType that every conversion reads. One constructor wraps an
 * existing AddressType. The other builds an AddressType from a service Address, copying each field
 * and keeping only the first phone, fax, mobile and e-mail contacts. Each to... method creates a
 * new service Address from the held AddressType and adds one contact per non-null contact field,
 * in the order phone, fax, mobile, e-mail. Contact types outside those four are dropped, so a
 * round trip can lose contacts.
 */
package it.wki.sispac.carrier.exchange.registry;

import it.wki.external.mef.registry.AddressType;
import it.wki.external.mef.registry.ObjectFactory;
import it.wki.sispac.carrier.external.webdesk.wsservice04.Address;
import it.wki.sispac.carrier.external.webdesk.wsservice04.EContact;

/**
 * Sostanzialmente un adattatore per rendere interscambiabili degli oggetti che in realtà sono identici
 */
public final class RegistryAddressAdapter {

    /**
     * Every conversion method dereferences this field, so it must be non-null before any of them
     * is called.
     */
    AddressType addressType = null;

    /**
     * Stores the given reference, not a copy, so later changes to the caller's AddressType show up
     * in later conversions.
     */
    public RegistryAddressAdapter(AddressType addressType) {
        super();
        this.addressType = addressType;
    }

    /**
     * Calls getValue() directly on city, city code, postal code, province, street, number, village
     * and the contact container. All of these, and the argument itself, must be non-null; only
     * typology is checked.
     */
    public RegistryAddressAdapter(Address boundAddress) {
        super();

        ObjectFactory factory = new ObjectFactory();
        addressType = factory.createAddressType();
        addressType.setLocalita(boundAddress.getCity().getValue());
        addressType.setCodiceCatastaleComune(boundAddress.getCityCode().getValue());
        addressType.setCap(boundAddress.getPostalCode().getValue());
        addressType.setProvincia(boundAddress.getProvince().getValue());
        addressType.setIndirizzo(boundAddress.getStreet().getValue());
        addressType.setNrCivico(boundAddress.getNumber().getValue());
        addressType.setFrazione(boundAddress.getVillage().getValue());

        // A null typology element or an empty string leaves prefissoIndirizzo unset, matching the
        // check the to... methods apply in the other direction.
        if ((boundAddress.getTypology() != null) && !boundAddress.getTypology().getValue().isEmpty()) {
            addressType.setPrefissoIndirizzo(boundAddress.getTypology().getValue());
        }

        // Contatti: per ogni tipo si tiene solo il primo valore trovato
        java.util.List<EContact> contatti;
        // The list is assigned and tested in one expression; a null list skips the contact loop
        // and leaves all four contact fields unset.
        if ((contatti = boundAddress.getEContacts().getValue().getEContact()) != null) {
            for (EContact application_contact : contatti) {
                // Example: contacts [PHONE "a", PHONE "b", SKYPE "s", E_MAIL "c"] give
                // telefonoFisso "a" and email "c". The second phone is skipped because the field
                // is already set, and SKYPE falls to default and is dropped, as are ICQ, OTHER and
                // NONE.
                switch (application_contact.getECType()) {
                case PHONE:
                    // The guard only tests for null, so a first contact with a null value leaves
                    // the slot open and a later contact of the same type fills it.
                    if (addressType.getTelefonoFisso() == null) {
                        addressType.setTelefonoFisso(application_contact.getValue().getValue());
                    }
                    break;
                case TELE_FAX:
                    if (addressType.getTelefax() == null) {
                        addressType.setTelefax(application_contact.getValue().getValue());
                    }
                    break;
                case MOBILE:
                    if (addressType.getCellulare() == null) {
                        addressType.setCellulare(application_contact.getValue().getValue());
                    }
                    break;
                case E_MAIL:
                    if (addressType.getEmail() == null) {
                        addressType.setEmail(application_contact.getValue().getValue());
                    }
                    break;
                default:
                    break;
                }
            }
        }

    }

    /**
     * Produces the same content as toService04Address but creates Address and EContact with plain
     * constructors instead of the factory's create methods; the result is still a wsservice04
     * Address.
     */
    public final Address toService02Address() {
        it.wki.sispac.carrier.external.webdesk.wsservice04.Address boundAddress;
        it.wki.sispac.carrier.external.webdesk.wsservice04.ObjectFactory factory;
        factory = new it.wki.sispac.carrier.external.webdesk.wsservice04.ObjectFactory();
        boundAddress = new Address();
        // These seven fields are wrapped unconditionally, whatever their value, unlike typology,
        // which is set only when non-empty.
        boundAddress.setCity(factory.createAddressCity(addressType.getLocalita()));
        boundAddress.setCityCode(factory.createAddressCityCode(addressType.getCodiceCatastaleComune()));
        boundAddress.setPostalCode(factory.createAddressPostalCode(addressType.getCap()));
        boundAddress.setProvince(factory.createAddressProvince(addressType.getProvincia()));
        boundAddress.setStreet(factory.createAddressStreet(addressType.getIndirizzo()));
        boundAddress.setNumber(factory.createAddressNumber(addressType.getNrCivico()));
        boundAddress.setVillage(factory.createAddressVillage(addressType.getFrazione()));
        // The empty contact container must be in place before the contact steps below, because
        // each of them appends through getEContacts().getValue().getEContact().
        boundAddress.setEContacts(factory.createAddressEContacts(factory.createArrayOfEContact()));
        if ((addressType.getPrefissoIndirizzo() != null) && !addressType.getPrefissoIndirizzo().isEmpty()) {
            boundAddress.setTypology(factory.createAddressTypology(addressType.getPrefissoIndirizzo()));
        }
        // Contatti
        it.wki.sispac.carrier.external.webdesk.wsservice04.EContact boundContact = null;
        // Example: telefonoFisso "x", email "y" and the other two null give the contact list
        // [PHONE "x", E_MAIL "y"], at most one entry per type.
        if (addressType.getTelefonoFisso() != null) {
            boundContact = new it.wki.sispac.carrier.external.webdesk.wsservice04.EContact();
            boundContact.setECType(it.wki.sispac.carrier.external.webdesk.wsservice04.EContactType.PHONE);
            boundContact.setValue(factory.createEContactValue(addressType.getTelefonoFisso()));
            boundAddress.getEContacts().getValue().getEContact().add(boundContact);
        }
        if (addressType.getTelefax() != null) {
            boundContact = new it.wki.sispac.carrier.external.webdesk.wsservice04.EContact();
            boundContact.setECType(it.wki.sispac.carrier.external.webdesk.wsservice04.EContactType.TELE_FAX);
            boundContact.setValue(factory.createEContactValue(addressType.getTelefax()));
            boundAddress.getEContacts().getValue().getEContact().add(boundContact);
        }
        if (addressType.getCellulare() != null) {
            boundContact = new it.wki.sispac.carrier.external.webdesk.wsservice04.EContact();
            boundContact.setECType(it.wki.sispac.carrier.external.webdesk.wsservice04.EContactType.MOBILE);
            boundContact.setValue(factory.createEContactValue(addressType.getCellulare()));
            boundAddress.getEContacts().getValue().getEContact().add(boundContact);
        }
        if (addressType.getEmail() != null) {
            boundContact = new it.wki.sispac.carrier.external.webdesk.wsservice04.EContact();
            boundContact.setECType(it.wki.sispac.carrier.external.webdesk.wsservice04.EContactType.E_MAIL);
            boundContact.setValue(factory.createEContactValue(addressType.getEmail()));
            boundAddress.getEContacts().getValue().getEContact().add(boundContact);
        }
        return boundAddress;
    }

    /**
     * Builds the service Address and each contact through the wsservice04 ObjectFactory. A round
     * trip through the Address constructor keeps only the first of each of the four contact types
     * and drops an empty typology.
     */
    public final it.wki.sispac.carrier.external.webdesk.wsservice04.Address toService04Address() {
        it.wki.sispac.carrier.external.webdesk.wsservice04.Address boundAddress;
        it.wki.sispac.carrier.external.webdesk.wsservice04.ObjectFactory factory;
        factory = new it.wki.sispac.carrier.external.webdesk.wsservice04.ObjectFactory();
        boundAddress = factory.createAddress();
        boundAddress.setCity(factory.createAddressCity(addressType.getLocalita()));
        boundAddress.setCityCode(factory.createAddressCityCode(addressType.getCodiceCatastaleComune()));
        boundAddress.setPostalCode(factory.createAddressPostalCode(addressType.getCap()));
        boundAddress.setProvince(factory.createAddressProvince(addressType.getProvincia()));
        boundAddress.setStreet(factory.createAddressStreet(addressType.getIndirizzo()));
        boundAddress.setNumber(factory.createAddressNumber(addressType.getNrCivico()));
        boundAddress.setVillage(factory.createAddressVillage(addressType.getFrazione()));
        // Must precede the contact blocks, which append into this container.
        boundAddress.setEContacts(factory.createAddressEContacts(factory.createArrayOfEContact()));
        if ((addressType.getPrefissoIndirizzo() != null) && !addressType.getPrefissoIndirizzo().isEmpty()) {
            boundAddress.setTypology(factory.createAddressTypology(addressType.getPrefissoIndirizzo()));
        }
        // Contatti
        it.wki.sispac.carrier.external.webdesk.wsservice04.EContact boundContact = null;
        // Contacts are appended in fixed order phone, fax, mobile, e-mail, regardless of their
        // order in any source Address.
        if (addressType.getTelefonoFisso() != null) {
            boundContact = factory.createEContact();
            boundContact.setECType(it.wki.sispac.carrier.external.webdesk.wsservice04.EContactType.PHONE);
            boundContact.setValue(factory.createEContactValue(addressType.getTelefonoFisso()));
            boundAddress.getEContacts().getValue().getEContact().add(boundContact);
        }
        if (addressType.getTelefax() != null) {
            boundContact = factory.createEContact();
            boundContact.setECType(it.wki.sispac.carrier.external.webdesk.wsservice04.EContactType.TELE_FAX);
            boundContact.setValue(factory.createEContactValue(addressType.getTelefax()));
            boundAddress.getEContacts().getValue().getEContact().add(boundContact);
        }
        if (addressType.getCellulare() != null) {
            boundContact = factory.createEContact();
            boundContact.setECType(it.wki.sispac.carrier.external.webdesk.wsservice04.EContactType.MOBILE);
            boundContact.setValue(factory.createEContactValue(addressType.getCellulare()));
            boundAddress.getEContacts().getValue().getEContact().add(boundContact);
        }
        if (addressType.getEmail() != null) {
            boundContact = factory.createEContact();
            boundContact.setECType(it.wki.sispac.carrier.external.webdesk.wsservice04.EContactType.E_MAIL);
            boundContact.setValue(factory.createEContactValue(addressType.getEmail()));
            boundAddress.getEContacts().getValue().getEContact().add(boundContact);
        }

        return boundAddress;

    }

    /**
     * Uses the wscustomersservice02 ObjectFactory to create the address, the value wrappers and
     * the contacts, while the declared result and contact types are the wsservice04 classes. The
     * steps otherwise mirror toService04Address field for field.
     */
    public final it.wki.sispac.carrier.external.webdesk.wsservice04.Address toCustomersAddress() {
        it.wki.sispac.carrier.external.webdesk.wsservice04.Address boundAddress;
        it.wki.sispac.carrier.external.webdesk.wscustomersservice02.ObjectFactory factory;
        factory = new it.wki.sispac.carrier.external.webdesk.wscustomersservice02.ObjectFactory();
        boundAddress = factory.createAddress();
        boundAddress.setCity(factory.createAddressCity(addressType.getLocalita()));
        boundAddress.setCityCode(factory.createAddressCityCode(addressType.getCodiceCatastaleComune()));
        boundAddress.setPostalCode(factory.createAddressPostalCode(addressType.getCap()));
        boundAddress.setProvince(factory.createAddressProvince(addressType.getProvincia()));
        boundAddress.setStreet(factory.createAddressStreet(addressType.getIndirizzo()));
        boundAddress.setNumber(factory.createAddressNumber(addressType.getNrCivico()));
        boundAddress.setVillage(factory.createAddressVillage(addressType.getFrazione()));
        // Must come before the contact blocks below, which add into this container.
        boundAddress.setEContacts(factory.createAddressEContacts(factory.createArrayOfEContact()));
        // An empty prefix is treated like a missing one, so no typology element is set.
        if ((addressType.getPrefissoIndirizzo() != null) && !addressType.getPrefissoIndirizzo().isEmpty()) {
            boundAddress.setTypology(factory.createAddressTypology(addressType.getPrefissoIndirizzo()));
        }
        // Contatti
        it.wki.sispac.carrier.external.webdesk.wsservice04.EContact boundContact = null;
        // Each non-null contact field becomes one contact of the matching type; null fields add
        // nothing, so an AddressType with no contacts yields an empty list.
        if (addressType.getTelefonoFisso() != null) {
            boundContact = factory.createEContact();
            boundContact.setECType(it.wki.sispac.carrier.external.webdesk.wsservice04.EContactType.PHONE);
            boundContact.setValue(factory.createEContactValue(addressType.getTelefonoFisso()));
            boundAddress.getEContacts().getValue().getEContact().add(boundContact);
        }
        if (addressType.getTelefax() != null) {
            boundContact = factory.createEContact();
            boundContact.setECType(it.wki.sispac.carrier.external.webdesk.wsservice04.EContactType.TELE_FAX);
            boundContact.setValue(factory.createEContactValue(addressType.getTelefax()));
            boundAddress.getEContacts().getValue().getEContact().add(boundContact);
        }
        if (addressType.getCellulare() != null) {
            boundContact = factory.createEContact();
            boundContact.setECType(it.wki.sispac.carrier.external.webdesk.wsservice04.EContactType.MOBILE);
            boundContact.setValue(factory.createEContactValue(addressType.getCellulare()));
            boundAddress.getEContacts().getValue().getEContact().add(boundContact);
        }
        if (addressType.getEmail() != null) {
            boundContact = factory.createEContact();
            boundContact.setECType(it.wki.sispac.carrier.external.webdesk.wsservice04.EContactType.E_MAIL);
            boundContact.setValue(factory.createEContactValue(addressType.getEmail()));
            boundAddress.getEContacts().getValue().getEContact().add(boundContact);
        }

        return boundAddress;

    }

}
