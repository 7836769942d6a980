/*
 * Maps one real estate unit element onto nested JAXB classes through their fields: the unit's
 * location codes, a list of IM blocks that each group buildings (F) and lands (T), and an INT
 * block of holders. Lists are created on first access and returned live, while single children and
 * text fields stay null when their element is missing. Amounts and most measures are kept as text
 * without parsing; only land areas are read as integers. Holder entries carry rights rather than
 * further units, so the tree ends at INT instead of nesting units again.
 */
package it.wki.sispac.carrier.external.crif.response.xml.ReportCatastaleCAU;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Real estate unit (UI) of the CRIF cadastral report: municipality code (S), province code (Pr),
 * municipality name (DCN), the buildings (F) and lands (T) of its IM blocks, and the holders (INT).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UnitaImmobiliare", propOrder = { "s", "pr", "dcn", "im", "_int" })
public class UnitaImmobiliare {

    // S, Pr and DCN are independent text values; nothing here checks that the codes agree with the
    // name.
    @XmlElement(name = "S")
    protected String s;
    @XmlElement(name = "Pr")
    protected String pr;
    @XmlElement(name = "DCN")
    protected String dcn;
    // Null until getIM or unmarshalling fills it; a unit can hold several IM blocks, each with its
    // own lists.
    @XmlElement(name = "IM")
    protected List<UnitaImmobiliare.IM> im;
    // Named _int because int is a Java keyword; the XML element is still INT, and the field is
    // null when the unit has no holder block.
    @XmlElement(name = "INT")
    protected UnitaImmobiliare.INT _int;

    public String getS() { return s; }
    public void setS(String value) { this.s = value; }
    public String getPr() { return pr; }
    public void setPr(String value) { this.pr = value; }
    public String getDCN() { return dcn; }
    public void setDCN(String value) { this.dcn = value; }

    // Lazy getter returning the live list, never null; there is no setter, so IM blocks are added
    // through this list.
    public List<UnitaImmobiliare.IM> getIM() {
        if (im == null) {
            im = new ArrayList<UnitaImmobiliare.IM>();
        }
        return this.im;
    }

    public UnitaImmobiliare.INT getINT() { return _int; }
    public void setINT(UnitaImmobiliare.INT value) { this._int = value; }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = { "f", "t" })
    public static class IM {

        // F and T are separate lists; within an IM block all F elements are written before any T
        // on marshalling, following propOrder.
        @XmlElement(name = "F")
        protected List<UnitaImmobiliare.IM.F> f;
        @XmlElement(name = "T")
        protected List<UnitaImmobiliare.IM.T> t;

        // Both getters build an empty list on the first call, so an IM with no buildings or lands
        // yields empty lists, not null.
        public List<UnitaImmobiliare.IM.F> getF() {
            if (f == null) {
                f = new ArrayList<UnitaImmobiliare.IM.F>();
            }
            return this.f;
        }

        public List<UnitaImmobiliare.IM.T> getT() {
            if (t == null) {
                t = new ArrayList<UnitaImmobiliare.IM.T>();
            }
            return this.t;
        }

        /**
         * Building: address (U), annuity (R), category (CA), map number (P), sheet (Fo),
         * subsection (Sb), ICI/IMU tax base (IMU), rooms (V), class (CL), square metres (MQ).
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = { "u", "r", "ca", "p", "fo", "sb", "imu", "v", "cl", "mq" })
        public static class F {

            // U, R and IMU are nested single elements, each null when absent; their values sit one
            // getter further down, for example getR().getI() for the annuity, which throws
            // NullPointerException if R is missing.
            @XmlElement(name = "U")
            protected F.U u;
            @XmlElement(name = "R")
            protected F.R r;
            @XmlElement(name = "CA")
            protected String ca;
            @XmlElement(name = "P")
            protected String p;
            @XmlElement(name = "Fo")
            protected String fo;
            @XmlElement(name = "Sb")
            protected String sb;
            @XmlElement(name = "IMU")
            protected F.IMU imu;
            @XmlElement(name = "V")
            protected String v;
            @XmlElement(name = "CL")
            protected String cl;
            // Square metres, rooms (V) and class are kept as strings, so their text is passed on
            // exactly as received and any arithmetic needs the caller to parse it.
            @XmlElement(name = "MQ")
            protected String mq;

            public F.U getU() { return u; }
            public void setU(F.U value) { this.u = value; }
            public F.R getR() { return r; }
            public void setR(F.R value) { this.r = value; }
            public String getCA() { return ca; }
            public void setCA(String value) { this.ca = value; }
            public String getP() { return p; }
            public void setP(String value) { this.p = value; }
            public String getFo() { return fo; }
            public void setFo(String value) { this.fo = value; }
            public String getSb() { return sb; }
            public void setSb(String value) { this.sb = value; }
            public F.IMU getIMU() { return imu; }
            public void setIMU(F.IMU value) { this.imu = value; }
            public String getV() { return v; }
            public void setV(String value) { this.v = value; }
            public String getCL() { return cl; }
            public void setCL(String value) { this.cl = value; }
            public String getMQ() { return mq; }
            public void setMQ(String value) { this.mq = value; }

            /** Address: street (I), civic number (C), floor (P). */
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = { "i", "c", "p" })
            public static class U {
                // Street, civic number and floor are separate strings; nothing joins them into one
                // address line.
                @XmlElement(name = "I")
                protected String i;
                @XmlElement(name = "C")
                protected String c;
                @XmlElement(name = "P")
                protected String p;

                public String getI() { return i; }
                public void setI(String value) { this.i = value; }
                public String getC() { return c; }
                public void setC(String value) { this.c = value; }
                public String getP() { return p; }
                public void setP(String value) { this.p = value; }
            }

            /** Annuity amount (I). */
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = { "i" })
            public static class R {
                // The annuity is a string, not a number; parsing and rounding are left to the
                // reader.
                @XmlElement(name = "I")
                protected String i;

                public String getI() { return i; }
                public void setI(String value) { this.i = value; }
            }

            /** Tax base amount (I). */
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = { "i" })
            public static class IMU {
                // Mapped the same way as R but from its own IMU element, so the two amounts never
                // mix even though both use the child name I.
                @XmlElement(name = "I")
                protected String i;

                public String getI() { return i; }
                public void setI(String value) { this.i = value; }
            }
        }

        /**
         * Land: incomes (Rd), map number (attribute P), sheet (Fo), subsection (Sb), area (S),
         * class (C), quality (QD) and its parcels (Par).
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = { "rd", "fo", "sb", "s", "c", "qd", "par" })
        public static class T {

            // Rd groups both incomes, each one level further down, so a dominical amount is read
            // as getRd().getD().getI().
            @XmlElement(name = "Rd")
            protected T.Rd rd;
            // P is read from an attribute of the T element, not from a child element, and so it is
            // absent from propOrder, which orders elements only.
            @XmlAttribute(name = "P")
            protected String unitaImmobiliareAttrP;
            @XmlElement(name = "Fo")
            protected String fo;
            @XmlElement(name = "Sb")
            protected String sb;
            // Uses the nested T.S area type, not a string like the building's MQ; not to be
            // confused with the unit's own s field, which is plain text.
            @XmlElement(name = "S")
            protected T.S s;
            @XmlElement(name = "C")
            protected String c;
            @XmlElement(name = "QD")
            protected String qd;
            // A land may list parcels, each with its own area of the same T.S type; nothing here
            // sums parcel areas into the land area.
            @XmlElement(name = "Par")
            protected List<T.Par> par;

            public T.Rd getRd() { return rd; }
            public void setRd(T.Rd value) { this.rd = value; }
            public String getUnitaImmobiliareAttrP() { return unitaImmobiliareAttrP; }
            public void setUnitaImmobiliareAttrP(String value) { this.unitaImmobiliareAttrP = value; }
            public String getFo() { return fo; }
            public void setFo(String value) { this.fo = value; }
            public String getSb() { return sb; }
            public void setSb(String value) { this.sb = value; }
            public T.S getS() { return s; }
            public void setS(T.S value) { this.s = value; }
            public String getC() { return c; }
            public void setC(String value) { this.c = value; }
            public String getQD() { return qd; }
            public void setQD(String value) { this.qd = value; }

            // Empty, never null, when no Par elements were read.
            public List<T.Par> getPar() {
                if (par == null) {
                    par = new ArrayList<T.Par>();
                }
                return this.par;
            }

            /** Incomes: dominical (D) and agrarian (A). */
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = { "d", "a" })
            public static class Rd {
                // Both incomes are optional single children and stay null when absent.
                @XmlElement(name = "D")
                protected Rd.D d;
                @XmlElement(name = "A")
                protected Rd.A a;

                public Rd.D getD() { return d; }
                public void setD(Rd.D value) { this.d = value; }
                public Rd.A getA() { return a; }
                public void setA(Rd.A value) { this.a = value; }

                /** Dominical income amount (I). */
                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = { "i" })
                public static class D {
                    // Each income amount is text; D and A have the same shape but stay separate
                    // classes so that each maps its own element.
                    @XmlElement(name = "I")
                    protected String i;

                    public String getI() { return i; }
                    public void setI(String value) { this.i = value; }
                }

                /** Agrarian income amount (I). */
                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = { "i" })
                public static class A {
                    @XmlElement(name = "I")
                    protected String i;

                    public String getI() { return i; }
                    public void setI(String value) { this.i = value; }
                }
            }

            /** Area in hectares (HA), ares (ARE) and centiares (CA). */
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = { "ha", "are", "ca" })
            public static class S {
                // Areas are integer elements kept as BigInteger, so large values cannot overflow;
                // the three parts are held apart and never combined here. Combining them is left
                // to the reader: for HA 1, ARE 20, CA 5 the area is 10000 + 2000 + 5 = 12005
                // square metres.
                @XmlElement(name = "HA")
                protected BigInteger ha;
                @XmlElement(name = "ARE")
                protected BigInteger are;
                @XmlElement(name = "CA")
                protected BigInteger ca;

                public BigInteger getHA() { return ha; }
                public void setHA(BigInteger value) { this.ha = value; }
                public BigInteger getARE() { return are; }
                public void setARE(BigInteger value) { this.are = value; }
                public BigInteger getCA() { return ca; }
                public void setCA(BigInteger value) { this.ca = value; }
            }

            /** Parcel, with its own area (S). */
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = { "s" })
            public static class Par {
                // Reuses T.S, so a parcel area has the same hectare, are and centiare parts as the
                // land.
                @XmlElement(name = "S")
                protected T.S s;

                public T.S getS() { return s; }
                public void setS(T.S value) { this.s = value; }
            }
        }
    }

    /**
     * Holders of the unit: natural persons (PeFi) and legal persons (PeGi), each with their
     * rights (Q).
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = { "peFi", "peGi" })
    public static class INT {

        // Both lists may be present together, for units with mixed holders; on marshalling all
        // PeFi come before any PeGi.
        @XmlElement(name = "PeFi")
        protected List<INT.PeFi> peFi;
        @XmlElement(name = "PeGi")
        protected List<INT.PeGi> peGi;

        // Lazy getters, each returning an empty live list when no holder of that kind was read.
        public List<INT.PeFi> getPeFi() {
            if (peFi == null) {
                peFi = new ArrayList<INT.PeFi>();
            }
            return this.peFi;
        }

        public List<INT.PeGi> getPeGi() {
            if (peGi == null) {
                peGi = new ArrayList<INT.PeGi>();
            }
            return this.peGi;
        }

        /** Right held: description (DR) and share numerator (N) over denominator (D). */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = { "dr", "n", "d" })
        public static class Q {
            // Description and share are strings; a share of N 1 over D 2 stands for one half, but
            // no division is done here, so a D of zero or text that is not a number only matters
            // to whoever parses it.
            @XmlElement(name = "DR")
            protected String dr;
            @XmlElement(name = "N")
            protected String n;
            @XmlElement(name = "D")
            protected String d;

            public String getDR() { return dr; }
            public void setDR(String value) { this.dr = value; }
            public String getN() { return n; }
            public void setN(String value) { this.n = value; }
            public String getD() { return d; }
            public void setD(String value) { this.d = value; }
        }

        // Holder form of a natural person: the same identity fields as the person in the cadastral
        // block, but with rights (Q) instead of units.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = { "c", "n", "dn", "dcn", "cn", "cf", "q" })
        public static class PeFi {
            @XmlElement(name = "C")
            protected String c;
            @XmlElement(name = "N")
            protected String n;
            @XmlElement(name = "DN")
            protected String dn;
            @XmlElement(name = "DCN")
            protected String dcn;
            @XmlElement(name = "CN")
            protected String cn;
            @XmlElement(name = "CF")
            protected String cf;
            // Null until getQ or unmarshalling fills it; one person can hold several rights on the
            // same unit.
            @XmlElement(name = "Q")
            protected List<INT.Q> q;

            public String getC() { return c; }
            public void setC(String value) { this.c = value; }
            public String getN() { return n; }
            public void setN(String value) { this.n = value; }
            public String getDN() { return dn; }
            public void setDN(String value) { this.dn = value; }
            public String getDCN() { return dcn; }
            public void setDCN(String value) { this.dcn = value; }
            public String getCN() { return cn; }
            public void setCN(String value) { this.cn = value; }
            public String getCF() { return cf; }
            public void setCF(String value) { this.cf = value; }

            public List<INT.Q> getQ() {
                if (q == null) {
                    q = new ArrayList<INT.Q>();
                }
                return this.q;
            }
        }

        // Holder form of a legal person, again carrying rights (Q) in place of units.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = { "d", "dcn", "cf", "q" })
        public static class PeGi {
            @XmlElement(name = "D")
            protected String d;
            @XmlElement(name = "DCN")
            protected String dcn;
            @XmlElement(name = "CF")
            protected String cf;
            @XmlElement(name = "Q")
            protected List<INT.Q> q;

            public String getD() { return d; }
            public void setD(String value) { this.d = value; }
            public String getDCN() { return dcn; }
            public void setDCN(String value) { this.dcn = value; }
            public String getCF() { return cf; }
            public void setCF(String value) { this.cf = value; }

            // Same lazy, live list as PeFi.getQ.
            public List<INT.Q> getQ() {
                if (q == null) {
                    q = new ArrayList<INT.Q>();
                }
                return this.q;
            }
        }
    }
}
