/*
 * Holds the five optional Acconti_Irpef_Anno_Imposta_Type child elements as strings that JAXB
 * binds through the fields, while the accessors only store and return values and parse no amounts.
 * On marshalling the non-null fields are written in propOrder order. For example, setting only
 * SecondaRataAccontoCedolare and then PrimaRataAccontoIrpef still emits PrimaRataAccontoIrpef
 * first.
 */
package it.gov.telrelio.specifichetecniche.p7321.sco.p73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Acconti_Irpef_Anno_Imposta_Type", propOrder = {
    "primaRataAccontoIrpef",
    "secondaRataAccontoIrpef",
    "accontoAddComunale",
    "primaRataAccontoCedolare",
    "secondaRataAccontoCedolare"
})
public class AccontiIrpefAnnoImpostaType
{

    // Amounts are kept as text, so whatever the element held, including an ill-formed amount, is
    // stored and written back unchanged; any numeric check has to happen outside this class.
    @XmlElement(name = "PrimaRataAccontoIrpef")
    protected String primaRataAccontoIrpef;
    @XmlElement(name = "SecondaRataAccontoIrpef")
    protected String secondaRataAccontoIrpef;
    @XmlElement(name = "AccontoAddComunale")
    protected String accontoAddComunale;
    @XmlElement(name = "PrimaRataAccontoCedolare")
    protected String primaRataAccontoCedolare;
    @XmlElement(name = "SecondaRataAccontoCedolare")
    protected String secondaRataAccontoCedolare;

    public String getPrimaRataAccontoIrpef()
    {
        return primaRataAccontoIrpef;
    }

    public void setPrimaRataAccontoIrpef(String value)
    {
        primaRataAccontoIrpef = value;
    }

    public String getSecondaRataAccontoIrpef()
    {
        return secondaRataAccontoIrpef;
    }

    public void setSecondaRataAccontoIrpef(String value)
    {
        secondaRataAccontoIrpef = value;
    }

    public String getAccontoAddComunale()
    {
        return accontoAddComunale;
    }

    public void setAccontoAddComunale(String value)
    {
        accontoAddComunale = value;
    }

    public String getPrimaRataAccontoCedolare()
    {
        return primaRataAccontoCedolare;
    }

    public void setPrimaRataAccontoCedolare(String value)
    {
        primaRataAccontoCedolare = value;
    }

    public String getSecondaRataAccontoCedolare()
    {
        return secondaRataAccontoCedolare;
    }

    public void setSecondaRataAccontoCedolare(String value)
    {
        secondaRataAccontoCedolare = value;
    }

}
