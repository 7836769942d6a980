package it.gov.telrelio.specifichetecniche._73021.sco._730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Dati relativi al pagamento delle somme da trattenere
 * 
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
public class ImportiTrattenere7304Type {

    /**
     * IRPEF trattenere
     * 
     */
    @XmlElement(name = "IrpefTrattenere")
    protected Importo7304 irpefTrattenere;
    /**
     * Addizionale regionale trattenere
     * 
     */
    @XmlElement(name = "AddRegTrattenere")
    protected AddRegTrattenere addRegTrattenere;
    /**
     * Addizionale comunale trattenere
     * 
     */
    @XmlElement(name = "AddComTrattenere")
    protected AddComTrattenere addComTrattenere;
    /**
     * IRPEF prima rata trattenere
     * 
     */
    @XmlElement(name = "IrpefPrimaRataTrattenere")
    protected Importo7304 irpefPrimaRataTrattenere;
    /**
     * IRPEF seconda rata trattenere
     * 
     */
    @XmlElement(name = "IrpefSecondaRataTrattenere")
    protected Importo7304 irpefSecondaRataTrattenere;
    /**
     * Tassazione separata acconto trattenere
     * 
     */
    @XmlElement(name = "TassSepAccontoTrattenere")
    protected Importo7304 tassSepAccontoTrattenere;
    /**
     * Addizionale comunale acconto trattenere
     * 
     */
    @XmlElement(name = "AddComAccontoTrattenere")
    protected AddComAccontoTrattenere addComAccontoTrattenere;
    /**
     * Premi risultato trattenere
     * 
     */
    @XmlElement(name = "PremiRisultatoTrattenere")
    protected Importo7304 premiRisultatoTrattenere;
    /**
     * Cedolare secca trattenere
     * 
     */
    @XmlElement(name = "CedolareTrattenere")
    protected Importo7304 cedolareTrattenere;
    /**
     * Cedolare secca prima rata trattenere
     * 
     */
    @XmlElement(name = "CedolarePrimaRataTrattenere")
    protected Importo7304 cedolarePrimaRataTrattenere;
    /**
     * Cedolare secca seconda rata trattenere
     * 
     */
    @XmlElement(name = "CedolareSecondaRataTrattenere")
    protected Importo7304 cedolareSecondaRataTrattenere;

    /**
     * Recupera il valore dei irpef trattenere
     * 
     * @return possible object is {@link Importo7304 }
     * 
     */
    public Importo7304 getIrpefTrattenere() {
        // The eleven elements are marshalled in the propOrder sequence, whatever order the setters
        // were called in. Null means IrpefTrattenere is absent.
        return irpefTrattenere;
    }

    /**
     * Imposta il valore dei irpef trattenere
     * 
     * @param value allowed object is {@link Importo7304 }
     * 
     */
    public void setIrpefTrattenere(Importo7304 value) {
        // The reference is stored without a copy. Null omits the element.
        this.irpefTrattenere = value;
    }

    /**
     * Recupera il valore dei add reg trattenere
     * 
     * @return possible object is {@link AddRegTrattenere }
     * 
     */
    public AddRegTrattenere getAddRegTrattenere() {
        // The nested type adds regional codes to the amount. Null means the element is absent.
        return addRegTrattenere;
    }

    /**
     * Imposta il valore dei add reg trattenere
     * 
     * @param value allowed object is {@link AddRegTrattenere }
     * 
     */
    public void setAddRegTrattenere(AddRegTrattenere value) {
        // Null drops AddRegTrattenere and its codes.
        this.addRegTrattenere = value;
    }

    /**
     * Recupera il valore dei add com trattenere
     * 
     * @return possible object is {@link AddComTrattenere }
     * 
     */
    public AddComTrattenere getAddComTrattenere() {
        // The municipal surcharge to withhold, with municipal codes. Null means the element is
        // absent.
        return addComTrattenere;
    }

    /**
     * Imposta il valore dei add com trattenere
     * 
     * @param value allowed object is {@link AddComTrattenere }
     * 
     */
    public void setAddComTrattenere(AddComTrattenere value) {
        // Null drops AddComTrattenere.
        this.addComTrattenere = value;
    }

    /**
     * Recupera il valore dei irpef prima rata trattenere
     * 
     * @return possible object is {@link Importo7304 }
     * 
     */
    public Importo7304 getIrpefPrimaRataTrattenere() {
        // The first IRPEF instalment is a separate element from IrpefTrattenere and from the
        // second instalment. Nothing here checks that the parts add up to a total.
        return irpefPrimaRataTrattenere;
    }

    /**
     * Imposta il valore dei irpef prima rata trattenere
     * 
     * @param value allowed object is {@link Importo7304 }
     * 
     */
    public void setIrpefPrimaRataTrattenere(Importo7304 value) {
        // Null omits IrpefPrimaRataTrattenere.
        this.irpefPrimaRataTrattenere = value;
    }

    /**
     * Recupera il valore dei irpef seconda rata trattenere
     * 
     * @return possible object is {@link Importo7304 }
     * 
     */
    public Importo7304 getIrpefSecondaRataTrattenere() {
        // The second IRPEF instalment. No check ties it to the first instalment.
        return irpefSecondaRataTrattenere;
    }

    /**
     * Imposta il valore dei irpef seconda rata trattenere
     * 
     * @param value allowed object is {@link Importo7304 }
     * 
     */
    public void setIrpefSecondaRataTrattenere(Importo7304 value) {
        // Null omits IrpefSecondaRataTrattenere.
        this.irpefSecondaRataTrattenere = value;
    }

    /**
     * Recupera il valore dei tass sep acconto trattenere
     * 
     * @return possible object is {@link Importo7304 }
     * 
     */
    public Importo7304 getTassSepAccontoTrattenere() {
        // The advance on separate taxation. Null means it is absent.
        return tassSepAccontoTrattenere;
    }

    /**
     * Imposta il valore dei tass sep acconto trattenere
     * 
     * @param value allowed object is {@link Importo7304 }
     * 
     */
    public void setTassSepAccontoTrattenere(Importo7304 value) {
        // Null omits TassSepAccontoTrattenere.
        this.tassSepAccontoTrattenere = value;
    }

    /**
     * Recupera il valore dei add com acconto trattenere
     * 
     * @return possible object is {@link AddComAccontoTrattenere }
     * 
     */
    public AddComAccontoTrattenere getAddComAccontoTrattenere() {
        // The municipal surcharge advance uses its own nested type, AddComAccontoTrattenere. Its
        // shape matches AddComTrattenere, but the class is distinct, so the two are not
        // interchangeable.
        return addComAccontoTrattenere;
    }

    /**
     * Imposta il valore dei add com acconto trattenere
     * 
     * @param value allowed object is {@link AddComAccontoTrattenere }
     * 
     */
    public void setAddComAccontoTrattenere(AddComAccontoTrattenere value) {
        // Null drops AddComAccontoTrattenere.
        this.addComAccontoTrattenere = value;
    }

    /**
     * Recupera il valore dei premi risultato trattenere
     * 
     * @return possible object is {@link Importo7304 }
     * 
     */
    public Importo7304 getPremiRisultatoTrattenere() {
        // Null means PremiRisultatoTrattenere is absent.
        return premiRisultatoTrattenere;
    }

    /**
     * Imposta il valore dei premi risultato trattenere
     * 
     * @param value allowed object is {@link Importo7304 }
     * 
     */
    public void setPremiRisultatoTrattenere(Importo7304 value) {
        // Null omits PremiRisultatoTrattenere.
        this.premiRisultatoTrattenere = value;
    }

    /**
     * Recupera il valore dei cedolare trattenere
     * 
     * @return possible object is {@link Importo7304 }
     * 
     */
    public Importo7304 getCedolareTrattenere() {
        // The total cedolare secca to withhold. The instalments are separate elements, and no
        // consistency check is made.
        return cedolareTrattenere;
    }

    /**
     * Imposta il valore dei cedolare trattenere
     * 
     * @param value allowed object is {@link Importo7304 }
     * 
     */
    public void setCedolareTrattenere(Importo7304 value) {
        // Null omits CedolareTrattenere.
        this.cedolareTrattenere = value;
    }

    /**
     * Recupera il valore dei cedolare prima rata trattenere
     * 
     * @return possible object is {@link Importo7304 }
     * 
     */
    public Importo7304 getCedolarePrimaRataTrattenere() {
        // The first cedolare instalment. Null means it is absent.
        return cedolarePrimaRataTrattenere;
    }

    /**
     * Imposta il valore dei cedolare prima rata trattenere
     * 
     * @param value allowed object is {@link Importo7304 }
     * 
     */
    public void setCedolarePrimaRataTrattenere(Importo7304 value) {
        // Null omits CedolarePrimaRataTrattenere.
        this.cedolarePrimaRataTrattenere = value;
    }

    /**
     * Recupera il valore dei cedolare seconda rata trattenere
     * 
     * @return possible object is {@link Importo7304 }
     * 
     */
    public Importo7304 getCedolareSecondaRataTrattenere() {
        // The second cedolare instalment, last in propOrder.
        return cedolareSecondaRataTrattenere;
    }

    /**
     * Imposta il valore dei cedolare seconda rata trattenere
     * 
     * @param value allowed object is {@link Importo7304 }
     * 
     */
    public void setCedolareSecondaRataTrattenere(Importo7304 value) {
        // Null omits CedolareSecondaRataTrattenere.
        this.cedolareSecondaRataTrattenere = value;
    }
    
    // An anonymous local type for the AddComAccontoTrattenere element. Its child order is fixed as
    // amount, declarant code, spouse code.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "importoAddizionale",
        "codiceComuneDichiarante",
        "codiceComuneConiuge"
    })
    public static class AddComAccontoTrattenere {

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
            // Required only in the schema. This can still be null at runtime.
            return importoAddizionale;
        }

        /**
         * Imposta il valore dei importo addizionale
         * 
         * @param value allowed object is {@link Importo7304 }
         * 
         */
        public void setImportoAddizionale(Importo7304 value) {
            // Null leaves the required amount missing from the output.
            this.importoAddizionale = value;
        }

        /**
         * Recupera il valore dei codice comune dichiarante
         * 
         * @return possible object is {@link String }
         * 
         */
        public String getCodiceComuneDichiarante() {
            // The municipal code is an unchecked String.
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
            // Null means there is no spouse code.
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

    // An anonymous local type for AddComTrattenere. Its fields match AddComAccontoTrattenere and
    // the refund AddComRimborsare, but each class is separate.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "importoAddizionale",
        "codiceComuneDichiarante",
        "codiceComuneConiuge"
    })
    public static class AddComTrattenere {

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
            // Required in the schema only. This can be null.
            return importoAddizionale;
        }

        /**
         * Imposta il valore dei importo addizionale
         * 
         * @param value allowed object is {@link Importo7304 }
         * 
         */
        public void setImportoAddizionale(Importo7304 value) {
            // Null leaves the required amount missing from the output.
            this.importoAddizionale = value;
        }

        /**
         * Recupera il valore dei codice comune dichiarante
         * 
         * @return possible object is {@link String }
         * 
         */
        public String getCodiceComuneDichiarante() {
            // The code is an unchecked String.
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
            // Null means there is no spouse code.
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

    // An anonymous local type for AddRegTrattenere, holding regional codes. It has the same shape
    // as the refund-side AddRegRimborsare but is a distinct class.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "importoAddizionale",
        "codiceRegioneDichiarante",
        "codiceRegioneConiuge"
    })
    public static class AddRegTrattenere {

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
            // Required in the schema only. This can be null.
            return importoAddizionale;
        }

        /**
         * Imposta il valore dei importo addizionale
         * 
         * @param value allowed object is {@link Importo7304 }
         * 
         */
        public void setImportoAddizionale(Importo7304 value) {
            // Null leaves the required amount missing from the output.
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
