package it.gov.telrelio.specifichetecniche.ira21.sco.ira;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder fixes the element order on marshal: ProduttoriAgricoli, then
 * AmministrazioniEntiPubblici, then OpzioneSocPers, then RevSocPers; reordering the list changes
 * the output.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Opzioni_Type", propOrder = {
    "produttoriAgricoli",
    "amministrazioniEntiPubblici",
    "opzioneSocPers",
    "revSocPers"
})
public class OpzioniType {

    // The two nested groups hold their own Opzione and Revoca pair each, separate from the flat
    // OpzioneSocPers and RevSocPers fields below.
    @XmlElement(name = "ProduttoriAgricoli")
    protected OpzioniType.ProduttoriAgricoli produttoriAgricoli;
    @XmlElement(name = "AmministrazioniEntiPubblici")
    protected OpzioniType.AmministrazioniEntiPubblici amministrazioniEntiPubblici;
    // All four fields are optional and nullable, and a null one is omitted from the XML.
    @XmlElement(name = "OpzioneSocPers")
    protected Byte opzioneSocPers;
    @XmlElement(name = "RevSocPers")
    protected Byte revSocPers;

    /**
     * Recupera il valore della proprietà produttoriAgricoli.
     * 
     * @return
     *     possible object is
     *     {@link OpzioniType.ProduttoriAgricoli }
     *     
     */
    public OpzioniType.ProduttoriAgricoli getProduttoriAgricoli() {
        return produttoriAgricoli;
    }

    /**
     * Imposta il valore della proprietà produttoriAgricoli.
     * 
     * @param value
     *     allowed object is
     *     {@link OpzioniType.ProduttoriAgricoli }
     *     
     */
    public void setProduttoriAgricoli(OpzioniType.ProduttoriAgricoli value) {
        // The nested object is stored by reference, so later changes to it show up in this
        // instance.
        this.produttoriAgricoli = value;
    }

    /**
     * Recupera il valore della proprietà amministrazioniEntiPubblici.
     * 
     * @return
     *     possible object is
     *     {@link OpzioniType.AmministrazioniEntiPubblici }
     *     
     */
    public OpzioniType.AmministrazioniEntiPubblici getAmministrazioniEntiPubblici() {
        return amministrazioniEntiPubblici;
    }

    /**
     * Imposta il valore della proprietà amministrazioniEntiPubblici.
     * 
     * @param value
     *     allowed object is
     *     {@link OpzioniType.AmministrazioniEntiPubblici }
     *     
     */
    public void setAmministrazioniEntiPubblici(OpzioniType.AmministrazioniEntiPubblici value) {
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


    /**
     * <p>Classe Java per anonymous complex type.
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "opzione",
        "revoca"
    })
    public static class AmministrazioniEntiPubblici {

        // This anonymous complex type has the same two Byte elements as OpzioneRevocaType but is a
        // distinct class, so the two are not interchangeable.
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
            // Null clears the element, and any Byte value is accepted without validation.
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


    /**
     * <p>Classe Java per anonymous complex type.
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "opzione",
        "revoca"
    })
    public static class ProduttoriAgricoli {

        // Same layout as AmministrazioniEntiPubblici, with Opzione written before Revoca.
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
            // Null clears the element, and any Byte value is accepted without validation.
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
