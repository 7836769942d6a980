/*
 * Imports employee registry records from the HRGT web service and turns each returned item into a
 * registry entry; exporting toward Schott is always refused. The constructor reads the username
 * and password from the Schott section of the connector configuration, connect() uses them to
 * obtain the service port, and importFromRemote() calls that port, so connect() has to run before
 * any import. The import makes one remote call, converts each item with schottToRegistry() and
 * closes the connector in a finally block. The caller receives the list held by the RegistryList,
 * not the wrapper itself.
 */
package it.wki.sispac.carrier.command.exchange;

import it.wki.external.mef.registry.AddressType;
import it.wki.external.mef.registry.ObjectFactory;
import it.wki.external.mef.registry.PhysicalPersonType;
import it.wki.external.mef.registry.RegistryList;
import it.wki.external.mef.registry.RegistryType;
import it.wki.sispac.carrier.command.CarrierMessage;
import it.wki.sispac.carrier.command.CommandFailure;
import it.wki.sispac.carrier.external.hrgt.GetZHRGTEXPORTIT01WSRFCOut;
import it.wki.sispac.carrier.external.hrgt.ZHRGTEXPORTIT01WSRFCResponse;
import it.wki.sispac.carrier.external.hrgt.ZHRSGTEXPORTIT01;
import it.wki.sispac.carrier.net.HrgtClient;
import it.wki.sispac.carrier.xml.carrierinput.ExchangeDataSchottType;

import java.util.logging.Logger;

public class ConnectorSchottRegistry extends ExchangeDataConnectorAbstract {
  
  /** Riferimento al logger standard */
  private static final Logger _logger = Logger.getLogger(ConnectorSchottRegistry.class.getName());

  /** Utenza di collegamento al webservice */
  private String username = null;
  
  /** Password di collegamento al webservice */
  private String password = null;
  
  /**
   * Port obtained in connect(); it stays null until then, so importFromRemote() must only be
   * called after a successful connect().
   */
  private GetZHRGTEXPORTIT01WSRFCOut service = null;
  
  /**
   * Credentials are read once here, so getConnectorInfo() from the parent must already be usable
   * at construction time, and later configuration changes are not seen by this instance.
   */
  public ConnectorSchottRegistry() throws CommandFailure
  {
    ExchangeDataSchottType schottConfig = getSchottConfig();
    this.username = schottConfig.getUsername();
    this.password = schottConfig.getPassword();
  }
  
  @Override
  public Integer exportData(Object collection) throws CommandFailure {
    // Registry export is not supported for this connector; every call fails with code 500.
    throw new CommandFailure(500L, "Exportazione delle anagrafiche verso Schott non prevista!");
  }
  
  @Override
  public Object importData() throws CommandFailure {

    return super.importData();
  }
  
  @Override
  public Boolean connect() throws CommandFailure
  {
    // The HrgtClient singleton builds the port from the stored credentials; the method always
    // returns true, so problems surface only as exceptions.
    this.service = HrgtClient.getInstance().getHrgtPort(this.username, this.password);
    return true;
  }
  
  @Override
  public Object importFromRemote() throws CommandFailure {
    ObjectFactory registryFactory = new ObjectFactory();
    RegistryList result = registryFactory.createRegistryList();
    try {
      
      ZHRGTEXPORTIT01WSRFCResponse serviceResponse = null;
      
      // Called with a null request object; every item in the returned response is converted below.
      serviceResponse = this.service.getZHRGTEXPORTIT01WSRFCOut(null);
      ZHRGTEXPORTIT01WSRFCResponse.ZHRSGTEXPORTIT01 zhrsgtexportit01 = serviceResponse.getZHRSGTEXPORTIT01();
      for (ZHRSGTEXPORTIT01 item : zhrsgtexportit01.getItem())
      {
        RegistryType registry = schottToRegistry(item);
        result.getRegistry().add(registry);
      }
      
    } finally {
      // Runs whether the remote call or the mapping succeeds or throws; on failure the exception
      // still propagates and the partial result is dropped.
      close();
    }

    // Returns the list from getRegistry(), one RegistryType per item, in the order the service
    // returned them.
    return result.getRegistry();
  }
  
  @Override
  protected Object getElementListExported() throws CommandFailure {
    return null;
  }
  
  @Override
  protected Object getElementListRefused() throws CommandFailure {
    return null;
  }
  
  @Override
  protected CarrierMessage loadMessage(Object msg) {
    return null;
  }
  
  @Override
  public Object convertObject(Object iObj) {
    return null;
  }
  
  @Override
  public Object createCollection() {
    return null;
  }
  
  @Override
  public void exportToRemote(Object iData) throws CommandFailure {
    throw new CommandFailure(404L, "Funzione di export verso Schott non prevista!");
  }
  
  @Override
  public Integer getCollectionSize(Object iCollection) {
    return 0;
  }
  
  @Override
  public Object getCollectionObjectIndex(Object iContainer, Integer iIndex) {
    return null;
  }
  
  @Override
  public void addCollectionObject(Object iContainer, Object iObject) {
  }
  
  /**
   * Values are copied field by field with no check or conversion: names, tax code, nationality,
   * birth date and place go into the physical person, while business contacts and the street
   * address go into the residenza anagrafica record.
   */
  private RegistryType schottToRegistry(ZHRSGTEXPORTIT01 srcRegistry)
  {
    ObjectFactory registryFactory = new ObjectFactory();
    
    RegistryType result = registryFactory.createRegistryType();
    
    PhysicalPersonType phisicalPerson = registryFactory.createPhysicalPersonType();
    phisicalPerson.setCognome(srcRegistry.getALNAMLAST());
    phisicalPerson.setNome(srcRegistry.getALNAMFIRST());
    phisicalPerson.setCodiceFiscale(srcRegistry.getTAXCODE());
    phisicalPerson.setNazionalita(srcRegistry.getNATIONALITY());
    phisicalPerson.setDataNascita(srcRegistry.getBIRTHDATE());
    phisicalPerson.setComuneNascita(srcRegistry.getBIRTHPLACE());
    result.setPersonaFisica(phisicalPerson);
    
    // Business mobile, phone, fax and email are stored in the same address record as street,
    // postal code, city and house number.
    AddressType residenzaAnagrafica = registryFactory.createAddressType();
    residenzaAnagrafica.setCellulare(srcRegistry.getMOBILEBUSINESSNUMBER());
    residenzaAnagrafica.setTelefonoFisso(srcRegistry.getBUSINESSPHONENUMBER());
    residenzaAnagrafica.setEmail(srcRegistry.getEMAIL());
    residenzaAnagrafica.setTelefax(srcRegistry.getBUSINESSFAXNUMBER());
    residenzaAnagrafica.setIndirizzo(srcRegistry.getSTREET());
    residenzaAnagrafica.setCap(srcRegistry.getPOSTALCODE());
    residenzaAnagrafica.setLocalita(srcRegistry.getCITY());
    residenzaAnagrafica.setNrCivico(srcRegistry.getHOUSENO());
    result.setResidenzaAnagrafica(residenzaAnagrafica);
    
    return result;
  }
  
  /**
   * @return la sezione di configurazione schott del file input
   */
  private ExchangeDataSchottType getSchottConfig()
  {
    return getConnectorInfo().getSchott();
  }
}
