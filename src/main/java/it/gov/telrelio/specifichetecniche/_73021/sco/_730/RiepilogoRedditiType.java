package it.gov.telrelio.specifichetecniche._73021.sco._730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java per Riepilogo_Redditi_Type complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Riepilogo_Redditi_Type", propOrder = {
        "dominicali", "agrari", "fabbricati",
        "lavDip", "altriRedditi", "imponibileCedolare",
        "imponibileCedolareOrdinario", "imponibileCedolareAgevolato", "abitazionePrincipalePertinenze"
})
public class RiepilogoRedditiType
{
    // Amounts are kept as String, so formatting and leading zeros pass through unchanged and no
    // arithmetic is done here. Callers must parse them before summing.
    @XmlElement(name = "Dominicali")
    protected String dominicali;
    @XmlElement(name = "Agrari")
    protected String agrari;
    @XmlElement(name = "Fabbricati")
    protected String fabbricati;
    // The XML element name differs in case from the field name. Changing one without the other
    // breaks binding.
    @XmlElement(name = "LavDip")
    protected String lavDip;
    @XmlElement(name = "AltriRedditi")
    protected String altriRedditi;
    // ImponibileCedolare and its Ordinario and Agevolato variants are independent fields. No total
    // is derived or checked in this class.
    @XmlElement(name = "ImponibileCedolare")
    protected String imponibileCedolare;
    @XmlElement(name = "ImponibileCedolareOrdinario")
    protected String imponibileCedolareOrdinario;
    @XmlElement(name = "ImponibileCedolareAgevolato")
    protected String imponibileCedolareAgevolato;
    // All nine fields are optional, and null omits the element on marshal.
    @XmlElement(name = "AbitazionePrincipalePertinenze")
    protected String abitazionePrincipalePertinenze;

    /**
     * Recupera il valore della proprietà dominicali.
     * 
     * @return possible object is
     *         {@link String }
     * 
     */
    public String getDominicali()
    {
        return dominicali;
    }

    /**
     * Imposta il valore della proprietà dominicali.
     * 
     * @param value
     *            allowed object is
     *            {@link String }
     * 
     */
    public void setDominicali(String value)
    {
        this.dominicali = value;
    }

    /**
     * Recupera il valore della proprietà agrari.
     * 
     * @return possible object is
     *         {@link String }
     * 
     */
    public String getAgrari()
    {
        return agrari;
    }

    /**
     * Imposta il valore della proprietà agrari.
     * 
     * @param value
     *            allowed object is
     *            {@link String }
     * 
     */
    public void setAgrari(String value)
    {
        this.agrari = value;
    }

    /**
     * Recupera il valore della proprietà fabbricati.
     * 
     * @return possible object is
     *         {@link String }
     * 
     */
    public String getFabbricati()
    {
        return fabbricati;
    }

    /**
     * Imposta il valore della proprietà fabbricati.
     * 
     * @param value
     *            allowed object is
     *            {@link String }
     * 
     */
    public void setFabbricati(String value)
    {
        this.fabbricati = value;
    }

    /**
     * Recupera il valore della proprietà lavDip.
     * 
     * @return possible object is
     *         {@link String }
     * 
     */
    public String getLavDip()
    {
        return lavDip;
    }

    /**
     * Imposta il valore della proprietà lavDip.
     * 
     * @param value
     *            allowed object is
     *            {@link String }
     * 
     */
    public void setLavDip(String value)
    {
        this.lavDip = value;
    }

    /**
     * Recupera il valore della proprietà altriRedditi.
     * 
     * @return possible object is
     *         {@link String }
     * 
     */
    public String getAltriRedditi()
    {
        return altriRedditi;
    }

    /**
     * Imposta il valore della proprietà altriRedditi.
     * 
     * @param value
     *            allowed object is
     *            {@link String }
     * 
     */
    public void setAltriRedditi(String value)
    {
        this.altriRedditi = value;
    }

    /**
     * Recupera il valore della proprietà imponibileCedolare.
     * 
     * @return possible object is
     *         {@link String }
     * 
     */
    public String getImponibileCedolare()
    {
        return imponibileCedolare;
    }

    /**
     * Imposta il valore della proprietà imponibileCedolare.
     * 
     * @param value
     *            allowed object is
     *            {@link String }
     * 
     */
    public void setImponibileCedolare(String value)
    {
        this.imponibileCedolare = value;
    }

    /**
     * Recupera il valore della proprietà imponibileCedolareOrdinario.
     * 
     * @return possible object is
     *         {@link String }
     * 
     */
    public String getImponibileCedolareOrdinario()
    {
        return imponibileCedolareOrdinario;
    }

    /**
     * Imposta il valore della proprietà imponibileCedolareOrdinario.
     * 
     * @param value
     *            allowed object is
     *            {@link String }
     * 
     */
    public void setImponibileCedolareOrdinario(String value)
    {
        this.imponibileCedolareOrdinario = value;
    }

    /**
     * Recupera il valore della proprietà imponibileCedolareAgevolato.
     * 
     * @return possible object is
     *         {@link String }
     * 
     */
    public String getImponibileCedolareAgevolato()
    {
        return imponibileCedolareAgevolato;
    }

    /**
     * Imposta il valore della proprietà imponibileCedolareAgevolato.
     * 
     * @param value
     *            allowed object is
     *            {@link String }
     * 
     */
    public void setImponibileCedolareAgevolato(String value)
    {
        this.imponibileCedolareAgevolato = value;
    }

    /**
     * Recupera il valore della proprietà abitazionePrincipalePertinenze.
     * 
     * @return possible object is
     *         {@link String }
     * 
     */
    public String getAbitazionePrincipalePertinenze()
    {
        return abitazionePrincipalePertinenze;
    }

    /**
     * Imposta il valore della proprietà abitazionePrincipalePertinenze.
     * 
     * @param value
     *            allowed object is
     *            {@link String }
     * 
     */
    public void setAbitazionePrincipalePertinenze(String value)
    {
        this.abitazionePrincipalePertinenze = value;
    }

}
