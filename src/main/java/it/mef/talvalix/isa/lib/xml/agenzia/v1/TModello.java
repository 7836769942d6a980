package it.mef.talvalix.isa.lib.xml.agenzia.v1;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for TModello complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TModello", propOrder = { "ateco", "modelliDichiarazione", "frontespizio", "quadro",
		"listaValoriAmmissibiliXL" })
public class TModello {

	// ateco, frontespizio and quadro are required; modelliDichiarazione and
	// listaValoriAmmissibiliXL are optional.
	@XmlElement(required = true)
	protected TAteco ateco;
	// Despite the plural name, this is a single TModelloDichiarazione that holds the list of
	// declaration elements.
	protected TModelloDichiarazione modelliDichiarazione;
	@XmlElement(required = true)
	protected TQuadroFrontespizio frontespizio;
	@XmlElement(required = true)
	protected List<TQuadro> quadro;
	protected List<TListaValoriAmmissibiliXL> listaValoriAmmissibiliXL;

	/**
	 * Gets the value of the ateco property.
	 * 
	 * @return possible object is {@link TAteco }
	 * 
	 */
	public TAteco getAteco() {
		return ateco;
	}

	/**
	 * Sets the value of the ateco property.
	 * 
	 * @param value
	 *            allowed object is {@link TAteco }
	 * 
	 */
	public void setAteco(TAteco value) {
		this.ateco = value;
	}

	/**
	 * Gets the value of the modelliDichiarazione property.
	 * 
	 * @return possible object is {@link TModelloDichiarazione }
	 * 
	 */
	public TModelloDichiarazione getModelliDichiarazione() {
		return modelliDichiarazione;
	}

	/**
	 * Sets the value of the modelliDichiarazione property.
	 * 
	 * @param value
	 *            allowed object is {@link TModelloDichiarazione }
	 * 
	 */
	public void setModelliDichiarazione(TModelloDichiarazione value) {
		this.modelliDichiarazione = value;
	}

	/**
	 * Gets the value of the frontespizio property.
	 * 
	 * @return possible object is {@link TQuadroFrontespizio }
	 * 
	 */
	public TQuadroFrontespizio getFrontespizio() {
		return frontespizio;
	}

	/**
	 * Sets the value of the frontespizio property.
	 * 
	 * @param value
	 *            allowed object is {@link TQuadroFrontespizio }
	 * 
	 */
	public void setFrontespizio(TQuadroFrontespizio value) {
		this.frontespizio = value;
	}

	/**
	 * Gets the value of the quadro property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the quadro property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getQuadro().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link TQuadro }
	 * 
	 * 
	 */
	public List<TQuadro> getQuadro() {
		// Created on first access, so the getter never returns null.
		if (quadro == null) {
			quadro = new ArrayList<TQuadro>();
		}
		return this.quadro;
	}

	/**
	 * Gets the value of the listaValoriAmmissibiliXL property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the listaValoriAmmissibiliXL property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getListaValoriAmmissibiliXL().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link TListaValoriAmmissibiliXL }
	 * 
	 * 
	 */
	public List<TListaValoriAmmissibiliXL> getListaValoriAmmissibiliXL() {
		// Same lazy creation; if nothing is added, no listaValoriAmmissibiliXL elements are
		// written.
		if (listaValoriAmmissibiliXL == null) {
			listaValoriAmmissibiliXL = new ArrayList<TListaValoriAmmissibiliXL>();
		}
		return this.listaValoriAmmissibiliXL;
	}

}
