package it.wki.external.mef.sihot;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for T_VAT complex type.
 * <p>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType name="T_VAT">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="TYPE" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="NET" type="{http://www.w3.org/2001/XMLSchema}float" minOccurs="0"/>
 *         &lt;element name="BRUT" type="{http://www.w3.org/2001/XMLSchema}float" minOccurs="0"/>
 *         &lt;element name="VATAMOUNT" type="{http://www.w3.org/2001/XMLSchema}float" minOccurs="0"/>
 *         &lt;element name="VATPERC" type="{http://www.w3.org/2001/XMLSchema}float" minOccurs="0"/>
 *         &lt;element name="VATCODE" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="VATDESC" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="SAPVATCODE" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="ACC-CODE" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="CONTRA-ACC-CODE" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="COST-CODE" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="SAP-COST-CODE" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="ADDCURNET" type="{http://www.w3.org/2001/XMLSchema}float" minOccurs="0"/>
 *         &lt;element name="ADDCURBRUT" type="{http://www.w3.org/2001/XMLSchema}float" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "T_VAT", propOrder = {
	"type",
	"net",
	"brut",
	"vatamount",
	"vatperc",
	"vatcode",
	"vatdesc",
	"sapvatcode",
	"acccode",
	"contraacccode",
	"costcode",
	"sapcostcode",
	"addcurnet",
	"addcurbrut"
})
public class TVAT
{

	// The TYPE string is required and stored without checks. Field names must stay in step with
	// propOrder or the JAXB context fails to build.
	@XmlElement(name = "TYPE", required = true)
	protected String type;
	// NET, BRUT, VATAMOUNT and VATPERC are optional elements held in primitive floats. When absent
	// they read as 0.0 and are always emitted. Nothing here recomputes VATAMOUNT from NET and
	// VATPERC, so inconsistent inputs pass through unchanged.
	@XmlElement(name = "NET")
	protected float net;
	@XmlElement(name = "BRUT")
	protected float brut;
	@XmlElement(name = "VATAMOUNT")
	protected float vatamount;
	@XmlElement(name = "VATPERC")
	protected float vatperc;
	@XmlElement(name = "VATCODE", required = true)
	protected String vatcode;
	// Optional string that stays null when absent and is then omitted on output.
	@XmlElement(name = "VATDESC")
	protected String vatdesc;
	@XmlElement(name = "SAPVATCODE", required = true)
	protected String sapvatcode;
	// The hyphenated XML names map to fields without the hyphen. These account and cost codes are
	// optional elements held in primitive longs, so an absent code reads as 0 and is written back
	// as 0.
	@XmlElement(name = "ACC-CODE")
	protected long acccode;
	@XmlElement(name = "CONTRA-ACC-CODE")
	protected long contraacccode;
	@XmlElement(name = "COST-CODE")
	protected long costcode;
	// Optional string counterpart of COST-CODE. It stays null when absent.
	@XmlElement(name = "SAP-COST-CODE")
	protected String sapcostcode;
	// Float wrappers keep the additional-currency amounts null when absent, which differs from NET
	// and BRUT above. Callers must check for null before unboxing.
	@XmlElement(name = "ADDCURNET")
	protected Float addcurnet;
	@XmlElement(name = "ADDCURBRUT")
	protected Float addcurbrut;

	/**
	 * Gets the value of the type property.
	 *
	 * @return
	 *     possible object is
	 *     {@link String }
	 *
	 */
	public String getTYPE()
	{
		return type;
	}

	/**
	 * Sets the value of the type property.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *
	 */
	public void setTYPE(String value)
	{
		this.type = value;
	}

	/**
	 * Gets the value of the net property.
	 *
	 */
	public float getNET()
	{
		// Returns 0.0 both for an explicit zero and for a missing element.
		return net;
	}

	/**
	 * Sets the value of the net property.
	 *
	 */
	public void setNET(float value)
	{
		this.net = value;
	}

	/**
	 * Gets the value of the brut property.
	 *
	 */
	public float getBRUT()
	{
		return brut;
	}

	/**
	 * Sets the value of the brut property.
	 *
	 */
	public void setBRUT(float value)
	{
		this.brut = value;
	}

	/**
	 * Gets the value of the vatamount property.
	 *
	 */
	public float getVATAMOUNT()
	{
		return vatamount;
	}

	/**
	 * Sets the value of the vatamount property.
	 *
	 */
	public void setVATAMOUNT(float value)
	{
		this.vatamount = value;
	}

	/**
	 * Gets the value of the vatperc property.
	 *
	 */
	public float getVATPERC()
	{
		return vatperc;
	}

	/**
	 * Sets the value of the vatperc property.
	 *
	 */
	public void setVATPERC(float value)
	{
		this.vatperc = value;
	}

	/**
	 * Gets the value of the vatcode property.
	 *
	 * @return
	 *     possible object is
	 *     {@link String }
	 *
	 */
	public String getVATCODE()
	{
		return vatcode;
	}

	/**
	 * Sets the value of the vatcode property.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *
	 */
	public void setVATCODE(String value)
	{
		this.vatcode = value;
	}

	/**
	 * Gets the value of the vatdesc property.
	 *
	 * @return
	 *     possible object is
	 *     {@link String }
	 *
	 */
	public String getVATDESC()
	{
		return vatdesc;
	}

	/**
	 * Sets the value of the vatdesc property.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *
	 */
	public void setVATDESC(String value)
	{
		this.vatdesc = value;
	}

	/**
	 * Gets the value of the sapvatcode property.
	 *
	 * @return
	 *     possible object is
	 *     {@link String }
	 *
	 */
	public String getSAPVATCODE()
	{
		return sapvatcode;
	}

	/**
	 * Sets the value of the sapvatcode property.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *
	 */
	public void setSAPVATCODE(String value)
	{
		this.sapvatcode = value;
	}

	/**
	 * Gets the value of the acccode property.
	 *
	 */
	public long getACCCODE()
	{
		// Returns 0 when ACC-CODE was absent. A real account code 0 cannot be told apart from a
		// missing one.
		return acccode;
	}

	/**
	 * Sets the value of the acccode property.
	 *
	 */
	public void setACCCODE(long value)
	{
		this.acccode = value;
	}

	/**
	 * Gets the value of the contraacccode property.
	 *
	 */
	public long getCONTRAACCCODE()
	{
		return contraacccode;
	}

	/**
	 * Sets the value of the contraacccode property.
	 *
	 */
	public void setCONTRAACCCODE(long value)
	{
		this.contraacccode = value;
	}

	/**
	 * Gets the value of the costcode property.
	 *
	 */
	public long getCOSTCODE()
	{
		return costcode;
	}

	/**
	 * Sets the value of the costcode property.
	 *
	 */
	public void setCOSTCODE(long value)
	{
		this.costcode = value;
	}

	/**
	 * Gets the value of the sapcostcode property.
	 *
	 * @return
	 *     possible object is
	 *     {@link String }
	 *
	 */
	public String getSAPCOSTCODE()
	{
		return sapcostcode;
	}

	/**
	 * Sets the value of the sapcostcode property.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *
	 */
	public void setSAPCOSTCODE(String value)
	{
		this.sapcostcode = value;
	}

	/**
	 * Gets the value of the addcurnet property.
	 *
	 * @return
	 *     possible object is
	 *     {@link Float }
	 *
	 */
	public Float getADDCURNET()
	{
		return addcurnet;
	}

	/**
	 * Sets the value of the addcurnet property.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link Float }
	 *
	 */
	public void setADDCURNET(Float value)
	{
		this.addcurnet = value;
	}

	/**
	 * Gets the value of the addcurbrut property.
	 *
	 * @return
	 *     possible object is
	 *     {@link Float }
	 *
	 */
	public Float getADDCURBRUT()
	{
		return addcurbrut;
	}

	/**
	 * Sets the value of the addcurbrut property.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link Float }
	 *
	 */
	public void setADDCURBRUT(Float value)
	{
		this.addcurbrut = value;
	}

}
