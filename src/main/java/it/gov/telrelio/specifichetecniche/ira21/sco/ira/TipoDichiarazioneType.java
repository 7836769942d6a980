/*
 * JAXB binding for Tipo_Dichiarazione_Type, with three optional elements: Correttiva, Integrativa
 * and IntegrativaArt2Co8Ter, marshalled in propOrder sequence. With FIELD access, JAXB reads and
 * writes the fields directly. The accessors below are for application code and add no validation.
 */
package it.gov.telrelio.specifichetecniche.ira21.sco.ira;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Elemento con subelement dei tipi di dichiarazione possibili
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Tipo_Dichiarazione_Type", propOrder = {
    "correttiva",
    "integrativa",
    "integrativaArt2Co8Ter"
})
public class TipoDichiarazioneType {

    /**
     * Dichiarazione correttiva ordinaria
     *
     */
    @XmlElement(name = "Correttiva")
    protected Byte correttiva;
    /**
     * Dichiarazione integrativa
     *
     */
    @XmlElement(name = "Integrativa")
    protected String integrativa;
    /**
     * 1 se il contribuente presenta la dichiarazione integrativa di cui all’art. 2, comma 8 ter.
     *
     */
    @XmlElement(name = "IntegrativaArt2Co8Ter")
    protected Byte integrativaArt2Co8Ter;

    // Returns null when the Correttiva element was absent, and a null field is left out when
    // marshalling.
    public Byte getCorrettiva() {
        return correttiva;
    }

    public void setCorrettiva(Byte correttiva) {
        this.correttiva = correttiva;
    }

    // Integrativa is kept as text, unlike the two Byte flags, so its content is not checked as a
    // number here.
    public String getIntegrativa() {
        return integrativa;
    }

    public void setIntegrativa(String integrativa) {
        this.integrativa = integrativa;
    }

    public Byte getIntegrativaArt2Co8Ter() {
        return integrativaArt2Co8Ter;
    }

    public void setIntegrativaArt2Co8Ter(Byte integrativaArt2Co8Ter) {
        this.integrativaArt2Co8Ter = integrativaArt2Co8Ter;
    }

}
