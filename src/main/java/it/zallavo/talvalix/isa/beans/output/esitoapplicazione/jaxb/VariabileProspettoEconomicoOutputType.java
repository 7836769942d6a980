package it.zallavo.talvalix.isa.beans.output.esitoapplicazione.jaxb;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Economic variable: code, name and value are required, and the detail list is optional.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "variabileProspettoEconomicoOutputType", propOrder =
        {"codice",
         "nome",
         "valore",
         "dettaglioIndicatore"})
public class VariabileProspettoEconomicoOutputType {
    // required is schema metadata only; setters accept null without checking.
    @XmlElement(required = true)
    protected String codice;
    @XmlElement(required = true)
    protected String nome;
    @XmlElement(required = true)
    protected BigDecimal valore;
    // No @XmlElement, so the element name defaults to the field name and a null or empty list
    // emits no entries.
    protected List<String> dettaglioIndicatore;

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
     *     ha valore {@link BigDecimal}
     */
    public void setValore(BigDecimal value) {
        this.valore = value;
    }

    /**
     * Gets the value of the dettaglioIndicatore property.
     *
     *
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the dettaglioIndicatore property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getDettaglioIndicatore().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     */
    public List<String> getDettaglioIndicatore() {
        // Lazy creation: repeated dettaglioIndicatore strings stay as separate entries, and the
        // list allows duplicates and nulls.
        if (dettaglioIndicatore == null) {
            dettaglioIndicatore = new ArrayList<>();
        }
        return this.dettaglioIndicatore;
    }
}
