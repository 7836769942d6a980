package it.gov.telrelio.specifichetecniche.ira21.sco.ira;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Totale operazioni da indicare in IK
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Totale_Operazioni_Type")
public class TotaleOperazioniType {


}
