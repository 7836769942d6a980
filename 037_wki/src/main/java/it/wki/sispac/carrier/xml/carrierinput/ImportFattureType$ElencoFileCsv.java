package it.wki.sispac.carrier.xml.carrierinput;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}nome-foglio"/>
 *         &lt;element ref="{}nome-file"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "nomeFoglio",
    "nomeFile"
})
public class ImportFattureType$ElencoFileCsv {

    // Bound to the element named nome-foglio.
    @XmlElement(name = "nome-foglio", required = true)
    protected String nomeFoglio;
    // Bound to the element named nome-file.
    @XmlElement(name = "nome-file", required = true)
    protected String nomeFile;

    /**
     * Gets the value of the nomeFoglio property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNomeFoglio() {
        return nomeFoglio;
    }

    /**
     * Sets the value of the nomeFoglio property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNomeFoglio(String value) {
        this.nomeFoglio = value;
    }

    /**
     * Gets the value of the nomeFile property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNomeFile() {
        return nomeFile;
    }

    /**
     * Sets the value of the nomeFile property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNomeFile(String value) {
        this.nomeFile = value;
    }

}
