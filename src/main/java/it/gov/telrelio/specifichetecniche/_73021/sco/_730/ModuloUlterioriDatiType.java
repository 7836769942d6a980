package it.gov.telrelio.specifichetecniche._73021.sco._730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Dati relativi al modulo degli ulteriori dati
 * 
 * <p>Java class for Modulo_Ulteriori_Dati_Type complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Modulo_Ulteriori_Dati_Type", propOrder = {
    "redditoCampione",
    "redditoCampioneFranchi"
})
public class ModuloUlterioriDatiType {

    /**
     * Reddito campione
     * 
     */
    @XmlElement(name = "RedditoCampione", required = true)
    protected RedditoCampioneType redditoCampione;
    /**
     * Reddito campione in franchi
     * 
     */
    @XmlElement(name = "RedditoCampioneFranchi", required = true)
    protected RedditoCampioneFranchiType redditoCampioneFranchi;

    /**
     * Gets the value of the redditoCampione property.
     * 
     * @return possible object is
     *         {@link RedditoCampioneType }
     *     
     */
    public RedditoCampioneType getRedditoCampione() {
        // Required element, yet null until set or unmarshalled.
        return redditoCampione;
    }

    /**
     * Sets the value of the redditoCampione property.
     * 
     * @param value allowed object is
     *         {@link RedditoCampioneType }
     *     
     */
    public void setRedditoCampione(RedditoCampioneType value) {
        // No check is made here; a null value leaves a required element missing for schema
        // validation.
        this.redditoCampione = value;
    }

    /**
     * Gets the value of the redditoCampioneFranchi property.
     * 
     * @return possible object is
     *         {@link RedditoCampioneFranchiType }
     *     
     */
    public RedditoCampioneFranchiType getRedditoCampioneFranchi() {
        // Required element, yet null until set or unmarshalled.
        return redditoCampioneFranchi;
    }

    /**
     * Sets the value of the redditoCampioneFranchi property.
     * 
     * @param value allowed object is
     *         {@link RedditoCampioneFranchiType }
     *     
     */
    public void setRedditoCampioneFranchi(RedditoCampioneFranchiType value) {
        // Stored as given; null leaves RedditoCampioneFranchi missing on marshal.
        this.redditoCampioneFranchi = value;
    }

}
