/*
 * Records one leasing expense as a contract date, a year number, an instalment amount and a
 * redemption price. All four are optional strings written in the propOrder sequence. Nothing
 * converts or validates them, so a date or an amount reaches the XML exactly as the caller set it.
 */
package it.wki.external.mef.anno2020.modp73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Spese_Leasing_Type", propOrder = {
    "dataStipula",
    "numeroAnno",
    "canone",
    "prezzoRiscatto"
})
public class SpeseLeasingType {

    @XmlElement(name = "DataStipula")
    protected String dataStipula;
    // Kept as text like the other values, and no arithmetic here relates it to the stipulation
    // date.
    @XmlElement(name = "NumeroAnno")
    protected String numeroAnno;
    @XmlElement(name = "Canone")
    protected String canone;
    @XmlElement(name = "PrezzoRiscatto")
    protected String prezzoRiscatto;

    public String getDataStipula() {
        return dataStipula;
    }

    public void setDataStipula(String value) {
        this.dataStipula = value;
    }

    public String getNumeroAnno() {
        return numeroAnno;
    }

    public void setNumeroAnno(String value) {
        this.numeroAnno = value;
    }

    public String getCanone() {
        return canone;
    }

    public void setCanone(String value) {
        this.canone = value;
    }

    public String getPrezzoRiscatto() {
        return prezzoRiscatto;
    }

    public void setPrezzoRiscatto(String value) {
        this.prezzoRiscatto = value;
    }

}
