package it.wki.sispac.carrier.external.ark.service;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for DocumentResultWS complex type.
 * Outcome of a registration with the id the archive gave the document.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DocumentResultWS", propOrder = {
    "IDAnagraficaDocunento"
})
public class DocumentResultWS extends RispostaWS {

    // The element name is spelled exactly as the service sends it and must stay that way.
    // Inherited RispostaWS elements come first. A missing value reads as 0.
    @XmlElement(name = "IDAnagraficaDocunento")
    protected int IDAnagraficaDocunento;

    public int getIDAnagraficaDocunento() {
        return IDAnagraficaDocunento;
    }

    public void setIDAnagraficaDocunento(int value) {
        this.IDAnagraficaDocunento = value;
    }

}
