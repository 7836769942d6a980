package it.wki.sispac.carrier.external.hrgt;

import javax.jws.WebService;

/**
 * Port of the HRGT export service, as HrgtClient hands it out.
 */
@WebService(name = "get_Z_HR_GT_EXPORT_IT01_WS_RFC_Out", targetNamespace = "urn:schott.com:pi:c_hr_gt_interfaces:it")
public interface GetZHRGTEXPORTIT01WSRFCOut {

}
