/*
 * Binds the Altre_Ritenute_Type XML type to a code plus seven optional amounts, all held as
 * strings and accessed by JAXB through the fields. The accessors store and return values without
 * conversion, so the class neither computes nor checks any amount. propOrder puts Codice first and
 * AddRegionaleIrpefLavoriSoc_Utili last. AccontiRitenuteType.Modulo holds one instance per module.
 */
package it.gov.telrelio.specifichetecniche.p7321.sco.p73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Altre_Ritenute_Type", propOrder = {
    "codice",
    "altreRitenuteIrpef",
    "addizionaleRegionale",
    "addizionaleComunale",
    "addRegionaleIrpefAttivitaSport",
    "addComunaleIrpefAttivitaSport",
    "irpefLavoriSocialmenteUtili",
    "addRegionaleIrpefLavoriSocUtili"
})
public class AltreRitenuteType
{

    // Every element is optional: null fields are omitted on output and missing elements come back
    // as null.
    @XmlElement(name = "Codice")
    protected String codice;
    @XmlElement(name = "AltreRitenuteIrpef")
    protected String altreRitenuteIrpef;
    @XmlElement(name = "AddizionaleRegionale")
    protected String addizionaleRegionale;
    @XmlElement(name = "AddizionaleComunale")
    protected String addizionaleComunale;
    @XmlElement(name = "AddRegionaleIrpefAttivitaSport")
    protected String addRegionaleIrpefAttivitaSport;
    @XmlElement(name = "AddComunaleIrpefAttivitaSport")
    protected String addComunaleIrpefAttivitaSport;
    @XmlElement(name = "IrpefLavoriSocialmenteUtili")
    protected String irpefLavoriSocialmenteUtili;
    // The XML element name keeps an underscore that the field name drops, so this name attribute
    // must stay equal to the schema's element name even though it no longer matches the Java name.
    @XmlElement(name = "AddRegionaleIrpefLavoriSoc_Utili")
    protected String addRegionaleIrpefLavoriSocUtili;

    public String getCodice()
    {
        return codice;
    }

    public void setCodice(String value)
    {
        codice = value;
    }

    public String getAltreRitenuteIrpef()
    {
        return altreRitenuteIrpef;
    }

    public void setAltreRitenuteIrpef(String value)
    {
        altreRitenuteIrpef = value;
    }

    public String getAddizionaleRegionale()
    {
        return addizionaleRegionale;
    }

    public void setAddizionaleRegionale(String value)
    {
        addizionaleRegionale = value;
    }

    public String getAddizionaleComunale()
    {
        return addizionaleComunale;
    }

    public void setAddizionaleComunale(String value)
    {
        addizionaleComunale = value;
    }

    public String getAddRegionaleIrpefAttivitaSport()
    {
        return addRegionaleIrpefAttivitaSport;
    }

    public void setAddRegionaleIrpefAttivitaSport(String value)
    {
        addRegionaleIrpefAttivitaSport = value;
    }

    public String getAddComunaleIrpefAttivitaSport()
    {
        return addComunaleIrpefAttivitaSport;
    }

    public void setAddComunaleIrpefAttivitaSport(String value)
    {
        addComunaleIrpefAttivitaSport = value;
    }

    public String getIrpefLavoriSocialmenteUtili()
    {
        return irpefLavoriSocialmenteUtili;
    }

    public void setIrpefLavoriSocialmenteUtili(String value)
    {
        irpefLavoriSocialmenteUtili = value;
    }

    public String getAddRegionaleIrpefLavoriSocUtili()
    {
        return addRegionaleIrpefLavoriSocUtili;
    }

    public void setAddRegionaleIrpefLavoriSocUtili(String value)
    {
        addRegionaleIrpefLavoriSocUtili = value;
    }

}
