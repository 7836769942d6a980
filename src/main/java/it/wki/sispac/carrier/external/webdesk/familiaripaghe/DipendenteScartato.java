/*
 * Describes one employee the service did not process, with its identifiers, a description and a
 * reason, each an optional string element.
 */
package it.wki.sispac.carrier.external.webdesk.familiaripaghe;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the DipendenteScartato complex type: an employee the service left out, with the description and the reason.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DipendenteScartato", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", propOrder = { "cf", "matricola", "descrizione", "motivo" })
public class DipendenteScartato {

    // Here the tax code travels as CF, not as CodiceFiscale as in the other types, so code that
    // copies identifiers across must map the names.
    @XmlElementRef(name = "CF", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", type = JAXBElement.class, required = false)
    protected JAXBElement<String> cf;
    @XmlElementRef(name = "Matricola", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", type = JAXBElement.class, required = false)
    protected JAXBElement<String> matricola;
    // propOrder sets the wire order CF, Matricola, Descrizione, Motivo, which is not alphabetical.
    @XmlElementRef(name = "Descrizione", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", type = JAXBElement.class, required = false)
    protected JAXBElement<String> descrizione;
    @XmlElementRef(name = "Motivo", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", type = JAXBElement.class, required = false)
    protected JAXBElement<String> motivo;

    // Null means the response had no CF element. A non-null wrapper can still hold a null value
    // when the element came as nil.
    public JAXBElement<String> getCF() {
        return cf;
    }

    public void setCF(JAXBElement<String> value) {
        this.cf = value;
    }

    public JAXBElement<String> getMatricola() {
        return matricola;
    }

    public void setMatricola(JAXBElement<String> value) {
        this.matricola = value;
    }

    public JAXBElement<String> getDescrizione() {
        return descrizione;
    }

    public void setDescrizione(JAXBElement<String> value) {
        this.descrizione = value;
    }

    // Reading the reason takes two checks: first the wrapper against null, then the result of its
    // getValue.
    public JAXBElement<String> getMotivo() {
        return motivo;
    }

    public void setMotivo(JAXBElement<String> value) {
        this.motivo = value;
    }
}
