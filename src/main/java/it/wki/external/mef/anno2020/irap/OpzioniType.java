package it.wki.external.mef.anno2020.irap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Fields are bound directly by JAXB, so the getters and setters are not used for marshalling and
 * any logic added to them is skipped when reading or writing XML.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Opzioni_Type", propOrder = {
    "produttoriAgricoli",
    "amministrazioniEntiPubblici",
    "opzioneSocPers",
    "revSocPers"
})
public class OpzioniType {

    // The propOrder list above fixes the element order in the XML, so renaming a field means
    // updating that list too or JAXB will fail at context creation.
    @XmlElement(name = "ProduttoriAgricoli")
    protected ProduttoriAgricoli produttoriAgricoli;
    @XmlElement(name = "AmministrazioniEntiPubblici")
    protected AmministrazioniEntiPubblici amministrazioniEntiPubblici;
    // Byte rather than byte lets the element be absent: null means it was not present in the
    // document and is left out when marshalling.
    @XmlElement(name = "OpzioneSocPers")
    protected Byte opzioneSocPers;
    // Like opzioneSocPers, a null value here omits the element entirely instead of writing a zero.
    @XmlElement(name = "RevSocPers")
    protected Byte revSocPers;

    /**
     * Recupera il valore della proprietà produttoriAgricoli.
     * 
     * @return
     *     possible object is
     *     {@link ProduttoriAgricoli }
     *     
     */
    public ProduttoriAgricoli getProduttoriAgricoli() {
        return produttoriAgricoli;
    }

    /**
     * Imposta il valore della proprietà produttoriAgricoli.
     * 
     * @param value
     *     allowed object is
     *     {@link ProduttoriAgricoli }
     *     
     */
    public void setProduttoriAgricoli(ProduttoriAgricoli value) {
        this.produttoriAgricoli = value;
    }

    /**
     * Recupera il valore della proprietà amministrazioniEntiPubblici.
     * 
     * @return
     *     possible object is
     *     {@link AmministrazioniEntiPubblici }
     *     
     */
    public AmministrazioniEntiPubblici getAmministrazioniEntiPubblici() {
        return amministrazioniEntiPubblici;
    }

    /**
     * Imposta il valore della proprietà amministrazioniEntiPubblici.
     * 
     * @param value
     *     allowed object is
     *     {@link AmministrazioniEntiPubblici }
     *     
     */
    public void setAmministrazioniEntiPubblici(AmministrazioniEntiPubblici value) {
        this.amministrazioniEntiPubblici = value;
    }

    /**
     * Recupera il valore della proprietà opzioneSocPers.
     * 
     * @return
     *     possible object is
     *     {@link Byte }
     *     
     */
    public Byte getOpzioneSocPers() {
        return opzioneSocPers;
    }

    /**
     * Imposta il valore della proprietà opzioneSocPers.
     * 
     * @param value
     *     allowed object is
     *     {@link Byte }
     *     
     */
    public void setOpzioneSocPers(Byte value) {
        this.opzioneSocPers = value;
    }

    /**
     * Recupera il valore della proprietà revSocPers.
     * 
     * @return
     *     possible object is
     *     {@link Byte }
     *     
     */
    public Byte getRevSocPers() {
        return revSocPers;
    }

    /**
     * Imposta il valore della proprietà revSocPers.
     * 
     * @param value
     *     allowed object is
     *     {@link Byte }
     *     
     */
    public void setRevSocPers(Byte value) {
        this.revSocPers = value;
    }

    // Anonymous type (empty name) with the same shape as ProduttoriAgricoli; the two are kept as
    // separate classes, so a change to one is not picked up by the other.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "opzione",
        "revoca"
    })
    public static class AmministrazioniEntiPubblici {

        // Null leaves out the Opzione element; any byte value, including negatives, is accepted
        // here without range checks.
        @XmlElement(name = "Opzione")
        protected Byte opzione;
        @XmlElement(name = "Revoca")
        protected Byte revoca;

        /**
         * Recupera il valore della proprietà opzione.
         * 
         * @return
         *     possible object is
         *     {@link Byte }
         *     
         */
        public Byte getOpzione() {
            return opzione;
        }

        /**
         * Imposta il valore della proprietà opzione.
         * 
         * @param value
         *     allowed object is
         *     {@link Byte }
         *     
         */
        public void setOpzione(Byte value) {
            this.opzione = value;
        }

        /**
         * Recupera il valore della proprietà revoca.
         * 
         * @return
         *     possible object is
         *     {@link Byte }
         *     
         */
        public Byte getRevoca() {
            return revoca;
        }

        /**
         * Imposta il valore della proprietà revoca.
         * 
         * @param value
         *     allowed object is
         *     {@link Byte }
         *     
         */
        public void setRevoca(Byte value) {
            this.revoca = value;
        }

    }

    // Anonymous nested type for the ProduttoriAgricoli element, mirroring
    // AmministrazioniEntiPubblici field for field.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "opzione",
        "revoca"
    })
    public static class ProduttoriAgricoli {

        // Opzione and Revoca are both optional, so an instance may carry either, both or neither;
        // nothing here enforces that only one is set.
        @XmlElement(name = "Opzione")
        protected Byte opzione;
        @XmlElement(name = "Revoca")
        protected Byte revoca;

        /**
         * Recupera il valore della proprietà opzione.
         * 
         * @return
         *     possible object is
         *     {@link Byte }
         *     
         */
        public Byte getOpzione() {
            return opzione;
        }

        /**
         * Imposta il valore della proprietà opzione.
         * 
         * @param value
         *     allowed object is
         *     {@link Byte }
         *     
         */
        public void setOpzione(Byte value) {
            this.opzione = value;
        }

        /**
         * Recupera il valore della proprietà revoca.
         * 
         * @return
         *     possible object is
         *     {@link Byte }
         *     
         */
        public Byte getRevoca() {
            return revoca;
        }

        /**
         * Imposta il valore della proprietà revoca.
         * 
         * @param value
         *     allowed object is
         *     {@link Byte }
         *     
         */
        public void setRevoca(Byte value) {
            this.revoca = value;
        }

    }

}
