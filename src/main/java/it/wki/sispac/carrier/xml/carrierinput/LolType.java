/*
 * Binds the XML type LolType, which adds no fields and takes all its content from WkMessageType.
 */
package it.wki.sispac.carrier.xml.carrierinput;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LolType", propOrder = {
})
public class LolType extends WkMessageType {

}
