/*
 * Defines an XMLBeans schema type for a string restricted to a fixed set of 110 two-letter codes,
 * along with the static helpers that create, parse and validate values of it. The type handle is
 * resolved once from a compiled type system through the interface's own class loader. Every
 * Factory method hands that handle to the library, so results come back already typed. The nested
 * Enum class builds one shared table of code objects in its static initializer. The interface's
 * Enum fields look codes up in that table and deserialized codes are resolved back into it, so
 * each code has a single instance that can be compared by identity.
 */
package velneDor.gov.telrelio;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.URL;

import javax.xml.stream.XMLStreamReader;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.StringEnumAbstractBase;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.XmlString;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

/**
 * Extends XmlString, so a value is a string-typed XML object; the members below add the fixed code
 * set and the typed factory on top of it.
 */
public interface ProvincieItaliane extends XmlString {
    /**
     * Resolved once, when the interface is first initialized, by looking the handle up in the type
     * system found through this interface's own class loader. This differs from the Factory
     * methods below, which go through XmlBeans.getContextTypeLoader(), the loader tied to the
     * current thread's context class loader.
     */
    SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(
            ProvincieItaliane.class.getClassLoader(),
            "schemaorg_apache_xmlbeans.system.sC9742FA86F6FCD6EF2CE11DC4FAC3208")
            .resolveHandle("provincieitaliane434ftype");

    /**
     * Each constant is fetched from Enum's table rather than built here. The first forString call
     * initializes Enum, whose static block fills the table before the lookup runs, so these fields
     * are never read from an empty table. The text passed in must exactly match a code registered
     * in that block.
     */
    Enum AG = Enum.forString("AG");
    Enum AL = Enum.forString("AL");
    Enum AN = Enum.forString("AN");
    Enum AO = Enum.forString("AO");
    Enum AP = Enum.forString("AP");
    Enum AQ = Enum.forString("AQ");
    Enum AR = Enum.forString("AR");
    Enum AT = Enum.forString("AT");
    Enum AV = Enum.forString("AV");
    Enum BA = Enum.forString("BA");
    Enum BG = Enum.forString("BG");
    Enum BI = Enum.forString("BI");
    Enum BL = Enum.forString("BL");
    Enum BN = Enum.forString("BN");
    Enum BO = Enum.forString("BO");
    Enum BR = Enum.forString("BR");
    Enum BS = Enum.forString("BS");
    Enum BT = Enum.forString("BT");
    Enum BZ = Enum.forString("BZ");
    Enum CA = Enum.forString("CA");
    Enum CB = Enum.forString("CB");
    Enum CE = Enum.forString("CE");
    Enum CH = Enum.forString("CH");
    Enum CI = Enum.forString("CI");
    Enum CL = Enum.forString("CL");
    Enum CN = Enum.forString("CN");
    Enum CO = Enum.forString("CO");
    Enum CR = Enum.forString("CR");
    Enum CS = Enum.forString("CS");
    Enum CT = Enum.forString("CT");
    Enum CZ = Enum.forString("CZ");
    Enum EN = Enum.forString("EN");
    Enum FC = Enum.forString("FC");
    Enum FE = Enum.forString("FE");
    Enum FG = Enum.forString("FG");
    Enum FI = Enum.forString("FI");
    Enum FM = Enum.forString("FM");
    Enum FR = Enum.forString("FR");
    Enum GE = Enum.forString("GE");
    Enum GO = Enum.forString("GO");
    Enum GR = Enum.forString("GR");
    Enum IM = Enum.forString("IM");
    Enum IS = Enum.forString("IS");
    Enum KR = Enum.forString("KR");
    Enum LC = Enum.forString("LC");
    Enum LE = Enum.forString("LE");
    Enum LI = Enum.forString("LI");
    Enum LO = Enum.forString("LO");
    Enum LT = Enum.forString("LT");
    Enum LU = Enum.forString("LU");
    Enum MB = Enum.forString("MB");
    Enum MC = Enum.forString("MC");
    Enum ME = Enum.forString("ME");
    Enum MI = Enum.forString("MI");
    Enum MN = Enum.forString("MN");
    Enum MO = Enum.forString("MO");
    Enum MS = Enum.forString("MS");
    Enum MT = Enum.forString("MT");
    Enum NA = Enum.forString("NA");
    Enum NO = Enum.forString("NO");
    Enum NU = Enum.forString("NU");
    Enum OG = Enum.forString("OG");
    Enum OR = Enum.forString("OR");
    Enum OT = Enum.forString("OT");
    Enum PA = Enum.forString("PA");
    Enum PC = Enum.forString("PC");
    Enum PD = Enum.forString("PD");
    Enum PE = Enum.forString("PE");
    Enum PG = Enum.forString("PG");
    Enum PI = Enum.forString("PI");
    Enum PN = Enum.forString("PN");
    Enum PO = Enum.forString("PO");
    Enum PR = Enum.forString("PR");
    Enum PT = Enum.forString("PT");
    Enum PU = Enum.forString("PU");
    Enum PV = Enum.forString("PV");
    Enum PZ = Enum.forString("PZ");
    Enum RA = Enum.forString("RA");
    Enum RC = Enum.forString("RC");
    Enum RE = Enum.forString("RE");
    Enum RG = Enum.forString("RG");
    Enum RI = Enum.forString("RI");
    Enum RM = Enum.forString("RM");
    Enum RN = Enum.forString("RN");
    Enum RO = Enum.forString("RO");
    Enum SA = Enum.forString("SA");
    Enum SI = Enum.forString("SI");
    Enum SO = Enum.forString("SO");
    Enum SP = Enum.forString("SP");
    Enum SR = Enum.forString("SR");
    Enum SS = Enum.forString("SS");
    Enum SV = Enum.forString("SV");
    Enum TA = Enum.forString("TA");
    Enum TE = Enum.forString("TE");
    Enum TN = Enum.forString("TN");
    Enum TO = Enum.forString("TO");
    Enum TP = Enum.forString("TP");
    Enum TR = Enum.forString("TR");
    Enum TS = Enum.forString("TS");
    Enum TV = Enum.forString("TV");
    Enum UD = Enum.forString("UD");
    Enum VA = Enum.forString("VA");
    Enum VB = Enum.forString("VB");
    Enum VC = Enum.forString("VC");
    Enum VE = Enum.forString("VE");
    Enum VI = Enum.forString("VI");
    Enum VR = Enum.forString("VR");
    Enum VS = Enum.forString("VS");
    Enum VT = Enum.forString("VT");
    Enum VV = Enum.forString("VV");
    /**
     * Integer codes matching the intValue() of the corresponding Enum constant; for example,
     * INT_AG is 1 because AG is built with the counter's first value. As compile-time constants
     * they are inlined by javac, can label switch cases on intValue(), and reading them does not
     * initialize the interface.
     */
    int INT_AG = 1;
    int INT_AL = 2;
    int INT_AN = 3;
    int INT_AO = 4;
    int INT_AP = 5;
    int INT_AQ = 6;
    int INT_AR = 7;
    int INT_AT = 8;
    int INT_AV = 9;
    int INT_BA = 10;
    int INT_BG = 11;
    int INT_BI = 12;
    int INT_BL = 13;
    int INT_BN = 14;
    int INT_BO = 15;
    int INT_BR = 16;
    int INT_BS = 17;
    int INT_BT = 18;
    int INT_BZ = 19;
    int INT_CA = 20;
    int INT_CB = 21;
    int INT_CE = 22;
    int INT_CH = 23;
    int INT_CI = 24;
    int INT_CL = 25;
    int INT_CN = 26;
    int INT_CO = 27;
    int INT_CR = 28;
    int INT_CS = 29;
    int INT_CT = 30;
    int INT_CZ = 31;
    int INT_EN = 32;
    int INT_FC = 33;
    int INT_FE = 34;
    int INT_FG = 35;
    int INT_FI = 36;
    int INT_FM = 37;
    int INT_FR = 38;
    int INT_GE = 39;
    int INT_GO = 40;
    int INT_GR = 41;
    int INT_IM = 42;
    int INT_IS = 43;
    int INT_KR = 44;
    int INT_LC = 45;
    int INT_LE = 46;
    int INT_LI = 47;
    int INT_LO = 48;
    int INT_LT = 49;
    int INT_LU = 50;
    int INT_MB = 51;
    int INT_MC = 52;
    int INT_ME = 53;
    int INT_MI = 54;
    int INT_MN = 55;
    int INT_MO = 56;
    int INT_MS = 57;
    int INT_MT = 58;
    int INT_NA = 59;
    int INT_NO = 60;
    int INT_NU = 61;
    int INT_OG = 62;
    int INT_OR = 63;
    int INT_OT = 64;
    int INT_PA = 65;
    int INT_PC = 66;
    int INT_PD = 67;
    int INT_PE = 68;
    int INT_PG = 69;
    int INT_PI = 70;
    int INT_PN = 71;
    int INT_PO = 72;
    int INT_PR = 73;
    int INT_PT = 74;
    int INT_PU = 75;
    int INT_PV = 76;
    int INT_PZ = 77;
    int INT_RA = 78;
    int INT_RC = 79;
    int INT_RE = 80;
    int INT_RG = 81;
    int INT_RI = 82;
    int INT_RM = 83;
    int INT_RN = 84;
    int INT_RO = 85;
    int INT_SA = 86;
    int INT_SI = 87;
    int INT_SO = 88;
    int INT_SP = 89;
    int INT_SR = 90;
    int INT_SS = 91;
    int INT_SV = 92;
    int INT_TA = 93;
    int INT_TE = 94;
    int INT_TN = 95;
    int INT_TO = 96;
    int INT_TP = 97;
    int INT_TR = 98;
    int INT_TS = 99;
    int INT_TV = 100;
    int INT_UD = 101;
    int INT_VA = 102;
    int INT_VB = 103;
    int INT_VC = 104;
    int INT_VE = 105;
    int INT_VI = 106;
    int INT_VR = 107;
    int INT_VS = 108;
    int INT_VT = 109;
    int INT_VV = 110;

    /**
     * Declared with the library's base class rather than Enum, so a caller that needs the Enum
     * type must cast the result.
     */
    StringEnumAbstractBase enumValue();

    /**
     * Accepts the library's base class, so any StringEnumAbstractBase compiles here; the Enum
     * constants above are the values this type itself defines.
     */
    void set(StringEnumAbstractBase stringEnumAbstractBase);

    /**
     * Groups the static ways to obtain a value. Each method casts the library's result to this
     * interface, and where an XmlOptions overload exists, the shorter form passes null in place of
     * the options.
     */
    public static final class Factory {
        public static ProvincieItaliane newValue(Object obj) {
            // Converts obj through the type handle itself rather than through a type loader,
            // unlike every other method in Factory.
            return (ProvincieItaliane) ProvincieItaliane.type.newValue(obj);
        }

        public static ProvincieItaliane newInstance() {
            // Creates an empty instance via the thread's context type loader; the cast holds
            // because the loader is asked to build exactly ProvincieItaliane.type.
            return (ProvincieItaliane) XmlBeans.getContextTypeLoader().newInstance(ProvincieItaliane.type, null);
        }

        public static ProvincieItaliane newInstance(XmlOptions xmlOptions) {
            return (ProvincieItaliane) XmlBeans.getContextTypeLoader().newInstance(ProvincieItaliane.type, xmlOptions);
        }

        /**
         * Treats str as the XML text itself, not as a file name. The File, URL, InputStream and
         * Reader overloads below differ only in where the XML comes from, and those four also
         * declare IOException.
         */
        public static ProvincieItaliane parse(String str) throws XmlException {
            return (ProvincieItaliane) XmlBeans.getContextTypeLoader().parse(str, ProvincieItaliane.type, null);
        }

        public static ProvincieItaliane parse(String str, XmlOptions xmlOptions) throws XmlException {
            return (ProvincieItaliane) XmlBeans.getContextTypeLoader().parse(str, ProvincieItaliane.type, xmlOptions);
        }

        /**
         * Reads the XML from the named file, so I/O failures surface as IOException alongside
         * XmlException for content problems.
         */
        public static ProvincieItaliane parse(File file) throws XmlException, IOException {
            return (ProvincieItaliane) XmlBeans.getContextTypeLoader().parse(file, ProvincieItaliane.type, null);
        }

        public static ProvincieItaliane parse(File file, XmlOptions xmlOptions)
                throws XmlException, IOException {
            return (ProvincieItaliane) XmlBeans.getContextTypeLoader().parse(file, ProvincieItaliane.type, xmlOptions);
        }

        /**
         * Fetches the XML from the URL, so both network or file I/O errors and parse errors can be
         * thrown.
         */
        public static ProvincieItaliane parse(URL url) throws XmlException, IOException {
            return (ProvincieItaliane) XmlBeans.getContextTypeLoader().parse(url, ProvincieItaliane.type, null);
        }

        public static ProvincieItaliane parse(URL url, XmlOptions xmlOptions)
                throws XmlException, IOException {
            return (ProvincieItaliane) XmlBeans.getContextTypeLoader().parse(url, ProvincieItaliane.type, xmlOptions);
        }

        /**
         * Consumes bytes from the caller's stream; the caller keeps ownership of the stream passed
         * in.
         */
        public static ProvincieItaliane parse(InputStream inputStream)
                throws XmlException, IOException {
            return (ProvincieItaliane) XmlBeans.getContextTypeLoader().parse(inputStream, ProvincieItaliane.type, null);
        }

        public static ProvincieItaliane parse(InputStream inputStream, XmlOptions xmlOptions)
                throws XmlException, IOException {
            return (ProvincieItaliane) XmlBeans.getContextTypeLoader().parse(inputStream, ProvincieItaliane.type, xmlOptions);
        }

        /**
         * Reads characters from the caller's Reader instead of bytes, so decoding has already
         * happened before the library sees the text.
         */
        public static ProvincieItaliane parse(Reader reader) throws XmlException, IOException {
            return (ProvincieItaliane) XmlBeans.getContextTypeLoader().parse(reader, ProvincieItaliane.type, null);
        }

        public static ProvincieItaliane parse(Reader reader, XmlOptions xmlOptions)
                throws XmlException, IOException {
            return (ProvincieItaliane) XmlBeans.getContextTypeLoader().parse(reader, ProvincieItaliane.type, xmlOptions);
        }

        /**
         * Reads from a StAX reader supplied by the caller; only XmlException is declared, since no
         * raw I/O is done here.
         */
        public static ProvincieItaliane parse(XMLStreamReader xMLStreamReader) throws XmlException {
            return (ProvincieItaliane) XmlBeans.getContextTypeLoader().parse(xMLStreamReader, ProvincieItaliane.type, null);
        }

        public static ProvincieItaliane parse(XMLStreamReader xMLStreamReader, XmlOptions xmlOptions)
                throws XmlException {
            return (ProvincieItaliane) XmlBeans.getContextTypeLoader().parse(xMLStreamReader, ProvincieItaliane.type, xmlOptions);
        }

        /**
         * Builds the value from an existing DOM node, so nothing is read from a source and no
         * IOException is declared.
         */
        public static ProvincieItaliane parse(Node node) throws XmlException {
            return (ProvincieItaliane) XmlBeans.getContextTypeLoader().parse(node, ProvincieItaliane.type, null);
        }

        public static ProvincieItaliane parse(Node node, XmlOptions xmlOptions) throws XmlException {
            return (ProvincieItaliane) XmlBeans.getContextTypeLoader().parse(node, ProvincieItaliane.type, xmlOptions);
        }

        /**
         * XMLInputStream is the library's own stream interface, whose failures surface as the
         * XMLStreamException from the library's package, not the one in javax.xml.stream.
         */
        public static ProvincieItaliane parse(XMLInputStream xMLInputStream)
                throws XmlException, XMLStreamException {
            return (ProvincieItaliane) XmlBeans.getContextTypeLoader().parse(xMLInputStream, ProvincieItaliane.type, null);
        }

        public static ProvincieItaliane parse(XMLInputStream xMLInputStream, XmlOptions xmlOptions)
                throws XmlException, XMLStreamException {
            return (ProvincieItaliane) XmlBeans.getContextTypeLoader().parse(xMLInputStream, ProvincieItaliane.type, xmlOptions);
        }

        /**
         * Returns a stream the loader builds from the given one and this type's handle, rather
         * than a parsed value; reading the events is left to the caller.
         */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xMLInputStream)
                throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xMLInputStream, ProvincieItaliane.type, null);
        }

        public static XMLInputStream newValidatingXMLInputStream(
            XMLInputStream xMLInputStream, XmlOptions xmlOptions)
                throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xMLInputStream, ProvincieItaliane.type, xmlOptions);
        }

        /**
         * The private constructor keeps Factory a holder of static methods only.
         */
        private Factory() {
        }
    }

    /**
     * Each instance pairs a code string with a 1-based integer. The private constructor means only
     * the static block below creates instances, so the table holds the complete set and nothing
     * outside can add to it.
     */
    public static final class Enum extends StringEnumAbstractBase {
        /**
         * Same numbers as the interface's INT_ fields, but package-private, so code outside this
         * package uses the interface copies. Both sets and the order of entries in the static
         * block must change together, or intValue() and the INT_ fields will disagree.
         */
        static final int INT_AG = 1;
        static final int INT_AL = 2;
        static final int INT_AN = 3;
        static final int INT_AO = 4;
        static final int INT_AP = 5;
        static final int INT_AQ = 6;
        static final int INT_AR = 7;
        static final int INT_AT = 8;
        static final int INT_AV = 9;
        static final int INT_BA = 10;
        static final int INT_BG = 11;
        static final int INT_BI = 12;
        static final int INT_BL = 13;
        static final int INT_BN = 14;
        static final int INT_BO = 15;
        static final int INT_BR = 16;
        static final int INT_BS = 17;
        static final int INT_BT = 18;
        static final int INT_BZ = 19;
        static final int INT_CA = 20;
        static final int INT_CB = 21;
        static final int INT_CE = 22;
        static final int INT_CH = 23;
        static final int INT_CI = 24;
        static final int INT_CL = 25;
        static final int INT_CN = 26;
        static final int INT_CO = 27;
        static final int INT_CR = 28;
        static final int INT_CS = 29;
        static final int INT_CT = 30;
        static final int INT_CZ = 31;
        static final int INT_EN = 32;
        static final int INT_FC = 33;
        static final int INT_FE = 34;
        static final int INT_FG = 35;
        static final int INT_FI = 36;
        static final int INT_FM = 37;
        static final int INT_FR = 38;
        static final int INT_GE = 39;
        static final int INT_GO = 40;
        static final int INT_GR = 41;
        static final int INT_IM = 42;
        static final int INT_IS = 43;
        static final int INT_KR = 44;
        static final int INT_LC = 45;
        static final int INT_LE = 46;
        static final int INT_LI = 47;
        static final int INT_LO = 48;
        static final int INT_LT = 49;
        static final int INT_LU = 50;
        static final int INT_MB = 51;
        static final int INT_MC = 52;
        static final int INT_ME = 53;
        static final int INT_MI = 54;
        static final int INT_MN = 55;
        static final int INT_MO = 56;
        static final int INT_MS = 57;
        static final int INT_MT = 58;
        static final int INT_NA = 59;
        static final int INT_NO = 60;
        static final int INT_NU = 61;
        static final int INT_OG = 62;
        static final int INT_OR = 63;
        static final int INT_OT = 64;
        static final int INT_PA = 65;
        static final int INT_PC = 66;
        static final int INT_PD = 67;
        static final int INT_PE = 68;
        static final int INT_PG = 69;
        static final int INT_PI = 70;
        static final int INT_PN = 71;
        static final int INT_PO = 72;
        static final int INT_PR = 73;
        static final int INT_PT = 74;
        static final int INT_PU = 75;
        static final int INT_PV = 76;
        static final int INT_PZ = 77;
        static final int INT_RA = 78;
        static final int INT_RC = 79;
        static final int INT_RE = 80;
        static final int INT_RG = 81;
        static final int INT_RI = 82;
        static final int INT_RM = 83;
        static final int INT_RN = 84;
        static final int INT_RO = 85;
        static final int INT_SA = 86;
        static final int INT_SI = 87;
        static final int INT_SO = 88;
        static final int INT_SP = 89;
        static final int INT_SR = 90;
        static final int INT_SS = 91;
        static final int INT_SV = 92;
        static final int INT_TA = 93;
        static final int INT_TE = 94;
        static final int INT_TN = 95;
        static final int INT_TO = 96;
        static final int INT_TP = 97;
        static final int INT_TR = 98;
        static final int INT_TS = 99;
        static final int INT_TV = 100;
        static final int INT_UD = 101;
        static final int INT_VA = 102;
        static final int INT_VB = 103;
        static final int INT_VC = 104;
        static final int INT_VE = 105;
        static final int INT_VI = 106;
        static final int INT_VR = 107;
        static final int INT_VS = 108;
        static final int INT_VT = 109;
        static final int INT_VV = 110;
        /**
         * Assigned once at the end of the static block below; forString and forInt both delegate
         * to it.
         */
        public static final Table table;
        /**
         * Fixed stream version for serialized instances; readResolve below maps any stream copy
         * back to a table member.
         */
        private static final long serialVersionUID = 1;

        /**
         * Looks the code up by the exact text given to the constructor; for example, "RM" yields
         * RM with intValue 83. The cast cannot fail for a found entry because the table was built
         * only from Enum objects.
         */
        public static Enum forString(String str) {
            return (Enum) table.forString(str);
        }

        /**
         * Looks up by the integer code: forInt(1) gives AG and forInt(110) gives VV, following the
         * counter in the static block.
         */
        public static Enum forInt(int i) {
            return (Enum) table.forInt(i);
        }

        /**
         * Hands the text and number to the library base class, which keeps them for toString() and
         * intValue(); readResolve relies on the latter.
         */
        private Enum(String str, int i) {
            super(str, i);
        }

        // Keeps deserialized values identical to the shared table instances
        private Object readResolve() {
            // For a stream copy of CA, intValue() is 20 and forInt(20) returns the table's CA, so
            // == against CA holds after deserialization.
            return forInt(intValue());
        }

        static {
            // Sized to the exact number of entries below. An extra entry without resizing would
            // throw during class initialization and leave every Enum field unusable.
            Enum[] enumArr = new Enum[110];
            // The counter starts at 1 and is post-incremented, so array slot k holds integer k+1:
            // slot 0 is AG with 1, slot 19 is CA with 20, matching the INT_ fields.
            int i = 1;
            enumArr[0] = new Enum("AG", i++);
            enumArr[1] = new Enum("AL", i++);
            enumArr[2] = new Enum("AN", i++);
            enumArr[3] = new Enum("AO", i++);
            enumArr[4] = new Enum("AP", i++);
            enumArr[5] = new Enum("AQ", i++);
            enumArr[6] = new Enum("AR", i++);
            enumArr[7] = new Enum("AT", i++);
            enumArr[8] = new Enum("AV", i++);
            enumArr[9] = new Enum("BA", i++);
            enumArr[10] = new Enum("BG", i++);
            enumArr[11] = new Enum("BI", i++);
            enumArr[12] = new Enum("BL", i++);
            enumArr[13] = new Enum("BN", i++);
            enumArr[14] = new Enum("BO", i++);
            enumArr[15] = new Enum("BR", i++);
            enumArr[16] = new Enum("BS", i++);
            enumArr[17] = new Enum("BT", i++);
            enumArr[18] = new Enum("BZ", i++);
            enumArr[19] = new Enum("CA", i++);
            enumArr[20] = new Enum("CB", i++);
            enumArr[21] = new Enum("CE", i++);
            enumArr[22] = new Enum("CH", i++);
            enumArr[23] = new Enum("CI", i++);
            enumArr[24] = new Enum("CL", i++);
            enumArr[25] = new Enum("CN", i++);
            enumArr[26] = new Enum("CO", i++);
            enumArr[27] = new Enum("CR", i++);
            enumArr[28] = new Enum("CS", i++);
            enumArr[29] = new Enum("CT", i++);
            enumArr[30] = new Enum("CZ", i++);
            enumArr[31] = new Enum("EN", i++);
            enumArr[32] = new Enum("FC", i++);
            enumArr[33] = new Enum("FE", i++);
            enumArr[34] = new Enum("FG", i++);
            enumArr[35] = new Enum("FI", i++);
            enumArr[36] = new Enum("FM", i++);
            enumArr[37] = new Enum("FR", i++);
            enumArr[38] = new Enum("GE", i++);
            enumArr[39] = new Enum("GO", i++);
            enumArr[40] = new Enum("GR", i++);
            enumArr[41] = new Enum("IM", i++);
            enumArr[42] = new Enum("IS", i++);
            enumArr[43] = new Enum("KR", i++);
            enumArr[44] = new Enum("LC", i++);
            enumArr[45] = new Enum("LE", i++);
            enumArr[46] = new Enum("LI", i++);
            enumArr[47] = new Enum("LO", i++);
            enumArr[48] = new Enum("LT", i++);
            enumArr[49] = new Enum("LU", i++);
            // Slot 50 gets 51 here, as INT_MB records; inserting a code earlier in the list would
            // shift this and every later number.
            enumArr[50] = new Enum("MB", i++);
            enumArr[51] = new Enum("MC", i++);
            enumArr[52] = new Enum("ME", i++);
            enumArr[53] = new Enum("MI", i++);
            enumArr[54] = new Enum("MN", i++);
            enumArr[55] = new Enum("MO", i++);
            enumArr[56] = new Enum("MS", i++);
            enumArr[57] = new Enum("MT", i++);
            enumArr[58] = new Enum("NA", i++);
            enumArr[59] = new Enum("NO", i++);
            enumArr[60] = new Enum("NU", i++);
            enumArr[61] = new Enum("OG", i++);
            enumArr[62] = new Enum("OR", i++);
            enumArr[63] = new Enum("OT", i++);
            enumArr[64] = new Enum("PA", i++);
            enumArr[65] = new Enum("PC", i++);
            enumArr[66] = new Enum("PD", i++);
            enumArr[67] = new Enum("PE", i++);
            enumArr[68] = new Enum("PG", i++);
            enumArr[69] = new Enum("PI", i++);
            enumArr[70] = new Enum("PN", i++);
            enumArr[71] = new Enum("PO", i++);
            enumArr[72] = new Enum("PR", i++);
            enumArr[73] = new Enum("PT", i++);
            enumArr[74] = new Enum("PU", i++);
            enumArr[75] = new Enum("PV", i++);
            enumArr[76] = new Enum("PZ", i++);
            enumArr[77] = new Enum("RA", i++);
            enumArr[78] = new Enum("RC", i++);
            enumArr[79] = new Enum("RE", i++);
            enumArr[80] = new Enum("RG", i++);
            enumArr[81] = new Enum("RI", i++);
            enumArr[82] = new Enum("RM", i++);
            enumArr[83] = new Enum("RN", i++);
            enumArr[84] = new Enum("RO", i++);
            enumArr[85] = new Enum("SA", i++);
            enumArr[86] = new Enum("SI", i++);
            enumArr[87] = new Enum("SO", i++);
            enumArr[88] = new Enum("SP", i++);
            enumArr[89] = new Enum("SR", i++);
            enumArr[90] = new Enum("SS", i++);
            enumArr[91] = new Enum("SV", i++);
            enumArr[92] = new Enum("TA", i++);
            enumArr[93] = new Enum("TE", i++);
            enumArr[94] = new Enum("TN", i++);
            enumArr[95] = new Enum("TO", i++);
            enumArr[96] = new Enum("TP", i++);
            enumArr[97] = new Enum("TR", i++);
            enumArr[98] = new Enum("TS", i++);
            enumArr[99] = new Enum("TV", i++);
            enumArr[100] = new Enum("UD", i++);
            enumArr[101] = new Enum("VA", i++);
            enumArr[102] = new Enum("VB", i++);
            enumArr[103] = new Enum("VC", i++);
            enumArr[104] = new Enum("VE", i++);
            enumArr[105] = new Enum("VI", i++);
            enumArr[106] = new Enum("VR", i++);
            enumArr[107] = new Enum("VS", i++);
            enumArr[108] = new Enum("VT", i++);
            // Last entry, with code 110; i ends at 111 afterwards, one past the highest code, and
            // is not used again.
            enumArr[109] = new Enum("VV", i++);
            // Built only after every slot is filled, so all 110 codes are registered before
            // forString or forInt can run from the interface's field initializers.
            table = new Table(enumArr);
        }
    }
}
