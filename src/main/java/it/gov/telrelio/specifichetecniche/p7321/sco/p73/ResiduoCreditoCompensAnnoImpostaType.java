/*
 * Adds nothing to ResiduoCreditoCompensType. It gives the same two elements the type name
 * Residuo_Credito_Compens_AnnoImposta_Type.
 */
package it.gov.telrelio.specifichetecniche.p7321.sco.p73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Residuo_Credito_Compens_AnnoImposta_Type")
public class ResiduoCreditoCompensAnnoImpostaType
    extends ResiduoCreditoCompensType
{


}
