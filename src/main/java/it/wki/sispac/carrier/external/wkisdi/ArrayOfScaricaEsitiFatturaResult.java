/*
 * JAXB binding wrapping the per-invoice ScaricaEsitiFatturaResult items of a
 * ScaricaEsitiFattureResult. ScaricaEsitiFattureResult counts them through this getter.
 */
package it.wki.sispac.carrier.external.wkisdi;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfScaricaEsitiFatturaResult", propOrder = {
    "scaricaEsitiFatturaResult"
})
public class ArrayOfScaricaEsitiFatturaResult {

    // Items may be xsi:nil and then appear as null list entries, so code walking the list should
    // check each item.
    @XmlElement(name = "ScaricaEsitiFatturaResult", nillable = true)
    protected List<ScaricaEsitiFatturaResult> scaricaEsitiFatturaResult;

    // Lazily creates the list. A wrapper with no children therefore yields size 0 instead of null.
    public List<ScaricaEsitiFatturaResult> getScaricaEsitiFatturaResult() {
        if (scaricaEsitiFatturaResult == null) {
            scaricaEsitiFatturaResult = new ArrayList<ScaricaEsitiFatturaResult>();
        }
        return this.scaricaEsitiFatturaResult;
    }
}
