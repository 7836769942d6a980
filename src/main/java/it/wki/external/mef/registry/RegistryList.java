/*
 * Root element RegistryList of the registry XML. It holds the repeated registry entries, in
 * document order, in a list created on demand.
 */
package it.wki.external.mef.registry;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "registry"
})
@XmlRootElement(name = "RegistryList")
public class RegistryList {

    @XmlElement(name = "registry")
    protected List<RegistryType> registry;

    public List<RegistryType> getRegistry() {
        // Gives an empty list, not null, when no registry element was read, and callers add to
        // this same list.
        if (registry == null) {
            registry = new ArrayList<RegistryType>();
        }
        return this.registry;
    }

}
