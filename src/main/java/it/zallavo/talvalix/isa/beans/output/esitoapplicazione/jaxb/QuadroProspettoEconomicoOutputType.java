package it.zallavo.talvalix.isa.beans.output.esitoapplicazione.jaxb;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Economic statement frame: a list of sections plus two optional attributes.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "quadroProspettoEconomicoOutputType", propOrder =
        {"sezione"})
public class QuadroProspettoEconomicoOutputType {
    // No setter: sections are added through the live list returned by getSezione.
    @XmlElement(required = true)
    protected List<SezioneProspettoEconomicoOutputType>
            sezione;
    // BigInteger for an unbounded xs:integer attribute; null omits the attribute on marshal.
    @XmlAttribute(name = "tipoReddito")
    protected BigInteger tipoReddito;
    @XmlAttribute(name = "titoloQuadro")
    protected String titoloQuadro;

    /**
     * Gets the value of the sezione property.
     *
     *
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the sezione property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getSezione().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link SezioneProspettoEconomicoOutputType }
     */
    public List<SezioneProspettoEconomicoOutputType> getSezione() {
        // Ensures a non-null list, so callers can add directly; an untouched field stays null and
        // produces no sezione elements.
        if (sezione == null) {
            sezione = new ArrayList<>();
        }
        return this.sezione;
    }

    /**
     * Recupera il valore della proprieta' tipoReddito.
     *
     * @return il valore possibile di {@link BigInteger }
     */
    public BigInteger getTipoReddito() {
        return tipoReddito;
    }

    /**
     * Imposta il valore della proprieta' tipoReddito.
     *
     * @param value
     *     ha valore {@link BigInteger}
     */
    public void setTipoReddito(BigInteger value) {
        this.tipoReddito = value;
    }

    /**
     * Recupera il valore della proprieta' titoloQuadro.
     *
     * @return il valore possibile di {@link String }
     */
    public String getTitoloQuadro() {
        return titoloQuadro;
    }

    /**
     * Imposta il valore della proprieta' titoloQuadro.
     *
     * @param value
     *     ha valore {@link String}
     */
    public void setTitoloQuadro(String value) {
        this.titoloQuadro = value;
    }
}
