package it.zallavo.talvalix.isa.beans.output.esitoapplicazione.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java per listaDettaglioIndicatoriOutputType complex type.
 * 
 * <p>Il seguente frammento di schema specifica il contenuto previsto contenuto in questa classe.
 * 
 * <pre>
 * &lt;complexType name="listaDettaglioIndicatoriOutputType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="indicatore" type="{http://www.telrelio.it/superindicatoreafidabilita}dettaglioIndicatoreOutputType" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "listaDettaglioIndicatoriOutputType", propOrder = {
    "indicatore"
})
public class ListaDettaglioIndicatoriOutputType {

    // At least one indicatore is required by the schema. There is no setter, so entries are added
    // through getIndicatore.
    @XmlElement(required = true)
    protected List<DettaglioIndicatoreOutputType> indicatore;

    /**
     * Gets the value of the indicatore property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the indicatore property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getIndicatore().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link DettaglioIndicatoreOutputType }
     * 
     * 
     */
    public List<DettaglioIndicatoreOutputType> getIndicatore() {
        // The list is created lazily, so the getter never returns null. Changes made through the
        // returned list are what get marshalled.
        if (indicatore == null) {
            indicatore = new ArrayList<DettaglioIndicatoreOutputType>();
        }
        return this.indicatore;
    }

}
