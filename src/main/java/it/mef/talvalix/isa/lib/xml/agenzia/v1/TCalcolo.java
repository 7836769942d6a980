/*
 * Binds a calculation as four children in a fixed order: required active variables, one or more
 * phases, optional front-end precalculated values, and optional result variables. Phases are held
 * in a lazily created list; the other three are single objects set through setters.
 */
package it.mef.talvalix.isa.lib.xml.agenzia.v1;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TCalcolo", propOrder = {"variabiliAttive", "fase", "precalcolateFrontend", "variabiliEsito"})
public class TCalcolo {

    @XmlElement(required = true)
    protected TVariabiliAttive variabiliAttive;
    // On unmarshal the list follows the phases' document order; on marshal the list order sets the
    // element order.
    @XmlElement(required = true)
    protected List<TFase> fase;
    // Both optional children are null when absent in the input.
    protected TPrecalcolateFrontend precalcolateFrontend;
    protected TVariabiliEsito variabiliEsito;

    public TVariabiliAttive getVariabiliAttive() {
        return variabiliAttive;
    }

    public void setVariabiliAttive(TVariabiliAttive value) {
        this.variabiliAttive = value;
    }

    public List<TFase> getFase() {
        // A fresh TCalcolo returns an empty list here. The list returned is the field itself, so
        // additions persist.
        if (fase == null) {
            fase = new ArrayList<TFase>();
        }
        return this.fase;
    }

    public TPrecalcolateFrontend getPrecalcolateFrontend() {
        return precalcolateFrontend;
    }

    public void setPrecalcolateFrontend(TPrecalcolateFrontend value) {
        this.precalcolateFrontend = value;
    }

    public TVariabiliEsito getVariabiliEsito() {
        return variabiliEsito;
    }

    public void setVariabiliEsito(TVariabiliEsito value) {
        this.variabiliEsito = value;
    }

}
