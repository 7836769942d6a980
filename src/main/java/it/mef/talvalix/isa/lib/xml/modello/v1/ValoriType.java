/*
 * Container for a sequence of elemento entries in the model namespace. Each entry is kept wrapped
 * in a JAXBElement, so the element name and its ElementoType value stay together in the list.
 */
package it.mef.talvalix.isa.lib.xml.modello.v1;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "valoriType", propOrder = {
    "elemento"
})
public class ValoriType {

    // Because this is an element reference typed as JAXBElement, JAXB resolves each entry through
    // the registered element declarations for this name and namespace. Each list item keeps the
    // element name it was read with instead of only the bare value.
    @XmlElementRef(name = "elemento", namespace = "http://www.talvalix.it/entrate/frontend/isa/modello/v1", type = JAXBElement.class)
    protected List<JAXBElement<? extends ElementoType>> elemento;

    // Lazily created live list. To add an entry, a caller must first wrap its ElementoType value
    // in a JAXBElement with a suitable QName.
    public List<JAXBElement<? extends ElementoType>> getElemento() {
        if (elemento == null) {
            elemento = new ArrayList<JAXBElement<? extends ElementoType>>();
        }
        return this.elemento;
    }

}
