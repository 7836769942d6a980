/*
 * Binds one column as optional labels, the required variable name, an optional field code, a
 * required format, and optional allowed values, province and region, marshalled in that order.
 * Labels live in a lazily created list; every other member is a single value with its own getter
 * and setter.
 */
package it.mef.talvalix.isa.lib.xml.agenzia.v1;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TColonna", propOrder = {"etichetta", "variabile", "codiceCampo", "formato", "valore", "provincia", "regione"})
public class TColonna {

    // Null until getEtichetta runs or JAXB fills it, so read it through the getter.
    protected List<TEtichetta> etichetta;
    // required marks the element mandatory in the schema mapping only; the Java field may still be
    // null.
    @XmlElement(required = true)
    protected String variabile;
    protected String codiceCampo;
    @XmlElement(required = true)
    protected TFormatoColonna formato;
    // The allowed-values element is optional and reads null when absent.
    protected TValoriAmmissibili valore;
    // Province and region are independent optional children; the class neither requires nor
    // forbids setting both.
    protected TProvincia provincia;
    protected TRegione regione;

    public List<TEtichetta> getEtichetta() {
        if (etichetta == null) {
            etichetta = new ArrayList<>();
        }
        return this.etichetta;
    }

    public String getVariabile() {
        return variabile;
    }

    public void setVariabile(String value) {
        this.variabile = value;
    }

    public String getCodiceCampo() {
        return codiceCampo;
    }

    public void setCodiceCampo(String value) {
        this.codiceCampo = value;
    }

    public TFormatoColonna getFormato() {
        return formato;
    }

    public void setFormato(TFormatoColonna value) {
        this.formato = value;
    }

    public TValoriAmmissibili getValore() {
        return valore;
    }

    public void setValore(TValoriAmmissibili value) {
        this.valore = value;
    }

    public TProvincia getProvincia() {
        return provincia;
    }

    public void setProvincia(TProvincia value) {
        this.provincia = value;
    }

    public TRegione getRegione() {
        return regione;
    }

    public void setRegione(TRegione value) {
        this.regione = value;
    }

}
