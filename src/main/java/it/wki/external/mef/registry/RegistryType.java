/*
 * Holds one registry record as the XML complex type RegistryType, with nine optional child
 * elements bound by JAXB. JAXB reads and writes the fields directly because of FIELD access, so
 * the getters and setters are plain accessors that binding never calls. propOrder lists the field
 * names and fixes the order of the child elements in marshalled XML. UilType and WebDeskType,
 * alongside it, supply the content of the uil and webDesk children.
 */
package it.wki.external.mef.registry;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Every name in propOrder must match a bound field, or JAXB context creation fails. Reordering the
 * list changes the element order of the XML produced.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RegistryType", propOrder = {
    "personaFisica",
    "residenzaAnagrafica",
    "uil",
    "webDesk",
    "personaGiuridica",
    "domicilioFiscale",
    "ulterioreRecapito",
    "sedeOperativa",
    "promoter"
})
public class RegistryType {

    // Each field stays null until it is set or unmarshalled from a matching element. A null field
    // is left out of the marshalled XML rather than written as an empty element.
    @XmlElement(name = "personaFisica")
    protected PhysicalPersonType personaFisica;
    // residenzaAnagrafica, domicilioFiscale, ulterioreRecapito and sedeOperativa all share
    // AddressType, so only the element name tells them apart in the XML.
    @XmlElement(name = "residenzaAnagrafica")
    protected AddressType residenzaAnagrafica;
    @XmlElement(name = "uil")
    protected UilType uil;
    @XmlElement(name = "webDesk")
    protected WebDeskType webDesk;
    @XmlElement(name = "personaGiuridica")
    protected LegalPersonType personaGiuridica;
    @XmlElement(name = "domicilioFiscale")
    protected AddressType domicilioFiscale;
    @XmlElement(name = "ulterioreRecapito")
    protected AddressType ulterioreRecapito;
    @XmlElement(name = "sedeOperativa")
    protected AddressType sedeOperativa;
    @XmlElement(name = "promoter")
    protected PromoterType promoter;

    public PhysicalPersonType getPersonaFisica() {
        return personaFisica;
    }

    public void setPersonaFisica(PhysicalPersonType value) {
        this.personaFisica = value;
    }

    public AddressType getResidenzaAnagrafica() {
        return residenzaAnagrafica;
    }

    public void setResidenzaAnagrafica(AddressType value) {
        this.residenzaAnagrafica = value;
    }

    public UilType getUil() {
        return uil;
    }

    public void setUil(UilType value) {
        this.uil = value;
    }

    public WebDeskType getWebDesk() {
        return webDesk;
    }

    public void setWebDesk(WebDeskType value) {
        this.webDesk = value;
    }

    public LegalPersonType getPersonaGiuridica() {
        return personaGiuridica;
    }

    public void setPersonaGiuridica(LegalPersonType value) {
        this.personaGiuridica = value;
    }

    public AddressType getDomicilioFiscale() {
        return domicilioFiscale;
    }

    public void setDomicilioFiscale(AddressType value) {
        this.domicilioFiscale = value;
    }

    public AddressType getUlterioreRecapito() {
        return ulterioreRecapito;
    }

    public void setUlterioreRecapito(AddressType value) {
        this.ulterioreRecapito = value;
    }

    public AddressType getSedeOperativa() {
        return sedeOperativa;
    }

    public void setSedeOperativa(AddressType value) {
        this.sedeOperativa = value;
    }

    public PromoterType getPromoter() {
        return promoter;
    }

    public void setPromoter(PromoterType value) {
        this.promoter = value;
    }

}
