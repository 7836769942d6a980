package it.gov.telrelio.specifichetecniche.ira21.sco.ira;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Codici_Att_Type complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Codici_Att_Type", propOrder = {
    "codiceAttivita"
})
public class CodiciAttType {

    // The element is marked required in the schema, but the field itself can still be null until
    // the getter is first called. Callers should use the getter rather than the field.
    @XmlElement(name = "CodiceAttivita", required = true)
    protected List<CodiciAttType.CodiceAttivita> codiceAttivita;

    /**
     * Gets the value of the codiceAttivita property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the codiceAttivita property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCodiceAttivita().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CodiciAttType.CodiceAttivita }
     * 
     * 
     */
    public List<CodiciAttType.CodiceAttivita> getCodiceAttivita() {
        // The list is created lazily, so the getter never returns null. On an empty object, the
        // first call creates an empty list.
        if (codiceAttivita == null) {
            codiceAttivita = new ArrayList<CodiciAttType.CodiceAttivita>();
        }
        // This returns the live list, not a copy, so adding to or removing from it changes what is
        // marshalled. Duplicate entries are kept as they are and written out in list order.
        return this.codiceAttivita;
    }


    /**
     * <p>Java class for anonymous complex type.
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "sezione",
        "valore"
    })
    public static class CodiceAttivita {

        // Both child values are plain Strings. Sezione and Valore are not checked against each
        // other here.
        @XmlElement(name = "Sezione")
        protected String sezione;
        @XmlElement(name = "Valore")
        protected String valore;

        /**
         * Gets the value of the sezione property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getSezione() {
            return sezione;
        }

        /**
         * Sets the value of the sezione property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setSezione(String value) {
            this.sezione = value;
        }

        /**
         * Gets the value of the valore property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getValore() {
            return valore;
        }

        /**
         * Sets the value of the valore property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setValore(String value) {
            this.valore = value;
        }

    }

}
