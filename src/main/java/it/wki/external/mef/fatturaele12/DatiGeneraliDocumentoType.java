/*
 * Collects the document's general data: a date, an optional withholding block and any number of
 * social-security fund entries, emitted in that order.
 */
package it.wki.external.mef.fatturaele12;

import javax.xml.datatype.XMLGregorianCalendar;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DatiGeneraliDocumentoType", propOrder = {
    "data",
    "datiRitenuta",
    "datiCassaPrevidenziale"
})
public class DatiGeneraliDocumentoType {

    // The xs:date schema type makes JAXB print the calendar as a year-month-day date; required
    // only marks the element mandatory in a generated schema, and the field can still be null.
    @XmlElement(name = "Data", required = true)
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar data;
    // DatiRitenutaType declares no fields, so only the element's presence is kept.
    @XmlElement(name = "DatiRitenuta")
    protected DatiRitenutaType datiRitenuta;
    @XmlElement(name = "DatiCassaPrevidenziale")
    protected List<DatiCassaPrevidenzialeType> datiCassaPrevidenziale;

    public XMLGregorianCalendar getData() {
        return data;
    }

    public void setData(XMLGregorianCalendar value) {
        this.data = value;
    }

    public DatiRitenutaType getDatiRitenuta() {
        return datiRitenuta;
    }

    public void setDatiRitenuta(DatiRitenutaType value) {
        this.datiRitenuta = value;
    }

    // Lazily creates and returns the live list; callers add entries to it, since there is no
    // setter.
    public List<DatiCassaPrevidenzialeType> getDatiCassaPrevidenziale() {
        if (datiCassaPrevidenziale == null) {
            datiCassaPrevidenziale = new ArrayList<DatiCassaPrevidenzialeType>();
        }
        return this.datiCassaPrevidenziale;
    }

}
