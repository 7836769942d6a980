/*
 * Holds the connection settings and per-operation parameters bound by JAXB from one
 * ExchangeDataWebdeskType element. Environment, studio, login and password are marked required,
 * timeout is optional, and each of the eight operation children (registry, cessazionedip,
 * studisettore, familiari, oneri, familiaripaghe, anagraficadip, giornaliera) is optional and
 * stays null when its element is absent. Binding is by field, so unmarshalling writes the fields
 * directly and the getters only read them back. Password is the only property in this whole tree
 * with a setter. A caller must null-check an operation child before reading its values.
 */
package it.wki.sispac.carrier.xml.carrierinput;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * FIELD access binds the fields themselves, so getters and setters play no part in reading or
 * writing XML. The empty propOrder lets the children appear in any order. That is why fields
 * declared further down, below the nested classes, bind exactly like these.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ExchangeDataWebdeskType", propOrder = {})
public class ExchangeDataWebdeskType {

    // required only marks these elements as mandatory in a generated schema. Unmarshalling with no
    // schema attached still accepts a document that omits them and leaves the field null.
    @XmlElement(required = true)
    protected WebdeskEnvironmentType environment;
    @XmlElement(required = true)
    protected String studio;
    @XmlElement(required = true)
    protected String login;
    @XmlElement(required = true)
    protected String password;
    // Integer rather than int, so an absent timeout element gives null, and unboxing it unchecked
    // throws NullPointerException.
    @XmlElement(name = "timeout")
    protected Integer timeout;
    @XmlElement(name = "registry")
    protected ExchangeDataWebdeskType.Registry registry;
    @XmlElement(name = "cessazionedip")
    protected ExchangeDataWebdeskType.Cessazionedip cessazionedip;
    @XmlElement(name = "studisettore")
    protected ExchangeDataWebdeskType.Studisettore studisettore;

    public WebdeskEnvironmentType getEnvironment() {
        return environment;
    }

    public String getStudio() {
        return studio;
    }

    public String getLogin() {
        return login;
    }

    public String getPassword() {
        return password;
    }

    // Replaces the unmarshalled password in place; every other property here is read-only from
    // Java.
    public void setPassword(String value) {
        this.password = value;
    }

    public Integer getTimeout() {
        return timeout;
    }

    public ExchangeDataWebdeskType.Registry getRegistry() {
        return registry;
    }

    public ExchangeDataWebdeskType.Cessazionedip getCessazionedip() {
        return cessazionedip;
    }

    public ExchangeDataWebdeskType.Studisettore getStudisettore() {
        return studisettore;
    }

    // Paging, filtering and module parameters. page, n-record and update are wrapper types, so
    // each is null when its element is missing.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {})
    public static class Registry {

        @XmlElement(name = "page")
        protected Integer page;
        // The XML name n-record maps to the field nRecord, which is read through getNRecord.
        @XmlElement(name = "n-record")
        protected Integer nRecord;
        @XmlElement(name = "filter")
        protected FilterWebdeskType filter;
        @XmlElement(name = "update")
        protected Boolean update;

        public Integer getPage() {
            return page;
        }

        public Integer getNRecord() {
            return nRecord;
        }

        public FilterWebdeskType getFilter() {
            return filter;
        }

        // Returns the Boolean itself, so it is null when update is absent and must be checked
        // before use in a condition.
        public Boolean isUpdate() {
            return update;
        }

        // Declared after the getters, but still one of Registry's unordered child elements.
        @XmlElement(name = "modules")
        protected ExchangeDataWebdeskType.Registry.Modules modules;

        public ExchangeDataWebdeskType.Registry.Modules getModules() {
            return modules;
        }

        /** The modules (names separated by ";") the customers are enabled to, and whether WSCustomersService02 takes them. */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {"value"})
        public static class Modules {

            // Text content of the element: <modules service02="true">A;B</modules> gives value
            // "A;B" as one unsplit string and service02 true.
            @javax.xml.bind.annotation.XmlValue
            protected String value;
            // A primitive, so a missing service02 attribute reads as false, the same as an
            // explicit false.
            @javax.xml.bind.annotation.XmlAttribute(name = "service02")
            protected boolean service02;

            public String getValue() {
                return value;
            }

            public boolean isService02() {
                return service02;
            }
        }
    }

    // Carries only the optional pj-result-file path, which is null when not given.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {})
    public static class Cessazionedip {

        @XmlElement(name = "pj-result-file")
        protected String pjResultFile;

        public String getPjResultFile() {
            return pjResultFile;
        }
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {})
    public static class Studisettore {

        // Primitive, so an absent confirmed element reads as false, while a missing status stays
        // null.
        @XmlElement(name = "confirmed")
        protected boolean confirmed;
        @XmlElement(name = "status")
        protected String status;

        public boolean isConfirmed() {
            return confirmed;
        }

        public String getStatus() {
            return status;
        }
    }

    // Bound like the fields at the top despite its position; null when no familiari element is
    // present.
    @XmlElement(name = "familiari")
    protected ExchangeDataWebdeskType.Familiari familiari;

    public ExchangeDataWebdeskType.Familiari getFamiliari() {
        return familiari;
    }

    /** The customer (mnemonic code and kind, "G" for a legal person) whose family unit is exchanged. */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {})
    public static class Familiari {

        @XmlElement(name = "type")
        protected String type;
        @XmlElement(name = "codmnem")
        protected String codmnem;
        // Primitive boolean: an absent transfer-all element and an explicit false cannot be told
        // apart.
        @XmlElement(name = "transfer-all")
        protected boolean transferAll;

        public String getType() {
            return type;
        }

        public String getCodmnem() {
            return codmnem;
        }

        public boolean isTransferAll() {
            return transferAll;
        }
    }

    @XmlElement(name = "oneri")
    protected ExchangeDataWebdeskType.Oneri oneri;

    public ExchangeDataWebdeskType.Oneri getOneri() {
        return oneri;
    }

    /** The customer (mnemonic code and kind, "G" for a legal person) and the year whose deductible expenses are read, and whether all or only those not yet acquired. */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {})
    public static class Oneri {

        @XmlElement(name = "type")
        protected String type;
        @XmlElement(name = "codmnem")
        protected String codmnem;
        // Kept as text, unlike the int year of Giornaliera, so no number parsing happens here and
        // any string is accepted.
        @XmlElement(name = "year")
        protected String year;
        // A Boolean with three states: null when export-all is absent, otherwise true or false as
        // written.
        @XmlElement(name = "export-all")
        protected Boolean exportAll;

        public String getType() {
            return type;
        }

        public String getCodmnem() {
            return codmnem;
        }

        public String getYear() {
            return year;
        }

        public Boolean isExportAll() {
            return exportAll;
        }
    }

    @XmlElement(name = "familiaripaghe")
    protected ExchangeDataWebdeskType.Familiaripaghe familiaripaghe;

    public ExchangeDataWebdeskType.Familiaripaghe getFamiliaripaghe() {
        return familiaripaghe;
    }

    /** The customer (mnemonic code and kind, "G" for a legal person) whose employees' households are exchanged, the read's id, whether all households or only those changed are read, and the result print job. */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {})
    public static class Familiaripaghe {

        @XmlElement(name = "type")
        protected String type;
        @XmlElement(name = "codmnem")
        protected String codmnem;
        // Stored as plain text; nothing here parses or checks its format.
        @XmlElement(name = "guid")
        protected String guid;
        // Primitive, so an absent transfer-all reads as false.
        @XmlElement(name = "transfer-all")
        protected boolean transferAll;
        @XmlElement(name = "pj-result-file")
        protected String pjResultFile;

        public String getType() {
            return type;
        }

        public String getCodmnem() {
            return codmnem;
        }

        public String getGuid() {
            return guid;
        }

        public boolean isTransferAll() {
            return transferAll;
        }

        public String getPjResultFile() {
            return pjResultFile;
        }
    }

    @XmlElement(name = "anagraficadip")
    protected ExchangeDataWebdeskType.Anagraficadip anagraficadip;

    public ExchangeDataWebdeskType.Anagraficadip getAnagraficadip() {
        return anagraficadip;
    }

    /** The customer (mnemonic code and kind, "G" for a legal person) whose employee registry is exchanged, the session's guid, and the print job the results are written to. */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {})
    public static class Anagraficadip {

        // Anagraficadip has the same five elements as Familiaripaghe but is a separate Java type,
        // so values move between them only field by field.
        @XmlElement(name = "type")
        protected String type;
        @XmlElement(name = "codmnem")
        protected String codmnem;
        @XmlElement(name = "guid")
        protected String guid;
        @XmlElement(name = "transfer-all")
        protected boolean transferAll;
        @XmlElement(name = "pj-result-file")
        protected String pjResultFile;

        public String getType() {
            return type;
        }

        public String getCodmnem() {
            return codmnem;
        }

        public String getGuid() {
            return guid;
        }

        public boolean isTransferAll() {
            return transferAll;
        }

        public String getPjResultFile() {
            return pjResultFile;
        }
    }

    @XmlElement(name = "giornaliera")
    protected ExchangeDataWebdeskType.Giornaliera giornaliera;

    public ExchangeDataWebdeskType.Giornaliera getGiornaliera() {
        return giornaliera;
    }

    /** The customer (mnemonic code and kind, "G" for a legal person) and the year and month whose daily attendance sheet is exchanged, the state asked for, whether reading leaves it unblocked, and the print job the results are written to. */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {})
    public static class Giornaliera {

        @XmlElement(name = "type")
        protected String type;
        @XmlElement(name = "codmnem")
        protected String codmnem;
        // Primitive ints: an absent year or month reads as 0, and each value is taken as parsed,
        // with no range applied here.
        @XmlElement(name = "year")
        protected int year;
        @XmlElement(name = "month")
        protected int month;
        @XmlElement(name = "status")
        protected String status;
        // Primitive, so an absent not-block element reads as false.
        @XmlElement(name = "not-block")
        protected boolean notBlock;
        @XmlElement(name = "pj-result-file")
        protected String pjResultFile;

        public String getType() {
            return type;
        }

        public String getCodmnem() {
            return codmnem;
        }

        public int getYear() {
            return year;
        }

        public int getMonth() {
            return month;
        }

        public String getStatus() {
            return status;
        }

        public boolean isNotBlock() {
            return notBlock;
        }

        public String getPjResultFile() {
            return pjResultFile;
        }
    }

}
