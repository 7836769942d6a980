package it.zallavo.talvalix.isa.beans.output.esitoapplicazione.jaxb;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * FIELD access: JAXB reads and writes the protected fields directly, so a renamed field changes
 * the XML name unless an annotation pins it.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "probabilitaMobOutputType", propOrder = {"codice", "nome"
        , "valore"})
public class ProbabilitaMobOutputType {
    // required only shapes the schema; a null value here is still accepted by the setter and
    // simply omitted on marshal.
    @XmlElement(required = true)
    protected String codice;
    @XmlElement(required = true)
    protected String nome;
    // BigDecimal keeps the exact decimal scale of the XML text, so comparisons should use
    // compareTo rather than equals.
    @XmlElement(required = true)
    protected BigDecimal valore;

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
     *         ha valore {@link String}
     */
    public void setCodice(String value) {
        this.codice = value;
    }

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
     *         ha valore {@link String}
     */
    public void setNome(String value) {
        this.nome = value;
    }

    /**
     * Recupera il valore della proprieta' valore.
     *
     * @return il valore possibile di {@link BigDecimal }
     */
    public BigDecimal getValore() {
        return valore;
    }

    /**
     * Imposta il valore della proprieta' valore.
     *
     * @param value
     *         ha valore {@link BigDecimal}
     */
    public void setValore(BigDecimal value) {
        this.valore = value;
    }
}
