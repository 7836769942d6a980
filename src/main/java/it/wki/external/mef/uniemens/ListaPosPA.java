package it.wki.external.mef.uniemens;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlElement;

/**
 * Binds this element of the UniEmens declaration. No caller reads its content, so it declares
 * no properties: the element is kept, its children are not bound.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "ListaPosPA")
public class ListaPosPA {

    /**
     * <p>
     * Java class for anonymous complex type.
     * 
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = { "enteAppartenenza", "sedeServizio", "d0DenunciaIndividuale" })
    public static class PosPA {

    	// The two child objects are optional and stay null when absent. Their getters do not create
    	// them.
    	@XmlElement(name = "EnteAppartenenza")
    	protected ListaPosPA.PosPA.EnteAppartenenza enteAppartenenza;
    	// The names in propOrder must match these field names, so renaming a field without
    	// updating propOrder makes JAXB context creation fail. The list also fixes the output
    	// order: EnteAppartenenza, then SedeServizio, then the D0_DenunciaIndividuale entries.
    	@XmlElement(name = "SedeServizio")
    	protected ListaPosPA.PosPA.SedeServizio sedeServizio;
    	// There can be any number of D0_DenunciaIndividuale elements. The list is created lazily by
    	// its getter and then written in the order of the list.
    	@XmlElement(name = "D0_DenunciaIndividuale")
    	protected List<D0DenunciaIndividuale> d0DenunciaIndividuale;

    	/**
    	 * Gets the value of the enteAppartenenza property.
    	 * 
    	 * @return possible object is {@link ListaPosPA.PosPA.EnteAppartenenza }
    	 * 
    	 */
    	public ListaPosPA.PosPA.EnteAppartenenza getEnteAppartenenza() {
    		// Returns null when the element was absent from the unmarshalled input, so callers
    		// must check before use.
    		return enteAppartenenza;
    	}

    	/**
    	 * Sets the value of the enteAppartenenza property.
    	 * 
    	 * @param value allowed object is {@link ListaPosPA.PosPA.EnteAppartenenza }
    	 * 
    	 */
    	public void setEnteAppartenenza(ListaPosPA.PosPA.EnteAppartenenza value) {
    		// Passing null removes the EnteAppartenenza element from the marshalled output, since
    		// the field is not nillable.
    		this.enteAppartenenza = value;
    	}

    	/**
    	 * Gets the value of the sedeServizio property.
    	 * 
    	 * @return possible object is {@link ListaPosPA.PosPA.SedeServizio }
    	 * 
    	 */
    	public ListaPosPA.PosPA.SedeServizio getSedeServizio() {
    		// Returns null when SedeServizio was absent from the unmarshalled input.
    		return sedeServizio;
    	}

    	/**
    	 * Sets the value of the sedeServizio property.
    	 * 
    	 * @param value allowed object is {@link ListaPosPA.PosPA.SedeServizio }
    	 * 
    	 */
    	public void setSedeServizio(ListaPosPA.PosPA.SedeServizio value) {
    		// Passing null removes the SedeServizio element from the marshalled output.
    		this.sedeServizio = value;
    	}

    	/**
    	 * Gets the value of the d0DenunciaIndividuale property.
    	 * 
    	 * <p>
    	 * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the
    	 * d0DenunciaIndividuale property.
    	 * 
    	 * <p>
    	 * For example, to add a new item, do as follows:
    	 * 
    	 * <pre>
    	 * getD0DenunciaIndividuale().add(newItem);
    	 * </pre>
    	 * 
    	 * 
    	 * <p>
    	 * Objects of the following type(s) are allowed in the list {@link D0DenunciaIndividuale }
    	 * 
    	 * 
    	 */
    	public List<D0DenunciaIndividuale> getD0DenunciaIndividuale() {
    		// An empty list is created on first access, so callers never see null. Because the list is
    		// live and there is no setter, items are added through the returned reference.
    		if (d0DenunciaIndividuale == null) {
    			d0DenunciaIndividuale = new ArrayList<>();
    		}
    		// The same list instance is returned on every call, so clearing it or removing items
    		// changes what is marshalled. An empty list writes no D0_DenunciaIndividuale element
    		// at all.
    		return this.d0DenunciaIndividuale;
    	}

        /**
         * Binds this element of the UniEmens declaration. No caller reads its content, so it declares
         * no properties: the element is kept, its children are not bound.
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "")
        public static class EnteAppartenenza {
        }

        /**
         * Binds this element of the UniEmens declaration. No caller reads its content, so it declares
         * no properties: the element is kept, its children are not bound.
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "")
        public static class SedeServizio {
        }

    }

    /**
     * Binds this element of the UniEmens declaration. No caller reads its content, so it declares
     * no properties: the element is kept, its children are not bound.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class EnteVersanteMEF {
    }

}
