package it.wki.external.mef.anno2020.modpis;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * Intestazione della trasmissione ISA
 * 
 * <p>Classe Java per IntestazioneIsa_Type complex type.
 * 
 * <p>Il seguente frammento di schema specifica il contenuto atteso contenuto in questa classe.
 * 
 * <pre>
 * &lt;complexType name="IntestazioneIsa_Type"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="Identificativo" type="{urn:xml.isa.talvalix.it}Xml_Type"/&gt;
 *         &lt;element name="Anno" type="{urn:xml.isa.talvalix.it}Anno_Type"/&gt;
 *         &lt;element ref="{urn:xml.isa.talvalix.it}SpazioUtente" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "IntestazioneIsa_Type", propOrder = {
    "identificativo",
    "anno",
    "spazioUtente"
})
public class IntestazioneIsaType {

    // Identificativo follows the pattern codice file, underscore, progressivo, and may also name
    // the physical file.
    @XmlElement(name = "Identificativo", required = true)
    protected String identificativo;
    // Anno is kept as a String, so it is not checked as a number or a year here.
    @XmlElement(name = "Anno", required = true)
    protected String anno;
    // This is wrapped in JAXBElement so that an absent element can be told apart from an
    // explicitly nil or empty one.
    @XmlElementRef(name = "SpazioUtente", namespace = "urn:xml.isa.talvalix.it", type = JAXBElement.class, required = false)
    protected JAXBElement<String> spazioUtente;

    /**
     * Tracce dei file prodotti mediante nomenclatura standardizzata “<codice file>_<progressivo>” utile anche per costruire il nome fisico del file
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getIdentificativo() {
        return identificativo;
    }

    /**
     * Imposta il valore della proprietà identificativo.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setIdentificativo(String value) {
        this.identificativo = value;
    }

    /**
     * Anno di riferimento dell&#39;ISA
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAnno() {
        return anno;
    }

    /**
     * Imposta il valore della proprietà anno.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAnno(String value) {
        this.anno = value;
    }

    /**
     * Spazio utente : non utilizzato nel tracciato
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public JAXBElement<String> getSpazioUtente() {
        // Null means SpazioUtente is absent. Otherwise the value sits inside the JAXBElement.
        return spazioUtente;
    }

    /**
     * Imposta il valore della proprietà spazioUtente.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public void setSpazioUtente(JAXBElement<String> value) {
        // Build the value with ObjectFactory.createIntestazioneIsaTypeSpazioUtente so the QName
        // and scope match the mapping.
        this.spazioUtente = value;
    }

}
