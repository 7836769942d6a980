package it.gov.telrelio.specifichetecniche.p7321.sco.p73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java per Imposta_Lorda_Type complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Imposta_Lorda_Type", propOrder = { "redditoComplessivo", "deduzioneAbitazPrincipale", "oneriDeducibili",
    "redditoImponibile", "compensiAttSport", "importoImpostaLorda" })
public class ImpostaLordaType {

    // Every amount is an optional String: no rounding, sign or decimal format is applied on
    // binding, and a null means the element was absent rather than zero.
    @XmlElement(name = "RedditoComplessivo")
    protected String redditoComplessivo;
    @XmlElement(name = "DeduzioneAbitazPrincipale")
    protected String deduzioneAbitazPrincipale;
    @XmlElement(name = "OneriDeducibili")
    protected String oneriDeducibili;
    // Stored as given; it is not computed from the income and deductions fields in this class.
    @XmlElement(name = "RedditoImponibile")
    protected String redditoImponibile;
    @XmlElement(name = "CompensiAttSport")
    protected String compensiAttSport;
    // Kept as text like the other amounts; parse it explicitly before any calculation.
    @XmlElement(name = "ImportoImpostaLorda")
    protected String importoImpostaLorda;

    /**
     * Recupera il valore della proprietÃ  redditoComplessivo.
     *
     * @return possible object is {@link String }
     *
     */
    public String getRedditoComplessivo() {
        return redditoComplessivo;
    }

    /**
     * Imposta il valore della proprietÃ  redditoComplessivo.
     *
     * @param value
     *            allowed object is {@link String }
     *
     */
    public void setRedditoComplessivo(String value) {
        this.redditoComplessivo = value;
    }

    /**
     * Recupera il valore della proprietÃ  deduzioneAbitazPrincipale.
     *
     * @return possible object is {@link String }
     *
     */
    public String getDeduzioneAbitazPrincipale() {
        return deduzioneAbitazPrincipale;
    }

    /**
     * Imposta il valore della proprietÃ  deduzioneAbitazPrincipale.
     *
     * @param value
     *            allowed object is {@link String }
     *
     */
    public void setDeduzioneAbitazPrincipale(String value) {
        this.deduzioneAbitazPrincipale = value;
    }

    /**
     * Recupera il valore della proprietÃ  oneriDeducibili.
     *
     * @return possible object is {@link String }
     *
     */
    public String getOneriDeducibili() {
        return oneriDeducibili;
    }

    /**
     * Imposta il valore della proprietÃ  oneriDeducibili.
     *
     * @param value
     *            allowed object is {@link String }
     *
     */
    public void setOneriDeducibili(String value) {
        this.oneriDeducibili = value;
    }

    /**
     * Recupera il valore della proprietÃ  redditoImponibile.
     *
     * @return possible object is {@link String }
     *
     */
    public String getRedditoImponibile() {
        return redditoImponibile;
    }

    /**
     * Imposta il valore della proprietÃ  redditoImponibile.
     *
     * @param value
     *            allowed object is {@link String }
     *
     */
    public void setRedditoImponibile(String value) {
        this.redditoImponibile = value;
    }

    /**
     * Recupera il valore della proprietÃ  compensiAttSport.
     *
     * @return possible object is {@link String }
     *
     */
    public String getCompensiAttSport() {
        return compensiAttSport;
    }

    /**
     * Imposta il valore della proprietÃ  compensiAttSport.
     *
     * @param value
     *            allowed object is {@link String }
     *
     */
    public void setCompensiAttSport(String value) {
        this.compensiAttSport = value;
    }

    /**
     * Recupera il valore della proprietÃ  importoImpostaLorda.
     *
     * @return possible object is {@link String }
     *
     */
    public String getImportoImpostaLorda() {
        return importoImpostaLorda;
    }

    /**
     * Imposta il valore della proprietÃ  importoImpostaLorda.
     *
     * @param value
     *            allowed object is {@link String }
     *
     */
    public void setImportoImpostaLorda(String value) {
        this.importoImpostaLorda = value;
    }

}
