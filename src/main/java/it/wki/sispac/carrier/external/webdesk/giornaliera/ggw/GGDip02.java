/*
 * JAXB bean for one employee's sheet: Matricola, CodiceFiscale and a repeated Giorno element, one
 * entry per day. Elements are written in that order.
 */
package it.wki.sispac.carrier.external.webdesk.giornaliera.ggw;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the GGDip02 complex type: an employee's sheet: the employee and the days of the month.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GGDip02", propOrder = { "matricola", "codiceFiscale", "giorno" })
public class GGDip02 {

    @XmlElement(name = "Matricola")
    protected String matricola;
    @XmlElement(name = "CodiceFiscale")
    protected String codiceFiscale;
    // A nillable repeated element, so the list may contain null entries for nil days.
    @XmlElement(name = "Giorno", nillable = true)
    protected List<GGGiorno02> giorno;

    public String getMatricola() {
        return matricola;
    }

    public void setMatricola(String value) {
        this.matricola = value;
    }

    public String getCodiceFiscale() {
        return codiceFiscale;
    }

    public void setCodiceFiscale(String value) {
        this.codiceFiscale = value;
    }

    // Lazily creates the list and returns it live, never null. Days are added through the returned
    // list rather than set as a whole.
    public List<GGGiorno02> getGiorno() {
        if (giorno == null) {
            giorno = new ArrayList<GGGiorno02>();
        }
        return this.giorno;
    }
}
