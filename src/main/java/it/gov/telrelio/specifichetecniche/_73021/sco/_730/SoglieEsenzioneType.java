package it.gov.telrelio.specifichetecniche._73021.sco._730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java per Soglie_Esenzione_Type complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Soglie_Esenzione_Type", propOrder = {
        "sogliaEsenzione", "esenzioneTotale"
})
public class SoglieEsenzioneType
{
    // Both elements are optional text with no numeric check.
    @XmlElement(name = "SogliaEsenzione")
    protected String sogliaEsenzione;
    // EsenzioneTotale is independent of SogliaEsenzione, and no consistency between the two is
    // enforced here.
    @XmlElement(name = "EsenzioneTotale")
    protected String esenzioneTotale;

    /**
     * Recupera il valore della proprietà sogliaEsenzione.
     * 
     * @return possible object is
     *         {@link String }
     * 
     */
    public String getSogliaEsenzione()
    {
        return sogliaEsenzione;
    }

    /**
     * Imposta il valore della proprietà sogliaEsenzione.
     * 
     * @param value
     *            allowed object is
     *            {@link String }
     * 
     */
    public void setSogliaEsenzione(String value)
    {
        this.sogliaEsenzione = value;
    }

    /**
     * Recupera il valore della proprietà esenzioneTotale.
     * 
     * @return possible object is
     *         {@link String }
     * 
     */
    public String getEsenzioneTotale()
    {
        return esenzioneTotale;
    }

    /**
     * Imposta il valore della proprietà esenzioneTotale.
     * 
     * @param value
     *            allowed object is
     *            {@link String }
     * 
     */
    public void setEsenzioneTotale(String value)
    {
        this.esenzioneTotale = value;
    }

}
