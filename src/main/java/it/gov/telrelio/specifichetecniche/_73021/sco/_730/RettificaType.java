package it.gov.telrelio.specifichetecniche._73021.sco._730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java per Rettifica_Type complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Rettifica_Type", propOrder = {
        "quadro", "rigo", "colonna",
        "modulo", "datoRimosso"
})
public class RettificaType
{
    // Fields are bound directly because of XmlAccessType.FIELD, so the accessors below are never
    // used by JAXB. Renaming a field must be matched in propOrder, or the JAXB context fails to
    // build.
    @XmlElement(name = "Quadro", required = true)
    protected String quadro;
    // A required flag shapes generated schemas only. Without schema validation, an unmarshalled
    // object can still hold null here.
    @XmlElement(name = "Rigo", required = true)
    protected String rigo;
    // Colonna is optional, so null means the element is omitted on marshal rather than written
    // empty.
    @XmlElement(name = "Colonna")
    protected String colonna;
    @XmlElement(name = "Modulo", required = true)
    protected String modulo;
    // Held as a boxed Byte so that null can mean absent. Any present value must fit -128 to 127.
    @XmlElement(name = "DatoRimosso")
    protected Byte datoRimosso;

    /**
     * Recupera il valore della proprietà quadro.
     * 
     * @return possible object is
     *         {@link String }
     * 
     */
    public String getQuadro()
    {
        return quadro;
    }

    /**
     * Imposta il valore della proprietà quadro.
     * 
     * @param value
     *            allowed object is
     *            {@link String }
     * 
     */
    public void setQuadro(String value)
    {
        this.quadro = value;
    }

    /**
     * Recupera il valore della proprietà rigo.
     * 
     * @return possible object is
     *         {@link String }
     * 
     */
    public String getRigo()
    {
        return rigo;
    }

    /**
     * Imposta il valore della proprietà rigo.
     * 
     * @param value
     *            allowed object is
     *            {@link String }
     * 
     */
    public void setRigo(String value)
    {
        this.rigo = value;
    }

    /**
     * Recupera il valore della proprietà colonna.
     * 
     * @return possible object is
     *         {@link String }
     * 
     */
    public String getColonna()
    {
        return colonna;
    }

    /**
     * Imposta il valore della proprietà colonna.
     * 
     * @param value
     *            allowed object is
     *            {@link String }
     * 
     */
    public void setColonna(String value)
    {
        this.colonna = value;
    }

    /**
     * Recupera il valore della proprietà modulo.
     * 
     * @return possible object is
     *         {@link String }
     * 
     */
    public String getModulo()
    {
        return modulo;
    }

    /**
     * Imposta il valore della proprietà modulo.
     * 
     * @param value
     *            allowed object is
     *            {@link String }
     * 
     */
    public void setModulo(String value)
    {
        this.modulo = value;
    }

    /**
     * Recupera il valore della proprietà datoRimosso.
     * 
     * @return possible object is
     *         {@link Byte }
     * 
     */
    public Byte getDatoRimosso()
    {
        return datoRimosso;
    }

    /**
     * Imposta il valore della proprietà datoRimosso.
     * 
     * @param value
     *            allowed object is
     *            {@link Byte }
     * 
     */
    public void setDatoRimosso(Byte value)
    {
        this.datoRimosso = value;
    }

}
