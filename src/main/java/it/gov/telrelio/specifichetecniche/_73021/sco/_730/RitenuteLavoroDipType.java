package it.gov.telrelio.specifichetecniche._73021.sco._730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java per Ritenute_Lavoro_Dip_Type complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Ritenute_Lavoro_Dip_Type", propOrder = {
        "ritIrpef", "ritRita", "ritAddRegionale",
        "ritAccAddComunale", "ritSaldoAddComunale", "ritAccAddComAnnoPres"
})
public class RitenuteLavoroDipType
{
    // Names in XmlElement must match the schema exactly, capitals included. A field name change
    // alone is safe only while the annotation keeps the element name.
    @XmlElement(name = "RitIrpef")
    protected String ritIrpef;
    @XmlElement(name = "RitRita")
    protected String ritRita;
    @XmlElement(name = "RitAddRegionale")
    protected String ritAddRegionale;
    @XmlElement(name = "RitAccAddComunale")
    protected String ritAccAddComunale;
    @XmlElement(name = "RitSaldoAddComunale")
    protected String ritSaldoAddComunale;
    // All six are optional Strings, and null means the element is omitted.
    @XmlElement(name = "RitAccAddComAnnoPres")
    protected String ritAccAddComAnnoPres;

    /**
     * Recupera il valore della proprietà ritIrpef.
     * 
     * @return possible object is
     *         {@link String }
     * 
     */
    public String getRitIrpef()
    {
        return ritIrpef;
    }

    /**
     * Imposta il valore della proprietà ritIrpef.
     * 
     * @param value
     *            allowed object is
     *            {@link String }
     * 
     */
    public void setRitIrpef(String value)
    {
        this.ritIrpef = value;
    }

    /**
     * Recupera il valore della proprietà ritRita.
     * 
     * @return possible object is
     *         {@link String }
     * 
     */
    public String getRitRita()
    {
        return ritRita;
    }

    /**
     * Imposta il valore della proprietà ritRita.
     * 
     * @param value
     *            allowed object is
     *            {@link String }
     * 
     */
    public void setRitRita(String value)
    {
        this.ritRita = value;
    }

    /**
     * Recupera il valore della proprietà ritAddRegionale.
     * 
     * @return possible object is
     *         {@link String }
     * 
     */
    public String getRitAddRegionale()
    {
        return ritAddRegionale;
    }

    /**
     * Imposta il valore della proprietà ritAddRegionale.
     * 
     * @param value
     *            allowed object is
     *            {@link String }
     * 
     */
    public void setRitAddRegionale(String value)
    {
        this.ritAddRegionale = value;
    }

    /**
     * Recupera il valore della proprietà ritAccAddComunale.
     * 
     * @return possible object is
     *         {@link String }
     * 
     */
    public String getRitAccAddComunale()
    {
        return ritAccAddComunale;
    }

    /**
     * Imposta il valore della proprietà ritAccAddComunale.
     * 
     * @param value
     *            allowed object is
     *            {@link String }
     * 
     */
    public void setRitAccAddComunale(String value)
    {
        this.ritAccAddComunale = value;
    }

    /**
     * Recupera il valore della proprietà ritSaldoAddComunale.
     * 
     * @return possible object is
     *         {@link String }
     * 
     */
    public String getRitSaldoAddComunale()
    {
        return ritSaldoAddComunale;
    }

    /**
     * Imposta il valore della proprietà ritSaldoAddComunale.
     * 
     * @param value
     *            allowed object is
     *            {@link String }
     * 
     */
    public void setRitSaldoAddComunale(String value)
    {
        this.ritSaldoAddComunale = value;
    }

    /**
     * Recupera il valore della proprietà ritAccAddComAnnoPres.
     * 
     * @return possible object is
     *         {@link String }
     * 
     */
    public String getRitAccAddComAnnoPres()
    {
        return ritAccAddComAnnoPres;
    }

    /**
     * Imposta il valore della proprietà ritAccAddComAnnoPres.
     * 
     * @param value
     *            allowed object is
     *            {@link String }
     * 
     */
    public void setRitAccAddComAnnoPres(String value)
    {
        this.ritAccAddComAnnoPres = value;
    }

}
