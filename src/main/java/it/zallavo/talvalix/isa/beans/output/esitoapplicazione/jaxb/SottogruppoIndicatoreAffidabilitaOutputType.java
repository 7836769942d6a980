package it.zallavo.talvalix.isa.beans.output.esitoapplicazione.jaxb;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Element order on output is nome before codice, unlike the probability and variable types, which
 * put codice first.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "sottogruppoIndicatoreAffidabilitaOutputType", propOrder =
        {"nome",
         "codice",
         "punteggio",
         "riferimentoDettaglio"})
public class SottogruppoIndicatoreAffidabilitaOutputType {
    @XmlElement(required = true)
    protected String nome;
    @XmlElement(required = true)
    protected String codice;
    // Score kept as BigDecimal so the decimal text from the XML is not rounded.
    @XmlElement(required = true)
    protected BigDecimal punteggio;
    // Plain string link to a detail entry; nothing here checks that the referenced entry exists.
    @XmlElement(required = true)
    protected String riferimentoDettaglio;

    /**
     * Recupera il valore della proprieta' nome.
     *
     * @return il valore possibile di {@link String }
     */
    public String getNome() {
        return nome;
    }

    /**
     * Imposta il valore della proprieta' nome.
     *
     * @param value
     *     ha valore {@link String}
     */
    public void setNome(String value) {
        this.nome = value;
    }

    /**
     * Recupera il valore della proprieta' codice.
     *
     * @return il valore possibile di {@link String }
     */
    public String getCodice() {
        return codice;
    }

    /**
     * Imposta il valore della proprieta' codice.
     *
     * @param value
     *     ha valore {@link String}
     */
    public void setCodice(String value) {
        this.codice = value;
    }

    /**
     * Recupera il valore della proprieta' punteggio.
     *
     * @return il valore possibile di {@link BigDecimal }
     */
    public BigDecimal getPunteggio() {
        return punteggio;
    }

    /**
     * Imposta il valore della proprieta' punteggio.
     *
     * @param value
     *     ha valore {@link BigDecimal}
     */
    public void setPunteggio(BigDecimal value) {
        this.punteggio = value;
    }

    /**
     * Recupera il valore della proprieta' riferimentoDettaglio.
     *
     * @return
     *     il valore possibile di {@link String }
     */
    public String getRiferimentoDettaglio() {
        return riferimentoDettaglio;
    }

    /**
     * Imposta il valore della proprieta' riferimentoDettaglio.
     *
     * @param value
     *     ha valore {@link String}
     */
    public void setRiferimentoDettaglio(String value) {
        this.riferimentoDettaglio = value;
    }
}
