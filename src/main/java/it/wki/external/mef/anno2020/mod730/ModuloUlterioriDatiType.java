/*
 * Wraps a single RedditoCampione section, bound by field, so JAXB does not go through the
 * accessors.
 */
package it.wki.external.mef.anno2020.mod730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Modulo_Ulteriori_Dati_Type", propOrder = {"redditoCampione"})
public class ModuloUlterioriDatiType {

	// Marked required in the mapping, yet the field starts null and the setter accepts null.
	@XmlElement(name = "RedditoCampione", required = true)
	protected RedditoCampioneType redditoCampione;

	public RedditoCampioneType getRedditoCampione() {
		return redditoCampione;
	}

	public void setRedditoCampione(RedditoCampioneType v) {
		this.redditoCampione = v;
	}
}
