/*
 * JAXB test model with field access: its two fields are written under an Ordine root as Cliente
 * and then Quantita, in the order that propOrder fixes.
 */
package it.wki.sispac.carrier.tengine.testmodel;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/** A one-level model the translation tests map print-job fields onto. */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"cliente", "quantita"})
@XmlRootElement(name = "Ordine")
public class Ordine {

	@XmlElement(name = "Cliente")
	protected String cliente;
	// This is a boxed Integer, so an unset quantity stays null rather than 0.
	@XmlElement(name = "Quantita")
	protected Integer quantita;
}
