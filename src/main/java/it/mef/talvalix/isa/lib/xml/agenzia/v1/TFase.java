package it.mef.talvalix.isa.lib.xml.agenzia.v1;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for TFase complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TFase", propOrder = { "nomeGruppo", "annoApplicazione", "variabiliInCalcolo" })
public class TFase {

	// nomeGruppo and variabiliInCalcolo are required; annoApplicazione may occur zero or more
	// times.
	@XmlElement(required = true)
	protected TNomeGruppoFormule nomeGruppo;
	// type = Integer.class makes each annoApplicazione element bind as a boxed Integer, so the
	// list can hold nulls if they are added by hand.
	@XmlElement(type = Integer.class)
	protected List<Integer> annoApplicazione;
	@XmlElement(required = true)
	protected TVariabiliInCalcolo variabiliInCalcolo;

	/**
	 * Gets the value of the nomeGruppo property.
	 * 
	 * @return possible object is {@link TNomeGruppoFormule }
	 * 
	 */
	public TNomeGruppoFormule getNomeGruppo() {
		return nomeGruppo;
	}

	/**
	 * Sets the value of the nomeGruppo property.
	 * 
	 * @param value
	 *            allowed object is {@link TNomeGruppoFormule }
	 * 
	 */
	public void setNomeGruppo(TNomeGruppoFormule value) {
		this.nomeGruppo = value;
	}

	/**
	 * Gets the value of the annoApplicazione property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the annoApplicazione property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getAnnoApplicazione().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link Integer
	 * }
	 * 
	 * 
	 */
	public List<Integer> getAnnoApplicazione() {
		// The getter never returns null; an empty list marshals as no annoApplicazione elements at
		// all.
		if (annoApplicazione == null) {
			annoApplicazione = new ArrayList<Integer>();
		}
		return this.annoApplicazione;
	}

	/**
	 * Gets the value of the variabiliInCalcolo property.
	 * 
	 * @return possible object is {@link TVariabiliInCalcolo }
	 * 
	 */
	public TVariabiliInCalcolo getVariabiliInCalcolo() {
		return variabiliInCalcolo;
	}

	/**
	 * Sets the value of the variabiliInCalcolo property.
	 * 
	 * @param value
	 *            allowed object is {@link TVariabiliInCalcolo }
	 * 
	 */
	public void setVariabiliInCalcolo(TVariabiliInCalcolo value) {
		this.variabiliInCalcolo = value;
	}

}
