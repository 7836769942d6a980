package it.wki.external.mef.anno2020.mod730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java per Altri_Redditi_Diversi_Detr_Type complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Altri_Redditi_Diversi_Detr_Type", propOrder = {"altriDati", "tipoReddito", "redditiRitenuteSpese"})
public class AltriRedditiDiversiDetrType {

    // This element is written first, before Tipo_Reddito, following propOrder.
    @XmlElement(name = "AltriDati")
    protected String altriDati;
    // The XML name uses an underscore, Tipo_Reddito, unlike TipoReddito in related classes. It
    // must match the schema exactly or the value will not bind. required = true marks the element
    // as mandatory in the schema.
    @XmlElement(name = "Tipo_Reddito", required = true)
    protected String tipoReddito;
    // A null field omits the nested element. Otherwise it is written last.
    @XmlElement(name = "RedditiRitenuteSpese")
    protected RedditiRitenuteSpeseType redditiRitenuteSpese;

    /**
     * Recupera il valore della proprietà altriDati.
     *
     * @return possible object is
     * {@link String }
     */
    public String getAltriDati() {
        return altriDati;
    }

    /**
     * Imposta il valore della proprietà altriDati.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setAltriDati(final String value) {
        this.altriDati = value;
    }

    /**
     * Recupera il valore della proprietà tipoReddito.
     *
     * @return possible object is
     * {@link String }
     */
    public String getTipoReddito() {
        // Returns null if the input lacked Tipo_Reddito, even though the schema marks it as
        // required.
        return tipoReddito;
    }

    /**
     * Imposta il valore della proprietà tipoReddito.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setTipoReddito(final String value) {
        // Leaving this null produces output without a mandatory element.
        this.tipoReddito = value;
    }

    /**
     * Recupera il valore della proprietà redditiRitenuteSpese.
     *
     * @return possible object is
     * {@link RedditiRitenuteSpeseType }
     */
    public RedditiRitenuteSpeseType getRedditiRitenuteSpese() {
        return redditiRitenuteSpese;
    }

    /**
     * Imposta il valore della proprietà redditiRitenuteSpese.
     *
     * @param value allowed object is
     *              {@link RedditiRitenuteSpeseType }
     */
    public void setRedditiRitenuteSpese(final RedditiRitenuteSpeseType value) {
        this.redditiRitenuteSpese = value;
    }

}
