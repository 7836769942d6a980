/*
 * Abstract JAXB base for indicator results, shared by the reliability and anomaly subclasses. It
 * holds a code, a description, a detail text, a name, and a score kept both as a BigDecimal and as
 * a string. Fields map to child elements written in the propOrder sequence. The two score fields
 * are independent, so setting one leaves the other unchanged and callers must fill both.
 */
package it.talvalix.isa;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "abstractIndicatoreOutputBean", propOrder = {
    "codice",
    "descrizione",
    "dettaglioIndicatore",
    "nome",
    "punteggio",
    "punteggioString"
})
@XmlSeeAlso({
    // Registering the concrete subclasses here lets a context built on the abstract type bind
    // them. It also lets JAXB write their type information when needed.
    IndicatoreAffidabilitaOutputBean.class,
    IndicatoreAnomaliaOutputBean.class
})
public abstract class AbstractIndicatoreOutputBean {

    protected String codice;
    protected String descrizione;
    protected String dettaglioIndicatore;
    protected String nome;
    // Numeric score held as BigDecimal, so the decimal digits carried in the XML are preserved
    // without binary rounding.
    protected BigDecimal punteggio;
    // Textual form of the score, set separately from punteggio and never derived from it here.
    protected String punteggioString;

    public String getCodice() {
        return codice;
    }

    public void setCodice(String value) {
        this.codice = value;
    }

    public String getDescrizione() {
        return descrizione;
    }

    public void setDescrizione(String value) {
        this.descrizione = value;
    }

    public String getDettaglioIndicatore() {
        return dettaglioIndicatore;
    }

    public void setDettaglioIndicatore(String value) {
        this.dettaglioIndicatore = value;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String value) {
        this.nome = value;
    }

    public BigDecimal getPunteggio() {
        return punteggio;
    }

    public void setPunteggio(BigDecimal value) {
        this.punteggio = value;
    }

    public String getPunteggioString() {
        return punteggioString;
    }

    public void setPunteggioString(String value) {
        this.punteggioString = value;
    }

}
