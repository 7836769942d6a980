package it.mef.talvalix.isa.lib.xml.agenzia.v1;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for TSottoQuadro complex type.
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 *
 * <pre>
 * &lt;complexType name="TSottoQuadro">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="descrizione" type="{}T_Stringa" minOccurs="0"/>
 *         &lt;element name="gruppo" type="{}TGruppo" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TSottoQuadro", propOrder = {
    "descrizione",
    "gruppo"
})
public class TSottoQuadro {

    // Optional element written before the gruppo list; null leaves it out.
    protected String descrizione;
    @XmlElement(required = true)
    protected List<TGruppo> gruppo;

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

    /**
     * Gets the value of the gruppo property.
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the gruppo property.
     * <p>
     * For example, to add a new item, do as follows:
     *
     * <pre>
     * getGruppo().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list {@link TGruppo }
     *
     *
     */
    public List<TGruppo> getGruppo() {
        // Lazily created live list; the schema asks for at least one gruppo, which the getter does
        // not check.
        if (gruppo == null) {
            gruppo = new ArrayList<TGruppo>();
        }
        return this.gruppo;
    }

}
