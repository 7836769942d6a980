package it.wki.external.mef.anno2020.modp73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java per Fabbricato_Agev_Type complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Fabbricato_Agev_Type", propOrder = {"numeroRigoRiferimento", "numModuloRiferimento",
        "datiContratto", "casellaInf30Giorni", "annoDichiarazioneIciImu"})
public class FabbricatoAgevType {

    // Field access means JAXB binds these fields directly, so renaming a field does not change the
    // XML name; the element name comes only from the annotation, and the order comes from
    // propOrder, which must list the field names exactly.
    @XmlElement(name = "NumeroRigoRiferimento")
    protected String numeroRigoRiferimento;
    @XmlElement(name = "NumModuloRiferimento")
    protected String numModuloRiferimento;
    @XmlElement(name = "DatiContratto")
    protected DatiContrattoType datiContratto;
    // A boxed Byte lets the box stay unset: null writes no element, while a primitive would always
    // write 0.
    @XmlElement(name = "CasellaInf30Giorni")
    protected Byte casellaInf30Giorni;
    // The year is kept as text, so JAXB does no numeric check on it and the value is written
    // exactly as set.
    @XmlElement(name = "AnnoDichiarazioneIciImu")
    protected String annoDichiarazioneIciImu;

    /**
     * Recupera il valore della proprietà numeroRigoRiferimento.
     *
     * @return possible object is {@link String }
     */
    public String getNumeroRigoRiferimento() {
        return numeroRigoRiferimento;
    }

    /**
     * Imposta il valore della proprietà numeroRigoRiferimento.
     *
     * @param value allowed object is {@link String }
     */
    public void setNumeroRigoRiferimento(String value) {
        this.numeroRigoRiferimento = value;
    }

    /**
     * Recupera il valore della proprietà numModuloRiferimento.
     *
     * @return possible object is {@link String }
     */
    public String getNumModuloRiferimento() {
        return numModuloRiferimento;
    }

    /**
     * Imposta il valore della proprietà numModuloRiferimento.
     *
     * @param value allowed object is {@link String }
     */
    public void setNumModuloRiferimento(String value) {
        this.numModuloRiferimento = value;
    }

    /**
     * Recupera il valore della proprietà datiContratto.
     *
     * @return possible object is {@link DatiContrattoType }
     */
    public DatiContrattoType getDatiContratto() {
        return datiContratto;
    }

    /**
     * Imposta il valore della proprietà datiContratto.
     *
     * @param value allowed object is {@link DatiContrattoType }
     */
    public void setDatiContratto(DatiContrattoType value) {
        this.datiContratto = value;
    }

    /**
     * Recupera il valore della proprietà casellaInf30Giorni.
     *
     * @return possible object is {@link Byte }
     */
    public Byte getCasellaInf30Giorni() {
        return casellaInf30Giorni;
    }

    /**
     * Imposta il valore della proprietà casellaInf30Giorni.
     *
     * @param value allowed object is {@link Byte }
     */
    public void setCasellaInf30Giorni(Byte value) {
        this.casellaInf30Giorni = value;
    }

    /**
     * Recupera il valore della proprietà annoDichiarazioneIciImu.
     *
     * @return possible object is {@link String }
     */
    public String getAnnoDichiarazioneIciImu() {
        return annoDichiarazioneIciImu;
    }

    /**
     * Imposta il valore della proprietà annoDichiarazioneIciImu.
     *
     * @param value allowed object is {@link String }
     */
    public void setAnnoDichiarazioneIciImu(String value) {
        this.annoDichiarazioneIciImu = value;
    }

}
