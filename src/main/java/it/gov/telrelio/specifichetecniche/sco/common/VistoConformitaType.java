package it.gov.telrelio.specifichetecniche.sco.common;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for Visto_Conformita_Type complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Visto_Conformita_Type", propOrder = { "vistoCAF", "cFprofessionista", "firma" })
public class VistoConformitaType {

	// VistoCAF is optional, so a null value omits the whole block. When the block is present, both
	// of its inner codes are required.
	@XmlElement(name = "VistoCAF")
	protected VistoCAF vistoCAF;
	@XmlElement(name = "CFprofessionista")
	protected String cFprofessionista;
	// Firma here is a primitive byte, whereas FirmaType uses a nullable Byte. This element is
	// therefore always written, with 0 when it is unset.
	@XmlElement(name = "Firma")
	protected byte firma;

	/**
	 * Gets the value of the vistoCAF property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link VistoCAF }
	 *     
	 */
	public VistoCAF getVistoCAF() {
		return vistoCAF;
	}

	/**
	 * Sets the value of the vistoCAF property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link VistoCAF }
	 *     
	 */
	public void setVistoCAF(VistoCAF value) {
		this.vistoCAF = value;
	}

	/**
	 * Gets the value of the cFprofessionista property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getCFprofessionista() {
		return cFprofessionista;
	}

	/**
	 * Sets the value of the cFprofessionista property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setCFprofessionista(String value) {
		this.cFprofessionista = value;
	}

	/**
	 * Gets the value of the firma property.
	 * 
	 */
	public byte getFirma() {
		return firma;
	}

	/**
	 * Sets the value of the firma property.
	 * 
	 */
	public void setFirma(byte value) {
		this.firma = value;
	}

	/**
	 * <p>
	 * Java class for anonymous complex type.
	 *
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = { "cfResp", "cfcaf" })
	public static class VistoCAF {

		// The getter and setter names use CFResp and CFCAF, which differ from the field names. The
		// XML names come from these annotations, so renaming the accessors does not change the
		// XML.
		@XmlElement(name = "CFResp", required = true)
		protected String cfResp;
		// The XML name is CF_CAF with an underscore, while the field is cfcaf. Both must stay in
		// step with propOrder above.
		@XmlElement(name = "CF_CAF", required = true)
		protected String cfcaf;

		/**
		 * Gets the value of the cfResp property.
		 * 
		 * @return
		 *     possible object is
		 *     {@link String }
		 *     
		 */
		public String getCFResp() {
			return cfResp;
		}

		/**
		 * Sets the value of the cfResp property.
		 * 
		 * @param value
		 *     allowed object is
		 *     {@link String }
		 *     
		 */
		public void setCFResp(String value) {
			this.cfResp = value;
		}

		/**
		 * Gets the value of the cfcaf property.
		 * 
		 * @return
		 *     possible object is
		 *     {@link String }
		 *     
		 */
		public String getCFCAF() {
			return cfcaf;
		}

		/**
		 * Sets the value of the cfcaf property.
		 * 
		 * @param value
		 *     allowed object is
		 *     {@link String }
		 *     
		 */
		public void setCFCAF(String value) {
			this.cfcaf = value;
		}

	}

}
