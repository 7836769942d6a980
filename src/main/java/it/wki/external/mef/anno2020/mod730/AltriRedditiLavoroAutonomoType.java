package it.wki.external.mef.anno2020.mod730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java per Altri_Redditi_Lavoro_Autonomo_Type complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Altri_Redditi_Lavoro_Autonomo_Type", propOrder = {"altriDati", "tipoReddito", "redditiRitenute"})
public class AltriRedditiLavoroAutonomoType {

    // AltriDati is written first in propOrder.
    @XmlElement(name = "AltriDati")
    protected String altriDati;
    // The element name has no underscore here. required = true marks the element as mandatory in
    // the schema.
    @XmlElement(name = "TipoReddito", required = true)
    protected String tipoReddito;
    // This uses RedditiRitenuteType, not the RedditiRitenuteSpeseType used by the diversi types.
    @XmlElement(name = "RedditiRitenute")
    protected RedditiRitenuteType redditiRitenute;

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
     * Recupera il valore della proprietà redditiRitenute.
     *
     * @return possible object is
     * {@link RedditiRitenuteType }
     */
    public RedditiRitenuteType getRedditiRitenute() {
        return redditiRitenute;
    }

    /**
     * Imposta il valore della proprietà redditiRitenute.
     *
     * @param value allowed object is
     *              {@link RedditiRitenuteType }
     */
    public void setRedditiRitenute(final RedditiRitenuteType value) {
        this.redditiRitenute = value;
    }

}
