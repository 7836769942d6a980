/*
 * Holds one cost-centre entry that callers put into ArrayOfUpdCentroDiCosto. JAXB reads and writes
 * the fields directly and emits Codice, Descrizione and Livello in that order.
 */
package it.wki.sispac.carrier.external.webdesk.publisher04;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the UpdCentroDiCosto complex type: code, description and level of a cost centre.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UpdCentroDiCosto", propOrder = { "codice", "descrizione", "livello" })
public class UpdCentroDiCosto {

    // Codice and Descrizione are wrapped, so a null field leaves the element out, while a wrapper
    // with its nil flag set sends xsi:nil instead.
    @XmlElementRef(name = "Codice", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", type = JAXBElement.class, required = false)
    protected JAXBElement<String> codice;
    @XmlElementRef(name = "Descrizione", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", type = JAXBElement.class, required = false)
    protected JAXBElement<String> descrizione;
    // A plain Integer: null omits Livello, and it needs no wrapper because the element is not
    // declared nillable.
    @XmlElement(name = "Livello")
    protected Integer livello;

    public JAXBElement<String> getCodice() {
        return codice;
    }

    public void setCodice(JAXBElement<String> value) {
        this.codice = value;
    }

    public JAXBElement<String> getDescrizione() {
        return descrizione;
    }

    public void setDescrizione(JAXBElement<String> value) {
        this.descrizione = value;
    }

    public Integer getLivello() {
        return livello;
    }

    public void setLivello(Integer value) {
        this.livello = value;
    }
}
