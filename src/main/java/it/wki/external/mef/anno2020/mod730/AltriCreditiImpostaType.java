/*
 * JAXB binding for Altri_Crediti_Imposta_Type: a required Codice, followed by optional Importo and
 * DiCuiCompensatoF24. All three are kept as unparsed strings and written in that order.
 */
package it.wki.external.mef.anno2020.mod730;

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

    // Required only in the mapping; setCodice assigns any value, null included, without a check.
    @XmlElement(name = "Codice", required = true)
    protected String codice;
    @XmlElement(name = "Importo")
    protected String importo;
    // Stored apart from importo; no code here compares the two amounts.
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
