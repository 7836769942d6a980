package it.gov.telrelio.specifichetecniche._73019.sco._730;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java per Modulo_Fabbricato_Type complex type.
 * 
 * <p>
 * Il seguente frammento di schema specifica il contenuto previsto contenuto
 * all'interno di questa classe.
 * 
 * <pre>
 * &lt;complexType name="Modulo_Fabbricato_Type">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="FabbricatoOrd" type="{}Fabbricato_Ord_Type" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="FabbricatoAgev" type="{}Fabbricato_Agev_Type" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Modulo_Fabbricato_Type", propOrder = { "fabbricatoOrd", "fabbricatoAgev" })
public class ModuloFabbricatoType {

	// There may be zero or more ordinary entries but at most one FabbricatoAgev, which is why only
	// that field has a setter.
	@XmlElement(name = "FabbricatoOrd")
	protected List<FabbricatoOrdType> fabbricatoOrd;
	@XmlElement(name = "FabbricatoAgev")
	protected FabbricatoAgevType fabbricatoAgev;

	/**
	 * Gets the value of the fabbricatoOrd property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the fabbricatoOrd property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getFabbricatoOrd().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link FabbricatoOrdType }
	 * 
	 * 
	 */
	public List<FabbricatoOrdType> getFabbricatoOrd() {
		// The list is created lazily, so the result is never null.
		if (fabbricatoOrd == null) {
			fabbricatoOrd = new ArrayList<FabbricatoOrdType>();
		}
		// Returns the live list, not a snapshot.
		return this.fabbricatoOrd;
	}

	/**
	 * Recupera il valore della proprietà fabbricatoAgev.
	 * 
	 * @return possible object is {@link FabbricatoAgevType }
	 * 
	 */
	public FabbricatoAgevType getFabbricatoAgev() {
		return fabbricatoAgev;
	}

	/**
	 * Imposta il valore della proprietà fabbricatoAgev.
	 * 
	 * @param value
	 *            allowed object is {@link FabbricatoAgevType }
	 * 
	 */
	public void setFabbricatoAgev(FabbricatoAgevType value) {
		this.fabbricatoAgev = value;
	}

}
