package it.wki.sispac.carrier.external.webdesk.wsservice04;

import java.math.BigDecimal;
import java.math.BigInteger;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.datatype.Duration;
import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the
 * it.wki.sispac.carrier.external.webdesk.wsservice04 package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the
 * Java representation for XML content. The Java representation of XML content
 * can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups. Factory
 * methods for each of these are provided in this class.
 *
 */
@XmlRegistry
@SuppressWarnings("unused")
public class ObjectFactory {

    /**
     * Every element QName in this class is a namespace URI plus a local name. The element only
     * matches on unmarshal when both parts match the XML exactly, including letter case. These
     * constants are built once and shared by every factory method that writes the same element
     * name, so changing one changes all of those methods at once.
     */
    private final static QName _Credential_QNAME = new QName(
            "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", "Credential");
    private final static QName _FiltroClienteFiscale_QNAME = new QName(
            "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", "FiltroClienteFiscale");
    private final static QName _ArrayOfAbilitation_QNAME = new QName(
            "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", "ArrayOfAbilitation");
    /**
     * Primitive wrapper elements such as duration, long and string live in the serialization
     * namespace, not the services namespace. A value wrapped with one of these names is written
     * with that namespace on the wire.
     */
    private final static QName _Duration_QNAME = new QName("http://schemas.microsoft.com/2003/10/Serialization/",
            "duration");
    private final static QName _ReportContatoriResult03_QNAME = new QName(
            "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", "ReportContatoriResult03");
    /**
     * The two array wrappers for plain strings and ints use the Arrays namespace, which differs
     * from the one used for the other primitive elements.
     */
    private final static QName _ArrayOfstring_QNAME = new QName(
            "http://schemas.microsoft.com/2003/10/Serialization/Arrays", "ArrayOfstring");
    private final static QName _Long_QNAME = new QName("http://schemas.microsoft.com/2003/10/Serialization/", "long");
    private final static QName _CustomersFilter2_QNAME = new QName(
            "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", "CustomersFilter2");
    private final static QName _DateTime_QNAME = new QName("http://schemas.microsoft.com/2003/10/Serialization/",
            "dateTime");
    private final static QName _String_QNAME = new QName("http://schemas.microsoft.com/2003/10/Serialization/",
            "string");
    private final static QName _AddressType_QNAME = new QName(
            "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", "AddressType");
    private final static QName _ArrayOfEContact_QNAME = new QName(
            "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", "ArrayOfEContact");
    private final static QName _ArrayOfAttivita_QNAME = new QName(
            "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", "ArrayOfAttivita");
    private final static QName _UnsignedInt_QNAME = new QName("http://schemas.microsoft.com/2003/10/Serialization/",
            "unsignedInt");
    /**
     * The char element is paired with Integer in its factory method, so a character travels as its
     * numeric code, not as a Java Character.
     */
    private final static QName _Char_QNAME = new QName("http://schemas.microsoft.com/2003/10/Serialization/", "char");
    private final static QName _Short_QNAME = new QName("http://schemas.microsoft.com/2003/10/Serialization/", "short");
    private final static QName _ArrayOfCustomer_QNAME = new QName(
            "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", "ArrayOfCustomer");
    private final static QName _Boolean_QNAME = new QName("http://schemas.microsoft.com/2003/10/Serialization/",
            "boolean");
    private final static QName _InsertCustomersResult_QNAME = new QName(
            "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", "InsertCustomersResult");
    /**
     * This name is reused for a top-level MnemonicCode object and for a plain String child of
     * Customer and ManagedCustomer. The declared type and scope tell the two apart, so the local
     * name alone cannot tell a reader what Java type to expect.
     */
    private final static QName _MnemonicCode_QNAME = new QName(
            "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", "MnemonicCode");
    private final static QName _EContactType_QNAME = new QName(
            "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", "EContactType");
    /**
     * The local name here is VerificaCodiceMigrazione, but its factory method wraps
     * VerificaCodiceMigrazioneXSD2. The class named VerificaCodiceMigrazione in this package has
     * only a no-argument factory and no element declaration of its own here.
     */
    private final static QName _VerificaCodiceMigrazione_QNAME = new QName(
            "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", "VerificaCodiceMigrazione");
    private final static QName _ArrayOfReportVariazioniCliente_QNAME = new QName(
            "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", "ArrayOfReportVariazioniCliente");
    private final static QName _Int_QNAME = new QName("http://schemas.microsoft.com/2003/10/Serialization/", "int");
    private final static QName _AttivitaOut_QNAME = new QName(
            "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", "AttivitaOut");
    private final static QName _ReportContatoreCliente03_QNAME = new QName(
            "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", "ReportContatoreCliente03");
    private final static QName _ArrayOfint_QNAME = new QName(
            "http://schemas.microsoft.com/2003/10/Serialization/Arrays", "ArrayOfint");
    private final static QName _SortingSearch_QNAME = new QName(
            "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", "SortingSearch");
    private final static QName _ArrayOfUnmanagedCustomer_QNAME = new QName(
            "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", "ArrayOfUnmanagedCustomer");
    private final static QName _QName_QNAME = new QName("http://schemas.microsoft.com/2003/10/Serialization/", "QName");
    private final static QName _CustomerProfiling_QNAME = new QName(
            "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", "CustomerProfiling");
    private final static QName _ReportVariazioniCliente_QNAME = new QName(
            "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", "ReportVariazioniCliente");
    private final static QName _ReportContatoreCliente02_QNAME = new QName(
            "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", "ReportContatoreCliente02");
    private final static QName _ArrayOfModuloAttivo_QNAME = new QName(
            "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", "ArrayOfModuloAttivo");
    /**
     * The unsigned primitive names are paired with wider Java types in their factory methods.
     * unsignedByte uses Short, unsignedShort uses Integer, unsignedInt uses Long and unsignedLong
     * uses BigInteger, so every unsigned value fits without going negative.
     */
    private final static QName _UnsignedLong_QNAME = new QName("http://schemas.microsoft.com/2003/10/Serialization/",
            "unsignedLong");
    private final static QName _UnsignedByte_QNAME = new QName("http://schemas.microsoft.com/2003/10/Serialization/",
            "unsignedByte");
    private final static QName _UnsignedShort_QNAME = new QName("http://schemas.microsoft.com/2003/10/Serialization/",
            "unsignedShort");
    private final static QName _StudioCustomerListResult_QNAME = new QName(
            "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", "StudioCustomerListResult");
    private final static QName _ManagedCustomer_QNAME = new QName(
            "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", "ManagedCustomer");
    private final static QName _Abilitation_QNAME = new QName(
            "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", "Abilitation");
    private final static QName _CustomerType_QNAME = new QName(
            "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", "CustomerType");
    private final static QName _ArrayOfAddress_QNAME = new QName(
            "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", "ArrayOfAddress");
    private final static QName _VariazioneOutput_QNAME = new QName(
            "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", "VariazioneOutput");
    private final static QName _ModuloAttivo_QNAME = new QName(
            "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", "ModuloAttivo");
    private final static QName _ArrayOfAttivitaOut_QNAME = new QName(
            "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", "ArrayOfAttivitaOut");
    private final static QName _ArrayOfReportContatoreCliente03_QNAME = new QName(
            "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", "ArrayOfReportContatoreCliente03");
    private final static QName _ReportContatoreCliente_QNAME = new QName(
            "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", "ReportContatoreCliente");
    private final static QName _Float_QNAME = new QName("http://schemas.microsoft.com/2003/10/Serialization/", "float");
    private final static QName _WebSuiteWSFault_QNAME = new QName(
            "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", "WebSuiteWSFault");
    private final static QName _EContact_QNAME = new QName("http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", "EContact");
    private final static QName _ArrayOfCustomersFilter2_QNAME = new QName(
            "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", "ArrayOfCustomersFilter2");
    private final static QName _CustomersFilter_QNAME = new QName(
            "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", "CustomersFilter");
    private final static QName _AnyType_QNAME = new QName("http://schemas.microsoft.com/2003/10/Serialization/",
            "anyType");
    private final static QName _Guid_QNAME = new QName("http://schemas.microsoft.com/2003/10/Serialization/", "guid");
    private final static QName _Customer_QNAME = new QName("http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", "Customer");
    private final static QName _Decimal_QNAME = new QName("http://schemas.microsoft.com/2003/10/Serialization/",
            "decimal");
    private final static QName _Address_QNAME = new QName("http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", "Address");
    private final static QName _ArrayOfManagedCustomer_QNAME = new QName(
            "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", "ArrayOfManagedCustomer");
    private final static QName _ActiveSearch_QNAME = new QName(
            "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", "ActiveSearch");
    private final static QName _Base64Binary_QNAME = new QName("http://schemas.microsoft.com/2003/10/Serialization/",
            "base64Binary");
    private final static QName _Filters_QNAME = new QName("http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", "Filters");
    private final static QName _FiltroClienteCodice_QNAME = new QName(
            "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", "FiltroClienteCodice");
    private final static QName _AnyURI_QNAME = new QName("http://schemas.microsoft.com/2003/10/Serialization/",
            "anyURI");
    /**
     * Attivita under the services namespace is a top-level element, and it is also a child of
     * VerificaCodiceMigrazioneXSD2 holding ArrayOfAttivitaOut. A child named Attivita in the
     * services/04 namespace uses a different constant, declared further down.
     */
    private final static QName _Attivita_QNAME = new QName("http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", "Attivita");
    private final static QName _Byte_QNAME = new QName("http://schemas.microsoft.com/2003/10/Serialization/", "byte");
    private final static QName _Double_QNAME = new QName("http://schemas.microsoft.com/2003/10/Serialization/",
            "double");
    private final static QName _ArrayOfCustomerProfiling_QNAME = new QName(
            "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", "ArrayOfCustomerProfiling");
    private final static QName _UnmanagedCustomer_QNAME = new QName(
            "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", "UnmanagedCustomer");
    /**
     * The constants from here on name child elements inside a particular parent type. They are
     * used only by the factory methods that pass a scope class.
     */
    private final static QName _GetVariazioneAbilitazioniDataUltimoAggiornamento_QNAME = new QName("http://wki.weboffice.eu/services/04", "DataUltimoAggiornamento");
    /**
     * The lowercase studio in the services/04 namespace is a different element from the
     * capitalised Studio constants. One is used under GetVariazioneAbilitazioni and GetStatus, the
     * others under Credential, VerificaCodiceMigrazione and InsertAttivita.
     */
    private final static QName _GetVariazioneAbilitazioniStudio_QNAME = new QName("http://wki.weboffice.eu/services/04", "studio");
    /**
     * PartitaIva is shared by ManagedCustomer, Customer, Filters, FiltroClienteFiscale and
     * VerificaCodiceMigrazioneXSD2. Renaming this constant's local part changes all five on the
     * wire.
     */
    private final static QName _ManagedCustomerPartitaIva_QNAME = new QName("http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", "PartitaIva");
    /**
     * CodiceFiscale is shared in the same way as PartitaIva, by seven scoped factory methods.
     */
    private final static QName _ManagedCustomerCodiceFiscale_QNAME = new QName("http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", "CodiceFiscale");
    private final static QName _InsertCustomersResultNotIncluded_QNAME = new QName("http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", "NotIncluded");
    private final static QName _InsertCustomersResultInserted_QNAME = new QName("http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", "Inserted");
    /**
     * The lowercase customer and study names in the services/04 namespace are request parameter
     * names. study is reused by every request wrapper that carries a Credential under that name.
     */
    private final static QName _InsertCustomerCustomer_QNAME = new QName("http://wki.weboffice.eu/services/04", "customer");
    /**
     * Seven request types send their Credential under study. GetStatus and
     * GetVariazioneAbilitazioni use studio instead, and VerificaCodiceMigrazione and
     * InsertAttivita use Studio. The three spellings are not interchangeable.
     */
    private final static QName _InsertCustomerStudy_QNAME = new QName("http://wki.weboffice.eu/services/04", "study");
    /**
     * Company, FirstName and LastName are shared between Customer and Filters.
     */
    private final static QName _CustomerCompany_QNAME = new QName("http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", "Company");
    private final static QName _CustomerAddresses_QNAME = new QName("http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", "Addresses");
    private final static QName _CustomerFirstName_QNAME = new QName("http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", "FirstName");
    private final static QName _CustomerLastName_QNAME = new QName("http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", "LastName");
    private final static QName _ReportContatoreCliente03CodiceAteco_QNAME = new QName("http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", "CodiceAteco");
    /**
     * The local name Code is used only as the child of MnemonicCode.
     */
    private final static QName _MnemonicCodeCode_QNAME = new QName("http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", "Code");
    private final static QName _StudioCustomerListResultCustomers_QNAME = new QName("http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", "Customers");
    /**
     * This Attivita is in the services/04 namespace and holds ArrayOfAttivita for three request
     * types. It is distinct from the services-namespace Attivita element.
     */
    private final static QName _InserisciCustomerMigrazioneAttivita_QNAME = new QName("http://wki.weboffice.eu/services/04", "Attivita");
    /**
     * CodiceMigrazione is shared by both migration insert requests and by
     * VerificaCodiceMigrazione.
     */
    private final static QName _InserisciCustomerMigrazioneCodiceMigrazione_QNAME = new QName("http://wki.weboffice.eu/services/04", "CodiceMigrazione");
    private final static QName _GetVariazioneAbilitazioniResponseGetVariazioneAbilitazioniResult_QNAME = new QName("http://wki.weboffice.eu/services/04", "GetVariazioneAbilitazioniResult");
    /**
     * customers in lowercase is shared by InserisciCustomersMigrazione and InsertCustomers, both
     * holding ArrayOfCustomer.
     */
    private final static QName _InserisciCustomersMigrazioneCustomers_QNAME = new QName("http://wki.weboffice.eu/services/04", "customers");
    private final static QName _CredentialLogin_QNAME = new QName("http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", "Login");
    /**
     * Password is carried as a plain String element inside Credential. No encoding or masking
     * happens in this class.
     */
    private final static QName _CredentialPassword_QNAME = new QName("http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", "Password");
    /**
     * Studio under the services namespace is a String field of Credential. It is not the
     * Credential-typed Studio parameter in the services/04 namespace.
     */
    private final static QName _CredentialStudio_QNAME = new QName("http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", "Studio");
    /**
     * CodiceMnemonico is shared by FiltroClienteCodice, ReportVariazioniCliente and
     * ReportContatoreCliente.
     */
    private final static QName _FiltroClienteCodiceCodiceMnemonico_QNAME = new QName("http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", "CodiceMnemonico");
    private final static QName _UnmanagedCustomerCustomerDescription_QNAME = new QName("http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", "CustomerDescription");
    private final static QName _UnmanagedCustomerReasons_QNAME = new QName("http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", "Reasons");
    private final static QName _GetStatusResponseGetStatusResult_QNAME = new QName("http://wki.weboffice.eu/services/04", "GetStatusResult");
    private final static QName _ReportContatoriResult03Clienti_QNAME = new QName("http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", "Clienti");
    /**
     * Capitalised Studio in the services/04 namespace wraps a whole Credential, for
     * VerificaCodiceMigrazione and InsertAttivita.
     */
    private final static QName _VerificaCodiceMigrazioneStudio_QNAME = new QName("http://wki.weboffice.eu/services/04", "Studio");
    private final static QName _InserisciCustomersMigrazioneResponseInserisciCustomersMigrazioneResult_QNAME = new QName("http://wki.weboffice.eu/services/04", "InserisciCustomersMigrazioneResult");
    private final static QName _ReportVariazioniClienteModuliAttivi_QNAME = new QName("http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", "ModuliAttivi");
    private final static QName _ReportVariazioniClienteCodiceCliente_QNAME = new QName("http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", "CodiceCliente");
    private final static QName _StudioCustomerListResponseStudioCustomerListResult_QNAME = new QName("http://wki.weboffice.eu/services/04", "StudioCustomerListResult");
    /**
     * token in lowercase is used only as the String child of KeepAlive.
     */
    private final static QName _KeepAliveToken_QNAME = new QName("http://wki.weboffice.eu/services/04", "token");
    private final static QName _InsertAttivitaCustomerFilter_QNAME = new QName("http://wki.weboffice.eu/services/04", "CustomerFilter");
    /**
     * filter in lowercase is used only as the Filters child of StudioCustomerList.
     */
    private final static QName _StudioCustomerListFilter_QNAME = new QName("http://wki.weboffice.eu/services/04", "filter");
    private final static QName _AbilitationIdAbilitation_QNAME = new QName("http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", "IdAbilitation");
    private final static QName _CustomerProfilingAbilitations_QNAME = new QName("http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", "Abilitations");
    private final static QName _CustomerProfilingData_QNAME = new QName("http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", "Data");
    private final static QName _AttivitaOutAtecoCode_QNAME = new QName("http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", "AtecoCode");
    private final static QName _VerificaCodiceMigrazioneXSD2RagioneSociale_QNAME = new QName("http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", "RagioneSociale");
    private final static QName _VerificaCodiceMigrazioneXSD2Messaggio_QNAME = new QName("http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", "Messaggio");
    private final static QName _VerificaCodiceMigrazioneXSD2Esito_QNAME = new QName("http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", "Esito");
    private final static QName _VerificaCodiceMigrazioneXSD2Cognome_QNAME = new QName("http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", "Cognome");
    private final static QName _VerificaCodiceMigrazioneXSD2Nome_QNAME = new QName("http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", "Nome");
    /**
     * SelezionaPerCodice and SelezionaPerDatiFiscali are shared by CustomersFilter and
     * CustomersFilter2.
     */
    private final static QName _CustomersFilter2SelezionaPerCodice_QNAME = new QName("http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", "SelezionaPerCodice");
    private final static QName _CustomersFilter2CodiceMnemAttivita_QNAME = new QName("http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", "CodiceMnemAttivita");
    private final static QName _CustomersFilter2SelezionaPerDatiFiscali_QNAME = new QName("http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", "SelezionaPerDatiFiscali");
    private final static QName _CustomersFilter2TipoPersonaAttivita_QNAME = new QName("http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", "TipoPersonaAttivita");
    private final static QName _AttivitaAttivitaDescrizione_QNAME = new QName("http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", "AttivitaDescrizione");
    private final static QName _EContactValue_QNAME = new QName("http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", "Value");
    private final static QName _EContactCustomEContactTypeDescription_QNAME = new QName("http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", "CustomEContactTypeDescription");
    /**
     * Adempimento is shared by ReportContatoreCliente and ModuloAttivo.
     */
    private final static QName _ReportContatoreClienteAdempimento_QNAME = new QName("http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", "Adempimento");
    private final static QName _ReportContatoreClienteStato_QNAME = new QName("http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", "Stato");
    private final static QName _ReportContatoreCliente02Anno_QNAME = new QName("http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", "Anno");
    private final static QName _ReportContatoreCliente02CodiceFiscaleCliente_QNAME = new QName("http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", "CodiceFiscaleCliente");
    private final static QName _ReportContatoreCliente02Codici_QNAME = new QName("http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", "Codici");
    private final static QName _VerificaCodiceMigrazioneResponseVerificaCodiceMigrazioneResult_QNAME = new QName("http://wki.weboffice.eu/services/04", "VerificaCodiceMigrazioneResult");
    private final static QName _AddressEContacts_QNAME = new QName("http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", "EContacts");
    private final static QName _AddressCityCode_QNAME = new QName("http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", "CityCode");
    private final static QName _AddressVillage_QNAME = new QName("http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", "Village");
    private final static QName _AddressNumber_QNAME = new QName("http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", "Number");
    private final static QName _AddressCity_QNAME = new QName("http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", "City");
    /**
     * The local part is spelled CustomAdressTypeDescription with a single d. It must stay spelled
     * that way to match the element in incoming and outgoing XML.
     */
    private final static QName _AddressCustomAdressTypeDescription_QNAME = new QName("http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", "CustomAdressTypeDescription");
    private final static QName _AddressTypology_QNAME = new QName("http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", "Typology");
    private final static QName _AddressPostalCode_QNAME = new QName("http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", "PostalCode");
    private final static QName _AddressStreet_QNAME = new QName("http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", "Street");
    private final static QName _AddressProvince_QNAME = new QName("http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", "Province");
    private final static QName _VariazioneOutputVariazioneOutputData_QNAME = new QName("http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", "VariazioneOutputData");
    private final static QName _UpdateCustomerResponseUpdateCustomerResult_QNAME = new QName("http://wki.weboffice.eu/services/04", "UpdateCustomerResult");
    private final static QName _InsertCustomersResponseInsertCustomersResult_QNAME = new QName("http://wki.weboffice.eu/services/04", "InsertCustomersResult");
    private final static QName _WebSuiteWSFaultMessage_QNAME = new QName("http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", "Message");
    private final static QName _WebSuiteWSFaultCodeError_QNAME = new QName("http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", "CodeError");
    /**
     * The three GetStatus children adempimenti, verificaStati and cliente are lowercase in the
     * services/04 namespace.
     */
    private final static QName _GetStatusAdempimenti_QNAME = new QName("http://wki.weboffice.eu/services/04", "adempimenti");
    private final static QName _GetStatusVerificaStati_QNAME = new QName("http://wki.weboffice.eu/services/04", "verificaStati");
    private final static QName _GetStatusCliente_QNAME = new QName("http://wki.weboffice.eu/services/04", "cliente");
    /**
     * customerData is used only by UpdateCustomer. The other customer-carrying requests use
     * customer or customers.
     */
    private final static QName _UpdateCustomerCustomerData_QNAME = new QName("http://wki.weboffice.eu/services/04", "customerData");


    /**
     * Create a new ObjectFactory that can be used to create new instances of
     * schema derived classes for package: it.wki.sispac.carrier.external.webdesk.wsservice04
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link AuthenticateResponse }
     */
    public AuthenticateResponse createAuthenticateResponse() {
        // The no-argument create methods each return a fresh, empty object and set no fields.
        // Callers fill in every field themselves.
        return new AuthenticateResponse();
    }

    /**
     * Create an instance of {@link UpdateCustomer }
     */
    public UpdateCustomer createUpdateCustomer() {
        return new UpdateCustomer();
    }

    /**
     * Create an instance of {@link Credential }
     */
    public Credential createCredential() {
        // This no-argument overload returns a bare Credential. The overload that takes a
        // Credential instead wraps one as a named element.
        return new Credential();
    }

    /**
     * Create an instance of {@link Customer }
     */
    public Customer createCustomer() {
        return new Customer();
    }

    /**
     * Create an instance of {@link InserisciCustomerMigrazioneResponse }
     */
    public InserisciCustomerMigrazioneResponse createInserisciCustomerMigrazioneResponse() {
        return new InserisciCustomerMigrazioneResponse();
    }

    /**
     * Create an instance of {@link VerificaCodiceMigrazioneResponse }
     */
    public VerificaCodiceMigrazioneResponse createVerificaCodiceMigrazioneResponse() {
        return new VerificaCodiceMigrazioneResponse();
    }

    /**
     * Create an instance of {@link VerificaCodiceMigrazioneXSD2 }
     */
    public VerificaCodiceMigrazioneXSD2 createVerificaCodiceMigrazioneXSD2() {
        // This is the type wrapped by the top-level VerificaCodiceMigrazione element and by the
        // VerificaCodiceMigrazioneResult child of the response.
        return new VerificaCodiceMigrazioneXSD2();
    }

    /**
     * Create an instance of {@link GetStatusResponse }
     */
    public GetStatusResponse createGetStatusResponse() {
        return new GetStatusResponse();
    }

    /**
     * Create an instance of {@link ReportContatoriResult03 }
     */
    public ReportContatoriResult03 createReportContatoriResult03() {
        return new ReportContatoriResult03();
    }

    /**
     * Create an instance of {@link StudioCustomerListResponse }
     */
    public StudioCustomerListResponse createStudioCustomerListResponse() {
        return new StudioCustomerListResponse();
    }

    /**
     * Create an instance of {@link StudioCustomerListResult }
     */
    public StudioCustomerListResult createStudioCustomerListResult() {
        return new StudioCustomerListResult();
    }

    /**
     * Create an instance of {@link InserisciCustomersMigrazione }
     */
    public InserisciCustomersMigrazione createInserisciCustomersMigrazione() {
        return new InserisciCustomersMigrazione();
    }

    /**
     * Create an instance of {@link ArrayOfCustomer }
     */
    public ArrayOfCustomer createArrayOfCustomer() {
        return new ArrayOfCustomer();
    }

    /**
     * Create an instance of {@link ArrayOfAttivita }
     */
    public ArrayOfAttivita createArrayOfAttivita() {
        return new ArrayOfAttivita();
    }

    /**
     * Create an instance of {@link InserisciCustomersMigrazioneResponse }
     */
    public InserisciCustomersMigrazioneResponse createInserisciCustomersMigrazioneResponse() {
        return new InserisciCustomersMigrazioneResponse();
    }

    /**
     * Create an instance of {@link InsertCustomersResult }
     */
    public InsertCustomersResult createInsertCustomersResult() {
        return new InsertCustomersResult();
    }

    /**
     * Create an instance of {@link StudioCustomerList }
     */
    public StudioCustomerList createStudioCustomerList() {
        return new StudioCustomerList();
    }

    /**
     * Create an instance of {@link Filters }
     */
    public Filters createFilters() {
        return new Filters();
    }

    /**
     * Create an instance of {@link VerificaCodiceMigrazione }
     */
    public VerificaCodiceMigrazione createVerificaCodiceMigrazione() {
        // This is the request type whose children are a Studio Credential and a CodiceMigrazione
        // String, declared further down with this class as scope.
        return new VerificaCodiceMigrazione();
    }

    /**
     * Create an instance of {@link InsertCustomerResponse }
     */
    public InsertCustomerResponse createInsertCustomerResponse() {
        return new InsertCustomerResponse();
    }

    /**
     * Create an instance of {@link InserisciCustomerMigrazione }
     */
    public InserisciCustomerMigrazione createInserisciCustomerMigrazione() {
        return new InserisciCustomerMigrazione();
    }

    /**
     * Create an instance of {@link UpdateCustomerResponse }
     */
    public UpdateCustomerResponse createUpdateCustomerResponse() {
        return new UpdateCustomerResponse();
    }

    /**
     * Create an instance of {@link UnmanagedCustomer }
     */
    public UnmanagedCustomer createUnmanagedCustomer() {
        return new UnmanagedCustomer();
    }

    /**
     * Create an instance of {@link KeepAliveResponse }
     */
    public KeepAliveResponse createKeepAliveResponse() {
        return new KeepAliveResponse();
    }

    /**
     * Create an instance of {@link GetVariazioneAbilitazioniResponse }
     */
    public GetVariazioneAbilitazioniResponse createGetVariazioneAbilitazioniResponse() {
        return new GetVariazioneAbilitazioniResponse();
    }

    /**
     * Create an instance of {@link VariazioneOutput }
     */
    public VariazioneOutput createVariazioneOutput() {
        return new VariazioneOutput();
    }

    /**
     * Create an instance of {@link InsertCustomer }
     */
    public InsertCustomer createInsertCustomer() {
        return new InsertCustomer();
    }

    /**
     * Create an instance of {@link InsertCustomers }
     */
    public InsertCustomers createInsertCustomers() {
        return new InsertCustomers();
    }

    /**
     * Create an instance of {@link Authenticate }
     */
    public Authenticate createAuthenticate() {
        return new Authenticate();
    }

    /**
     * Create an instance of {@link GetVariazioneAbilitazioni }
     */
    public GetVariazioneAbilitazioni createGetVariazioneAbilitazioni() {
        return new GetVariazioneAbilitazioni();
    }

    /**
     * Create an instance of {@link KeepAlive }
     */
    public KeepAlive createKeepAlive() {
        return new KeepAlive();
    }

    /**
     * Create an instance of {@link InsertCustomersResponse }
     */
    public InsertCustomersResponse createInsertCustomersResponse() {
        return new InsertCustomersResponse();
    }

    /**
     * Create an instance of {@link InsertAttivita }
     */
    public InsertAttivita createInsertAttivita() {
        return new InsertAttivita();
    }

    /**
     * Create an instance of {@link CustomersFilter }
     */
    public CustomersFilter createCustomersFilter() {
        return new CustomersFilter();
    }

    /**
     * Create an instance of {@link InsertAttivitaResponse }
     */
    public InsertAttivitaResponse createInsertAttivitaResponse() {
        return new InsertAttivitaResponse();
    }

    /**
     * Create an instance of {@link GetStatus }
     */
    public GetStatus createGetStatus() {
        return new GetStatus();
    }

    /**
     * Create an instance of {@link ArrayOfCustomersFilter2 }
     */
    public ArrayOfCustomersFilter2 createArrayOfCustomersFilter2() {
        return new ArrayOfCustomersFilter2();
    }

    /**
     * Create an instance of {@link ArrayOfint }
     */
    public ArrayOfint createArrayOfint() {
        return new ArrayOfint();
    }

    /**
     * Create an instance of {@link ArrayOfEContact }
     */
    public ArrayOfEContact createArrayOfEContact() {
        return new ArrayOfEContact();
    }

    /**
     * Create an instance of {@link Address }
     */
    public Address createAddress() {
        return new Address();
    }

    /**
     * Create an instance of {@link ArrayOfManagedCustomer }
     */
    public ArrayOfManagedCustomer createArrayOfManagedCustomer() {
        return new ArrayOfManagedCustomer();
    }

    /**
     * Create an instance of {@link MnemonicCode }
     */
    public MnemonicCode createMnemonicCode() {
        return new MnemonicCode();
    }

    /**
     * Create an instance of {@link ArrayOfReportVariazioniCliente }
     */
    public ArrayOfReportVariazioniCliente createArrayOfReportVariazioniCliente() {
        return new ArrayOfReportVariazioniCliente();
    }

    /**
     * Create an instance of {@link FiltroClienteCodice }
     */
    public FiltroClienteCodice createFiltroClienteCodice() {
        return new FiltroClienteCodice();
    }

    /**
     * Create an instance of {@link AttivitaOut }
     */
    public AttivitaOut createAttivitaOut() {
        return new AttivitaOut();
    }

    /**
     * Create an instance of {@link Attivita }
     */
    public Attivita createAttivita() {
        return new Attivita();
    }

    /**
     * Create an instance of {@link ReportContatoreCliente03 }
     */
    public ReportContatoreCliente03 createReportContatoreCliente03() {
        return new ReportContatoreCliente03();
    }

    /**
     * Create an instance of {@link ReportContatoreCliente02 }
     */
    public ReportContatoreCliente02 createReportContatoreCliente02() {
        return new ReportContatoreCliente02();
    }

    /**
     * Create an instance of {@link ArrayOfCustomerProfiling }
     */
    public ArrayOfCustomerProfiling createArrayOfCustomerProfiling() {
        return new ArrayOfCustomerProfiling();
    }

    /**
     * Create an instance of {@link CustomerProfiling }
     */
    public CustomerProfiling createCustomerProfiling() {
        return new CustomerProfiling();
    }

    /**
     * Create an instance of {@link ReportVariazioniCliente }
     */
    public ReportVariazioniCliente createReportVariazioniCliente() {
        return new ReportVariazioniCliente();
    }

    /**
     * Create an instance of {@link ArrayOfUnmanagedCustomer }
     */
    public ArrayOfUnmanagedCustomer createArrayOfUnmanagedCustomer() {
        return new ArrayOfUnmanagedCustomer();
    }

    /**
     * Create an instance of {@link FiltroClienteFiscale }
     */
    public FiltroClienteFiscale createFiltroClienteFiscale() {
        return new FiltroClienteFiscale();
    }

    /**
     * Create an instance of {@link ArrayOfModuloAttivo }
     */
    public ArrayOfModuloAttivo createArrayOfModuloAttivo() {
        return new ArrayOfModuloAttivo();
    }

    /**
     * Create an instance of {@link ManagedCustomer }
     */
    public ManagedCustomer createManagedCustomer() {
        return new ManagedCustomer();
    }

    /**
     * Create an instance of {@link ArrayOfAbilitation }
     */
    public ArrayOfAbilitation createArrayOfAbilitation() {
        return new ArrayOfAbilitation();
    }

    /**
     * Create an instance of {@link Abilitation }
     */
    public Abilitation createAbilitation() {
        return new Abilitation();
    }

    /**
     * Create an instance of {@link ArrayOfAddress }
     */
    public ArrayOfAddress createArrayOfAddress() {
        return new ArrayOfAddress();
    }

    /**
     * Create an instance of {@link ArrayOfReportContatoreCliente03 }
     */
    public ArrayOfReportContatoreCliente03 createArrayOfReportContatoreCliente03() {
        return new ArrayOfReportContatoreCliente03();
    }

    /**
     * Create an instance of {@link ModuloAttivo }
     */
    public ModuloAttivo createModuloAttivo() {
        return new ModuloAttivo();
    }

    /**
     * Create an instance of {@link ArrayOfAttivitaOut }
     */
    public ArrayOfAttivitaOut createArrayOfAttivitaOut() {
        return new ArrayOfAttivitaOut();
    }

    /**
     * Create an instance of {@link ReportContatoreCliente }
     */
    public ReportContatoreCliente createReportContatoreCliente() {
        return new ReportContatoreCliente();
    }

    /**
     * Create an instance of {@link CustomersFilter2 }
     */
    public CustomersFilter2 createCustomersFilter2() {
        return new CustomersFilter2();
    }

    /**
     * Create an instance of {@link WebSuiteWSFault }
     */
    public WebSuiteWSFault createWebSuiteWSFault() {
        return new WebSuiteWSFault();
    }

    /**
     * Create an instance of {@link EContact }
     */
    public EContact createEContact() {
        return new EContact();
    }

    /**
     * Create an instance of {@link ArrayOfstring }
     */
    public ArrayOfstring createArrayOfstring() {
        return new ArrayOfstring();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Credential
     * }{@code >}}
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", name = "Credential")
    public JAXBElement<Credential> createCredential(Credential value) {
        // A null scope makes this a global element. It can appear as a document root or anywhere
        // the schema refers to the global Credential element.
        return new JAXBElement<Credential>(_Credential_QNAME, Credential.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link FiltroClienteFiscale }{@code >}}
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", name = "FiltroClienteFiscale")
    public JAXBElement<FiltroClienteFiscale> createFiltroClienteFiscale(FiltroClienteFiscale value) {
        return new JAXBElement<FiltroClienteFiscale>(_FiltroClienteFiscale_QNAME, FiltroClienteFiscale.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link ArrayOfAbilitation }{@code >}}
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", name = "ArrayOfAbilitation")
    public JAXBElement<ArrayOfAbilitation> createArrayOfAbilitation(ArrayOfAbilitation value) {
        return new JAXBElement<ArrayOfAbilitation>(_ArrayOfAbilitation_QNAME, ArrayOfAbilitation.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Duration
     * }{@code >}}
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/2003/10/Serialization/", name = "duration")
    public JAXBElement<Duration> createDuration(Duration value) {
        // Duration comes from javax.xml.datatype, so the value must come from a DatatypeFactory. A
        // java.time value will not fit here.
        return new JAXBElement<Duration>(_Duration_QNAME, Duration.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link ReportContatoriResult03 }{@code >}}
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", name = "ReportContatoriResult03")
    public JAXBElement<ReportContatoriResult03> createReportContatoriResult03(ReportContatoriResult03 value) {
        return new JAXBElement<ReportContatoriResult03>(_ReportContatoriResult03_QNAME, ReportContatoriResult03.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ArrayOfstring
     * }{@code >}}
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/2003/10/Serialization/Arrays", name = "ArrayOfstring")
    public JAXBElement<ArrayOfstring> createArrayOfstring(ArrayOfstring value) {
        return new JAXBElement<ArrayOfstring>(_ArrayOfstring_QNAME, ArrayOfstring.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Long }{@code >}}
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/2003/10/Serialization/", name = "long")
    public JAXBElement<Long> createLong(Long value) {
        return new JAXBElement<Long>(_Long_QNAME, Long.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CustomersFilter2
     * }{@code >}}
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", name = "CustomersFilter2")
    public JAXBElement<CustomersFilter2> createCustomersFilter2(CustomersFilter2 value) {
        return new JAXBElement<CustomersFilter2>(_CustomersFilter2_QNAME, CustomersFilter2.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link XMLGregorianCalendar
     * }{@code >}}
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/2003/10/Serialization/", name = "dateTime")
    public JAXBElement<XMLGregorianCalendar> createDateTime(XMLGregorianCalendar value) {
        // XMLGregorianCalendar keeps any timezone the caller set. If no timezone is set, none is
        // written.
        return new JAXBElement<XMLGregorianCalendar>(_DateTime_QNAME, XMLGregorianCalendar.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String
     * }{@code >}}
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/2003/10/Serialization/", name = "string")
    public JAXBElement<String> createString(String value) {
        return new JAXBElement<String>(_String_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link AddressType
     * }{@code >}}
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", name = "AddressType")
    public JAXBElement<AddressType> createAddressType(AddressType value) {
        return new JAXBElement<AddressType>(_AddressType_QNAME, AddressType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ArrayOfEContact
     * }{@code >}}
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", name = "ArrayOfEContact")
    public JAXBElement<ArrayOfEContact> createArrayOfEContact(ArrayOfEContact value) {
        return new JAXBElement<ArrayOfEContact>(_ArrayOfEContact_QNAME, ArrayOfEContact.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ArrayOfAttivita
     * }{@code >}}
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", name = "ArrayOfAttivita")
    public JAXBElement<ArrayOfAttivita> createArrayOfAttivita(ArrayOfAttivita value) {
        return new JAXBElement<ArrayOfAttivita>(_ArrayOfAttivita_QNAME, ArrayOfAttivita.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Long }{@code >}}
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/2003/10/Serialization/", name = "unsignedInt")
    public JAXBElement<Long> createUnsignedInt(Long value) {
        // Long is used because an unsigned 32-bit value can exceed Integer.MAX_VALUE. For example,
        // 4294967295 fits in a Long but not in an int.
        return new JAXBElement<Long>(_UnsignedInt_QNAME, Long.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Integer }{@code >}}
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/2003/10/Serialization/", name = "char")
    public JAXBElement<Integer> createChar(Integer value) {
        // The Integer holds the character's numeric code. For example, 'A' is passed as 65.
        return new JAXBElement<Integer>(_Char_QNAME, Integer.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Short }{@code >}}
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/2003/10/Serialization/", name = "short")
    public JAXBElement<Short> createShort(Short value) {
        return new JAXBElement<Short>(_Short_QNAME, Short.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ArrayOfCustomer
     * }{@code >}}
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", name = "ArrayOfCustomer")
    public JAXBElement<ArrayOfCustomer> createArrayOfCustomer(ArrayOfCustomer value) {
        return new JAXBElement<ArrayOfCustomer>(_ArrayOfCustomer_QNAME, ArrayOfCustomer.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Boolean }{@code >}}
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/2003/10/Serialization/", name = "boolean")
    public JAXBElement<Boolean> createBoolean(Boolean value) {
        return new JAXBElement<Boolean>(_Boolean_QNAME, Boolean.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link InsertCustomersResult }{@code >}}
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", name = "InsertCustomersResult")
    public JAXBElement<InsertCustomersResult> createInsertCustomersResult(InsertCustomersResult value) {
        return new JAXBElement<InsertCustomersResult>(_InsertCustomersResult_QNAME, InsertCustomersResult.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link MnemonicCode
     * }{@code >}}
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", name = "MnemonicCode")
    public JAXBElement<MnemonicCode> createMnemonicCode(MnemonicCode value) {
        return new JAXBElement<MnemonicCode>(_MnemonicCode_QNAME, MnemonicCode.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link EContactType
     * }{@code >}}
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", name = "EContactType")
    public JAXBElement<EContactType> createEContactType(EContactType value) {
        return new JAXBElement<EContactType>(_EContactType_QNAME, EContactType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link VerificaCodiceMigrazioneXSD2 }{@code >}}
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", name = "VerificaCodiceMigrazione")
    public JAXBElement<VerificaCodiceMigrazioneXSD2> createVerificaCodiceMigrazione(VerificaCodiceMigrazioneXSD2 value) {
        // The element is named VerificaCodiceMigrazione, but the value must be
        // VerificaCodiceMigrazioneXSD2. Passing the request class of the same name does not
        // compile.
        return new JAXBElement<VerificaCodiceMigrazioneXSD2>(_VerificaCodiceMigrazione_QNAME, VerificaCodiceMigrazioneXSD2.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link ArrayOfReportVariazioniCliente }{@code >}}
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", name = "ArrayOfReportVariazioniCliente")
    public JAXBElement<ArrayOfReportVariazioniCliente> createArrayOfReportVariazioniCliente(ArrayOfReportVariazioniCliente value) {
        return new JAXBElement<ArrayOfReportVariazioniCliente>(_ArrayOfReportVariazioniCliente_QNAME, ArrayOfReportVariazioniCliente.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Integer }{@code >}}
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/2003/10/Serialization/", name = "int")
    public JAXBElement<Integer> createInt(Integer value) {
        return new JAXBElement<Integer>(_Int_QNAME, Integer.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link AttivitaOut
     * }{@code >}}
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", name = "AttivitaOut")
    public JAXBElement<AttivitaOut> createAttivitaOut(AttivitaOut value) {
        return new JAXBElement<AttivitaOut>(_AttivitaOut_QNAME, AttivitaOut.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link ReportContatoreCliente03 }{@code >}}
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", name = "ReportContatoreCliente03")
    public JAXBElement<ReportContatoreCliente03> createReportContatoreCliente03(ReportContatoreCliente03 value) {
        return new JAXBElement<ReportContatoreCliente03>(_ReportContatoreCliente03_QNAME, ReportContatoreCliente03.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ArrayOfint
     * }{@code >}}
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/2003/10/Serialization/Arrays", name = "ArrayOfint")
    public JAXBElement<ArrayOfint> createArrayOfint(ArrayOfint value) {
        return new JAXBElement<ArrayOfint>(_ArrayOfint_QNAME, ArrayOfint.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SortingSearch
     * }{@code >}}
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", name = "SortingSearch")
    public JAXBElement<SortingSearch> createSortingSearch(SortingSearch value) {
        return new JAXBElement<SortingSearch>(_SortingSearch_QNAME, SortingSearch.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link ArrayOfUnmanagedCustomer }{@code >}}
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", name = "ArrayOfUnmanagedCustomer")
    public JAXBElement<ArrayOfUnmanagedCustomer> createArrayOfUnmanagedCustomer(ArrayOfUnmanagedCustomer value) {
        return new JAXBElement<ArrayOfUnmanagedCustomer>(_ArrayOfUnmanagedCustomer_QNAME, ArrayOfUnmanagedCustomer.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link QName }{@code >}}
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/2003/10/Serialization/", name = "QName")
    public JAXBElement<QName> createQName(QName value) {
        return new JAXBElement<QName>(_QName_QNAME, QName.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link CustomerProfiling }{@code >}}
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", name = "CustomerProfiling")
    public JAXBElement<CustomerProfiling> createCustomerProfiling(CustomerProfiling value) {
        return new JAXBElement<CustomerProfiling>(_CustomerProfiling_QNAME, CustomerProfiling.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link ReportVariazioniCliente }{@code >}}
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", name = "ReportVariazioniCliente")
    public JAXBElement<ReportVariazioniCliente> createReportVariazioniCliente(ReportVariazioniCliente value) {
        return new JAXBElement<ReportVariazioniCliente>(_ReportVariazioniCliente_QNAME, ReportVariazioniCliente.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link ReportContatoreCliente02 }{@code >}}
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", name = "ReportContatoreCliente02")
    public JAXBElement<ReportContatoreCliente02> createReportContatoreCliente02(ReportContatoreCliente02 value) {
        return new JAXBElement<ReportContatoreCliente02>(_ReportContatoreCliente02_QNAME, ReportContatoreCliente02.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link ArrayOfModuloAttivo }{@code >}}
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", name = "ArrayOfModuloAttivo")
    public JAXBElement<ArrayOfModuloAttivo> createArrayOfModuloAttivo(ArrayOfModuloAttivo value) {
        return new JAXBElement<ArrayOfModuloAttivo>(_ArrayOfModuloAttivo_QNAME, ArrayOfModuloAttivo.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link BigInteger }{@code >}}
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/2003/10/Serialization/", name = "unsignedLong")
    public JAXBElement<BigInteger> createUnsignedLong(BigInteger value) {
        // BigInteger is needed because the unsigned 64-bit maximum, 18446744073709551615, exceeds
        // Long.MAX_VALUE of 9223372036854775807.
        return new JAXBElement<BigInteger>(_UnsignedLong_QNAME, BigInteger.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Short }{@code >}}
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/2003/10/Serialization/", name = "unsignedByte")
    public JAXBElement<Short> createUnsignedByte(Short value) {
        // Short covers the unsigned byte range 0 to 255, which the signed Java byte, ranging from
        // -128 to 127, cannot hold.
        return new JAXBElement<Short>(_UnsignedByte_QNAME, Short.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Integer }{@code >}}
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/2003/10/Serialization/", name = "unsignedShort")
    public JAXBElement<Integer> createUnsignedShort(Integer value) {
        // Integer covers the unsigned short range 0 to 65535, beyond Short.MAX_VALUE of 32767.
        return new JAXBElement<Integer>(_UnsignedShort_QNAME, Integer.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link StudioCustomerListResult }{@code >}}
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", name = "StudioCustomerListResult")
    public JAXBElement<StudioCustomerListResult> createStudioCustomerListResult(StudioCustomerListResult value) {
        return new JAXBElement<StudioCustomerListResult>(_StudioCustomerListResult_QNAME, StudioCustomerListResult.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link ManagedCustomer }{@code >}}
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", name = "ManagedCustomer")
    public JAXBElement<ManagedCustomer> createManagedCustomer(ManagedCustomer value) {
        return new JAXBElement<ManagedCustomer>(_ManagedCustomer_QNAME, ManagedCustomer.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Abilitation
     * }{@code >}}
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", name = "Abilitation")
    public JAXBElement<Abilitation> createAbilitation(Abilitation value) {
        return new JAXBElement<Abilitation>(_Abilitation_QNAME, Abilitation.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CustomerType
     * }{@code >}}
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", name = "CustomerType")
    public JAXBElement<CustomerType> createCustomerType(CustomerType value) {
        return new JAXBElement<CustomerType>(_CustomerType_QNAME, CustomerType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ArrayOfAddress
     * }{@code >}}
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", name = "ArrayOfAddress")
    public JAXBElement<ArrayOfAddress> createArrayOfAddress(ArrayOfAddress value) {
        return new JAXBElement<ArrayOfAddress>(_ArrayOfAddress_QNAME, ArrayOfAddress.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link VariazioneOutput }{@code >}}
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", name = "VariazioneOutput")
    public JAXBElement<VariazioneOutput> createVariazioneOutput(VariazioneOutput value) {
        return new JAXBElement<VariazioneOutput>(_VariazioneOutput_QNAME, VariazioneOutput.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ModuloAttivo
     * }{@code >}}
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", name = "ModuloAttivo")
    public JAXBElement<ModuloAttivo> createModuloAttivo(ModuloAttivo value) {
        return new JAXBElement<ModuloAttivo>(_ModuloAttivo_QNAME, ModuloAttivo.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link ArrayOfAttivitaOut }{@code >}}
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", name = "ArrayOfAttivitaOut")
    public JAXBElement<ArrayOfAttivitaOut> createArrayOfAttivitaOut(ArrayOfAttivitaOut value) {
        return new JAXBElement<ArrayOfAttivitaOut>(_ArrayOfAttivitaOut_QNAME, ArrayOfAttivitaOut.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link ArrayOfReportContatoreCliente03 }{@code >}}
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", name = "ArrayOfReportContatoreCliente03")
    public JAXBElement<ArrayOfReportContatoreCliente03> createArrayOfReportContatoreCliente03(ArrayOfReportContatoreCliente03 value) {
        return new JAXBElement<ArrayOfReportContatoreCliente03>(_ArrayOfReportContatoreCliente03_QNAME, ArrayOfReportContatoreCliente03.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link ReportContatoreCliente }{@code >}}
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", name = "ReportContatoreCliente")
    public JAXBElement<ReportContatoreCliente> createReportContatoreCliente(ReportContatoreCliente value) {
        return new JAXBElement<ReportContatoreCliente>(_ReportContatoreCliente_QNAME, ReportContatoreCliente.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Float }{@code >}}
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/2003/10/Serialization/", name = "float")
    public JAXBElement<Float> createFloat(Float value) {
        return new JAXBElement<Float>(_Float_QNAME, Float.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link WebSuiteWSFault }{@code >}}
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", name = "WebSuiteWSFault")
    public JAXBElement<WebSuiteWSFault> createWebSuiteWSFault(WebSuiteWSFault value) {
        return new JAXBElement<WebSuiteWSFault>(_WebSuiteWSFault_QNAME, WebSuiteWSFault.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link EContact
     * }{@code >}}
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", name = "EContact")
    public JAXBElement<EContact> createEContact(EContact value) {
        return new JAXBElement<EContact>(_EContact_QNAME, EContact.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link ArrayOfCustomersFilter2 }{@code >}}
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", name = "ArrayOfCustomersFilter2")
    public JAXBElement<ArrayOfCustomersFilter2> createArrayOfCustomersFilter2(ArrayOfCustomersFilter2 value) {
        return new JAXBElement<ArrayOfCustomersFilter2>(_ArrayOfCustomersFilter2_QNAME, ArrayOfCustomersFilter2.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CustomersFilter
     * }{@code >}}
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", name = "CustomersFilter")
    public JAXBElement<CustomersFilter> createCustomersFilter(CustomersFilter value) {
        return new JAXBElement<CustomersFilter>(_CustomersFilter_QNAME, CustomersFilter.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Object }{@code >}}
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/2003/10/Serialization/", name = "anyType")
    public JAXBElement<Object> createAnyType(Object value) {
        // The declared type is Object, so any value is accepted here. Marshalling succeeds only if
        // the context knows the runtime class.
        return new JAXBElement<Object>(_AnyType_QNAME, Object.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/2003/10/Serialization/", name = "guid")
    public JAXBElement<String> createGuid(String value) {
        // A guid travels as a plain String. This method does not check its format.
        return new JAXBElement<String>(_Guid_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Customer
     * }{@code >}}
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", name = "Customer")
    public JAXBElement<Customer> createCustomer(Customer value) {
        return new JAXBElement<Customer>(_Customer_QNAME, Customer.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link BigDecimal
     * }{@code >}}
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/2003/10/Serialization/", name = "decimal")
    public JAXBElement<BigDecimal> createDecimal(BigDecimal value) {
        return new JAXBElement<BigDecimal>(_Decimal_QNAME, BigDecimal.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Address }{@code >}}
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", name = "Address")
    public JAXBElement<Address> createAddress(Address value) {
        return new JAXBElement<Address>(_Address_QNAME, Address.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link ArrayOfManagedCustomer }{@code >}}
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", name = "ArrayOfManagedCustomer")
    public JAXBElement<ArrayOfManagedCustomer> createArrayOfManagedCustomer(ArrayOfManagedCustomer value) {
        return new JAXBElement<ArrayOfManagedCustomer>(_ArrayOfManagedCustomer_QNAME, ArrayOfManagedCustomer.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ActiveSearch
     * }{@code >}}
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", name = "ActiveSearch")
    public JAXBElement<ActiveSearch> createActiveSearch(ActiveSearch value) {
        return new JAXBElement<ActiveSearch>(_ActiveSearch_QNAME, ActiveSearch.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@code byte[]}{@code >}}
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/2003/10/Serialization/", name = "base64Binary")
    public JAXBElement<byte[]> createBase64Binary(byte[] value) {
        // The array is wrapped as given, not copied. Changing the array after this call changes
        // what gets marshalled.
        return new JAXBElement<byte[]>(_Base64Binary_QNAME, byte[].class, null, ((byte[]) value));
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Filters
     * }{@code >}}
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", name = "Filters")
    public JAXBElement<Filters> createFilters(Filters value) {
        return new JAXBElement<Filters>(_Filters_QNAME, Filters.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link FiltroClienteCodice }{@code >}}
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", name = "FiltroClienteCodice")
    public JAXBElement<FiltroClienteCodice> createFiltroClienteCodice(FiltroClienteCodice value) {
        return new JAXBElement<FiltroClienteCodice>(_FiltroClienteCodice_QNAME, FiltroClienteCodice.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/2003/10/Serialization/", name = "anyURI")
    public JAXBElement<String> createAnyURI(String value) {
        // An anyURI travels as a String. This method does not parse or check it.
        return new JAXBElement<String>(_AnyURI_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Attivita
     * }{@code >}}
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", name = "Attivita")
    public JAXBElement<Attivita> createAttivita(Attivita value) {
        return new JAXBElement<Attivita>(_Attivita_QNAME, Attivita.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Byte }{@code >}}
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/2003/10/Serialization/", name = "byte")
    public JAXBElement<Byte> createByte(Byte value) {
        return new JAXBElement<Byte>(_Byte_QNAME, Byte.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Double }{@code >}}
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/2003/10/Serialization/", name = "double")
    public JAXBElement<Double> createDouble(Double value) {
        return new JAXBElement<Double>(_Double_QNAME, Double.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link ArrayOfCustomerProfiling }{@code >}}
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", name = "ArrayOfCustomerProfiling")
    public JAXBElement<ArrayOfCustomerProfiling> createArrayOfCustomerProfiling(ArrayOfCustomerProfiling value) {
        return new JAXBElement<ArrayOfCustomerProfiling>(_ArrayOfCustomerProfiling_QNAME, ArrayOfCustomerProfiling.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link UnmanagedCustomer }{@code >}}
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", name = "UnmanagedCustomer")
    public JAXBElement<UnmanagedCustomer> createUnmanagedCustomer(UnmanagedCustomer value) {
        return new JAXBElement<UnmanagedCustomer>(_UnmanagedCustomer_QNAME, UnmanagedCustomer.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "http://wki.weboffice.eu/services/04", name = "DataUltimoAggiornamento", scope = GetVariazioneAbilitazioni.class)
    public JAXBElement<String> createGetVariazioneAbilitazioniDataUltimoAggiornamento(String value) {
        // DataUltimoAggiornamento is a String, not an XMLGregorianCalendar. Any date text is
        // written as given, with no formatting applied here.
        return new JAXBElement<String>(_GetVariazioneAbilitazioniDataUltimoAggiornamento_QNAME, String.class, GetVariazioneAbilitazioni.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Credential
     * }{@code >}}
     */
    @XmlElementDecl(namespace = "http://wki.weboffice.eu/services/04", name = "studio", scope = GetVariazioneAbilitazioni.class)
    public JAXBElement<Credential> createGetVariazioneAbilitazioniStudio(Credential value) {
        return new JAXBElement<Credential>(_GetVariazioneAbilitazioniStudio_QNAME, Credential.class, GetVariazioneAbilitazioni.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", name = "PartitaIva", scope = ManagedCustomer.class)
    public JAXBElement<String> createManagedCustomerPartitaIva(String value) {
        return new JAXBElement<String>(_ManagedCustomerPartitaIva_QNAME, String.class, ManagedCustomer.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", name = "MnemonicCode", scope = ManagedCustomer.class)
    public JAXBElement<String> createManagedCustomerMnemonicCode(String value) {
        // This reuses the global MnemonicCode name, but scoped to ManagedCustomer it carries a
        // String rather than a MnemonicCode object.
        return new JAXBElement<String>(_MnemonicCode_QNAME, String.class, ManagedCustomer.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", name = "CodiceFiscale", scope = ManagedCustomer.class)
    public JAXBElement<String> createManagedCustomerCodiceFiscale(String value) {
        return new JAXBElement<String>(_ManagedCustomerCodiceFiscale_QNAME, String.class, ManagedCustomer.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link ArrayOfUnmanagedCustomer }{@code >}}
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", name = "NotIncluded", scope = InsertCustomersResult.class)
    public JAXBElement<ArrayOfUnmanagedCustomer> createInsertCustomersResultNotIncluded(ArrayOfUnmanagedCustomer value) {
        // NotIncluded and Inserted are the two lists inside an insert result. Customers that are
        // not accepted come back as UnmanagedCustomer, and accepted ones come back as
        // ManagedCustomer.
        return new JAXBElement<ArrayOfUnmanagedCustomer>(_InsertCustomersResultNotIncluded_QNAME, ArrayOfUnmanagedCustomer.class, InsertCustomersResult.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link ArrayOfManagedCustomer }{@code >}}
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", name = "Inserted", scope = InsertCustomersResult.class)
    public JAXBElement<ArrayOfManagedCustomer> createInsertCustomersResultInserted(ArrayOfManagedCustomer value) {
        return new JAXBElement<ArrayOfManagedCustomer>(_InsertCustomersResultInserted_QNAME, ArrayOfManagedCustomer.class, InsertCustomersResult.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Customer
     * }{@code >}}
     */
    @XmlElementDecl(namespace = "http://wki.weboffice.eu/services/04", name = "customer", scope = InsertCustomer.class)
    public JAXBElement<Customer> createInsertCustomerCustomer(Customer value) {
        // The same customer QName is reused under InserisciCustomerMigrazione. The scope class
        // alone decides which request it belongs to.
        return new JAXBElement<Customer>(_InsertCustomerCustomer_QNAME, Customer.class, InsertCustomer.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Credential
     * }{@code >}}
     */
    @XmlElementDecl(namespace = "http://wki.weboffice.eu/services/04", name = "study", scope = InsertCustomer.class)
    public JAXBElement<Credential> createInsertCustomerStudy(Credential value) {
        return new JAXBElement<Credential>(_InsertCustomerStudy_QNAME, Credential.class, InsertCustomer.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", name = "Company", scope = Customer.class)
    public JAXBElement<String> createCustomerCompany(String value) {
        return new JAXBElement<String>(_CustomerCompany_QNAME, String.class, Customer.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link ArrayOfAddress }{@code >}}
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", name = "Addresses", scope = Customer.class)
    public JAXBElement<ArrayOfAddress> createCustomerAddresses(ArrayOfAddress value) {
        return new JAXBElement<ArrayOfAddress>(_CustomerAddresses_QNAME, ArrayOfAddress.class, Customer.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", name = "PartitaIva", scope = Customer.class)
    public JAXBElement<String> createCustomerPartitaIva(String value) {
        // The PartitaIva name is shared with ManagedCustomer. Only the scope class differs between
        // the two.
        return new JAXBElement<String>(_ManagedCustomerPartitaIva_QNAME, String.class, Customer.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", name = "FirstName", scope = Customer.class)
    public JAXBElement<String> createCustomerFirstName(String value) {
        return new JAXBElement<String>(_CustomerFirstName_QNAME, String.class, Customer.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", name = "LastName", scope = Customer.class)
    public JAXBElement<String> createCustomerLastName(String value) {
        return new JAXBElement<String>(_CustomerLastName_QNAME, String.class, Customer.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", name = "MnemonicCode", scope = Customer.class)
    public JAXBElement<String> createCustomerMnemonicCode(String value) {
        // The Customer scope carries MnemonicCode as a String, the same as ManagedCustomer.
        // Attivita and AttivitaOut carry it as a MnemonicCode object.
        return new JAXBElement<String>(_MnemonicCode_QNAME, String.class, Customer.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", name = "CodiceFiscale", scope = Customer.class)
    public JAXBElement<String> createCustomerCodiceFiscale(String value) {
        return new JAXBElement<String>(_ManagedCustomerCodiceFiscale_QNAME, String.class, Customer.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", name = "CodiceAteco", scope = ReportContatoreCliente03.class)
    public JAXBElement<String> createReportContatoreCliente03CodiceAteco(String value) {
        return new JAXBElement<String>(_ReportContatoreCliente03CodiceAteco_QNAME, String.class, ReportContatoreCliente03.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", name = "Code", scope = MnemonicCode.class)
    public JAXBElement<String> createMnemonicCodeCode(String value) {
        return new JAXBElement<String>(_MnemonicCodeCode_QNAME, String.class, MnemonicCode.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link ArrayOfCustomerProfiling }{@code >}}
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", name = "Customers", scope = StudioCustomerListResult.class)
    public JAXBElement<ArrayOfCustomerProfiling> createStudioCustomerListResultCustomers(ArrayOfCustomerProfiling value) {
        return new JAXBElement<ArrayOfCustomerProfiling>(_StudioCustomerListResultCustomers_QNAME, ArrayOfCustomerProfiling.class, StudioCustomerListResult.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Customer
     * }{@code >}}
     */
    @XmlElementDecl(namespace = "http://wki.weboffice.eu/services/04", name = "customer", scope = InserisciCustomerMigrazione.class)
    public JAXBElement<Customer> createInserisciCustomerMigrazioneCustomer(Customer value) {
        // This request reuses the customer and study names of InsertCustomer. It adds Attivita and
        // CodiceMigrazione.
        return new JAXBElement<Customer>(_InsertCustomerCustomer_QNAME, Customer.class, InserisciCustomerMigrazione.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link ArrayOfAttivita }{@code >}}
     */
    @XmlElementDecl(namespace = "http://wki.weboffice.eu/services/04", name = "Attivita", scope = InserisciCustomerMigrazione.class)
    public JAXBElement<ArrayOfAttivita> createInserisciCustomerMigrazioneAttivita(ArrayOfAttivita value) {
        return new JAXBElement<ArrayOfAttivita>(_InserisciCustomerMigrazioneAttivita_QNAME, ArrayOfAttivita.class, InserisciCustomerMigrazione.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "http://wki.weboffice.eu/services/04", name = "CodiceMigrazione", scope = InserisciCustomerMigrazione.class)
    public JAXBElement<String> createInserisciCustomerMigrazioneCodiceMigrazione(String value) {
        return new JAXBElement<String>(_InserisciCustomerMigrazioneCodiceMigrazione_QNAME, String.class, InserisciCustomerMigrazione.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Credential
     * }{@code >}}
     */
    @XmlElementDecl(namespace = "http://wki.weboffice.eu/services/04", name = "study", scope = InserisciCustomerMigrazione.class)
    public JAXBElement<Credential> createInserisciCustomerMigrazioneStudy(Credential value) {
        return new JAXBElement<Credential>(_InsertCustomerStudy_QNAME, Credential.class, InserisciCustomerMigrazione.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link VariazioneOutput }{@code >}}
     */
    @XmlElementDecl(namespace = "http://wki.weboffice.eu/services/04", name = "GetVariazioneAbilitazioniResult", scope = GetVariazioneAbilitazioniResponse.class)
    public JAXBElement<VariazioneOutput> createGetVariazioneAbilitazioniResponseGetVariazioneAbilitazioniResult(VariazioneOutput value) {
        return new JAXBElement<VariazioneOutput>(_GetVariazioneAbilitazioniResponseGetVariazioneAbilitazioniResult_QNAME, VariazioneOutput.class, GetVariazioneAbilitazioniResponse.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link ArrayOfAttivita }{@code >}}
     */
    @XmlElementDecl(namespace = "http://wki.weboffice.eu/services/04", name = "Attivita", scope = InserisciCustomersMigrazione.class)
    public JAXBElement<ArrayOfAttivita> createInserisciCustomersMigrazioneAttivita(ArrayOfAttivita value) {
        // The single and the batch migration requests share the Attivita and CodiceMigrazione
        // element names.
        return new JAXBElement<ArrayOfAttivita>(_InserisciCustomerMigrazioneAttivita_QNAME, ArrayOfAttivita.class, InserisciCustomersMigrazione.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link ArrayOfCustomer }{@code >}}
     */
    @XmlElementDecl(namespace = "http://wki.weboffice.eu/services/04", name = "customers", scope = InserisciCustomersMigrazione.class)
    public JAXBElement<ArrayOfCustomer> createInserisciCustomersMigrazioneCustomers(ArrayOfCustomer value) {
        return new JAXBElement<ArrayOfCustomer>(_InserisciCustomersMigrazioneCustomers_QNAME, ArrayOfCustomer.class, InserisciCustomersMigrazione.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "http://wki.weboffice.eu/services/04", name = "CodiceMigrazione", scope = InserisciCustomersMigrazione.class)
    public JAXBElement<String> createInserisciCustomersMigrazioneCodiceMigrazione(String value) {
        return new JAXBElement<String>(_InserisciCustomerMigrazioneCodiceMigrazione_QNAME, String.class, InserisciCustomersMigrazione.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Credential
     * }{@code >}}
     */
    @XmlElementDecl(namespace = "http://wki.weboffice.eu/services/04", name = "study", scope = InserisciCustomersMigrazione.class)
    public JAXBElement<Credential> createInserisciCustomersMigrazioneStudy(Credential value) {
        return new JAXBElement<Credential>(_InsertCustomerStudy_QNAME, Credential.class, InserisciCustomersMigrazione.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", name = "Login", scope = Credential.class)
    public JAXBElement<String> createCredentialLogin(String value) {
        return new JAXBElement<String>(_CredentialLogin_QNAME, String.class, Credential.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", name = "Password", scope = Credential.class)
    public JAXBElement<String> createCredentialPassword(String value) {
        // The password String is placed in the element unchanged.
        return new JAXBElement<String>(_CredentialPassword_QNAME, String.class, Credential.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", name = "Studio", scope = Credential.class)
    public JAXBElement<String> createCredentialStudio(String value) {
        return new JAXBElement<String>(_CredentialStudio_QNAME, String.class, Credential.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link ArrayOfCustomer }{@code >}}
     */
    @XmlElementDecl(namespace = "http://wki.weboffice.eu/services/04", name = "customers", scope = InsertCustomers.class)
    public JAXBElement<ArrayOfCustomer> createInsertCustomersCustomers(ArrayOfCustomer value) {
        // InsertCustomers shares the customers name with the batch migration request.
        return new JAXBElement<ArrayOfCustomer>(_InserisciCustomersMigrazioneCustomers_QNAME, ArrayOfCustomer.class, InsertCustomers.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Credential
     * }{@code >}}
     */
    @XmlElementDecl(namespace = "http://wki.weboffice.eu/services/04", name = "study", scope = InsertCustomers.class)
    public JAXBElement<Credential> createInsertCustomersStudy(Credential value) {
        return new JAXBElement<Credential>(_InsertCustomerStudy_QNAME, Credential.class, InsertCustomers.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", name = "CodiceMnemonico", scope = FiltroClienteCodice.class)
    public JAXBElement<String> createFiltroClienteCodiceCodiceMnemonico(String value) {
        return new JAXBElement<String>(_FiltroClienteCodiceCodiceMnemonico_QNAME, String.class, FiltroClienteCodice.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", name = "CustomerDescription", scope = UnmanagedCustomer.class)
    public JAXBElement<String> createUnmanagedCustomerCustomerDescription(String value) {
        return new JAXBElement<String>(_UnmanagedCustomerCustomerDescription_QNAME, String.class, UnmanagedCustomer.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ArrayOfstring }{@code >}}
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", name = "Reasons", scope = UnmanagedCustomer.class)
    public JAXBElement<ArrayOfstring> createUnmanagedCustomerReasons(ArrayOfstring value) {
        return new JAXBElement<ArrayOfstring>(_UnmanagedCustomerReasons_QNAME, ArrayOfstring.class, UnmanagedCustomer.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link ReportContatoriResult03 }{@code >}}
     */
    @XmlElementDecl(namespace = "http://wki.weboffice.eu/services/04", name = "GetStatusResult", scope = GetStatusResponse.class)
    public JAXBElement<ReportContatoriResult03> createGetStatusResponseGetStatusResult(ReportContatoriResult03 value) {
        // The GetStatus result is a ReportContatoriResult03, which holds the Clienti list declared
        // just below.
        return new JAXBElement<ReportContatoriResult03>(_GetStatusResponseGetStatusResult_QNAME, ReportContatoriResult03.class, GetStatusResponse.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link ArrayOfReportContatoreCliente03 }{@code >}}
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", name = "Clienti", scope = ReportContatoriResult03.class)
    public JAXBElement<ArrayOfReportContatoreCliente03> createReportContatoriResult03Clienti(ArrayOfReportContatoreCliente03 value) {
        return new JAXBElement<ArrayOfReportContatoreCliente03>(_ReportContatoriResult03Clienti_QNAME, ArrayOfReportContatoreCliente03.class, ReportContatoriResult03.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", name = "Company", scope = Filters.class)
    public JAXBElement<String> createFiltersCompany(String value) {
        // Filters reuses the Company, PartitaIva, FirstName, LastName and CodiceFiscale names of
        // Customer. Only the scope class differs.
        return new JAXBElement<String>(_CustomerCompany_QNAME, String.class, Filters.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", name = "PartitaIva", scope = Filters.class)
    public JAXBElement<String> createFiltersPartitaIva(String value) {
        return new JAXBElement<String>(_ManagedCustomerPartitaIva_QNAME, String.class, Filters.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", name = "FirstName", scope = Filters.class)
    public JAXBElement<String> createFiltersFirstName(String value) {
        return new JAXBElement<String>(_CustomerFirstName_QNAME, String.class, Filters.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", name = "LastName", scope = Filters.class)
    public JAXBElement<String> createFiltersLastName(String value) {
        return new JAXBElement<String>(_CustomerLastName_QNAME, String.class, Filters.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", name = "CodiceFiscale", scope = Filters.class)
    public JAXBElement<String> createFiltersCodiceFiscale(String value) {
        return new JAXBElement<String>(_ManagedCustomerCodiceFiscale_QNAME, String.class, Filters.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Credential
     * }{@code >}}
     */
    @XmlElementDecl(namespace = "http://wki.weboffice.eu/services/04", name = "Studio", scope = VerificaCodiceMigrazione.class)
    public JAXBElement<Credential> createVerificaCodiceMigrazioneStudio(Credential value) {
        // This Studio is in the services/04 namespace and wraps a Credential. It is not the String
        // Studio field inside Credential.
        return new JAXBElement<Credential>(_VerificaCodiceMigrazioneStudio_QNAME, Credential.class, VerificaCodiceMigrazione.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "http://wki.weboffice.eu/services/04", name = "CodiceMigrazione", scope = VerificaCodiceMigrazione.class)
    public JAXBElement<String> createVerificaCodiceMigrazioneCodiceMigrazione(String value) {
        return new JAXBElement<String>(_InserisciCustomerMigrazioneCodiceMigrazione_QNAME, String.class, VerificaCodiceMigrazione.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link InsertCustomersResult }{@code >}}
     */
    @XmlElementDecl(namespace = "http://wki.weboffice.eu/services/04", name = "InserisciCustomersMigrazioneResult", scope = InserisciCustomersMigrazioneResponse.class)
    public JAXBElement<InsertCustomersResult> createInserisciCustomersMigrazioneResponseInserisciCustomersMigrazioneResult(InsertCustomersResult value) {
        // The batch migration response returns the same InsertCustomersResult type as
        // InsertCustomers, under a different element name.
        return new JAXBElement<InsertCustomersResult>(_InserisciCustomersMigrazioneResponseInserisciCustomersMigrazioneResult_QNAME, InsertCustomersResult.class, InserisciCustomersMigrazioneResponse.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", name = "CodiceMnemonico", scope = ReportVariazioniCliente.class)
    public JAXBElement<String> createReportVariazioniClienteCodiceMnemonico(String value) {
        return new JAXBElement<String>(_FiltroClienteCodiceCodiceMnemonico_QNAME, String.class, ReportVariazioniCliente.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link ArrayOfModuloAttivo }{@code >}}
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", name = "ModuliAttivi", scope = ReportVariazioniCliente.class)
    public JAXBElement<ArrayOfModuloAttivo> createReportVariazioniClienteModuliAttivi(ArrayOfModuloAttivo value) {
        return new JAXBElement<ArrayOfModuloAttivo>(_ReportVariazioniClienteModuliAttivi_QNAME, ArrayOfModuloAttivo.class, ReportVariazioniCliente.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", name = "CodiceCliente", scope = ReportVariazioniCliente.class)
    public JAXBElement<String> createReportVariazioniClienteCodiceCliente(String value) {
        return new JAXBElement<String>(_ReportVariazioniClienteCodiceCliente_QNAME, String.class, ReportVariazioniCliente.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", name = "CodiceFiscale", scope = ReportVariazioniCliente.class)
    public JAXBElement<String> createReportVariazioniClienteCodiceFiscale(String value) {
        return new JAXBElement<String>(_ManagedCustomerCodiceFiscale_QNAME, String.class, ReportVariazioniCliente.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link StudioCustomerListResult }{@code >}}
     */
    @XmlElementDecl(namespace = "http://wki.weboffice.eu/services/04", name = "StudioCustomerListResult", scope = StudioCustomerListResponse.class)
    public JAXBElement<StudioCustomerListResult> createStudioCustomerListResponseStudioCustomerListResult(StudioCustomerListResult value) {
        return new JAXBElement<StudioCustomerListResult>(_StudioCustomerListResponseStudioCustomerListResult_QNAME, StudioCustomerListResult.class, StudioCustomerListResponse.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "http://wki.weboffice.eu/services/04", name = "token", scope = KeepAlive.class)
    public JAXBElement<String> createKeepAliveToken(String value) {
        return new JAXBElement<String>(_KeepAliveToken_QNAME, String.class, KeepAlive.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Credential
     * }{@code >}}
     */
    @XmlElementDecl(namespace = "http://wki.weboffice.eu/services/04", name = "Studio", scope = InsertAttivita.class)
    public JAXBElement<Credential> createInsertAttivitaStudio(Credential value) {
        // InsertAttivita uses capitalised Studio, like VerificaCodiceMigrazione, not study.
        return new JAXBElement<Credential>(_VerificaCodiceMigrazioneStudio_QNAME, Credential.class, InsertAttivita.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link ArrayOfAttivita }{@code >}}
     */
    @XmlElementDecl(namespace = "http://wki.weboffice.eu/services/04", name = "Attivita", scope = InsertAttivita.class)
    public JAXBElement<ArrayOfAttivita> createInsertAttivitaAttivita(ArrayOfAttivita value) {
        return new JAXBElement<ArrayOfAttivita>(_InserisciCustomerMigrazioneAttivita_QNAME, ArrayOfAttivita.class, InsertAttivita.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link CustomersFilter }{@code >}}
     */
    @XmlElementDecl(namespace = "http://wki.weboffice.eu/services/04", name = "CustomerFilter", scope = InsertAttivita.class)
    public JAXBElement<CustomersFilter> createInsertAttivitaCustomerFilter(CustomersFilter value) {
        return new JAXBElement<CustomersFilter>(_InsertAttivitaCustomerFilter_QNAME, CustomersFilter.class, InsertAttivita.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Filters }{@code >}}
     */
    @XmlElementDecl(namespace = "http://wki.weboffice.eu/services/04", name = "filter", scope = StudioCustomerList.class)
    public JAXBElement<Filters> createStudioCustomerListFilter(Filters value) {
        return new JAXBElement<Filters>(_StudioCustomerListFilter_QNAME, Filters.class, StudioCustomerList.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Credential
     * }{@code >}}
     */
    @XmlElementDecl(namespace = "http://wki.weboffice.eu/services/04", name = "study", scope = StudioCustomerList.class)
    public JAXBElement<Credential> createStudioCustomerListStudy(Credential value) {
        return new JAXBElement<Credential>(_InsertCustomerStudy_QNAME, Credential.class, StudioCustomerList.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", name = "IdAbilitation", scope = Abilitation.class)
    public JAXBElement<String> createAbilitationIdAbilitation(String value) {
        return new JAXBElement<String>(_AbilitationIdAbilitation_QNAME, String.class, Abilitation.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link ArrayOfAbilitation }{@code >}}
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", name = "Abilitations", scope = CustomerProfiling.class)
    public JAXBElement<ArrayOfAbilitation> createCustomerProfilingAbilitations(ArrayOfAbilitation value) {
        return new JAXBElement<ArrayOfAbilitation>(_CustomerProfilingAbilitations_QNAME, ArrayOfAbilitation.class, CustomerProfiling.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Customer
     * }{@code >}}
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", name = "Customer", scope = CustomerProfiling.class)
    public JAXBElement<Customer> createCustomerProfilingCustomer(Customer value) {
        // This reuses the global Customer QName, but scoped under CustomerProfiling.
        return new JAXBElement<Customer>(_Customer_QNAME, Customer.class, CustomerProfiling.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link XMLGregorianCalendar}{@code >
     * }{@code >}}
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", name = "Data", scope = CustomerProfiling.class)
    public JAXBElement<XMLGregorianCalendar> createCustomerProfilingData(XMLGregorianCalendar value) {
        // Data is typed as XMLGregorianCalendar here, while the similar date field
        // DataUltimoAggiornamento of GetVariazioneAbilitazioni is a String.
        return new JAXBElement<XMLGregorianCalendar>(_CustomerProfilingData_QNAME, XMLGregorianCalendar.class, CustomerProfiling.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", name = "PartitaIva", scope = FiltroClienteFiscale.class)
    public JAXBElement<String> createFiltroClienteFiscalePartitaIva(String value) {
        return new JAXBElement<String>(_ManagedCustomerPartitaIva_QNAME, String.class, FiltroClienteFiscale.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", name = "CodiceFiscale", scope = FiltroClienteFiscale.class)
    public JAXBElement<String> createFiltroClienteFiscaleCodiceFiscale(String value) {
        return new JAXBElement<String>(_ManagedCustomerCodiceFiscale_QNAME, String.class, FiltroClienteFiscale.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", name = "AtecoCode", scope = AttivitaOut.class)
    public JAXBElement<String> createAttivitaOutAtecoCode(String value) {
        return new JAXBElement<String>(_AttivitaOutAtecoCode_QNAME, String.class, AttivitaOut.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link MnemonicCode }{@code >}}
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", name = "MnemonicCode", scope = AttivitaOut.class)
    public JAXBElement<MnemonicCode> createAttivitaOutMnemonicCode(MnemonicCode value) {
        return new JAXBElement<MnemonicCode>(_MnemonicCode_QNAME, MnemonicCode.class, AttivitaOut.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", name = "RagioneSociale", scope = VerificaCodiceMigrazioneXSD2.class)
    public JAXBElement<String> createVerificaCodiceMigrazioneXSD2RagioneSociale(String value) {
        return new JAXBElement<String>(_VerificaCodiceMigrazioneXSD2RagioneSociale_QNAME, String.class, VerificaCodiceMigrazioneXSD2.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", name = "Messaggio", scope = VerificaCodiceMigrazioneXSD2.class)
    public JAXBElement<String> createVerificaCodiceMigrazioneXSD2Messaggio(String value) {
        return new JAXBElement<String>(_VerificaCodiceMigrazioneXSD2Messaggio_QNAME, String.class, VerificaCodiceMigrazioneXSD2.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", name = "PartitaIva", scope = VerificaCodiceMigrazioneXSD2.class)
    public JAXBElement<String> createVerificaCodiceMigrazioneXSD2PartitaIva(String value) {
        return new JAXBElement<String>(_ManagedCustomerPartitaIva_QNAME, String.class, VerificaCodiceMigrazioneXSD2.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", name = "Esito", scope = VerificaCodiceMigrazioneXSD2.class)
    public JAXBElement<String> createVerificaCodiceMigrazioneXSD2Esito(String value) {
        return new JAXBElement<String>(_VerificaCodiceMigrazioneXSD2Esito_QNAME, String.class, VerificaCodiceMigrazioneXSD2.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ArrayOfAttivitaOut }{@code >}}
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", name = "Attivita", scope = VerificaCodiceMigrazioneXSD2.class)
    public JAXBElement<ArrayOfAttivitaOut> createVerificaCodiceMigrazioneXSD2Attivita(ArrayOfAttivitaOut value) {
        // This reuses the global Attivita QName, but the value here is ArrayOfAttivitaOut, a list,
        // rather than a single Attivita.
        return new JAXBElement<ArrayOfAttivitaOut>(_Attivita_QNAME, ArrayOfAttivitaOut.class, VerificaCodiceMigrazioneXSD2.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", name = "Cognome", scope = VerificaCodiceMigrazioneXSD2.class)
    public JAXBElement<String> createVerificaCodiceMigrazioneXSD2Cognome(String value) {
        return new JAXBElement<String>(_VerificaCodiceMigrazioneXSD2Cognome_QNAME, String.class, VerificaCodiceMigrazioneXSD2.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", name = "CodiceFiscale", scope = VerificaCodiceMigrazioneXSD2.class)
    public JAXBElement<String> createVerificaCodiceMigrazioneXSD2CodiceFiscale(String value) {
        return new JAXBElement<String>(_ManagedCustomerCodiceFiscale_QNAME, String.class, VerificaCodiceMigrazioneXSD2.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", name = "Nome", scope = VerificaCodiceMigrazioneXSD2.class)
    public JAXBElement<String> createVerificaCodiceMigrazioneXSD2Nome(String value) {
        return new JAXBElement<String>(_VerificaCodiceMigrazioneXSD2Nome_QNAME, String.class, VerificaCodiceMigrazioneXSD2.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link FiltroClienteCodice }{@code >}}
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", name = "SelezionaPerCodice", scope = CustomersFilter2.class)
    public JAXBElement<FiltroClienteCodice> createCustomersFilter2SelezionaPerCodice(FiltroClienteCodice value) {
        return new JAXBElement<FiltroClienteCodice>(_CustomersFilter2SelezionaPerCodice_QNAME, FiltroClienteCodice.class, CustomersFilter2.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", name = "CodiceMnemAttivita", scope = CustomersFilter2.class)
    public JAXBElement<String> createCustomersFilter2CodiceMnemAttivita(String value) {
        return new JAXBElement<String>(_CustomersFilter2CodiceMnemAttivita_QNAME, String.class, CustomersFilter2.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", name = "CodiceAteco", scope = CustomersFilter2.class)
    public JAXBElement<String> createCustomersFilter2CodiceAteco(String value) {
        return new JAXBElement<String>(_ReportContatoreCliente03CodiceAteco_QNAME, String.class, CustomersFilter2.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link FiltroClienteFiscale }{@code >}}
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", name = "SelezionaPerDatiFiscali", scope = CustomersFilter2.class)
    public JAXBElement<FiltroClienteFiscale> createCustomersFilter2SelezionaPerDatiFiscali(FiltroClienteFiscale value) {
        return new JAXBElement<FiltroClienteFiscale>(_CustomersFilter2SelezionaPerDatiFiscali_QNAME, FiltroClienteFiscale.class, CustomersFilter2.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Integer }{@code >}}
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", name = "TipoPersonaAttivita", scope = CustomersFilter2.class)
    public JAXBElement<Integer> createCustomersFilter2TipoPersonaAttivita(Integer value) {
        // TipoPersonaAttivita is an Integer. A null value yields a nil element rather than
        // omitting the field.
        return new JAXBElement<Integer>(_CustomersFilter2TipoPersonaAttivita_QNAME, Integer.class, CustomersFilter2.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", name = "AtecoCode", scope = Attivita.class)
    public JAXBElement<String> createAttivitaAtecoCode(String value) {
        return new JAXBElement<String>(_AttivitaOutAtecoCode_QNAME, String.class, Attivita.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link MnemonicCode }{@code >}}
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", name = "MnemonicCode", scope = Attivita.class)
    public JAXBElement<MnemonicCode> createAttivitaMnemonicCode(MnemonicCode value) {
        return new JAXBElement<MnemonicCode>(_MnemonicCode_QNAME, MnemonicCode.class, Attivita.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", name = "AttivitaDescrizione", scope = Attivita.class)
    public JAXBElement<String> createAttivitaAttivitaDescrizione(String value) {
        return new JAXBElement<String>(_AttivitaAttivitaDescrizione_QNAME, String.class, Attivita.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", name = "Value", scope = EContact.class)
    public JAXBElement<String> createEContactValue(String value) {
        return new JAXBElement<String>(_EContactValue_QNAME, String.class, EContact.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", name = "CustomEContactTypeDescription", scope = EContact.class)
    public JAXBElement<String> createEContactCustomEContactTypeDescription(String value) {
        return new JAXBElement<String>(_EContactCustomEContactTypeDescription_QNAME, String.class, EContact.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", name = "CodiceMnemonico", scope = ReportContatoreCliente.class)
    public JAXBElement<String> createReportContatoreClienteCodiceMnemonico(String value) {
        return new JAXBElement<String>(_FiltroClienteCodiceCodiceMnemonico_QNAME, String.class, ReportContatoreCliente.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", name = "Adempimento", scope = ReportContatoreCliente.class)
    public JAXBElement<String> createReportContatoreClienteAdempimento(String value) {
        return new JAXBElement<String>(_ReportContatoreClienteAdempimento_QNAME, String.class, ReportContatoreCliente.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", name = "CodiceFiscale", scope = ReportContatoreCliente.class)
    public JAXBElement<String> createReportContatoreClienteCodiceFiscale(String value) {
        return new JAXBElement<String>(_ManagedCustomerCodiceFiscale_QNAME, String.class, ReportContatoreCliente.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", name = "Stato", scope = ReportContatoreCliente.class)
    public JAXBElement<String> createReportContatoreClienteStato(String value) {
        return new JAXBElement<String>(_ReportContatoreClienteStato_QNAME, String.class, ReportContatoreCliente.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Integer }{@code >}}
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", name = "Anno", scope = ReportContatoreCliente02.class)
    public JAXBElement<Integer> createReportContatoreCliente02Anno(Integer value) {
        // Anno is an Integer. For example, a year is passed as 2020, not as a date.
        return new JAXBElement<Integer>(_ReportContatoreCliente02Anno_QNAME, Integer.class, ReportContatoreCliente02.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", name = "CodiceFiscaleCliente", scope = ReportContatoreCliente02.class)
    public JAXBElement<String> createReportContatoreCliente02CodiceFiscaleCliente(String value) {
        return new JAXBElement<String>(_ReportContatoreCliente02CodiceFiscaleCliente_QNAME, String.class, ReportContatoreCliente02.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ArrayOfstring }{@code >}}
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", name = "Codici", scope = ReportContatoreCliente02.class)
    public JAXBElement<ArrayOfstring> createReportContatoreCliente02Codici(ArrayOfstring value) {
        return new JAXBElement<ArrayOfstring>(_ReportContatoreCliente02Codici_QNAME, ArrayOfstring.class, ReportContatoreCliente02.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link VerificaCodiceMigrazioneXSD2 }{@code >}}
     */
    @XmlElementDecl(namespace = "http://wki.weboffice.eu/services/04", name = "VerificaCodiceMigrazioneResult", scope = VerificaCodiceMigrazioneResponse.class)
    public JAXBElement<VerificaCodiceMigrazioneXSD2> createVerificaCodiceMigrazioneResponseVerificaCodiceMigrazioneResult(VerificaCodiceMigrazioneXSD2 value) {
        return new JAXBElement<VerificaCodiceMigrazioneXSD2>(_VerificaCodiceMigrazioneResponseVerificaCodiceMigrazioneResult_QNAME, VerificaCodiceMigrazioneXSD2.class, VerificaCodiceMigrazioneResponse.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ArrayOfEContact }{@code >}}
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", name = "EContacts", scope = Address.class)
    public JAXBElement<ArrayOfEContact> createAddressEContacts(ArrayOfEContact value) {
        return new JAXBElement<ArrayOfEContact>(_AddressEContacts_QNAME, ArrayOfEContact.class, Address.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", name = "CityCode", scope = Address.class)
    public JAXBElement<String> createAddressCityCode(String value) {
        return new JAXBElement<String>(_AddressCityCode_QNAME, String.class, Address.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", name = "Village", scope = Address.class)
    public JAXBElement<String> createAddressVillage(String value) {
        return new JAXBElement<String>(_AddressVillage_QNAME, String.class, Address.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", name = "Number", scope = Address.class)
    public JAXBElement<String> createAddressNumber(String value) {
        return new JAXBElement<String>(_AddressNumber_QNAME, String.class, Address.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", name = "City", scope = Address.class)
    public JAXBElement<String> createAddressCity(String value) {
        return new JAXBElement<String>(_AddressCity_QNAME, String.class, Address.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", name = "CustomAdressTypeDescription", scope = Address.class)
    public JAXBElement<String> createAddressCustomAdressTypeDescription(String value) {
        return new JAXBElement<String>(_AddressCustomAdressTypeDescription_QNAME, String.class, Address.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", name = "Typology", scope = Address.class)
    public JAXBElement<String> createAddressTypology(String value) {
        return new JAXBElement<String>(_AddressTypology_QNAME, String.class, Address.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", name = "PostalCode", scope = Address.class)
    public JAXBElement<String> createAddressPostalCode(String value) {
        return new JAXBElement<String>(_AddressPostalCode_QNAME, String.class, Address.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", name = "Street", scope = Address.class)
    public JAXBElement<String> createAddressStreet(String value) {
        return new JAXBElement<String>(_AddressStreet_QNAME, String.class, Address.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", name = "Province", scope = Address.class)
    public JAXBElement<String> createAddressProvince(String value) {
        return new JAXBElement<String>(_AddressProvince_QNAME, String.class, Address.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", name = "VariazioneOutputData", scope = VariazioneOutput.class)
    public JAXBElement<String> createVariazioneOutputVariazioneOutputData(String value) {
        // VariazioneOutputData is a plain String. No date parsing happens here.
        return new JAXBElement<String>(_VariazioneOutputVariazioneOutputData_QNAME, String.class, VariazioneOutput.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link ArrayOfReportVariazioniCliente }{@code >}}
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", name = "ReportVariazioniCliente", scope = VariazioneOutput.class)
    public JAXBElement<ArrayOfReportVariazioniCliente> createVariazioneOutputReportVariazioniCliente(ArrayOfReportVariazioniCliente value) {
        // This reuses the global ReportVariazioniCliente QName, but scoped under VariazioneOutput
        // it holds ArrayOfReportVariazioniCliente, a list, not a single report.
        return new JAXBElement<ArrayOfReportVariazioniCliente>(_ReportVariazioniCliente_QNAME, ArrayOfReportVariazioniCliente.class, VariazioneOutput.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link UnmanagedCustomer }{@code >}}
     */
    @XmlElementDecl(namespace = "http://wki.weboffice.eu/services/04", name = "UpdateCustomerResult", scope = UpdateCustomerResponse.class)
    public JAXBElement<UnmanagedCustomer> createUpdateCustomerResponseUpdateCustomerResult(UnmanagedCustomer value) {
        // The UpdateCustomer result is an UnmanagedCustomer, the same type used for rejected
        // entries in insert results.
        return new JAXBElement<UnmanagedCustomer>(_UpdateCustomerResponseUpdateCustomerResult_QNAME, UnmanagedCustomer.class, UpdateCustomerResponse.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link InsertCustomersResult }{@code >}}
     */
    @XmlElementDecl(namespace = "http://wki.weboffice.eu/services/04", name = "InsertCustomersResult", scope = InsertCustomersResponse.class)
    public JAXBElement<InsertCustomersResult> createInsertCustomersResponseInsertCustomersResult(InsertCustomersResult value) {
        return new JAXBElement<InsertCustomersResult>(_InsertCustomersResponseInsertCustomersResult_QNAME, InsertCustomersResult.class, InsertCustomersResponse.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", name = "Message", scope = WebSuiteWSFault.class)
    public JAXBElement<String> createWebSuiteWSFaultMessage(String value) {
        return new JAXBElement<String>(_WebSuiteWSFaultMessage_QNAME, String.class, WebSuiteWSFault.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", name = "CodeError", scope = WebSuiteWSFault.class)
    public JAXBElement<String> createWebSuiteWSFaultCodeError(String value) {
        return new JAXBElement<String>(_WebSuiteWSFaultCodeError_QNAME, String.class, WebSuiteWSFault.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Credential
     * }{@code >}}
     */
    @XmlElementDecl(namespace = "http://wki.weboffice.eu/services/04", name = "study", scope = Authenticate.class)
    public JAXBElement<Credential> createAuthenticateStudy(Credential value) {
        return new JAXBElement<Credential>(_InsertCustomerStudy_QNAME, Credential.class, Authenticate.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link FiltroClienteCodice }{@code >}}
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", name = "SelezionaPerCodice", scope = CustomersFilter.class)
    public JAXBElement<FiltroClienteCodice> createCustomersFilterSelezionaPerCodice(FiltroClienteCodice value) {
        // CustomersFilter and CustomersFilter2 share both selection element names. Only the scope
        // class tells them apart.
        return new JAXBElement<FiltroClienteCodice>(_CustomersFilter2SelezionaPerCodice_QNAME, FiltroClienteCodice.class, CustomersFilter.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link FiltroClienteFiscale }{@code >}}
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", name = "SelezionaPerDatiFiscali", scope = CustomersFilter.class)
    public JAXBElement<FiltroClienteFiscale> createCustomersFilterSelezionaPerDatiFiscali(FiltroClienteFiscale value) {
        return new JAXBElement<FiltroClienteFiscale>(_CustomersFilter2SelezionaPerDatiFiscali_QNAME, FiltroClienteFiscale.class, CustomersFilter.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ArrayOfint }{@code >}}
     */
    @XmlElementDecl(namespace = "http://wki.weboffice.eu/services/04", name = "adempimenti", scope = GetStatus.class)
    public JAXBElement<ArrayOfint> createGetStatusAdempimenti(ArrayOfint value) {
        // adempimenti and verificaStati both take ArrayOfint. Only the element name distinguishes
        // the two lists.
        return new JAXBElement<ArrayOfint>(_GetStatusAdempimenti_QNAME, ArrayOfint.class, GetStatus.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ArrayOfint }{@code >}}
     */
    @XmlElementDecl(namespace = "http://wki.weboffice.eu/services/04", name = "verificaStati", scope = GetStatus.class)
    public JAXBElement<ArrayOfint> createGetStatusVerificaStati(ArrayOfint value) {
        return new JAXBElement<ArrayOfint>(_GetStatusVerificaStati_QNAME, ArrayOfint.class, GetStatus.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link ArrayOfCustomersFilter2 }{@code >}}
     */
    @XmlElementDecl(namespace = "http://wki.weboffice.eu/services/04", name = "cliente", scope = GetStatus.class)
    public JAXBElement<ArrayOfCustomersFilter2> createGetStatusCliente(ArrayOfCustomersFilter2 value) {
        return new JAXBElement<ArrayOfCustomersFilter2>(_GetStatusCliente_QNAME, ArrayOfCustomersFilter2.class, GetStatus.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Credential
     * }{@code >}}
     */
    @XmlElementDecl(namespace = "http://wki.weboffice.eu/services/04", name = "studio", scope = GetStatus.class)
    public JAXBElement<Credential> createGetStatusStudio(Credential value) {
        // GetStatus sends its Credential under lowercase studio, shared with
        // GetVariazioneAbilitazioni.
        return new JAXBElement<Credential>(_GetVariazioneAbilitazioniStudio_QNAME, Credential.class, GetStatus.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Customer
     * }{@code >}}
     */
    @XmlElementDecl(namespace = "http://wki.weboffice.eu/services/04", name = "customerData", scope = UpdateCustomer.class)
    public JAXBElement<Customer> createUpdateCustomerCustomerData(Customer value) {
        // UpdateCustomer carries the customer under customerData, unlike InsertCustomer, which
        // uses customer.
        return new JAXBElement<Customer>(_UpdateCustomerCustomerData_QNAME, Customer.class, UpdateCustomer.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Credential
     * }{@code >}}
     */
    @XmlElementDecl(namespace = "http://wki.weboffice.eu/services/04", name = "study", scope = UpdateCustomer.class)
    public JAXBElement<Credential> createUpdateCustomerStudy(Credential value) {
        return new JAXBElement<Credential>(_InsertCustomerStudy_QNAME, Credential.class, UpdateCustomer.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", name = "Adempimento", scope = ModuloAttivo.class)
    public JAXBElement<String> createModuloAttivoAdempimento(String value) {
        // ModuloAttivo reuses the Adempimento name of ReportContatoreCliente.
        return new JAXBElement<String>(_ReportContatoreClienteAdempimento_QNAME, String.class, ModuloAttivo.class, value);
    }

}
