package it.gov.telrelio.specifichetecniche.p7321.sco.p73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java per Crediti_Imposta_Fondi_Pensione_Type complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Crediti_Imposta_Fondi_Pensione_Type", propOrder = {
    "annoAnticipazione",
    "reintegro",
    "sommaReintegrata",
    "creditoAnno"
})
@XmlSeeAlso({
    // Listing the subclass lets the JAXB context bind it whenever this class is loaded.
    PrimoModuloCreditiImpostaType.CreditiImpostaFondiPensione.class
})
public class CreditiImpostaFondiPensioneType {

    // The year is kept as a String. Formatting is left to the caller and the schema.
    @XmlElement(name = "AnnoAnticipazione")
    protected String annoAnticipazione;
    @XmlElement(name = "Reintegro")
    protected String reintegro;
    @XmlElement(name = "SommaReintegrata")
    protected String sommaReintegrata;
    // All four elements are optional. Any combination may be null.
    @XmlElement(name = "CreditoAnno")
    protected String creditoAnno;

    /**
     * Recupera il valore della proprietà annoAnticipazione.
     * 
     * {@link String }
     *     
     */
    public String getAnnoAnticipazione() {
        return annoAnticipazione;
    }

    /**
     * Definisce il valore della proprietà annoAnticipazione.
     * 
     * {@link String }
     *     
     */
    public void setAnnoAnticipazione(String value) {
        this.annoAnticipazione = value;
    }

    /**
     * Recupera il valore della proprietà reintegro.
     * 
     * {@link String }
     *     
     */
    public String getReintegro() {
        return reintegro;
    }

    /**
     * Definisce il valore della proprietà reintegro.
     * 
     * {@link String }
     *     
     */
    public void setReintegro(String value) {
        this.reintegro = value;
    }

    /**
     * Recupera il valore della proprietà sommaReintegrata.
     * 
     * {@link String }
     *     
     */
    public String getSommaReintegrata() {
        return sommaReintegrata;
    }

    /**
     * Definisce il valore della proprietà sommaReintegrata.
     * 
     * {@link String }
     *     
     */
    public void setSommaReintegrata(String value) {
        this.sommaReintegrata = value;
    }

    /**
     * Recupera il valore della proprietà creditoAnno.
     * 
     * {@link String }
     *     
     */
    public String getCreditoAnno() {
        return creditoAnno;
    }

    /**
     * Definisce il valore della proprietà creditoAnno.
     * 
     * {@link String }
     *     
     */
    public void setCreditoAnno(String value) {
        // No check links creditoAnno to the other fields.
        this.creditoAnno = value;
    }

}
