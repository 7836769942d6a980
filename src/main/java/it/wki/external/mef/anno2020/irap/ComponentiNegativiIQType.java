/*
 * Extends the Art5 Bis negative components with one extra RegimeArt27 text element. JAXB writes
 * the seven inherited elements first and this one after them, because a subclass's propOrder
 * covers only its own fields.
 */
package it.wki.external.mef.anno2020.irap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Componenti_Negativi_IQ_Type", propOrder = { "regimeArt27" })
public class ComponentiNegativiIQType extends ComponentiNegativiArt5BisType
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
