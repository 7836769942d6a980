package it.wki.external.mef.sihot;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Java class for T_SERVICE complex type.
 * <p>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType name="T_SERVICE">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="SERVICECODE" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="SERVICEDESC" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="ALTSERVICEDESC" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="MANUALTEXT" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="COMMENT" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="TYPEPOSTEXT" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="EXTINVOICENO" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="OUTLETNO" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="OUTLETNODESC" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="CASHIERNO" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="CASHIERNODESC" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="SAPCODE" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="PRINTOFCOMPONENTS" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="PRINTOFCOMPONENTSDESC" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="ISARRANGEMENT" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="DATE" type="{http://www.w3.org/2001/XMLSchema}date"/>
 *         &lt;element name="TIME" type="{http://www.w3.org/2001/XMLSchema}time"/>
 *         &lt;element name="INVOICE-DATE" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="BOOKINGPERIODSTART" type="{http://www.w3.org/2001/XMLSchema}date"/>
 *         &lt;element name="BOOKINGPERIODEND" type="{http://www.w3.org/2001/XMLSchema}date"/>
 *         &lt;element name="ROOMSNIGHTSINPERIOD" type="{http://www.w3.org/2001/XMLSchema}byte" minOccurs="0"/>
 *         &lt;element name="CREATEDATE" type="{http://www.w3.org/2001/XMLSchema}date" minOccurs="0"/>
 *         &lt;element name="CREATETIME" type="{http://www.w3.org/2001/XMLSchema}time" minOccurs="0"/>
 *         &lt;element name="QUANTITY" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="TYPEVATCALC" type="{http://www.w3.org/2001/XMLSchema}byte" minOccurs="0"/>
 *         &lt;element name="TYPEVATCALCDESC" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="VATPERC" type="{http://www.w3.org/2001/XMLSchema}float" minOccurs="0"/>
 *         &lt;element name="VATCODE" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="VATDESC" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="SAPVATCODE" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="BRUTUNDISCOUNTED" type="{http://www.w3.org/2001/XMLSchema}float" minOccurs="0"/>
 *         &lt;element name="BRUT" type="{http://www.w3.org/2001/XMLSchema}float" minOccurs="0"/>
 *         &lt;element name="BRUTPERUNIT" type="{http://www.w3.org/2001/XMLSchema}float" minOccurs="0"/>
 *         &lt;element name="NET" type="{http://www.w3.org/2001/XMLSchema}float" minOccurs="0"/>
 *         &lt;element name="NETPERUNIT" type="{http://www.w3.org/2001/XMLSchema}float" minOccurs="0"/>
 *         &lt;element name="VAT" type="{http://www.w3.org/2001/XMLSchema}float" minOccurs="0"/>
 *         &lt;element name="TAX" type="{http://www.w3.org/2001/XMLSchema}float" minOccurs="0"/>
 *         &lt;element name="ADDCURBRUT" type="{http://www.w3.org/2001/XMLSchema}float" minOccurs="0"/>
 *         &lt;element name="ADDCURBRUTPERUNIT" type="{http://www.w3.org/2001/XMLSchema}float" minOccurs="0"/>
 *         &lt;element name="ADDCURNET" type="{http://www.w3.org/2001/XMLSchema}float" minOccurs="0"/>
 *         &lt;element name="ADDCURNETPERUNIT" type="{http://www.w3.org/2001/XMLSchema}float" minOccurs="0"/>
 *         &lt;element name="ADDCURVAT" type="{http://www.w3.org/2001/XMLSchema}float" minOccurs="0"/>
 *         &lt;element name="ADDCURTAX" type="{http://www.w3.org/2001/XMLSchema}float" minOccurs="0"/>
 *         &lt;element name="APARTLIST"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "T_SERVICE", propOrder = {
	"servicecode",
	"servicedesc",
	"altservicedesc",
	"manualtext",
	"comment",
	"typepostext",
	"extinvoiceno",
	"outletno",
	"outletnodesc",
	"cashierno",
	"cashiernodesc",
	"sapcode",
	"printofcomponents",
	"printofcomponentsdesc",
	"isarrangement",
	"date",
	"time",
	"invoicedate",
	"bookingperiodstart",
	"bookingperiodend",
	"roomsnightsinperiod",
	"createdate",
	"createtime",
	"quantity",
	"typevatcalc",
	"typevatcalcdesc",
	"vatperc",
	"vatcode",
	"vatdesc",
	"sapvatcode",
	"brutundiscounted",
	"brut",
	"brutperunit",
	"net",
	"netperunit",
	"vat",
	"tax",
	"addcurbrut",
	"addcurbrutperunit",
	"addcurnet",
	"addcurnetperunit",
	"addcurvat",
	"addcurtax",
	"apartlist"
})
public class TSERVICE
{

	// Element names here must match the schema exactly, and field names must stay as listed in
	// propOrder on the class. With field access, renaming a field without updating propOrder makes
	// JAXB reject the class when the context is built. Marking the element as required affects
	// generated schemas and the marshalled shape; unmarshalling without a schema still leaves the
	// field null when the element is missing.
	@XmlElement(name = "SERVICECODE", required = true)
	protected String servicecode;
	@XmlElement(name = "SERVICEDESC", required = true)
	protected String servicedesc;
	@XmlElement(name = "ALTSERVICEDESC", required = true)
	protected String altservicedesc;
	@XmlElement(name = "MANUALTEXT", required = true)
	protected String manualtext;
	// The field is named comment and maps to the COMMENT element. propOrder refers to the field
	// name, not to the element name.
	@XmlElement(name = "COMMENT", required = true)
	protected String comment;
	@XmlElement(name = "TYPEPOSTEXT", required = true)
	protected String typepostext;
	@XmlElement(name = "EXTINVOICENO", required = true)
	protected String extinvoiceno;
	@XmlElement(name = "OUTLETNO", required = true)
	protected String outletno;
	// Optional in the schema and held as a String, so an absent element stays null after
	// unmarshalling and is left out when marshalling.
	@XmlElement(name = "OUTLETNODESC")
	protected String outletnodesc;
	// Optional in the schema but held as a primitive long. An absent element reads back as 0, so a
	// missing cashier number cannot be told apart from an explicit 0. On marshalling the element
	// is always written, since a primitive is never null.
	@XmlElement(name = "CASHIERNO")
	protected long cashierno;
	@XmlElement(name = "CASHIERNODESC")
	protected String cashiernodesc;
	@XmlElement(name = "SAPCODE", required = true)
	protected String sapcode;
	@XmlElement(name = "PRINTOFCOMPONENTS", required = true)
	protected String printofcomponents;
	@XmlElement(name = "PRINTOFCOMPONENTSDESC")
	protected String printofcomponentsdesc;
	// Primitive boolean for an optional element. Absence reads as false and the element is always
	// emitted, so "not sent" and "false" look the same to callers.
	@XmlElement(name = "ISARRANGEMENT")
	protected boolean isarrangement;
	// The date schema type makes the calendar marshal as year-month-day only. Any time fields set
	// on the calendar are not written here.
	@XmlElement(name = "DATE", required = true)
	@XmlSchemaType(name = "date")
	protected XMLGregorianCalendar date;
	// Marshalled as a time of day only, so date fields on the calendar are dropped. DATE and TIME
	// are separate elements and must be combined by the caller when a full timestamp is needed.
	@XmlElement(name = "TIME", required = true)
	@XmlSchemaType(name = "time")
	protected XMLGregorianCalendar time;
	// The XML name contains a hyphen, which is not allowed in a Java identifier, so the field is
	// invoicedate. The value is a plain string with no date parsing, so its format is whatever the
	// sender puts there.
	@XmlElement(name = "INVOICE-DATE", required = true)
	protected String invoicedate;
	// Start and end of the booking period are independent fields. Nothing here checks that the end
	// is not before the start.
	@XmlElement(name = "BOOKINGPERIODSTART", required = true)
	@XmlSchemaType(name = "date")
	protected XMLGregorianCalendar bookingperiodstart;
	@XmlElement(name = "BOOKINGPERIODEND", required = true)
	@XmlSchemaType(name = "date")
	protected XMLGregorianCalendar bookingperiodend;
	// A signed byte holds only -128 to 127. A larger count in the XML does not fit this field, and
	// an absent element reads as 0 and is always written back.
	@XmlElement(name = "ROOMSNIGHTSINPERIOD")
	protected byte roomsnightsinperiod;
	// Optional date and time held as object references, so they stay null when absent and are then
	// omitted on output.
	@XmlElement(name = "CREATEDATE")
	@XmlSchemaType(name = "date")
	protected XMLGregorianCalendar createdate;
	@XmlElement(name = "CREATETIME")
	@XmlSchemaType(name = "time")
	protected XMLGregorianCalendar createtime;
	// An optional element in a primitive long: absence reads as 0. Code that divides by this
	// quantity, for example to get a per-unit amount, must handle 0.
	@XmlElement(name = "QUANTITY")
	protected long quantity;
	// A signed byte code in the range -128 to 127. Absence reads as 0, which is indistinguishable
	// from a real code 0. The matching description is kept separately in TYPEVATCALCDESC.
	@XmlElement(name = "TYPEVATCALC")
	protected byte typevatcalc;
	@XmlElement(name = "TYPEVATCALCDESC")
	protected String typevatcalcdesc;
	// A float percentage that reads as 0 when absent. Because float is binary, values such as 22.0
	// are exact, but many decimal percentages are only approximated.
	@XmlElement(name = "VATPERC")
	protected float vatperc;
	@XmlElement(name = "VATCODE", required = true)
	protected String vatcode;
	@XmlElement(name = "VATDESC")
	protected String vatdesc;
	@XmlElement(name = "SAPVATCODE", required = true)
	protected String sapvatcode;
	// Declared as a Float wrapper, unlike BRUT and NET, so this optional amount keeps null when
	// absent and is then omitted on output instead of being written as 0.
	@XmlElement(name = "BRUTUNDISCOUNTED")
	protected Float brutundiscounted;
	// Amounts in the base currency are primitive floats. Absent elements become 0.0 and are always
	// written back. Float carries about 7 significant digits, so totals like 12345.67 already sit
	// near its precision, and sums can drift by a cent.
	@XmlElement(name = "BRUT")
	protected float brut;
	@XmlElement(name = "BRUTPERUNIT")
	protected float brutperunit;
	// NET together with VAT and TAX are separate stored values. This class never derives one from
	// another or checks that they add up to BRUT.
	@XmlElement(name = "NET")
	protected float net;
	@XmlElement(name = "NETPERUNIT")
	protected float netperunit;
	@XmlElement(name = "VAT")
	protected float vat;
	@XmlElement(name = "TAX")
	protected float tax;
	// The additional-currency amounts use Float wrappers, so null means "not supplied" and the
	// element is left out on output. Callers must check for null before unboxing.
	@XmlElement(name = "ADDCURBRUT")
	protected Float addcurbrut;
	@XmlElement(name = "ADDCURBRUTPERUNIT")
	protected Float addcurbrutperunit;
	@XmlElement(name = "ADDCURNET")
	protected Float addcurnet;
	@XmlElement(name = "ADDCURNETPERUNIT")
	protected Float addcurnetperunit;
	@XmlElement(name = "ADDCURVAT")
	protected Float addcurvat;
	@XmlElement(name = "ADDCURTAX")
	protected Float addcurtax;
	// Required nested list element. After unmarshalling a document without APARTLIST, this field
	// is null, so callers must check it before use.
	@XmlElement(name = "APARTLIST", required = true)
	protected TAPARTLIST apartlist;

	/**
	 * Gets the value of the servicecode property.
	 *
	 * @return
	 *     possible object is
	 *     {@link String }
	 *
	 */
	public String getSERVICECODE()
	{
		// Getters and setters return and store the field as is, with no copying, validation or
		// defaulting. A null set on a required element is accepted here.
		return servicecode;
	}

	/**
	 * Sets the value of the servicecode property.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *
	 */
	public void setSERVICECODE(String value)
	{
		this.servicecode = value;
	}

	/**
	 * Gets the value of the servicedesc property.
	 *
	 * @return
	 *     possible object is
	 *     {@link String }
	 *
	 */
	public String getSERVICEDESC()
	{
		return servicedesc;
	}

	/**
	 * Sets the value of the servicedesc property.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *
	 */
	public void setSERVICEDESC(String value)
	{
		this.servicedesc = value;
	}

	/**
	 * Gets the value of the altservicedesc property.
	 *
	 * @return
	 *     possible object is
	 *     {@link String }
	 *
	 */
	public String getALTSERVICEDESC()
	{
		return altservicedesc;
	}

	/**
	 * Sets the value of the altservicedesc property.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *
	 */
	public void setALTSERVICEDESC(String value)
	{
		this.altservicedesc = value;
	}

	/**
	 * Gets the value of the manualtext property.
	 *
	 * @return
	 *     possible object is
	 *     {@link String }
	 *
	 */
	public String getMANUALTEXT()
	{
		return manualtext;
	}

	/**
	 * Sets the value of the manualtext property.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *
	 */
	public void setMANUALTEXT(String value)
	{
		this.manualtext = value;
	}

	/**
	 * Gets the value of the comment property.
	 *
	 * @return
	 *     possible object is
	 *     {@link String }
	 *
	 */
	public String getCOMMENT()
	{
		return comment;
	}

	/**
	 * Sets the value of the comment property.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *
	 */
	public void setCOMMENT(String value)
	{
		this.comment = value;
	}

	/**
	 * Gets the value of the typepostext property.
	 *
	 * @return
	 *     possible object is
	 *     {@link String }
	 *
	 */
	public String getTYPEPOSTEXT()
	{
		return typepostext;
	}

	/**
	 * Sets the value of the typepostext property.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *
	 */
	public void setTYPEPOSTEXT(String value)
	{
		this.typepostext = value;
	}

	/**
	 * Gets the value of the extinvoiceno property.
	 *
	 * @return
	 *     possible object is
	 *     {@link String }
	 *
	 */
	public String getEXTINVOICENO()
	{
		return extinvoiceno;
	}

	/**
	 * Sets the value of the extinvoiceno property.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *
	 */
	public void setEXTINVOICENO(String value)
	{
		this.extinvoiceno = value;
	}

	/**
	 * Gets the value of the outletno property.
	 *
	 * @return
	 *     possible object is
	 *     {@link String }
	 *
	 */
	public String getOUTLETNO()
	{
		return outletno;
	}

	/**
	 * Sets the value of the outletno property.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *
	 */
	public void setOUTLETNO(String value)
	{
		this.outletno = value;
	}

	/**
	 * Gets the value of the outletnodesc property.
	 *
	 * @return
	 *     possible object is
	 *     {@link String }
	 *
	 */
	public String getOUTLETNODESC()
	{
		return outletnodesc;
	}

	/**
	 * Sets the value of the outletnodesc property.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *
	 */
	public void setOUTLETNODESC(String value)
	{
		this.outletnodesc = value;
	}

	/**
	 * Gets the value of the cashierno property.
	 *
	 */
	public long getCASHIERNO()
	{
		return cashierno;
	}

	/**
	 * Sets the value of the cashierno property.
	 *
	 */
	public void setCASHIERNO(long value)
	{
		this.cashierno = value;
	}

	/**
	 * Gets the value of the cashiernodesc property.
	 *
	 * @return
	 *     possible object is
	 *     {@link String }
	 *
	 */
	public String getCASHIERNODESC()
	{
		return cashiernodesc;
	}

	/**
	 * Sets the value of the cashiernodesc property.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *
	 */
	public void setCASHIERNODESC(String value)
	{
		this.cashiernodesc = value;
	}

	/**
	 * Gets the value of the sapcode property.
	 *
	 * @return
	 *     possible object is
	 *     {@link String }
	 *
	 */
	public String getSAPCODE()
	{
		return sapcode;
	}

	/**
	 * Sets the value of the sapcode property.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *
	 */
	public void setSAPCODE(String value)
	{
		this.sapcode = value;
	}

	/**
	 * Gets the value of the printofcomponents property.
	 *
	 * @return
	 *     possible object is
	 *     {@link String }
	 *
	 */
	public String getPRINTOFCOMPONENTS()
	{
		return printofcomponents;
	}

	/**
	 * Sets the value of the printofcomponents property.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *
	 */
	public void setPRINTOFCOMPONENTS(String value)
	{
		this.printofcomponents = value;
	}

	/**
	 * Gets the value of the printofcomponentsdesc property.
	 *
	 * @return
	 *     possible object is
	 *     {@link String }
	 *
	 */
	public String getPRINTOFCOMPONENTSDESC()
	{
		return printofcomponentsdesc;
	}

	/**
	 * Sets the value of the printofcomponentsdesc property.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *
	 */
	public void setPRINTOFCOMPONENTSDESC(String value)
	{
		this.printofcomponentsdesc = value;
	}

	/**
	 * Gets the value of the isarrangement property.
	 *
	 */
	public boolean isISARRANGEMENT()
	{
		// JavaBeans-style boolean accessor with the "is" prefix. With field access, JAXB binds the
		// field directly and does not use this name.
		return isarrangement;
	}

	/**
	 * Sets the value of the isarrangement property.
	 *
	 */
	public void setISARRANGEMENT(boolean value)
	{
		this.isarrangement = value;
	}

	/**
	 * Gets the value of the date property.
	 *
	 * @return
	 *     possible object is
	 *     {@link XMLGregorianCalendar }
	 *
	 */
	public XMLGregorianCalendar getDATE()
	{
		return date;
	}

	/**
	 * Sets the value of the date property.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link XMLGregorianCalendar }
	 *
	 */
	public void setDATE(XMLGregorianCalendar value)
	{
		this.date = value;
	}

	/**
	 * Gets the value of the time property.
	 *
	 * @return
	 *     possible object is
	 *     {@link XMLGregorianCalendar }
	 *
	 */
	public XMLGregorianCalendar getTIME()
	{
		return time;
	}

	/**
	 * Sets the value of the time property.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link XMLGregorianCalendar }
	 *
	 */
	public void setTIME(XMLGregorianCalendar value)
	{
		this.time = value;
	}

	/**
	 * Gets the value of the invoicedate property.
	 *
	 * @return
	 *     possible object is
	 *     {@link String }
	 *
	 */
	public String getINVOICEDATE()
	{
		return invoicedate;
	}

	/**
	 * Sets the value of the invoicedate property.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *
	 */
	public void setINVOICEDATE(String value)
	{
		this.invoicedate = value;
	}

	/**
	 * Gets the value of the bookingperiodstart property.
	 *
	 * @return
	 *     possible object is
	 *     {@link XMLGregorianCalendar }
	 *
	 */
	public XMLGregorianCalendar getBOOKINGPERIODSTART()
	{
		return bookingperiodstart;
	}

	/**
	 * Sets the value of the bookingperiodstart property.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link XMLGregorianCalendar }
	 *
	 */
	public void setBOOKINGPERIODSTART(XMLGregorianCalendar value)
	{
		this.bookingperiodstart = value;
	}

	/**
	 * Gets the value of the bookingperiodend property.
	 *
	 * @return
	 *     possible object is
	 *     {@link XMLGregorianCalendar }
	 *
	 */
	public XMLGregorianCalendar getBOOKINGPERIODEND()
	{
		return bookingperiodend;
	}

	/**
	 * Sets the value of the bookingperiodend property.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link XMLGregorianCalendar }
	 *
	 */
	public void setBOOKINGPERIODEND(XMLGregorianCalendar value)
	{
		this.bookingperiodend = value;
	}

	/**
	 * Gets the value of the roomsnightsinperiod property.
	 *
	 */
	public byte getROOMSNIGHTSINPERIOD()
	{
		// Returns the raw signed byte. Widen it with & 0xFF only if the sender's value can exceed
		// 127, since the field itself cannot hold more.
		return roomsnightsinperiod;
	}

	/**
	 * Sets the value of the roomsnightsinperiod property.
	 *
	 */
	public void setROOMSNIGHTSINPERIOD(byte value)
	{
		this.roomsnightsinperiod = value;
	}

	/**
	 * Gets the value of the createdate property.
	 *
	 * @return
	 *     possible object is
	 *     {@link XMLGregorianCalendar }
	 *
	 */
	public XMLGregorianCalendar getCREATEDATE()
	{
		return createdate;
	}

	/**
	 * Sets the value of the createdate property.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link XMLGregorianCalendar }
	 *
	 */
	public void setCREATEDATE(XMLGregorianCalendar value)
	{
		this.createdate = value;
	}

	/**
	 * Gets the value of the createtime property.
	 *
	 * @return
	 *     possible object is
	 *     {@link XMLGregorianCalendar }
	 *
	 */
	public XMLGregorianCalendar getCREATETIME()
	{
		return createtime;
	}

	/**
	 * Sets the value of the createtime property.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link XMLGregorianCalendar }
	 *
	 */
	public void setCREATETIME(XMLGregorianCalendar value)
	{
		this.createtime = value;
	}

	/**
	 * Gets the value of the quantity property.
	 *
	 */
	public long getQUANTITY()
	{
		return quantity;
	}

	/**
	 * Sets the value of the quantity property.
	 *
	 */
	public void setQUANTITY(long value)
	{
		this.quantity = value;
	}

	/**
	 * Gets the value of the typevatcalc property.
	 *
	 */
	public byte getTYPEVATCALC()
	{
		return typevatcalc;
	}

	/**
	 * Sets the value of the typevatcalc property.
	 *
	 */
	public void setTYPEVATCALC(byte value)
	{
		this.typevatcalc = value;
	}

	/**
	 * Gets the value of the typevatcalcdesc property.
	 *
	 * @return
	 *     possible object is
	 *     {@link String }
	 *
	 */
	public String getTYPEVATCALCDESC()
	{
		return typevatcalcdesc;
	}

	/**
	 * Sets the value of the typevatcalcdesc property.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *
	 */
	public void setTYPEVATCALCDESC(String value)
	{
		this.typevatcalcdesc = value;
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
	 * Gets the value of the brutundiscounted property.
	 *
	 * @return
	 *     possible object is
	 *     {@link Float }
	 *
	 */
	public Float getBRUTUNDISCOUNTED()
	{
		// May return null. Auto-unboxing it into a float throws NullPointerException when the
		// element was absent.
		return brutundiscounted;
	}

	/**
	 * Sets the value of the brutundiscounted property.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link Float }
	 *
	 */
	public void setBRUTUNDISCOUNTED(Float value)
	{
		this.brutundiscounted = value;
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
	 * Gets the value of the brutperunit property.
	 *
	 */
	public float getBRUTPERUNIT()
	{
		return brutperunit;
	}

	/**
	 * Sets the value of the brutperunit property.
	 *
	 */
	public void setBRUTPERUNIT(float value)
	{
		this.brutperunit = value;
	}

	/**
	 * Gets the value of the net property.
	 *
	 */
	public float getNET()
	{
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
	 * Gets the value of the netperunit property.
	 *
	 */
	public float getNETPERUNIT()
	{
		return netperunit;
	}

	/**
	 * Sets the value of the netperunit property.
	 *
	 */
	public void setNETPERUNIT(float value)
	{
		this.netperunit = value;
	}

	/**
	 * Gets the value of the vat property.
	 *
	 */
	public float getVAT()
	{
		return vat;
	}

	/**
	 * Sets the value of the vat property.
	 *
	 */
	public void setVAT(float value)
	{
		this.vat = value;
	}

	/**
	 * Gets the value of the tax property.
	 *
	 */
	public float getTAX()
	{
		return tax;
	}

	/**
	 * Sets the value of the tax property.
	 *
	 */
	public void setTAX(float value)
	{
		this.tax = value;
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
		// Null when the element was absent, so unboxing without a check fails.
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

	/**
	 * Gets the value of the addcurbrutperunit property.
	 *
	 * @return
	 *     possible object is
	 *     {@link Float }
	 *
	 */
	public Float getADDCURBRUTPERUNIT()
	{
		return addcurbrutperunit;
	}

	/**
	 * Sets the value of the addcurbrutperunit property.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link Float }
	 *
	 */
	public void setADDCURBRUTPERUNIT(Float value)
	{
		this.addcurbrutperunit = value;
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
	 * Gets the value of the addcurnetperunit property.
	 *
	 * @return
	 *     possible object is
	 *     {@link Float }
	 *
	 */
	public Float getADDCURNETPERUNIT()
	{
		return addcurnetperunit;
	}

	/**
	 * Sets the value of the addcurnetperunit property.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link Float }
	 *
	 */
	public void setADDCURNETPERUNIT(Float value)
	{
		this.addcurnetperunit = value;
	}

	/**
	 * Gets the value of the addcurvat property.
	 *
	 * @return
	 *     possible object is
	 *     {@link Float }
	 *
	 */
	public Float getADDCURVAT()
	{
		return addcurvat;
	}

	/**
	 * Sets the value of the addcurvat property.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link Float }
	 *
	 */
	public void setADDCURVAT(Float value)
	{
		this.addcurvat = value;
	}

	/**
	 * Gets the value of the addcurtax property.
	 *
	 * @return
	 *     possible object is
	 *     {@link Float }
	 *
	 */
	public Float getADDCURTAX()
	{
		return addcurtax;
	}

	/**
	 * Sets the value of the addcurtax property.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link Float }
	 *
	 */
	public void setADDCURTAX(Float value)
	{
		this.addcurtax = value;
	}

	/**
	 * Gets the value of the apartlist property.
	 *
	 * @return
	 *     possible object is
	 *     {@link TAPARTLIST }
	 *
	 */
	public TAPARTLIST getAPARTLIST()
	{
		return apartlist;
	}

	/**
	 * Sets the value of the apartlist property.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link TAPARTLIST }
	 *
	 */
	public void setAPARTLIST(TAPARTLIST value)
	{
		this.apartlist = value;
	}

}
