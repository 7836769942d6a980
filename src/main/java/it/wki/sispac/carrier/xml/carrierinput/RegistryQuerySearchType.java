/*
 * Describes one registry search as an id attribute, optional search keys and two Boolean attribute
 * flags. The search keys are the cciaa-rea pair, codice-fiscale and denominazione, given as child
 * elements in any order. No field is required, so any mix of keys may arrive, including none, and
 * nothing here picks among them.
 */
package it.wki.sispac.carrier.xml.carrierinput;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlAttribute;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RegistryQuerySearchType", propOrder = {})
public class RegistryQuerySearchType {
    // Read from the id attribute of the search element itself, not from a child element.
    @XmlAttribute(name = "id")
    protected String id;
    // Nested object, so the pair arrives as a cciaa-rea element containing its own cciaa and rea
    // children; null when the element is absent.
    @XmlElement(name = "cciaa-rea")
    protected RegistryQueryCciaaReaType cciaaRea;
    @XmlElement(name = "codice-fiscale")
    protected String codiceFiscale;
    @XmlElement(name = "denominazione")
    protected String denominazione;
    // Both flags are Boolean wrappers, so an omitted attribute gives null, which is distinct from
    // an explicit false. The is-prefixed getters return that wrapper, so unboxing it in a
    // condition without a null check throws NullPointerException.
    @XmlAttribute(name = "escludi-cessate")
    protected Boolean escludiCessate;
    @XmlAttribute(name = "solo-sedi")
    protected Boolean soloSedi;

    public String getId() {
        return id;
    }

    public void setId(String value) {
        this.id = value;
    }

    public RegistryQueryCciaaReaType getCciaaRea() {
        return cciaaRea;
    }

    public void setCciaaRea(RegistryQueryCciaaReaType value) {
        this.cciaaRea = value;
    }

    public String getCodiceFiscale() {
        return codiceFiscale;
    }

    public void setCodiceFiscale(String value) {
        this.codiceFiscale = value;
    }

    public String getDenominazione() {
        return denominazione;
    }

    public void setDenominazione(String value) {
        this.denominazione = value;
    }

    public Boolean isEscludiCessate() {
        return escludiCessate;
    }

    public void setEscludiCessate(Boolean value) {
        this.escludiCessate = value;
    }

    public Boolean isSoloSedi() {
        return soloSedi;
    }

    public void setSoloSedi(Boolean value) {
        this.soloSedi = value;
    }
}
