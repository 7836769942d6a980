/*
 * JAXB bean for Acquisto_Costruzione_Abit_Type, holding three optional string children in
 * propOrder sequence.
 */
package it.gov.telrelio.specifichetecniche._73019.sco._730;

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

    // DataStipula is kept as raw text rather than a date type, so its format is neither checked
    // nor converted here.
    @XmlElement(name = "DataStipula")
    protected String dataStipula;
    // Spesa and InteressiMutuo are likewise unparsed strings, and each is null when its element is
    // absent.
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
