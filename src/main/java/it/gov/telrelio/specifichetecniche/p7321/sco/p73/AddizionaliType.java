/*
 * Binds the Addizionali_Type XML type to nine optional string fields, one per child element, which
 * JAXB fills and reads through the fields rather than the accessors. The propOrder fixes the
 * output sequence: Imponibile, then the AddReg group, the AddCom group and finally the two
 * AccontoAddCom values. No field is derived from another. The class does no arithmetic, so any
 * relation between the amounts is left to the code that sets them.
 */
package it.gov.telrelio.specifichetecniche.p7321.sco.p73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Addizionali_Type", propOrder = {
    "imponibile",
    "addRegDovuta",
    "addRegCertif",
    "eccedenzaAddReg",
    "addComDovuta",
    "addComCertif",
    "eccedenzaAddCom",
    "accontoAddCom",
    "accontoAddComCertif"
})
public class AddizionaliType
{

    // Each amount is held as raw element text; a field left null is omitted when marshalling, and
    // an element missing from the input leaves it null.
    @XmlElement(name = "Imponibile")
    protected String imponibile;
    @XmlElement(name = "AddRegDovuta")
    protected String addRegDovuta;
    @XmlElement(name = "AddRegCertif")
    protected String addRegCertif;
    @XmlElement(name = "EccedenzaAddReg")
    protected String eccedenzaAddReg;
    @XmlElement(name = "AddComDovuta")
    protected String addComDovuta;
    @XmlElement(name = "AddComCertif")
    protected String addComCertif;
    @XmlElement(name = "EccedenzaAddCom")
    protected String eccedenzaAddCom;
    // Binding depends on the name attribute rather than the Java field name: renaming the field
    // changes nothing in the XML, while changing the attribute stops existing documents from
    // binding to this field.
    @XmlElement(name = "AccontoAddCom")
    protected String accontoAddCom;
    @XmlElement(name = "AccontoAddComCertif")
    protected String accontoAddComCertif;

    public String getImponibile()
    {
        return imponibile;
    }

    public void setImponibile(String value)
    {
        imponibile = value;
    }

    public String getAddRegDovuta()
    {
        return addRegDovuta;
    }

    public void setAddRegDovuta(String value)
    {
        addRegDovuta = value;
    }

    public String getAddRegCertif()
    {
        return addRegCertif;
    }

    public void setAddRegCertif(String value)
    {
        addRegCertif = value;
    }

    public String getEccedenzaAddReg()
    {
        return eccedenzaAddReg;
    }

    public void setEccedenzaAddReg(String value)
    {
        eccedenzaAddReg = value;
    }

    public String getAddComDovuta()
    {
        return addComDovuta;
    }

    public void setAddComDovuta(String value)
    {
        addComDovuta = value;
    }

    public String getAddComCertif()
    {
        return addComCertif;
    }

    public void setAddComCertif(String value)
    {
        addComCertif = value;
    }

    public String getEccedenzaAddCom()
    {
        return eccedenzaAddCom;
    }

    public void setEccedenzaAddCom(String value)
    {
        eccedenzaAddCom = value;
    }

    public String getAccontoAddCom()
    {
        return accontoAddCom;
    }

    public void setAccontoAddCom(String value)
    {
        accontoAddCom = value;
    }

    public String getAccontoAddComCertif()
    {
        return accontoAddComCertif;
    }

    public void setAccontoAddComCertif(String value)
    {
        accontoAddComCertif = value;
    }

}
