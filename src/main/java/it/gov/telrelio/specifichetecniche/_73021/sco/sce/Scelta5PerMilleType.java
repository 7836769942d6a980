/*
 * JAXB binding for Scelta5PerMille_Type. It has seven optional child elements, six typed as
 * FirmaType and one as the nested SostegnoSocialeComune, followed by SceltaNonEffetuata, Anomalia
 * and FlagAnomaliaCFbeneficiario. JAXB reads and writes the fields directly (FIELD access), so the
 * getters and setters serve application code only and hold no logic. Null references are omitted
 * on marshalling and stay null when the element is missing on unmarshalling.
 */
package it.gov.telrelio.specifichetecniche._73021.sco.sce;

import it.gov.telrelio.specifichetecniche._73021.sco.common.FirmaType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Scelta5PerMille_Type", propOrder = {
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

    @XmlElement(name = "SostegnoVolontariatoNonLucrative")
    protected FirmaType sostegnoVolontariatoNonLucrative;
    @XmlElement(name = "RicercaScientifica")
    protected FirmaType ricercaScientifica;
    @XmlElement(name = "RicercaSanitaria")
    protected FirmaType ricercaSanitaria;
    @XmlElement(name = "BeniCulturaliPaesaggistici")
    protected FirmaType beniCulturaliPaesaggistici;
    // This is the only one of the seven child elements that uses the nested class instead of
    // FirmaType. Its content is therefore a single Firma byte.
    @XmlElement(name = "SostegnoSocialeComune")
    protected Scelta5PerMilleType.SostegnoSocialeComune sostegnoSocialeComune;
    @XmlElement(name = "SostegnoAssociazioniSportive")
    protected FirmaType sostegnoAssociazioniSportive;
    @XmlElement(name = "SostegnoEntiAreeProtette")
    protected FirmaType sostegnoEntiAreeProtette;
    // The element name is spelled SceltaNonEffetuata with one t, unlike SceltaNonEffettuata in the
    // 2 and 8 per mille types. JAXB matches names exactly, so changing the spelling would stop
    // existing documents from binding to this field.
    @XmlElement(name = "SceltaNonEffetuata")
    protected Byte sceltaNonEffetuata;
    @XmlElement(name = "Anomalia")
    protected String anomalia;
    // This field is last in propOrder, so it is written after Anomalia. Like the other Byte
    // fields, null here means the element is not written.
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

    public Scelta5PerMilleType.SostegnoSocialeComune getSostegnoSocialeComune() {
        return sostegnoSocialeComune;
    }

    public void setSostegnoSocialeComune(Scelta5PerMilleType.SostegnoSocialeComune value) {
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

    // The empty type name makes this an anonymous type. It exists only as the content of the
    // SostegnoSocialeComune element inside Scelta5PerMille_Type.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "firma"
    })
    public static class SostegnoSocialeComune {

        // This is a primitive byte, unlike the Byte fields elsewhere. It defaults to 0 and is
        // always written when the parent element is marshalled, so an unset value comes out as
        // Firma 0 instead of being left out.
        @XmlElement(name = "Firma")
        protected byte firma;

        public byte getFirma() {
            return firma;
        }

        public void setFirma(byte value) {
            this.firma = value;
        }

    }

}
