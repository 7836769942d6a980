package it.gov.telrelio.specifichetecniche._73021.sco._730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * Dati relativi al pagamento del rimborso
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Importi_Rimborsare_730-4_Type", propOrder = {
    "irpefRimborsare",
    "addRegRimborsare",
    "addComRimborsare",
    "cedolareRimborsare"
})
@XmlSeeAlso({
    // Listing the subclass here lets a JAXBContext built only from this base type also know
    // ImportiRimborsare7304IntegrativoType. An instance of the subclass can then be marshalled,
    // and read back, with its two extra elements. Removing this entry can make a context that is
    // not given the subclass explicitly reject or mishandle integrative refunds.
    ImportiRimborsare7304IntegrativoType.class
})
public class ImportiRimborsare7304Type {

    /**
     * IRPEF rimborsare
     * 
     */
    @XmlElement(name = "IrpefRimborsare")
    protected Importo7304 irpefRimborsare;
    /**
     * Addizionale regionale rimborsare
     * 
     */
    @XmlElement(name = "AddRegRimborsare")
    protected AddRegRimborsare addRegRimborsare;
    /**
     * Addizionale comunale rimborsare
     * 
     */
    @XmlElement(name = "AddComRimborsare")
    protected AddComRimborsare addComRimborsare;
    /**
     * Cedolare secca rimborsare
     * 
     */
    @XmlElement(name = "CedolareRimborsare")
    protected Importo7304 cedolareRimborsare;

    /**
     * Recupera il valore dei irpef rimborsare
     * 
     * @return possible object is {@link Importo7304 }
     * 
     */
    public Importo7304 getIrpefRimborsare() {
        // Field access is used, so JAXB reads and writes the fields directly and does not go
        // through these accessors. Logic added to a getter or setter is skipped during marshalling
        // and unmarshalling. Null means IrpefRimborsare is absent.
        return irpefRimborsare;
    }

    /**
     * Imposta il valore dei irpef rimborsare
     * 
     * @param value allowed object is {@link Importo7304 }
     * 
     */
    public void setIrpefRimborsare(Importo7304 value) {
        // Stores the caller's object as is. Null omits IrpefRimborsare from the marshalled output.
        this.irpefRimborsare = value;
    }

    /**
     * Recupera il valore dei add reg rimborsare
     * 
     * @return possible object is {@link AddRegRimborsare }
     * 
     */
    public AddRegRimborsare getAddRegRimborsare() {
        // The regional surcharge is carried as a nested type, not a plain Importo7304, because it
        // adds the regional codes for the declarant and the spouse next to the amount.
        return addRegRimborsare;
    }

    /**
     * Imposta il valore dei add reg rimborsare
     * 
     * @param value allowed object is {@link AddRegRimborsare }
     * 
     */
    public void setAddRegRimborsare(AddRegRimborsare value) {
        // Null drops the whole AddRegRimborsare element, codes included.
        this.addRegRimborsare = value;
    }

    /**
     * Recupera il valore dei add com rimborsare
     * 
     * @return possible object is {@link AddComRimborsare }
     * 
     */
    public AddComRimborsare getAddComRimborsare() {
        // The municipal surcharge pairs the amount with municipal codes for the declarant and the
        // spouse. Null means the element is absent.
        return addComRimborsare;
    }

    /**
     * Imposta il valore dei add com rimborsare
     * 
     * @param value allowed object is {@link AddComRimborsare }
     * 
     */
    public void setAddComRimborsare(AddComRimborsare value) {
        // Null drops the whole AddComRimborsare element. The nested object is kept by reference.
        this.addComRimborsare = value;
    }

    /**
     * Recupera il valore dei cedolare rimborsare
     * 
     * @return possible object is {@link Importo7304 }
     * 
     */
    public Importo7304 getCedolareRimborsare() {
        // CedolareRimborsare is the last base element in propOrder. Any subclass elements are
        // written after it.
        return cedolareRimborsare;
    }

    /**
     * Imposta il valore dei cedolare rimborsare
     * 
     * @param value allowed object is {@link Importo7304 }
     * 
     */
    public void setCedolareRimborsare(Importo7304 value) {
        // Null omits CedolareRimborsare on marshalling.
        this.cedolareRimborsare = value;
    }
    
    // The empty type name makes this an anonymous type local to the AddComRimborsare element, so
    // it is not a reusable named schema type. The propOrder fixes the child order as amount,
    // declarant code, spouse code. Reordering the list changes the XML that is produced.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "importoAddizionale",
        "codiceComuneDichiarante",
        "codiceComuneConiuge"
    })
    public static class AddComRimborsare {

        /**
         * Importo Addizionale
         * 
         */
        @XmlElement(name = "ImportoAddizionale", required = true)
        protected Importo7304 importoAddizionale;
        /**
         * Codice comune dichiarante
         * 
         */
        @XmlElement(name = "CodiceComuneDichiarante")
        protected String codiceComuneDichiarante;
        /**
         * Codice comune coniuge
         * 
         */
        @XmlElement(name = "CodiceComuneConiuge")
        protected String codiceComuneConiuge;

        /**
         * Recupera il valore dei importo addizionale
         * 
         * @return possible object is {@link Importo7304 }
         * 
         */
        public Importo7304 getImportoAddizionale() {
            // ImportoAddizionale is declared required, which shapes any generated schema.
            // Assigning a field does not enforce it, so this getter can still return null if
            // nothing was set or read.
            return importoAddizionale;
        }

        /**
         * Imposta il valore dei importo addizionale
         * 
         * @param value allowed object is {@link Importo7304 }
         * 
         */
        public void setImportoAddizionale(Importo7304 value) {
            // Leaving this null gives an element missing its required child. Only schema
            // validation, if it is turned on, would reject that.
            this.importoAddizionale = value;
        }

        /**
         * Recupera il valore dei codice comune dichiarante
         * 
         * @return possible object is {@link String }
         * 
         */
        public String getCodiceComuneDichiarante() {
            // The code is kept as an unchecked String. No format or length is checked here.
            return codiceComuneDichiarante;
        }

        /**
         * Imposta il valore dei codice comune dichiarante
         * 
         * @param value allowed object is {@link String }
         * 
         */
        public void setCodiceComuneDichiarante(String value) {
            // Null omits CodiceComuneDichiarante.
            this.codiceComuneDichiarante = value;
        }

        /**
         * Recupera il valore dei codice comune coniuge
         * 
         * @return possible object is {@link String }
         * 
         */
        public String getCodiceComuneConiuge() {
            // Null means there is no spouse municipal code, for example when there is no spouse
            // part.
            return codiceComuneConiuge;
        }

        /**
         * Imposta il valore dei codice comune coniuge
         * 
         * @param value allowed object is {@link String }
         * 
         */
        public void setCodiceComuneConiuge(String value) {
            // Null omits CodiceComuneConiuge.
            this.codiceComuneConiuge = value;
        }

    }

    // This is an anonymous local type with the same shape as AddComRimborsare, but it holds
    // regional codes in place of municipal ones. The two types are separate, so a change to one
    // does not carry over to the other.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "importoAddizionale",
        "codiceRegioneDichiarante",
        "codiceRegioneConiuge"
    })
    public static class AddRegRimborsare {

        /**
         * Importo addizionale
         * 
         */
        @XmlElement(name = "ImportoAddizionale", required = true)
        protected Importo7304 importoAddizionale;
        /**
         * Codice regione dichiarante
         * 
         */
        @XmlElement(name = "CodiceRegioneDichiarante")
        protected String codiceRegioneDichiarante;
        /**
         * Codice regione coniuge
         * 
         */
        @XmlElement(name = "CodiceRegioneConiuge")
        protected String codiceRegioneConiuge;

        /**
         * Recupera il valore dei importo addizionale
         * 
         * @return possible object is {@link Importo7304 }
         * 
         */
        public Importo7304 getImportoAddizionale() {
            // Required in the schema sense only. A null value is still possible at runtime.
            return importoAddizionale;
        }

        /**
         * Imposta il valore dei importo addizionale
         * 
         * @param value allowed object is {@link Importo7304 }
         * 
         */
        public void setImportoAddizionale(Importo7304 value) {
            // Null leaves the required ImportoAddizionale missing from the output.
            this.importoAddizionale = value;
        }

        /**
         * Recupera il valore dei codice regione dichiarante
         * 
         * @return possible object is {@link String }
         * 
         */
        public String getCodiceRegioneDichiarante() {
            // The region code is an unchecked String.
            return codiceRegioneDichiarante;
        }

        /**
         * Imposta il valore dei codice regione dichiarante
         * 
         * @param value allowed object is {@link String }
         * 
         */
        public void setCodiceRegioneDichiarante(String value) {
            // Null omits CodiceRegioneDichiarante.
            this.codiceRegioneDichiarante = value;
        }

        /**
         * Recupera il valore dei codice regione coniuge
         * 
         * @return possible object is {@link String }
         * 
         */
        public String getCodiceRegioneConiuge() {
            // Null means there is no spouse region code.
            return codiceRegioneConiuge;
        }

        /**
         * Imposta il valore dei codice regione coniuge
         * 
         * @param value allowed object is {@link String }
         * 
         */
        public void setCodiceRegioneConiuge(String value) {
            // Null omits CodiceRegioneConiuge.
            this.codiceRegioneConiuge = value;
        }

    }

}
