/*
 * JAXB binding of the Esito root element. The four fields are written as child elements in the
 * propOrder sequence, through field access, and no accessors are declared here.
 */
package it.wki.sispac.carrier.command.redditometro;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/** Output of the income evaluator (configuration REDOUT2021, read back by TalvalixCommand). */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"redditoDichiarato", "redditoAttribuito", "scostamento", "congruo"})
@XmlRootElement(name = "Esito")
public class Esito {

	@XmlElement(name = "RedditoDichiarato")
	protected BigDecimal redditoDichiarato;
	@XmlElement(name = "RedditoAttribuito")
	protected BigDecimal redditoAttribuito;
	@XmlElement(name = "Scostamento")
	protected BigDecimal scostamento;
	// Boolean rather than boolean, so an absent Congruo element stays null instead of becoming
	// false.
	@XmlElement(name = "Congruo")
	protected Boolean congruo;
}
