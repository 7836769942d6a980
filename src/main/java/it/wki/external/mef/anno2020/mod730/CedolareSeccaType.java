/*
 * Holds four optional string values that JAXB binds to the child elements of a Cedolare_Secca_Type
 * node, written in propOrder sequence. Field access means JAXB reads and writes the fields
 * directly, so the getters and setters serve only application code.
 */
package it.wki.external.mef.anno2020.mod730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Each propOrder entry must match a Java field name, and renaming a field without updating this
 * list makes JAXB context creation fail.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Cedolare_Secca_Type", propOrder = {
    "cedolareDovuta",
    "cedolareDifferenza",
    "eccedenzaCedolareSecca",
    "accontoCedolare"
})
public class CedolareSeccaType {

    // Amounts are kept as text, so no numeric format is checked here, and a null field is left out
    // of the XML.
    @XmlElement(name = "CedolareDovuta")
    protected String cedolareDovuta;
    @XmlElement(name = "CedolareDifferenza")
    protected String cedolareDifferenza;
    @XmlElement(name = "EccedenzaCedolareSecca")
    protected String eccedenzaCedolareSecca;
    @XmlElement(name = "AccontoCedolare")
    protected String accontoCedolare;

    public String getCedolareDovuta() {
        return cedolareDovuta;
    }

    public void setCedolareDovuta(String value) {
        this.cedolareDovuta = value;
    }

    public String getCedolareDifferenza() {
        return cedolareDifferenza;
    }

    public void setCedolareDifferenza(String value) {
        this.cedolareDifferenza = value;
    }

    public String getEccedenzaCedolareSecca() {
        return eccedenzaCedolareSecca;
    }

    public void setEccedenzaCedolareSecca(String value) {
        this.eccedenzaCedolareSecca = value;
    }

    public String getAccontoCedolare() {
        return accontoCedolare;
    }

    public void setAccontoCedolare(String value) {
        this.accontoCedolare = value;
    }

}
