/*
 * Registers the JAXB bindings for the response XML. Plain factory methods build empty instances of
 * the nested Dbtx reply tree and of Result and Details. Each @XmlElementDecl method wraps one
 * scalar value in a JAXBElement named by one of the static QName constants. JAXB reads this
 * registry when a context covering the package is built, and while unmarshalling it uses the
 * element declarations to pick the Java type of each global element in the "2012-04-20" namespace.
 * The class keeps no mutable state and every method returns a new object, so one instance can be
 * shared or discarded freely.
 */
package it.wki.sispac.carrier.external.cribis.response.xml;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

	private final static QName _MaximumHits_QNAME = new QName("2012-04-20",
			"MaximumHits");
	private final static QName _CustomerReferenceText_QNAME = new QName(
			"2012-04-20", "CustomerReferenceText");
	private final static QName _UnitTypeDescription_QNAME = new QName(
			"2012-04-20", "UnitTypeDescription");
	private final static QName _FlagHQOnly_QNAME = new QName("2012-04-20",
			"FlagHQOnly");
	private final static QName _Region_QNAME = new QName("2012-04-20", "Region");
	private final static QName _AtecoDescription_QNAME = new QName(
			"2012-04-20", "AtecoDescription");
	private final static QName _TradeStyle_QNAME = new QName("2012-04-20",
			"TradeStyle");
	private final static QName _ProvinceCode_QNAME = new QName("2012-04-20",
			"ProvinceCode");
	private final static QName _ActivityStatusCode_QNAME = new QName(
			"2012-04-20", "ActivityStatusCode");
	private final static QName _FlagOutOfBusiness_QNAME = new QName(
			"2012-04-20", "FlagOutOfBusiness");
	private final static QName _CompanyStatusCode_QNAME = new QName(
			"2012-04-20", "CompanyStatusCode");
	private final static QName _REA_QNAME = new QName("2012-04-20", "REA");
	private final static QName _FlagBelongToAGroup_QNAME = new QName(
			"2012-04-20", "FlagBelongToAGroup");
	private final static QName _Province_QNAME = new QName("2012-04-20",
			"Province");
	private final static QName _UnitTypeCode_QNAME = new QName("2012-04-20",
			"UnitTypeCode");
	/**
	 * DunsNumber here and DUNSNumber further down are separate constants because XML names are
	 * case-sensitive; they match two different elements and must not be merged.
	 */
	private final static QName _DunsNumber_QNAME = new QName("2012-04-20",
			"DunsNumber");
	private final static QName _FlagPaymentInfoAvailable_QNAME = new QName(
			"2012-04-20", "FlagPaymentInfoAvailable");
	private final static QName _Position_QNAME = new QName("2012-04-20",
			"Position");
	private final static QName _Village_QNAME = new QName("2012-04-20",
			"Village");
	private final static QName _FlagActiveOnly_QNAME = new QName("2012-04-20",
			"FlagActiveOnly");
	private final static QName _LegalForm_QNAME = new QName("2012-04-20",
			"LegalForm");
	private final static QName _LegalFormDescription_QNAME = new QName(
			"2012-04-20", "LegalFormDescription");
	private final static QName _REANumber_QNAME = new QName("2012-04-20",
			"REANumber");
	private final static QName _Zipcode_QNAME = new QName("2012-04-20",
			"Zipcode");
	private final static QName _LastBalanceDate_QNAME = new QName(
			"2012-04-20", "LastBalanceDate");
	private final static QName _CopyrightNoticeText_QNAME = new QName(
			"2012-04-20", "CopyrightNoticeText");
	private final static QName _Town_QNAME = new QName("2012-04-20", "Town");
	private final static QName _VATCode_QNAME = new QName("2012-04-20",
			"VATCode");
	private final static QName _TaxCode_QNAME = new QName("2012-04-20",
			"TaxCode");
	private final static QName _FlagNewsAvailable_QNAME = new QName(
			"2012-04-20", "FlagNewsAvailable");
	private final static QName _CompanyName_QNAME = new QName("2012-04-20",
			"CompanyName");
	private final static QName _Ranking_QNAME = new QName("2012-04-20",
			"Ranking");
	private final static QName _CompanyStatusDescription_QNAME = new QName(
			"2012-04-20", "CompanyStatusDescription");
	private final static QName _CrifNumber_QNAME = new QName("2012-04-20",
			"CrifNumber");
	private final static QName _FlagPa_QNAME = new QName("2012-04-20",
			"FlagPa");
	private final static QName _TAXOrVATCode_QNAME = new QName("2012-04-20",
			"TAXOrVATCode");
	private final static QName _CCIAAProvinceCode_QNAME = new QName(
			"2012-04-20", "CCIAAProvinceCode");
	private final static QName _ProvinceDescription_QNAME = new QName(
			"2012-04-20", "ProvinceDescription");
	private final static QName _LegalFormCode_QNAME = new QName("2012-04-20",
			"LegalFormCode");
	/**
	 * TAXcode, TaxCode and TAXOrVATCode are three distinct element names; only the exact spelling
	 * decides which factory method and declared type apply.
	 */
	private final static QName _TAXcode_QNAME = new QName("2012-04-20",
			"TAXcode");
	private final static QName _Address_QNAME = new QName("2012-04-20",
			"Address");
	private final static QName _ActivityDescription_QNAME = new QName(
			"2012-04-20", "ActivityDescription");
	private final static QName _CCIAA_QNAME = new QName("2012-04-20", "CCIAA");
	private final static QName _DUNSNumber_QNAME = new QName("2012-04-20",
			"DUNSNumber");
	private final static QName _Zip_QNAME = new QName("2012-04-20", "Zip");
	private final static QName _ActivityStatusCodeDescription_QNAME = new QName(
			"2012-04-20", "ActivityStatusCodeDescription");
	private final static QName _AtecoCode_QNAME = new QName("2012-04-20",
			"AtecoCode");

	/**
	 * JAXB instantiates the registry reflectively, so the public no-argument constructor has to
	 * stay.
	 */
	public ObjectFactory() {
	}

	/**
	 * Builds the root of the reply object tree through Dbtx's no-argument constructor; each call
	 * returns a new instance, which JAXB then fills while unmarshalling.
	 */
	public Dbtx createDbtx() {
		return new Dbtx();
	}

	/**
	 * The nested creators follow the containment path Dbtx, TransactionRs, Response,
	 * GetCompanySearch, CompanyList, CompanyItem; each method name spells the full path so every
	 * nested class gets a distinct creator.
	 */
	public Dbtx.TransactionRs createDbtxTransactionRs() {
		return new Dbtx.TransactionRs();
	}

	public Dbtx.TransactionRs.Response createDbtxTransactionRsResponse() {
		return new Dbtx.TransactionRs.Response();
	}

	public Dbtx.TransactionRs.Response.GetCompanySearch createDbtxTransactionRsResponseGetCompanySearch() {
		return new Dbtx.TransactionRs.Response.GetCompanySearch();
	}

	public Dbtx.TransactionRs.Response.GetCompanySearch.CompanyList createDbtxTransactionRsResponseGetCompanySearchCompanyList() {
		return new Dbtx.TransactionRs.Response.GetCompanySearch.CompanyList();
	}

	/**
	 * LoginRs is a second branch directly under Dbtx, with its own Status type, separate from the
	 * TransactionRs branch.
	 */
	public Dbtx.LoginRs createDbtxLoginRs() {
		return new Dbtx.LoginRs();
	}

	/**
	 * Result and Details are top-level classes of this package rather than members of Dbtx, so
	 * their creators carry no path prefix.
	 */
	public Result createResult() {
		return new Result();
	}

	public Details createDetails() {
		return new Details();
	}

	/**
	 * Status exists once under TransactionRs and once under LoginRs; the two are different
	 * classes, so callers must pick the creator whose return type matches the parent they
	 * populate.
	 */
	public Dbtx.TransactionRs.Status createDbtxTransactionRsStatus() {
		return new Dbtx.TransactionRs.Status();
	}

	/**
	 * TransactionResponse and InquiryDetails sit beside CompanyList inside GetCompanySearch.
	 */
	public Dbtx.TransactionRs.Response.GetCompanySearch.TransactionResponse createDbtxTransactionRsResponseGetCompanySearchTransactionResponse() {
		return new Dbtx.TransactionRs.Response.GetCompanySearch.TransactionResponse();
	}

	public Dbtx.TransactionRs.Response.GetCompanySearch.InquiryDetails createDbtxTransactionRsResponseGetCompanySearchInquiryDetails() {
		return new Dbtx.TransactionRs.Response.GetCompanySearch.InquiryDetails();
	}

	/**
	 * Deepest class in the search branch; its creator name concatenates all five enclosing class
	 * names.
	 */
	public Dbtx.TransactionRs.Response.GetCompanySearch.CompanyList.CompanyItem createDbtxTransactionRsResponseGetCompanySearchCompanyListCompanyItem() {
		return new Dbtx.TransactionRs.Response.GetCompanySearch.CompanyList.CompanyItem();
	}

	public Dbtx.LoginRs.Status createDbtxLoginRsStatus() {
		return new Dbtx.LoginRs.Status();
	}

	/**
	 * MaximumHits is declared with type Object, so the wrapped value is untyped: code reading it
	 * must check its runtime class before casting rather than assume a number or a string.
	 */
	@XmlElementDecl(namespace = "2012-04-20", name = "MaximumHits")
	public JAXBElement<Object> createMaximumHits(Object value) {
		// A null scope argument makes JAXBElement record the element as global, and a null value
		// makes isNil() return true.
		return new JAXBElement<Object>(_MaximumHits_QNAME, Object.class, null,
				value);
	}

	/**
	 * Like every String-typed declaration here, the value is passed through unchanged; the factory
	 * does no trimming or validation.
	 */
	@XmlElementDecl(namespace = "2012-04-20", name = "CustomerReferenceText")
	public JAXBElement<String> createCustomerReferenceText(String value) {
		return new JAXBElement<String>(_CustomerReferenceText_QNAME,
				String.class, null, value);
	}

	@XmlElementDecl(namespace = "2012-04-20", name = "UnitTypeDescription")
	public JAXBElement<String> createUnitTypeDescription(String value) {
		return new JAXBElement<String>(_UnitTypeDescription_QNAME,
				String.class, null, value);
	}

	/**
	 * Boolean declarations use the wrapper type so that an absent value can be held as null
	 * instead of silently defaulting to false.
	 */
	@XmlElementDecl(namespace = "2012-04-20", name = "FlagHQOnly")
	public JAXBElement<Boolean> createFlagHQOnly(Boolean value) {
		return new JAXBElement<Boolean>(_FlagHQOnly_QNAME, Boolean.class, null,
				value);
	}

	@XmlElementDecl(namespace = "2012-04-20", name = "Region")
	public JAXBElement<String> createRegion(String value) {
		return new JAXBElement<String>(_Region_QNAME, String.class, null, value);
	}

	@XmlElementDecl(namespace = "2012-04-20", name = "AtecoDescription")
	public JAXBElement<String> createAtecoDescription(String value) {
		return new JAXBElement<String>(_AtecoDescription_QNAME, String.class,
				null, value);
	}

	/**
	 * TradeStyle shares the Object declared type of MaximumHits, so its content also reaches
	 * callers untyped.
	 */
	@XmlElementDecl(namespace = "2012-04-20", name = "TradeStyle")
	public JAXBElement<Object> createTradeStyle(Object value) {
		return new JAXBElement<Object>(_TradeStyle_QNAME, Object.class, null,
				value);
	}

	@XmlElementDecl(namespace = "2012-04-20", name = "ProvinceCode")
	public JAXBElement<String> createProvinceCode(String value) {
		return new JAXBElement<String>(_ProvinceCode_QNAME, String.class, null,
				value);
	}

	@XmlElementDecl(namespace = "2012-04-20", name = "ActivityStatusCode")
	public JAXBElement<String> createActivityStatusCode(String value) {
		return new JAXBElement<String>(_ActivityStatusCode_QNAME,
				String.class, null, value);
	}

	@XmlElementDecl(namespace = "2012-04-20", name = "FlagOutOfBusiness")
	public JAXBElement<Boolean> createFlagOutOfBusiness(Boolean value) {
		return new JAXBElement<Boolean>(_FlagOutOfBusiness_QNAME,
				Boolean.class, null, value);
	}

	/**
	 * Code and description pairs such as CompanyStatusCode and CompanyStatusDescription are
	 * separate elements; nothing in this registry links one to the other.
	 */
	@XmlElementDecl(namespace = "2012-04-20", name = "CompanyStatusCode")
	public JAXBElement<String> createCompanyStatusCode(String value) {
		return new JAXBElement<String>(_CompanyStatusCode_QNAME, String.class,
				null, value);
	}

	@XmlElementDecl(namespace = "2012-04-20", name = "REA")
	public JAXBElement<String> createREA(String value) {
		return new JAXBElement<String>(_REA_QNAME, String.class, null, value);
	}

	@XmlElementDecl(namespace = "2012-04-20", name = "FlagBelongToAGroup")
	public JAXBElement<Boolean> createFlagBelongToAGroup(Boolean value) {
		return new JAXBElement<Boolean>(_FlagBelongToAGroup_QNAME,
				Boolean.class, null, value);
	}

	@XmlElementDecl(namespace = "2012-04-20", name = "Province")
	public JAXBElement<String> createProvince(String value) {
		return new JAXBElement<String>(_Province_QNAME, String.class, null,
				value);
	}

	@XmlElementDecl(namespace = "2012-04-20", name = "UnitTypeCode")
	public JAXBElement<String> createUnitTypeCode(String value) {
		return new JAXBElement<String>(_UnitTypeCode_QNAME, String.class, null,
				value);
	}

	/**
	 * Wraps the value under the mixed-case DunsNumber name; an element spelled DUNSNumber goes
	 * through createDUNSNumber instead.
	 */
	@XmlElementDecl(namespace = "2012-04-20", name = "DunsNumber")
	public JAXBElement<String> createDunsNumber(String value) {
		return new JAXBElement<String>(_DunsNumber_QNAME, String.class, null,
				value);
	}

	@XmlElementDecl(namespace = "2012-04-20", name = "FlagPaymentInfoAvailable")
	public JAXBElement<Boolean> createFlagPaymentInfoAvailable(Boolean value) {
		return new JAXBElement<Boolean>(_FlagPaymentInfoAvailable_QNAME,
				Boolean.class, null, value);
	}

	@XmlElementDecl(namespace = "2012-04-20", name = "Position")
	public JAXBElement<String> createPosition(String value) {
		return new JAXBElement<String>(_Position_QNAME, String.class, null,
				value);
	}

	@XmlElementDecl(namespace = "2012-04-20", name = "Village")
	public JAXBElement<String> createVillage(String value) {
		return new JAXBElement<String>(_Village_QNAME, String.class, null,
				value);
	}

	@XmlElementDecl(namespace = "2012-04-20", name = "FlagActiveOnly")
	public JAXBElement<Boolean> createFlagActiveOnly(Boolean value) {
		return new JAXBElement<Boolean>(_FlagActiveOnly_QNAME, Boolean.class,
				null, value);
	}

	@XmlElementDecl(namespace = "2012-04-20", name = "LegalForm")
	public JAXBElement<String> createLegalForm(String value) {
		return new JAXBElement<String>(_LegalForm_QNAME, String.class, null,
				value);
	}

	/**
	 * LegalForm, LegalFormCode and LegalFormDescription are three independent String elements.
	 */
	@XmlElementDecl(namespace = "2012-04-20", name = "LegalFormDescription")
	public JAXBElement<String> createLegalFormDescription(String value) {
		return new JAXBElement<String>(_LegalFormDescription_QNAME,
				String.class, null, value);
	}

	@XmlElementDecl(namespace = "2012-04-20", name = "REANumber")
	public JAXBElement<String> createREANumber(String value) {
		return new JAXBElement<String>(_REANumber_QNAME, String.class, null,
				value);
	}

	@XmlElementDecl(namespace = "2012-04-20", name = "Zipcode")
	public JAXBElement<String> createZipcode(String value) {
		return new JAXBElement<String>(_Zipcode_QNAME, String.class, null,
				value);
	}

	/**
	 * LastBalanceDate is the only date-typed element; XMLGregorianCalendar keeps the lexical
	 * fields of the XML value, including an undefined time zone, and callers convert with
	 * toGregorianCalendar() when they need a Calendar.
	 */
	@XmlElementDecl(namespace = "2012-04-20", name = "LastBalanceDate")
	public JAXBElement<XMLGregorianCalendar> createLastBalanceDate(
			XMLGregorianCalendar value) {
		return new JAXBElement<XMLGregorianCalendar>(_LastBalanceDate_QNAME,
				XMLGregorianCalendar.class, null, value);
	}

	@XmlElementDecl(namespace = "2012-04-20", name = "CopyrightNoticeText")
	public JAXBElement<String> createCopyrightNoticeText(String value) {
		return new JAXBElement<String>(_CopyrightNoticeText_QNAME,
				String.class, null, value);
	}

	@XmlElementDecl(namespace = "2012-04-20", name = "Town")
	public JAXBElement<String> createTown(String value) {
		return new JAXBElement<String>(_Town_QNAME, String.class, null, value);
	}

	@XmlElementDecl(namespace = "2012-04-20", name = "VATCode")
	public JAXBElement<String> createVATCode(String value) {
		return new JAXBElement<String>(_VATCode_QNAME, String.class, null,
				value);
	}

	@XmlElementDecl(namespace = "2012-04-20", name = "TaxCode")
	public JAXBElement<String> createTaxCode(String value) {
		return new JAXBElement<String>(_TaxCode_QNAME, String.class, null,
				value);
	}

	@XmlElementDecl(namespace = "2012-04-20", name = "FlagNewsAvailable")
	public JAXBElement<Boolean> createFlagNewsAvailable(Boolean value) {
		return new JAXBElement<Boolean>(_FlagNewsAvailable_QNAME,
				Boolean.class, null, value);
	}

	@XmlElementDecl(namespace = "2012-04-20", name = "CompanyName")
	public JAXBElement<String> createCompanyName(String value) {
		return new JAXBElement<String>(_CompanyName_QNAME, String.class, null,
				value);
	}

	/**
	 * Ranking is held as a String, so any ordering or arithmetic on it needs an explicit parse by
	 * the caller.
	 */
	@XmlElementDecl(namespace = "2012-04-20", name = "Ranking")
	public JAXBElement<String> createRanking(String value) {
		return new JAXBElement<String>(_Ranking_QNAME, String.class, null,
				value);
	}

	@XmlElementDecl(namespace = "2012-04-20", name = "CompanyStatusDescription")
	public JAXBElement<String> createCompanyStatusDescription(String value) {
		return new JAXBElement<String>(_CompanyStatusDescription_QNAME,
				String.class, null, value);
	}

	@XmlElementDecl(namespace = "2012-04-20", name = "CrifNumber")
	public JAXBElement<String> createCrifNumber(String value) {
		return new JAXBElement<String>(_CrifNumber_QNAME, String.class, null,
				value);
	}

	/**
	 * FlagPa, unlike the other Flag elements, is declared as Short, so its value is a number such
	 * as 1 rather than true; comparing it with Boolean.TRUE never matches.
	 */
	@XmlElementDecl(namespace = "2012-04-20", name = "FlagPa")
	public JAXBElement<Short> createFlagPa(Short value) {
		return new JAXBElement<Short>(_FlagPa_QNAME, Short.class, null, value);
	}

	@XmlElementDecl(namespace = "2012-04-20", name = "TAXOrVATCode")
	public JAXBElement<String> createTAXOrVATCode(String value) {
		return new JAXBElement<String>(_TAXOrVATCode_QNAME, String.class, null,
				value);
	}

	@XmlElementDecl(namespace = "2012-04-20", name = "CCIAAProvinceCode")
	public JAXBElement<String> createCCIAAProvinceCode(String value) {
		return new JAXBElement<String>(_CCIAAProvinceCode_QNAME, String.class,
				null, value);
	}

	@XmlElementDecl(namespace = "2012-04-20", name = "ProvinceDescription")
	public JAXBElement<String> createProvinceDescription(String value) {
		return new JAXBElement<String>(_ProvinceDescription_QNAME,
				String.class, null, value);
	}

	@XmlElementDecl(namespace = "2012-04-20", name = "LegalFormCode")
	public JAXBElement<String> createLegalFormCode(String value) {
		return new JAXBElement<String>(_LegalFormCode_QNAME, String.class, null,
				value);
	}

	/**
	 * Bound to the all-caps TAXcode element; createTaxCode above handles TaxCode.
	 */
	@XmlElementDecl(namespace = "2012-04-20", name = "TAXcode")
	public JAXBElement<String> createTAXcode(String value) {
		return new JAXBElement<String>(_TAXcode_QNAME, String.class, null,
				value);
	}

	/**
	 * Address, Town, Village, Zip, Zipcode, Province and Region are each flat String elements
	 * rather than parts of one structured address type.
	 */
	@XmlElementDecl(namespace = "2012-04-20", name = "Address")
	public JAXBElement<String> createAddress(String value) {
		return new JAXBElement<String>(_Address_QNAME, String.class, null,
				value);
	}

	@XmlElementDecl(namespace = "2012-04-20", name = "ActivityDescription")
	public JAXBElement<String> createActivityDescription(String value) {
		return new JAXBElement<String>(_ActivityDescription_QNAME,
				String.class, null, value);
	}

	/**
	 * CCIAA and CCIAAProvinceCode are distinct elements, and both carry plain strings.
	 */
	@XmlElementDecl(namespace = "2012-04-20", name = "CCIAA")
	public JAXBElement<String> createCCIAA(String value) {
		return new JAXBElement<String>(_CCIAA_QNAME, String.class, null, value);
	}

	@XmlElementDecl(namespace = "2012-04-20", name = "DUNSNumber")
	public JAXBElement<String> createDUNSNumber(String value) {
		return new JAXBElement<String>(_DUNSNumber_QNAME, String.class, null,
				value);
	}

	/**
	 * Declared for the element named Zip; createZipcode covers Zipcode.
	 */
	@XmlElementDecl(namespace = "2012-04-20", name = "Zip")
	public JAXBElement<String> createZip(String value) {
		return new JAXBElement<String>(_Zip_QNAME, String.class, null, value);
	}

	@XmlElementDecl(namespace = "2012-04-20", name = "ActivityStatusCodeDescription")
	public JAXBElement<String> createActivityStatusCodeDescription(String value) {
		return new JAXBElement<String>(_ActivityStatusCodeDescription_QNAME,
				String.class, null, value);
	}

	@XmlElementDecl(namespace = "2012-04-20", name = "AtecoCode")
	public JAXBElement<String> createAtecoCode(String value) {
		return new JAXBElement<String>(_AtecoCode_QNAME, String.class, null,
				value);
	}

}
