package it.wki.external.mef.anno2020.mod730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * Fields are bound directly by JAXB, so renaming a field changes the binding even though the
 * getters and setters stay the same.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Crediti_Imposta_Fondi_Pensione_Type", propOrder = {
        "annoAnticipazione",
        "reintegro",
        "sommaReintegrata",
        "creditoAnno"
})
@XmlSeeAlso({
        // Subclasses listed here are registered with the JAXB context together with this type, so
        // they can be unmarshalled wherever this type is expected.
        PrimoModuloCreditiImpostaType.CreditiImpostaFondiPensione.class
})
public class CreditiImpostaFondiPensioneType {

    // Every element is optional: a missing element leaves the field null, and a null field is left
    // out when marshalling.
    @XmlElement(name = "AnnoAnticipazione")
    protected String annoAnticipazione;
    @XmlElement(name = "Reintegro")
    protected String reintegro;
    @XmlElement(name = "SommaReintegrata")
    protected String sommaReintegrata;
    @XmlElement(name = "CreditoAnno")
    protected String creditoAnno;

    /**
     * Recupera il valore della propriet annoAnticipazione.
     *
     * @return possible object is
     * {@link String }
     */
    public String getAnnoAnticipazione() {
        // Amounts and years are kept as text exactly as they appear in the XML, with no numeric
        // parsing or validation.
        return this.annoAnticipazione;
    }

    /**
     * Imposta il valore della propriet annoAnticipazione.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setAnnoAnticipazione(String value) {
        this.annoAnticipazione = value;
    }

    /**
     * Recupera il valore della propriet reintegro.
     *
     * @return possible object is
     * {@link String }
     */
    public String getReintegro() {
        return this.reintegro;
    }

    /**
     * Imposta il valore della propriet reintegro.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setReintegro(String value) {
        this.reintegro = value;
    }

    /**
     * Recupera il valore della propriet sommaReintegrata.
     *
     * @return possible object is
     * {@link String }
     */
    public String getSommaReintegrata() {
        return this.sommaReintegrata;
    }

    /**
     * Imposta il valore della propriet sommaReintegrata.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setSommaReintegrata(String value) {
        this.sommaReintegrata = value;
    }

    /**
     * Recupera il valore della propriet creditoAnno.
     *
     * @return possible object is
     * {@link String }
     */
    public String getCreditoAnno() {
        return this.creditoAnno;
    }

    /**
     * Imposta il valore della propriet creditoAnno.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setCreditoAnno(String value) {
        this.creditoAnno = value;
    }

}
