package it.wki.external.mef.anno2020.irap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB binds the fields directly, so changes to the accessors do not affect the XML.
 */
@XmlAccessorType(value = XmlAccessType.FIELD)
@XmlType(name = "Produzione_Art5_Bis_Type", propOrder = { "componentiPositivi", "totalePositivi", "componentiNegativi", "quotaValProdAttAgricola", "totaleNegativi", "valoreProduzione" })
public class ProduzioneArt5BisType {

    @XmlElement(name = "ComponentiPositivi")
    protected ComponentiPositiviArt5BisType componentiPositivi;
    @XmlElement(name = "TotalePositivi")
    protected String totalePositivi;
    @XmlElement(name = "ComponentiNegativi")
    protected ComponentiNegativiArt5BisType componentiNegativi;
    // The field order matches the propOrder, but JAXB follows the propOrder and not the
    // declaration order.
    @XmlElement(name = "QuotaValProdAttAgricola")
    protected String quotaValProdAttAgricola;
    @XmlElement(name = "TotaleNegativi")
    protected String totaleNegativi;
    @XmlElement(name = "ValoreProduzione")
    protected String valoreProduzione;
	/**
	 * @return the componentiPositivi
	 */
	public ComponentiPositiviArt5BisType getComponentiPositivi() {
		return componentiPositivi;
	}
	/**
	 * @param componentiPositivi the componentiPositivi to set
	 */
	public void setComponentiPositivi(
			ComponentiPositiviArt5BisType componentiPositivi) {
		this.componentiPositivi = componentiPositivi;
	}
	/**
	 * @return the totalePositivi
	 */
	public String getTotalePositivi() {
		return totalePositivi;
	}
	/**
	 * @param totalePositivi the totalePositivi to set
	 */
	public void setTotalePositivi(String totalePositivi) {
		this.totalePositivi = totalePositivi;
	}
	/**
	 * @return the componentiNegativi
	 */
	public ComponentiNegativiArt5BisType getComponentiNegativi() {
		return componentiNegativi;
	}
	/**
	 * @param componentiNegativi the componentiNegativi to set
	 */
	public void setComponentiNegativi(
			ComponentiNegativiArt5BisType componentiNegativi) {
		this.componentiNegativi = componentiNegativi;
	}
	/**
	 * @return the quotaValProdAttAgricola
	 */
	public String getQuotaValProdAttAgricola() {
		return quotaValProdAttAgricola;
	}
	/**
	 * @param quotaValProdAttAgricola the quotaValProdAttAgricola to set
	 */
	public void setQuotaValProdAttAgricola(String quotaValProdAttAgricola) {
		this.quotaValProdAttAgricola = quotaValProdAttAgricola;
	}
	/**
	 * @return the totaleNegativi
	 */
	public String getTotaleNegativi() {
		return totaleNegativi;
	}
	/**
	 * @param totaleNegativi the totaleNegativi to set
	 */
	public void setTotaleNegativi(String totaleNegativi) {
		this.totaleNegativi = totaleNegativi;
	}
	/**
	 * @return the valoreProduzione
	 */
	public String getValoreProduzione() {
		return valoreProduzione;
	}
	/**
	 * @param valoreProduzione the valoreProduzione to set
	 */
	public void setValoreProduzione(String valoreProduzione) {
		this.valoreProduzione = valoreProduzione;
	}
	
    
}
