/*
 * JAXB binding for Scheda_UPF_Type. It is a SchedaType extended with one optional
 * ContribuenteEsonerato Byte, and it is the base of SchedaCUType, which its XmlSeeAlso registers
 * alongside it.
 */
package it.gov.telrelio.specifichetecniche._73021.sco.sce;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Scheda_UPF_Type", propOrder = {
    "contribuenteEsonerato"
})
@XmlSeeAlso({
    SchedaCUType.class
})
public class SchedaUPFType
    extends SchedaType
{

    // A null value leaves ContribuenteEsonerato out of the output, while 0 is written.
    @XmlElement(name = "ContribuenteEsonerato")
    protected Byte contribuenteEsonerato;

    public Byte getContribuenteEsonerato() {
        return contribuenteEsonerato;
    }

    public void setContribuenteEsonerato(Byte value) {
        this.contribuenteEsonerato = value;
    }

}
