package it.gov.telrelio.specifichetecniche.p7321.sco.p73;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java per Cred_Imp_Estero_Type complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Cred_Imp_Estero_Type", propOrder = {
    "anno",
    "totCredito",
    "creditoStato"
})
public class CredImpEsteroType {

    // required = true is only enforced by schema validation; this field can still be null if the
    // element is missing and validation is off.
    @XmlElement(name = "Anno", required = true)
    protected String anno;
    // As with Anno, required = true is checked only by schema validation, and TotCredito is not
    // compared with the CreditoStato entries in this class.
    @XmlElement(name = "TotCredito", required = true)
    protected String totCredito;
    // Marshalled in list order; duplicates are kept and written as repeated CreditoStato elements.
    @XmlElement(name = "CreditoStato", required = true)
    protected List<CreditoStatoType> creditoStato;

    /**
     * Recupera il valore della proprietà anno.
     *
     * @return possible object is
     *     {@link String }
     *
     */
    public String getAnno() {
        // The year is text, so comparing or ordering years needs parsing first.
        return anno;
    }

    /**
     * Imposta il valore della proprietà anno.
     *
     * @param value allowed object is
     *     {@link String }
     *
     */
    public void setAnno(String value) {
        // No year format or range check happens here; the string is written back exactly as given.
        this.anno = value;
    }

    /**
     * Recupera il valore della proprietà totCredito.
     *
     * @return possible object is
     *     {@link String }
     *
     */
    public String getTotCredito() {
        // Null if TotCredito was missing and validation was off.
        return totCredito;
    }

    /**
     * Imposta il valore della proprietà totCredito.
     *
     * @param value allowed object is
     *     {@link String }
     *
     */
    public void setTotCredito(String value) {
        // Stored as given; it is not recomputed when CreditoStato entries change.
        this.totCredito = value;
    }

    /**
     * Gets the value of the creditoStato property.
     *
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the creditoStato property.
     *
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getCreditoStato().add(newItem);
     * </pre>
     *
     *
     * <p>Objects of the following type(s) are allowed in the list
     * {@link CreditoStatoType }
     *
     *
     */
    public List<CreditoStatoType> getCreditoStato() {
        // Lazy creation means the getter never returns null; an empty list yields no CreditoStato
        // elements.
        if (creditoStato == null) {
            // An empty list marshals to no CreditoStato element at all, which only schema
            // validation would flag against required = true.
            creditoStato = new ArrayList<CreditoStatoType>();
        }
        // There is no setter, so replacing the entries means clearing this list and adding new
        // ones.
        return this.creditoStato;
    }

}
