package it.gov.telrelio.specifichetecniche._73021.sco._730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java per Dati_Familiare_Type complex type.<br/>
 * <br/>
 * Il seguente frammento di schema specifica il contenuto previsto all'interno
 * della classe.
 * 
 * <pre>
 *
 * &lt;complexType name="Dati_Familiare_Type">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="CodiceFiscale" minOccurs="0">
 *           &lt;simpleType>
 *             &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *               &lt;pattern value="([0-9]{11}|[A-Z]{6}[0-9LMNPQRSTUV]{2}[ABCDEHLMPRST]{1}[0-9LMNPQRSTUV]{2}[A-Z]{1}[0-9LMNPQRSTUV]{3}[A-Z]{1})"/>
 *             &lt;/restriction>
 *           &lt;/simpleType>
 *         &lt;/element>
 *         &lt;element name="Mesi">
 *           &lt;simpleType>
 *             &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *               &lt;pattern value="(0|1[012])"/>
 *             &lt;/restriction>
 *           &lt;/simpleType>
 *         &lt;/element>
 *         &lt;element name="MesiMinore" minOccurs="0">
 *           &lt;simpleType>
 *             &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *               &lt;pattern value="(0|1[012])"/>
 *             &lt;/restriction>
 *           &lt;/simpleType>
 *         &lt;/element>
 *         &lt;element name="PercDetraz" minOccurs="0">
 *           &lt;simpleType>
 *             &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *               &lt;pattern value="([5-9][0-9]|100)"/>
 *             &lt;/restriction>
 *           &lt;/simpleType>
 *         &lt;/element>
 *         &lt;element name="PercDetrazCon" minOccurs="0">
 *           &lt;simpleType>
 *             &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *               &lt;pattern value="([5-9][0-9]|100)"/>
 *             &lt;/restriction>
 *           &lt;/simpleType>
 *         &lt;/element>
 *         &lt;element name="Affidamento" minOccurs="0">
 *           &lt;simpleType>
 *             &lt;restriction base="{http://www.w3.org/2001/XMLSchema}byte">
 *               &lt;minInclusive value="0"/>
 *               &lt;maxInclusive value="1"/>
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
@XmlType(name = "Dati_Familiare_Type", propOrder = {
        "codiceFiscale",
        "mesi",
        "mesiMinore",
        "percDetraz",
        "percDetrazCon",
        "affidamento"
})
@XmlSeeAlso({
        // These subclasses are registered with the JAXB context through this base type.
        ModuloFamiliariType.PrimoFiglio.class,
        ModuloFamiliariType.Familiari.class
})

public class DatiFamiliareType {

    // CodiceFiscale is optional. When present it is either 11 digits or the 16-character pattern.
    @XmlElement(name = "CodiceFiscale")
    protected String codiceFiscale;
    // Mesi is required and must be one of "0", "10", "11" or "12".
    @XmlElement(name = "Mesi", required = true)
    protected String mesi;
    // MesiMinore is optional and follows the same pattern as Mesi.
    @XmlElement(name = "MesiMinore")
    protected String mesiMinore;
    // PercDetraz accepts the strings 50 to 100 only: "50" through "99" or exactly "100". A value
    // like "49" or "0" fails.
    @XmlElement(name = "PercDetraz")
    protected String percDetraz;
    // PercDetrazCon follows the same 50 to 100 rule as PercDetraz.
    @XmlElement(name = "PercDetrazCon")
    protected String percDetrazCon;
    // Affidamento is optional, 0 or 1. The boxed Byte lets null mean absent.
    @XmlElement(name = "Affidamento")
    protected Byte affidamento;

    /**
     * Recupera il valore della proprietà codiceFiscale.
     * 
     * @return
     *         possible object is
     *         {@link String }
     * 
     */
    public String getCodiceFiscale() {
        return codiceFiscale;
    }

    /**
     * Imposta il valore della proprietà codiceFiscale.
     * 
     * @param value
     *              allowed object is
     *              {@link String }
     * 
     */
    public void setCodiceFiscale(String value) {
        this.codiceFiscale = value;
    }

    /**
     * Recupera il valore della proprietà mesi.
     * 
     * @return
     *         possible object is
     *         {@link String }
     * 
     */
    public String getMesi() {
        return mesi;
    }

    /**
     * Imposta il valore della proprietà mesi.
     * 
     * @param value
     *              allowed object is
     *              {@link String }
     * 
     */
    public void setMesi(String value) {
        this.mesi = value;
    }

    /**
     * Recupera il valore della proprietà mesiMinore.
     * 
     * @return
     *         possible object is
     *         {@link String }
     * 
     */
    public String getMesiMinore() {
        return mesiMinore;
    }

    /**
     * Imposta il valore della proprietà mesiMinore.
     * 
     * @param value
     *              allowed object is
     *              {@link String }
     * 
     */
    public void setMesiMinore(String value) {
        this.mesiMinore = value;
    }

    /**
     * Recupera il valore della proprietà percDetraz.
     * 
     * @return
     *         possible object is
     *         {@link String }
     * 
     */
    public String getPercDetraz() {
        return percDetraz;
    }

    /**
     * Imposta il valore della proprietà percDetraz.
     * 
     * @param value
     *              allowed object is
     *              {@link String }
     * 
     */
    public void setPercDetraz(String value) {
        this.percDetraz = value;
    }

    /**
     * Recupera il valore della proprietà percDetrazCon.
     * 
     * @return
     *         possible object is
     *         {@link String }
     * 
     */
    public String getPercDetrazCon() {
        return percDetrazCon;
    }

    /**
     * Imposta il valore della proprietà percDetrazCon.
     * 
     * @param value
     *              allowed object is
     *              {@link String }
     * 
     */
    public void setPercDetrazCon(String value) {
        this.percDetrazCon = value;
    }

    /**
     * Recupera il valore della proprietà affidamento.
     * 
     * @return
     *         possible object is
     *         {@link Byte }
     * 
     */
    public Byte getAffidamento() {
        return affidamento;
    }

    /**
     * Imposta il valore della proprietà affidamento.
     * 
     * @param value
     *              allowed object is
     *              {@link Byte }
     * 
     */
    public void setAffidamento(Byte value) {
        this.affidamento = value;
    }

}
