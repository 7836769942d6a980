package it.gov.telrelio.specifichetecniche._73021.sco._730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java per Dati_Professionista_Type complex type.<br/>
 * <br/>
 * Il seguente frammento di schema specifica il contenuto previsto all'interno
 * della classe.
 * 
 * <pre>
 * &lt;complexType name="Dati_Professionista_Type">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="CFProfessionista">
 *           &lt;simpleType>
 *             &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *               &lt;pattern value="([0-9]{11}|[A-Z]{6}[0-9LMNPQRSTUV]{2}[ABCDEHLMPRST]{1}[0-9LMNPQRSTUV]{2}[A-Z]{1}[0-9LMNPQRSTUV]{3}[A-Z]{1})"/>
 *             &lt;/restriction>
 *           &lt;/simpleType>
 *         &lt;/element>
 *         &lt;element name="CognomeProfessionista">
 *           &lt;simpleType>
 *             &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *               &lt;maxLength value="40"/>
 *             &lt;/restriction>
 *           &lt;/simpleType>
 *         &lt;/element>
 *         &lt;element name="NomeProfessionista" minOccurs="0">
 *           &lt;simpleType>
 *             &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *               &lt;maxLength value="20"/>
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
@XmlType(name = "Dati_Professionista_Type", propOrder = {
        "cfProfessionista",
        "cognomeProfessionista",
        "nomeProfessionista"
})
@XmlSeeAlso({
        // These subclasses are registered with the JAXB context through this base type.
        SoggettoAssistenzaFiscaleDocType.DatiProfessionistaDoc.class,
        Documento7304.SoggettoAssFiscale7304.DatiProfessionista7304.class
})
public class DatiProfessionistaType {

    // CFProfessionista is either 11 digits or the 16-character alphanumeric pattern.
    @XmlElement(name = "CFProfessionista", required = true)
    protected String cfProfessionista;
    // CognomeProfessionista is capped at 40 characters.
    @XmlElement(name = "CognomeProfessionista", required = true)
    protected String cognomeProfessionista;
    // NomeProfessionista is marked required here although the schema gives it minOccurs 0, so a
    // null value conflicts with this annotation. Its maximum length is 20.
    @XmlElement(name = "NomeProfessionista", required = true)
    protected String nomeProfessionista;

    /**
     * Recupera il valore della proprietà cfProfessionista.
     * 
     * @return
     *         possible object is
     *         {@link String }
     * 
     */
    public String getCFProfessionista() {
        // The getter keeps the acronym in upper case, so the bean property name differs from the
        // field name cfProfessionista.
        return cfProfessionista;
    }

    /**
     * Imposta il valore della proprietà cfProfessionista.
     * 
     * @param value
     *              allowed object is
     *              {@link String }
     * 
     */
    public void setCFProfessionista(String value) {
        this.cfProfessionista = value;
    }

    /**
     * Recupera il valore della proprietà cognomeProfessionista.
     * 
     * @return
     *         possible object is
     *         {@link String }
     * 
     */
    public String getCognomeProfessionista() {
        return cognomeProfessionista;
    }

    /**
     * Imposta il valore della proprietà cognomeProfessionista.
     * 
     * @param value
     *              allowed object is
     *              {@link String }
     * 
     */
    public void setCognomeProfessionista(String value) {
        this.cognomeProfessionista = value;
    }

    /**
     * Recupera il valore della proprietà nomeProfessionista.
     * 
     * @return
     *         possible object is
     *         {@link String }
     * 
     */
    public String getNomeProfessionista() {
        return nomeProfessionista;
    }

    /**
     * Imposta il valore della proprietà nomeProfessionista.
     * 
     * @param value
     *              allowed object is
     *              {@link String }
     * 
     */
    public void setNomeProfessionista(String value) {
        this.nomeProfessionista = value;
    }

}
