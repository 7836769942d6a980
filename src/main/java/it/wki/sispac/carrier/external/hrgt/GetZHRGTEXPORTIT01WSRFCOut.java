package it.wki.sispac.carrier.external.hrgt;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

/**
 * Port of the HRGT export service, as HrgtClient hands it out: one call answering the employees'
 * registry records.
 */
@WebService(name = "get_Z_HR_GT_EXPORT_IT01_WS_RFC_Out", targetNamespace = "urn:schott.com:pi:c_hr_gt_interfaces:it")
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface GetZHRGTEXPORTIT01WSRFCOut {

    /**
     * 
     * @param parameters
     *     the export request; null asks for the whole export
     * @return
     *     returns it.wki.sispac.carrier.external.hrgt.ZHRGTEXPORTIT01WSRFCResponse
     */
    @WebMethod(operationName = "get_Z_HR_GT_EXPORT_IT01_WS_RFC_Out", action = "http://sap.com/xi/WebService/soap1.1")
    @WebResult(name = "Z_HR_GT_EXPORT_IT01_WS_RFC.Response", targetNamespace = "urn:schott.com:pi:c_hr_gt_interfaces:it", partName = "parameters")
    public ZHRGTEXPORTIT01WSRFCResponse getZHRGTEXPORTIT01WSRFCOut(
        @WebParam(name = "Z_HR_GT_EXPORT_IT01_WS_RFC", targetNamespace = "urn:schott.com:pi:c_hr_gt_interfaces:it", partName = "parameters")
        ZHRGTEXPORTIT01WSRFC parameters);

}
