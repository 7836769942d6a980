package it.mef.talvalix.isa.lib.xml.modello.v1;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * Rappresenta una scatola variabile orizzontale
 * 
 * <p>
 * Classe Java per hboxType complex type.
 * 
 * <p>
 * Il seguente frammento di schema specifica il contenuto che ci si aspetta di
 * trovare in questa classe.
 * 
 * <pre>
 * &lt;complexType name="hboxType">
 *   &lt;complexContent>
 *     &lt;extension base="{http://www.talvalix.it/entrate/frontend/isa/modello/v1}cellElementType">
 *       &lt;sequence>
 *         &lt;element ref="{http://www.talvalix.it/entrate/frontend/isa/modello/v1}cellElement" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "hboxType", propOrder = { "cellElement" })
public class HboxType extends CellElementType {

	// Each entry keeps its element name along with the value, so a child can be written back under
	// whichever element name it arrived with. Children of any CellElementType subtype can nest
	// here, including further hbox elements.
	@XmlElementRef(name = "cellElement", namespace = "http://www.talvalix.it/entrate/frontend/isa/modello/v1", type = JAXBElement.class)
	protected List<JAXBElement<? extends CellElementType>> cellElement;

	/**
	 * Gets the value of the cellElement property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the cellElement property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getCellElement().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link JAXBElement }{@code <}{@link HboxType }{@code >} {@link JAXBElement }{@code <}
	 * {@link VboxType }{@code >} {@link JAXBElement }{@code <}{@link GroupType }{@code >}
	 * {@link JAXBElement }{@code <}{@link CellType }{@code >} {@link JAXBElement }{@code <}
	 * {@link LabelType }{@code >} {@link JAXBElement }{@code <}{@link ContainerType }{@code >}
	 * {@link JAXBElement }{@code <}{@link HboxType }{@code >}
	 * 
	 * 
	 */
	public List<JAXBElement<? extends CellElementType>> getCellElement() {
		// The list is created lazily, so a box with no children never gets a list of its own. Once
		// created, the same instance is returned on every call.
		if (cellElement == null) {
			cellElement = new ArrayList<JAXBElement<? extends CellElementType>>();
		}
		// This returns the live list. Callers add or remove children through it, because there is
		// no setter.
		return this.cellElement;
	}

}
