package it.gov.telrelio.specifichetecniche.p7321.sco.p73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java per Fabbricato_Agev_Type complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Fabbricato_Agev_Type", propOrder = { "numeroRigoRiferimento", "numModuloRiferimento", "datiContratto",
    "casellaInf30Giorni", "annoDichiarazioneIciImu" })
public class FabbricatoAgevType {

    // All elements here are optional and stored as plain text, so the row and module numbers keep
    // any leading zeros and are never parsed.
    @XmlElement(name = "NumeroRigoRiferimento")
    protected String                        numeroRigoRiferimento;
    @XmlElement(name = "NumModuloRiferimento")
    protected String                        numModuloRiferimento;
    @XmlElement(name = "DatiContratto")
    protected DatiContrattoType             datiContratto;
    // Boxed Byte so that an absent element stays null instead of reading as 0; unboxing a null
    // here throws NullPointerException.
    @XmlElement(name = "CasellaInf30Giorni")
    protected Byte                          casellaInf30Giorni;
    // Kept as a String, so no year range or format is checked on binding.
    @XmlElement(name = "AnnoDichiarazioneIciImu")
    protected String                        annoDichiarazioneIciImu;

    /**
     * Recupera il valore della proprietÃ  numeroRigoRiferimento.
     *
     * @return possible object is {@link String }
     *
     */
    public String getNumeroRigoRiferimento() {
        return numeroRigoRiferimento;
    }

    /**
     * Imposta il valore della proprietÃ  numeroRigoRiferimento.
     *
     * @param value
     *            allowed object is {@link String }
     *
     */
    public void setNumeroRigoRiferimento(String value) {
        this.numeroRigoRiferimento = value;
    }

    /**
     * Recupera il valore della proprietÃ  numModuloRiferimento.
     *
     * @return possible object is {@link String }
     *
     */
    public String getNumModuloRiferimento() {
        return numModuloRiferimento;
    }

    /**
     * Imposta il valore della proprietÃ  numModuloRiferimento.
     *
     * @param value
     *            allowed object is {@link String }
     *
     */
    public void setNumModuloRiferimento(String value) {
        this.numModuloRiferimento = value;
    }

    /**
     * Recupera il valore della proprietÃ  datiContratto.
     *
     * @return possible object is {@link DatiContrattoType }
     *
     */
    public DatiContrattoType getDatiContratto() {
        return datiContratto;
    }

    /**
     * Imposta il valore della proprietÃ  datiContratto.
     *
     * @param value
     *            allowed object is {@link DatiContrattoType }
     *
     */
    public void setDatiContratto(DatiContrattoType value) {
        this.datiContratto = value;
    }

    /**
     * Recupera il valore della proprietÃ  casellaInf30Giorni.
     *
     * @return possible object is {@link Byte }
     *
     */
    public Byte getCasellaInf30Giorni() {
        return casellaInf30Giorni;
    }

    /**
     * Imposta il valore della proprietÃ  casellaInf30Giorni.
     *
     * @param value
     *            allowed object is {@link Byte }
     *
     */
    public void setCasellaInf30Giorni(Byte value) {
        this.casellaInf30Giorni = value;
    }

    /**
     * Recupera il valore della proprietÃ  annoDichiarazioneIciImu.
     *
     * @return possible object is {@link String }
     *
     */
    public String getAnnoDichiarazioneIciImu() {
        return annoDichiarazioneIciImu;
    }

    /**
     * Imposta il valore della proprietÃ  annoDichiarazioneIciImu.
     *
     * @param value
     *            allowed object is {@link String }
     *
     */
    public void setAnnoDichiarazioneIciImu(String value) {
        this.annoDichiarazioneIciImu = value;
    }

}
