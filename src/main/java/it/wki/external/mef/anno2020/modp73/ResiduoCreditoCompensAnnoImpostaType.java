/*
 * Gives the Residuo_Credito_Compens_Type structure a second XML type name and inherits CreditoAnno
 * and DiCuiCompensatoF24 unchanged.
 */
package it.wki.external.mef.anno2020.modp73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Residuo_Credito_Compens_AnnoImposta_Type")
public class ResiduoCreditoCompensAnnoImpostaType extends ResiduoCreditoCompensType {

}
