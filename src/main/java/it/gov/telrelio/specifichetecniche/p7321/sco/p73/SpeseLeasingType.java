/*
 * Binds four optional text elements, DataStipula, NumeroAnno, Canone and PrezzoRiscatto, as JAXB
 * fields written in that order. Each accessor reads or replaces one String without validation.
 */
package it.gov.telrelio.specifichetecniche.p7321.sco.p73;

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

    // The date stays an unparsed String, so its format is whatever the XML carries. Comparing two
    // dates needs parsing first.
    @XmlElement(name = "DataStipula")
    protected String dataStipula;
    @XmlElement(name = "NumeroAnno")
    protected String numeroAnno;
    // Canone and PrezzoRiscatto are kept as text. Any sum over several instances must parse each
    // one and handle null for a missing element.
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
