package it.wki.external.mef.anno2020.sce;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ProvincieItaliane.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="ProvincieItaliane">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="AG"/>
 *     &lt;enumeration value="AL"/>
 *     &lt;enumeration value="AN"/>
 *     &lt;enumeration value="AO"/>
 *     &lt;enumeration value="AP"/>
 *     &lt;enumeration value="AQ"/>
 *     &lt;enumeration value="AR"/>
 *     &lt;enumeration value="AT"/>
 *     &lt;enumeration value="AV"/>
 *     &lt;enumeration value="BA"/>
 *     &lt;enumeration value="BG"/>
 *     &lt;enumeration value="BI"/>
 *     &lt;enumeration value="BL"/>
 *     &lt;enumeration value="BN"/>
 *     &lt;enumeration value="BO"/>
 *     &lt;enumeration value="BR"/>
 *     &lt;enumeration value="BS"/>
 *     &lt;enumeration value="BT"/>
 *     &lt;enumeration value="BZ"/>
 *     &lt;enumeration value="CA"/>
 *     &lt;enumeration value="CB"/>
 *     &lt;enumeration value="CE"/>
 *     &lt;enumeration value="CH"/>
 *     &lt;enumeration value="CI"/>
 *     &lt;enumeration value="CL"/>
 *     &lt;enumeration value="CN"/>
 *     &lt;enumeration value="CO"/>
 *     &lt;enumeration value="CR"/>
 *     &lt;enumeration value="CS"/>
 *     &lt;enumeration value="CT"/>
 *     &lt;enumeration value="CZ"/>
 *     &lt;enumeration value="EN"/>
 *     &lt;enumeration value="FC"/>
 *     &lt;enumeration value="FE"/>
 *     &lt;enumeration value="FG"/>
 *     &lt;enumeration value="FI"/>
 *     &lt;enumeration value="FM"/>
 *     &lt;enumeration value="FR"/>
 *     &lt;enumeration value="GE"/>
 *     &lt;enumeration value="GO"/>
 *     &lt;enumeration value="GR"/>
 *     &lt;enumeration value="IM"/>
 *     &lt;enumeration value="IS"/>
 *     &lt;enumeration value="KR"/>
 *     &lt;enumeration value="LC"/>
 *     &lt;enumeration value="LE"/>
 *     &lt;enumeration value="LI"/>
 *     &lt;enumeration value="LO"/>
 *     &lt;enumeration value="LT"/>
 *     &lt;enumeration value="LU"/>
 *     &lt;enumeration value="MB"/>
 *     &lt;enumeration value="MC"/>
 *     &lt;enumeration value="ME"/>
 *     &lt;enumeration value="MI"/>
 *     &lt;enumeration value="MN"/>
 *     &lt;enumeration value="MO"/>
 *     &lt;enumeration value="MS"/>
 *     &lt;enumeration value="MT"/>
 *     &lt;enumeration value="NA"/>
 *     &lt;enumeration value="NO"/>
 *     &lt;enumeration value="NU"/>
 *     &lt;enumeration value="OG"/>
 *     &lt;enumeration value="OR"/>
 *     &lt;enumeration value="OT"/>
 *     &lt;enumeration value="PA"/>
 *     &lt;enumeration value="PC"/>
 *     &lt;enumeration value="PD"/>
 *     &lt;enumeration value="PE"/>
 *     &lt;enumeration value="PG"/>
 *     &lt;enumeration value="PI"/>
 *     &lt;enumeration value="PN"/>
 *     &lt;enumeration value="PO"/>
 *     &lt;enumeration value="PR"/>
 *     &lt;enumeration value="PT"/>
 *     &lt;enumeration value="PU"/>
 *     &lt;enumeration value="PV"/>
 *     &lt;enumeration value="PZ"/>
 *     &lt;enumeration value="RA"/>
 *     &lt;enumeration value="RC"/>
 *     &lt;enumeration value="RE"/>
 *     &lt;enumeration value="RG"/>
 *     &lt;enumeration value="RI"/>
 *     &lt;enumeration value="RM"/>
 *     &lt;enumeration value="RN"/>
 *     &lt;enumeration value="RO"/>
 *     &lt;enumeration value="SA"/>
 *     &lt;enumeration value="SI"/>
 *     &lt;enumeration value="SO"/>
 *     &lt;enumeration value="SP"/>
 *     &lt;enumeration value="SR"/>
 *     &lt;enumeration value="SS"/>
 *     &lt;enumeration value="SU"/>
 *     &lt;enumeration value="SV"/>
 *     &lt;enumeration value="TA"/>
 *     &lt;enumeration value="TE"/>
 *     &lt;enumeration value="TN"/>
 *     &lt;enumeration value="TO"/>
 *     &lt;enumeration value="TP"/>
 *     &lt;enumeration value="TR"/>
 *     &lt;enumeration value="TS"/>
 *     &lt;enumeration value="TV"/>
 *     &lt;enumeration value="UD"/>
 *     &lt;enumeration value="VA"/>
 *     &lt;enumeration value="VB"/>
 *     &lt;enumeration value="VC"/>
 *     &lt;enumeration value="VE"/>
 *     &lt;enumeration value="VI"/>
 *     &lt;enumeration value="VR"/>
 *     &lt;enumeration value="VS"/>
 *     &lt;enumeration value="VT"/>
 *     &lt;enumeration value="VV"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "ProvincieItaliane", namespace = "urn:www.telrelio.gov.it:specificheTecniche:common")
@XmlEnum
public enum ProvincieItaliane {

    /**
     * Each constant name is written to XML as is, so renaming or reordering by name changes the
     * wire value; the list must stay equal to the schema enumeration.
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
    /**
     * NA is a constant here like the others; it is the literal two letter value, not a missing
     * value marker.
     */
    NA,
    /**
     * NO and OR are legal identifiers in Java and map straight to the XML strings "NO" and "OR".
     */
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

    public String value() {
        // value() and fromValue() are exact inverses: the XML string is the constant name, case
        // sensitive.
        return name();
    }

    public static ProvincieItaliane fromValue(String v) {
        // Input is case sensitive; "rm" or " RM" throws IllegalArgumentException, as does any code
        // not in the list, such as codes kept in ProvincieSoppresse.
        return valueOf(v);
    }

}
