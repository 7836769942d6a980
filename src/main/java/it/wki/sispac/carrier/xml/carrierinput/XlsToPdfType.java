package it.wki.sispac.carrier.xml.carrierinput;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java per XlsToPdfType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "XlsToPdfType", propOrder = {
    "inputFileXls",
    "outputFilePdf"
})
public class XlsToPdfType {

    // Both paths are marked required in the schema, but without validation either may still be
    // null after unmarshalling.
    @XmlElement(name = "input-file-xls", required = true)
    protected String inputFileXls;
    @XmlElement(name = "output-file-pdf", required = true)
    protected String outputFilePdf;

    /**
     * Recupera il valore della proprietà inputFileXls.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getInputFileXls() {
        return inputFileXls;
    }

    /**
     * Imposta il valore della proprietà inputFileXls.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setInputFileXls(String value) {
        this.inputFileXls = value;
    }

    /**
     * Recupera il valore della proprietà outputFilePdf.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getOutputFilePdf() {
        return outputFilePdf;
    }

    /**
     * Imposta il valore della proprietà outputFilePdf.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setOutputFilePdf(String value) {
        this.outputFilePdf = value;
    }

}
