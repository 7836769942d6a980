package it.gov.telrelio.specifichetecniche._73021.sco._730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java per Ritenute_Acconti_Sospesi_Type complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Ritenute_Acconti_Sospesi_Type", propOrder = {
        "codiceEvento", "irpef", "addRegionaleIrpef",
        "addComunaleIrpef", "sostitutivaPremi", "cedolareSecca",
        "sostitutivaRita"
})
public class RitenuteAccontiSospesiType
{
    // propOrder fixes the sequence CodiceEvento, Irpef, then the surcharges. Output follows that
    // list, not the order of the declarations.
    @XmlElement(name = "CodiceEvento")
    protected String codiceEvento;
    // Values are text and are written as given. No sign or number check happens here.
    @XmlElement(name = "Irpef")
    protected String irpef;
    @XmlElement(name = "AddRegionaleIrpef")
    protected String addRegionaleIrpef;
    @XmlElement(name = "AddComunaleIrpef")
    protected String addComunaleIrpef;
    @XmlElement(name = "SostitutivaPremi")
    protected String sostitutivaPremi;
    @XmlElement(name = "CedolareSecca")
    protected String cedolareSecca;
    // Every element is optional, so an unset field produces no element.
    @XmlElement(name = "SostitutivaRita")
    protected String sostitutivaRita;

    /**
     * Recupera il valore della proprietà codiceEvento.
     * 
     * @return possible object is
     *         {@link String }
     * 
     */
    public String getCodiceEvento()
    {
        return codiceEvento;
    }

    /**
     * Imposta il valore della proprietà codiceEvento.
     * 
     * @param value
     *            allowed object is
     *            {@link String }
     * 
     */
    public void setCodiceEvento(String value)
    {
        this.codiceEvento = value;
    }

    /**
     * Recupera il valore della proprietà irpef.
     * 
     * @return possible object is
     *         {@link String }
     * 
     */
    public String getIrpef()
    {
        return irpef;
    }

    /**
     * Imposta il valore della proprietà irpef.
     * 
     * @param value
     *            allowed object is
     *            {@link String }
     * 
     */
    public void setIrpef(String value)
    {
        this.irpef = value;
    }

    /**
     * Recupera il valore della proprietà addRegionaleIrpef.
     * 
     * @return possible object is
     *         {@link String }
     * 
     */
    public String getAddRegionaleIrpef()
    {
        return addRegionaleIrpef;
    }

    /**
     * Imposta il valore della proprietà addRegionaleIrpef.
     * 
     * @param value
     *            allowed object is
     *            {@link String }
     * 
     */
    public void setAddRegionaleIrpef(String value)
    {
        this.addRegionaleIrpef = value;
    }

    /**
     * Recupera il valore della proprietà addComunaleIrpef.
     * 
     * @return possible object is
     *         {@link String }
     * 
     */
    public String getAddComunaleIrpef()
    {
        return addComunaleIrpef;
    }

    /**
     * Imposta il valore della proprietà addComunaleIrpef.
     * 
     * @param value
     *            allowed object is
     *            {@link String }
     * 
     */
    public void setAddComunaleIrpef(String value)
    {
        this.addComunaleIrpef = value;
    }

    /**
     * Recupera il valore della proprietà sostitutivaPremi.
     * 
     * @return possible object is
     *         {@link String }
     * 
     */
    public String getSostitutivaPremi()
    {
        return sostitutivaPremi;
    }

    /**
     * Imposta il valore della proprietà sostitutivaPremi.
     * 
     * @param value
     *            allowed object is
     *            {@link String }
     * 
     */
    public void setSostitutivaPremi(String value)
    {
        this.sostitutivaPremi = value;
    }

    /**
     * Recupera il valore della proprietà cedolareSecca.
     * 
     * @return possible object is
     *         {@link String }
     * 
     */
    public String getCedolareSecca()
    {
        return cedolareSecca;
    }

    /**
     * Imposta il valore della proprietà cedolareSecca.
     * 
     * @param value
     *            allowed object is
     *            {@link String }
     * 
     */
    public void setCedolareSecca(String value)
    {
        this.cedolareSecca = value;
    }

    /**
     * Recupera il valore della proprietà sostitutivaRita.
     * 
     * @return possible object is
     *         {@link String }
     * 
     */
    public String getSostitutivaRita()
    {
        return sostitutivaRita;
    }

    /**
     * Imposta il valore della proprietà sostitutivaRita.
     * 
     * @param value
     *            allowed object is
     *            {@link String }
     * 
     */
    public void setSostitutivaRita(String value)
    {
        this.sostitutivaRita = value;
    }

}
