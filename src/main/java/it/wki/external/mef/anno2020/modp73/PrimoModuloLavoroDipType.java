package it.wki.external.mef.anno2020.modp73;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java per Primo_Modulo_Lavoro_Dip_Type complex type.
 * 
 * <p>Il seguente frammento di schema specifica il contenuto previsto contenuto in questa classe.
 * 
 * <pre>
 * &lt;complexType name="Primo_Modulo_Lavoro_Dip_Type">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="LavoroDipendente" type="{}LavoroDipendente_Type" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="PremiRisultato" type="{}PremiRisultato_Type" minOccurs="0"/>
 *         &lt;element name="PeriodoLavoro" type="{}PeriodoDiLavoro_Type" minOccurs="0"/>
 *         &lt;element name="AltriRedditiAssLavDip" type="{}AltriRedditiAssLav_Type" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="RitenuteLavoroDipendente" type="{}RitenuteLavoroDip_Type" minOccurs="0"/>
 *         &lt;element name="BonusIrpef" type="{}BonusIrpef_Type" minOccurs="0"/>
 *         &lt;element name="CasellaCasiParticolari" type="{}SiNo_Type" minOccurs="0"/> 
 *         &lt;element name="CompartoSicurezza" type="{}CompartoSicurezza_Type" minOccurs="0"/>           
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Primo_Modulo_Lavoro_Dip_Type", propOrder = { "lavoroDipendente", "premiRisultato", "periodoLavoro", "altriRedditiAssLavDip",
		"ritenuteLavoroDipendente", "bonusIrpef", "casellaCasiParticolari", "compartoSicurezza" })

public class PrimoModuloLavoroDipType {

	// This field stays null until the getter is first called or unmarshalling fills it. Code that
	// reads the field directly must allow for null rather than an empty list.
	@XmlElement(name = "LavoroDipendente")	  
	protected List<LavoroDipendenteType> lavoroDipendente;
	
	@XmlElement(name = "PremiRisultato")
	protected PremiRisultatoType premiRisultato;
	
	@XmlElement(name = "PeriodoLavoro")
	protected PeriodoDiLavoroType periodoLavoro;
	
	@XmlElement(name = "AltriRedditiAssLavDip")
	protected List<AltriRedditiAssLavType> altriRedditiAssLavDip;
	
	@XmlElement(name = "RitenuteLavoroDipendente")
	protected RitenuteLavoroDipType ritenuteLavoroDipendente;
	
	@XmlElement(name = "BonusIrpef")
	protected BonusIrpefType bonusIrpef;
	
	// Typed as a plain String although the schema names SiNo_Type, so no value check happens on
	// set or on unmarshal.
	@XmlElement(name = "CasellaCasiParticolari")
	protected String casellaCasiParticolari;
	
	// This field is last in propOrder. Moving it, or any other field, changes the element order in
	// the XML and breaks the schema sequence.
	@XmlElement(name = "CompartoSicurezza")
	protected CompartoSicurezzaType compartoSicurezza;
	
	/**
	 * Gets the value of the lavoroDipendente property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list,
	 * not a snapshot. Therefore any modification you make to the
	 * returned list will be present inside the JAXB object.
	 * This is why there is not a <CODE>set</CODE> method for the lavoroDipendente property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * <pre>
	 *    getLavoroDipendente().add(newItem);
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
		// The list is created lazily, so calling this getter on an object that had no entries
		// leaves an empty list behind. An empty list marshals to no elements, the same as null.
		if (lavoroDipendente == null) {
			lavoroDipendente = new ArrayList<LavoroDipendenteType>();
		}
		return this.lavoroDipendente;
	}

	/**
	 * Recupera il valore della proprietà premiRisultato.
	 * 
	 * @return
	 *     possible object is
	 *     {@link PremiRisultatoType }
	 *     
	 */
	public PremiRisultatoType getPremiRisultato() {
		return premiRisultato;
	}

	/**
	 * Imposta il valore della proprietà premiRisultato.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link PremiRisultatoType }
	 *     
	 */
	public void setPremiRisultato(PremiRisultatoType value) {
		this.premiRisultato = value;
	}

	/**
	 * Recupera il valore della proprietà periodoLavoro.
	 * 
	 * @return
	 *     possible object is
	 *     {@link PeriodoDiLavoroType }
	 *     
	 */
	public PeriodoDiLavoroType getPeriodoLavoro() {
		return periodoLavoro;
	}

	/**
	 * Imposta il valore della proprietà periodoLavoro.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link PeriodoDiLavoroType }
	 *     
	 */
	public void setPeriodoLavoro(PeriodoDiLavoroType value) {
		this.periodoLavoro = value;
	}

	/**
	 * Gets the value of the altriRedditiAssLavDip property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list,
	 * not a snapshot. Therefore any modification you make to the
	 * returned list will be present inside the JAXB object.
	 * This is why there is not a <CODE>set</CODE> method for the altriRedditiAssLavDip property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * <pre>
	 *    getAltriRedditiAssLavDip().add(newItem);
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
		// This list is created lazily, the same as lavoroDipendente. Callers add to the returned
		// list, because no setter exists.
		if (altriRedditiAssLavDip == null) {
			altriRedditiAssLavDip = new ArrayList<AltriRedditiAssLavType>();
		}
		return this.altriRedditiAssLavDip;
	}

	/**
	 * Recupera il valore della proprietà ritenuteLavoroDipendente.
	 * 
	 * @return
	 *     possible object is
	 *     {@link RitenuteLavoroDipType }
	 *     
	 */
	public RitenuteLavoroDipType getRitenuteLavoroDipendente() {
		return ritenuteLavoroDipendente;
	}

	/**
	 * Imposta il valore della proprietà ritenuteLavoroDipendente.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link RitenuteLavoroDipType }
	 *     
	 */
	public void setRitenuteLavoroDipendente(RitenuteLavoroDipType value) {
		this.ritenuteLavoroDipendente = value;
	}

	/**
	 * Recupera il valore della proprietà bonusIrpef.
	 * 
	 * @return
	 *     possible object is
	 *     {@link BonusIrpefType }
	 *     
	 */
	public BonusIrpefType getBonusIrpef() {
		return bonusIrpef;
	}

	/**
	 * Imposta il valore della proprietà bonusIrpef.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link BonusIrpefType }
	 *     
	 */
	public void setBonusIrpef(BonusIrpefType value) {
		this.bonusIrpef = value;
	}

	/**
	 * Recupera il valore della proprietà casellaCasiParticolari.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getCasellaCasiParticolari() {
		return casellaCasiParticolari;
	}

	/**
	 * Imposta il valore della proprietà casellaCasiParticolari.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setCasellaCasiParticolari(String value) {
		this.casellaCasiParticolari = value;
	}
	
	// The value is passed through as given. null omits the element, which is allowed by
	// minOccurs="0".
	public CompartoSicurezzaType getCompartoSicurezza() {
		return compartoSicurezza;
	}

	public void setCompartoSicurezza(CompartoSicurezzaType compartoSicurezza) {
		this.compartoSicurezza = compartoSicurezza;
	}
		

}
