package it.wki.sispac.carrier.external.arkon.v4r2;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for WKI_DocumentoMetadati complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WKI_DocumentoMetadati", propOrder = {
    "idDocumento",
    "tipologia",
    "nomeFile",
    "indice1",
    "indice2",
    "indice3",
    "indice4",
    "indice5",
    "indice6",
    "indice7",
    "indice8",
    "indice9",
    "indice10",
    "mayBeCorruptedPdf"
})
public class WKIDocumentoMetadati {

    // Primitive long, so a missing Id_Documento reads back as 0.
    @XmlElement(name = "Id_Documento")
    protected long idDocumento;
    // Held as a free String, not the Tipologia enum, so values outside Studio, Azienda and
    // Associazione pass through unchecked.
    @XmlElement(name = "Tipologia")
    protected String tipologia;
    @XmlElement(name = "NomeFile")
    protected String nomeFile;
    // Indice1 through Indice10 are independent optional strings, written in numeric order per
    // propOrder; a null one is omitted.
    @XmlElement(name = "Indice1")
    protected String indice1;
    @XmlElement(name = "Indice2")
    protected String indice2;
    @XmlElement(name = "Indice3")
    protected String indice3;
    @XmlElement(name = "Indice4")
    protected String indice4;
    @XmlElement(name = "Indice5")
    protected String indice5;
    @XmlElement(name = "Indice6")
    protected String indice6;
    @XmlElement(name = "Indice7")
    protected String indice7;
    @XmlElement(name = "Indice8")
    protected String indice8;
    @XmlElement(name = "Indice9")
    protected String indice9;
    @XmlElement(name = "Indice10")
    protected String indice10;
    // Primitive boolean, so an absent element reads as false and false is always written out.
    @XmlElement(name = "MayBeCorruptedPdf")
    protected boolean mayBeCorruptedPdf;

    /**
     * Gets the value of the idDocumento property.
     * 
     */
    public long getIdDocumento() {
        return idDocumento;
    }

    /**
     * Sets the value of the idDocumento property.
     * 
     */
    public void setIdDocumento(long value) {
        this.idDocumento = value;
    }

    /**
     * Gets the value of the tipologia property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTipologia() {
        return tipologia;
    }

    /**
     * Sets the value of the tipologia property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTipologia(String value) {
        this.tipologia = value;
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

    /**
     * Gets the value of the indice1 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getIndice1() {
        return indice1;
    }

    /**
     * Sets the value of the indice1 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setIndice1(String value) {
        this.indice1 = value;
    }

    /**
     * Gets the value of the indice2 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getIndice2() {
        return indice2;
    }

    /**
     * Sets the value of the indice2 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setIndice2(String value) {
        this.indice2 = value;
    }

    /**
     * Gets the value of the indice3 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getIndice3() {
        return indice3;
    }

    /**
     * Sets the value of the indice3 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setIndice3(String value) {
        this.indice3 = value;
    }

    /**
     * Gets the value of the indice4 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getIndice4() {
        return indice4;
    }

    /**
     * Sets the value of the indice4 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setIndice4(String value) {
        this.indice4 = value;
    }

    /**
     * Gets the value of the indice5 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getIndice5() {
        return indice5;
    }

    /**
     * Sets the value of the indice5 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setIndice5(String value) {
        this.indice5 = value;
    }

    /**
     * Gets the value of the indice6 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getIndice6() {
        return indice6;
    }

    /**
     * Sets the value of the indice6 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setIndice6(String value) {
        this.indice6 = value;
    }

    /**
     * Gets the value of the indice7 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getIndice7() {
        return indice7;
    }

    /**
     * Sets the value of the indice7 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setIndice7(String value) {
        this.indice7 = value;
    }

    /**
     * Gets the value of the indice8 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getIndice8() {
        return indice8;
    }

    /**
     * Sets the value of the indice8 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setIndice8(String value) {
        this.indice8 = value;
    }

    /**
     * Gets the value of the indice9 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getIndice9() {
        return indice9;
    }

    /**
     * Sets the value of the indice9 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setIndice9(String value) {
        this.indice9 = value;
    }

    /**
     * Gets the value of the indice10 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getIndice10() {
        return indice10;
    }

    /**
     * Sets the value of the indice10 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setIndice10(String value) {
        this.indice10 = value;
    }

    /**
     * Gets the value of the mayBeCorruptedPdf property.
     * 
     */
    public boolean isMayBeCorruptedPdf() {
        return mayBeCorruptedPdf;
    }

    /**
     * Sets the value of the mayBeCorruptedPdf property.
     * 
     */
    public void setMayBeCorruptedPdf(boolean value) {
        this.mayBeCorruptedPdf = value;
    }

}
