package it.gov.telrelio.specifichetecniche.p7321.sco.p73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java per Fabbricato_Ord_Type complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Fabbricato_Ord_Type", propOrder = { "rendita", "utilizzo", "giorniPossesso", "percPossesso", "codiceCanone",
    "canoneLocazione", "casiParticolari", "casellaContinuazione", "codiceComune", "opzioneCedolare", "casellaCasiPartImu",
    "statoEmergenza" })
public class FabbricatoOrdType {

    // Amounts, days and percentages are mapped to String, so their textual form (decimal
    // separator, padding) passes through unchanged and arithmetic needs explicit parsing.
    @XmlElement(name = "Rendita")
    protected String                        rendita;
    @XmlElement(name = "Utilizzo")
    protected String                        utilizzo;
    // Being a String, a value such as "365" is never range-checked against the year length here.
    @XmlElement(name = "GiorniPossesso")
    protected String                        giorniPossesso;
    @XmlElement(name = "PercPossesso")
    protected String                        percPossesso;
    @XmlElement(name = "CodiceCanone")
    protected String                        codiceCanone;
    @XmlElement(name = "CanoneLocazione")
    protected String                        canoneLocazione;
    @XmlElement(name = "CasiParticolari")
    protected String                        casiParticolari;
    // The flag fields use Byte rather than byte so that a missing element is told apart from an
    // explicit 0; auto-unboxing a null one fails.
    @XmlElement(name = "CasellaContinuazione")
    protected Byte                          casellaContinuazione;
    @XmlElement(name = "CodiceComune")
    protected String                        codiceComune;
    // Byte range is -128 to 127; a larger number in the XML cannot be bound to this field.
    @XmlElement(name = "OpzioneCedolare")
    protected Byte                          opzioneCedolare;
    // Unlike the other casella fields this one is a String, so it may carry non-numeric content.
    @XmlElement(name = "CasellaCasiPartImu")
    protected String                        casellaCasiPartImu;
    // Optional flag; null when the element is absent.
    @XmlElement(name = "StatoEmergenza")
    protected Byte                          statoEmergenza;

    /**
     * Recupera il valore della proprietÃ  rendita.
     *
     * @return possible object is {@link String }
     *
     */
    public String getRendita() {
        return rendita;
    }

    /**
     * Imposta il valore della proprietÃ  rendita.
     *
     * @param value
     *            allowed object is {@link String }
     *
     */
    public void setRendita(String value) {
        this.rendita = value;
    }

    /**
     * Recupera il valore della proprietÃ  utilizzo.
     *
     * @return possible object is {@link String }
     *
     */
    public String getUtilizzo() {
        return utilizzo;
    }

    /**
     * Imposta il valore della proprietÃ  utilizzo.
     *
     * @param value
     *            allowed object is {@link String }
     *
     */
    public void setUtilizzo(String value) {
        this.utilizzo = value;
    }

    /**
     * Recupera il valore della proprietÃ  giorniPossesso.
     *
     * @return possible object is {@link String }
     *
     */
    public String getGiorniPossesso() {
        return giorniPossesso;
    }

    /**
     * Imposta il valore della proprietÃ  giorniPossesso.
     *
     * @param value
     *            allowed object is {@link String }
     *
     */
    public void setGiorniPossesso(String value) {
        this.giorniPossesso = value;
    }

    /**
     * Recupera il valore della proprietÃ  percPossesso.
     *
     * @return possible object is {@link String }
     *
     */
    public String getPercPossesso() {
        return percPossesso;
    }

    /**
     * Imposta il valore della proprietÃ  percPossesso.
     *
     * @param value
     *            allowed object is {@link String }
     *
     */
    public void setPercPossesso(String value) {
        this.percPossesso = value;
    }

    /**
     * Recupera il valore della proprietÃ  codiceCanone.
     *
     * @return possible object is {@link String }
     *
     */
    public String getCodiceCanone() {
        return codiceCanone;
    }

    /**
     * Imposta il valore della proprietÃ  codiceCanone.
     *
     * @param value
     *            allowed object is {@link String }
     *
     */
    public void setCodiceCanone(String value) {
        this.codiceCanone = value;
    }

    /**
     * Recupera il valore della proprietÃ  canoneLocazione.
     *
     * @return possible object is {@link String }
     *
     */
    public String getCanoneLocazione() {
        return canoneLocazione;
    }

    /**
     * Imposta il valore della proprietÃ  canoneLocazione.
     *
     * @param value
     *            allowed object is {@link String }
     *
     */
    public void setCanoneLocazione(String value) {
        this.canoneLocazione = value;
    }

    /**
     * Recupera il valore della proprietÃ  casiParticolari.
     *
     * @return possible object is {@link String }
     *
     */
    public String getCasiParticolari() {
        return casiParticolari;
    }

    /**
     * Imposta il valore della proprietÃ  casiParticolari.
     *
     * @param value
     *            allowed object is {@link String }
     *
     */
    public void setCasiParticolari(String value) {
        this.casiParticolari = value;
    }

    /**
     * Recupera il valore della proprietÃ  casellaContinuazione.
     *
     * @return possible object is {@link Byte }
     *
     */
    public Byte getCasellaContinuazione() {
        return casellaContinuazione;
    }

    /**
     * Imposta il valore della proprietÃ  casellaContinuazione.
     *
     * @param value
     *            allowed object is {@link Byte }
     *
     */
    public void setCasellaContinuazione(Byte value) {
        this.casellaContinuazione = value;
    }

    /**
     * Recupera il valore della proprietÃ  codiceComune.
     *
     * @return possible object is {@link String }
     *
     */
    public String getCodiceComune() {
        return codiceComune;
    }

    /**
     * Imposta il valore della proprietÃ  codiceComune.
     *
     * @param value
     *            allowed object is {@link String }
     *
     */
    public void setCodiceComune(String value) {
        this.codiceComune = value;
    }

    /**
     * Recupera il valore della proprietÃ  opzioneCedolare.
     *
     * @return possible object is {@link Byte }
     *
     */
    public Byte getOpzioneCedolare() {
        return opzioneCedolare;
    }

    /**
     * Imposta il valore della proprietÃ  opzioneCedolare.
     *
     * @param value
     *            allowed object is {@link Byte }
     *
     */
    public void setOpzioneCedolare(Byte value) {
        this.opzioneCedolare = value;
    }

    /**
     * Recupera il valore della proprietÃ  casellaCasiPartImu.
     *
     * @return possible object is {@link String }
     *
     */
    public String getCasellaCasiPartImu() {
        return casellaCasiPartImu;
    }

    /**
     * Imposta il valore della proprietÃ  casellaCasiPartImu.
     *
     * @param value
     *            allowed object is {@link String }
     *
     */
    public void setCasellaCasiPartImu(String value) {
        this.casellaCasiPartImu = value;
    }

    /**
     * Recupera il valore della proprietÃ  statoEmergenza.
     *
     * @return possible object is {@link Byte }
     *
     */
    public Byte getStatoEmergenza() {
        return statoEmergenza;
    }

    /**
     * Imposta il valore della proprietÃ  statoEmergenza.
     *
     * @param value
     *            allowed object is {@link Byte }
     *
     */
    public void setStatoEmergenza(Byte value) {
        this.statoEmergenza = value;
    }

}
