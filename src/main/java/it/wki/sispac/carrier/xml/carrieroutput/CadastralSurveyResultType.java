/*
 * Maps a cadastral survey result with three optional parts in any order: a reserve step carrying a
 * request id, a check step carrying an internal code and three counts, and a response date. The
 * two nested classes are anonymous XML types declared inline under the reserve and check elements,
 * and the outer fields hold them. A caller reads one step's data through getReserve or getCheck
 * and gets null when that element was absent.
 */
package it.wki.sispac.carrier.xml.carrieroutput;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlElement;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CadastralSurveyResultType", propOrder = {})
public class CadastralSurveyResultType {



    // The empty propOrder lets request-id appear anywhere inside reserve; an absent element leaves
    // requestId null.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {})
    public static class Reserve {
        @XmlElement(name = "request-id")
        protected String requestId;

        public String getRequestId() {
            return requestId;
        }

        public void setRequestId(String value) {
            this.requestId = value;
        }
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {})
    public static class Check {
        @XmlElement(name = "internal-code")
        protected String internalCode;
        // The three counts are primitive ints, so a missing element reads as 0 and cannot be told
        // apart from an explicit zero; nothing here derives total from building and land.
        @XmlElement(name = "total")
        protected int total;
        @XmlElement(name = "building")
        protected int building;
        @XmlElement(name = "land")
        protected int land;

        public String getInternalCode() {
            return internalCode;
        }

        public void setInternalCode(String value) {
            this.internalCode = value;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int value) {
            this.total = value;
        }

        public int getBuilding() {
            return building;
        }

        public void setBuilding(int value) {
            this.building = value;
        }

        public int getLand() {
            return land;
        }

        public void setLand(int value) {
            this.land = value;
        }
    }
    @XmlElement(name = "reserve")
    protected CadastralSurveyResultType.Reserve reserve;
    @XmlElement(name = "check")
    protected CadastralSurveyResultType.Check check;
    // Kept as the raw element text, with no date parsing or format check.
    @XmlElement(name = "response-date")
    protected String responseDate;

    public CadastralSurveyResultType.Reserve getReserve() {
        return reserve;
    }

    public void setReserve(CadastralSurveyResultType.Reserve value) {
        this.reserve = value;
    }

    public CadastralSurveyResultType.Check getCheck() {
        return check;
    }

    public void setCheck(CadastralSurveyResultType.Check value) {
        this.check = value;
    }

    public String getResponseDate() {
        return responseDate;
    }

    public void setResponseDate(String value) {
        this.responseDate = value;
    }
}
