/*
 * Holds two optional text elements for a debt entry, bound field by field through JAXB in the
 * fixed order NonVersare then ImportoDaTrattenere. Neither value is parsed, so amounts travel as
 * written.
 */
package it.wki.external.mef.anno2020.modp73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Debito_Type", propOrder = {
    "nonVersare",
    "importoDaTrattenere"
})
public class DebitoType {

    @XmlElement(name = "NonVersare")
    protected String nonVersare;
    // The amount stays a String, so decimal separators and scale are kept exactly as received.
    @XmlElement(name = "ImportoDaTrattenere")
    protected String importoDaTrattenere;

    public String getNonVersare() {
        return nonVersare;
    }

    public void setNonVersare(String value) {
        this.nonVersare = value;
    }

    public String getImportoDaTrattenere() {
        return importoDaTrattenere;
    }

    public void setImportoDaTrattenere(String value) {
        this.importoDaTrattenere = value;
    }

}
