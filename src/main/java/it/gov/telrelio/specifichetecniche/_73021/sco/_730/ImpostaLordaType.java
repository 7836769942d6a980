package it.gov.telrelio.specifichetecniche._73021.sco._730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Dati relativi al calcolo dell'imposta lorda
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Imposta_Lorda_Type", propOrder = {
    "redditoComplessivo",
    "deduzioneAbitazPrincipale",
    "oneriDeducibili",
    "redditoImponibile",
    "compensiAttSport",
    "importoImpostaLorda"
})
public class ImpostaLordaType {

    /**
     * Reddito complessivo
     * 
     */
    @XmlElement(name = "RedditoComplessivo")
    protected String redditoComplessivo;
    /**
     * Deduzione abitaz. principale
     * 
     */
    @XmlElement(name = "DeduzioneAbitazPrincipale")
    protected String deduzioneAbitazPrincipale;
    /**
     * Oneri deducibili
     * 
     */
    @XmlElement(name = "OneriDeducibili")
    protected String oneriDeducibili;
    /**
     * Reddito imponibile
     * 
     */
    @XmlElement(name = "RedditoImponibile")
    protected String redditoImponibile;
    /**
     * Compensi att. sportive
     * 
     */
    @XmlElement(name = "CompensiAttSport")
    protected String compensiAttSport;
    /**
     * Importo imposta lorda
     * 
     */
    @XmlElement(name = "ImportoImpostaLorda")
    protected String importoImpostaLorda;

    /**
     * Recupera il valore dei reddito complessivo
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getRedditoComplessivo() {
        // All the figures in this type are Strings and are copied without parsing. Null means the
        // element is absent.
        return redditoComplessivo;
    }

    /**
     * Imposta il valore dei reddito complessivo
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setRedditoComplessivo(String value) {
        // Null omits RedditoComplessivo.
        this.redditoComplessivo = value;
    }

    /**
     * Recupera il valore dei deduzione abitaz principale
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getDeduzioneAbitazPrincipale() {
        // The deduction for the main residence, as raw text.
        return deduzioneAbitazPrincipale;
    }

    /**
     * Imposta il valore dei deduzione abitaz principale
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setDeduzioneAbitazPrincipale(String value) {
        // Null omits DeduzioneAbitazPrincipale.
        this.deduzioneAbitazPrincipale = value;
    }

    /**
     * Recupera il valore dei oneri deducibili
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getOneriDeducibili() {
        // The deductible charges, as raw text.
        return oneriDeducibili;
    }

    /**
     * Imposta il valore dei oneri deducibili
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setOneriDeducibili(String value) {
        // Null omits OneriDeducibili.
        this.oneriDeducibili = value;
    }

    /**
     * Recupera il valore dei reddito imponibile
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getRedditoImponibile() {
        // This class does not compute the taxable income from the total income and the deductions.
        // Whatever String was set is returned unchanged.
        return redditoImponibile;
    }

    /**
     * Imposta il valore dei reddito imponibile
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setRedditoImponibile(String value) {
        // Nothing here checks this value against the other fields. Null omits RedditoImponibile.
        this.redditoImponibile = value;
    }

    /**
     * Recupera il valore dei compensi att sport
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getCompensiAttSport() {
        // Sports compensation, kept as raw text.
        return compensiAttSport;
    }

    /**
     * Imposta il valore dei compensi att sport
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setCompensiAttSport(String value) {
        // Null omits CompensiAttSport.
        this.compensiAttSport = value;
    }

    /**
     * Recupera il valore dei importo imposta lorda
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getImportoImpostaLorda() {
        // The gross tax is stored, not computed. The propOrder writes it last among the six
        // elements.
        return importoImpostaLorda;
    }

    /**
     * Imposta il valore dei importo imposta lorda
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setImportoImpostaLorda(String value) {
        // Null omits ImportoImpostaLorda.
        this.importoImpostaLorda = value;
    }

}
