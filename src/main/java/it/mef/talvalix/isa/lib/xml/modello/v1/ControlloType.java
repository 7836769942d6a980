/*
 * JAXB binding for a single control. It carries five child elements and two required attributes,
 * codice and ambito. The elements are a message, a QuadriType, the fields it refers to as a
 * CampiType, a formula string and a list of configuration entries.
 */
package it.mef.talvalix.isa.lib.xml.modello.v1;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder fixes the order in which the child elements are written. It must list every element
 * field, so adding a field means adding its name here as well.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "controlloType", propOrder = {
        "messaggio",
        "quadri",
        "campi",
        "formula",
        "configControllo"
})
public class ControlloType {

    @XmlElement(required = true)
    protected String messaggio;
    @XmlElement(required = true)
    protected QuadriType quadri;
    @XmlElement(required = true)
    protected CampiType campi;
    // The formula is kept as an unparsed string; nothing in this class reads or checks it.
    @XmlElement(required = true)
    protected String formula;
    // A list of ConfigControlloType with no setter. It is created empty on first call to
    // getConfigControllo and filled by changing the returned list.
    @XmlElement(required = true)
    protected List<ConfigControlloType> configControllo;
    @XmlAttribute(name = "codice", required = true)
    protected String codice;
    // The string is mapped to AmbitoType, so only "generale" or "specifico" become a constant.
    @XmlAttribute(name = "ambito", required = true)
    protected AmbitoType ambito;

    public String getMessaggio() {
        return messaggio;
    }

    public void setMessaggio(String value) {
        this.messaggio = value;
    }

    public QuadriType getQuadri() {
        return quadri;
    }

    public void setQuadri(QuadriType value) {
        this.quadri = value;
    }

    public CampiType getCampi() {
        return campi;
    }

    public void setCampi(CampiType value) {
        this.campi = value;
    }

    public String getFormula() {
        return formula;
    }

    public void setFormula(String value) {
        this.formula = value;
    }

    public List<ConfigControlloType> getConfigControllo() {
        if (configControllo == null) {
            configControllo = new ArrayList<ConfigControlloType>();
        }
        return this.configControllo;
    }

    public String getCodice() {
        return codice;
    }

    public void setCodice(String value) {
        this.codice = value;
    }

    public AmbitoType getAmbito() {
        return ambito;
    }

    public void setAmbito(AmbitoType value) {
        this.ambito = value;
    }

}
