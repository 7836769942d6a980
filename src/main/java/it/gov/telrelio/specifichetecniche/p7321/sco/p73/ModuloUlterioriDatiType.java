package it.gov.telrelio.specifichetecniche.p7321.sco.p73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for Modulo_Ulteriori_Dati_Type complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Modulo_Ulteriori_Dati_Type", propOrder = { "redditoCampione", "redditoCampioneFranchi" })
public class ModuloUlterioriDatiType {

	// Both elements are optional and bound to different types, so a franc amount is not stored in
	// RedditoCampione.
	@XmlElement(name = "RedditoCampione")
	protected RedditoCampioneType redditoCampione;
	@XmlElement(name = "RedditoCampioneFranchi")
	protected RedditoCampioneFranchiType redditoCampioneFranchi;

	/**
	 * Gets the value of the redditoCampione property.
	 * 
	 * @return possible object is {@link RedditoCampioneType }
	 * 
	 */
	public RedditoCampioneType getRedditoCampione() {
		// Returns null when the element is absent.
		return redditoCampione;
	}

	/**
	 * Sets the value of the redditoCampione property.
	 * 
	 * @param value
	 *            allowed object is {@link RedditoCampioneType }
	 * 
	 */
	public void setRedditoCampione(RedditoCampioneType value) {
		this.redditoCampione = value;
	}

	/**
	 * Gets the value of the redditoCampioneFranchi property.
	 * 
	 * @return possible object is {@link RedditoCampioneFranchiType }
	 * 
	 */
	public RedditoCampioneFranchiType getRedditoCampioneFranchi() {
		return redditoCampioneFranchi;
	}

	/**
	 * Sets the value of the redditoCampioneFranchi property.
	 * 
	 * @param value
	 *            allowed object is {@link RedditoCampioneFranchiType }
	 * 
	 */
	public void setRedditoCampioneFranchi(RedditoCampioneFranchiType value) {
		this.redditoCampioneFranchi = value;
	}

}
