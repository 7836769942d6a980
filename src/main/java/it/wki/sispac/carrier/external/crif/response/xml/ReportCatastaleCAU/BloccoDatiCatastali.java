/*
 * Maps the cadastral block element onto nested JAXB classes through their fields, so the
 * annotations on each field, not the getters, decide the element names and their order. Repeating
 * children (I, PeFi, PeGi, UI) are lists created on first access, so their getters never return
 * null, and callers add to the list they get back. Single children such as VS are plain fields
 * left null when the element is missing. Person entries point to the separate UnitaImmobiliare
 * type for their units.
 */
package it.wki.sispac.carrier.external.crif.response.xml.ReportCatastaleCAU;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Cadastral data block (BDC) of the CRIF cadastral report: its I blocks hold, in VS, the natural
 * persons (PeFi) and legal persons (PeGi) found, each with the real estate units (UI) they hold.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BloccoDatiCatastali", propOrder = { "i" })
public class BloccoDatiCatastali {

    @XmlElement(name = "I")
    protected List<BloccoDatiCatastali.I> i;

    // Returns the live list rather than a copy, creating an empty one on the first call; with no
    // setter, adding through this list is the only way to fill it.
    public List<BloccoDatiCatastali.I> getI() {
        if (i == null) {
            i = new ArrayList<BloccoDatiCatastali.I>();
        }
        return this.i;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = { "vs" })
    public static class I {

        @XmlElement(name = "VS")
        protected BloccoDatiCatastali.I.VS vs;

        public BloccoDatiCatastali.I.VS getVS() {
            return vs;
        }

        public void setVS(BloccoDatiCatastali.I.VS value) {
            this.vs = value;
        }

        // On marshalling every PeFi is written before any PeGi, whatever order they were added in,
        // because propOrder groups the two lists.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = { "peFi", "peGi" })
        public static class VS {

            @XmlElement(name = "PeFi")
            protected List<BloccoDatiCatastali.I.VS.PeFi> peFi;
            @XmlElement(name = "PeGi")
            protected List<BloccoDatiCatastali.I.VS.PeGi> peGi;

            public List<BloccoDatiCatastali.I.VS.PeFi> getPeFi() {
                if (peFi == null) {
                    peFi = new ArrayList<BloccoDatiCatastali.I.VS.PeFi>();
                }
                return this.peFi;
            }

            public List<BloccoDatiCatastali.I.VS.PeGi> getPeGi() {
                if (peGi == null) {
                    peGi = new ArrayList<BloccoDatiCatastali.I.VS.PeGi>();
                }
                return this.peGi;
            }

            /**
             * Natural person: surname (C), name (N), birth date (DN), birth place (DCN) and its
             * code (CN), tax code (CF), and the units held (UI).
             */
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = { "c", "n", "dn", "dcn", "cn", "cf", "ui" })
            public static class PeFi {

                // All person data stays as raw text: DN is not parsed as a date and CF is not
                // checked, so format rules are left to the reader.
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
                // Null until getUI or unmarshalling fills it; each entry is a full unit with its
                // own holders.
                @XmlElement(name = "UI")
                protected List<UnitaImmobiliare> ui;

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

                public List<UnitaImmobiliare> getUI() {
                    if (ui == null) {
                        ui = new ArrayList<UnitaImmobiliare>();
                    }
                    return this.ui;
                }
            }

            /**
             * Legal person: name (D), seat (DCN), tax code (CF), and the units held (UI).
             */
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = { "d", "dcn", "cf", "ui" })
            public static class PeGi {

                // Carries no birth data, unlike PeFi; the seat goes in DCN, the same element name
                // PeFi uses for the birth place.
                @XmlElement(name = "D")
                protected String d;
                @XmlElement(name = "DCN")
                protected String dcn;
                @XmlElement(name = "CF")
                protected String cf;
                @XmlElement(name = "UI")
                protected List<UnitaImmobiliare> ui;

                public String getD() { return d; }
                public void setD(String value) { this.d = value; }
                public String getDCN() { return dcn; }
                public void setDCN(String value) { this.dcn = value; }
                public String getCF() { return cf; }
                public void setCF(String value) { this.cf = value; }

                // Same lazy list as in PeFi, pointing at the same UnitaImmobiliare type.
                public List<UnitaImmobiliare> getUI() {
                    if (ui == null) {
                        ui = new ArrayList<UnitaImmobiliare>();
                    }
                    return this.ui;
                }
            }
        }
    }
}
