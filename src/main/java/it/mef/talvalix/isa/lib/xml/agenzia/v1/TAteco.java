/*
 * Binds a sequence of TElementoAteco entries, each holding a code and a description.
 */
package it.mef.talvalix.isa.lib.xml.agenzia.v1;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TAteco", propOrder = {"elementoAteco"})
public class TAteco {

    @XmlElement(required = true)
    protected List<TElementoAteco> elementoAteco;

    // Lazily creates and returns the live list. Entries are appended through it because the class
    // has no setter, and duplicates are kept as given.
    public List<TElementoAteco> getElementoAteco() {
        if (elementoAteco == null) {
            elementoAteco = new ArrayList<>();
        }
        return this.elementoAteco;
    }

}
