package it.zallavo.talvalix.isa.beans.output.esitoapplicazione.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Container for the MoB probabilities, carried as a list plus an optional title attribute.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "quadroProbabilitaAssegnazioneOutputType", propOrder =
        {"probabilitaMoB"})
public class QuadroProbabilitaAssegnazioneOutputType {
    // required applies to the element, but an empty list marshals to no elements at all.
    @XmlElement(required = true)
    protected List<ProbabilitaMobOutputType> probabilitaMoB;
    // Attribute, not element, so it lies outside propOrder; null means the attribute is left out.
    @XmlAttribute(name = "titoloQuadro")
    protected String titoloQuadro;

    /**
     * Gets the value of the probabilitaMoB property.
     *
     *
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the probabilitaMoB property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getProbabilitaMoB().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ProbabilitaMobOutputType }
     */
    public List<ProbabilitaMobOutputType> getProbabilitaMoB() {
        // Lazy creation: the getter never returns null, and after the first call the returned list
        // is the same object held by the field.
        if (probabilitaMoB == null) {
            probabilitaMoB = new ArrayList<>();
        }
        return this.probabilitaMoB;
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
