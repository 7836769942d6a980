/*
 * Binds a four-part XML section through JAXB: two string amounts, a nested DeduzioniAgricoliIKType
 * deductions element and a net value. JAXB accesses the fields directly and writes them in
 * propOrder sequence; the getters and setters only serve application code.
 */
package it.wki.external.mef.anno2020.irap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Amministrazioni_Prod_Agricoli_Type", propOrder = {
        "corrispettivi",
        "acquistiProduzione",
        "deduzioni",
        "valoreProduzioneNetta"
})
public class AmministrazioniProdAgricoliType {

    @XmlElement(name = "Corrispettivi")
    protected String corrispettivi;
    @XmlElement(name = "AcquistiProduzione")
    protected String acquistiProduzione;
    // Null by default, and while unset the Deduzioni element is omitted from the output.
    @XmlElement(name = "Deduzioni")
    protected DeduzioniAgricoliIKType deduzioni;
    // Held as given, not worked out from Corrispettivi, AcquistiProduzione or the deductions;
    // setting Corrispettivi to "1000", for example, leaves this field unchanged.
    @XmlElement(name = "ValoreProduzioneNetta")
    protected String valoreProduzioneNetta;

    public String getCorrispettivi() {
        return corrispettivi;
    }

    public void setCorrispettivi(String value) {
        this.corrispettivi = value;
    }

    public String getAcquistiProduzione() {
        return acquistiProduzione;
    }

    public void setAcquistiProduzione(String value) {
        this.acquistiProduzione = value;
    }

    public DeduzioniAgricoliIKType getDeduzioni() {
        return deduzioni;
    }

    public void setDeduzioni(DeduzioniAgricoliIKType value) {
        this.deduzioni = value;
    }

    public String getValoreProduzioneNetta() {
        return valoreProduzioneNetta;
    }

    public void setValoreProduzioneNetta(String value) {
        this.valoreProduzioneNetta = value;
    }

}
