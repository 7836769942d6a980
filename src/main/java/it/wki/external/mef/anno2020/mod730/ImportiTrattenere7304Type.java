package it.wki.external.mef.anno2020.mod730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access means JAXB reads and writes the fields directly, so a getter or setter can be
 * renamed or given logic without changing the XML, and logic placed in them is skipped during
 * marshalling and unmarshalling.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Importi_Trattenere_730-4_Type", propOrder = {
    "irpefTrattenere",
    "addRegTrattenere",
    "addComTrattenere",
    "irpefPrimaRataTrattenere",
    "irpefSecondaRataTrattenere",
    "tassSepAccontoTrattenere",
    "addComAccontoTrattenere",
    "premiRisultatoTrattenere",
    "cedolareTrattenere",
    "cedolarePrimaRataTrattenere",
    "cedolareSecondaRataTrattenere"
})
public class ImportiTrattenere7304Type
{

    // Every element here lacks required = true, so each may be absent. An absent element
    // unmarshals to null, and a null field is left out of the output rather than written as an
    // empty element.
    @XmlElement(name = "IrpefTrattenere")
    protected Importo7304 irpefTrattenere;
    // The regional add-on uses its own nested type because it carries region codes beside the
    // amount, unlike the plain Importo7304 fields.
    @XmlElement(name = "AddRegTrattenere")
    protected AddRegTrattenere addRegTrattenere;
    // The municipal add-on and its advance payment at 38 have identical shapes but are separate
    // nested classes. Their instances are not interchangeable, so a value built for one setter
    // cannot be passed to the other.
    @XmlElement(name = "AddComTrattenere")
    protected AddComTrattenere addComTrattenere;
    // The first and second instalment fields for IRPEF and for the cedolare at 44 and 46 are
    // stored independently. Nothing in this class checks that the instalments add up to the
    // matching total field.
    @XmlElement(name = "IrpefPrimaRataTrattenere")
    protected Importo7304 irpefPrimaRataTrattenere;
    @XmlElement(name = "IrpefSecondaRataTrattenere")
    protected Importo7304 irpefSecondaRataTrattenere;
    @XmlElement(name = "TassSepAccontoTrattenere")
    protected Importo7304 tassSepAccontoTrattenere;
    @XmlElement(name = "AddComAccontoTrattenere")
    protected AddComAccontoTrattenere addComAccontoTrattenere;
    @XmlElement(name = "PremiRisultatoTrattenere")
    protected Importo7304 premiRisultatoTrattenere;
    @XmlElement(name = "CedolareTrattenere")
    protected Importo7304 cedolareTrattenere;
    @XmlElement(name = "CedolarePrimaRataTrattenere")
    protected Importo7304 cedolarePrimaRataTrattenere;
    @XmlElement(name = "CedolareSecondaRataTrattenere")
    protected Importo7304 cedolareSecondaRataTrattenere;

    /**
     * Gets the value of the irpefTrattenere property.
     * 
     * @return
     *     possible object is
     *     {@link Importo7304 }
     *     
     */
    public Importo7304 getIrpefTrattenere() {
        // Returns null when the element was absent in the unmarshalled document. Callers must
        // check before reading the amounts.
        return irpefTrattenere;
    }

    /**
     * Sets the value of the irpefTrattenere property.
     * 
     * @param value
     *     allowed object is
     *     {@link Importo7304 }
     *     
     */
    public void setIrpefTrattenere(Importo7304 value) {
        // Setting null removes the element from the next marshalled output.
        this.irpefTrattenere = value;
    }

    /**
     * Gets the value of the addRegTrattenere property.
     * 
     * @return
     *     possible object is
     *     {@link AddRegTrattenere }
     *     
     */
    public AddRegTrattenere getAddRegTrattenere() {
        return addRegTrattenere;
    }

    /**
     * Sets the value of the addRegTrattenere property.
     * 
     * @param value
     *     allowed object is
     *     {@link AddRegTrattenere }
     *     
     */
    public void setAddRegTrattenere(AddRegTrattenere value) {
        this.addRegTrattenere = value;
    }

    /**
     * Gets the value of the addComTrattenere property.
     * 
     * @return
     *     possible object is
     *     {@link AddComTrattenere }
     *     
     */
    public AddComTrattenere getAddComTrattenere() {
        return addComTrattenere;
    }

    /**
     * Sets the value of the addComTrattenere property.
     * 
     * @param value
     *     allowed object is
     *     {@link AddComTrattenere }
     *     
     */
    public void setAddComTrattenere(AddComTrattenere value) {
        this.addComTrattenere = value;
    }

    /**
     * Gets the value of the irpefPrimaRataTrattenere property.
     * 
     * @return
     *     possible object is
     *     {@link Importo7304 }
     *     
     */
    public Importo7304 getIrpefPrimaRataTrattenere() {
        return irpefPrimaRataTrattenere;
    }

    /**
     * Sets the value of the irpefPrimaRataTrattenere property.
     * 
     * @param value
     *     allowed object is
     *     {@link Importo7304 }
     *     
     */
    public void setIrpefPrimaRataTrattenere(Importo7304 value) {
        this.irpefPrimaRataTrattenere = value;
    }

    /**
     * Gets the value of the irpefSecondaRataTrattenere property.
     * 
     * @return
     *     possible object is
     *     {@link Importo7304 }
     *     
     */
    public Importo7304 getIrpefSecondaRataTrattenere() {
        return irpefSecondaRataTrattenere;
    }

    /**
     * Sets the value of the irpefSecondaRataTrattenere property.
     * 
     * @param value
     *     allowed object is
     *     {@link Importo7304 }
     *     
     */
    public void setIrpefSecondaRataTrattenere(Importo7304 value) {
        this.irpefSecondaRataTrattenere = value;
    }

    /**
     * Gets the value of the tassSepAccontoTrattenere property.
     * 
     * @return
     *     possible object is
     *     {@link Importo7304 }
     *     
     */
    public Importo7304 getTassSepAccontoTrattenere() {
        return tassSepAccontoTrattenere;
    }

    /**
     * Sets the value of the tassSepAccontoTrattenere property.
     * 
     * @param value
     *     allowed object is
     *     {@link Importo7304 }
     *     
     */
    public void setTassSepAccontoTrattenere(Importo7304 value) {
        this.tassSepAccontoTrattenere = value;
    }

    /**
     * Gets the value of the addComAccontoTrattenere property.
     * 
     * @return
     *     possible object is
     *     {@link AddComAccontoTrattenere }
     *     
     */
    public AddComAccontoTrattenere getAddComAccontoTrattenere() {
        return addComAccontoTrattenere;
    }

    /**
     * Sets the value of the addComAccontoTrattenere property.
     * 
     * @param value
     *     allowed object is
     *     {@link AddComAccontoTrattenere }
     *     
     */
    public void setAddComAccontoTrattenere(AddComAccontoTrattenere value) {
        this.addComAccontoTrattenere = value;
    }

    /**
     * Gets the value of the premiRisultatoTrattenere property.
     * 
     * @return
     *     possible object is
     *     {@link Importo7304 }
     *     
     */
    public Importo7304 getPremiRisultatoTrattenere() {
        return premiRisultatoTrattenere;
    }

    /**
     * Sets the value of the premiRisultatoTrattenere property.
     * 
     * @param value
     *     allowed object is
     *     {@link Importo7304 }
     *     
     */
    public void setPremiRisultatoTrattenere(Importo7304 value) {
        this.premiRisultatoTrattenere = value;
    }

    /**
     * Gets the value of the cedolareTrattenere property.
     * 
     * @return
     *     possible object is
     *     {@link Importo7304 }
     *     
     */
    public Importo7304 getCedolareTrattenere() {
        return cedolareTrattenere;
    }

    /**
     * Sets the value of the cedolareTrattenere property.
     * 
     * @param value
     *     allowed object is
     *     {@link Importo7304 }
     *     
     */
    public void setCedolareTrattenere(Importo7304 value) {
        this.cedolareTrattenere = value;
    }

    /**
     * Gets the value of the cedolarePrimaRataTrattenere property.
     * 
     * @return
     *     possible object is
     *     {@link Importo7304 }
     *     
     */
    public Importo7304 getCedolarePrimaRataTrattenere() {
        return cedolarePrimaRataTrattenere;
    }

    /**
     * Sets the value of the cedolarePrimaRataTrattenere property.
     * 
     * @param value
     *     allowed object is
     *     {@link Importo7304 }
     *     
     */
    public void setCedolarePrimaRataTrattenere(Importo7304 value) {
        this.cedolarePrimaRataTrattenere = value;
    }

    /**
     * Gets the value of the cedolareSecondaRataTrattenere property.
     * 
     * @return
     *     possible object is
     *     {@link Importo7304 }
     *     
     */
    public Importo7304 getCedolareSecondaRataTrattenere() {
        return cedolareSecondaRataTrattenere;
    }

    /**
     * Sets the value of the cedolareSecondaRataTrattenere property.
     * 
     * @param value
     *     allowed object is
     *     {@link Importo7304 }
     *     
     */
    public void setCedolareSecondaRataTrattenere(Importo7304 value) {
        this.cedolareSecondaRataTrattenere = value;
    }


    // An empty type name makes this an anonymous type, nested in its parent element. It cannot be
    // referred to by name from elsewhere in the schema.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "importoAddizionale",
        "codiceComuneDichiarante",
        "codiceComuneConiuge"
    })
    public static class AddComAccontoTrattenere
    {

        // The amount is marked required, but JAXB does not enforce that when unmarshalling without
        // a schema. A missing element still yields null here, and marshalling a null writes no
        // element.
        @XmlElement(name = "ImportoAddizionale", required = true)
        protected Importo7304 importoAddizionale;
        // The declarant and spouse municipality codes are optional plain strings, and no format is
        // checked in this class.
        @XmlElement(name = "CodiceComuneDichiarante")
        protected String codiceComuneDichiarante;
        @XmlElement(name = "CodiceComuneConiuge")
        protected String codiceComuneConiuge;

        /**
         * Gets the value of the importoAddizionale property.
         * 
         * @return
         *     possible object is
         *     {@link Importo7304 }
         *     
         */
        public Importo7304 getImportoAddizionale() {
            return importoAddizionale;
        }

        /**
         * Sets the value of the importoAddizionale property.
         * 
         * @param value
         *     allowed object is
         *     {@link Importo7304 }
         *     
         */
        public void setImportoAddizionale(Importo7304 value) {
            this.importoAddizionale = value;
        }

        /**
         * Gets the value of the codiceComuneDichiarante property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getCodiceComuneDichiarante() {
            return codiceComuneDichiarante;
        }

        /**
         * Sets the value of the codiceComuneDichiarante property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setCodiceComuneDichiarante(String value) {
            this.codiceComuneDichiarante = value;
        }

        /**
         * Gets the value of the codiceComuneConiuge property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getCodiceComuneConiuge() {
            return codiceComuneConiuge;
        }

        /**
         * Sets the value of the codiceComuneConiuge property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setCodiceComuneConiuge(String value) {
            this.codiceComuneConiuge = value;
        }

    }


    // Same element layout as AddComAccontoTrattenere, but a distinct Java type bound to the
    // AddComTrattenere element.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "importoAddizionale",
        "codiceComuneDichiarante",
        "codiceComuneConiuge"
    })
    public static class AddComTrattenere
    {

        @XmlElement(name = "ImportoAddizionale", required = true)
        protected Importo7304 importoAddizionale;
        @XmlElement(name = "CodiceComuneDichiarante")
        protected String codiceComuneDichiarante;
        @XmlElement(name = "CodiceComuneConiuge")
        protected String codiceComuneConiuge;

        /**
         * Gets the value of the importoAddizionale property.
         * 
         * @return
         *     possible object is
         *     {@link Importo7304 }
         *     
         */
        public Importo7304 getImportoAddizionale() {
            return importoAddizionale;
        }

        /**
         * Sets the value of the importoAddizionale property.
         * 
         * @param value
         *     allowed object is
         *     {@link Importo7304 }
         *     
         */
        public void setImportoAddizionale(Importo7304 value) {
            this.importoAddizionale = value;
        }

        /**
         * Gets the value of the codiceComuneDichiarante property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getCodiceComuneDichiarante() {
            return codiceComuneDichiarante;
        }

        /**
         * Sets the value of the codiceComuneDichiarante property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setCodiceComuneDichiarante(String value) {
            this.codiceComuneDichiarante = value;
        }

        /**
         * Gets the value of the codiceComuneConiuge property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getCodiceComuneConiuge() {
            return codiceComuneConiuge;
        }

        /**
         * Sets the value of the codiceComuneConiuge property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setCodiceComuneConiuge(String value) {
            this.codiceComuneConiuge = value;
        }

    }


    // Like the municipal variants, but the two codes identify regions rather than municipalities.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "importoAddizionale",
        "codiceRegioneDichiarante",
        "codiceRegioneConiuge"
    })
    public static class AddRegTrattenere
    {

        // Required in the schema, though a missing element still unmarshals to null.
        @XmlElement(name = "ImportoAddizionale", required = true)
        protected Importo7304 importoAddizionale;
        @XmlElement(name = "CodiceRegioneDichiarante")
        protected String codiceRegioneDichiarante;
        @XmlElement(name = "CodiceRegioneConiuge")
        protected String codiceRegioneConiuge;

        /**
         * Gets the value of the importoAddizionale property.
         * 
         * @return
         *     possible object is
         *     {@link Importo7304 }
         *     
         */
        public Importo7304 getImportoAddizionale() {
            return importoAddizionale;
        }

        /**
         * Sets the value of the importoAddizionale property.
         * 
         * @param value
         *     allowed object is
         *     {@link Importo7304 }
         *     
         */
        public void setImportoAddizionale(Importo7304 value) {
            this.importoAddizionale = value;
        }

        /**
         * Gets the value of the codiceRegioneDichiarante property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getCodiceRegioneDichiarante() {
            return codiceRegioneDichiarante;
        }

        /**
         * Sets the value of the codiceRegioneDichiarante property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setCodiceRegioneDichiarante(String value) {
            this.codiceRegioneDichiarante = value;
        }

        /**
         * Gets the value of the codiceRegioneConiuge property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getCodiceRegioneConiuge() {
            return codiceRegioneConiuge;
        }

        /**
         * Sets the value of the codiceRegioneConiuge property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setCodiceRegioneConiuge(String value) {
            this.codiceRegioneConiuge = value;
        }

    }

}
