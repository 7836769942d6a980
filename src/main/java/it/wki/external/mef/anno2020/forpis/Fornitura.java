package it.wki.external.mef.anno2020.forpis;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java per anonymous complex type.
 *
 * <p>Il seguente frammento di schema specifica il contenuto
 *
 * <pre>{@code
 * <element name="Fornitura">
 * <complexType>
 *   <sequence>
 *     <element name="Riepilogo" type="{urn:xml.isa.talvalix.it}Intestazione_PIS_Type"/>
 *     <element name="EsitoRichiesta" maxOccurs="unbounded"/>
 *   </sequence>
 * </complexType>
 * </element>
 *
 * }</pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "riepilogo",
        "esitoRichiesta"
})
@XmlRootElement(name = "Fornitura")
public class Fornitura {

    // Riepilogo stays null if it is absent from the input, since required is not enforced without
    // schema validation.
    @XmlElement(name = "Riepilogo", required = true)
    protected IntestazionePISType riepilogo;
    // Each EsitoRichiesta element becomes one list entry in document order; duplicates are kept as
    // separate entries.
    @XmlElement(name = "EsitoRichiesta", required = true)
    protected List<EsitoRichiestaType> esitoRichiesta;

    /**
     * Gets the value of the riepilogo property.
     *
     * @return
     *     possible object is
     *     {@link IntestazionePISType }
     *
     */
    public IntestazionePISType getRiepilogo() {
        return riepilogo;
    }

    /**
     * Sets the value of the riepilogo property.
     *
     * @param value
     *     allowed object is
     *     {@link IntestazionePISType }
     *
     */
    public void setRiepilogo(IntestazionePISType value) {
        this.riepilogo = value;
    }

    /**
     * Gets the value of the esitoRichiesta property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the esitoRichiesta property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getEsitoRichiesta().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link EsitoRichiestaType }
     *
     *
     * @return
     *     List<EsitoRichiestaType>
     */
    public List<EsitoRichiestaType> getEsitoRichiesta() {
        // Creating the list on first access means callers can always add to the returned list, and
        // that list is the one that gets marshalled.
        if (esitoRichiesta == null) {
            esitoRichiesta = new ArrayList<EsitoRichiestaType>();
        }
        return this.esitoRichiesta;
    }

}
