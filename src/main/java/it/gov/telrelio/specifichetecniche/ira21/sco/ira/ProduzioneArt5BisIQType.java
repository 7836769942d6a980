package it.gov.telrelio.specifichetecniche.ira21.sco.ira;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access binding means JAXB reads and writes the protected fields and ignores these
 * accessors.
 */
@XmlAccessorType(value = XmlAccessType.FIELD)
@XmlType(name = "Produzione_Art5_Bis_IQ_Type", propOrder = { "componentiPositivi", "totalePositivi", "componentiNegativi", "totaleNegativi", "quotaValProdAttAgricola", "valoreProduzione" })
public class ProduzioneArt5BisIQType {

    // Amounts are plain strings written as given. Nothing checks that TotalePositivi and
    // TotaleNegativi match their components, or that ValoreProduzione agrees with them.
    @XmlElement(name = "ComponentiPositivi")
    protected ComponentiPositiviIQType componentiPositivi;
    @XmlElement(name = "TotalePositivi")
    protected String totalePositivi;
    @XmlElement(name = "ComponentiNegativi")
    protected ComponentiNegativiIQType componentiNegativi;
    // Here TotaleNegativi comes before QuotaValProdAttAgricola, which is the reverse of
    // ProduzioneArt5BisType. Keep each propOrder as its own schema type declares it and do not
    // align the two.
    @XmlElement(name = "TotaleNegativi")
    protected String totaleNegativi;
    // A null string is omitted from the output, since the element is not marked as required or
    // nillable.
    @XmlElement(name = "QuotaValProdAttAgricola")
    protected String quotaValProdAttAgricola;
    @XmlElement(name = "ValoreProduzione")
    protected String valoreProduzione;

	/**
	 * @return the componentiPositivi
	 */
	public ComponentiPositiviIQType getComponentiPositivi() {
		// Returns the live nested object, or null when the element was absent on input.
		return componentiPositivi;
	}

	/**
	 * @param componentiPositivi the componentiPositivi to set
	 */
	public void setComponentiPositivi(
			ComponentiPositiviIQType componentiPositivi) {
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
	public ComponentiNegativiIQType getComponentiNegativi() {
		return componentiNegativi;
	}

	/**
	 * @param componentiNegativi the componentiNegativi to set
	 */
	public void setComponentiNegativi(
			ComponentiNegativiIQType componentiNegativi) {
		this.componentiNegativi = componentiNegativi;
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
