/*
 * Binds one code plus two optional amount texts for the Altri_Crediti_Imposta_Type XML type. JAXB
 * accesses them through the fields and writes them in propOrder order.
 */
package it.wki.external.mef.anno2020.modp73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Altri_Crediti_Imposta_Type", propOrder = {
    "codice",
    "importo",
    "diCuiCompensatoF24"
})
public class AltriCreditiImpostaType {

    // required = true marks Codice as mandatory in the schema JAXB derives, but setCodice accepts
    // null and this class never checks it.
    @XmlElement(name = "Codice", required = true)
    protected String codice;
    @XmlElement(name = "Importo")
    protected String importo;
    // This value is kept as text separate from Importo. Nothing here relates the two values or
    // checks that one does not exceed the other.
    @XmlElement(name = "DiCuiCompensatoF24")
    protected String diCuiCompensatoF24;

    public String getCodice() {
        return codice;
    }

    public void setCodice(String value) {
        this.codice = value;
    }

    public String getImporto() {
        return importo;
    }

    public void setImporto(String value) {
        this.importo = value;
    }

    public String getDiCuiCompensatoF24() {
        return diCuiCompensatoF24;
    }

    public void setDiCuiCompensatoF24(String value) {
        this.diCuiCompensatoF24 = value;
    }

}
