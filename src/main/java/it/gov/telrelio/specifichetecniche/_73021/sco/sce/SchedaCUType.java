/*
 * JAXB binding for Scheda_CU_Type, which sits below SchedaUPFType. It inherits Frontespizio,
 * Scelte, Anomalie and ContribuenteEsonerato, then appends CFSostituto as optional text at the
 * end.
 */
package it.gov.telrelio.specifichetecniche._73021.sco.sce;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Scheda_CU_Type", propOrder = {
    "cfSostituto"
})
public class SchedaCUType
    extends SchedaUPFType
{

    @XmlElement(name = "CFSostituto")
    protected String cfSostituto;

    public String getCFSostituto() {
        return cfSostituto;
    }

    public void setCFSostituto(String value) {
        this.cfSostituto = value;
    }

}
