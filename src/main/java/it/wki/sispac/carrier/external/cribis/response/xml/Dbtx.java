package it.wki.sispac.carrier.external.cribis.response.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * JAXB maps the dbtx root element, with login_rs first and transaction_rs second, and reads and
 * writes fields directly rather than through the accessors below. Changing propOrder changes the
 * element order JAXB expects and writes.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "loginRs",
        "transactionRs"
})
@XmlRootElement(name = "dbtx", namespace = "")
public class Dbtx {

    // Both children are marked required for schema generation. On unmarshalling, a missing element
    // still leaves the field null, so callers must check for null before use.
    @XmlElement(name = "login_rs", namespace = "", required = true)
    protected Dbtx.LoginRs loginRs;
    @XmlElement(name = "transaction_rs", namespace = "", required = true)
    protected Dbtx.TransactionRs transactionRs;

    /**
     * Recupera il valore della propriet√† loginRs.
     * 
     * @return
     *     possible object is
     *     {@link Dbtx.LoginRs }
     *     
     */
    public Dbtx.LoginRs getLoginRs() {
        return loginRs;
    }

    /**
     * Imposta il valore della propriet√† loginRs.
     * 
     * @param value
     *     allowed object is
     *     {@link Dbtx.LoginRs }
     *     
     */
    public void setLoginRs(Dbtx.LoginRs value) {
        this.loginRs = value;
    }

    /**
     * Recupera il valore della propriet√† transactionRs.
     * 
     * @return
     *     possible object is
     *     {@link Dbtx.TransactionRs }
     *     
     */
    public Dbtx.TransactionRs getTransactionRs() {
        return transactionRs;
    }

    /**
     * Imposta il valore della propriet√† transactionRs.
     * 
     * @param value
     *     allowed object is
     *     {@link Dbtx.TransactionRs }
     *     
     */
    public void setTransactionRs(Dbtx.TransactionRs value) {
        this.transactionRs = value;
    }

    /**
     * Field order is fixed: status first, then dt_server. Reordering propOrder changes the element
     * sequence that is expected and written.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
            "status",
            "dtServer"
    })
    public static class LoginRs {

        // Holds the nested status_cd and msg pair. It is null if the login_rs element has no status
        // child.
        @XmlElement(namespace = "", required = true)
        protected Dbtx.LoginRs.Status status;
        // unsignedLong can exceed Long.MAX_VALUE. For example, 18446744073709551615 does not fit in a
        // long, so BigInteger keeps the full range. The field is null when dt_server is absent.
        @XmlElement(name = "dt_server", namespace = "", required = true)
        @XmlSchemaType(name = "unsignedLong")
        protected BigInteger dtServer;

        /**
         * Recupera il valore della proprietÓ status.
         * 
         * @return
         *     possible object is
         *     {@link Dbtx.LoginRs.Status }
         *     
         */
        public Dbtx.LoginRs.Status getStatus() {
            return status;
        }

        /**
         * Imposta il valore della proprietÓ status.
         * 
         * @param value
         *     allowed object is
         *     {@link Dbtx.LoginRs.Status }
         *     
         */
        public void setStatus(Dbtx.LoginRs.Status value) {
            this.status = value;
        }

        /**
         * Recupera il valore della proprietÓ dtServer.
         * 
         * @return
         *     possible object is
         *     {@link BigInteger }
         *     
         */
        public BigInteger getDtServer() {
            return dtServer;
        }

        /**
         * Imposta il valore della proprietÓ dtServer.
         * 
         * @param value
         *     allowed object is
         *     {@link BigInteger }
         *     
         */
        public void setDtServer(BigInteger value) {
            this.dtServer = value;
        }

        /**
         * <p>Classe Java per anonymous complex type.
         * 
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "statusCd",
            "msg"
        })
        public static class Status {

            // unsignedByte covers 0 to 255. A Java byte is signed and stops at 127, so the value is held
            // in a short. When status_cd is absent, the field keeps the primitive default 0, which cannot
            // be told apart from an explicit 0.
            @XmlElement(name = "status_cd", namespace = "")
            @XmlSchemaType(name = "unsignedByte")
            protected short statusCd;
            // Required in the schema, but an absent msg element still leaves this field null after
            // unmarshalling.
            @XmlElement(namespace = "", required = true)
            protected String msg;

            /**
             * Recupera il valore della proprietÓ statusCd.
             * 
             */
            public short getStatusCd() {
                return statusCd;
            }

            /**
             * Imposta il valore della proprietÓ statusCd.
             * 
             */
            public void setStatusCd(short value) {
                this.statusCd = value;
            }

            /**
             * Recupera il valore della proprietÓ msg.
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
             * Imposta il valore della proprietÓ msg.
             * 
             * @param value
             *     allowed object is
             *     {@link String }
             *     
             */
            public void setMsg(String value) {
                this.msg = value;
            }

        }

    }

    /**
     * Root of a transaction reply, binding the status block and then the response body in that order.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = { "status", "response" })
    public static class TransactionRs
    {
        // The status block sits beside the response, so check it before reading the body, which may be
        // absent when the call failed.
        @XmlElement(namespace = "", required = true)
        protected Dbtx.TransactionRs.Status    status;

        @XmlElement(namespace = "", required = true)
        protected Dbtx.TransactionRs.Response  response;


        public Dbtx.TransactionRs.Status getStatus()
        {
            return status;
        }


        public void setStatus( Dbtx.TransactionRs.Status status )
        {
            this.status = status;
        }


        public Dbtx.TransactionRs.Response getResponse()
        {
            return response;
        }


        public void setResponse( Dbtx.TransactionRs.Response response )
        {
            this.response = response;
        }

        /**
         * Anonymous wrapper whose only child is GetCompanySearch. If that element is absent,
         * getGetCompanySearch returns null.
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = { "getCompanySearch" })
        public static class Response
        {
            // The element is named "GetCompanySearch", so the accessor pair is named getGetCompanySearch.
            @XmlElement(name = "GetCompanySearch", namespace = "", required = true)
            protected Dbtx.TransactionRs.Response.GetCompanySearch getCompanySearch;


            public Dbtx.TransactionRs.Response.GetCompanySearch getGetCompanySearch()
            {
                return getCompanySearch;
            }


            public void setGetCompanySearch( Dbtx.TransactionRs.Response.GetCompanySearch getCompanySearch )
            {
                this.getCompanySearch = getCompanySearch;
            }

            /**
             * JAXB binds the fields directly, so getters and setters are never used while unmarshalling, and
             * the empty type name makes this an anonymous type nested in its parent element. propOrder fixes
             * the child element order on output to the order listed here.
             */
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = { "transactionResponse", "inquiryDetails", "companyList" })
            public static class GetCompanySearch
            {
                // Child elements use an empty namespace, so they match unqualified tags even inside a
                // namespaced parent.
                @XmlElement(name = "TransactionResponse", namespace = "", required = true)
                protected Dbtx.TransactionRs.Response.GetCompanySearch.TransactionResponse transactionResponse;

                @XmlElement(name = "InquiryDetails", namespace = "", required = true)
                protected Dbtx.TransactionRs.Response.GetCompanySearch.InquiryDetails      inquiryDetails;

                @XmlElement(name = "CompanyList", namespace = "", required = true)
                protected Dbtx.TransactionRs.Response.GetCompanySearch.CompanyList         companyList;

                // The five timestamps are attributes on the GetCompanySearch element, not child elements, so
                // they do not appear in propOrder.
                @XmlAttribute(name = "startTime", required = true)
                @XmlSchemaType(name = "dateTime")
                protected XMLGregorianCalendar     startTime;

                @XmlAttribute(name = "serviceStartTime", required = true)
                @XmlSchemaType(name = "dateTime")
                protected XMLGregorianCalendar     serviceStartTime;

                @XmlAttribute(name = "serviceEndTime", required = true)
                @XmlSchemaType(name = "dateTime")
                protected XMLGregorianCalendar     serviceEndTime;

                // The attribute name is spelled "SerialiazerTime" with a capital S, and matching is exact.
                // Correcting the spelling would leave this field null on every response.
                @XmlAttribute(name = "SerialiazerTime", required = true)
                @XmlSchemaType(name = "dateTime")
                protected XMLGregorianCalendar     serialiazerTime;

                // "required" is schema metadata. Unmarshalling does not reject a document that lacks the
                // attribute, so any of these times can be null.
                @XmlAttribute(name = "endTime", required = true)
                @XmlSchemaType(name = "dateTime")
                protected XMLGregorianCalendar     endTime;


                public Dbtx.TransactionRs.Response.GetCompanySearch.TransactionResponse getTransactionResponse()
                {
                    return transactionResponse;
                }


                public void setTransactionResponse(
                        Dbtx.TransactionRs.Response.GetCompanySearch.TransactionResponse transactionResponse )
                {
                    this.transactionResponse = transactionResponse;
                }


                /**
                 * @return the inquiryDetails
                 */
                public Dbtx.TransactionRs.Response.GetCompanySearch.InquiryDetails getInquiryDetails()
                {
                    return inquiryDetails;
                }


                /**
                 * @param inquiryDetails the inquiryDetails to set
                 */
                public void setInquiryDetails( Dbtx.TransactionRs.Response.GetCompanySearch.InquiryDetails inquiryDetails )
                {
                    this.inquiryDetails = inquiryDetails;
                }


                /**
                 * @return the companyList
                 */
                public Dbtx.TransactionRs.Response.GetCompanySearch.CompanyList getCompanyList()
                {
                    return companyList;
                }


                /**
                 * @param companyList the companyList to set
                 */
                public void setCompanyList( Dbtx.TransactionRs.Response.GetCompanySearch.CompanyList companyList )
                {
                    this.companyList = companyList;
                }


                public XMLGregorianCalendar getStartTime()
                {
                    return startTime;
                }


                public void setStartTime( XMLGregorianCalendar startTime )
                {
                    this.startTime = startTime;
                }


                public XMLGregorianCalendar getServiceStartTime()
                {
                    return serviceStartTime;
                }


                public void setServiceStartTime( XMLGregorianCalendar serviceStartTime )
                {
                    this.serviceStartTime = serviceStartTime;
                }


                public XMLGregorianCalendar getServiceEndTime()
                {
                    return serviceEndTime;
                }


                public void setServiceEndTime( XMLGregorianCalendar serviceEndTime )
                {
                    this.serviceEndTime = serviceEndTime;
                }


                public XMLGregorianCalendar getSerialiazerTime()
                {
                    return serialiazerTime;
                }


                public void setSerialiazerTime( XMLGregorianCalendar serialiazerTime )
                {
                    this.serialiazerTime = serialiazerTime;
                }


                public XMLGregorianCalendar getEndTime()
                {
                    return endTime;
                }


                public void setEndTime( XMLGregorianCalendar endTime )
                {
                    this.endTime = endTime;
                }

                /**
                 * Wraps the repeated CompanyItem elements, and list order follows document order.
                 */
                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = {
                        "companyItem"
                })
                public static class CompanyList {

                    // No setter is generated. The list is created lazily on first access, and JAXB adds to it
                    // through the field.
                    @XmlElement(name = "CompanyItem", namespace = "", required = true)
                    protected List<Dbtx.TransactionRs.Response.GetCompanySearch.CompanyList.CompanyItem> companyItem;

                    /**
                     * Gets the value of the companyItem property.
                     * 
                     * <p>
                     * This accessor method returns a reference to the live list,
                     * not a snapshot. Therefore any modification you make to the
                     * returned list will be present inside the JAXB object.
                     * This is why there is not a <CODE>set</CODE> method for the companyItem property.
                     * 
                     * <p>
                     * For example, to add a new item, do as follows:
                     * <pre>
                     *    getCompanyItem().add(newItem);
                     * </pre>
                     * 
                     * 
                     * <p>
                     * Objects of the following type(s) are allowed in the list
                     * {@link Dbtx.TransactionRs.Response.GetCompanySearch.CompanyList.CompanyItem }
                     * 
                     * 
                     */
                    public List<Dbtx.TransactionRs.Response.GetCompanySearch.CompanyList.CompanyItem> getCompanyItem() {
                        // Lazy creation means an empty or missing CompanyList never yields null from the getter.
                        // It yields an empty list instead.
                        if (companyItem == null) {
                            companyItem = new ArrayList<Dbtx.TransactionRs.Response.GetCompanySearch.CompanyList.CompanyItem>();
                        }
                        // This is the live list, so changes made by callers change this object and what is
                        // marshalled next.
                        return this.companyItem;
                    }

                    @XmlAccessorType(XmlAccessType.FIELD)
                    @XmlType(name = "", propOrder = {
                            "position",
                            "ranking",
                            "companyName",
                            "crifNumber",
                            "dunsNumber",
                            "activityDescription",
                            "address",
                            "town",
                            "village",
                            "zipcode",
                            "provinceCode",
                            "atecoCode",
                            "atecoDescription",
                            "provinceDescription",
                            "region",
                            "taXcode",
                            "vatCode",
                            "cciaa",
                            "rea",
                            "legalFormCode",
                            "legalFormDescription",
                            "unitTypeCode",
                            "unitTypeDescription",
                            "companyStatusCode",
                            "companyStatusDescription",
                            "activityStatusCode",
                            "activityStatusCodeDescription",
                            "flagOutOfBusiness",
                            "flagNewsAvailable",
                            "flagPaymentInfoAvailable",
                            "lastBalanceDate",
                            "flagBelongToAGroup",
                            "tradeStyle",
                            "flagPa"
                    })
                    public static class CompanyItem {

                        // Position and Ranking are plain text, not numbers, so sorting them as strings puts "10"
                        // before "2". Parse them to numbers before comparing.
                        @XmlElement(name = "Position", required = true)
                        protected String position;
                        @XmlElement(name = "Ranking", required = true)
                        protected String ranking;
                        @XmlElement(name = "CompanyName", required = true)
                        protected String companyName;
                        @XmlElement(name = "CrifNumber", required = true)
                        protected String crifNumber;
                        @XmlElement(name = "DunsNumber", required = true)
                        protected String dunsNumber;
                        @XmlElement(name = "ActivityDescription", required = true)
                        protected String activityDescription;
                        @XmlElement(name = "Address", required = true)
                        protected String address;
                        @XmlElement(name = "Town", required = true)
                        protected String town;
                        @XmlElement(name = "Village", required = true)
                        protected String village;
                        @XmlElement(name = "Zipcode", required = true)
                        protected String zipcode;
                        @XmlElement(name = "ProvinceCode", required = true)
                        protected String provinceCode;
                        @XmlElement(name = "AtecoCode", required = true)
                        protected String atecoCode;
                        @XmlElement(name = "AtecoDescription", required = true)
                        protected String atecoDescription;
                        @XmlElement(name = "ProvinceDescription", required = true)
                        protected String provinceDescription;
                        @XmlElement(name = "Region", required = true)
                        protected String region;
                        // The field is named taXcode, and its accessors are getTAXcode and setTAXcode. The propOrder
                        // entry must use this exact spelling or JAXB fails when it builds the context.
                        @XmlElement(name = "TAXcode", required = true)
                        protected String taXcode;
                        @XmlElement(name = "VATCode", required = true)
                        protected String vatCode;
                        @XmlElement(name = "CCIAA", required = true)
                        protected String cciaa;
                        @XmlElement(name = "REA", required = true)
                        protected String rea;
                        @XmlElement(name = "LegalFormCode", required = true)
                        protected String legalFormCode;
                        @XmlElement(name = "LegalFormDescription", required = true)
                        protected String legalFormDescription;
                        @XmlElement(name = "UnitTypeCode", required = true)
                        protected String unitTypeCode;
                        @XmlElement(name = "UnitTypeDescription", required = true)
                        protected String unitTypeDescription;
                        @XmlElement(name = "CompanyStatusCode", required = true)
                        protected String companyStatusCode;
                        @XmlElement(name = "CompanyStatusDescription", required = true)
                        protected String companyStatusDescription;
                        @XmlElement(name = "ActivityStatusCode", required = true)
                        protected String activityStatusCode;
                        @XmlElement(name = "ActivityStatusCodeDescription", required = true)
                        protected String activityStatusCodeDescription;
                        // Primitive boolean: an absent FlagOutOfBusiness element reads as false, the same as an
                        // explicit false. The other Flag fields behave the same way.
                        @XmlElement(name = "FlagOutOfBusiness")
                        protected boolean flagOutOfBusiness;
                        @XmlElement(name = "FlagNewsAvailable")
                        protected boolean flagNewsAvailable;
                        @XmlElement(name = "FlagPaymentInfoAvailable")
                        protected boolean flagPaymentInfoAvailable;
                        // Mapped as xs:dateTime. The XMLGregorianCalendar keeps whatever timezone the text carries and
                        // has no timezone when none is given. The field is null if the element is absent.
                        @XmlElement(name = "LastBalanceDate", required = true)
                        @XmlSchemaType(name = "dateTime")
                        protected XMLGregorianCalendar lastBalanceDate;
                        @XmlElement(name = "FlagBelongToAGroup")
                        protected boolean flagBelongToAGroup;
                        // Typed as Object because the schema gives no content type. On unmarshalling, JAXB may fill it
                        // with a DOM Element or another unmapped value, so callers must check its runtime type before
                        // use.
                        @XmlElement(name = "TradeStyle", required = true)
                        protected Object tradeStyle;
                        // Unsigned byte stored in a short to cover 0 to 255. Unlike the other flags it is numeric, and
                        // an absent element reads as 0.
                        @XmlElement(name = "FlagPa")
                        @XmlSchemaType(name = "unsignedByte")
                        protected short flagPa;

                        /**
                         * Recupera il valore della proprietÓ position.
                         * 
                         * @return
                         *     possible object is
                         *     {@link String }
                         *     
                         */
                        public String getPosition() {
                            return position;
                        }

                        /**
                         * Imposta il valore della proprietÓ position.
                         * 
                         * @param value
                         *     allowed object is
                         *     {@link String }
                         *     
                         */
                        public void setPosition(String value) {
                            this.position = value;
                        }

                        /**
                         * Recupera il valore della proprietÓ ranking.
                         * 
                         * @return
                         *     possible object is
                         *     {@link String }
                         *     
                         */
                        public String getRanking() {
                            return ranking;
                        }

                        /**
                         * Imposta il valore della proprietÓ ranking.
                         * 
                         * @param value
                         *     allowed object is
                         *     {@link String }
                         *     
                         */
                        public void setRanking(String value) {
                            this.ranking = value;
                        }

                        /**
                         * Recupera il valore della proprietÓ companyName.
                         * 
                         * @return
                         *     possible object is
                         *     {@link String }
                         *     
                         */
                        public String getCompanyName() {
                            return companyName;
                        }

                        /**
                         * Imposta il valore della proprietÓ companyName.
                         * 
                         * @param value
                         *     allowed object is
                         *     {@link String }
                         *     
                         */
                        public void setCompanyName(String value) {
                            this.companyName = value;
                        }

                        /**
                         * Recupera il valore della proprietÓ crifNumber.
                         * 
                         * @return
                         *     possible object is
                         *     {@link String }
                         *     
                         */
                        public String getCrifNumber() {
                            return crifNumber;
                        }

                        /**
                         * Imposta il valore della proprietÓ crifNumber.
                         * 
                         * @param value
                         *     allowed object is
                         *     {@link String }
                         *     
                         */
                        public void setCrifNumber(String value) {
                            this.crifNumber = value;
                        }

                        /**
                         * Recupera il valore della proprietÓ dunsNumber.
                         * 
                         * @return
                         *     possible object is
                         *     {@link String }
                         *     
                         */
                        public String getDunsNumber() {
                            return dunsNumber;
                        }

                        /**
                         * Imposta il valore della proprietÓ dunsNumber.
                         * 
                         * @param value
                         *     allowed object is
                         *     {@link String }
                         *     
                         */
                        public void setDunsNumber(String value) {
                            this.dunsNumber = value;
                        }

                        /**
                         * Recupera il valore della proprietÓ activityDescription.
                         * 
                         * @return
                         *     possible object is
                         *     {@link String }
                         *     
                         */
                        public String getActivityDescription() {
                            return activityDescription;
                        }

                        /**
                         * Imposta il valore della proprietÓ activityDescription.
                         * 
                         * @param value
                         *     allowed object is
                         *     {@link String }
                         *     
                         */
                        public void setActivityDescription(String value) {
                            this.activityDescription = value;
                        }

                        /**
                         * Recupera il valore della proprietÓ address.
                         * 
                         * @return
                         *     possible object is
                         *     {@link String }
                         *     
                         */
                        public String getAddress() {
                            return address;
                        }

                        /**
                         * Imposta il valore della proprietÓ address.
                         * 
                         * @param value
                         *     allowed object is
                         *     {@link String }
                         *     
                         */
                        public void setAddress(String value) {
                            this.address = value;
                        }

                        /**
                         * Recupera il valore della proprietÓ town.
                         * 
                         * @return
                         *     possible object is
                         *     {@link String }
                         *     
                         */
                        public String getTown() {
                            return town;
                        }

                        /**
                         * Imposta il valore della proprietÓ town.
                         * 
                         * @param value
                         *     allowed object is
                         *     {@link String }
                         *     
                         */
                        public void setTown(String value) {
                            this.town = value;
                        }

                        /**
                         * Recupera il valore della proprietÓ village.
                         * 
                         * @return
                         *     possible object is
                         *     {@link String }
                         *     
                         */
                        public String getVillage() {
                            return village;
                        }

                        /**
                         * Imposta il valore della proprietÓ village.
                         * 
                         * @param value
                         *     allowed object is
                         *     {@link String }
                         *     
                         */
                        public void setVillage(String value) {
                            this.village = value;
                        }

                        /**
                         * Recupera il valore della proprietÓ zipcode.
                         * 
                         * @return
                         *     possible object is
                         *     {@link String }
                         *     
                         */
                        public String getZipcode() {
                            return zipcode;
                        }

                        /**
                         * Imposta il valore della proprietÓ zipcode.
                         * 
                         * @param value
                         *     allowed object is
                         *     {@link String }
                         *     
                         */
                        public void setZipcode(String value) {
                            this.zipcode = value;
                        }

                        /**
                         * Recupera il valore della proprietÓ provinceCode.
                         * 
                         * @return
                         *     possible object is
                         *     {@link String }
                         *     
                         */
                        public String getProvinceCode() {
                            return provinceCode;
                        }

                        /**
                         * Imposta il valore della proprietÓ provinceCode.
                         * 
                         * @param value
                         *     allowed object is
                         *     {@link String }
                         *     
                         */
                        public void setProvinceCode(String value) {
                            this.provinceCode = value;
                        }

                        /**
                         * Recupera il valore della proprietÓ atecoCode.
                         * 
                         * @return
                         *     possible object is
                         *     {@link String }
                         *     
                         */
                        public String getAtecoCode() {
                            return atecoCode;
                        }

                        /**
                         * Imposta il valore della proprietÓ atecoCode.
                         * 
                         * @param value
                         *     allowed object is
                         *     {@link String }
                         *     
                         */
                        public void setAtecoCode(String value) {
                            this.atecoCode = value;
                        }

                        /**
                         * Recupera il valore della proprietÓ atecoDescription.
                         * 
                         * @return
                         *     possible object is
                         *     {@link String }
                         *     
                         */
                        public String getAtecoDescription() {
                            return atecoDescription;
                        }

                        /**
                         * Imposta il valore della proprietÓ atecoDescription.
                         * 
                         * @param value
                         *     allowed object is
                         *     {@link String }
                         *     
                         */
                        public void setAtecoDescription(String value) {
                            this.atecoDescription = value;
                        }

                        /**
                         * Recupera il valore della proprietÓ provinceDescription.
                         * 
                         * @return
                         *     possible object is
                         *     {@link String }
                         *     
                         */
                        public String getProvinceDescription() {
                            return provinceDescription;
                        }

                        /**
                         * Imposta il valore della proprietÓ provinceDescription.
                         * 
                         * @param value
                         *     allowed object is
                         *     {@link String }
                         *     
                         */
                        public void setProvinceDescription(String value) {
                            this.provinceDescription = value;
                        }

                        /**
                         * Recupera il valore della proprietÓ region.
                         * 
                         * @return
                         *     possible object is
                         *     {@link String }
                         *     
                         */
                        public String getRegion() {
                            return region;
                        }

                        /**
                         * Imposta il valore della proprietÓ region.
                         * 
                         * @param value
                         *     allowed object is
                         *     {@link String }
                         *     
                         */
                        public void setRegion(String value) {
                            this.region = value;
                        }

                        /**
                         * Recupera il valore della proprietÓ taXcode.
                         * 
                         * @return
                         *     possible object is
                         *     {@link String }
                         *     
                         */
                        public String getTAXcode() {
                            return taXcode;
                        }

                        /**
                         * Imposta il valore della proprietÓ taXcode.
                         * 
                         * @param value
                         *     allowed object is
                         *     {@link String }
                         *     
                         */
                        public void setTAXcode(String value) {
                            this.taXcode = value;
                        }

                        /**
                         * Recupera il valore della proprietÓ vatCode.
                         * 
                         * @return
                         *     possible object is
                         *     {@link String }
                         *     
                         */
                        public String getVATCode() {
                            return vatCode;
                        }

                        /**
                         * Imposta il valore della proprietÓ vatCode.
                         * 
                         * @param value
                         *     allowed object is
                         *     {@link String }
                         *     
                         */
                        public void setVATCode(String value) {
                            this.vatCode = value;
                        }

                        /**
                         * Recupera il valore della proprietÓ cciaa.
                         * 
                         * @return
                         *     possible object is
                         *     {@link String }
                         *     
                         */
                        public String getCCIAA() {
                            return cciaa;
                        }

                        /**
                         * Imposta il valore della proprietÓ cciaa.
                         * 
                         * @param value
                         *     allowed object is
                         *     {@link String }
                         *     
                         */
                        public void setCCIAA(String value) {
                            this.cciaa = value;
                        }

                        /**
                         * Recupera il valore della proprietÓ rea.
                         * 
                         * @return
                         *     possible object is
                         *     {@link String }
                         *     
                         */
                        public String getREA() {
                            return rea;
                        }

                        /**
                         * Imposta il valore della proprietÓ rea.
                         * 
                         * @param value
                         *     allowed object is
                         *     {@link String }
                         *     
                         */
                        public void setREA(String value) {
                            this.rea = value;
                        }

                        /**
                         * Recupera il valore della proprietÓ legalFormCode.
                         * 
                         * @return
                         *     possible object is
                         *     {@link String }
                         *     
                         */
                        public String getLegalFormCode() {
                            return legalFormCode;
                        }

                        /**
                         * Imposta il valore della proprietÓ legalFormCode.
                         * 
                         * @param value
                         *     allowed object is
                         *     {@link String }
                         *     
                         */
                        public void setLegalFormCode(String value) {
                            this.legalFormCode = value;
                        }

                        /**
                         * Recupera il valore della proprietÓ legalFormDescription.
                         * 
                         * @return
                         *     possible object is
                         *     {@link String }
                         *     
                         */
                        public String getLegalFormDescription() {
                            return legalFormDescription;
                        }

                        /**
                         * Imposta il valore della proprietÓ legalFormDescription.
                         * 
                         * @param value
                         *     allowed object is
                         *     {@link String }
                         *     
                         */
                        public void setLegalFormDescription(String value) {
                            this.legalFormDescription = value;
                        }

                        /**
                         * Recupera il valore della proprietÓ unitTypeCode.
                         * 
                         * @return
                         *     possible object is
                         *     {@link String }
                         *     
                         */
                        public String getUnitTypeCode() {
                            return unitTypeCode;
                        }

                        /**
                         * Imposta il valore della proprietÓ unitTypeCode.
                         * 
                         * @param value
                         *     allowed object is
                         *     {@link String }
                         *     
                         */
                        public void setUnitTypeCode(String value) {
                            this.unitTypeCode = value;
                        }

                        /**
                         * Recupera il valore della proprietÓ unitTypeDescription.
                         * 
                         * @return
                         *     possible object is
                         *     {@link String }
                         *     
                         */
                        public String getUnitTypeDescription() {
                            return unitTypeDescription;
                        }

                        /**
                         * Imposta il valore della proprietÓ unitTypeDescription.
                         * 
                         * @param value
                         *     allowed object is
                         *     {@link String }
                         *     
                         */
                        public void setUnitTypeDescription(String value) {
                            this.unitTypeDescription = value;
                        }

                        /**
                         * Recupera il valore della proprietÓ companyStatusCode.
                         * 
                         * @return
                         *     possible object is
                         *     {@link String }
                         *     
                         */
                        public String getCompanyStatusCode() {
                            return companyStatusCode;
                        }

                        /**
                         * Imposta il valore della proprietÓ companyStatusCode.
                         * 
                         * @param value
                         *     allowed object is
                         *     {@link String }
                         *     
                         */
                        public void setCompanyStatusCode(String value) {
                            this.companyStatusCode = value;
                        }

                        /**
                         * Recupera il valore della proprietÓ companyStatusDescription.
                         * 
                         * @return
                         *     possible object is
                         *     {@link String }
                         *     
                         */
                        public String getCompanyStatusDescription() {
                            return companyStatusDescription;
                        }

                        /**
                         * Imposta il valore della proprietÓ companyStatusDescription.
                         * 
                         * @param value
                         *     allowed object is
                         *     {@link String }
                         *     
                         */
                        public void setCompanyStatusDescription(String value) {
                            this.companyStatusDescription = value;
                        }

                        /**
                         * Recupera il valore della proprietÓ activityStatusCode.
                         * 
                         * @return
                         *     possible object is
                         *     {@link String }
                         *     
                         */
                        public String getActivityStatusCode() {
                            return activityStatusCode;
                        }

                        /**
                         * Imposta il valore della proprietÓ activityStatusCode.
                         * 
                         * @param value
                         *     allowed object is
                         *     {@link String }
                         *     
                         */
                        public void setActivityStatusCode(String value) {
                            this.activityStatusCode = value;
                        }

                        /**
                         * Recupera il valore della proprietÓ activityStatusCodeDescription.
                         * 
                         * @return
                         *     possible object is
                         *     {@link String }
                         *     
                         */
                        public String getActivityStatusCodeDescription() {
                            return activityStatusCodeDescription;
                        }

                        /**
                         * Imposta il valore della proprietÓ activityStatusCodeDescription.
                         * 
                         * @param value
                         *     allowed object is
                         *     {@link String }
                         *     
                         */
                        public void setActivityStatusCodeDescription(String value) {
                            this.activityStatusCodeDescription = value;
                        }

                        /**
                         * Recupera il valore della proprietÓ flagOutOfBusiness.
                         * 
                         */
                        public boolean isFlagOutOfBusiness() {
                            return flagOutOfBusiness;
                        }

                        /**
                         * Imposta il valore della proprietÓ flagOutOfBusiness.
                         * 
                         */
                        public void setFlagOutOfBusiness(boolean value) {
                            this.flagOutOfBusiness = value;
                        }

                        /**
                         * Recupera il valore della proprietÓ flagNewsAvailable.
                         * 
                         */
                        public boolean isFlagNewsAvailable() {
                            return flagNewsAvailable;
                        }

                        /**
                         * Imposta il valore della proprietÓ flagNewsAvailable.
                         * 
                         */
                        public void setFlagNewsAvailable(boolean value) {
                            this.flagNewsAvailable = value;
                        }

                        /**
                         * Recupera il valore della proprietÓ flagPaymentInfoAvailable.
                         * 
                         */
                        public boolean isFlagPaymentInfoAvailable() {
                            return flagPaymentInfoAvailable;
                        }

                        /**
                         * Imposta il valore della proprietÓ flagPaymentInfoAvailable.
                         * 
                         */
                        public void setFlagPaymentInfoAvailable(boolean value) {
                            this.flagPaymentInfoAvailable = value;
                        }

                        /**
                         * Recupera il valore della proprietÓ lastBalanceDate.
                         * 
                         * @return
                         *     possible object is
                         *     {@link XMLGregorianCalendar }
                         *     
                         */
                        public XMLGregorianCalendar getLastBalanceDate() {
                            return lastBalanceDate;
                        }

                        /**
                         * Imposta il valore della proprietÓ lastBalanceDate.
                         * 
                         * @param value
                         *     allowed object is
                         *     {@link XMLGregorianCalendar }
                         *     
                         */
                        public void setLastBalanceDate(XMLGregorianCalendar value) {
                            this.lastBalanceDate = value;
                        }

                        /**
                         * Recupera il valore della proprietÓ flagBelongToAGroup.
                         * 
                         */
                        public boolean isFlagBelongToAGroup() {
                            return flagBelongToAGroup;
                        }

                        /**
                         * Imposta il valore della proprietÓ flagBelongToAGroup.
                         * 
                         */
                        public void setFlagBelongToAGroup(boolean value) {
                            this.flagBelongToAGroup = value;
                        }

                        /**
                         * Recupera il valore della proprietÓ tradeStyle.
                         * 
                         * @return
                         *     possible object is
                         *     {@link Object }
                         *     
                         */
                        public Object getTradeStyle() {
                            return tradeStyle;
                        }

                        /**
                         * Imposta il valore della proprietÓ tradeStyle.
                         * 
                         * @param value
                         *     allowed object is
                         *     {@link Object }
                         *     
                         */
                        public void setTradeStyle(Object value) {
                            this.tradeStyle = value;
                        }

                        /**
                         * Recupera il valore della proprietÓ flagPa.
                         * 
                         */
                        public short getFlagPa() {
                            return flagPa;
                        }

                        /**
                         * Imposta il valore della proprietÓ flagPa.
                         * 
                         */
                        public void setFlagPa(short value) {
                            this.flagPa = value;
                        }

                    }

                }

                /**
                 * Search criteria echoed back in the response. Each element name is set explicitly, with mixed
                 * casing such as DUNSNumber and TAXOrVATCode, and propOrder must use the Java field names, not
                 * these XML names.
                 */
                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = {
                        "companyName",
                        "taxCode",
                        "vatCode",
                        "taxOrVATCode",
                        "reaNumber",
                        "cciaaProvinceCode",
                        "crifNumber",
                        "dunsNumber",
                        "legalForm",
                        "address",
                        "region",
                        "province",
                        "town",
                        "zip",
                        "flagActiveOnly",
                        "flagHQOnly",
                        "maximumHits",
                        "customerReferenceText"
                })
                public static class InquiryDetails {

                    @XmlElement(name = "CompanyName", required = true)
                    protected String companyName;
                    @XmlElement(name = "TaxCode", required = true)
                    protected String taxCode;
                    @XmlElement(name = "VATCode", required = true)
                    protected String vatCode;
                    // Its accessors are getTAXOrVATCode and setTAXOrVATCode, named after the XML element, while
                    // propOrder refers to the field taxOrVATCode.
                    @XmlElement(name = "TAXOrVATCode", required = true)
                    protected String taxOrVATCode;
                    @XmlElement(name = "REANumber", required = true)
                    protected String reaNumber;
                    @XmlElement(name = "CCIAAProvinceCode", required = true)
                    protected String cciaaProvinceCode;
                    @XmlElement(name = "CrifNumber", required = true)
                    protected String crifNumber;
                    // The XML name here is DUNSNumber, while CompanyItem uses DunsNumber. The casing differs
                    // between the two types, so each must keep its own name.
                    @XmlElement(name = "DUNSNumber", required = true)
                    protected String dunsNumber;
                    @XmlElement(name = "LegalForm", required = true)
                    protected String legalForm;
                    @XmlElement(name = "Address", required = true)
                    protected String address;
                    @XmlElement(name = "Region", required = true)
                    protected String region;
                    @XmlElement(name = "Province", required = true)
                    protected String province;
                    @XmlElement(name = "Town", required = true)
                    protected String town;
                    @XmlElement(name = "Zip", required = true)
                    protected String zip;
                    // Primitive flags: when the element is absent, flagActiveOnly and flagHQOnly read as false.
                    @XmlElement(name = "FlagActiveOnly")
                    protected boolean flagActiveOnly;
                    @XmlElement(name = "FlagHQOnly")
                    protected boolean flagHQOnly;
                    // nillable allows xsi:nil="true". A nil element and a missing one both leave this field null.
                    // Because it is typed as Object, any value present arrives as an unmapped type, so callers
                    // must inspect it before treating it as a number.
                    @XmlElement(name = "MaximumHits", required = true, nillable = true)
                    protected Object maximumHits;
                    @XmlElement(name = "CustomerReferenceText", required = true)
                    protected String customerReferenceText;

                    /**
                     * Recupera il valore della proprietÓ companyName.
                     * 
                     * @return
                     *     possible object is
                     *     {@link String }
                     *     
                     */
                    public String getCompanyName() {
                        return companyName;
                    }

                    /**
                     * Imposta il valore della proprietÓ companyName.
                     * 
                     * @param value
                     *     allowed object is
                     *     {@link String }
                     *     
                     */
                    public void setCompanyName(String value) {
                        this.companyName = value;
                    }

                    /**
                     * Recupera il valore della proprietÓ taxCode.
                     * 
                     * @return
                     *     possible object is
                     *     {@link String }
                     *     
                     */
                    public String getTaxCode() {
                        return taxCode;
                    }

                    /**
                     * Imposta il valore della proprietÓ taxCode.
                     * 
                     * @param value
                     *     allowed object is
                     *     {@link String }
                     *     
                     */
                    public void setTaxCode(String value) {
                        this.taxCode = value;
                    }

                    /**
                     * Recupera il valore della proprietÓ vatCode.
                     * 
                     * @return
                     *     possible object is
                     *     {@link String }
                     *     
                     */
                    public String getVATCode() {
                        return vatCode;
                    }

                    /**
                     * Imposta il valore della proprietÓ vatCode.
                     * 
                     * @param value
                     *     allowed object is
                     *     {@link String }
                     *     
                     */
                    public void setVATCode(String value) {
                        this.vatCode = value;
                    }

                    /**
                     * Recupera il valore della proprietÓ taxOrVATCode.
                     * 
                     * @return
                     *     possible object is
                     *     {@link String }
                     *     
                     */
                    public String getTAXOrVATCode() {
                        return taxOrVATCode;
                    }

                    /**
                     * Imposta il valore della proprietÓ taxOrVATCode.
                     * 
                     * @param value
                     *     allowed object is
                     *     {@link String }
                     *     
                     */
                    public void setTAXOrVATCode(String value) {
                        this.taxOrVATCode = value;
                    }

                    /**
                     * Recupera il valore della proprietÓ reaNumber.
                     * 
                     * @return
                     *     possible object is
                     *     {@link String }
                     *     
                     */
                    public String getREANumber() {
                        return reaNumber;
                    }

                    /**
                     * Imposta il valore della proprietÓ reaNumber.
                     * 
                     * @param value
                     *     allowed object is
                     *     {@link String }
                     *     
                     */
                    public void setREANumber(String value) {
                        this.reaNumber = value;
                    }

                    /**
                     * Recupera il valore della proprietÓ cciaaProvinceCode.
                     * 
                     * @return
                     *     possible object is
                     *     {@link String }
                     *     
                     */
                    public String getCCIAAProvinceCode() {
                        return cciaaProvinceCode;
                    }

                    /**
                     * Imposta il valore della proprietÓ cciaaProvinceCode.
                     * 
                     * @param value
                     *     allowed object is
                     *     {@link String }
                     *     
                     */
                    public void setCCIAAProvinceCode(String value) {
                        this.cciaaProvinceCode = value;
                    }

                    /**
                     * Recupera il valore della proprietÓ crifNumber.
                     * 
                     * @return
                     *     possible object is
                     *     {@link String }
                     *     
                     */
                    public String getCrifNumber() {
                        return crifNumber;
                    }

                    /**
                     * Imposta il valore della proprietÓ crifNumber.
                     * 
                     * @param value
                     *     allowed object is
                     *     {@link String }
                     *     
                     */
                    public void setCrifNumber(String value) {
                        this.crifNumber = value;
                    }

                    /**
                     * Recupera il valore della proprietÓ dunsNumber.
                     * 
                     * @return
                     *     possible object is
                     *     {@link String }
                     *     
                     */
                    public String getDUNSNumber() {
                        return dunsNumber;
                    }

                    /**
                     * Imposta il valore della proprietÓ dunsNumber.
                     * 
                     * @param value
                     *     allowed object is
                     *     {@link String }
                     *     
                     */
                    public void setDUNSNumber(String value) {
                        this.dunsNumber = value;
                    }

                    /**
                     * Recupera il valore della proprietÓ legalForm.
                     * 
                     * @return
                     *     possible object is
                     *     {@link String }
                     *     
                     */
                    public String getLegalForm() {
                        return legalForm;
                    }

                    /**
                     * Imposta il valore della proprietÓ legalForm.
                     * 
                     * @param value
                     *     allowed object is
                     *     {@link String }
                     *     
                     */
                    public void setLegalForm(String value) {
                        this.legalForm = value;
                    }

                    /**
                     * Recupera il valore della proprietÓ address.
                     * 
                     * @return
                     *     possible object is
                     *     {@link String }
                     *     
                     */
                    public String getAddress() {
                        return address;
                    }

                    /**
                     * Imposta il valore della proprietÓ address.
                     * 
                     * @param value
                     *     allowed object is
                     *     {@link String }
                     *     
                     */
                    public void setAddress(String value) {
                        this.address = value;
                    }

                    /**
                     * Recupera il valore della proprietÓ region.
                     * 
                     * @return
                     *     possible object is
                     *     {@link String }
                     *     
                     */
                    public String getRegion() {
                        return region;
                    }

                    /**
                     * Imposta il valore della proprietÓ region.
                     * 
                     * @param value
                     *     allowed object is
                     *     {@link String }
                     *     
                     */
                    public void setRegion(String value) {
                        this.region = value;
                    }

                    /**
                     * Recupera il valore della proprietÓ province.
                     * 
                     * @return
                     *     possible object is
                     *     {@link String }
                     *     
                     */
                    public String getProvince() {
                        return province;
                    }

                    /**
                     * Imposta il valore della proprietÓ province.
                     * 
                     * @param value
                     *     allowed object is
                     *     {@link String }
                     *     
                     */
                    public void setProvince(String value) {
                        this.province = value;
                    }

                    /**
                     * Recupera il valore della proprietÓ town.
                     * 
                     * @return
                     *     possible object is
                     *     {@link String }
                     *     
                     */
                    public String getTown() {
                        return town;
                    }

                    /**
                     * Imposta il valore della proprietÓ town.
                     * 
                     * @param value
                     *     allowed object is
                     *     {@link String }
                     *     
                     */
                    public void setTown(String value) {
                        this.town = value;
                    }

                    /**
                     * Recupera il valore della proprietÓ zip.
                     * 
                     * @return
                     *     possible object is
                     *     {@link String }
                     *     
                     */
                    public String getZip() {
                        return zip;
                    }

                    /**
                     * Imposta il valore della proprietÓ zip.
                     * 
                     * @param value
                     *     allowed object is
                     *     {@link String }
                     *     
                     */
                    public void setZip(String value) {
                        this.zip = value;
                    }

                    /**
                     * Recupera il valore della proprietÓ flagActiveOnly.
                     * 
                     */
                    public boolean isFlagActiveOnly() {
                        return flagActiveOnly;
                    }

                    /**
                     * Imposta il valore della proprietÓ flagActiveOnly.
                     * 
                     */
                    public void setFlagActiveOnly(boolean value) {
                        this.flagActiveOnly = value;
                    }

                    /**
                     * Recupera il valore della proprietÓ flagHQOnly.
                     * 
                     */
                    public boolean isFlagHQOnly() {
                        return flagHQOnly;
                    }

                    /**
                     * Imposta il valore della proprietÓ flagHQOnly.
                     * 
                     */
                    public void setFlagHQOnly(boolean value) {
                        this.flagHQOnly = value;
                    }

                    /**
                     * Recupera il valore della proprietÓ maximumHits.
                     * 
                     * @return
                     *     possible object is
                     *     {@link Object }
                     *     
                     */
                    public Object getMaximumHits() {
                        return maximumHits;
                    }

                    /**
                     * Imposta il valore della proprietÓ maximumHits.
                     * 
                     * @param value
                     *     allowed object is
                     *     {@link Object }
                     *     
                     */
                    public void setMaximumHits(Object value) {
                        this.maximumHits = value;
                    }

                    /**
                     * Recupera il valore della proprietÓ customerReferenceText.
                     * 
                     * @return
                     *     possible object is
                     *     {@link String }
                     *     
                     */
                    public String getCustomerReferenceText() {
                        return customerReferenceText;
                    }

                    /**
                     * Imposta il valore della proprietÓ customerReferenceText.
                     * 
                     * @param value
                     *     allowed object is
                     *     {@link String }
                     *     
                     */
                    public void setCustomerReferenceText(String value) {
                        this.customerReferenceText = value;
                    }

                }

                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = {
                        "details",
                        "result",
                        "copyrightNoticeText"
                })

                public static class TransactionResponse {

                    // Required in the schema, but it is still null when the element is missing, so check for null
                    // before use.
                    @XmlElement(name = "Details", required = true)
                    protected Details details;
                    @XmlElement(name = "Result", required = true)
                    protected Result result;
                    // Plain text. It is null when the element is absent, while an empty element gives an empty
                    // string.
                    @XmlElement(name = "CopyrightNoticeText", required = true)
                    protected String copyrightNoticeText;

                    /**
                     * Recupera il valore della proprietÓ details.
                     * 
                     * @return
                     *     possible object is
                     *     {@link Details }
                     *     
                     */
                    public Details getDetails() {
                        return details;
                    }

                    /**
                     * Imposta il valore della proprietÓ details.
                     * 
                     * @param value
                     *     allowed object is
                     *     {@link Details }
                     *     
                     */
                    public void setDetails(Details value) {
                        this.details = value;
                    }

                    /**
                     * Recupera il valore della proprietÓ result.
                     * 
                     * @return
                     *     possible object is
                     *     {@link Result }
                     *     
                     */
                    public Result getResult() {
                        return result;
                    }

                    /**
                     * Imposta il valore della proprietÓ result.
                     * 
                     * @param value
                     *     allowed object is
                     *     {@link Result }
                     *     
                     */
                    public void setResult(Result value) {
                        this.result = value;
                    }

                    /**
                     * Recupera il valore della proprietÓ copyrightNoticeText.
                     * 
                     * @return
                     *     possible object is
                     *     {@link String }
                     *     
                     */
                    public String getCopyrightNoticeText() {
                        return copyrightNoticeText;
                    }

                    /**
                     * Imposta il valore della proprietÓ copyrightNoticeText.
                     * 
                     * @param value
                     *     allowed object is
                     *     {@link String }
                     *     
                     */
                    public void setCopyrightNoticeText(String value) {
                        this.copyrightNoticeText = value;
                    }

                }

            }

        }

        /**
         * Anonymous status block of TransactionRs, emitted as status_cd, msg and num_ord in that order.
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = { "statusCd", "msg", "numOrd" })
        public static class Status
        {
            // The schema type is unsignedByte (0 to 255), which needs a short because Java's byte stops at
            // 127. A missing element leaves the value 0, the same as an explicit 0.
            @XmlElement(name = "status_cd", namespace = "")
            @XmlSchemaType(name = "unsignedByte")
            protected short    statusCd;

            @XmlElement(namespace = "", required = true)
            protected String   msg;

            // unsignedInt reaches 4294967295, beyond int, so it is held in a long. As a primitive, an
            // absent num_ord reads as 0.
            @XmlElement(name = "num_ord", namespace = "")
            @XmlSchemaType(name = "unsignedInt")
            protected long     numOrd;


            public short getStatusCd()
            {
                return statusCd;
            }


            public void setStatusCd( short statusCd )
            {
                this.statusCd = statusCd;
            }


            public String getMsg()
            {
                return msg;
            }


            public void setMsg( String msg )
            {
                this.msg = msg;
            }


            public long getNumOrd()
            {
                return numOrd;
            }


            public void setNumOrd( long numOrd )
            {
                this.numOrd = numOrd;
            }

        }

    }

}
