package it.gov.telrelio.specifichetecniche._73019.sco._730;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java per Modulo_Comunicazione_Type complex type.
 * 
 * <p>
 * Il seguente frammento di schema specifica il contenuto previsto contenuto
 * all'interno di questa classe.
 * 
 * <pre>
 * &lt;complexType name="Modulo_Comunicazione_Type">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="DatiCondominio" type="{}Dati_Condominio_Type"/>
 *         &lt;element name="DatiCatastali" type="{}Dati_Catastali_Type" minOccurs="0"/>
 *         &lt;element name="DomandaAccatastamento" type="{}Domanda_ Accatastamento_Type" minOccurs="0"/>
 *         &lt;element name="DatiFornitore" type="{}Dati_Fornitore_Type" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Modulo_Comunicazione_Type", propOrder = { "datiCondominio", "datiCatastali",
		"domandaAccatastamento", "datiFornitore" })
public class ModuloComunicazioneType {

	// DatiCondominio is required. The remaining elements are optional, and DatiFornitore may hold
	// any number of entries.
	@XmlElement(name = "DatiCondominio", required = true)
	protected DatiCondominioType datiCondominio;
	@XmlElement(name = "DatiCatastali")
	protected DatiCatastaliType datiCatastali;
	@XmlElement(name = "DomandaAccatastamento")
	protected DomandaAccatastamentoType domandaAccatastamento;
	// This list has no setter; entries are added through the getter.
	@XmlElement(name = "DatiFornitore")
	protected List<DatiFornitoreType> datiFornitore;

	/**
	 * Recupera il valore della proprietà datiCondominio.
	 * 
	 * @return possible object is {@link DatiCondominioType }
	 * 
	 */
	public DatiCondominioType getDatiCondominio() {
		return datiCondominio;
	}

	/**
	 * Imposta il valore della proprietà datiCondominio.
	 * 
	 * @param value
	 *            allowed object is {@link DatiCondominioType }
	 * 
	 */
	public void setDatiCondominio(DatiCondominioType value) {
		this.datiCondominio = value;
	}

	/**
	 * Recupera il valore della proprietà datiCatastali.
	 * 
	 * @return possible object is {@link DatiCatastaliType }
	 * 
	 */
	public DatiCatastaliType getDatiCatastali() {
		return datiCatastali;
	}

	/**
	 * Imposta il valore della proprietà datiCatastali.
	 * 
	 * @param value
	 *            allowed object is {@link DatiCatastaliType }
	 * 
	 */
	public void setDatiCatastali(DatiCatastaliType value) {
		this.datiCatastali = value;
	}

	/**
	 * Recupera il valore della proprietà domandaAccatastamento.
	 * 
	 * @return possible object is {@link DomandaAccatastamentoType }
	 * 
	 */
	public DomandaAccatastamentoType getDomandaAccatastamento() {
		return domandaAccatastamento;
	}

	/**
	 * Imposta il valore della proprietà domandaAccatastamento.
	 * 
	 * @param value
	 *            allowed object is {@link DomandaAccatastamentoType }
	 * 
	 */
	public void setDomandaAccatastamento(DomandaAccatastamentoType value) {
		this.domandaAccatastamento = value;
	}

	/**
	 * Gets the value of the datiFornitore property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the datiFornitore property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getDatiFornitore().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link DatiFornitoreType }
	 * 
	 * 
	 */
	public List<DatiFornitoreType> getDatiFornitore() {
		// The list is created lazily, so an instance that is never read here marshals no
		// DatiFornitore elements.
		if (datiFornitore == null) {
			datiFornitore = new ArrayList<DatiFornitoreType>();
		}
		// Returns the live list that is stored in this object.
		return this.datiFornitore;
	}

}
