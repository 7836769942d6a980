package it.wki.external.mef.anno2020.mod730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java per Altri_Redditi_Diversi_Type complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Altri_Redditi_Diversi_Type", propOrder = {"cedolareSecca", "tipoReddito", "redditiRitenuteSpese"})
public class AltriRedditiDiversiType {

    // The wrapper Byte keeps an absent CedolareSecca as null rather than 0. The range is
    // -128..127.
    @XmlElement(name = "CedolareSecca")
    protected Byte cedolareSecca;
    // The element is named TipoReddito here, without an underscore. required = true marks it as
    // mandatory in the schema.
    @XmlElement(name = "TipoReddito", required = true)
    protected String tipoReddito;
    // The nested value is written after TipoReddito. A null field omits it.
    @XmlElement(name = "RedditiRitenuteSpese")
    protected RedditiRitenuteSpeseType redditiRitenuteSpese;

    /**
     * Recupera il valore della proprietà cedolareSecca.
     *
     * @return possible object is
     * {@link Byte }
     */
    public Byte getCedolareSecca() {
        return cedolareSecca;
    }

    /**
     * Imposta il valore della proprietà cedolareSecca.
     *
     * @param value allowed object is
     *              {@link Byte }
     */
    public void setCedolareSecca(final Byte value) {
        // Setting null removes the CedolareSecca element from the output.
        this.cedolareSecca = value;
    }

    /**
     * Recupera il valore della proprietà tipoReddito.
     *
     * @return possible object is
     * {@link String }
     */
    public String getTipoReddito() {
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
