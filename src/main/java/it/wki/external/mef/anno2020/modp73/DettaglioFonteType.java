/*
 * Holds one Dettaglio-based block: three optional Testata texts, then a required, repeatable
 * sequence of Dettaglio rows, written in that fixed order. JAXB reads and writes the fields
 * directly, so the getters and setters serve only application code.
 */
package it.wki.external.mef.anno2020.modp73;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DettaglioFonteType", propOrder = {
    "testata",
    "testataImporto",
    "testataUtilizzo",
    "dettaglio"
})
public class DettaglioFonteType {

    @XmlElement(name = "Testata")
    protected String testata;
    @XmlElement(name = "TestataImporto")
    protected String testataImporto;
    @XmlElement(name = "TestataUtilizzo")
    protected String testataUtilizzo;
    // Required only in the schema sense; nothing here rejects an empty list, which simply marshals
    // with no Dettaglio elements.
    @XmlElement(name = "Dettaglio", required = true)
    protected List<DettaglioType> dettaglio;

    public String getTestata() {
        return testata;
    }

    public void setTestata(String value) {
        this.testata = value;
    }

    public String getTestataImporto() {
        return testataImporto;
    }

    public void setTestataImporto(String value) {
        this.testataImporto = value;
    }

    public String getTestataUtilizzo() {
        return testataUtilizzo;
    }

    public void setTestataUtilizzo(String value) {
        this.testataUtilizzo = value;
    }

    // Creates the list on first call and returns the live instance; with no setter, callers add
    // rows through this list.
    public List<DettaglioType> getDettaglio() {
        if (dettaglio == null) {
            dettaglio = new ArrayList<DettaglioType>();
        }
        return this.dettaglio;
    }

}
