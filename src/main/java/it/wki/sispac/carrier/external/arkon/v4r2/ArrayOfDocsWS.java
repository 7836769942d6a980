package it.wki.sispac.carrier.external.arkon.v4r2;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java per ArrayOfDocsWS complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfDocsWS", propOrder = {
    "docsWS"
})
public class ArrayOfDocsWS {

    // Each list item is written as a DocsWS element, and nillable lets an item that is null go out
    // as an xsi:nil element instead of being dropped.
    @XmlElement(name = "DocsWS", nillable = true)
    protected List<DocsWS> docsWS;

    /**
     * Gets the value of the docsWS property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the docsWS property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getDocsWS().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link DocsWS }
     * 
     * 
     * @return
     *     The value of the docsWS property.
     */
    public List<DocsWS> getDocsWS() {
        // The list is created lazily, so a document with no DocsWS elements leaves the field null
        // until the first call to this getter.
        if (docsWS == null) {
            docsWS = new ArrayList<DocsWS>();
        }
        // The live list is returned, so callers add or remove items through it; there is no setter
        // to replace it.
        return this.docsWS;
    }

}
