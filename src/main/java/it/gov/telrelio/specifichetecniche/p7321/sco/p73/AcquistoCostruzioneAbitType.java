/*
 * Binds Acquisto_Costruzione_Abit_Type as three optional text elements written in the order
 * DataStipula, Spesa, InteressiMutuo.
 */
package it.gov.telrelio.specifichetecniche.p7321.sco.p73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Acquisto_Costruzione_Abit_Type", propOrder = {
    "dataStipula",
    "spesa",
    "interessiMutuo"
})
public class AcquistoCostruzioneAbitType {

    // A String, so any date format in the XML passes through untouched and no date validation
    // happens.
    @XmlElement(name = "DataStipula")
    protected String dataStipula;
    // Spesa and InteressiMutuo are unrelated strings here; neither is computed from the other.
    @XmlElement(name = "Spesa")
    protected String spesa;
    @XmlElement(name = "InteressiMutuo")
    protected String interessiMutuo;

  
    public String getDataStipula() {
        return dataStipula;
    }

  
    public void setDataStipula(String value) {
        this.dataStipula = value;
    }

  
    public String getSpesa() {
        return spesa;
    }

  
    public void setSpesa(String value) {
        this.spesa = value;
    }

  
    public String getInteressiMutuo() {
        return interessiMutuo;
    }

  
    public void setInteressiMutuo(String value) {
        this.interessiMutuo = value;
    }

}
