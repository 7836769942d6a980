/*
 * Binds the Acoonti_Compensati_Intern_Type XML type to three optional string fields that JAXB
 * reads and writes directly, emitted in the order PrimaRataIrpef, AddizionaleComunale,
 * PrimaRataCedolare. The accessors store and return the text as it is, so a null value means the
 * element is absent and no amount is parsed or checked.
 */
package it.gov.telrelio.specifichetecniche.p7321.sco.p73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Acoonti_Compensati_Intern_Type", propOrder = {
    "primaRataIrpef",
    "addizionaleComunale",
    "primaRataCedolare"
})
public class AcoontiCompensatiInternType
{

    @XmlElement(name = "PrimaRataIrpef")
    protected String primaRataIrpef;
    @XmlElement(name = "AddizionaleComunale")
    protected String addizionaleComunale;
    @XmlElement(name = "PrimaRataCedolare")
    protected String primaRataCedolare;

    public String getPrimaRataIrpef()
    {
        return primaRataIrpef;
    }

    public void setPrimaRataIrpef(String value)
    {
        primaRataIrpef = value;
    }

    public String getAddizionaleComunale()
    {
        return addizionaleComunale;
    }

    public void setAddizionaleComunale(String value)
    {
        addizionaleComunale = value;
    }

    public String getPrimaRataCedolare()
    {
        return primaRataCedolare;
    }

    public void setPrimaRataCedolare(String value)
    {
        primaRataCedolare = value;
    }

}
