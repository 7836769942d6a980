package it.wki.external.mef.sihot;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>
 * Java class for T_ACCOUNT complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="T_ACCOUNT">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="ROOM" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="GROUPING" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="ARRIVAL" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="DEPARTURE" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="NUMBERNIGHTS" type="{http://www.w3.org/2001/XMLSchema}byte"/>
 *         &lt;element name="LASTNAME" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="FIRSTNAME" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="STREET" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="CITY" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="ZIPCODE" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="PERS-TYPE" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="PERS-TYPE-DESC" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="NO-PAX" type="{http://www.w3.org/2001/XMLSchema}short"/>
 *         &lt;element name="TITEL" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="EMAIL1" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="COSTCENTER" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="COUNTRY" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="COUNTRYDESC" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="DOCUMENT-NO" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="IDENT-NO" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="MATCHCODE" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="GT" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="RESNO" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="RESSUBNO" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="GDSNO" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="VOUCHERNO" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="MARKETCODE" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="MARKETDESC" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="RESERVATIONSOURCE" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="RESERVATIONSOURCEDESC" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="RESERVATIONMEDIUM" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="RESERVATIONMEDIUMDESC" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="CHANNEL" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="CHANNELDESC" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="NN1" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="NN1DESC" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="PRICESEGMENTCODE" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="PRICESEGMENTDESC" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element ref="{}ADD-PERSONS-AT-ROOM" minOccurs="0"/>
 *         &lt;element name="EVENT-COUNTER" type="{http://www.w3.org/2001/XMLSchema}long"/>
 *         &lt;element name="EVENTNO" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 *         &lt;element name="EVENTNAME" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="EVENTINTERNALNAME" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="EVENTBEGIN" type="{http://www.w3.org/2001/XMLSchema}date" minOccurs="0"/>
 *         &lt;element name="EVENTEND" type="{http://www.w3.org/2001/XMLSchema}date" minOccurs="0"/>
 *         &lt;element name="EVENTORDERER-ADDRESS" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="EVENTORDERER-FIRSTNAME" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="EVENTORDERER-LASTNAME" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="EVENTCONTACT-ADDRESS" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="EVENTCONTACT-FIRSTNAME" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="EVENTCONTACT-LASTNAME" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="BILL-COMMENT" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element ref="{}ASERVICELIST"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "T_ACCOUNT", propOrder = { "room", "grouping", "arrival",
    "departure", "numbernights", "lastname", "firstname", "street", "city",
    "zipcode", "perstype", "perstypedesc", "nopax", "titel", "email1",
    "costcenter", "country", "countrydesc", "documentno", "identno",
    "matchcode", "gt", "resno", "ressubno", "gdsno", "voucherno", "marketcode",
    "marketdesc", "reservationsource", "reservationsourcedesc",
    "reservationmedium", "reservationmediumdesc", "channel", "channeldesc",
    "nn1", "nn1DESC", "pricesegmentcode", "pricesegmentdesc",
    "addpersonsatroom", "eventcounter", "eventno", "eventname",
    "eventinternalname", "eventbegin", "eventend", "eventordereraddress",
    "eventordererfirstname", "eventordererlastname", "eventcontactaddress",
    "eventcontactfirstname", "eventcontactlastname", "billcomment",
    "aservicelist" })
public class TACCOUNT {

  // With FIELD access JAXB reads and writes these fields directly and skips the accessors, so any
  // logic added to a setter has no effect on unmarshalling.
  @XmlElement(name = "ROOM", required = true)
  protected String room;
  @XmlElement(name = "GROUPING", required = true)
  protected String grouping;
  @XmlElement(name = "ARRIVAL", required = true)
  protected String arrival;
  @XmlElement(name = "DEPARTURE", required = true)
  protected String departure;
  // As a primitive byte this holds -128 to 127 and can never be absent; an element left unset is
  // still written as 0.
  @XmlElement(name = "NUMBERNIGHTS")
  protected byte numbernights;
  @XmlElement(name = "LASTNAME", required = true)
  protected String lastname;
  @XmlElement(name = "FIRSTNAME", required = true)
  protected String firstname;
  @XmlElement(name = "STREET", required = true)
  protected String street;
  @XmlElement(name = "CITY", required = true)
  protected String city;
  @XmlElement(name = "ZIPCODE", required = true)
  protected String zipcode;
  @XmlElement(name = "PERS-TYPE", required = true)
  protected String perstype;
  @XmlElement(name = "PERS-TYPE-DESC")
  protected String perstypedesc;
  // As a primitive short this field is always written out, defaulting to 0 when unset. Values
  // outside -32768 to 32767 cannot be held.
  @XmlElement(name = "NO-PAX")
  protected short nopax;
  @XmlElement(name = "TITEL", required = true)
  protected String titel;
  @XmlElement(name = "EMAIL1", required = true)
  protected String email1;
  @XmlElement(name = "COSTCENTER", required = true)
  protected String costcenter;
  @XmlElement(name = "COUNTRY", required = true)
  protected String country;
  @XmlElement(name = "COUNTRYDESC", required = true)
  protected String countrydesc;
  @XmlElement(name = "DOCUMENT-NO", required = true)
  protected String documentno;
  @XmlElement(name = "IDENT-NO", required = true)
  protected String identno;
  @XmlElement(name = "MATCHCODE", required = true)
  protected String matchcode;
  @XmlElement(name = "GT", required = true)
  protected String gt;
  @XmlElement(name = "RESNO", required = true)
  protected String resno;
  @XmlElement(name = "RESSUBNO", required = true)
  protected String ressubno;
  @XmlElement(name = "GDSNO", required = true)
  protected String gdsno;
  @XmlElement(name = "VOUCHERNO", required = true)
  protected String voucherno;
  @XmlElement(name = "MARKETCODE", required = true)
  protected String marketcode;
  @XmlElement(name = "MARKETDESC")
  protected String marketdesc;
  @XmlElement(name = "RESERVATIONSOURCE", required = true)
  protected String reservationsource;
  @XmlElement(name = "RESERVATIONSOURCEDESC")
  protected String reservationsourcedesc;
  @XmlElement(name = "RESERVATIONMEDIUM", required = true)
  protected String reservationmedium;
  @XmlElement(name = "RESERVATIONMEDIUMDESC")
  protected String reservationmediumdesc;
  @XmlElement(name = "CHANNEL", required = true)
  protected String channel;
  @XmlElement(name = "CHANNELDESC")
  protected String channeldesc;
  @XmlElement(name = "NN1", required = true)
  protected String nn1;
  // The Java field name nn1DESC must match the entry in propOrder exactly; renaming one without
  // the other makes the JAXB context fail to build.
  @XmlElement(name = "NN1DESC")
  protected String nn1DESC;
  @XmlElement(name = "PRICESEGMENTCODE", required = true)
  protected String pricesegmentcode;
  @XmlElement(name = "PRICESEGMENTDESC")
  protected String pricesegmentdesc;
  // This optional nested element stays null when it is absent from the XML; its own PERSON list is
  // required to hold at least one entry by the schema.
  @XmlElement(name = "ADD-PERSONS-AT-ROOM")
  protected TADDPERSONSATROOM addpersonsatroom;
  // The element is declared without minOccurs="0", and as a primitive long it is always written,
  // with 0 if it was never set.
  @XmlElement(name = "EVENT-COUNTER")
  protected long eventcounter;
  // Integer rather than int, so an absent EVENTNO stays null instead of turning into 0; callers
  // must check for null before unboxing.
  @XmlElement(name = "EVENTNO")
  protected Integer eventno;
  @XmlElement(name = "EVENTNAME")
  protected String eventname;
  @XmlElement(name = "EVENTINTERNALNAME")
  protected String eventinternalname;
  // The date schema type makes the value marshal as a date with no time part, and any time fields
  // set on the calendar are not written.
  @XmlElement(name = "EVENTBEGIN")
  @XmlSchemaType(name = "date")
  protected XMLGregorianCalendar eventbegin;
  @XmlElement(name = "EVENTEND")
  @XmlSchemaType(name = "date")
  protected XMLGregorianCalendar eventend;
  @XmlElement(name = "EVENTORDERER-ADDRESS")
  protected String eventordereraddress;
  @XmlElement(name = "EVENTORDERER-FIRSTNAME")
  protected String eventordererfirstname;
  @XmlElement(name = "EVENTORDERER-LASTNAME")
  protected String eventordererlastname;
  @XmlElement(name = "EVENTCONTACT-ADDRESS")
  protected String eventcontactaddress;
  @XmlElement(name = "EVENTCONTACT-FIRSTNAME")
  protected String eventcontactfirstname;
  @XmlElement(name = "EVENTCONTACT-LASTNAME")
  protected String eventcontactlastname;
  @XmlElement(name = "BILL-COMMENT", required = true)
  protected String billcomment;
  // This element is required even when no services exist. Leaving it null omits the element, which
  // fails a validating marshal.
  @XmlElement(name = "ASERVICELIST", required = true)
  protected TASERVICELIST aservicelist;

  /**
   * Gets the value of the room property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getROOM() {
    return room;
  }

  /**
   * Sets the value of the room property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setROOM(String value) {
    this.room = value;
  }

  /**
   * Gets the value of the grouping property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getGROUPING() {
    return grouping;
  }

  /**
   * Sets the value of the grouping property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setGROUPING(String value) {
    this.grouping = value;
  }

  /**
   * Gets the value of the arrival property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getARRIVAL() {
    return arrival;
  }

  /**
   * Sets the value of the arrival property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setARRIVAL(String value) {
    this.arrival = value;
  }

  /**
   * Gets the value of the departure property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getDEPARTURE() {
    return departure;
  }

  /**
   * Sets the value of the departure property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setDEPARTURE(String value) {
    this.departure = value;
  }

  /**
   * Gets the value of the numbernights property.
   * 
   */
  public byte getNUMBERNIGHTS() {
    return numbernights;
  }

  /**
   * Sets the value of the numbernights property.
   * 
   */
  public void setNUMBERNIGHTS(byte value) {
    this.numbernights = value;
  }

  /**
   * Gets the value of the lastname property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getLASTNAME() {
    return lastname;
  }

  /**
   * Sets the value of the lastname property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setLASTNAME(String value) {
    this.lastname = value;
  }

  /**
   * Gets the value of the firstname property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getFIRSTNAME() {
    return firstname;
  }

  /**
   * Sets the value of the firstname property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setFIRSTNAME(String value) {
    this.firstname = value;
  }

  /**
   * Gets the value of the street property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getSTREET() {
    return street;
  }

  /**
   * Sets the value of the street property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setSTREET(String value) {
    this.street = value;
  }

  /**
   * Gets the value of the city property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getCITY() {
    return city;
  }

  /**
   * Sets the value of the city property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setCITY(String value) {
    this.city = value;
  }

  /**
   * Gets the value of the zipcode property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getZIPCODE() {
    return zipcode;
  }

  /**
   * Sets the value of the zipcode property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setZIPCODE(String value) {
    this.zipcode = value;
  }

  /**
   * Gets the value of the perstype property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getPERSTYPE() {
    return perstype;
  }

  /**
   * Sets the value of the perstype property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setPERSTYPE(String value) {
    this.perstype = value;
  }

  /**
   * Gets the value of the perstypedesc property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getPERSTYPEDESC() {
    return perstypedesc;
  }

  /**
   * Sets the value of the perstypedesc property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setPERSTYPEDESC(String value) {
    this.perstypedesc = value;
  }

  /**
   * Gets the value of the nopax property.
   * 
   */
  public short getNOPAX() {
    return nopax;
  }

  /**
   * Sets the value of the nopax property.
   * 
   */
  public void setNOPAX(short value) {
    this.nopax = value;
  }

  /**
   * Gets the value of the titel property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getTITEL() {
    return titel;
  }

  /**
   * Sets the value of the titel property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setTITEL(String value) {
    this.titel = value;
  }

  /**
   * Gets the value of the email1 property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getEMAIL1() {
    return email1;
  }

  /**
   * Sets the value of the email1 property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setEMAIL1(String value) {
    this.email1 = value;
  }

  /**
   * Gets the value of the costcenter property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getCOSTCENTER() {
    return costcenter;
  }

  /**
   * Sets the value of the costcenter property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setCOSTCENTER(String value) {
    this.costcenter = value;
  }

  /**
   * Gets the value of the country property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getCOUNTRY() {
    return country;
  }

  /**
   * Sets the value of the country property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setCOUNTRY(String value) {
    this.country = value;
  }

  /**
   * Gets the value of the countrydesc property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getCOUNTRYDESC() {
    return countrydesc;
  }

  /**
   * Sets the value of the countrydesc property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setCOUNTRYDESC(String value) {
    this.countrydesc = value;
  }

  /**
   * Gets the value of the documentno property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getDOCUMENTNO() {
    return documentno;
  }

  /**
   * Sets the value of the documentno property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setDOCUMENTNO(String value) {
    this.documentno = value;
  }

  /**
   * Gets the value of the identno property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getIDENTNO() {
    return identno;
  }

  /**
   * Sets the value of the identno property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setIDENTNO(String value) {
    this.identno = value;
  }

  /**
   * Gets the value of the matchcode property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getMATCHCODE() {
    return matchcode;
  }

  /**
   * Sets the value of the matchcode property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setMATCHCODE(String value) {
    this.matchcode = value;
  }

  /**
   * Gets the value of the gt property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getGT() {
    return gt;
  }

  /**
   * Sets the value of the gt property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setGT(String value) {
    this.gt = value;
  }

  /**
   * Gets the value of the resno property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getRESNO() {
    return resno;
  }

  /**
   * Sets the value of the resno property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setRESNO(String value) {
    this.resno = value;
  }

  /**
   * Gets the value of the ressubno property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getRESSUBNO() {
    return ressubno;
  }

  /**
   * Sets the value of the ressubno property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setRESSUBNO(String value) {
    this.ressubno = value;
  }

  /**
   * Gets the value of the gdsno property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getGDSNO() {
    return gdsno;
  }

  /**
   * Sets the value of the gdsno property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setGDSNO(String value) {
    this.gdsno = value;
  }

  /**
   * Gets the value of the voucherno property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getVOUCHERNO() {
    return voucherno;
  }

  /**
   * Sets the value of the voucherno property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setVOUCHERNO(String value) {
    this.voucherno = value;
  }

  /**
   * Gets the value of the marketcode property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getMARKETCODE() {
    return marketcode;
  }

  /**
   * Sets the value of the marketcode property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setMARKETCODE(String value) {
    this.marketcode = value;
  }

  /**
   * Gets the value of the marketdesc property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getMARKETDESC() {
    return marketdesc;
  }

  /**
   * Sets the value of the marketdesc property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setMARKETDESC(String value) {
    this.marketdesc = value;
  }

  /**
   * Gets the value of the reservationsource property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getRESERVATIONSOURCE() {
    return reservationsource;
  }

  /**
   * Sets the value of the reservationsource property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setRESERVATIONSOURCE(String value) {
    this.reservationsource = value;
  }

  /**
   * Gets the value of the reservationsourcedesc property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getRESERVATIONSOURCEDESC() {
    return reservationsourcedesc;
  }

  /**
   * Sets the value of the reservationsourcedesc property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setRESERVATIONSOURCEDESC(String value) {
    this.reservationsourcedesc = value;
  }

  /**
   * Gets the value of the reservationmedium property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getRESERVATIONMEDIUM() {
    return reservationmedium;
  }

  /**
   * Sets the value of the reservationmedium property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setRESERVATIONMEDIUM(String value) {
    this.reservationmedium = value;
  }

  /**
   * Gets the value of the reservationmediumdesc property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getRESERVATIONMEDIUMDESC() {
    return reservationmediumdesc;
  }

  /**
   * Sets the value of the reservationmediumdesc property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setRESERVATIONMEDIUMDESC(String value) {
    this.reservationmediumdesc = value;
  }

  /**
   * Gets the value of the channel property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getCHANNEL() {
    return channel;
  }

  /**
   * Sets the value of the channel property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setCHANNEL(String value) {
    this.channel = value;
  }

  /**
   * Gets the value of the channeldesc property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getCHANNELDESC() {
    return channeldesc;
  }

  /**
   * Sets the value of the channeldesc property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setCHANNELDESC(String value) {
    this.channeldesc = value;
  }

  /**
   * Gets the value of the nn1 property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getNN1() {
    return nn1;
  }

  /**
   * Sets the value of the nn1 property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setNN1(String value) {
    this.nn1 = value;
  }

  /**
   * Gets the value of the nn1DESC property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getNN1DESC() {
    return nn1DESC;
  }

  /**
   * Sets the value of the nn1DESC property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setNN1DESC(String value) {
    this.nn1DESC = value;
  }

  /**
   * Gets the value of the pricesegmentcode property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getPRICESEGMENTCODE() {
    return pricesegmentcode;
  }

  /**
   * Sets the value of the pricesegmentcode property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setPRICESEGMENTCODE(String value) {
    this.pricesegmentcode = value;
  }

  /**
   * Gets the value of the pricesegmentdesc property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getPRICESEGMENTDESC() {
    return pricesegmentdesc;
  }

  /**
   * Sets the value of the pricesegmentdesc property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setPRICESEGMENTDESC(String value) {
    this.pricesegmentdesc = value;
  }

  /**
   * Gets the value of the addpersonsatroom property.
   * 
   * @return possible object is {@link TADDPERSONSATROOM }
   * 
   */
  public TADDPERSONSATROOM getADDPERSONSATROOM() {
    return addpersonsatroom;
  }

  /**
   * Sets the value of the addpersonsatroom property.
   * 
   * @param value
   *          allowed object is {@link TADDPERSONSATROOM }
   * 
   */
  public void setADDPERSONSATROOM(TADDPERSONSATROOM value) {
    this.addpersonsatroom = value;
  }

  /**
   * Gets the value of the eventcounter property.
   * 
   */
  public long getEVENTCOUNTER() {
    return eventcounter;
  }

  /**
   * Sets the value of the eventcounter property.
   * 
   */
  public void setEVENTCOUNTER(long value) {
    this.eventcounter = value;
  }

  /**
   * Gets the value of the eventno property.
   * 
   * @return possible object is {@link Integer }
   * 
   */
  public Integer getEVENTNO() {
    return eventno;
  }

  /**
   * Sets the value of the eventno property.
   * 
   * @param value
   *          allowed object is {@link Integer }
   * 
   */
  public void setEVENTNO(Integer value) {
    this.eventno = value;
  }

  /**
   * Gets the value of the eventname property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getEVENTNAME() {
    return eventname;
  }

  /**
   * Sets the value of the eventname property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setEVENTNAME(String value) {
    this.eventname = value;
  }

  /**
   * Gets the value of the eventinternalname property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getEVENTINTERNALNAME() {
    return eventinternalname;
  }

  /**
   * Sets the value of the eventinternalname property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setEVENTINTERNALNAME(String value) {
    this.eventinternalname = value;
  }

  /**
   * Gets the value of the eventbegin property.
   * 
   * @return possible object is {@link XMLGregorianCalendar }
   * 
   */
  public XMLGregorianCalendar getEVENTBEGIN() {
    return eventbegin;
  }

  /**
   * Sets the value of the eventbegin property.
   * 
   * @param value
   *          allowed object is {@link XMLGregorianCalendar }
   * 
   */
  public void setEVENTBEGIN(XMLGregorianCalendar value) {
    this.eventbegin = value;
  }

  /**
   * Gets the value of the eventend property.
   * 
   * @return possible object is {@link XMLGregorianCalendar }
   * 
   */
  public XMLGregorianCalendar getEVENTEND() {
    return eventend;
  }

  /**
   * Sets the value of the eventend property.
   * 
   * @param value
   *          allowed object is {@link XMLGregorianCalendar }
   * 
   */
  public void setEVENTEND(XMLGregorianCalendar value) {
    this.eventend = value;
  }

  /**
   * Gets the value of the eventordereraddress property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getEVENTORDERERADDRESS() {
    return eventordereraddress;
  }

  /**
   * Sets the value of the eventordereraddress property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setEVENTORDERERADDRESS(String value) {
    this.eventordereraddress = value;
  }

  /**
   * Gets the value of the eventordererfirstname property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getEVENTORDERERFIRSTNAME() {
    return eventordererfirstname;
  }

  /**
   * Sets the value of the eventordererfirstname property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setEVENTORDERERFIRSTNAME(String value) {
    this.eventordererfirstname = value;
  }

  /**
   * Gets the value of the eventordererlastname property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getEVENTORDERERLASTNAME() {
    return eventordererlastname;
  }

  /**
   * Sets the value of the eventordererlastname property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setEVENTORDERERLASTNAME(String value) {
    this.eventordererlastname = value;
  }

  /**
   * Gets the value of the eventcontactaddress property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getEVENTCONTACTADDRESS() {
    return eventcontactaddress;
  }

  /**
   * Sets the value of the eventcontactaddress property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setEVENTCONTACTADDRESS(String value) {
    this.eventcontactaddress = value;
  }

  /**
   * Gets the value of the eventcontactfirstname property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getEVENTCONTACTFIRSTNAME() {
    return eventcontactfirstname;
  }

  /**
   * Sets the value of the eventcontactfirstname property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setEVENTCONTACTFIRSTNAME(String value) {
    this.eventcontactfirstname = value;
  }

  /**
   * Gets the value of the eventcontactlastname property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getEVENTCONTACTLASTNAME() {
    return eventcontactlastname;
  }

  /**
   * Sets the value of the eventcontactlastname property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setEVENTCONTACTLASTNAME(String value) {
    this.eventcontactlastname = value;
  }

  /**
   * Gets the value of the billcomment property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getBILLCOMMENT() {
    return billcomment;
  }

  /**
   * Sets the value of the billcomment property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setBILLCOMMENT(String value) {
    this.billcomment = value;
  }

  /**
   * Gets the value of the aservicelist property.
   * 
   * @return possible object is {@link TASERVICELIST }
   * 
   */
  public TASERVICELIST getASERVICELIST() {
    return aservicelist;
  }

  /**
   * Sets the value of the aservicelist property.
   * 
   * @param value
   *          allowed object is {@link TASERVICELIST }
   * 
   */
  public void setASERVICELIST(TASERVICELIST value) {
    this.aservicelist = value;
  }

}
