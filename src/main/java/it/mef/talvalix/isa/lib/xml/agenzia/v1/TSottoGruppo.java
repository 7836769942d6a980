package it.mef.talvalix.isa.lib.xml.agenzia.v1;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Rows are repeatable and required at least once; the optional descrizione attribute is left out
 * when null.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TSottoGruppo", propOrder = {
    "riga"
})
public class TSottoGruppo {

    @XmlElement(required = true)
    protected List<TRiga> riga;
    @XmlAttribute(name = "descrizione")
    protected String descrizione;

    /**
     * Gets the value of the riga property.
     *
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the riga property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getRiga().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list {@link TRiga }
     *
     *
     */
    public List<TRiga> getRiga() {
        // Created on first access; an empty list still marshals, with no riga elements.
        if (riga == null) {
            riga = new ArrayList<TRiga>();
        }
        return this.riga;
    }

    /**
     * Gets the value of the descrizione property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getDescrizione() {
        return descrizione;
    }

    /**
     * Sets the value of the descrizione property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setDescrizione(String value) {
        this.descrizione = value;
    }

}
