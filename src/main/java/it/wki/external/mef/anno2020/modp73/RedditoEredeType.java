/*
 * Gives Reddito_Erede_Type its own XML type name while adding nothing to what it inherits from
 * TassazioneSeparataType.
 */
package it.wki.external.mef.anno2020.modp73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Reddito_Erede_Type")
public class RedditoEredeType extends TassazioneSeparataType {

}
