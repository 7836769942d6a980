/*
 * Describes a Webdesk request that writes business activities for one company. In order, the
 * element holds the Webdesk environment, the authentication block, the company and the activities
 * wrapper, with timeout as an attribute. Activities holds the repeated activity entries and an
 * override attribute, and each Activity carries its own code, description, main-activity flag and
 * codana.
 */
package it.wki.sispac.carrier.xml.carrierinput;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WebdeskCompanyActivitiesType", propOrder = {
    "environment",
    "authentication",
    "company",
    "activities"
})
public class WebdeskCompanyActivitiesType {

    // All four child elements are required in the generated schema, but unmarshalling without it
    // leaves any missing one null, so callers should check before use.
    @XmlElement(required = true)
    protected WebdeskEnvironmentType environment;
    @XmlElement(required = true)
    protected WebdeskAuthenticationType authentication;
    @XmlElement(required = true)
    protected WebdeskCompanyActivitiesType.Company company;
    @XmlElement(required = true)
    protected WebdeskCompanyActivitiesType.Activities activities;
    // timeout is an attribute of this element, an Integer that stays null when absent.
    @XmlAttribute(name = "timeout")
    protected Integer timeout;

    public WebdeskEnvironmentType getEnvironment() {
        return environment;
    }

    public void setEnvironment(WebdeskEnvironmentType value) {
        this.environment = value;
    }

    public WebdeskAuthenticationType getAuthentication() {
        return authentication;
    }

    public void setAuthentication(WebdeskAuthenticationType value) {
        this.authentication = value;
    }

    public WebdeskCompanyActivitiesType.Company getCompany() {
        return company;
    }

    public void setCompany(WebdeskCompanyActivitiesType.Company value) {
        this.company = value;
    }

    public WebdeskCompanyActivitiesType.Activities getActivities() {
        return activities;
    }

    public void setActivities(WebdeskCompanyActivitiesType.Activities value) {
        this.activities = value;
    }

    public Integer getTimeout() {
        return timeout;
    }

    public void setTimeout(Integer value) {
        this.timeout = value;
    }

    /**
     * The company whose activities are written: tax code, VAT number and kind of subject.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "taxCode",
        "piva",
        "type"
    })
    public static class Company {

        // taxCode and type are required, while piva is optional and maps to an element named piva.
        @XmlElement(name = "tax-code", required = true)
        protected String taxCode;
        protected String piva;
        // Parsed through WebdeskAnagType, whose constants F and G are also the XML values; other
        // text cannot become one of its constants.
        @XmlElement(required = true)
        protected WebdeskAnagType type;

        public String getTaxCode() {
            return taxCode;
        }

        public void setTaxCode(String value) {
            this.taxCode = value;
        }

        public String getPiva() {
            return piva;
        }

        public void setPiva(String value) {
            this.piva = value;
        }

        public WebdeskAnagType getType() {
            return type;
        }

        public void setType(WebdeskAnagType value) {
            this.type = value;
        }

    }

    /**
     * The activities to write; override replaces those the company already has.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "activity"
    })
    public static class Activities {

        // This field has no @XmlElement, so each repeated activity element is added to this list
        // by name.
        protected List<WebdeskCompanyActivitiesType.Activities.Activity> activity;
        // A nullable Boolean attribute that isOverride returns unchanged, so an absent override
        // reads as null, not false.
        @XmlAttribute(name = "override")
        protected Boolean override;

        // Creates the list on the first call and returns it live. An activities element with no
        // activity children yields an empty list, and there is no setter.
        public List<WebdeskCompanyActivitiesType.Activities.Activity> getActivity() {
            if (activity == null) {
                activity = new ArrayList<WebdeskCompanyActivitiesType.Activities.Activity>();
            }
            return this.activity;
        }

        public Boolean isOverride() {
            return override;
        }

        public void setOverride(Boolean value) {
            this.override = value;
        }

        /**
         * One activity: ATECO code, description, whether it is the main one, and the customer's
         * code (first digit the kind of subject, 2 a physical person).
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "atecoCode",
            "description",
            "isMainActivity",
            "codana"
        })
        public static class Activity {

            // ateco-code and codana are required; description and is-main-activity may be missing
            // and then read as null.
            @XmlElement(name = "ateco-code", required = true)
            protected String atecoCode;
            protected String description;
            @XmlElement(name = "is-main-activity")
            protected Boolean isMainActivity;
            @XmlElement(required = true)
            protected String codana;

            public String getAtecoCode() {
                return atecoCode;
            }

            public void setAtecoCode(String value) {
                this.atecoCode = value;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String value) {
                this.description = value;
            }

            // Returns the raw Boolean, which is null when is-main-activity is absent; the doubled
            // Is follows the getter naming of a field called isMainActivity.
            public Boolean isIsMainActivity() {
                return isMainActivity;
            }

            public void setIsMainActivity(Boolean value) {
                this.isMainActivity = value;
            }

            public String getCodana() {
                return codana;
            }

            public void setCodana(String value) {
                this.codana = value;
            }

        }

    }

}
