/*
 * Maps the ProvincieItaliane schema type to a Java enum whose constant names are the XML codes
 * themselves, so value and fromValue just use name and valueOf.
 */
package it.gov.telrelio.specifichetecniche._73019.common;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "ProvincieItaliane")
@XmlEnum
public enum ProvincieItaliane {

    /**
     * The constants are in alphabetical order, and that order fixes their ordinals, so inserting a
     * code shifts every later ordinal.
     */
    AG,    AL,    AN,    AO,    AP,    AQ,    AR,    AT,    AV,    BA,
    BG,    BI,    BL,    BN,    BO,    BR,    BS,    BT,    BZ,	CA,
    CB,    CE,    CH,    CI,    CL,    CN,    CO,    CR,    CS,    CT,
    CZ,    EN,    FC,    FE,    FG,    FI,    FM,    FR,    GE,    GO,
    GR,    IM,    IS,    KR,    LC,    LE,    LI,    LO,    LT,    LU,
    MB,    MC,    ME,    MI,    MN,    MO,    MS,    MT,    NA,    NO,
    NU,    OG,    OR,    OT,    PA,    PC,    PD,    PE,    PG,    PI,
    PN,    PO,    PR,    PT,    PU,    PV,    PZ,    RA,    RC,    RE,
    RG,    RI,    RM,    RN,    RO,    SA,    SI,    SO,    SP,    SR,
    SS,    SU,    SV,    TA,    TE,    TN,    TO,    TP,    TR,    TS,
    TV,    UD,    VA,    VB,    VC,    VE,    VI,    VR,    VS,    VT,
    VV;

    public String value() {
        return name();
    }

    public static ProvincieItaliane fromValue(String v) {
        // Lookup is exact and case-sensitive: input such as "rm" or "RM " throws
        // IllegalArgumentException, and null throws NullPointerException.
        return valueOf(v);
    }

}
