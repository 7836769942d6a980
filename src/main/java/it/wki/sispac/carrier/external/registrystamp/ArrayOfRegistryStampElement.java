/*
 * Wraps the list of stamp elements sent in one Stamp call; JAXB writes them as repeated
 * RegistryStampElement children, and a null entry is written as a nil element.
 */
package it.wki.sispac.carrier.external.registrystamp;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfRegistryStampElement", propOrder = {
    "registryStampElement"
})
public class ArrayOfRegistryStampElement {

    @XmlElement(name = "RegistryStampElement", nillable = true)
    protected List<RegistryStampElement> registryStampElement;

    // Creates the list on first call and returns the live list itself, so callers add stamps
    // through it; there is no setter.
    public List<RegistryStampElement> getRegistryStampElement() {
        if (registryStampElement == null) {
            registryStampElement = new ArrayList<RegistryStampElement>();
        }
        return this.registryStampElement;
    }

}
