/*
 * Binds the twelve address and contact elements of a registry record. Each is a String field named
 * like its element and filled straight from the XML by JAXB, with no parsing or format check.
 */
package it.wki.external.mef.registry;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder sets the marshalling sequence. With field access every field is a property, so a new
 * field must be listed here too, or JAXB rejects the class when the context is built.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AddressType", propOrder = {
    "indirizzo",
    "cap",
    "localita",
    "provincia",
    "nrCivico",
    "codiceCatastaleComune",
    "frazione",
    "telefonoFisso",
    "telefax",
    "cellulare",
    "email",
    "prefissoIndirizzo"
})
public class AddressType {

    @XmlElement(name = "indirizzo")
    protected String indirizzo;
    // cap is a String, so leading zeros survive: 00100 stays 00100, where an int would give 100.
    @XmlElement(name = "cap")
    protected String cap;
    @XmlElement(name = "localita")
    protected String localita;
    @XmlElement(name = "provincia")
    protected String provincia;
    // nrCivico is text, so values with letters or slashes, such as 12/B, are kept as written.
    @XmlElement(name = "nrCivico")
    protected String nrCivico;
    @XmlElement(name = "codiceCatastaleComune")
    protected String codiceCatastaleComune;
    @XmlElement(name = "frazione")
    protected String frazione;
    // telefonoFisso, telefax and cellulare are strings, so they keep a leading + or 0 that a
    // number type would drop.
    @XmlElement(name = "telefonoFisso")
    protected String telefonoFisso;
    @XmlElement(name = "telefax")
    protected String telefax;
    @XmlElement(name = "cellulare")
    protected String cellulare;
    // No format check is done on email: whatever text the element holds is stored.
    @XmlElement(name = "email")
    protected String email;
    // Each field is null when its element is absent, and an empty string when the element is
    // present but empty.
    @XmlElement(name = "prefissoIndirizzo")
    protected String prefissoIndirizzo;

    public String getIndirizzo() {
        return indirizzo;
    }

    public void setIndirizzo(String value) {
        this.indirizzo = value;
    }

    public String getCap() {
        return cap;
    }

    public void setCap(String value) {
        this.cap = value;
    }

    public String getLocalita() {
        return localita;
    }

    public void setLocalita(String value) {
        this.localita = value;
    }

    public String getProvincia() {
        return provincia;
    }

    public void setProvincia(String value) {
        this.provincia = value;
    }

    public String getNrCivico() {
        return nrCivico;
    }

    public void setNrCivico(String value) {
        this.nrCivico = value;
    }

    public String getCodiceCatastaleComune() {
        return codiceCatastaleComune;
    }

    public void setCodiceCatastaleComune(String value) {
        this.codiceCatastaleComune = value;
    }

    public String getFrazione() {
        return frazione;
    }

    public void setFrazione(String value) {
        this.frazione = value;
    }

    public String getTelefonoFisso() {
        return telefonoFisso;
    }

    public void setTelefonoFisso(String value) {
        this.telefonoFisso = value;
    }

    public String getTelefax() {
        return telefax;
    }

    public void setTelefax(String value) {
        this.telefax = value;
    }

    public String getCellulare() {
        return cellulare;
    }

    public void setCellulare(String value) {
        this.cellulare = value;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String value) {
        this.email = value;
    }

    public String getPrefissoIndirizzo() {
        return prefissoIndirizzo;
    }

    public void setPrefissoIndirizzo(String value) {
        this.prefissoIndirizzo = value;
    }

}
