/*
 * Lists the two-letter province codes that the IRAP XML accepts, as a JAXB enum bound to the
 * ProvincieItaliane type of the common namespace, where each constant's name is also its XML text.
 */
package it.wki.external.mef.anno2020.irap;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * Caratteri utilizzati per
 *   rappresentare i codici provincia italiani
 * 
 */
@XmlType(name = "ProvincieItaliane", namespace = "urn:www.telrelio.gov.it:specificheTecniche:common")
@XmlEnum
public enum ProvincieItaliane {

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
     * The XML text is the constant name unchanged, so BZ is written as "BZ".
     */
    public final String value() {
        return name();
    }

    /**
     * Because valueOf is exact, text outside the list or in another case, such as "bz", throws
     * IllegalArgumentException, and null throws NullPointerException.
     */
    public static ProvincieItaliane fromValue(String v) {
        return valueOf(v);
    }

}
