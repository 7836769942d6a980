/*
 * Binds the Acquisto_Costruzione_Abit_Locazione XML type to three optional string fields that JAXB
 * fills through field access and writes in propOrder order.
 */
package it.gov.telrelio.specifichetecniche.p7321.sco.p73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Acquisto_Costruzione_Abit_Locazione", propOrder = {
    "dataStipula",
    "spesa",
    "interessiMutuo"
})
public class AcquistoCostruzioneAbitLocazione
{

    // The stipulation date is held as plain text rather than a date type, so its format is
    // whatever the XML carried and nothing here checks it.
    @XmlElement(name = "DataStipula")
    protected String dataStipula;
    @XmlElement(name = "Spesa")
    protected String spesa;
    @XmlElement(name = "InteressiMutuo")
    protected String interessiMutuo;

    public String getDataStipula()
    {
        return dataStipula;
    }

    public void setDataStipula(String value)
    {
        dataStipula = value;
    }

    public String getSpesa()
    {
        return spesa;
    }

    public void setSpesa(String value)
    {
        spesa = value;
    }

    public String getInteressiMutuo()
    {
        return interessiMutuo;
    }

    public void setInteressiMutuo(String value)
    {
        interessiMutuo = value;
    }

}
