package it.gov.telrelio.specifichetecniche._73019.sco._730;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Repeating elements are held as lists, while the single elements are plain references that may be
 * null.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Primo_Modulo_Lavoro_Dip_Type", propOrder = { "lavoroDipendente", "premiRisultato", "periodoLavoro",
		"altriRedditiAssLavDip", "ritenuteLavoroDipendente", "bonusIrpef", "casellaCasiParticolari" })
public class PrimoModuloLavoroDipType {

	// Each LavoroDipendente occurrence in the XML becomes one list entry, in document order.
	@XmlElement(name = "LavoroDipendente")
	protected List<LavoroDipendenteType> lavoroDipendente;
	@XmlElement(name = "PremiRisultato")
	protected PremiRisultatoType premiRisultato;
	@XmlElement(name = "PeriodoLavoro")
	protected PeriodoDiLavoroType periodoLavoro;
	// A repeating element, bound to a list like LavoroDipendente.
	@XmlElement(name = "AltriRedditiAssLavDip")
	protected List<AltriRedditiAssLavType> altriRedditiAssLavDip;
	@XmlElement(name = "RitenuteLavoroDipendente")
	protected RitenuteLavoroDipType ritenuteLavoroDipendente;
	@XmlElement(name = "BonusIrpef")
	protected BonusIrpefType bonusIrpef;
	// Plain text with no conversion; null when absent.
	@XmlElement(name = "CasellaCasiParticolari")
	protected String casellaCasiParticolari;

	/**
	 * Gets the value of the lavoroDipendente property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a snapshot.
	 * Therefore any modification you make to the returned list will be present
	 * inside the JAXB object. This is why there is not a <CODE>set</CODE> method
	 * for the lavoroDipendente property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getLavoroDipendente().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link LavoroDipendenteType }
	 * 
	 * 
	 */
	public List<LavoroDipendenteType> getLavoroDipendente() {
		// The list is created on first access, so this getter never returns null. An element-free
		// document therefore gives an empty list.
		if (lavoroDipendente == null) {
			lavoroDipendente = new ArrayList<LavoroDipendenteType>();
		}
		// The same live list is returned on every call after the first.
		return this.lavoroDipendente;
	}

	/**
	 * Recupera il valore della proprietà premiRisultato.
	 * 
	 * @return possible object is {@link PremiRisultatoType }
	 * 
	 */
	public PremiRisultatoType getPremiRisultato() {
		// Null when the PremiRisultato element was absent.
		return premiRisultato;
	}

	/**
	 * Imposta il valore della proprietà premiRisultato.
	 * 
	 * @param value allowed object is {@link PremiRisultatoType }
	 * 
	 */
	public void setPremiRisultato(PremiRisultatoType value) {
		this.premiRisultato = value;
	}

	/**
	 * Recupera il valore della proprietà periodoLavoro.
	 * 
	 * @return possible object is {@link PeriodoDiLavoroType }
	 * 
	 */
	public PeriodoDiLavoroType getPeriodoLavoro() {
		// Null unless PeriodoLavoro was present or set.
		return periodoLavoro;
	}

	/**
	 * Imposta il valore della proprietà periodoLavoro.
	 * 
	 * @param value allowed object is {@link PeriodoDiLavoroType }
	 * 
	 */
	public void setPeriodoLavoro(PeriodoDiLavoroType value) {
		this.periodoLavoro = value;
	}

	/**
	 * Gets the value of the altriRedditiAssLavDip property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a snapshot.
	 * Therefore any modification you make to the returned list will be present
	 * inside the JAXB object. This is why there is not a <CODE>set</CODE> method
	 * for the altriRedditiAssLavDip property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getAltriRedditiAssLavDip().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link AltriRedditiAssLavType }
	 * 
	 * 
	 */
	public List<AltriRedditiAssLavType> getAltriRedditiAssLavDip() {
		// Lazy creation: reading the property always yields a non-null list. Calling this getter
		// cannot by itself make any element appear, because an empty list marshals to nothing.
		if (altriRedditiAssLavDip == null) {
			altriRedditiAssLavDip = new ArrayList<AltriRedditiAssLavType>();
		}
		return this.altriRedditiAssLavDip;
	}

	/**
	 * Recupera il valore della proprietà ritenuteLavoroDipendente.
	 * 
	 * @return possible object is {@link RitenuteLavoroDipType }
	 * 
	 */
	public RitenuteLavoroDipType getRitenuteLavoroDipendente() {
		// Null when absent.
		return ritenuteLavoroDipendente;
	}

	/**
	 * Imposta il valore della proprietà ritenuteLavoroDipendente.
	 * 
	 * @param value allowed object is {@link RitenuteLavoroDipType }
	 * 
	 */
	public void setRitenuteLavoroDipendente(RitenuteLavoroDipType value) {
		this.ritenuteLavoroDipendente = value;
	}

	/**
	 * Recupera il valore della proprietà bonusIrpef.
	 * 
	 * @return possible object is {@link BonusIrpefType }
	 * 
	 */
	public BonusIrpefType getBonusIrpef() {
		return bonusIrpef;
	}

	/**
	 * Imposta il valore della proprietà bonusIrpef.
	 * 
	 * @param value allowed object is {@link BonusIrpefType }
	 * 
	 */
	public void setBonusIrpef(BonusIrpefType value) {
		this.bonusIrpef = value;
	}

	/**
	 * Recupera il valore della proprietà casellaCasiParticolari.
	 * 
	 * 
	 */
	public String getCasellaCasiParticolari() {
		// Null when the element was absent.
		return casellaCasiParticolari;
	}

	/**
	 * Imposta il valore della proprietà casellaCasiParticolari.
	 * 
	 * 
	 */
	public void setCasellaCasiParticolari(String value) {
		this.casellaCasiParticolari = value;
	}

}
