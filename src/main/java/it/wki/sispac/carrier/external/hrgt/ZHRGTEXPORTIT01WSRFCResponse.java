/*
 * Response of the HRGT export, bound by JAXB. The root element holds one ZHRS_GT_EXPORT_IT01
 * table, and the table holds the employee records as repeated item elements. JAXB reads and writes
 * the fields directly, so the getters and setters serve only Java callers.
 */
package it.wki.sispac.carrier.external.hrgt;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;


/**
 * <p>Response of the HRGT export (Z_HR_GT_EXPORT_IT01_WS_RFC.Response): the table
 * ZHRS_GT_EXPORT_IT01 of the employees' records.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "zhrsgtexportit01"
})
@XmlRootElement(name = "Z_HR_GT_EXPORT_IT01_WS_RFC.Response", namespace = "urn:schott.com:pi:c_hr_gt_interfaces:it")
public class ZHRGTEXPORTIT01WSRFCResponse {

    // The required flag marks the element as mandatory in schema terms. JAXB does not check it on
    // unmarshal, so the getter can still return null.
    @XmlElement(name = "ZHRS_GT_EXPORT_IT01", required = true)
    protected ZHRGTEXPORTIT01WSRFCResponse.ZHRSGTEXPORTIT01 zhrsgtexportit01;

    public ZHRGTEXPORTIT01WSRFCResponse.ZHRSGTEXPORTIT01 getZHRSGTEXPORTIT01() {
        return zhrsgtexportit01;
    }

    public void setZHRSGTEXPORTIT01(ZHRGTEXPORTIT01WSRFCResponse.ZHRSGTEXPORTIT01 value) {
        this.zhrsgtexportit01 = value;
    }


    /**
     * <p>The table's rows, one item an employee.
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "item"
    })
    public static class ZHRSGTEXPORTIT01 {

        // Needs the fully qualified name because this nested class has the same simple name as the
        // top-level record class.
        protected List<it.wki.sispac.carrier.external.hrgt.ZHRSGTEXPORTIT01> item;

        // Returns the live list, created empty on first access, so callers add rows to it
        // directly; there is no setter.
        public List<it.wki.sispac.carrier.external.hrgt.ZHRSGTEXPORTIT01> getItem() {
            if (item == null) {
                item = new ArrayList<it.wki.sispac.carrier.external.hrgt.ZHRSGTEXPORTIT01>();
            }
            return this.item;
        }

    }

}
