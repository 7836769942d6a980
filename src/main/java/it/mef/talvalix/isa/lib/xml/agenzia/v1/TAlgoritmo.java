/*
 * Binds an algorithm element: a required name of type TNomeAlgormo, followed by an optional list
 * of TipoParametroAlgo parameters, written in that order.
 */
package it.mef.talvalix.isa.lib.xml.agenzia.v1;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TAlgoritmo", propOrder = {"nome", "parametri"})
public class TAlgoritmo {

    @XmlElement(required = true)
    protected TNomeAlgormo nome;
    // There is no setter, so callers add, remove or clear parameters on the list that getParametri
    // returns.
    protected List<TipoParametroAlgo> parametri;

    public TNomeAlgormo getNome() {
        return nome;
    }

    public void setNome(TNomeAlgormo value) {
        this.nome = value;
    }

    public List<TipoParametroAlgo> getParametri() {
        // Creating the list on first access means an object built with no parameters returns an
        // empty list instead of null. With FIELD access, JAXB fills the field directly rather than
        // through this getter.
        if (parametri == null) {
            parametri = new ArrayList<>();
        }
        return this.parametri;
    }

}
