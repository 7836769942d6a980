package it.gov.telrelio.specifichetecniche._73019.sco._730;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java per Modulo_Dati_Rettificati_Type complex type.
 * 
 * <p>
 * Il seguente frammento di schema specifica il contenuto previsto contenuto
 * all'interno di questa classe.
 * 
 * <pre>
 * &lt;complexType name="Modulo_Dati_Rettificati_Type">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}Rettifica" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Modulo_Dati_Rettificati_Type", propOrder = { "rettifica" })
public class ModuloDatiRettificatiType {

	// The schema requires at least one Rettifica, but that minimum is not enforced in Java.
	@XmlElement(name = "Rettifica", required = true)
	protected List<RettificaType> rettifica;

	/**
	 * Gets the value of the rettifica property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the rettifica property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getRettifica().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link RettificaType }
	 * 
	 * 
	 */
	public List<RettificaType> getRettifica() {
		// The list is created on first call, so the result is never null.
		if (rettifica == null) {
			rettifica = new ArrayList<RettificaType>();
		}
		// Returns the list held by this object, so edits made by the caller change what is
		// marshalled.
		return this.rettifica;
	}

}
