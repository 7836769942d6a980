/*
 * Binds one block of XML to a Java bean through JAXB field access. On unmarshalling, the runtime
 * writes each child element straight into its field. On marshalling, it reads the fields back and
 * emits them in propOrder sequence. Six fields hold FirmaType values, one holds the nested
 * SostegnoSocialeComune bean, and the last three are a Byte, a String and a Byte. The accessors
 * only read and write fields, with no checks, so any value, null included, is stored as given.
 */
package it.wki.external.mef.anno2020.mod730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder lists Java field names, not XML element names, and fixes the order elements are
 * written in. A new mapped field must also be added here, or JAXB reports an error when it builds
 * the context.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Scelta5PerMille_Type", namespace = "urn:www.telrelio.gov.it:specificheTecniche:sco:sce", propOrder = {
    "sostegnoVolontariatoNonLucrative",
    "ricercaScientifica",
    "ricercaSanitaria",
    "beniCulturaliPaesaggistici",
    "sostegnoSocialeComune",
    "sostegnoAssociazioniSportive",
    "sostegnoEntiAreeProtette",
    "sceltaNonEffetuata",
    "anomalia",
    "flagAnomaliaCFbeneficiario"
})
public class Scelta5PerMilleType {

    // Each element name is matched literally against the XML, so its case and spelling must stay
    // exactly as written. A null field is left out when marshalling, and an absent element leaves
    // the field null after unmarshalling.
    @XmlElement(name = "SostegnoVolontariatoNonLucrative")
    protected FirmaType sostegnoVolontariatoNonLucrative;
    @XmlElement(name = "RicercaScientifica")
    protected FirmaType ricercaScientifica;
    @XmlElement(name = "RicercaSanitaria")
    protected FirmaType ricercaSanitaria;
    @XmlElement(name = "BeniCulturaliPaesaggistici")
    protected FirmaType beniCulturaliPaesaggistici;
    @XmlElement(name = "SostegnoSocialeComune")
    protected SostegnoSocialeComune sostegnoSocialeComune;
    @XmlElement(name = "SostegnoAssociazioniSportive")
    protected FirmaType sostegnoAssociazioniSportive;
    @XmlElement(name = "SostegnoEntiAreeProtette")
    protected FirmaType sostegnoEntiAreeProtette;
    // Byte rather than byte lets null stand for an absent element, unlike the primitive firma in
    // SostegnoSocialeComune. Any value from -128 to 127 is written as its decimal text.
    @XmlElement(name = "SceltaNonEffetuata")
    protected Byte sceltaNonEffetuata;
    @XmlElement(name = "Anomalia")
    protected String anomalia;
    @XmlElement(name = "FlagAnomaliaCFbeneficiario")
    protected Byte flagAnomaliaCFbeneficiario;

    public FirmaType getSostegnoVolontariatoNonLucrative() {
        return sostegnoVolontariatoNonLucrative;
    }

    public void setSostegnoVolontariatoNonLucrative(FirmaType value) {
        this.sostegnoVolontariatoNonLucrative = value;
    }

    public FirmaType getRicercaScientifica() {
        return ricercaScientifica;
    }

    public void setRicercaScientifica(FirmaType value) {
        this.ricercaScientifica = value;
    }

    public FirmaType getRicercaSanitaria() {
        return ricercaSanitaria;
    }

    public void setRicercaSanitaria(FirmaType value) {
        this.ricercaSanitaria = value;
    }

    public FirmaType getBeniCulturaliPaesaggistici() {
        return beniCulturaliPaesaggistici;
    }

    public void setBeniCulturaliPaesaggistici(FirmaType value) {
        this.beniCulturaliPaesaggistici = value;
    }

    public SostegnoSocialeComune getSostegnoSocialeComune() {
        return sostegnoSocialeComune;
    }

    public void setSostegnoSocialeComune(SostegnoSocialeComune value) {
        this.sostegnoSocialeComune = value;
    }

    public FirmaType getSostegnoAssociazioniSportive() {
        return sostegnoAssociazioniSportive;
    }

    public void setSostegnoAssociazioniSportive(FirmaType value) {
        this.sostegnoAssociazioniSportive = value;
    }

    public FirmaType getSostegnoEntiAreeProtette() {
        return sostegnoEntiAreeProtette;
    }

    public void setSostegnoEntiAreeProtette(FirmaType value) {
        this.sostegnoEntiAreeProtette = value;
    }

    public Byte getSceltaNonEffetuata() {
        return sceltaNonEffetuata;
    }

    public void setSceltaNonEffetuata(Byte value) {
        this.sceltaNonEffetuata = value;
    }

    public String getAnomalia() {
        return anomalia;
    }

    public void setAnomalia(String value) {
        this.anomalia = value;
    }

    public Byte getFlagAnomaliaCFbeneficiario() {
        return flagAnomaliaCFbeneficiario;
    }

    public void setFlagAnomaliaCFbeneficiario(Byte value) {
        this.flagAnomaliaCFbeneficiario = value;
    }

    // Anonymous nested type (its XmlType name is empty), used only as the content of the
    // SostegnoSocialeComune element. Its single Firma child carries an explicit namespace.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "firma"
    })
    public static class SostegnoSocialeComune {

        // firma is a primitive byte, so it is always written when marshalling. A missing Firma
        // element leaves it at 0 after unmarshalling, which cannot be told apart from an explicit
        // zero.
        @XmlElement(name = "Firma", namespace = "urn:www.telrelio.gov.it:specificheTecniche:sco:sce")
        protected byte firma;

        public byte getFirma() {
            return firma;
        }

        public void setFirma(byte value) {
            this.firma = value;
        }
    }
}
