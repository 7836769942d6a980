/*
 * Adds no fields: binds the Reddito_Erede_Type schema name to the inherited TassazioneSeparataType
 * content.
 */
package it.wki.external.mef.anno2020.mod730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Reddito_Erede_Type")
public class RedditoEredeType extends TassazioneSeparataType {

}
