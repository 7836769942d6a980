package it.wki.external.mef.anno2020.sce;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java per Tipo_Dichiarazione_Type complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Tipo_Dichiarazione_Type", propOrder = {
    "correttiva",
    "integrativaAFavore",
    "integrativa",
    "integrativaArt2Co8Ter"
})
public class TipoDichiarazioneType {

    // Each flag is a nullable Byte; null omits the element. The class does not enforce that only
    // one kind of declaration is set.
    @XmlElement(name = "Correttiva")
    protected Byte correttiva;
    @XmlElement(name = "IntegrativaAFavore")
    protected Byte integrativaAFavore;
    @XmlElement(name = "Integrativa")
    protected Byte integrativa;
    // The element name must match the XML exactly, including mixed case, for binding to work.
    @XmlElement(name = "IntegrativaArt2Co8Ter")
    protected Byte integrativaArt2Co8Ter;

    /**
     * Recupera il valore della proprietà correttiva.
     * 
     * @return
     *     possible object is
     *     {@link Byte }
     *     
     */
    public Byte getCorrettiva() {
        return correttiva;
    }

    /**
     * Imposta il valore della proprietà correttiva.
     * 
     * @param value
     *     allowed object is
     *     {@link Byte }
     *     
     */
    public void setCorrettiva(Byte value) {
        this.correttiva = value;
    }

    /**
     * Recupera il valore della proprietà integrativaAFavore.
     * 
     * @return
     *     possible object is
     *     {@link Byte }
     *     
     */
    public Byte getIntegrativaAFavore() {
        return integrativaAFavore;
    }

    /**
     * Imposta il valore della proprietà integrativaAFavore.
     * 
     * @param value
     *     allowed object is
     *     {@link Byte }
     *     
     */
    public void setIntegrativaAFavore(Byte value) {
        this.integrativaAFavore = value;
    }

    /**
     * Recupera il valore della proprietà integrativa.
     * 
     * @return
     *     possible object is
     *     {@link Byte }
     *     
     */
    public Byte getIntegrativa() {
        return integrativa;
    }

    /**
     * Imposta il valore della proprietà integrativa.
     * 
     * @param value
     *     allowed object is
     *     {@link Byte }
     *     
     */
    public void setIntegrativa(Byte value) {
        this.integrativa = value;
    }

    /**
     * Recupera il valore della proprietà integrativaArt2Co8Ter.
     * 
     * @return
     *     possible object is
     *     {@link Byte }
     *     
     */
    public Byte getIntegrativaArt2Co8Ter() {
        return integrativaArt2Co8Ter;
    }

    /**
     * Imposta il valore della proprietà integrativaArt2Co8Ter.
     * 
     * @param value
     *     allowed object is
     *     {@link Byte }
     *     
     */
    public void setIntegrativaArt2Co8Ter(Byte value) {
        this.integrativaArt2Co8Ter = value;
    }

}
