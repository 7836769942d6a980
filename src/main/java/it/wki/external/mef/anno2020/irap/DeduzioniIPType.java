/*
 * Gives the IP deductions their own XML type name, but it adds nothing, so every element comes
 * from DeduzioniType.
 */
package it.wki.external.mef.anno2020.irap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Deduzioni_IP_Type")
public class DeduzioniIPType extends DeduzioniType {

}
