package it.wki.sispac.carrier.external.cribis.response.dnb;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for anonymous complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}login_rs"/>
 *         &lt;element ref="{}transaction_rs"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "loginRs",
    "transactionRs"
})
@XmlRootElement(name = "dbtx")
public class Dbtx {

    // Binding is by field (XmlAccessType.FIELD), so these annotations, not the getters, decide the
    // element names. Renaming a field is safe, but changing the name attribute breaks matching
    // against incoming XML.
    @XmlElement(name = "login_rs", required = true)
    protected LoginRs loginRs;
    // The propOrder above fixes marshalled order as login_rs then transaction_rs. The required
    // flag is not enforced on unmarshal unless a schema is set on the Unmarshaller, so a missing
    // element leaves this field null.
    @XmlElement(name = "transaction_rs", required = true)
    protected TransactionRs transactionRs;

    /**
     * Gets the value of the loginRs property.
     * 
     * @return
     *     possible object is
     *     {@link LoginRs }
     *     
     */
    public LoginRs getLoginRs() {
        // Returns null when login_rs was absent from the parsed document, so callers must check
        // before reading status or dt_server.
        return loginRs;
    }

    /**
     * Sets the value of the loginRs property.
     * 
     * @param value
     *     allowed object is
     *     {@link LoginRs }
     *     
     */
    public void setLoginRs(LoginRs value) {
        // No check is made here. A null value is marshalled by omitting login_rs, which yields a
        // document the schema rejects.
        this.loginRs = value;
    }

    /**
     * Gets the value of the transactionRs property.
     * 
     * @return
     *     possible object is
     *     {@link TransactionRs }
     *     
     */
    public TransactionRs getTransactionRs() {
        // Returns null when transaction_rs was absent. The nested response, idr and candidate can
        // each be null in the same way.
        return transactionRs;
    }

    /**
     * Sets the value of the transactionRs property.
     * 
     * @param value
     *     allowed object is
     *     {@link TransactionRs }
     *     
     */
    public void setTransactionRs(TransactionRs value) {
        // Stores the reference as given, so later changes to the passed object show through this
        // Dbtx.
        this.transactionRs = value;
    }

    /**
     * <p>
     * Java class for anonymous complex type.
     * 
     * <p>
     * The following schema fragment specifies the expected content contained within
     * this class.
     * 
     * <pre>
     * &lt;complexType>
     *   &lt;complexContent>
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *       &lt;sequence>
     *         &lt;element ref="{}status"/>
     *         &lt;element name="dt_server" type="{http://www.w3.org/2001/XMLSchema}unsignedLong"/>
     *       &lt;/sequence>
     *     &lt;/restriction>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * </pre>
     * 
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "status",
        "dtServer"
    })
    public static class LoginRs {

        // This is a different type from TransactionRs.Status even though both are named Status, so
        // the fully qualified nested name is used to avoid mixing them up.
        @XmlElement(required = true)
        protected Dbtx.LoginRs.Status status;
        // xs:unsignedLong can exceed Long.MAX_VALUE, for example 18446744073709551615, so it is
        // held as a BigInteger rather than a long.
        @XmlElement(name = "dt_server", required = true)
        @XmlSchemaType(name = "unsignedLong")
        protected BigInteger dtServer;

        /**
         * Gets the value of the status property.
         * 
         * @return
         *     possible object is
         *     {@link Dbtx.LoginRs.Status }
         *     
         */
        public Dbtx.LoginRs.Status getStatus() {
            // Null if the status element was missing and no schema validation was in force.
            return status;
        }

        /**
         * Sets the value of the status property.
         * 
         * @param value
         *     allowed object is
         *     {@link Dbtx.LoginRs.Status }
         *     
         */
        public void setStatus(Dbtx.LoginRs.Status value) {
            // Shares the passed instance rather than copying it.
            this.status = value;
        }

        /**
         * Gets the value of the dtServer property.
         * 
         * @return
         *     possible object is
         *     {@link BigInteger }
         *     
         */
        public BigInteger getDtServer() {
            // May be null when dt_server is absent. Use compareTo or longValueExact to compare or
            // narrow it, since the value can be larger than a long.
            return dtServer;
        }

        /**
         * Sets the value of the dtServer property.
         * 
         * @param value
         *     allowed object is
         *     {@link BigInteger }
         *     
         */
        public void setDtServer(BigInteger value) {
            // No range check is made. A negative BigInteger would be marshalled even though
            // xs:unsignedLong forbids it.
            this.dtServer = value;
        }

        /**
         * <p>
         * Java class for anonymous complex type.
         * 
         * <p>
         * The following schema fragment specifies the expected content contained within
         * this class.
         * 
         * <pre>
         * &lt;complexType>
         *   &lt;complexContent>
         *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
         *       &lt;sequence>
         *         &lt;element name="status_cd" type="{http://www.w3.org/2001/XMLSchema}unsignedByte"/>
         *         &lt;element name="msg" type="{http://www.w3.org/2001/XMLSchema}string"/>
         *       &lt;/sequence>
         *     &lt;/restriction>
         *   &lt;/complexContent>
         * &lt;/complexType>
         * </pre>
         * 
         * 
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "statusCd",
            "msg"
        })
        public static class Status {

            // xs:unsignedByte ranges from 0 to 255, which does not fit Java's signed byte, so it
            // is held as a short. As a primitive field it reads 0 when status_cd is missing, which
            // cannot be told apart from a real 0.
            @XmlElement(name = "status_cd")
            @XmlSchemaType(name = "unsignedByte")
            protected short statusCd;
            // Null when msg is absent. An empty msg element gives an empty string, not null.
            @XmlElement(required = true)
            protected String msg;

            /**
             * Gets the value of the statusCd property.
             * 
             */
            public short getStatusCd() {
                // The result is always a short value. Unless validation is on, it is 0 both for an
                // explicit 0 and for a missing element.
                return statusCd;
            }

            /**
             * Sets the value of the statusCd property.
             * 
             */
            public void setStatusCd(short value) {
                // Values outside 0 to 255 are accepted here and marshalled as written, which
                // yields XML that is invalid against unsignedByte.
                this.statusCd = value;
            }

            /**
             * Gets the value of the msg property.
             * 
             * @return
             *     possible object is
             *     {@link String }
             *     
             */
            public String getMsg() {
                return msg;
            }

            /**
             * Sets the value of the msg property.
             * 
             * @param value
             *     allowed object is
             *     {@link String }
             *     
             */
            public void setMsg(String value) {
                // Null is allowed. It causes msg to be left out when marshalling.
                this.msg = value;
            }

        }

    }

    /**
     * <p>
     * Java class for anonymous complex type.
     * 
     * <p>
     * The following schema fragment specifies the expected content contained within
     * this class.
     * 
     * <pre>
     * &lt;complexType>
     *   &lt;complexContent>
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *       &lt;sequence>
     *         &lt;element ref="{}status"/>
     *         &lt;element ref="{}response"/>
     *       &lt;/sequence>
     *     &lt;/restriction>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * </pre>
     * 
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "status",
        "response"
    })
    public static class TransactionRs {

        // Refers to the Status nested in TransactionRs, which adds num_ord, and not to
        // LoginRs.Status.
        @XmlElement(required = true)
        protected Dbtx.TransactionRs.Status status;
        // The path to the company data is response, then idr, then candidate. Any link can be null
        // if the document omits it.
        @XmlElement(required = true)
        protected Dbtx.TransactionRs.Response response;

        /**
         * Gets the value of the status property.
         * 
         * @return
         *     possible object is
         *     {@link Dbtx.TransactionRs.Status }
         *     
         */
        public Dbtx.TransactionRs.Status getStatus() {
            // This status carries the transaction outcome, separate from the login status in
            // LoginRs.
            return status;
        }

        /**
         * Sets the value of the status property.
         * 
         * @param value
         *     allowed object is
         *     {@link Dbtx.TransactionRs.Status }
         *     
         */
        public void setStatus(Dbtx.TransactionRs.Status value) {
            this.status = value;
        }

        /**
         * Gets the value of the response property.
         * 
         * @return
         *     possible object is
         *     {@link Dbtx.TransactionRs.Response }
         *     
         */
        public Dbtx.TransactionRs.Response getResponse() {
            // Null when the response element is absent, as can happen when the transaction status
            // reports a failure without a payload.
            return response;
        }

        /**
         * Sets the value of the response property.
         * 
         * @param value
         *     allowed object is
         *     {@link Dbtx.TransactionRs.Response }
         *     
         */
        public void setResponse(Dbtx.TransactionRs.Response value) {
            // Shares the passed Response rather than copying it.
            this.response = value;
        }

        /**
         * <p>
         * Java class for anonymous complex type.
         * 
         * <p>
         * The following schema fragment specifies the expected content contained within
         * this class.
         * 
         * <pre>
         * &lt;complexType>
         *   &lt;complexContent>
         *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
         *       &lt;sequence>
         *         &lt;element ref="{}idr"/>
         *       &lt;/sequence>
         *     &lt;/restriction>
         *   &lt;/complexContent>
         * &lt;/complexType>
         * </pre>
         * 
         * 
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "idr"
        })
        public static class Response {

            // Exactly one idr is bound. A second idr element in the input would overwrite this one
            // instead of being collected into a list.
            @XmlElement(required = true)
            protected Dbtx.TransactionRs.Response.Idr idr;

            /**
             * Gets the value of the idr property.
             * 
             * @return
             *     possible object is
             *     {@link Dbtx.TransactionRs.Response.Idr }
             *     
             */
            public Dbtx.TransactionRs.Response.Idr getIdr() {
                // May be null. Check it before reading attributes such as TICKETID.
                return idr;
            }

            /**
             * Sets the value of the idr property.
             * 
             * @param value
             *     allowed object is
             *     {@link Dbtx.TransactionRs.Response.Idr }
             *     
             */
            public void setIdr(Dbtx.TransactionRs.Response.Idr value) {
                // Shares the passed instance.
                this.idr = value;
            }

            /**
             * <p>
             * Java class for anonymous complex type.
             * 
             * <p>
             * The following schema fragment specifies the expected content contained within
             * this class.
             * 
             * <pre>
             * &lt;complexType>
             *   &lt;complexContent>
             *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
             *       &lt;sequence>
             *         &lt;element ref="{}candidate"/>
             *       &lt;/sequence>
             *       &lt;attribute name="SCHEMA" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
             *       &lt;attribute name="SCHEMA_VERSION" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
             *       &lt;attribute name="NUMERO_RISULTATI" use="required" type="{http://www.w3.org/2001/XMLSchema}unsignedByte" />
             *       &lt;attribute name="TICKETID" use="required" type="{http://www.w3.org/2001/XMLSchema}unsignedInt" />
             *     &lt;/restriction>
             *   &lt;/complexContent>
             * &lt;/complexType>
             * </pre>
             * 
             * 
             */
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {
                "candidate"
            })
            public static class Idr {

                // A single Candidate is mapped even though NUMERO_RISULTATI reports a count. If
                // the input repeats candidate, only the last one parsed remains here.
                @XmlElement(required = true)
                protected Dbtx.TransactionRs.Response.Idr.Candidate candidate;
                // Attribute names are uppercase and must match the XML exactly, because XML
                // matching is case sensitive.
                @XmlAttribute(name = "SCHEMA", required = true)
                protected String schema;
                // Held as free text with no format check.
                @XmlAttribute(name = "SCHEMA_VERSION", required = true)
                protected String schemaversion;
                // unsignedByte is held as a short for the range 0 to 255. As a primitive, it is 0
                // if the attribute is missing and validation is off.
                @XmlAttribute(name = "NUMERO_RISULTATI", required = true)
                @XmlSchemaType(name = "unsignedByte")
                protected short numerorisultati;
                // xs:unsignedInt goes up to 4294967295, which overflows int, so it is held as a
                // long. For example, 3000000000 fits here but not in an int.
                @XmlAttribute(name = "TICKETID", required = true)
                @XmlSchemaType(name = "unsignedInt")
                protected long ticketid;

                /**
                 * Gets the value of the candidate property.
                 * 
                 * @return
                 *     possible object is
                 *     {@link Dbtx.TransactionRs.Response.Idr.Candidate }
                 *     
                 */
                public Dbtx.TransactionRs.Response.Idr.Candidate getCandidate() {
                    // Null when no candidate element was present.
                    return candidate;
                }

                /**
                 * Sets the value of the candidate property.
                 * 
                 * @param value
                 *     allowed object is
                 *     {@link Dbtx.TransactionRs.Response.Idr.Candidate }
                 *     
                 */
                public void setCandidate(Dbtx.TransactionRs.Response.Idr.Candidate value) {
                    this.candidate = value;
                }

                /**
                 * Gets the value of the schema property.
                 * 
                 * @return
                 *     possible object is
                 *     {@link String }
                 *     
                 */
                public String getSCHEMA() {
                    // The getter is named getSCHEMA while the field is schema. Since access is by
                    // field, this naming does not affect binding.
                    return schema;
                }

                /**
                 * Sets the value of the schema property.
                 * 
                 * @param value
                 *     allowed object is
                 *     {@link String }
                 *     
                 */
                public void setSCHEMA(String value) {
                    this.schema = value;
                }

                /**
                 * Gets the value of the schemaversion property.
                 * 
                 * @return
                 *     possible object is
                 *     {@link String }
                 *     
                 */
                public String getSCHEMAVERSION() {
                    // Returns the raw attribute text, and null when it is absent.
                    return schemaversion;
                }

                /**
                 * Sets the value of the schemaversion property.
                 * 
                 * @param value
                 *     allowed object is
                 *     {@link String }
                 *     
                 */
                public void setSCHEMAVERSION(String value) {
                    this.schemaversion = value;
                }

                /**
                 * Gets the value of the numerorisultati property.
                 * 
                 */
                public short getNUMERORISULTATI() {
                    // Reads 0 both for a reported count of zero and for a missing attribute.
                    return numerorisultati;
                }

                /**
                 * Sets the value of the numerorisultati property.
                 * 
                 */
                public void setNUMERORISULTATI(short value) {
                    // No range check is made. Values above 255 or below 0 marshal to XML that is
                    // out of range for unsignedByte.
                    this.numerorisultati = value;
                }

                /**
                 * Gets the value of the ticketid property.
                 * 
                 */
                public long getTICKETID() {
                    // Always a non-negative value when parsed from valid input. It is 0 when the
                    // attribute is missing.
                    return ticketid;
                }

                /**
                 * Sets the value of the ticketid property.
                 * 
                 */
                public void setTICKETID(long value) {
                    // Accepts any long. Values above 4294967295 or below 0 marshal to XML outside
                    // unsignedInt.
                    this.ticketid = value;
                }

                /**
                 * <p>
                 * Java class for anonymous complex type.
                 * 
                 * <p>
                 * The following schema fragment specifies the expected content contained within
                 * this class.
                 * 
                 * <pre>
                 * &lt;complexType>
                 *   &lt;complexContent>
                 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
                 *       &lt;sequence>
                 *         &lt;element name="denominazione" type="{http://www.w3.org/2001/XMLSchema}string"/>
                 *         &lt;element name="indirizzo" type="{http://www.w3.org/2001/XMLSchema}string"/>
                 *         &lt;element name="frazione" type="{http://www.w3.org/2001/XMLSchema}string"/>
                 *         &lt;element name="CAP" type="{http://www.w3.org/2001/XMLSchema}string"/>
                 *         &lt;element name="localita" type="{http://www.w3.org/2001/XMLSchema}string"/>
                 *         &lt;element name="provincia" type="{http://www.w3.org/2001/XMLSchema}string"/>
                 *         &lt;element name="codice_fiscale" type="{http://www.w3.org/2001/XMLSchema}string"/>
                 *         &lt;element name="partita_iva" type="{http://www.w3.org/2001/XMLSchema}string"/>
                 *         &lt;element name="cciaanum" type="{http://www.w3.org/2001/XMLSchema}string"/>
                 *         &lt;element name="cciaaprov" type="{http://www.w3.org/2001/XMLSchema}string"/>
                 *         &lt;element name="crifnumber" type="{http://www.w3.org/2001/XMLSchema}string"/>
                 *         &lt;element name="forma_legale" type="{http://www.w3.org/2001/XMLSchema}string"/>
                 *         &lt;element name="pec" type="{http://www.w3.org/2001/XMLSchema}string"/>
                 *         &lt;element name="stato_attivita" type="{http://www.w3.org/2001/XMLSchema}string"/>
                 *         &lt;element name="ateco2007" type="{http://www.w3.org/2001/XMLSchema}string"/>
                 *         &lt;element name="ateco2007_desc" type="{http://www.w3.org/2001/XMLSchema}string"/>
                 *         &lt;element name="esito_controlli" type="{http://www.w3.org/2001/XMLSchema}string"/>
                 *       &lt;/sequence>
                 *     &lt;/restriction>
                 *   &lt;/complexContent>
                 * &lt;/complexType>
                 * </pre>
                 * 
                 * 
                 */
                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = {
                    "denominazione",
                    "indirizzo",
                    "frazione",
                    "cap",
                    "localita",
                    "provincia",
                    "codiceFiscale",
                    "partitaIva",
                    "cciaanum",
                    "cciaaprov",
                    "crifnumber",
                    "formaLegale",
                    "pec",
                    "statoAttivita",
                    "ateco2007",
                    "ateco2007Desc",
                    "esitoControlli"
                })
                public static class Candidate {

                    // Every element in Candidate is a String, so codes and numbers such as CAP or
                    // partita_iva keep leading zeros exactly as received. Each field is null when
                    // its element is absent.
                    @XmlElement(required = true)
                    protected String denominazione;
                    @XmlElement(required = true)
                    protected String indirizzo;
                    @XmlElement(required = true)
                    protected String frazione;
                    // The element is spelled uppercase CAP in the XML while the field is lowercase
                    // cap. The name attribute maps the two.
                    @XmlElement(name = "CAP", required = true)
                    protected String cap;
                    @XmlElement(required = true)
                    protected String localita;
                    @XmlElement(required = true)
                    protected String provincia;
                    // Underscored XML names map to camelCase fields through the name attribute.
                    // Changing either side requires updating the other.
                    @XmlElement(name = "codice_fiscale", required = true)
                    protected String codiceFiscale;
                    @XmlElement(name = "partita_iva", required = true)
                    protected String partitaIva;
                    @XmlElement(required = true)
                    protected String cciaanum;
                    @XmlElement(required = true)
                    protected String cciaaprov;
                    @XmlElement(required = true)
                    protected String crifnumber;
                    @XmlElement(name = "forma_legale", required = true)
                    protected String formaLegale;
                    @XmlElement(required = true)
                    protected String pec;
                    @XmlElement(name = "stato_attivita", required = true)
                    protected String statoAttivita;
                    // Kept as text, so any dots or leading zeros in the code are preserved.
                    @XmlElement(required = true)
                    protected String ateco2007;
                    @XmlElement(name = "ateco2007_desc", required = true)
                    protected String ateco2007Desc;
                    // The last element in propOrder. Elements must appear in this order when
                    // marshalled.
                    @XmlElement(name = "esito_controlli", required = true)
                    protected String esitoControlli;

                    /**
                     * Gets the value of the denominazione property.
                     * 
                     * @return
                     *     possible object is
                     *     {@link String }
                     *     
                     */
                    public String getDenominazione() {
                        return denominazione;
                    }

                    /**
                     * Sets the value of the denominazione property.
                     * 
                     * @param value
                     *     allowed object is
                     *     {@link String }
                     *     
                     */
                    public void setDenominazione(String value) {
                        this.denominazione = value;
                    }

                    /**
                     * Gets the value of the indirizzo property.
                     * 
                     * @return
                     *     possible object is
                     *     {@link String }
                     *     
                     */
                    public String getIndirizzo() {
                        return indirizzo;
                    }

                    /**
                     * Sets the value of the indirizzo property.
                     * 
                     * @param value
                     *     allowed object is
                     *     {@link String }
                     *     
                     */
                    public void setIndirizzo(String value) {
                        this.indirizzo = value;
                    }

                    /**
                     * Gets the value of the frazione property.
                     * 
                     * @return
                     *     possible object is
                     *     {@link String }
                     *     
                     */
                    public String getFrazione() {
                        return frazione;
                    }

                    /**
                     * Sets the value of the frazione property.
                     * 
                     * @param value
                     *     allowed object is
                     *     {@link String }
                     *     
                     */
                    public void setFrazione(String value) {
                        this.frazione = value;
                    }

                    /**
                     * Gets the value of the cap property.
                     * 
                     * @return
                     *     possible object is
                     *     {@link String }
                     *     
                     */
                    public String getCAP() {
                        return cap;
                    }

                    /**
                     * Sets the value of the cap property.
                     * 
                     * @param value
                     *     allowed object is
                     *     {@link String }
                     *     
                     */
                    public void setCAP(String value) {
                        this.cap = value;
                    }

                    /**
                     * Gets the value of the localita property.
                     * 
                     * @return
                     *     possible object is
                     *     {@link String }
                     *     
                     */
                    public String getLocalita() {
                        return localita;
                    }

                    /**
                     * Sets the value of the localita property.
                     * 
                     * @param value
                     *     allowed object is
                     *     {@link String }
                     *     
                     */
                    public void setLocalita(String value) {
                        this.localita = value;
                    }

                    /**
                     * Gets the value of the provincia property.
                     * 
                     * @return
                     *     possible object is
                     *     {@link String }
                     *     
                     */
                    public String getProvincia() {
                        return provincia;
                    }

                    /**
                     * Sets the value of the provincia property.
                     * 
                     * @param value
                     *     allowed object is
                     *     {@link String }
                     *     
                     */
                    public void setProvincia(String value) {
                        this.provincia = value;
                    }

                    /**
                     * Gets the value of the codiceFiscale property.
                     * 
                     * @return
                     *     possible object is
                     *     {@link String }
                     *     
                     */
                    public String getCodiceFiscale() {
                        return codiceFiscale;
                    }

                    /**
                     * Sets the value of the codiceFiscale property.
                     * 
                     * @param value
                     *     allowed object is
                     *     {@link String }
                     *     
                     */
                    public void setCodiceFiscale(String value) {
                        this.codiceFiscale = value;
                    }

                    /**
                     * Gets the value of the partitaIva property.
                     * 
                     * @return
                     *     possible object is
                     *     {@link String }
                     *     
                     */
                    public String getPartitaIva() {
                        return partitaIva;
                    }

                    /**
                     * Sets the value of the partitaIva property.
                     * 
                     * @param value
                     *     allowed object is
                     *     {@link String }
                     *     
                     */
                    public void setPartitaIva(String value) {
                        this.partitaIva = value;
                    }

                    /**
                     * Gets the value of the cciaanum property.
                     * 
                     * @return
                     *     possible object is
                     *     {@link String }
                     *     
                     */
                    public String getCciaanum() {
                        return cciaanum;
                    }

                    /**
                     * Sets the value of the cciaanum property.
                     * 
                     * @param value
                     *     allowed object is
                     *     {@link String }
                     *     
                     */
                    public void setCciaanum(String value) {
                        this.cciaanum = value;
                    }

                    /**
                     * Gets the value of the cciaaprov property.
                     * 
                     * @return
                     *     possible object is
                     *     {@link String }
                     *     
                     */
                    public String getCciaaprov() {
                        return cciaaprov;
                    }

                    /**
                     * Sets the value of the cciaaprov property.
                     * 
                     * @param value
                     *     allowed object is
                     *     {@link String }
                     *     
                     */
                    public void setCciaaprov(String value) {
                        this.cciaaprov = value;
                    }

                    /**
                     * Gets the value of the crifnumber property.
                     * 
                     * @return
                     *     possible object is
                     *     {@link String }
                     *     
                     */
                    public String getCrifnumber() {
                        return crifnumber;
                    }

                    /**
                     * Sets the value of the crifnumber property.
                     * 
                     * @param value
                     *     allowed object is
                     *     {@link String }
                     *     
                     */
                    public void setCrifnumber(String value) {
                        this.crifnumber = value;
                    }

                    /**
                     * Gets the value of the formaLegale property.
                     * 
                     * @return
                     *     possible object is
                     *     {@link String }
                     *     
                     */
                    public String getFormaLegale() {
                        return formaLegale;
                    }

                    /**
                     * Sets the value of the formaLegale property.
                     * 
                     * @param value
                     *     allowed object is
                     *     {@link String }
                     *     
                     */
                    public void setFormaLegale(String value) {
                        this.formaLegale = value;
                    }

                    /**
                     * Gets the value of the pec property.
                     * 
                     * @return
                     *     possible object is
                     *     {@link String }
                     *     
                     */
                    public String getPec() {
                        return pec;
                    }

                    /**
                     * Sets the value of the pec property.
                     * 
                     * @param value
                     *     allowed object is
                     *     {@link String }
                     *     
                     */
                    public void setPec(String value) {
                        this.pec = value;
                    }

                    /**
                     * Gets the value of the statoAttivita property.
                     * 
                     * @return
                     *     possible object is
                     *     {@link String }
                     *     
                     */
                    public String getStatoAttivita() {
                        return statoAttivita;
                    }

                    /**
                     * Sets the value of the statoAttivita property.
                     * 
                     * @param value
                     *     allowed object is
                     *     {@link String }
                     *     
                     */
                    public void setStatoAttivita(String value) {
                        this.statoAttivita = value;
                    }

                    /**
                     * Gets the value of the ateco2007 property.
                     * 
                     * @return
                     *     possible object is
                     *     {@link String }
                     *     
                     */
                    public String getAteco2007() {
                        return ateco2007;
                    }

                    /**
                     * Sets the value of the ateco2007 property.
                     * 
                     * @param value
                     *     allowed object is
                     *     {@link String }
                     *     
                     */
                    public void setAteco2007(String value) {
                        this.ateco2007 = value;
                    }

                    /**
                     * Gets the value of the ateco2007Desc property.
                     * 
                     * @return
                     *     possible object is
                     *     {@link String }
                     *     
                     */
                    public String getAteco2007Desc() {
                        return ateco2007Desc;
                    }

                    /**
                     * Sets the value of the ateco2007Desc property.
                     * 
                     * @param value
                     *     allowed object is
                     *     {@link String }
                     *     
                     */
                    public void setAteco2007Desc(String value) {
                        this.ateco2007Desc = value;
                    }

                    /**
                     * Gets the value of the esitoControlli property.
                     * 
                     * @return
                     *     possible object is
                     *     {@link String }
                     *     
                     */
                    public String getEsitoControlli() {
                        return esitoControlli;
                    }

                    /**
                     * Sets the value of the esitoControlli property.
                     * 
                     * @param value
                     *     allowed object is
                     *     {@link String }
                     *     
                     */
                    public void setEsitoControlli(String value) {
                        this.esitoControlli = value;
                    }

                }

            }

        }

        /**
         * <p>
         * Java class for anonymous complex type.
         * 
         * <p>
         * The following schema fragment specifies the expected content contained within
         * this class.
         * 
         * <pre>
         * &lt;complexType>
         *   &lt;complexContent>
         *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
         *       &lt;sequence>
         *         &lt;element name="status_cd" type="{http://www.w3.org/2001/XMLSchema}unsignedByte"/>
         *         &lt;element name="msg" type="{http://www.w3.org/2001/XMLSchema}string"/>
         *         &lt;element name="num_ord" type="{http://www.w3.org/2001/XMLSchema}unsignedInt"/>
         *       &lt;/sequence>
         *     &lt;/restriction>
         *   &lt;/complexContent>
         * &lt;/complexType>
         * </pre>
         * 
         * 
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "statusCd",
            "msg",
            "numOrd"
        })
        public static class Status {

            // A separate type from LoginRs.Status with the same first two fields plus num_ord.
            // status_cd is unsignedByte held as a short, and it is 0 when missing.
            @XmlElement(name = "status_cd")
            @XmlSchemaType(name = "unsignedByte")
            protected short statusCd;
            @XmlElement(required = true)
            protected String msg;
            // xs:unsignedInt is held as a long to cover values above Integer.MAX_VALUE. Like
            // status_cd, it carries no required flag and defaults to 0 when absent.
            @XmlElement(name = "num_ord")
            @XmlSchemaType(name = "unsignedInt")
            protected long numOrd;

            /**
             * Gets the value of the statusCd property.
             * 
             */
            public short getStatusCd() {
                // Cannot be null, being primitive, so a missing status_cd reads as 0.
                return statusCd;
            }

            /**
             * Sets the value of the statusCd property.
             * 
             */
            public void setStatusCd(short value) {
                // Out-of-range values, meaning negative or above 255, are accepted and marshalled
                // unchanged.
                this.statusCd = value;
            }

            /**
             * Gets the value of the msg property.
             * 
             * @return
             *     possible object is
             *     {@link String }
             *     
             */
            public String getMsg() {
                return msg;
            }

            /**
             * Sets the value of the msg property.
             * 
             * @param value
             *     allowed object is
             *     {@link String }
             *     
             */
            public void setMsg(String value) {
                this.msg = value;
            }

            /**
             * Gets the value of the numOrd property.
             * 
             */
            public long getNumOrd() {
                // A missing num_ord reads as 0, the same as an explicit zero.
                return numOrd;
            }

            /**
             * Sets the value of the numOrd property.
             * 
             */
            public void setNumOrd(long value) {
                // No check is made. Negative values or values above 4294967295 produce invalid
                // unsignedInt output.
                this.numOrd = value;
            }

        }

    }

}
