package it.gov.telrelio.specifichetecniche._73021.sco._730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Dati di registrazione e accatastamento per il recupero del patrimonio edilizio.
 * Contiene:
 * <ul>
 *   <li>NOrdImmobile</li>
 *   <li>Condominio</li>
 *   <li>EstremiRegistrazioneContratto</li>
 *   <li>DomandaAccatastamento</li>
 * </ul>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Dati_Registrazione_Accatastamento_Recupero_Patrimonio_Edilizio_Type", propOrder={
	"nOrdImmobile",
	"condominio",
	"estremiRegistrazioneContratto",
	"domandaAccatastamento"
})
public class DatiRegistrazioneAccatastamentoRecuperoPatrimonioEdilizioType {

	// NOrdImmobile is marked required, so a null here breaks schema validity when marshalled; the
	// other three elements are optional and are omitted from the XML while null.
	@XmlElement(name = "NOrdImmobile", required = true)
	protected String nOrdImmobile;
	
	// Condominio is a boxed Byte, so null means the element is left out of the XML, which differs
	// from writing an explicit 0.
	@XmlElement(name = "Condominio")
	protected Byte condominio;
	
	// JAXB writes these elements in the propOrder sequence, not field order; renaming a field
	// without updating propOrder fails at context creation.
	@XmlElement(name = "EstremiRegistrazioneContratto")
	protected DatiContrattoType estremiRegistrazioneContratto;
	
	// When null, no DomandaAccatastamento element is emitted; when non-null, the nested type
	// controls its own content.
	@XmlElement(name = "DomandaAccatastamento")
	protected DomandaAccatastamentoType domandaAccatastamento;

	/**
	 * @return the nOrdImmobile
	 */
	public String getNOrdImmobile() {
		// Returned as text, so a number-like value keeps its leading zeros. For example, 001 stays
		// distinct from 1.
		return nOrdImmobile;
	}

	/**
	 * @param nOrdImmobile the nOrdImmobile to set
	 */
	public void setNOrdImmobile(String nOrdImmobile) {
		this.nOrdImmobile = nOrdImmobile;
	}

	/**
	 * @return the condominio
	 */
	public Byte getCondominio() {
		// Check for null before unboxing: auto-unboxing a null Byte throws NullPointerException.
		return condominio;
	}

	/**
	 * @param condominio the condominio to set
	 */
	public void setCondominio(Byte condominio) {
		// A Byte holds only -128 to 127, so wider values cannot be represented in this field.
		this.condominio = condominio;
	}

	/**
	 * @return the estremiRegistrazioneContratto
	 */
	public DatiContrattoType getEstremiRegistrazioneContratto() {
		return estremiRegistrazioneContratto;
	}

	/**
	 * @param estremiRegistrazioneContratto the estremiRegistrazioneContratto to set
	 */
	public void setEstremiRegistrazioneContratto(DatiContrattoType estremiRegistrazioneContratto) {
		this.estremiRegistrazioneContratto = estremiRegistrazioneContratto;
	}

	/**
	 * @return the domandaAccatastamento
	 */
	public DomandaAccatastamentoType getDomandaAccatastamento() {
		// Returns the nested object itself, so edits made through it are marshalled without
		// calling the setter.
		return domandaAccatastamento;
	}

	/**
	 * @param domandaAccatastamento the domandaAccatastamento to set
	 */
	public void setDomandaAccatastamento(DomandaAccatastamentoType domandaAccatastamento) {
		this.domandaAccatastamento = domandaAccatastamento;
	}

	
}
