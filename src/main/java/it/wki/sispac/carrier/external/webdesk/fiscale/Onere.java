/*
 * Binds one deductible expense. Code and amount are plain elements, while description and
 * attachment code are optional JAXBElement wrappers; all are bound by field and written in
 * propOrder.
 */
package it.wki.sispac.carrier.external.webdesk.fiscale;

import java.math.BigDecimal;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the Onere complex type: a deductible expense of a customer (its code, description,
 * amount and the code of its attachment, if any).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Onere", propOrder = { "codice", "descrizione", "importo", "codiceAllegato" })
public class Onere {

    // Plain element: null when absent, omitted on output when null.
    @XmlElement(name = "Codice")
    protected String codice;
    // A null field omits Descrizione; a JAXBElement with nil set writes it as nil.
    @XmlElementRef(name = "Descrizione", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", type = JAXBElement.class, required = false)
    protected JAXBElement<String> descrizione;
    // BigDecimal keeps the decimal amount exact, without the rounding a double would add; null
    // when the element is absent.
    @XmlElement(name = "Importo")
    protected BigDecimal importo;
    // Optional like descrizione; the reply may leave it out or send it nil.
    @XmlElementRef(name = "CodiceAllegato", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", type = JAXBElement.class, required = false)
    protected JAXBElement<String> codiceAllegato;

    public String getCodice() {
        return codice;
    }

    public void setCodice(String value) {
        this.codice = value;
    }

    public JAXBElement<String> getDescrizione() {
        return descrizione;
    }

    public void setDescrizione(JAXBElement<String> value) {
        this.descrizione = value;
    }

    public BigDecimal getImporto() {
        return importo;
    }

    public void setImporto(BigDecimal value) {
        this.importo = value;
    }

    public JAXBElement<String> getCodiceAllegato() {
        return codiceAllegato;
    }

    public void setCodiceAllegato(JAXBElement<String> value) {
        this.codiceAllegato = value;
    }
}
