package it.mef.talvalix.isa.lib.xml.modello.v1;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * Contiene delle definizioni di modelli
 * 
 * <p>Classe Java per modelsType complex type.
 * 
 * <p>Il seguente frammento di schema specifica il contenuto che ci si aspetta di trovare in questa classe.
 * 
 * <pre>
 * &lt;complexType name="modelsType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{http://www.talvalix.it/entrate/frontend/isa/modello/v1}model" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "modelsType", propOrder = { "model" })
@XmlSeeAlso({
    // XmlSeeAlso registers these subtypes with the JAXB context, so a modelsType field can carry
    // PrecalcolateType or EsitoType instances. The model element is only recognised for those
    // subtypes if they are in the context.
    PrecalcolateType.class,
    EsitoType.class
})
public class ModelsType {

    // The schema requires at least one model, but the list starts empty and is not checked on
    // marshalling.
    @XmlElement(required = true)
    protected List<ModelType> model;

    /**
     * Gets the value of the model property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the model property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getModel().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link ModelType }
     * 
     * 
     */
    public List<ModelType> getModel() {
        // The list is created on first access, so the getter never returns null, even when no
        // model element is present.
        if (model == null) {
            model = new ArrayList<ModelType>();
        }
        return this.model;
    }

}
