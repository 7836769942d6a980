package it.mef.talvalix.isa.lib.xml.modello.v1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java per modelCellType complex type.
 * 
 * <p>Il seguente frammento di schema specifica il contenuto che ci si aspetta di trovare in questa classe.
 * 
 * <pre>
 * &lt;complexType name="modelCellType">
 *   &lt;complexContent>
 *     &lt;extension base="{http://www.talvalix.it/entrate/frontend/isa/modello/v1}cellElementType">
 *       &lt;sequence>
 *         &lt;element ref="{http://www.talvalix.it/entrate/frontend/isa/modello/v1}model"/>
 *       &lt;/sequence>
 *       &lt;attribute name="codice" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "modelCellType", propOrder = { "model" })
@XmlSeeAlso({
    // XmlSeeAlso makes JAXB include FieldCellType in its context, so instances of that subtype can
    // be bound wherever a modelCellType is expected.
    FieldCellType.class
})
public class ModelCellType
    extends CellElementType
{

    // The schema requires exactly one model element. The setter still accepts null, and nothing in
    // this class rejects it.
    @XmlElement(required = true)
    protected ModelType model;
    // codice is required by the schema, but it is only checked when a schema validator is
    // installed on the marshaller or unmarshaller.
    @XmlAttribute(name = "codice", required = true)
    protected String codice;

    /**
     * Recupera il valore della proprietà model.
     * 
     * @return
     *     possible object is
     *     {@link ModelType }
     *     
     */
    public ModelType getModel() {
        return model;
    }

    /**
     * Imposta il valore della proprietà model.
     * 
     * @param value
     *     allowed object is
     *     {@link ModelType }
     *     
     */
    public void setModel(ModelType value) {
        this.model = value;
    }

    /**
     * Recupera il valore della proprietà codice.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCodice() {
        return codice;
    }

    /**
     * Imposta il valore della proprietà codice.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCodice(String value) {
        this.codice = value;
    }

}
