/*
 * Adds no elements to Frontespizio730Type and exists only as the distinct XML type
 * Frontespizio_Con_Type, which JAXB can tell apart by name.
 */
package it.wki.external.mef.anno2020.mod730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Frontespizio_Con_Type")
public class FrontespizioConType
    extends Frontespizio730Type
{


}
