package it.gov.telrelio.specifichetecniche._73021.sco._730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java per Dati_Contabili_Type complex type.<br/>
 * <br/>
 * Il seguente frammento di schema specifica il contenuto previsto all'interno
 * della classe.
 * 
 * <pre>
 * &lt;complexType name="Dati_Contabili_Type">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Familiari" type="{urn:ctsco}FamiliariType"/>
 *         &lt;element name="QuadroA" type="{urn:ctsco}RedditiTerreniType"/>
 *         &lt;element name="QuadroB" type="{urn:ctsco}RedditiFabbricatiType"/>
 *         &lt;element name="QuadroC" type="{urn:ctsco}RedditiLavoroDipType"/>
 *         &lt;element name="QuadroD" minOccurs="0">
 *           &lt;complexType>
 *             &lt;complexContent>
 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                 &lt;sequence>
 *                   &lt;element name="Tipo" type="{urn:ctsco}AltriRedditiTipoType"/>
 *                   &lt;element name="Importo1">
 *                     &lt;simpleType>
 *                       &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *                         &lt;pattern value="[0-9]{1,12}"/>
 *                       &lt;/restriction>
 *                     &lt;/simpleType>
 *                   &lt;/element>
 *                   &lt;element name="Importo2" minOccurs="0">
 *                     &lt;simpleType>
 *                       &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *                         &lt;pattern value="[0-9]{1,12}"/>
 *                       &lt;/restriction>
 *                     &lt;/simpleType>
 *                   &lt;/element>
 *                   &lt;element name="Importo3" minOccurs="0">
 *                     &lt;simpleType>
 *                       &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *                         &lt;pattern value="[0-9]{1,12}"/>
 *                       &lt;/restriction>
 *                     &lt;/simpleType>
 *                   &lt;/element>
 *                 &lt;/sequence>
 *               &lt;/restriction>
 *             &lt;/complexContent>
 *           &lt;/complexType>
 *         &lt;/element>
 *         &lt;element name="QuadroE" type="{urn:ctsco}OneriType"/>
 *         &lt;element name="QuadroF" type="{urn:ctsco}AccontiRitenuteType"/>
 *         &lt;element name="QuadroG" type="{urn:ctsco}CreditiImpostaType"/>
 *         &lt;element name="QuadroI" type="{urn:ctsco}QuadroIType" minOccurs="0"/>
 *         &lt;element name="ProspettoLiquidazione" type="{urn:ctsco}ProspettoLiquidazioneType"/>
 *         &lt;element name="Prospetto_Annotazioni" type="{urn:ctsco}ProspettoAnnotazioniType"/>
 *         &lt;element name="QuadroK" type="{urn:ctsco}ComunicazioneAmministratoreType" minOccurs="0"/>
 *         &lt;element name="QuadroL" type="{urn:ctsco}UlterioriDatiType"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Dati_Contabili_Type", propOrder = {
        "familiari",
        "quadroA",
        "quadroB",
        "quadroC",
        "quadroD",
        "quadroE",
        "quadroF",
        "quadroG",
        "quadroI",
        "prospettoLiquidazione",
        "prospettoAnnotazioni",
        "quadroK",
        "quadroL"
})
public class DatiContabiliType {

    @XmlElement(name = "Familiari")
    protected FamiliariType familiari;
    @XmlElement(name = "QuadroA")
    protected RedditiTerreniType quadroA;
    @XmlElement(name = "QuadroB")
    protected RedditiFabbricatiType quadroB;
    @XmlElement(name = "QuadroC")
    protected RedditiLavoroDipType quadroC;
    // QuadroD uses the nested class rather than AltriRedditiType directly, so that it binds as the
    // anonymous complex type.
    @XmlElement(name = "QuadroD")
    protected QuadroD quadroD;
    @XmlElement(name = "QuadroE")
    protected OneriType quadroE;
    @XmlElement(name = "QuadroF")
    protected AccontiRitenuteType quadroF;
    @XmlElement(name = "QuadroG")
    protected CreditiImpostaType quadroG;
    @XmlElement(name = "QuadroI")
    protected QuadroIType quadroI;
    // This is the only element in the sequence whose XML name contains an underscore, so the Java
    // name and the XML name differ here.
    @XmlElement(name = "ProspettoLiquidazione")
    protected ProspettoLiquidazioneType prospettoLiquidazione;
    // The XML name Prospetto_Annotazioni keeps its underscore, while the Java field does not.
    @XmlElement(name = "Prospetto_Annotazioni")
    protected ProspettoAnnotazioniType prospettoAnnotazioni;
    // QuadroK is optional, so null omits it.
    @XmlElement(name = "QuadroK")
    protected ComunicazioneAmministratoreType quadroK;
    @XmlElement(name = "QuadroL")
    protected UlterioriDatiType quadroL;

    /**
     * Recupera il valore della proprietà familiari.
     * 
     * @return possible object is {@link FamiliariType }
     * 
     */
    public FamiliariType getFamiliari() {
        // None of these fields is marked required, so a missing mandatory section shows up as null
        // rather than as an error at this layer.
        return familiari;
    }

    /**
     * Imposta il valore della proprietà familiari.
     * 
     * @param value allowed object is {@link FamiliariType }
     * 
     */
    public void setFamiliari(FamiliariType value) {
        this.familiari = value;
    }

    /**
     * Recupera il valore della proprietà quadroA.
     * 
     * @return possible object is {@link RedditiTerreniType }
     * 
     */
    public RedditiTerreniType getQuadroA() {
        return quadroA;
    }

    /**
     * Imposta il valore della proprietà quadroA.
     * 
     * @param value allowed object is {@link RedditiTerreniType }
     * 
     */
    public void setQuadroA(RedditiTerreniType value) {
        this.quadroA = value;
    }

    /**
     * Recupera il valore della proprietà quadroB.
     * 
     * @return possible object is {@link RedditiFabbricatiType }
     * 
     */
    public RedditiFabbricatiType getQuadroB() {
        return quadroB;
    }

    /**
     * Imposta il valore della proprietà quadroB.
     * 
     * @param value allowed object is
     *              {@link RedditiFabbricatiType }
     * 
     */
    public void setQuadroB(RedditiFabbricatiType value) {
        this.quadroB = value;
    }

    /**
     * Recupera il valore della proprietà quadroC.
     * 
     * @return possible object is
     *         {@link RedditiLavoroDipType }
     * 
     */
    public RedditiLavoroDipType getQuadroC() {
        return quadroC;
    }

    /**
     * Imposta il valore della proprietà quadroC.
     * 
     * @param value allowed object is
     *              {@link RedditiLavoroDipType }
     * 
     */
    public void setQuadroC(RedditiLavoroDipType value) {
        this.quadroC = value;
    }

    /**
     * Recupera il valore della proprietà quadroD.
     * 
     * @return possible object is
     *         {@link DatiContabiliType.QuadroD }
     * 
     */
    public QuadroD getQuadroD() {
        // This getter returns null when QuadroD is absent.
        return quadroD;
    }

    /**
     * Imposta il valore della proprietà quadroD.
     * 
     * @param value allowed object is
     *              {@link DatiContabiliType.QuadroD }
     * 
     */
    public void setQuadroD(QuadroD value) {
        this.quadroD = value;
    }

    /**
     * Recupera il valore della proprietà quadroE.
     * 
     * @return possible object is {@link OneriType }
     * 
     */
    public OneriType getQuadroE() {
        return quadroE;
    }

    /**
     * Imposta il valore della proprietà quadroE.
     * 
     * @param value allowed object is {@link OneriType }
     * 
     */
    public void setQuadroE(OneriType value) {
        this.quadroE = value;
    }

    /**
     * Recupera il valore della proprietà quadroF.
     * 
     * @return possible object is
     *         {@link AccontiRitenuteType }
     * 
     */
    public AccontiRitenuteType getQuadroF() {
        return quadroF;
    }

    /**
     * Imposta il valore della proprietà quadroF.
     * 
     * @param value allowed object is
     *              {@link AccontiRitenuteType }
     * 
     */
    public void setQuadroF(AccontiRitenuteType value) {
        this.quadroF = value;
    }

    /**
     * Recupera il valore della proprietà quadroG.
     * 
     * @return possible object is
     *         {@link CreditiImpostaType }
     * 
     */
    public CreditiImpostaType getQuadroG() {
        return quadroG;
    }

    /**
     * Imposta il valore della proprietà quadroG.
     * 
     * @param value allowed object is
     *              {@link CreditiImpostaType }
     * 
     */
    public void setQuadroG(CreditiImpostaType value) {
        this.quadroG = value;
    }

    /**
     * Recupera il valore della proprietà quadroI.
     * 
     * @return possible object is {@link QuadroIType }
     * 
     */
    public QuadroIType getQuadroI() {
        return quadroI;
    }

    /**
     * Imposta il valore della proprietà quadroI.
     * 
     * @param value allowed object is {@link QuadroIType }
     * 
     */
    public void setQuadroI(QuadroIType value) {
        this.quadroI = value;
    }

    /**
     * Recupera il valore della proprietà prospettoLiquidazione.
     * 
     * @return possible object is
     *         {@link ProspettoLiquidazioneType }
     * 
     */
    public ProspettoLiquidazioneType getProspettoLiquidazione() {
        return prospettoLiquidazione;
    }

    /**
     * Imposta il valore della proprietà prospettoLiquidazione.
     * 
     * @param value allowed object is
     *              {@link ProspettoLiquidazioneType }
     * 
     */
    public void setProspettoLiquidazione(ProspettoLiquidazioneType value) {
        this.prospettoLiquidazione = value;
    }

    /**
     * Recupera il valore della proprietà prospettoAnnotazioni.
     * 
     * @return possible object is
     *         {@link ProspettoAnnotazioniType }
     * 
     */
    public ProspettoAnnotazioniType getProspettoAnnotazioni() {
        return prospettoAnnotazioni;
    }

    /**
     * Imposta il valore della proprietà prospettoAnnotazioni.
     * 
     * @param value allowed object is
     *              {@link ProspettoAnnotazioniType }
     * 
     */
    public void setProspettoAnnotazioni(ProspettoAnnotazioniType value) {
        this.prospettoAnnotazioni = value;
    }

    /**
     * Recupera il valore della proprietà quadroK.
     * 
     * @return possible object is
     *         {@link ComunicazioneAmministratoreType }
     * 
     */
    public ComunicazioneAmministratoreType getQuadroK() {
        return quadroK;
    }

    /**
     * Imposta il valore della proprietà quadroK.
     * 
     * @param value allowed object is
     *              {@link ComunicazioneAmministratoreType }
     * 
     */
    public void setQuadroK(ComunicazioneAmministratoreType value) {
        this.quadroK = value;
    }

    /**
     * Recupera il valore della proprietà quadroL.
     * 
     * @return possible object is
     *         {@link UlterioriDatiType }
     * 
     */
    public UlterioriDatiType getQuadroL() {
        return quadroL;
    }

    /**
     * Imposta il valore della proprietà quadroL.
     * 
     * @param value allowed object is {@link UlterioriDatiType }
     * 
     */
    public void setQuadroL(UlterioriDatiType value) {
        this.quadroL = value;
    }

    /**
     * <p>
     * Classe Java per anonymous complex type.
     * 
     * <p>
     * Il seguente frammento di schema specifica il contenuto previsto all'interno
     * della classe.
     * 
     * <pre>
     *
     * &lt;complexType>
     *   &lt;complexContent>
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *       &lt;sequence>
     *         &lt;element name="Tipo" type="{urn:ctsco}AltriRedditiTipoType"/>
     *         &lt;element name="Importo1">
     *           &lt;simpleType>
     *             &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
     *               &lt;pattern value="[0-9]{1,12}"/>
     *             &lt;/restriction>
     *           &lt;/simpleType>
     *         &lt;/element>
     *         &lt;element name="Importo2" minOccurs="0">
     *           &lt;simpleType>
     *             &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
     *               &lt;pattern value="[0-9]{1,12}"/>
     *             &lt;/restriction>
     *           &lt;/simpleType>
     *         &lt;/element>
     *         &lt;element name="Importo3" minOccurs="0">
     *           &lt;simpleType>
     *             &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
     *               &lt;pattern value="[0-9]{1,12}"/>
     *             &lt;/restriction>
     *           &lt;/simpleType>
     *         &lt;/element>
     *       &lt;/sequence>
     *     &lt;/restriction>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * </pre>
     * 
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class QuadroD extends AltriRedditiType {

    }

}
