/*
 * Binds four optional XML elements, all kept as text, to one bean. JAXB writes them in propOrder
 * sequence and skips any field left null.
 */
package it.gov.telrelio.specifichetecniche._73021.sco._730;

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

    // The date is held as a String, so no date parsing or format check happens on read or write,
    // and callers must convert it themselves.
    @XmlElement(name = "DataStipula")
    protected String dataStipula;
    @XmlElement(name = "NumeroAnno")
    protected String numeroAnno;
    // The two remaining values are plain strings as well, so any arithmetic on them needs an
    // explicit parse first.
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
