package it.mef.talvalix.isa.lib.xml.agenzia.v1;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for TQuadroFrontespizio complex type.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 *
 * <pre>
 * &lt;complexType name="TQuadroFrontespizio">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="gruppoFrontespizio" type="{}TGruppoFrontespizio" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TQuadroFrontespizio", propOrder = {
    "gruppoFrontespizio"
})
public class TQuadroFrontespizio {

    // The schema requires at least one gruppoFrontespizio; an empty list still marshals, just
    // without any.
    @XmlElement(required = true)
    protected List<TGruppoFrontespizio> gruppoFrontespizio;

    /**
     * Gets the value of the gruppoFrontespizio property.
     *
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the gruppoFrontespizio property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getGruppoFrontespizio().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link TGruppoFrontespizio }
     *
     *
     */
    public List<TGruppoFrontespizio> getGruppoFrontespizio() {
        // Lazily created live list; adding to the returned list is the only way to fill it.
        if (gruppoFrontespizio == null) {
            gruppoFrontespizio = new ArrayList<TGruppoFrontespizio>();
        }
        return this.gruppoFrontespizio;
    }

}
