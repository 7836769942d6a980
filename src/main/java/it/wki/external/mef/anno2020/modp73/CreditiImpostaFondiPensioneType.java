/*
 * Binds a Crediti_Imposta_Fondi_Pensione_Type element of four optional text values through its
 * fields, with no parsing or checks. AnnoAnticipazione, Reintegro, SommaReintegrata and
 * CreditoAnno are each stored independently of the others.
 */
package it.wki.external.mef.anno2020.modp73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * The XmlSeeAlso below makes any JAXBContext built from this class also bind
 * PrimoModuloCreditiImpostaType.CreditiImpostaFondiPensione, so that class is known whenever this
 * type is used. propOrder sets the output order of the four children.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Crediti_Imposta_Fondi_Pensione_Type", propOrder = {
    "annoAnticipazione",
    "reintegro",
    "sommaReintegrata",
    "creditoAnno"
})
@XmlSeeAlso(
    PrimoModuloCreditiImpostaType.CreditiImpostaFondiPensione.class
)
public class CreditiImpostaFondiPensioneType {

    @XmlElement(name = "AnnoAnticipazione")
    protected String annoAnticipazione;
    @XmlElement(name = "Reintegro")
    protected String reintegro;
    @XmlElement(name = "SommaReintegrata")
    protected String sommaReintegrata;
    @XmlElement(name = "CreditoAnno")
    protected String creditoAnno;

    public String getAnnoAnticipazione() {
        return annoAnticipazione;
    }

    public void setAnnoAnticipazione(String value) {
        this.annoAnticipazione = value;
    }

    public String getReintegro() {
        return reintegro;
    }

    public void setReintegro(String value) {
        this.reintegro = value;
    }

    public String getSommaReintegrata() {
        return sommaReintegrata;
    }

    public void setSommaReintegrata(String value) {
        this.sommaReintegrata = value;
    }

    public String getCreditoAnno() {
        return creditoAnno;
    }

    public void setCreditoAnno(String value) {
        this.creditoAnno = value;
    }
}
