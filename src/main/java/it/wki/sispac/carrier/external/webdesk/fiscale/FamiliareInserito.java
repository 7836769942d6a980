/*
 * JAXB binding for a family member reported as written, pairing its Codice with its fiscal code.
 */
package it.wki.sispac.carrier.external.webdesk.fiscale;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the FamiliareInserito complex type: a member of a family unit written, with its code.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FamiliareInserito", propOrder = { "codice", "codiceFiscale" })
public class FamiliareInserito {

    // A plain element: it is null when absent, and it is left out of the output when null.
    @XmlElement(name = "Codice")
    protected String codice;
    // An optional wrapped element; read the fiscal code through getValue() once the field is
    // non-null.
    @XmlElementRef(name = "CodiceFiscale", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", type = JAXBElement.class, required = false)
    protected JAXBElement<String> codiceFiscale;

    public String getCodice() {
        return codice;
    }

    // Stores the value as given, with no format check.
    public void setCodice(String value) {
        this.codice = value;
    }

    public JAXBElement<String> getCodiceFiscale() {
        return codiceFiscale;
    }

    public void setCodiceFiscale(JAXBElement<String> value) {
        this.codiceFiscale = value;
    }
}
