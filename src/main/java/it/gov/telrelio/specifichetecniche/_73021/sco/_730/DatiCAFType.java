package it.gov.telrelio.specifichetecniche._73021.sco._730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java per Dati_CAF_Type complex type.
 * <p/>
 * <p>Il seguente frammento di schema specifica il contenuto previsto contenuto in questa classe.
 * <p/>
 * <pre>
 * &lt;complexType name="Dati_CAF_Type">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="CFCaf"/>
 *         &lt;element name="DenominazioneCaf"/>
 *         &lt;element name="NumeroAlbo"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Dati_CAF_Type", propOrder = {
        "cfCaf",
        "denominazioneCaf",
        "numeroAlbo"
})
@XmlSeeAlso({
        // The listed nested subclasses are registered through XmlSeeAlso, so the JAXBContext knows
        // about them.
        SoggettoAssistenzaFiscaleDocType.DatiCafDoc.class,
        Documento7304.SoggettoAssFiscale7304.DatiCaf7304.class
})
public class DatiCAFType {

    // All three CAF elements are required. Nulls still marshal without an error here, so filling
    // them is left to the caller.
    @XmlElement(name = "CFCaf", required = true)
    protected String cfCaf;
    @XmlElement(name = "DenominazioneCaf", required = true)
    protected String denominazioneCaf;
    // NumeroAlbo is a String, so any leading zeros are kept exactly as given.
    @XmlElement(name = "NumeroAlbo", required = true)
    protected String numeroAlbo;

    /**
     * Recupera il valore della proprietà cfCaf.
     *
     * @return possible object is
     * {@link String }
     */
    public String getCFCaf() {
        return cfCaf;
    }

    /**
     * Imposta il valore della proprietà cfCaf.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setCFCaf(String value) {
        this.cfCaf = value;
    }

    /**
     * Recupera il valore della proprietà denominazioneCaf.
     *
     * @return possible object is
     * {@link String }
     */
    public String getDenominazioneCaf() {
        return denominazioneCaf;
    }

    /**
     * Imposta il valore della proprietà denominazioneCaf.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setDenominazioneCaf(String value) {
        this.denominazioneCaf = value;
    }

    /**
     * Recupera il valore della proprietà numeroAlbo.
     *
     * @return possible object is
     * {@link String }
     */
    public String getNumeroAlbo() {
        return numeroAlbo;
    }

    /**
     * Imposta il valore della proprietà numeroAlbo.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setNumeroAlbo(String value) {
        this.numeroAlbo = value;
    }

}
