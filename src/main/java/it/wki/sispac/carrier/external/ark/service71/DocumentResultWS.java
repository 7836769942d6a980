package it.wki.sispac.carrier.external.ark.service71;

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
    "idAnagraficaDocumento"
})
public class DocumentResultWS extends RispostaWS1 {

    // This is a primitive int, so a missing IDAnagraficaDocumento reads as 0. This class extends
    // RispostaWS1 rather than RispostaWS.
    @XmlElement(name = "IDAnagraficaDocumento")
    protected int idAnagraficaDocumento;

    public int getIDAnagraficaDocumento() {
        return idAnagraficaDocumento;
    }

    public void setIDAnagraficaDocumento(int value) {
        this.idAnagraficaDocumento = value;
    }
}
