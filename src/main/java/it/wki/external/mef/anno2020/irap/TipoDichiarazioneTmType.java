/*
 * Maps a declaration-type element whose four optional children are carried as Byte flags; because
 * of FIELD access JAXB reads and writes the fields directly and emits them in propOrder sequence.
 * Its XML type name matches the one mapped by TipoDichiarazioneType, so the explicit namespace on
 * @XmlType is what keeps the two type names apart in one JAXB context.
 */
package it.wki.external.mef.anno2020.irap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Elemento con subelement dei tipi di dichiarazione possibili
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Tipo_Dichiarazione_Type", namespace = "urn:www.telrelio.gov.it:specificheTecniche:sco:common", propOrder = {
    "correttiva",
    "integrativaAFavore",
    "integrativa",
    "integrativaArt2Co8Ter"
})
public class TipoDichiarazioneTmType {

    /**
     * Dichiarazione correttiva ordinaria
     *
     */
    @XmlElement(name = "Correttiva")
    protected Byte correttiva;
    /**
     * Dichiarazione integrativa a favore
     *
     */
    @XmlElement(name = "IntegrativaAFavore")
    protected Byte integrativaAFavore;
    /**
     * Dichiarazione integrativa
     *
     */
    @XmlElement(name = "Integrativa")
    protected Byte integrativa;
    /**
     * Dichiarazione integrativa art. 2 c. 8 ter
     *
     */
    @XmlElement(name = "IntegrativaArt2Co8Ter")
    protected Byte integrativaArt2Co8Ter;

    // Returns null when the Correttiva element was absent; a null field is left out when
    // marshalling.
    public Byte getCorrettiva() {
        return correttiva;
    }

    public void setCorrettiva(Byte correttiva) {
        this.correttiva = correttiva;
    }

    public Byte getIntegrativaAFavore() {
        return integrativaAFavore;
    }

    public void setIntegrativaAFavore(Byte integrativaAFavore) {
        this.integrativaAFavore = integrativaAFavore;
    }

    public Byte getIntegrativa() {
        return integrativa;
    }

    public void setIntegrativa(Byte integrativa) {
        this.integrativa = integrativa;
    }

    public Byte getIntegrativaArt2Co8Ter() {
        return integrativaArt2Co8Ter;
    }

    // The value is stored as given; no range or value check is applied before marshalling.
    public void setIntegrativaArt2Co8Ter(Byte integrativaArt2Co8Ter) {
        this.integrativaArt2Co8Ter = integrativaArt2Co8Ter;
    }

}
