/*
 * Groups the IRAP accounting data under Dati_Contabili_IRAP_Type as seven optional sections, each
 * a separate bound type. JAXB fills only the sections present in the XML and leaves the rest null,
 * so callers must null-check each getter. The class holds references only: a setter stores the
 * caller's object itself, not a copy.
 */
package it.gov.telrelio.specifichetecniche.ira21.sco.ira;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder sets the output order to IQ, IP, IC, IE, IK, IR, IS, which is not alphabetical. A new
 * section needs both a field and an entry here.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Dati_Contabili_IRAP_Type", propOrder = { "quadroIQ", "quadroIP", "quadroIC", "quadroIE", "quadroIK", "quadroIR", "quadroIS" })
public class DatiContabiliIRAPType
{

    // No section is marked required, so a document with none of them still maps to an empty
    // instance.
    @XmlElement(name = "QuadroIQ")
    protected QuadroIQType quadroIQ;

    @XmlElement(name = "QuadroIP")
    protected QuadroIPType quadroIP;

    @XmlElement(name = "QuadroIC")
    protected QuadroICType quadroIC;

    @XmlElement(name = "QuadroIE")
    protected QuadroIEType quadroIE;

    @XmlElement(name = "QuadroIK")
    protected QuadroIKType quadroIK;

    @XmlElement(name = "QuadroIR")
    protected QuadroIRType quadroIR;

    @XmlElement(name = "QuadroIS")
    protected QuadroISType quadroIS;

    public QuadroIQType getQuadroIQ()
    {
        return quadroIQ;
    }

    public void setQuadroIQ( QuadroIQType value )
    {
        this.quadroIQ = value;
    }

    public QuadroIPType getQuadroIP()
    {
        return quadroIP;
    }

    public void setQuadroIP( QuadroIPType value )
    {
        this.quadroIP = value;
    }

    public QuadroICType getQuadroIC()
    {
        return quadroIC;
    }

    public void setQuadroIC( QuadroICType value )
    {
        this.quadroIC = value;
    }

    public QuadroIEType getQuadroIE()
    {
        return quadroIE;
    }

    public void setQuadroIE( QuadroIEType value )
    {
        this.quadroIE = value;
    }

    public QuadroIKType getQuadroIK()
    {
        return quadroIK;
    }

    public void setQuadroIK( QuadroIKType value )
    {
        this.quadroIK = value;
    }

    public QuadroIRType getQuadroIR() {
        return quadroIR;
    }
    public void setQuadroIR(QuadroIRType value) {
        this.quadroIR = value;
    }

    public QuadroISType getQuadroIS() {
        return quadroIS;
    }
    public void setQuadroIS(QuadroISType value) {
        this.quadroIS = value;
    }
}
