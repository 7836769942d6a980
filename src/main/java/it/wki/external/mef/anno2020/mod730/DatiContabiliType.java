package it.wki.external.mef.anno2020.mod730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for Dati_Contabili_Type complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="Dati_Contabili_Type">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Familiari" type="{}Familiari_Type" minOccurs="0"/>
 *         &lt;element name="QuadroA" type="{}Redditi_Terreni_Type" minOccurs="0"/>
 *         &lt;element name="QuadroB" type="{}Redditi_Fabbricati_Type" minOccurs="0"/>
 *         &lt;element name="QuadroC" type="{}Redditi_LavoroDip_Type" minOccurs="0"/>
 *         &lt;element name="QuadroD" type="{}QuadroD"/>
 *         &lt;element name="QuadroE" type="{}Oneri_Type" minOccurs="0"/>
 *         &lt;element name="QuadroF" type="{}Acconti_Ritenute_Type" minOccurs="0"/>
 *         &lt;element name="QuadroG" type="{}Crediti_Imposta_Type" minOccurs="0"/>
 *         &lt;element name="QuadroI" type="{}QuadroI_Type" minOccurs="0"/>
 *         &lt;element name="ProspettoLiquidazione" type="{}ProspettoLiquidazione_Type" minOccurs="0"/>
 *         &lt;element name="Prospetto_Annotazioni" type="{http://www.telrelio.gov.it/ptf}ProspettoAnnotazioniType"/>
 *         &lt;element name="QuadroK" type="{http://www.telrelio.gov.it/ptf}ComunicazioneAmministratoreType" minOccurs="0"/>
 *         &lt;element name="QuadroL" type="{}UlterioriDati_Type" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Dati_Contabili_Type", propOrder = { "familiari", "quadroA", "quadroB", "quadroC", "quadroD", "quadroE",
        "quadroF", "quadroG", "quadroI", "prospettoLiquidazione", "prospettoAnnotazioni", "quadroK", "quadroL" })
public class DatiContabiliType
{

    // The fields follow the schema's frame order, and propOrder must keep that order, including
    // prospettoAnnotazioni before quadroK. Reordering produces XML that fails validation.
    @XmlElement(name = "Familiari")
    protected FamiliariType familiari;
    @XmlElement(name = "QuadroA")
    protected RedditiTerreniType quadroA;
    @XmlElement(name = "QuadroB")
    protected RedditiFabbricatiType quadroB;
    @XmlElement(name = "QuadroC")
    protected RedditiLavoroDipType quadroC;
    // The type is the nested QuadroD class, an empty extension of AltriRedditiType, so that the
    // element is bound to the anonymous type the schema declares.
    @XmlElement(name = "QuadroD")
    protected QuadroD quadroD;
    @XmlElement(name = "QuadroE")
    protected OneriType quadroE;
    @XmlElement(name = "QuadroF")
    protected AccontiRitenuteType quadroF;
    @XmlElement(name = "QuadroG")
    protected CreditiImpostaType quadroG;
    // The sequence has no QuadroH, so QuadroI follows QuadroG directly.
    @XmlElement(name = "QuadroI")
    protected QuadroIType quadroI;
    @XmlElement(name = "ProspettoLiquidazione")
    protected ProspettoLiquidazioneType prospettoLiquidazione;
    // The element name keeps its underscore (Prospetto_Annotazioni) while the field uses camel
    // case. Only the annotation name decides the XML tag.
    @XmlElement(name = "Prospetto_Annotazioni")
    protected ProspettoAnnotazioniType prospettoAnnotazioni;
    // QuadroK and Prospetto_Annotazioni use types from a separate namespace, according to the
    // schema fragment.
    @XmlElement(name = "QuadroK")
    protected ComunicazioneAmministratoreType quadroK;
    @XmlElement(name = "QuadroL")
    protected UlterioriDatiType quadroL;

    /**
     * Gets the value of the familiari property.
     * 
     * @return possible object is {@link FamiliariType }
     * 
     */
    public FamiliariType getFamiliari()
    {
        return familiari;
    }

    /**
     * Sets the value of the familiari property.
     * 
     * @param value
     *            allowed object is {@link FamiliariType }
     * 
     */
    public void setFamiliari(FamiliariType value)
    {
        this.familiari = value;
    }

    /**
     * Gets the value of the quadroA property.
     * 
     * @return possible object is {@link RedditiTerreniType }
     * 
     */
    public RedditiTerreniType getQuadroA()
    {
        return quadroA;
    }

    /**
     * Sets the value of the quadroA property.
     * 
     * @param value
     *            allowed object is {@link RedditiTerreniType }
     * 
     */
    public void setQuadroA(RedditiTerreniType value)
    {
        this.quadroA = value;
    }

    /**
     * Gets the value of the quadroB property.
     * 
     * @return possible object is {@link RedditiFabbricatiType }
     * 
     */
    public RedditiFabbricatiType getQuadroB()
    {
        return quadroB;
    }

    /**
     * Sets the value of the quadroB property.
     * 
     * @param value
     *            allowed object is {@link RedditiFabbricatiType }
     * 
     */
    public void setQuadroB(RedditiFabbricatiType value)
    {
        this.quadroB = value;
    }

    /**
     * Gets the value of the quadroC property.
     * 
     * @return possible object is {@link RedditiLavoroDipType }
     * 
     */
    public RedditiLavoroDipType getQuadroC()
    {
        return quadroC;
    }

    /**
     * Sets the value of the quadroC property.
     * 
     * @param value
     *            allowed object is {@link RedditiLavoroDipType }
     * 
     */
    public void setQuadroC(RedditiLavoroDipType value)
    {
        this.quadroC = value;
    }

    /**
     * Gets the value of the quadroD property.
     * 
     * @return possible object is {@link QuadroD }
     * 
     */
    public QuadroD getQuadroD()
    {
        return quadroD;
    }

    /**
     * Sets the value of the quadroD property.
     * 
     * @param value
     *            allowed object is {@link QuadroD }
     * 
     */
    public void setQuadroD(QuadroD value)
    {
        // Although the schema requires QuadroD, null is accepted and leads to output without the
        // element.
        this.quadroD = value;
    }

    /**
     * Gets the value of the quadroE property.
     * 
     * @return possible object is {@link OneriType }
     * 
     */
    public OneriType getQuadroE()
    {
        return quadroE;
    }

    /**
     * Sets the value of the quadroE property.
     * 
     * @param value
     *            allowed object is {@link OneriType }
     * 
     */
    public void setQuadroE(OneriType value)
    {
        this.quadroE = value;
    }

    /**
     * Gets the value of the quadroF property.
     * 
     * @return possible object is {@link AccontiRitenuteType }
     * 
     */
    public AccontiRitenuteType getQuadroF()
    {
        return quadroF;
    }

    /**
     * Sets the value of the quadroF property.
     * 
     * @param value
     *            allowed object is {@link AccontiRitenuteType }
     * 
     */
    public void setQuadroF(AccontiRitenuteType value)
    {
        this.quadroF = value;
    }

    /**
     * Gets the value of the quadroG property.
     * 
     * @return possible object is {@link CreditiImpostaType }
     * 
     */
    public CreditiImpostaType getQuadroG()
    {
        return quadroG;
    }

    /**
     * Sets the value of the quadroG property.
     * 
     * @param value
     *            allowed object is {@link CreditiImpostaType }
     * 
     */
    public void setQuadroG(CreditiImpostaType value)
    {
        this.quadroG = value;
    }

    /**
     * Gets the value of the quadroI property.
     * 
     * @return possible object is {@link QuadroIType }
     * 
     */
    public QuadroIType getQuadroI()
    {
        return quadroI;
    }

    /**
     * Sets the value of the quadroI property.
     * 
     * @param value
     *            allowed object is {@link QuadroIType }
     * 
     */
    public void setQuadroI(QuadroIType value)
    {
        this.quadroI = value;
    }

    /**
     * Gets the value of the prospettoLiquidazione property.
     * 
     * @return possible object is {@link ProspettoLiquidazioneType }
     * 
     */
    public ProspettoLiquidazioneType getProspettoLiquidazione()
    {
        return prospettoLiquidazione;
    }

    /**
     * Sets the value of the prospettoLiquidazione property.
     * 
     * @param value
     *            allowed object is {@link ProspettoLiquidazioneType }
     * 
     */
    public void setProspettoLiquidazione(ProspettoLiquidazioneType value)
    {
        this.prospettoLiquidazione = value;
    }

    /**
     * Gets the value of the prospettoAnnotazioni property.
     * 
     * @return possible object is {@link ProspettoAnnotazioniType }
     * 
     */
    public ProspettoAnnotazioniType getProspettoAnnotazioni()
    {
        return prospettoAnnotazioni;
    }

    /**
     * Sets the value of the prospettoAnnotazioni property.
     * 
     * @param value
     *            allowed object is {@link ProspettoAnnotazioniType }
     * 
     */
    public void setProspettoAnnotazioni(ProspettoAnnotazioniType value)
    {
        this.prospettoAnnotazioni = value;
    }

    /**
     * Gets the value of the quadroK property.
     * 
     * @return possible object is {@link ComunicazioneAmministratoreType }
     * 
     */
    public ComunicazioneAmministratoreType getQuadroK()
    {
        return quadroK;
    }

    /**
     * Sets the value of the quadroK property.
     * 
     * @param value
     *            allowed object is {@link ComunicazioneAmministratoreType }
     * 
     */
    public void setQuadroK(ComunicazioneAmministratoreType value)
    {
        this.quadroK = value;
    }

    /**
     * Gets the value of the quadroL property.
     * 
     * @return possible object is {@link UlterioriDatiType }
     * 
     */
    public UlterioriDatiType getQuadroL()
    {
        return quadroL;
    }

    /**
     * Sets the value of the quadroL property.
     * 
     * @param value
     *            allowed object is {@link UlterioriDatiType }
     * 
     */
    public void setQuadroL(UlterioriDatiType value)
    {
        // Only the reference is stored. Later changes to the passed object show up when this
        // object is marshalled.
        this.quadroL = value;
    }

    /**
     * <p>
     * Java class for anonymous complex type.
     * 
     * <p>
     * The following schema fragment specifies the expected content contained within
     * this class.
     * 
     * <pre>
     * &lt;complexType>
     *   &lt;complexContent>
     *     &lt;extension base="{}Altri_Redditi_Type">
     *       &lt;sequence>
     *       &lt;/sequence>
     *     &lt;/extension>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * </pre>
     * 
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class QuadroD extends AltriRedditiType
    {
    }

}
