package it.wki.external.mef.anno2020.mod730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Residuo_Credito_Compens_AnnoImposta_Type complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Residuo_Credito_Compens_AnnoImposta_Type")
public class ResiduoCreditoCompensAnnoImpostaType
    extends ResiduoCreditoCompensType
{


}
