package it.wki.external.mef.anno2020.mod730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java per Altri_Redditi_Ass_Lav_Type complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Altri_Redditi_Ass_Lav_Type",
        propOrder = {"assegnoDelConiuge", "importoRedditoAssimilato", "altriDati"})
public class AltriRedditiAssLavType {

    // The wrapper Byte lets an absent element stay null, unlike a primitive byte, which would
    // default to 0. The value must fit in -128..127.
    @XmlElement(name = "AssegnoDelConiuge")
    protected Byte assegnoDelConiuge;
    // The amount is kept as text, exactly as read or set.
    @XmlElement(name = "ImportoRedditoAssimilato")
    protected String importoRedditoAssimilato;
    @XmlElement(name = "AltriDati")
    protected String altriDati;

    /**
     * Recupera il valore della proprietà assegnoDelConiuge.
     *
     * @return possible object is
     * {@link Byte }
     */
    public Byte getAssegnoDelConiuge() {
        return assegnoDelConiuge;
    }

    /**
     * Imposta il valore della proprietà assegnoDelConiuge.
     *
     * @param value allowed object is
     *              {@link Byte }
     */
    public void setAssegnoDelConiuge(final Byte value) {
        // Passing null leaves the AssegnoDelConiuge element out of the output.
        this.assegnoDelConiuge = value;
    }

    /**
     * Recupera il valore della proprietà importoRedditoAssimilato.
     *
     * @return possible object is
     * {@link String }
     */
    public String getImportoRedditoAssimilato() {
        return importoRedditoAssimilato;
    }

    /**
     * Imposta il valore della proprietà importoRedditoAssimilato.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setImportoRedditoAssimilato(final String value) {
        this.importoRedditoAssimilato = value;
    }

    /**
     * Recupera il valore della proprietà altriDati.
     *
     * @return possible object is
     * {@link String }
     */
    public String getAltriDati() {
        // Returns null when AltriDati was absent.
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

}
