package it.gov.telrelio.specifichetecniche.sco.common;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for Impegno_A_Trasmettere_Type complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Impegno_A_Trasmettere_Type", propOrder = {
    "cFintermediario",
    "numeroIscrAlboCAF",
    "impegnoATrasmettere",
    "ricezioneAvvisoTelem",
    "dataImpegno",
    "firmaIntermediario"
})
public class ImpegnoATrasmettereType {

    // Required elements are still plain references, so nothing stops a null. Validation against
    // the schema is what rejects a missing CFintermediario, ImpegnoATrasmettere or DataImpegno.
    @XmlElement(name = "CFintermediario", required = true)
    protected String cFintermediario;
    @XmlElement(name = "NumeroIscrAlboCAF")
    protected String numeroIscrAlboCAF;
    @XmlElement(name = "ImpegnoATrasmettere", required = true)
    protected String impegnoATrasmettere;
    // RicezioneAvvisoTelem is a boxed Byte and may be left null to omit it. Compare it with
    // FirmaIntermediario, which is primitive.
    @XmlElement(name = "RicezioneAvvisoTelem")
    protected Byte ricezioneAvvisoTelem;
    // DataImpegno is carried as a raw String, so its format is never parsed or checked on this
    // side.
    @XmlElement(name = "DataImpegno", required = true)
    protected String dataImpegno;
    // FirmaIntermediario is a primitive byte, so it can never be absent. An unset instance still
    // marshals the element with value 0, and an absent element unmarshals as 0.
    @XmlElement(name = "FirmaIntermediario")
    protected byte firmaIntermediario;

    /**
     * Gets the value of the cFintermediario property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getCFintermediario() {
        return cFintermediario;
    }

    /**
     * Sets the value of the cFintermediario property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setCFintermediario(String value) {
        this.cFintermediario = value;
    }

    /**
     * Gets the value of the numeroIscrAlboCAF property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getNumeroIscrAlboCAF() {
        return numeroIscrAlboCAF;
    }

    /**
     * Sets the value of the numeroIscrAlboCAF property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setNumeroIscrAlboCAF(String value) {
        this.numeroIscrAlboCAF = value;
    }

    /**
     * Gets the value of the impegnoATrasmettere property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getImpegnoATrasmettere() {
        return impegnoATrasmettere;
    }

    /**
     * Sets the value of the impegnoATrasmettere property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setImpegnoATrasmettere(String value) {
        this.impegnoATrasmettere = value;
    }

    /**
     * Gets the value of the ricezioneAvvisoTelem property.
     *
     * @return
     *     possible object is
     *     {@link Byte }
     *
     */
    public Byte getRicezioneAvvisoTelem() {
        return ricezioneAvvisoTelem;
    }

    /**
     * Sets the value of the ricezioneAvvisoTelem property.
     *
     * @param value
     *     allowed object is
     *     {@link Byte }
     *
     */
    public void setRicezioneAvvisoTelem(Byte value) {
        this.ricezioneAvvisoTelem = value;
    }

    /**
     * Gets the value of the dataImpegno property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getDataImpegno() {
        return dataImpegno;
    }

    /**
     * Sets the value of the dataImpegno property.
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setDataImpegno(String value) {
        this.dataImpegno = value;
    }

    /**
     * Gets the value of the firmaIntermediario property.
     *
     */
    public byte getFirmaIntermediario() {
        return firmaIntermediario;
    }

    /**
     * Sets the value of the firmaIntermediario property.
     *
     */
    public void setFirmaIntermediario(byte value) {
        this.firmaIntermediario = value;
    }

}
