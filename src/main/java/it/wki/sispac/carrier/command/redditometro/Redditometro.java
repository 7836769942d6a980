/*
 * JAXB binding of the Redditometro root element. Its three amounts map to child elements in
 * propOrder order, through field access.
 */
package it.wki.sispac.carrier.command.redditometro;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/** Input of the income evaluator (configuration RED2021): declared income and two expenses. */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"redditoDichiarato", "spesaAuto", "spesaCasa"})
@XmlRootElement(name = "Redditometro")
public class Redditometro {

	// BigDecimal keeps the amounts' decimals exact, and an absent element leaves its field null.
	@XmlElement(name = "RedditoDichiarato")
	protected BigDecimal redditoDichiarato;
	@XmlElement(name = "SpesaAuto")
	protected BigDecimal spesaAuto;
	@XmlElement(name = "SpesaCasa")
	protected BigDecimal spesaCasa;
}
