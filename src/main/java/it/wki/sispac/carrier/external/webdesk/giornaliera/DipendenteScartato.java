/*
 * Binds one employee whose sheet the import left out: description, registration number and a
 * single reason. All are optional strings wrapped in JAXBElement, bound by field in propOrder.
 */
package it.wki.sispac.carrier.external.webdesk.giornaliera;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the DipendenteScartato complex type: an employee whose sheet was not imported, with the reason.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DipendenteScartato", propOrder = { "descrizione", "matricola", "motivo" })
public class DipendenteScartato {

    // All three fields share one rule: null when the element is absent, and a wrapper with a null
    // value when it is nil.
    @XmlElementRef(name = "Descrizione", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", type = JAXBElement.class, required = false)
    protected JAXBElement<String> descrizione;
    @XmlElementRef(name = "Matricola", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", type = JAXBElement.class, required = false)
    protected JAXBElement<String> matricola;
    // One reason as plain text, where DipendenteGWScartato carries a list.
    @XmlElementRef(name = "Motivo", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", type = JAXBElement.class, required = false)
    protected JAXBElement<String> motivo;

    public JAXBElement<String> getDescrizione() {
        return descrizione;
    }

    public void setDescrizione(JAXBElement<String> value) {
        this.descrizione = value;
    }

    // Returns the wrapper; the number itself is getValue, which is null if it came nil.
    public JAXBElement<String> getMatricola() {
        return matricola;
    }

    public void setMatricola(JAXBElement<String> value) {
        this.matricola = value;
    }

    public JAXBElement<String> getMotivo() {
        return motivo;
    }

    public void setMotivo(JAXBElement<String> value) {
        this.motivo = value;
    }
}
