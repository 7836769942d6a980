/*
 * Wraps a JAX-RPC client stub for the DUListV2 remote interface so callers can use it as a plain
 * object whose endpoint can be changed. The stub comes from a new DUListV2ServiceLocator on
 * construction, and is fetched again, lazily, by any operation that finds it still null, which
 * happens when the locator throws a ServiceException or returns null. The endpoint string and the
 * stub share one state: a preset endpoint is written onto the stub when the stub is created,
 * otherwise the stub's own address is read back, and setEndpoint pushes later changes onto a live
 * stub. Each remote operation forwards its arguments in order and returns the service's String
 * reply or its RemoteException.
 */
package it.wki.sispac.carrier.external.cribis.dulistv2;

/**
 * Implements DUListV2 itself, so it can be handed to code that expects the service interface while
 * still offering endpoint control.
 */
public class DUListV2Proxy implements DUListV2 {
  /**
   * Endpoint as last set by a caller or read back from the stub; stays null if neither has
   * happened.
   */
  private String _endpoint = null;
  /**
   * Live stub; null until the locator supplies one, and every operation checks it before
   * delegating.
   */
  private DUListV2 dUListV2 = null;
  
  /**
   * With no endpoint given, initialisation copies whatever address the new stub reports into
   * _endpoint.
   */
  public DUListV2Proxy() {
    _initDUListV2Proxy();
  }
  
  public DUListV2Proxy(String endpoint) {
    // The endpoint is stored before initialising so that _initDUListV2Proxy writes it onto the new
    // stub instead of reading the stub's address.
    _endpoint = endpoint;
    _initDUListV2Proxy();
  }
  
  /**
   * Builds a fresh locator each time, so an address set on some other locator instance does not
   * carry over to this stub.
   */
  private void _initDUListV2Proxy() {
    // A ServiceException from the locator is caught and ignored, leaving dUListV2 null; the caller
    // gets no error here and the next operation tries again.
    try {
      dUListV2 = (new DUListV2ServiceLocator()).getDUListV2();
      // The locator returns null when the stub cannot be built, so the endpoint sync is skipped
      // and the field stays null for a later retry.
      if (dUListV2 != null) {
        // A non-null endpoint takes priority over the stub's address: new DUListV2Proxy(url) sets
        // url on the stub, while the no-argument constructor leaves _endpoint null and fills it
        // from the stub instead.
        if (_endpoint != null)
          ((javax.xml.rpc.Stub)dUListV2)._setProperty("javax.xml.rpc.service.endpoint.address", _endpoint);
        else
          _endpoint = (String)((javax.xml.rpc.Stub)dUListV2)._getProperty("javax.xml.rpc.service.endpoint.address");
      }
      
    }
    catch (javax.xml.rpc.ServiceException serviceException) {}
  }
  
  /**
   * Returns the cached string, which can be null if no stub was ever obtained and no endpoint was
   * given.
   */
  public String getEndpoint() {
    return _endpoint;
  }
  
  public void setEndpoint(String endpoint) {
    // Storing first matters even when no stub exists yet: the next lazy initialisation finds
    // _endpoint non-null and applies it to the stub it creates.
    _endpoint = endpoint;
    if (dUListV2 != null)
      ((javax.xml.rpc.Stub)dUListV2)._setProperty("javax.xml.rpc.service.endpoint.address", _endpoint);
    
  }
  
  /**
   * Exposes the underlying stub and creates it on demand; the result can still be null when
   * initialisation fails again.
   */
  public DUListV2 getDUListV2() {
    if (dUListV2 == null)
      _initDUListV2Proxy();
    return dUListV2;
  }
  
  /**
   * Array arguments such as values6 and values7 go to the stub as the same references; the proxy
   * adds no checks or defaults to any argument.
   */
  public String getListaImprese(String value0, String value1, String value2, String value3, String value4, String value5, String[] values6, String[] values7, String value8, String value9, String value10, String value11, String value12) throws java.rmi.RemoteException{
    // Initialisation reruns only while the stub is null, so a stub obtained once is reused for
    // every later call.
    if (dUListV2 == null)
      _initDUListV2Proxy();
    // A RemoteException raised by the stub reaches the caller unwrapped.
    return dUListV2.getListaImprese(value0, value1, value2, value3, value4, value5, values6, values7, value8, value9, value10, value11, value12);
  }
  
  /**
   * Nineteen arguments, two of them arrays (values8 and values11), are forwarded by position, so
   * swapping two String arguments compiles without error and only shows up in the service's reply.
   */
  public String getListaPersone(String value0, String value1, String value2, String value3, String value4, String value5, String value6, String value7, String[] values8, String value9, String value10, String[] values11, String value12, String value13, String value14, String value15, String value16, String value17, String value18) throws java.rmi.RemoteException{
    if (dUListV2 == null)
      _initDUListV2Proxy();
    return dUListV2.getListaPersone(value0, value1, value2, value3, value4, value5, value6, value7, values8, value9, value10, values11, value12, value13, value14, value15, value16, value17, value18);
  }
  
  /**
   * Eleven String arguments, forwarded unchanged in the same order.
   */
  public String getListaImpreseDnB(String value0, String value1, String value2, String value3, String value4, String value5, String value6, String value7, String value8, String value9, String value10) throws java.rmi.RemoteException{
    if (dUListV2 == null)
      _initDUListV2Proxy();
    return dUListV2.getListaImpreseDnB(value0, value1, value2, value3, value4, value5, value6, value7, value8, value9, value10);
  }
  
  public String getListaSchedaSocieta(String value0, String value1, String value2, String value3, String value4, String value5, String[] values6, String value7, String value8, String value9, String value10, String value11) throws java.rmi.RemoteException{
    if (dUListV2 == null)
      _initDUListV2Proxy();
    return dUListV2.getListaSchedaSocieta(value0, value1, value2, value3, value4, value5, values6, value7, value8, value9, value10, value11);
  }
  
  public String getListaSchedaSoci(String value0, String value1, String value2, String value3, String value4, String value5, String value6, String[] values7, String value8, String value9, String value10, String value11, String value12) throws java.rmi.RemoteException{
    if (dUListV2 == null)
      _initDUListV2Proxy();
    return dUListV2.getListaSchedaSoci(value0, value1, value2, value3, value4, value5, value6, values7, value8, value9, value10, value11, value12);
  }
  
  public String getListaProtesti(String value0, String value1, String value2, String value3, String value4, String value5, String[] values6, String value7, String value8, String value9, String value10) throws java.rmi.RemoteException{
    if (dUListV2 == null)
      _initDUListV2Proxy();
    return dUListV2.getListaProtesti(value0, value1, value2, value3, value4, value5, values6, value7, value8, value9, value10);
  }
  
  /**
   * Nine String arguments and no arrays; the reply is returned as the service sends it.
   */
  public String getPreventivoCJConservatoria(String value0, String value1, String value2, String value3, String value4, String value5, String value6, String value7, String value8) throws java.rmi.RemoteException{
    if (dUListV2 == null)
      _initDUListV2Proxy();
    return dUListV2.getPreventivoCJConservatoria(value0, value1, value2, value3, value4, value5, value6, value7, value8);
  }
  
  public String getListaCJ(String value0, String value1, String value2, String value3, String value4, String value5, String value6, String value7, String value8, String value9, String value10, String value11, String value12) throws java.rmi.RemoteException{
    if (dUListV2 == null)
      _initDUListV2Proxy();
    return dUListV2.getListaCJ(value0, value1, value2, value3, value4, value5, value6, value7, value8, value9, value10, value11, value12);
  }
  
  /**
   * Ten String arguments, forwarded by position like every other operation.
   */
  public String getListaAnniBilancioNumerico(String value0, String value1, String value2, String value3, String value4, String value5, String value6, String value7, String value8, String value9) throws java.rmi.RemoteException{
    if (dUListV2 == null)
      _initDUListV2Proxy();
    return dUListV2.getListaAnniBilancioNumerico(value0, value1, value2, value3, value4, value5, value6, value7, value8, value9);
  }
  
  public String getListaImpreseBilancioUfficiale(String value0, String value1, String value2, String value3, String value4, String value5, String value6, String value7, String[] values8, String value9, String value10, String value11) throws java.rmi.RemoteException{
    if (dUListV2 == null)
      _initDUListV2Proxy();
    return dUListV2.getListaImpreseBilancioUfficiale(value0, value1, value2, value3, value4, value5, value6, value7, values8, value9, value10, value11);
  }
  
  public String getListaSezioniBilancioUfficiale(String value0, String value1, String value2, String value3, String value4, String value5, String value6, String value7, String value8, String value9, String value10, String value11, String value12) throws java.rmi.RemoteException{
    if (dUListV2 == null)
      _initDUListV2Proxy();
    return dUListV2.getListaSezioniBilancioUfficiale(value0, value1, value2, value3, value4, value5, value6, value7, value8, value9, value10, value11, value12);
  }
  
  public String getListaImpreseProtocolli(String value0, String value1, String value2, String value3, String value4, String value5, String value6, String[] values7, String value8, String value9) throws java.rmi.RemoteException{
    if (dUListV2 == null)
      _initDUListV2Proxy();
    return dUListV2.getListaImpreseProtocolli(value0, value1, value2, value3, value4, value5, value6, values7, value8, value9);
  }
  
  /**
   * Twelve arguments with one array at position nine, values9.
   */
  public String getListaImpreseProcedureInCorso(String value0, String value1, String value2, String value3, String value4, String value5, String value6, String value7, String value8, String[] values9, String value10, String value11) throws java.rmi.RemoteException{
    if (dUListV2 == null)
      _initDUListV2Proxy();
    return dUListV2.getListaImpreseProcedureInCorso(value0, value1, value2, value3, value4, value5, value6, value7, value8, values9, value10, value11);
  }
  
  public String getListaPersoneProcedureInCorso(String value0, String value1, String value2, String value3, String value4, String value5, String value6, String[] values7, String value8, String value9, String value10, String value11, String value12, String value13) throws java.rmi.RemoteException{
    if (dUListV2 == null)
      _initDUListV2Proxy();
    return dUListV2.getListaPersoneProcedureInCorso(value0, value1, value2, value3, value4, value5, value6, values7, value8, value9, value10, value11, value12, value13);
  }
  
  /**
   * Fifteen arguments; the only array, values10, sits between value9 and value11, so the argument
   * order must match the interface exactly.
   */
  public String getListaImpreseTrasferimentiAzienda(String value0, String value1, String value2, String value3, String value4, String value5, String value6, String value7, String value8, String value9, String[] values10, String value11, String value12, String value13, String value14) throws java.rmi.RemoteException{
    if (dUListV2 == null)
      _initDUListV2Proxy();
    return dUListV2.getListaImpreseTrasferimentiAzienda(value0, value1, value2, value3, value4, value5, value6, value7, value8, value9, values10, value11, value12, value13, value14);
  }
  
  /**
   * The longest call, with twenty arguments and a single array at values14.
   */
  public String getListaImpreseAtti(String value0, String value1, String value2, String value3, String value4, String value5, String value6, String value7, String value8, String value9, String value10, String value11, String value12, String value13, String[] values14, String value15, String value16, String value17, String value18, String value19) throws java.rmi.RemoteException{
    if (dUListV2 == null)
      _initDUListV2Proxy();
    return dUListV2.getListaImpreseAtti(value0, value1, value2, value3, value4, value5, value6, value7, value8, value9, value10, value11, value12, value13, values14, value15, value16, value17, value18, value19);
  }
  
  /**
   * Seventeen String arguments, none of them arrays.
   */
  public String getListaMailBox(String value0, String value1, String value2, String value3, String value4, String value5, String value6, String value7, String value8, String value9, String value10, String value11, String value12, String value13, String value14, String value15, String value16) throws java.rmi.RemoteException{
    if (dUListV2 == null)
      _initDUListV2Proxy();
    return dUListV2.getListaMailBox(value0, value1, value2, value3, value4, value5, value6, value7, value8, value9, value10, value11, value12, value13, value14, value15, value16);
  }
  
  /**
   * Twelve String arguments, forwarded with the same lazy stub check as the other operations.
   */
  public String getListaCJConservatoria(String value0, String value1, String value2, String value3, String value4, String value5, String value6, String value7, String value8, String value9, String value10, String value11) throws java.rmi.RemoteException{
    if (dUListV2 == null)
      _initDUListV2Proxy();
    return dUListV2.getListaCJConservatoria(value0, value1, value2, value3, value4, value5, value6, value7, value8, value9, value10, value11);
  }
  
}
