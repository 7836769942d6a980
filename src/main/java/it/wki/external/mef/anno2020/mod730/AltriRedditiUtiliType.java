package it.wki.external.mef.anno2020.mod730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java per Altri_Redditi_Utili_Type complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Altri_Redditi_Utili_Type", propOrder = {"tipoReddito", "redditiRitenute"})
public class AltriRedditiUtiliType {

    // The element is named Tipo_Reddito with an underscore. It is written first and required =
    // true marks it as mandatory in the schema.
    @XmlElement(name = "Tipo_Reddito", required = true)
    protected String tipoReddito;
    // A null field omits RedditiRitenute.
    @XmlElement(name = "RedditiRitenute")
    protected RedditiRitenuteType redditiRitenute;

    /**
     * Recupera il valore della proprietà tipoReddito.
     *
     * @return possible object is
     * {@link String }
     */
    public String getTipoReddito() {
        // Returns null if the input lacked the mandatory element.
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
