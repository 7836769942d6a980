/*
 * Maps the XML reply of a cadastral survey onto a nested static class for each element, all bound
 * by field. Data is reached by descending from S2XData through CadastralReportRoot and
 * CadastralReportContent to SurveyList. SurveyList holds the Request and the Building and Land
 * lists, and each building or land holds its Owner list. The classes have getters but no setters,
 * so instances come from unmarshalling. Every leaf value, sizes and incomes included, stays a
 * string.
 */
package it.wki.sispac.carrier.external.cerved.cadastral.response;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * Reply of a cadastral survey: the service status (with the time the report was made) and the
 * report, whose survey list carries the request reference and the buildings and lands found.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "s2XStatus", "s2XData" })
@XmlRootElement(name = "S2XResponse")
public class S2XResponse {

    // Either top-level part is null when its element is absent. Unmarshalling does not fail on
    // that, so callers must check before descending.
    @XmlElement(name = "S2XStatus")
    protected S2XStatus s2XStatus;
    @XmlElement(name = "S2XData")
    protected S2XData s2XData;

    public S2XStatus getS2XStatus() {
        return s2XStatus;
    }

    public S2XData getS2XData() {
        return s2XData;
    }

    /**
     * Service status of the reply.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class S2XStatus {

        /**
         * Null when the status carries no S2XTime element.
         */
        @XmlElement(name = "S2XTime")
        protected S2XTime s2XTime;

        public S2XTime getS2XTime() {
            return s2XTime;
        }
    }

    /**
     * Time of the report, as "yyyy MM dd HH:mm:ss".
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class S2XTime {

        @XmlValue
        protected String value;

        public String getValue() {
            return value;
        }
    }

    /**
     * Data block of the reply.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class S2XData {

        /**
         * Each single-child wrapper level can be null on its own. A caller walking from S2XData
         * down to SurveyList needs a null check at every step.
         */
        @XmlElement(name = "CadastralReportRoot")
        protected CadastralReportRoot cadastralReportRoot;

        public CadastralReportRoot getCadastralReportRoot() {
            return cadastralReportRoot;
        }
    }

    /**
     * Root of the cadastral report.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class CadastralReportRoot {

        @XmlElement(name = "CadastralReportContent")
        protected CadastralReportContent cadastralReportContent;

        public CadastralReportContent getCadastralReportContent() {
            return cadastralReportContent;
        }
    }

    /**
     * Content of the cadastral report; the survey list is absent when nothing was found.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class CadastralReportContent {

        @XmlElement(name = "SurveyList")
        protected SurveyList surveyList;

        public SurveyList getSurveyList() {
            return surveyList;
        }
    }

    /**
     * The request the survey answers and the buildings and lands found.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class SurveyList {

        /**
         * One Request, but repeated Building and Land elements. Each list keeps the order in which
         * its elements appear in the XML.
         */
        @XmlElement(name = "Request")
        protected Request request;
        @XmlElement(name = "Building")
        protected List<Building> building;
        @XmlElement(name = "Land")
        protected List<Land> land;

        public Request getRequest() {
            return request;
        }

        /**
         * Creates the list on first call, so it never returns null: a survey without buildings
         * yields an empty list. The list is live, so adding to it changes this object.
         */
        public List<Building> getBuilding() {
            if (building == null) {
                building = new ArrayList<Building>();
            }
            return this.building;
        }

        /**
         * Same lazy creation as getBuilding: a reply with no Land elements gives an empty list.
         */
        public List<Land> getLand() {
            if (land == null) {
                land = new ArrayList<Land>();
            }
            return this.land;
        }
    }

    /**
     * The request as the service recorded it.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class Request {

        /**
         * Read as plain text; null when the Request element lacks it.
         */
        @XmlElement(name = "CustomerReferenceCode")
        protected String customerReferenceCode;

        public String getCustomerReferenceCode() {
            return customerReferenceCode;
        }
    }

    /**
     * One building unit: cadastral identifiers, category, class, size, annuity, address and owners.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class Building {

        /**
         * All identifiers are strings, so codes with leading zeros keep them. Building and Land
         * repeat the same five identifier fields but share no superclass, so a change to one must
         * be made to both.
         */
        @XmlElement(name = "MunicipalityCode")
        protected String municipalityCode;
        @XmlElement(name = "ProvinceCode")
        protected String provinceCode;
        @XmlElement(name = "Sheet")
        protected String sheet;
        @XmlElement(name = "MapNumber")
        protected String mapNumber;
        @XmlElement(name = "Subsection")
        protected String subsection;
        @XmlElement(name = "Category")
        protected String category;
        @XmlElement(name = "UnitClass")
        protected String unitClass;
        /**
         * Rooms, SquareMetres and Annuity are text, not numbers. A caller doing arithmetic must
         * parse them and handle null or non-numeric values.
         */
        @XmlElement(name = "Rooms")
        protected String rooms;
        @XmlElement(name = "SquareMetres")
        protected String squareMetres;
        @XmlElement(name = "Annuity")
        protected String annuity;
        @XmlElement(name = "Address")
        protected String address;
        @XmlElement(name = "Floor")
        protected String floor;
        /**
         * Repeated Owner elements collect into this list in document order.
         */
        @XmlElement(name = "Owner")
        protected List<Owner> owner;

        public String getMunicipalityCode() {
            return municipalityCode;
        }

        public String getProvinceCode() {
            return provinceCode;
        }

        public String getSheet() {
            return sheet;
        }

        public String getMapNumber() {
            return mapNumber;
        }

        public String getSubsection() {
            return subsection;
        }

        public String getCategory() {
            return category;
        }

        public String getUnitClass() {
            return unitClass;
        }

        public String getRooms() {
            return rooms;
        }

        public String getSquareMetres() {
            return squareMetres;
        }

        public String getAnnuity() {
            return annuity;
        }

        public String getAddress() {
            return address;
        }

        public String getFloor() {
            return floor;
        }

        /**
         * Created lazily like the survey lists, so a unit without owners returns an empty list,
         * never null.
         */
        public List<Owner> getOwner() {
            if (owner == null) {
                owner = new ArrayList<Owner>();
            }
            return this.owner;
        }
    }

    /**
     * One land parcel: cadastral identifiers, quality, class, area, incomes and owners.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class Land {

        @XmlElement(name = "MunicipalityCode")
        protected String municipalityCode;
        @XmlElement(name = "ProvinceCode")
        protected String provinceCode;
        @XmlElement(name = "Sheet")
        protected String sheet;
        @XmlElement(name = "MapNumber")
        protected String mapNumber;
        @XmlElement(name = "Subsection")
        protected String subsection;
        @XmlElement(name = "Quality")
        protected String quality;
        @XmlElement(name = "UnitClass")
        protected String unitClass;
        /**
         * Area and both incomes are text as received. Parse them before computing, and expect null
         * when an element is absent.
         */
        @XmlElement(name = "Area")
        protected String area;
        @XmlElement(name = "DominicalIncome")
        protected String dominicalIncome;
        @XmlElement(name = "AgrarianIncome")
        protected String agrarianIncome;
        @XmlElement(name = "Owner")
        protected List<Owner> owner;

        public String getMunicipalityCode() {
            return municipalityCode;
        }

        public String getProvinceCode() {
            return provinceCode;
        }

        public String getSheet() {
            return sheet;
        }

        public String getMapNumber() {
            return mapNumber;
        }

        public String getSubsection() {
            return subsection;
        }

        public String getQuality() {
            return quality;
        }

        public String getUnitClass() {
            return unitClass;
        }

        public String getArea() {
            return area;
        }

        public String getDominicalIncome() {
            return dominicalIncome;
        }

        public String getAgrarianIncome() {
            return agrarianIncome;
        }

        /**
         * Never null: the list is created empty on first call when no Owner element was read.
         */
        public List<Owner> getOwner() {
            if (owner == null) {
                owner = new ArrayList<Owner>();
            }
            return this.owner;
        }
    }

    /**
     * Holder of a right on a building or land.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class Owner {

        /**
         * Every value is free text, not an enum, so any Right the reply carries passes through
         * unchanged. Absent elements read as null.
         */
        @XmlElement(name = "Name")
        protected String name;
        @XmlElement(name = "TaxCode")
        protected String taxCode;
        @XmlElement(name = "Right")
        protected String right;

        public String getName() {
            return name;
        }

        public String getTaxCode() {
            return taxCode;
        }

        public String getRight() {
            return right;
        }
    }

}
