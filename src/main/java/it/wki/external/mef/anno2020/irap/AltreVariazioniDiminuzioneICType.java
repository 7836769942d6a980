/*
 * Maps one code-and-amount pair to and from XML through JAXB under the schema name
 * Altre_Variazioni_Diminuzione_IC_Type. With field access, JAXB reads and sets the two fields
 * directly and writes the code element before the amount, as propOrder fixes.
 */
package it.wki.external.mef.anno2020.irap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Altre_Variazioni_Diminuzione_IC_Type", propOrder = {
        "codiceAltraVariazioneDiminuzione",
        "importoAltraVariazioneDiminuzione"
})
public class AltreVariazioniDiminuzioneICType {

    @XmlElement(name = "CodiceAltraVariazioneDiminuzione")
    protected String codiceAltraVariazioneDiminuzione;
    // The amount stays a string: nothing here parses or checks it, so a value such as "250" is
    // written back exactly as set.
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
