package it.wki.sispac.carrier.xml.carrierinput;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ImportFattureType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ImportFattureType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}tipo-elaborazione" minOccurs="0"/>
 *         &lt;element ref="{}excel-file"/>
 *         &lt;element ref="{}excel-file-output" minOccurs="0"/>
 *         &lt;element ref="{}result-file"/>
 *         &lt;element ref="{}directory-template" minOccurs="0"/>
 *         &lt;element ref="{}elenco-file-csv" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ImportFattureType", propOrder = {
    "tipoElaborazione",
    "excelFile",
    "excelFileOutput",
    "resultFile",
    "directoryTemplate",
    "elencoFileCsv"
})
public class ImportFattureType {

    // The default "I" applies only when the element is present but empty; if it is missing, the
    // field stays null.
    @XmlElement(name = "tipo-elaborazione", defaultValue = "I")
    protected String tipoElaborazione;
    @XmlElement(name = "excel-file", required = true)
    protected String excelFile;
    @XmlElement(name = "excel-file-output")
    protected String excelFileOutput;
    @XmlElement(name = "result-file", required = true)
    protected String resultFile;
    @XmlElement(name = "directory-template")
    protected String directoryTemplate;
    // Holds the repeated elenco-file-csv entries, in document order.
    @XmlElement(name = "elenco-file-csv")
    protected List<ImportFattureType.ElencoFileCsv> elencoFileCsv;

    /**
     * Gets the value of the tipoElaborazione property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTipoElaborazione() {
        return tipoElaborazione;
    }

    /**
     * Sets the value of the tipoElaborazione property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTipoElaborazione(String value) {
        this.tipoElaborazione = value;
    }

    /**
     * Gets the value of the excelFile property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getExcelFile() {
        return excelFile;
    }

    /**
     * Sets the value of the excelFile property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setExcelFile(String value) {
        this.excelFile = value;
    }

    /**
     * Gets the value of the excelFileOutput property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getExcelFileOutput() {
        return excelFileOutput;
    }

    /**
     * Sets the value of the excelFileOutput property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setExcelFileOutput(String value) {
        this.excelFileOutput = value;
    }

    /**
     * Gets the value of the resultFile property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getResultFile() {
        return resultFile;
    }

    /**
     * Sets the value of the resultFile property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setResultFile(String value) {
        this.resultFile = value;
    }

    /**
     * Gets the value of the directoryTemplate property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDirectoryTemplate() {
        return directoryTemplate;
    }

    /**
     * Sets the value of the directoryTemplate property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDirectoryTemplate(String value) {
        this.directoryTemplate = value;
    }

    /**
     * Gets the value of the elencoFileCsv property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the elencoFileCsv property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getElencoFileCsv().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ImportFattureType.ElencoFileCsv }
     * 
     * 
     */
    public List<ImportFattureType.ElencoFileCsv> getElencoFileCsv() {
        // Created on first access, so callers never get null and can add to the list directly.
        if (elencoFileCsv == null) {
            elencoFileCsv = new ArrayList<ImportFattureType.ElencoFileCsv>();
        }
        return this.elencoFileCsv;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "nomeFoglio",
        "nomeFile"
    })
    public static class ElencoFileCsv {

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

}
