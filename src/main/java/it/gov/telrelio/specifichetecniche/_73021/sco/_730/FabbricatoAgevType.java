/*
 * Describes one building entry that refers by number to a row and a module, with optional contract
 * data, a flag and a year. It is bound to XML by field access, and its elements are written in
 * propOrder order. The reference numbers and the year are kept as text, so any padding or leading
 * zeros pass through unchanged.
 */
package it.gov.telrelio.specifichetecniche._73021.sco._730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Fabbricato_Agev_Type", propOrder = {
    "numeroRigoRiferimento",
    "numModuloRiferimento",
    "datiContratto",
    "casellaInf30Giorni",
    "annoDichiarazioneIciImu"
})
public class FabbricatoAgevType {

    // Both reference numbers are required in the schema but stored as plain strings. Nothing here
    // checks that they point at an existing row or module, and the setters accept null.
    @XmlElement(name = "NumeroRigoRiferimento", required = true)
    protected String numeroRigoRiferimento;
    @XmlElement(name = "NumModuloRiferimento", required = true)
    protected String numModuloRiferimento;
    @XmlElement(name = "DatiContratto")
    protected DatiContrattoType datiContratto;
    // The flag uses a boxed Byte so that a missing element stays distinct from zero. An absent
    // element leaves the field null, while an element holding 0 gives a Byte of 0.
    @XmlElement(name = "CasellaInf30Giorni")
    protected Byte casellaInf30Giorni;
    // The year is stored as a string, so whatever form the XML holds is passed through without
    // checking.
    @XmlElement(name = "AnnoDichiarazioneIciImu")
    protected String annoDichiarazioneIciImu;

    public String getNumeroRigoRiferimento() {
        return numeroRigoRiferimento;
    }

    public void setNumeroRigoRiferimento(String value) {
        this.numeroRigoRiferimento = value;
    }

    public String getNumModuloRiferimento() {
        return numModuloRiferimento;
    }

    public void setNumModuloRiferimento(String value) {
        this.numModuloRiferimento = value;
    }

    public DatiContrattoType getDatiContratto() {
        return datiContratto;
    }

    public void setDatiContratto(DatiContrattoType value) {
        this.datiContratto = value;
    }

    public Byte getCasellaInf30Giorni() {
        return casellaInf30Giorni;
    }

    public void setCasellaInf30Giorni(Byte value) {
        this.casellaInf30Giorni = value;
    }

    public String getAnnoDichiarazioneIciImu() {
        return annoDichiarazioneIciImu;
    }

    public void setAnnoDichiarazioneIciImu(String value) {
        this.annoDichiarazioneIciImu = value;
    }

}
