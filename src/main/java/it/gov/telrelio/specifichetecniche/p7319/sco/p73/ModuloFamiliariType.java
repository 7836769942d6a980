package it.gov.telrelio.specifichetecniche.p7319.sco.p73;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Modulo_Familiari_Type complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this
 * class.
 *
 * <pre>
 * &lt;complexType name="Modulo_Familiari_Type">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Coniuge" type="{http://telrelio.gov.it/specifichetecniche/p7319/sco/p73}Dati_Coniuge_Type" minOccurs="0"/>
 *         &lt;element name="PrimoFiglio" minOccurs="0">
 *           &lt;complexType>
 *             &lt;complexContent>
 *               &lt;extension base="{http://telrelio.gov.it/specifichetecniche/p7319/sco/p73}Dati_Familiare_Type">
 *                 &lt;sequence>
 *                   &lt;element name="Tipo" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *                 &lt;/sequence>
 *               &lt;/extension>
 *             &lt;/complexContent>
 *           &lt;/complexType>
 *         &lt;/element>
 *         &lt;element name="Familiari" maxOccurs="unbounded" minOccurs="0">
 *           &lt;complexType>
 *             &lt;complexContent>
 *               &lt;extension base="{http://telrelio.gov.it/specifichetecniche/p7319/sco/p73}Dati_Familiare_Type">
 *                 &lt;sequence>
 *                   &lt;element name="Tipo" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *                 &lt;/sequence>
 *               &lt;/extension>
 *             &lt;/complexContent>
 *           &lt;/complexType>
 *         &lt;/element>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Modulo_Familiari_Type", propOrder = {"coniuge", "primoFiglio", "familiari"})
@XmlSeeAlso({PrimoModuloFamiliariType.class})
public class ModuloFamiliariType {

    // @XmlSeeAlso on the class lets JAXB recognise PrimoModuloFamiliariType as a subclass when
    // binding this type.
    @XmlElement(name = "Coniuge")
    protected DatiConiugeType coniuge;
    // PrimoFiglio and Familiari are nested classes bound to anonymous schema types that both
    // extend DatiFamiliareType with an optional Tipo; they are distinct Java types, so an instance
    // of one cannot be put in place of the other.
    @XmlElement(name = "PrimoFiglio")
    protected PrimoFiglio primoFiglio;
    // Familiari repeats without limit and has no setter; it is filled through getFamiliari().
    @XmlElement(name = "Familiari")
    protected List<Familiari> familiari;

    /**
     * Gets the value of the coniuge property.
     *
     * @return possible object is {@link DatiConiugeType }
     */
    public DatiConiugeType getConiuge() {
        return coniuge;
    }

    /**
     * Sets the value of the coniuge property.
     *
     * @param value allowed object is {@link DatiConiugeType }
     */
    public void setConiuge(DatiConiugeType value) {
        this.coniuge = value;
    }

    /**
     * Gets the value of the primoFiglio property.
     *
     * @return possible object is {@link PrimoFiglio }
     */
    public PrimoFiglio getPrimoFiglio() {
        return primoFiglio;
    }

    /**
     * Sets the value of the primoFiglio property.
     *
     * @param value allowed object is {@link PrimoFiglio }
     */
    public void setPrimoFiglio(PrimoFiglio value) {
        this.primoFiglio = value;
    }

    /**
     * Gets the value of the familiari property.
     *
     * <p>This accessor method returns a reference to the live list, not a snapshot. Therefore any
     * modification you make to the returned list will be present inside the JAXB object. This is
     * why there is not a {@code set} method for the familiari property.
     *
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getFamiliari().add(newItem);
     * </pre>
     *
     *
     * <p>Objects of the following type(s) are allowed in the list {@link Familiari }
     */
    public List<Familiari> getFamiliari() {
        // Lazy creation means getFamiliari never returns null, and an empty list produces no
        // Familiari elements.
        if (familiari == null) {
            familiari = new ArrayList<>();
        }
        // Returns the live list, so adding to it changes what is marshalled.
        return this.familiari;
    }


    /**
     * <p>Java class for anonymous complex type.
     *
     * <p>The following schema fragment specifies the expected content contained within this
     * class.
     *
     * <pre>
     * &lt;complexType>
     *   &lt;complexContent>
     *     &lt;extension base="{http://telrelio.gov.it/specifichetecniche/p7319/sco/p73}Dati_Familiare_Type">
     *       &lt;sequence>
     *         &lt;element name="Tipo" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
     *       &lt;/sequence>
     *     &lt;/extension>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * </pre>
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"tipo"})
    public static class Familiari extends DatiFamiliareType {

        // Tipo is appended after the inherited DatiFamiliareType elements, as an extension
        // sequence places base content first.
        @XmlElement(name = "Tipo")
        protected String tipo;

        /**
         * Gets the value of the tipo property.
         *
         *
         */
        public String getTipo() {
            return tipo;
        }

        /**
         * Sets the value of the tipo property.
         *
         *
         */
        public void setTipo(String value) {
            this.tipo = value;
        }

    }


    /**
     * <p>Java class for anonymous complex type.
     *
     * <p>The following schema fragment specifies the expected content contained within this
     * class.
     *
     * <pre>
     * &lt;complexType>
     *   &lt;complexContent>
     *     &lt;extension base="{http://telrelio.gov.it/specifichetecniche/p7319/sco/p73}Dati_Familiare_Type">
     *       &lt;sequence>
     *         &lt;element name="Tipo" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
     *       &lt;/sequence>
     *     &lt;/extension>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * </pre>
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"tipo"})
    public static class PrimoFiglio extends DatiFamiliareType {

        // Same shape as Familiari.tipo; the two classes are kept separate because each maps to its
        // own anonymous schema type.
        @XmlElement(name = "Tipo")
        protected String tipo;

        /**
         * Gets the value of the tipo property.
         *
         *
         */
        public String getTipo() {
            return tipo;
        }

        /**
         * Sets the value of the tipo property.
         *
         *
         */
        public void setTipo(String value) {
            this.tipo = value;
        }

    }

}
