/*
 * Carries the four text children of RegistryType's uil element, bound by JAXB straight to String
 * fields in the order propOrder gives. No value is parsed or validated on the way in or out.
 */
package it.wki.external.mef.registry;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UilType", propOrder = {
    "erroreSiatel",
    "altroCF",
    "categoria",
    "dataIscrizione"
})
public class UilType {

    @XmlElement(name = "erroreSiatel")
    protected String erroreSiatel;
    @XmlElement(name = "altroCF")
    protected String altroCF;
    @XmlElement(name = "categoria")
    protected String categoria;
    // dataIscrizione is kept as raw text rather than a date type. Callers must parse it
    // themselves, and a malformed value passes through unmarshalling unchanged.
    @XmlElement(name = "dataIscrizione")
    protected String dataIscrizione;

    public String getErroreSiatel() {
        return erroreSiatel;
    }

    public void setErroreSiatel(String value) {
        this.erroreSiatel = value;
    }

    public String getAltroCF() {
        return altroCF;
    }

    public void setAltroCF(String value) {
        this.altroCF = value;
    }

    public String getCategoria() {
        return categoria;
    }

    public void setCategoria(String value) {
        this.categoria = value;
    }

    public String getDataIscrizione() {
        return dataIscrizione;
    }

    public void setDataIscrizione(String value) {
        this.dataIscrizione = value;
    }

}
