package it.wki.sispac.carrier.external.hrgt;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;


/**
 * <p>Request of the HRGT export (Z_HR_GT_EXPORT_IT01_WS_RFC): it carries no filter, so the service
 * answers every employee.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "Z_HR_GT_EXPORT_IT01_WS_RFC", namespace = "urn:schott.com:pi:c_hr_gt_interfaces:it")
public class ZHRGTEXPORTIT01WSRFC {

}
