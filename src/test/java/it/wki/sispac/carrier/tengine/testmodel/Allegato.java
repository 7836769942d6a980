/*
 * A JAXB-bound test model whose one field, read by field access, maps to the Contenuto child of an
 * Allegato root element.
 */
package it.wki.sispac.carrier.tengine.testmodel;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/** A document with binary content, filled by the "filetobyte" converter. */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"contenuto"})
@XmlRootElement(name = "Allegato")
public class Allegato {

	// Under JAXB's default mapping a byte[] is written and read as base64 text.
	@XmlElement(name = "Contenuto")
	protected byte[] contenuto;
}
