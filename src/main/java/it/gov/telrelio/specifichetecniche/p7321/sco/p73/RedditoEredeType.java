/*
 * Adds no elements of its own. It reuses the content of TassazioneSeparataType under the XML type
 * name Reddito_Erede_Type.
 */
package it.gov.telrelio.specifichetecniche.p7321.sco.p73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Reddito_Erede_Type")
public class RedditoEredeType
    extends TassazioneSeparataType
{


}
