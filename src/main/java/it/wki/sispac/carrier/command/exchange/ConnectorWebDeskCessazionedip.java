/*
 * Sends a batch of employee terminations or re-enablings for one employer to the Webdesk employee
 * service, one call per employee, and records each outcome. connect() must run first: it builds
 * the credential, applies the configured timeout to the service port and, when a result file path
 * is configured, opens that file and writes its header. exportToRemote() receives an
 * EmployeeTerminationType assembled through createCollection() and addCollectionObject(). For each
 * employee it writes an employer block and then per-employee blocks to the result file, and it
 * adds a CarrierMessage to the list of sent or refused elements. close() shuts the result file
 * before the parent close, and importing is refused.
 */
package it.wki.sispac.carrier.command.exchange;

import it.wki.external.webdesk.cessazione.EmployeeTerminationType;
import it.wki.external.webdesk.cessazione.EmployeeTerminationType.Employee;
import it.wki.external.webdesk.cessazione.ObjectFactory;
import it.wki.sispac.carrier.command.CarrierMessage;
import it.wki.sispac.carrier.command.CommandFailure;
import it.wki.sispac.carrier.external.webdesk.wsservice04.Credential;
import it.wki.sispac.carrier.external.webdesk.wsservice04.CustomerType;
import it.wki.sispac.carrier.external.webdesk.wsservice04.FiltroClienteCodice;
import it.wki.sispac.carrier.external.webdesk.employeeservice.IWSEmployeeService;
import it.wki.sispac.carrier.external.webdesk.employeeservice.IWSEmployeeServiceCessazioneWebSuiteWSFaultFaultFaultMessage;
import it.wki.sispac.carrier.external.webdesk.employeeservice.IdentificaDipendente;
import it.wki.sispac.carrier.net.WebdeskServiceFactory;
import it.wki.sispac.carrier.net.WebdeskEnvironment;
import it.wki.sispac.carrier.tengine.engine.PrintJobLite;
import it.wki.sispac.carrier.util.BPCrypt;
import it.wki.sispac.carrier.xml.carrierinput.ExchangeDataWebdeskType;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.logging.Logger;

import javax.xml.bind.JAXBElement;

public class ConnectorWebDeskCessazionedip extends ExchangeDataConnectorAbstract {

  /** Riferimento al logger standard */
  private static final Logger _logger = Logger.getLogger(ConnectorWebDeskCessazionedip.class.getName());
  
  /** HEADER/TEI del file delle conferme del processo di cessazione */
  private static final String PJ_HEADER_DESCRIPTION = "CESSAZIONEDIPRESULT";
  /** Codice del tracciato del file delle conferme del processo di cessazione */
  private static final String PJ_HEADER_PAGE_CODE = "7001";
  /** Nome del tracciato del file delle conferme del processo di cessazione */
  private static final String PJ_HEADER_PAGE_NAME = "cesdipres";
  /** Codice dell'indicatore che dichiara l'inizio di un nuovo blocco riferito ad un datore di lavoro */
  private static final String PJ_NEW_EMPLOYEER = "7100";
  /** Codice dell'indicatore del codice del datore di lavoro elaborato */
  private static final String PJ_EMPLOYEER_IDCODE = "7101";
  /** Codice dell'indicatore che dichiara l'inizio di un nuovo blocco riferito ad un dipendente */
  private static final String PJ_NEW_EMPLOYEE = "7200";
  /** Codice dell'indicatore del risultato dell'operazione per un dipendente */
  private static final String PJ_EMPLOYEE_OPERATION_RESULT = "7201";
  /** Codice dell'indicatore del codice del dipendente elaborato */
  private static final String PJ_EMPLOYEE_IDCODE = "7202";
  /** Codice dell'indicatore del codice fiscale del dipendente elaborato */
  private static final String PJ_EMPLOYEE_TAXCODE = "7204";
  /** Codice dell'indicatore dell'eventuale descrizione dell'errore in cui e' incorso il dipendente */
  private static final String PJ_EMPLOYEE_ERROR_DESCRIPTION = "7203";
  
  /**
   * file particolare che viene creato al termine del processo e che contiene l'esito delle cessazioni
   * richieste
   */
  private PrintJobLite pjResultErrorFile = null;
  
  /**
   * Webdesk environment chosen in connect() from the configuration; it selects which service port
   * the factory returns.
   */
  private WebdeskEnvironment environment;
  /**
   * Studio, login and password built in connect() and sent with every abilita and cessazione call.
   */
  private Credential credential = null;
  private IWSEmployeeService service = null;
  private ObjectFactory objFactCessazione = new ObjectFactory();
  /**
   * Created again in connect(), so the instance used for requests is always the one from the
   * latest connect().
   */
  private it.wki.sispac.carrier.external.webdesk.employeeservice.ObjectFactory objFactWebdesk = new it.wki.sispac.carrier.external.webdesk.employeeservice.ObjectFactory();

  /**
   * Successful messages returned by getElementListExported(); never cleared here, so they
   * accumulate across exportToRemote() calls.
   */
  private ArrayList<CarrierMessage> elencoElementiCorretti = new ArrayList<CarrierMessage>();
  /**
   * Failed messages returned by getElementListRefused(); cleared at the start of each
   * exportToRemote(), so they describe only the latest batch.
   */
  private ArrayList<CarrierMessage> elencoElementiErrati = new ArrayList<CarrierMessage>();
  
  public ConnectorWebDeskCessazionedip() throws CommandFailure
  {
    super();
  }

  @Override
  public Integer exportData(Object collection) throws CommandFailure
  {
    return super.exportData(collection);
  }
  
  @Override
  public Object importData() throws CommandFailure
  {
    return super.importData();
  }
  
  @Override
  public Boolean connect() throws CommandFailure
  {
    ExchangeDataWebdeskType webdeskConfig = getConnectorInfo().getWebDesk();
    
    // The enum value from the configuration is passed through its string form to
    // WebdeskEnvironment.fromString().
    environment = WebdeskEnvironment.fromString(webdeskConfig.getEnvironment().value());
    
    credential = new Credential();
    objFactWebdesk = new it.wki.sispac.carrier.external.webdesk.employeeservice.ObjectFactory();
    JAXBElement<String> studio = objFactWebdesk.createCredentialStudio(webdeskConfig.getStudio());
    JAXBElement<String> login = objFactWebdesk.createCredentialLogin(webdeskConfig.getLogin());
    JAXBElement<String> password = null;
    // The environment variable wins: when BPWDPS is set and non-empty its value is decrypted with
    // BPCrypt, otherwise the password from the configuration is used as is.
    String envPass = System.getenv("BPWDPS");
    if (envPass != null && !envPass.isEmpty())
    {
      // controllo la env
      password = objFactWebdesk.createCredentialPassword(BPCrypt.decrypt(envPass));
    } else {
      password = objFactWebdesk.createCredentialPassword(webdeskConfig.getPassword());
    }
    
    // The timeout is set as the factory default before the port is created and is then also
    // applied directly to the port.
    WebdeskServiceFactory.getInstance().setDefaultTimeout(webdeskConfig.getTimeout());

    service = WebdeskServiceFactory.getInstance().getWsEmployeeService(environment);
    WebdeskServiceFactory.getInstance().applyTimeout(service, webdeskConfig.getTimeout());
    credential.setStudio(studio);
    credential.setLogin(login);
    credential.setPassword(password);
    
    String pjResultFileStr = webdeskConfig.getCessazionedip().getPjResultFile();
    // The result file is optional; with a null or empty path pjResultErrorFile stays null and
    // every write later in the class is skipped.
    if (pjResultFileStr != null && !pjResultFileStr.isEmpty())
    {
      try
      {
        // Opening the file writes the header page code and name once; a FileNotFoundException
        // becomes a CommandFailure with code 500 naming the path.
        pjResultErrorFile = new PrintJobLite(webdeskConfig.getCessazionedip().getPjResultFile(), PJ_HEADER_DESCRIPTION);
        pjResultErrorFile.write(PJ_HEADER_PAGE_CODE, PJ_HEADER_PAGE_NAME);
      }
      catch (FileNotFoundException fnfe) {
        throw new CommandFailure(500L, "Impossibile creare il file di esito " + pjResultFileStr + "!");
      }
    }

    return true;
  }
  
  @Override
  public Object importFromRemote() throws CommandFailure
  {
    // This connector only exports, so any import attempt fails with code 500.
    throw new CommandFailure(500L, "Importazione da webdesk cessazioneDipendente non prevista!!");
  }
  
  @Override
  protected Object getElementListExported() throws CommandFailure
  {
    return elencoElementiCorretti;
  }
  
  @Override
  protected Object getElementListRefused() throws CommandFailure
  {
    return elencoElementiErrati;
  }

  @Override
  protected CarrierMessage loadMessage(Object msg)
  {
    // Both element lists hold only CarrierMessage objects, so a plain cast is enough.
    return (CarrierMessage) msg;
  }
  
  @Override
  public Object convertObject(Object iObj)
  {
    return iObj;
  }
  
  @Override
  public Object createCollection() {
    // Empty container; addCollectionObject() fills it before it reaches exportToRemote().
    return objFactCessazione.createEmployeeTerminationType();
  }
  
  @Override
  protected void close()
  {
    // The result file is closed only when connect() opened it, and before the parent's close.
    if (pjResultErrorFile != null)
    {
      pjResultErrorFile.close();
    }
    super.close();
  }

  @Override
  public void exportToRemote(Object iData) throws CommandFailure
  {
    elencoElementiErrati.clear();
    EmployeeTerminationType data = (EmployeeTerminationType)iData;
    // A null batch or one without employees does nothing: no check, no file write and no service
    // call.
    if (data != null && data.getEmployee() != null && data.getEmployee().size() > 0)
    {
      Iterator<Employee> it = data.getEmployee().iterator();
      String employeerMnemonicCode = data.getEmployeerMnemonicCode();
      // The employer code is required only once at least one employee is present.
      if (employeerMnemonicCode == null || employeerMnemonicCode.isEmpty())
      {
        throw new CommandFailure(500L, "Codice anagrafico vuoto!");
      }
      if (pjResultErrorFile != null)
      {
        pjResultErrorFile.write(PJ_NEW_EMPLOYEER, "");
        pjResultErrorFile.write(PJ_EMPLOYEER_IDCODE, employeerMnemonicCode);
      }
      
      // The first character is a subject-type prefix and is removed: "2ABC" gives code "ABC" with
      // PHYSICAL_PERSON, while "1ABC" or any other first character gives "ABC" with LEGAL_PERSON.
      String employeerCode = employeerMnemonicCode.substring(1);
      CustomerType customerType = CustomerType.LEGAL_PERSON;
      if (employeerMnemonicCode.startsWith("2"))
      {
        customerType = CustomerType.PHYSICAL_PERSON;
      }
      // Each employee is handled independently; a failure is recorded and the loop moves on to the
      // next employee.
      while(it.hasNext())
      {
        CarrierMessage carrierMsg = new CarrierMessage();
        Employee employee = it.next();
        try
        {
          // Body is "employeeCode taxCode"; the recipient is the employer code without its prefix.
          carrierMsg.setBody(employee.getEmployeeCode() + " " + employee.getTaxCode());
          carrierMsg.setRecipient(employeerCode);
          
          if (pjResultErrorFile != null)
          {
            // Per-employee file order: 7200 opens the block, then 7202 and 7204, followed by 7201
            // with the result and, on error only, 7203.
            pjResultErrorFile.write(PJ_NEW_EMPLOYEE, "");
            pjResultErrorFile.write(PJ_EMPLOYEE_IDCODE, employee.getEmployeeCode());
            pjResultErrorFile.write(PJ_EMPLOYEE_TAXCODE, employee.getTaxCode());
          }
          // inizializzo l'oggetto per la chiamata al servizio cessazione
          IdentificaDipendente identificaDipendente = objFactWebdesk.createIdentificaDipendente();
          // The employer is selected by its mnemonic code and subject type, and the employee by
          // tax code and matricola.
          FiltroClienteCodice clienteCodice = objFactWebdesk.createFiltroClienteCodice();
          clienteCodice.setCodiceMnemonico(objFactWebdesk.createFiltroClienteCodiceCodiceMnemonico(employeerCode));
          clienteCodice.setTipoSoggetto(customerType);
          identificaDipendente.setSelezionaPerCodice(objFactWebdesk.createIdentificaDipendenteSelezionaPerCodice(clienteCodice));
          identificaDipendente.setCodiceFiscale(objFactWebdesk.createIdentificaDipendenteCodiceFiscale(employee.getTaxCode()));
          identificaDipendente.setMatricola(objFactWebdesk.createIdentificaDipendenteMatricola(employee.getEmployeeCode()));
          
          // Chiamo il servizio di riabilitazione o di cessazione
          if (employee.isEnableAgain() != null && employee.isEnableAgain()) {
            // Taken only when enableAgain is true; a null or false value falls through to a
            // termination.
            service.abilita(credential, identificaDipendente);
            carrierMsg.setReference("Dipendente abilitato nuovamente.");
          }
          else {
            // The termination date from the input is passed without change.
            service.cessazione(credential, identificaDipendente, employee.getTerminationDate());
            carrierMsg.setReference("Dipendente cessato");
          }
          if (pjResultErrorFile != null)
          {
            // "OK" is written only after the service call returned without an exception.
            pjResultErrorFile.write(PJ_EMPLOYEE_OPERATION_RESULT, "OK");
          }
          carrierMsg.setStatus(CarrierMessage.Status.sent);
          elencoElementiCorretti.add(carrierMsg);
        }
        catch (IWSEmployeeServiceCessazioneWebSuiteWSFaultFaultFaultMessage e)
        {
          // A service fault writes "ERR" and its message, then records the employee as refused.
          if (pjResultErrorFile != null)
          {
            pjResultErrorFile.write(PJ_EMPLOYEE_OPERATION_RESULT, "ERR");
            pjResultErrorFile.write(PJ_EMPLOYEE_ERROR_DESCRIPTION, e.getMessage());
          }
          carrierMsg.setReference(e.getMessage());
          carrierMsg.setStatus(CarrierMessage.Status.error);
          elencoElementiErrati.add(carrierMsg);
        }
        catch (Exception e) {
          // Any other exception is handled the same way, so one bad employee never aborts the rest
          // of the batch.
          if (pjResultErrorFile != null)
          {
            pjResultErrorFile.write(PJ_EMPLOYEE_OPERATION_RESULT, "ERR");
            pjResultErrorFile.write(PJ_EMPLOYEE_ERROR_DESCRIPTION, e.getMessage());
          }
          carrierMsg.setReference(e.getMessage());
          carrierMsg.setStatus(CarrierMessage.Status.error);
          elencoElementiErrati.add(carrierMsg);
        }
      }
    }
  }
  
  @Override
  public Integer getCollectionSize(Object iCollection)
  {
    // Always returns 0, whatever collection is passed.
    return 0;
  }
  
  @Override
  public Object getCollectionObjectIndex(Object iContainer, Integer iIndex) {
    return null;
  }
  
  @Override
  public void addCollectionObject(Object iContainer, Object iObject) {
    ((EmployeeTerminationType)iContainer).setEmployeerMnemonicCode(((EmployeeTerminationType)iObject).getEmployeerMnemonicCode());
    // Each added object overwrites the container's employer code, so the last one added wins,
    // while its employees are appended to the existing list.
    for (Employee emp : ((EmployeeTerminationType)iObject).getEmployee())
    {
      ((EmployeeTerminationType)iContainer).getEmployee().add(emp);
    }
  }
}
