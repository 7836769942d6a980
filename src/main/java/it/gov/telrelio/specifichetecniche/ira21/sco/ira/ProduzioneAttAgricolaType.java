/*
 * Holds three string amounts as a JAXB-bound XML type; with FIELD access the marshaller reads and
 * writes the fields directly, so the getters and setters serve application code only, and logic
 * added to them would not change the XML.
 */
package it.gov.telrelio.specifichetecniche.ira21.sco.ira;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The propOrder list must name every bound field exactly; renaming a field without updating it
 * makes JAXB reject the class when the context is built.
 */
@XmlAccessorType(value = XmlAccessType.FIELD)
@XmlType(name = "Produzione_Att_Agricola_Type", propOrder = { "corrispettivi", "acquistiProduzione", "valoreProduzione" })
public class ProduzioneAttAgricolaType {

    // None of the three elements is marked required, so a null field is left out when marshalling.
    @XmlElement(name = "Corrispettivi")
    protected String corrispettivi;
    @XmlElement(name = "AcquistiProduzione")
    protected String acquistiProduzione;
    @XmlElement(name = "ValoreProduzione")
    protected String valoreProduzione;
	/**
	 * @return the corrispettivi
	 */
	public String getCorrispettivi() {
		return corrispettivi;
	}
	/**
	 * @param corrispettivi the corrispettivi to set
	 */
	public void setCorrispettivi(String corrispettivi) {
		this.corrispettivi = corrispettivi;
	}
	/**
	 * @return the acquistiProduzione
	 */
	public String getAcquistiProduzione() {
		return acquistiProduzione;
	}
	/**
	 * @param acquistiProduzione the acquistiProduzione to set
	 */
	public void setAcquistiProduzione(String acquistiProduzione) {
		this.acquistiProduzione = acquistiProduzione;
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
