/*
 * Wraps the repeated Errore elements of an outcome message in a single list.
 */
package it.wki.external.xml.sdiciva.message;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ListaErroriType", propOrder = {
    "errore"
})
public class ListaErroriType {

    @XmlElement(name = "Errore")
    protected List<ErroreType> errore;

    // Creates the list on first call and then returns the live list, not a copy. There is no
    // setter, so callers add errors by calling add on the result.
    public List<ErroreType> getErrore() {
        if (errore == null) {
            errore = new ArrayList<ErroreType>();
        }
        return this.errore;
    }

}
