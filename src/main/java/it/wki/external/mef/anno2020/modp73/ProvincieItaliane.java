package it.wki.external.mef.anno2020.modp73;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ProvincieItaliane.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="ProvincieItaliane"&gt;
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string"&gt;
 *     &lt;enumeration value="AG"/&gt;
 *     &lt;enumeration value="AL"/&gt;
 *     &lt;enumeration value="AN"/&gt;
 *     &lt;enumeration value="AO"/&gt;
 *     &lt;enumeration value="AP"/&gt;
 *     &lt;enumeration value="AQ"/&gt;
 *     &lt;enumeration value="AR"/&gt;
 *     &lt;enumeration value="AT"/&gt;
 *     &lt;enumeration value="AV"/&gt;
 *     &lt;enumeration value="BA"/&gt;
 *     &lt;enumeration value="BG"/&gt;
 *     &lt;enumeration value="BI"/&gt;
 *     &lt;enumeration value="BL"/&gt;
 *     &lt;enumeration value="BN"/&gt;
 *     &lt;enumeration value="BO"/&gt;
 *     &lt;enumeration value="BR"/&gt;
 *     &lt;enumeration value="BS"/&gt;
 *     &lt;enumeration value="BT"/&gt;
 *     &lt;enumeration value="BZ"/&gt;
 *     &lt;enumeration value="CA"/&gt;
 *     &lt;enumeration value="CB"/&gt;
 *     &lt;enumeration value="CE"/&gt;
 *     &lt;enumeration value="CH"/&gt;
 *     &lt;enumeration value="CI"/&gt;
 *     &lt;enumeration value="CL"/&gt;
 *     &lt;enumeration value="CN"/&gt;
 *     &lt;enumeration value="CO"/&gt;
 *     &lt;enumeration value="CR"/&gt;
 *     &lt;enumeration value="CS"/&gt;
 *     &lt;enumeration value="CT"/&gt;
 *     &lt;enumeration value="CZ"/&gt;
 *     &lt;enumeration value="EN"/&gt;
 *     &lt;enumeration value="FC"/&gt;
 *     &lt;enumeration value="FE"/&gt;
 *     &lt;enumeration value="FG"/&gt;
 *     &lt;enumeration value="FI"/&gt;
 *     &lt;enumeration value="FM"/&gt;
 *     &lt;enumeration value="FR"/&gt;
 *     &lt;enumeration value="GE"/&gt;
 *     &lt;enumeration value="GO"/&gt;
 *     &lt;enumeration value="GR"/&gt;
 *     &lt;enumeration value="IM"/&gt;
 *     &lt;enumeration value="IS"/&gt;
 *     &lt;enumeration value="KR"/&gt;
 *     &lt;enumeration value="LC"/&gt;
 *     &lt;enumeration value="LE"/&gt;
 *     &lt;enumeration value="LI"/&gt;
 *     &lt;enumeration value="LO"/&gt;
 *     &lt;enumeration value="LT"/&gt;
 *     &lt;enumeration value="LU"/&gt;
 *     &lt;enumeration value="MB"/&gt;
 *     &lt;enumeration value="MC"/&gt;
 *     &lt;enumeration value="ME"/&gt;
 *     &lt;enumeration value="MI"/&gt;
 *     &lt;enumeration value="MN"/&gt;
 *     &lt;enumeration value="MO"/&gt;
 *     &lt;enumeration value="MS"/&gt;
 *     &lt;enumeration value="MT"/&gt;
 *     &lt;enumeration value="NA"/&gt;
 *     &lt;enumeration value="NO"/&gt;
 *     &lt;enumeration value="NU"/&gt;
 *     &lt;enumeration value="OG"/&gt;
 *     &lt;enumeration value="OR"/&gt;
 *     &lt;enumeration value="OT"/&gt;
 *     &lt;enumeration value="PA"/&gt;
 *     &lt;enumeration value="PC"/&gt;
 *     &lt;enumeration value="PD"/&gt;
 *     &lt;enumeration value="PE"/&gt;
 *     &lt;enumeration value="PG"/&gt;
 *     &lt;enumeration value="PI"/&gt;
 *     &lt;enumeration value="PN"/&gt;
 *     &lt;enumeration value="PO"/&gt;
 *     &lt;enumeration value="PR"/&gt;
 *     &lt;enumeration value="PT"/&gt;
 *     &lt;enumeration value="PU"/&gt;
 *     &lt;enumeration value="PV"/&gt;
 *     &lt;enumeration value="PZ"/&gt;
 *     &lt;enumeration value="RA"/&gt;
 *     &lt;enumeration value="RC"/&gt;
 *     &lt;enumeration value="RE"/&gt;
 *     &lt;enumeration value="RG"/&gt;
 *     &lt;enumeration value="RI"/&gt;
 *     &lt;enumeration value="RM"/&gt;
 *     &lt;enumeration value="RN"/&gt;
 *     &lt;enumeration value="RO"/&gt;
 *     &lt;enumeration value="SA"/&gt;
 *     &lt;enumeration value="SI"/&gt;
 *     &lt;enumeration value="SO"/&gt;
 *     &lt;enumeration value="SP"/&gt;
 *     &lt;enumeration value="SR"/&gt;
 *     &lt;enumeration value="SS"/&gt;
 *     &lt;enumeration value="SU"/&gt;
 *     &lt;enumeration value="SV"/&gt;
 *     &lt;enumeration value="TA"/&gt;
 *     &lt;enumeration value="TE"/&gt;
 *     &lt;enumeration value="TN"/&gt;
 *     &lt;enumeration value="TO"/&gt;
 *     &lt;enumeration value="TP"/&gt;
 *     &lt;enumeration value="TR"/&gt;
 *     &lt;enumeration value="TS"/&gt;
 *     &lt;enumeration value="TV"/&gt;
 *     &lt;enumeration value="UD"/&gt;
 *     &lt;enumeration value="VA"/&gt;
 *     &lt;enumeration value="VB"/&gt;
 *     &lt;enumeration value="VC"/&gt;
 *     &lt;enumeration value="VE"/&gt;
 *     &lt;enumeration value="VI"/&gt;
 *     &lt;enumeration value="VR"/&gt;
 *     &lt;enumeration value="VS"/&gt;
 *     &lt;enumeration value="VT"/&gt;
 *     &lt;enumeration value="VV"/&gt;
 *   &lt;/restriction&gt;
 * &lt;/simpleType&gt;
 * </pre>
 * 
 */
@XmlType(name = "ProvincieItaliane", namespace = "urn:www.telrelio.gov.it:specificheTecniche:common")
@XmlEnum
public enum ProvincieItaliane {

    /**
     * Constant names must stay the same as the schema enumeration values, because value() and
     * fromValue() rely on name(). Adding or removing a code means changing both the schema and
     * this list. The order matters only to ordinal() and compareTo, and here it follows the
     * alphabetical order of the schema.
     */
    AG,
    AL,
    AN,
    AO,
    AP,
    AQ,
    AR,
    AT,
    AV,
    BA,
    BG,
    BI,
    BL,
    BN,
    BO,
    BR,
    BS,
    BT,
    BZ,
    CA,
    CB,
    CE,
    CH,
    CI,
    CL,
    CN,
    CO,
    CR,
    CS,
    CT,
    CZ,
    EN,
    FC,
    FE,
    FG,
    FI,
    FM,
    FR,
    GE,
    GO,
    GR,
    IM,
    IS,
    KR,
    LC,
    LE,
    LI,
    LO,
    LT,
    LU,
    MB,
    MC,
    ME,
    MI,
    MN,
    MO,
    MS,
    MT,
    NA,
    NO,
    NU,
    OG,
    OR,
    OT,
    PA,
    PC,
    PD,
    PE,
    PG,
    PI,
    PN,
    PO,
    PR,
    PT,
    PU,
    PV,
    PZ,
    RA,
    RC,
    RE,
    RG,
    RI,
    RM,
    RN,
    RO,
    SA,
    SI,
    SO,
    SP,
    SR,
    SS,
    SU,
    SV,
    TA,
    TE,
    TN,
    TO,
    TP,
    TR,
    TS,
    TV,
    UD,
    VA,
    VB,
    VC,
    VE,
    VI,
    VR,
    VS,
    VT,
    VV;

    /**
     * Returns the constant name, which is also the two-letter code written to XML.
     */
    public final String value() {
        return name();
    }

    /**
     * Delegates to valueOf. Matching is exact and case-sensitive, so "mi" throws
     * IllegalArgumentException. Null throws NullPointerException.
     */
    public static ProvincieItaliane fromValue(String v) {
        return valueOf(v);
    }

}
