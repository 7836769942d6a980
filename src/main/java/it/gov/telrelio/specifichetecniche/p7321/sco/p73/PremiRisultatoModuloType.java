package it.gov.telrelio.specifichetecniche.p7321.sco.p73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java per Premi_Risultato_Modulo_Type complex type.
 *
 * <p>
 * Il seguente frammento di schema specifica il contenuto previsto contenuto in
 * questa classe.
 *
 * <pre>
 * &lt;complexType name="Premi_Risultato_Modulo_Type"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="TipoLimite" type="{http://www.telrelio.gov.it/specifichetecniche/730}TipoLimite_Type"/&gt;
 *         &lt;element name="ImportoTassazOrdinaria" type="{http://www.telrelio.gov.it/specifichetecniche/730}Importo_Type" minOccurs="0"/&gt;
 *         &lt;element name="ImportoImpostaSostitutiva" type="{http://www.telrelio.gov.it/specifichetecniche/730}Importo_Type" minOccurs="0"/&gt;
 *         &lt;element name="RitenuteImpostaSostitutiva" type="{http://www.telrelio.gov.it/specifichetecniche/730}Importo_Type" minOccurs="0"/&gt;
 *         &lt;element name="Benefit" type="{http://www.telrelio.gov.it/specifichetecniche/730}Importo_Type" minOccurs="0"/&gt;
 *         &lt;element name="BenefitTassOrdinaria" type="{http://www.telrelio.gov.it/specifichetecniche/730}Importo_Type" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Premi_Risultato_Modulo_Type", propOrder = { "tipoLimite", "importoTassazOrdinaria",
		"importoImpostaSostitutiva", "ritenuteImpostaSostitutiva", "benefit", "benefitTassOrdinaria" })
@XmlSeeAlso({ PremiRisultatoType.class })
public class PremiRisultatoModuloType {

	// @XmlSeeAlso registers the subclass PremiRisultatoType, so a JAXBContext built from this type
	// alone can still bind the extended element. TipoLimite is required by the schema, yet the
	// setter accepts null and nothing here enforces it.
	@XmlElement(name = "TipoLimite", required = true)
	protected String tipoLimite;
	// The other five elements are optional amounts held as unparsed text. Null leaves the element
	// out, and no relation between the ordinary and substitute amounts is checked.
	@XmlElement(name = "ImportoTassazOrdinaria")
	protected String importoTassazOrdinaria;
	@XmlElement(name = "ImportoImpostaSostitutiva")
	protected String importoImpostaSostitutiva;
	@XmlElement(name = "RitenuteImpostaSostitutiva")
	protected String ritenuteImpostaSostitutiva;
	// These fields are inherited by PremiRisultatoType and are written before its own elements,
	// because JAXB emits superclass properties first. Reordering this propOrder therefore also
	// changes the subclass output.
	@XmlElement(name = "Benefit")
	protected String benefit;
	@XmlElement(name = "BenefitTassOrdinaria")
	protected String benefitTassOrdinaria;

	/**
	 * Recupera il valore della proprietà tipoLimite.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getTipoLimite() {
		// This can return null despite the required flag, for example on an instance built with
		// the default constructor and never set.
		return tipoLimite;
	}

	/**
	 * Imposta il valore della proprietà tipoLimite.
	 *
	 * @param value allowed object is {@link String }
	 *
	 */
	public void setTipoLimite(String value) {
		this.tipoLimite = value;
	}

	/**
	 * Recupera il valore della proprietà importoTassazOrdinaria.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getImportoTassazOrdinaria() {
		return importoTassazOrdinaria;
	}

	/**
	 * Imposta il valore della proprietà importoTassazOrdinaria.
	 *
	 * @param value allowed object is {@link String }
	 *
	 */
	public void setImportoTassazOrdinaria(String value) {
		this.importoTassazOrdinaria = value;
	}

	/**
	 * Recupera il valore della proprietà importoImpostaSostitutiva.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getImportoImpostaSostitutiva() {
		return importoImpostaSostitutiva;
	}

	/**
	 * Imposta il valore della proprietà importoImpostaSostitutiva.
	 *
	 * @param value allowed object is {@link String }
	 *
	 */
	public void setImportoImpostaSostitutiva(String value) {
		this.importoImpostaSostitutiva = value;
	}

	/**
	 * Recupera il valore della proprietà ritenuteImpostaSostitutiva.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getRitenuteImpostaSostitutiva() {
		return ritenuteImpostaSostitutiva;
	}

	/**
	 * Imposta il valore della proprietà ritenuteImpostaSostitutiva.
	 *
	 * @param value allowed object is {@link String }
	 *
	 */
	public void setRitenuteImpostaSostitutiva(String value) {
		this.ritenuteImpostaSostitutiva = value;
	}

	/**
	 * Recupera il valore della proprietà benefit.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getBenefit() {
		return benefit;
	}

	/**
	 * Imposta il valore della proprietà benefit.
	 *
	 * @param value allowed object is {@link String }
	 *
	 */
	public void setBenefit(String value) {
		this.benefit = value;
	}

	/**
	 * Recupera il valore della proprietà benefitTassOrdinaria.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getBenefitTassOrdinaria() {
		return benefitTassOrdinaria;
	}

	/**
	 * Imposta il valore della proprietà benefitTassOrdinaria.
	 *
	 * @param value allowed object is {@link String }
	 *
	 */
	public void setBenefitTassOrdinaria(String value) {
		this.benefitTassOrdinaria = value;
	}

}
