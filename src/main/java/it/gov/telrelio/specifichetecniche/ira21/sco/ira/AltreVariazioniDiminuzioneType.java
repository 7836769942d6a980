/*
 * Binds the Altre_Variazioni_Diminuzione_Type schema type, a code paired with an amount, through
 * JAXB field access. It has the same field and element names as AltreVariazioniDiminuzioneICType
 * and differs only in the XML type name.
 */
package it.gov.telrelio.specifichetecniche.ira21.sco.ira;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Altre_Variazioni_Diminuzione_Type", propOrder = {
        "codiceAltraVariazioneDiminuzione",
        "importoAltraVariazioneDiminuzione"
})
public class AltreVariazioniDiminuzioneType {

    // Both elements are optional, so when one is absent from the input its field stays null.
    @XmlElement(name = "CodiceAltraVariazioneDiminuzione")
    protected String codiceAltraVariazioneDiminuzione;
    // The amount is kept as text, so nothing is parsed or rounded on the way in or out.
    @XmlElement(name = "ImportoAltraVariazioneDiminuzione")
    protected String importoAltraVariazioneDiminuzione;

    public String getCodiceAltraVariazioneDiminuzione() {
        return codiceAltraVariazioneDiminuzione;
    }

    public void setCodiceAltraVariazioneDiminuzione(String value) {
        this.codiceAltraVariazioneDiminuzione = value;
    }

    public String getImportoAltraVariazioneDiminuzione() {
        return importoAltraVariazioneDiminuzione;
    }

    public void setImportoAltraVariazioneDiminuzione(String value) {
        this.importoAltraVariazioneDiminuzione = value;
    }

}
