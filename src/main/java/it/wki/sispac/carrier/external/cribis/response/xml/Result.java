package it.wki.sispac.carrier.external.cribis.response.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Result block of a company search transaction response; no field of it is read by the callers.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class Result
{
}
