/*
 * Holds seven optional text values bound by JAXB to the child elements of a
 * Ritenute_Acconti_Sospesi_Type XML node. Because access is FIELD, JAXB reads and writes the
 * protected fields directly, and the getters and setters serve only application code. Every value
 * stays a String, so nothing here parses or formats numbers and the text from the XML is kept
 * exactly as given.
 */
package it.gov.telrelio.specifichetecniche.p7321.sco.p73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder fixes the order in which the elements are written when marshalling. Each entry must
 * match a field name exactly, or building the JAXB context fails.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Ritenute_Acconti_Sospesi_Type", propOrder = {
    "codiceEvento",
    "irpef",
    "addRegionaleIrpef",
    "addComunaleIrpef",
    "sostitutivaPremi",
    "cedolareSecca",
    "sostitutivaRita"
})
public class RitenuteAccontiSospesiType {

    // None of these elements is marked required. An absent element leaves its field null after
    // unmarshalling, and a null field is left out of the output.
    @XmlElement(name = "CodiceEvento")
    protected String codiceEvento;
    @XmlElement(name = "Irpef")
    protected String irpef;
    @XmlElement(name = "AddRegionaleIrpef")
    protected String addRegionaleIrpef;
    @XmlElement(name = "AddComunaleIrpef")
    protected String addComunaleIrpef;
    @XmlElement(name = "SostitutivaPremi")
    protected String sostitutivaPremi;
    @XmlElement(name = "CedolareSecca")
    protected String cedolareSecca;
    @XmlElement(name = "SostitutivaRita")
    protected String sostitutivaRita;

    public String getCodiceEvento() {
        return codiceEvento;
    }

    public void setCodiceEvento(String value) {
        this.codiceEvento = value;
    }

    public String getIrpef() {
        return irpef;
    }

    public void setIrpef(String value) {
        this.irpef = value;
    }

    public String getAddRegionaleIrpef() {
        return addRegionaleIrpef;
    }

    public void setAddRegionaleIrpef(String value) {
        this.addRegionaleIrpef = value;
    }

    public String getAddComunaleIrpef() {
        return addComunaleIrpef;
    }

    public void setAddComunaleIrpef(String value) {
        this.addComunaleIrpef = value;
    }

    public String getSostitutivaPremi() {
        return sostitutivaPremi;
    }

    public void setSostitutivaPremi(String value) {
        this.sostitutivaPremi = value;
    }

    public String getCedolareSecca() {
        return cedolareSecca;
    }

    public void setCedolareSecca(String value) {
        this.cedolareSecca = value;
    }

    public String getSostitutivaRita() {
        return sostitutivaRita;
    }

    public void setSostitutivaRita(String value) {
        this.sostitutivaRita = value;
    }

}
