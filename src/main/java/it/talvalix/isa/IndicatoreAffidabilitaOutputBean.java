/*
 * Concrete reliability indicator that adds nothing to AbstractIndicatoreOutputBean. Only its XML
 * type name, indicatoreAffidabilitaOutputBean, distinguishes it.
 */
package it.talvalix.isa;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "indicatoreAffidabilitaOutputBean")
public class IndicatoreAffidabilitaOutputBean
    extends AbstractIndicatoreOutputBean
{


}
