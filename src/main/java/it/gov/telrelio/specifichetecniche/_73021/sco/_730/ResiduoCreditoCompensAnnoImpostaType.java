package it.gov.telrelio.specifichetecniche._73021.sco._730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java per Residuo_Credito_Compens_AnnoImposta_Type complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Residuo_Credito_Compens_AnnoImposta_Type")
public class ResiduoCreditoCompensAnnoImpostaType
    extends ResiduoCreditoCompensType
{


}
