/*
 * Extends ComponentiPositiviArt5BisType with one optional element. propOrder lists only this
 * subclass's own field, so under JAXB the inherited elements are written first and RegimeArt27
 * follows them.
 */
package it.gov.telrelio.specifichetecniche.ira21.sco.ira;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Componenti_Positivi_IQ_Type", propOrder = { "regimeArt27" })
public class ComponentiPositiviIQType extends ComponentiPositiviArt5BisType
{

    @XmlElement(name = "RegimeArt27")
    protected String regimeArt27;

    public String getRegimeArt27()
    {
        return regimeArt27;
    }

    public void setRegimeArt27( String value )
    {
        this.regimeArt27 = value;
    }

}
