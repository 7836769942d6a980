package it.wki.sispac.carrier.external.arkon.v4r2;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java per ArrayOfClasseDocumento complex type.
 * 
 * <p>Il seguente frammento di schema specifica il contenuto previsto contenuto in questa classe.
 * 
 * <pre>
 * &lt;complexType name="ArrayOfClasseDocumento">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="ClasseDocumento" type="ClasseDocumento" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfClasseDocumento", propOrder = {
    "classeDocumento"
})
public class ArrayOfClasseDocumento {

    // Items may be null when the service sends xsi:nil entries.
    @XmlElement(name = "ClasseDocumento", nillable = true)
    protected List<ClasseDocumento> classeDocumento;

    /**
     * Gets the value of the classeDocumento property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the classeDocumento property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getClasseDocumento().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ClasseDocumento }
     * 
     * 
     */
    public List<ClasseDocumento> getClasseDocumento() {
        // Lazy creation makes the result non-null even when no ClasseDocumento elements arrived.
        if (classeDocumento == null) {
            classeDocumento = new ArrayList<ClasseDocumento>();
        }
        // Returns the backing list itself; adding or removing items here changes what gets
        // marshalled.
        return this.classeDocumento;
    }

}
