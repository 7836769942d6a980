/*
 * JAXB binding for Scheda_7301_Type. It is a SchedaType that appends one optional
 * CFBustaAssenteErrato Byte after the inherited Frontespizio, Scelte and Anomalie elements.
 */
package it.gov.telrelio.specifichetecniche._73021.sco.sce;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Scheda_7301_Type", propOrder = {
    "cfBustaAssenteErrato"
})
public class Scheda7301Type
    extends SchedaType
{

    @XmlElement(name = "CFBustaAssenteErrato")
    protected Byte cfBustaAssenteErrato;

    // The accessor names use the CFBusta capitals, but JAXB binds the field directly, so renaming
    // the accessors leaves the XML unchanged.
    public Byte getCFBustaAssenteErrato() {
        return cfBustaAssenteErrato;
    }

    public void setCFBustaAssenteErrato(Byte value) {
        this.cfBustaAssenteErrato = value;
    }

}
