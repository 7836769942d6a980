package it.gov.telrelio.specifichetecniche._73021.sco._730;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * Dati relativi al modulo dei familiari
 * 
 * <p>Java class for Modulo_Familiari_Type complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Modulo_Familiari_Type", propOrder = {
    "coniuge",
    "primoFiglio",
    "familiari"
})
@XmlSeeAlso({
    // Registers the subclass with the JAXB context so a PrimoModuloFamiliariType instance can
    // stand where this type is expected.
    PrimoModuloFamiliariType.class
})
public class ModuloFamiliariType {

    /**
     * Dati relativi al coniuge
     * 
     */
    @XmlElement(name = "Coniuge")
    protected DatiConiugeType coniuge;
    /**
     * Dati relativi al primo figlio
     * 
     */
    @XmlElement(name = "PrimoFiglio")
    protected PrimoFiglio primoFiglio;
    /**
     * Tutti i dati dei figli e degli altri familiari
     * 
     */
    @XmlElement(name = "Familiari")
    protected List<Familiari> familiari;

    /**
     * Gets the value of the coniuge property.
     * 
     * @return possible object is
     *         {@link DatiConiugeType }
     *     
     */
    public DatiConiugeType getConiuge() {
        // Null when no Coniuge element was present.
        return coniuge;
    }

    /**
     * Sets the value of the coniuge property.
     * 
     * @param value allowed object is
     *         {@link DatiConiugeType }
     *     
     */
    public void setConiuge(DatiConiugeType value) {
        // Setting null drops the Coniuge element on marshal.
        this.coniuge = value;
    }

    /**
     * Gets the value of the primoFiglio property.
     * 
     * @return possible object is
     *         {@link PrimoFiglio }
     *     
     */
    public PrimoFiglio getPrimoFiglio() {
        // The first child is held apart from the other relatives; both nested types extend
        // DatiFamiliareType and add only Tipo.
        return primoFiglio;
    }

    /**
     * Sets the value of the primoFiglio property.
     * 
     * @param value allowed object is
     *         {@link PrimoFiglio }
     *     
     */
    public void setPrimoFiglio(PrimoFiglio value) {
        // Null removes PrimoFiglio from the output; it does not move an entry from the familiari
        // list.
        this.primoFiglio = value;
    }

    /**
     * Gets the value of the familiari property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the familiari property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getFamiliari().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link Familiari }
     * 
     * 
     */
    public List<Familiari> getFamiliari() {
        // Lazy creation: an absent Familiari sequence and an empty list are indistinguishable
        // after this call.
        if (familiari == null) {
            familiari = new ArrayList<Familiari>();
        }
        // Element order in the XML follows the order of this live list.
        return this.familiari;
    }


    /**
     * <p>Java class for anonymous complex type.
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "tipo"
    })
    public static class Familiari
        extends DatiFamiliareType
    {

        /**
         * Tipo di famigliare
         * 
         */
        @XmlElement(name = "Tipo", required = true)
        protected String tipo;

        /**
         * Gets the value of the tipo property.
         * 
         * @return possible object is
         *         {@link String }
         *     
         */
        public String getTipo() {
            // Tipo is required by the schema but may be null here until set.
            return tipo;
        }

        /**
         * Sets the value of the tipo property.
         * 
         * @param value allowed object is
         *         {@link String }
         *     
         */
        public void setTipo(String value) {
            // Stored verbatim with no check against the allowed codes.
            this.tipo = value;
        }

    }


    /**
     * <p>Java class for anonymous complex type.
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "tipo"
    })
    public static class PrimoFiglio
        extends DatiFamiliareType
    {

        /**
         * Tipo di famigliare
         * 
         */
        @XmlElement(name = "Tipo", required = true)
        protected String tipo;

        /**
         * Gets the value of the tipo property.
         * 
         * @return possible object is
         *         {@link String }
         *     
         */
        public String getTipo() {
            // Same shape as Familiari.getTipo, kept as a separate nested type so each element name
            // maps to its own class.
            return tipo;
        }

        /**
         * Sets the value of the tipo property.
         * 
         * @param value allowed object is
         *         {@link String }
         *     
         */
        public void setTipo(String value) {
            // Stored verbatim; null yields a missing required Tipo element on marshal.
            this.tipo = value;
        }

    }

}
