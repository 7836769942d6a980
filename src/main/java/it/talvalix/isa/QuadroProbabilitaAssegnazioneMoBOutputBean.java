package it.talvalix.isa;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The propOrder entries must match field names exactly, including the lower-case "Mob" in the
 * field while the class name uses "MoB".
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "quadroProbabilitaAssegnazioneMoBOutputBean", propOrder = { "probabilitaAssegnazioneMobBean",
		"titoloQuadro" })
public class QuadroProbabilitaAssegnazioneMoBOutputBean {

	// nillable lets a null list entry be written as an element with xsi:nil instead of being
	// dropped.
	@XmlElement(nillable = true)
	protected List<ProbabilitaAssegnazioneMobOutputBean> probabilitaAssegnazioneMobBean;
	protected String titoloQuadro;

	/**
	 * Gets the value of the probabilitaAssegnazioneMobBean property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a snapshot.
	 * Therefore any modification you make to the returned list will be present
	 * inside the JAXB object. This is why there is not a <CODE>set</CODE> method
	 * for the probabilitaAssegnazioneMobBean property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getProbabilitaAssegnazioneMobBean().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link ProbabilitaAssegnazioneMobOutputBean }
	 * 
	 * 
	 */
	public List<ProbabilitaAssegnazioneMobOutputBean> getProbabilitaAssegnazioneMobBean() {
		// Created lazily, so callers never get null and an unmarshalled document with no entries
		// still yields an empty list.
		if (probabilitaAssegnazioneMobBean == null) {
			probabilitaAssegnazioneMobBean = new ArrayList<ProbabilitaAssegnazioneMobOutputBean>();
		}
		return this.probabilitaAssegnazioneMobBean;
	}

	/**
	 * Gets the value of the titoloQuadro property.
	 * 
	 * @return possible object is {@link String }
	 */
	public String getTitoloQuadro() {
		return titoloQuadro;
	}

	/**
	 * Sets the value of the titoloQuadro property.
	 * 
	 * @param value allowed object is {@link String }
	 */
	public void setTitoloQuadro(String value) {
		this.titoloQuadro = value;
	}

}
