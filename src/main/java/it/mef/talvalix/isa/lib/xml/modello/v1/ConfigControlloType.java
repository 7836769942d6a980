/*
 * JAXB binding for one configuration entry of a control. It has three attributes: a name, a
 * tipologia and a gravita, the last given as a GravitaType enum value.
 */
package it.mef.talvalix.isa.lib.xml.modello.v1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "configControlloType")
public class ConfigControlloType {

    /**
     * required=true shapes the schema only. JAXB does not enforce it while unmarshalling unless a
     * schema is set, so any of these three fields can still be null.
     */
    @XmlAttribute(name = "nome", required = true)
    protected String nome;
    @XmlAttribute(name = "tipologia", required = true)
    protected TipologiaType tipologia;
    /**
     * The XML string is turned into a GravitaType constant. A value outside the four enum strings
     * is not read as a constant.
     */
    @XmlAttribute(name = "gravita", required = true)
    protected GravitaType gravita;

    public String getNome() {
        return nome;
    }

    public void setNome(String value) {
        this.nome = value;
    }

    public TipologiaType getTipologia() {
        return tipologia;
    }

    public void setTipologia(TipologiaType value) {
        this.tipologia = value;
    }

    public GravitaType getGravita() {
        return gravita;
    }

    public void setGravita(GravitaType value) {
        this.gravita = value;
    }

}
