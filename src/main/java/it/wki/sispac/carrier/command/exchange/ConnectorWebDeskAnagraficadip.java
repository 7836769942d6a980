/*
 * Connects a WebDesk employee-registry web service to the carrier's import/export flow and turns
 * each call's outcome into a result print job and carrier messages. connect must run first,
 * because it builds the credential and the service proxy that every remote call reuses.
 * importFromRemote reads a registry file, optionally undoes pending changes, creates employees
 * that have a surname, and then fetches registry data one employee at a time. exportToRemote sends
 * each registry record to be synchronized. Both routes end in createResultFile, which fills the
 * accepted and rejected message lists; nothing here clears those lists, so they accumulate across
 * calls on the same instance.
 */
package it.wki.sispac.carrier.command.exchange;

import it.wki.carrier.support.CarrierUtils;
import it.wki.external.webdesk.anagraficadipendente.RegistryEmployeeType;
import it.wki.external.webdesk.anagraficadipendente.RegistryEmployees;
import it.wki.sispac.carrier.command.CarrierMessage;
import it.wki.sispac.carrier.command.CarrierMessage.Status;
import it.wki.sispac.carrier.command.CommandFailure;
import it.wki.sispac.carrier.exchange.converter.EmployeeInfoConverter;
import it.wki.sispac.carrier.exchange.result.RejectedEmployeeResult;
import it.wki.sispac.carrier.external.webdesk.anagraficadipendente.ArrayOfDipendente;
import it.wki.sispac.carrier.external.webdesk.anagraficadipendente.ArrayOfDipendenteRequest;
import it.wki.sispac.carrier.external.webdesk.anagraficadipendente.ArrayOfDipendenteScartato;
import it.wki.sispac.carrier.external.webdesk.anagraficadipendente.ArrayOfInfoAnagraficaDipendente;
import it.wki.sispac.carrier.external.webdesk.wsservice04.Credential;
import it.wki.sispac.carrier.external.webdesk.wsservice04.CustomerType;
import it.wki.sispac.carrier.external.webdesk.wsservice04.CustomersFilter;
import it.wki.sispac.carrier.external.webdesk.anagraficadipendente.DatiAnagraficiResult;
import it.wki.sispac.carrier.external.webdesk.anagraficadipendente.Dipendente;
import it.wki.sispac.carrier.external.webdesk.anagraficadipendente.DipendenteRequest;
import it.wki.sispac.carrier.external.webdesk.anagraficadipendente.DipendenteScartato;
import it.wki.sispac.carrier.external.webdesk.wsservice04.FiltroClienteCodice;
import it.wki.sispac.carrier.external.webdesk.anagraficadipendente.IWSAnagraficaDipendenti;
import it.wki.sispac.carrier.external.webdesk.anagraficadipendente.IWSAnagraficaDipendentiAnnullaModifichePerAnagraficaDipendentiWebSuiteWSFaultFaultFaultMessage;
import it.wki.sispac.carrier.external.webdesk.anagraficadipendente.IWSAnagraficaDipendentiGetAnagraficaWebSuiteWSFaultFaultFaultMessage;
import it.wki.sispac.carrier.external.webdesk.anagraficadipendente.IWSAnagraficaDipendentiImportaDipendentiWebSuiteWSFaultFaultFaultMessage;
import it.wki.sispac.carrier.external.webdesk.anagraficadipendente.IWSAnagraficaDipendentiSincronizzaAnagraficaWebSuiteWSFaultFaultFaultMessage;
import it.wki.sispac.carrier.external.webdesk.anagraficadipendente.InfoAnagraficaDipendente;
import it.wki.sispac.carrier.external.webdesk.anagraficadipendente.ObjectFactory;
import it.wki.sispac.carrier.external.webdesk.anagraficadipendente.RisultatoImportazione;
import it.wki.sispac.carrier.external.webdesk.wsservice04.WebSuiteWSFault;
import it.wki.sispac.carrier.net.WebdeskServiceFactory;
import it.wki.sispac.carrier.net.WebdeskEnvironment;
import it.wki.sispac.carrier.tengine.engine.Coordinator;
import it.wki.sispac.carrier.tengine.engine.PrintJobLite;
import it.wki.sispac.carrier.util.BPCrypt;
import it.wki.sispac.carrier.xml.carrierinput.ExchangeDataWebdeskType;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.UUID;
import java.util.logging.Logger;

import javax.xml.bind.JAXBElement;

/**
 * Supplies the base connector's hooks: the collection helpers all treat the collection as an
 * ArrayOfInfoAnagraficaDipendente, and the exported and refused lists come from the result-file
 * step.
 */
public class ConnectorWebDeskAnagraficadip extends ExchangeDataConnectorAbstract  {
	private static final Logger _Logger = Logger.getLogger(ConnectorWebDeskAnagraficadip.class.getName());
	/**
	 * Header values for the result print job, written once at the top of every result file.
	 */
	private static final String PJ_HEADER_DESCRIPTION = "ANAGRAFICADIPRESULT";
	private static final String PJ_HEADER_PAGE_CODE = "7001";
	private static final String PJ_HEADER_PAGE_NAME = "anadipres";
	/**
	 * Record codes passed to PrintJobLite.write for each employee block: a block-start code, then
	 * tax code, employee code, description, and either the error or the success code.
	 */
	private static final String PJ_NEW_EMPLOYEE_CODE = "7100";
	private static final String PJ_EMPLOYEE_TAXCODE = "7101";
	private static final String PJ_EMPLOYEE_IDCODE = "7102";
	private static final String PJ_EMPLOYEE_DESCRIPTION = "7203";
	private static final String PJ_EMPLOYEE_ERROR = "7204";
	private static final String PJ_EMPLOYEE_OK = "7205";
	/**
	 * Chosen in connect from the configured environment and used to obtain the service proxy.
	 */
	private WebdeskEnvironment environment;
     
	/**
	 * Studio, login and password sent with every remote call; it stays null until connect has run.
	 */
	private Credential credential =null;
	/**
	 * Service proxy; it is null until connect runs, so any import or export call before that fails
	 * when it dereferences it.
	 */
	private IWSAnagraficaDipendenti service = null;
	/**
	 * Factory for every request and result wrapper, including the JAXBElement wrappers the
	 * generated setters need.
	 */
	private ObjectFactory objFactAnagraficaDipendenteWebdesk = new ObjectFactory();
	/**
	 * Filled by createResultFile with one message per employee reported as sent and returned by
	 * getElementListExported.
	 */
	private ArrayList<CarrierMessage> elencoElementiCorretti = new ArrayList<CarrierMessage>();
	/**
	 * Filled by createResultFile with one message per rejected or failed employee and returned by
	 * getElementListRefused.
	 */
	private ArrayList<CarrierMessage> elencoElementiErrati = new ArrayList<CarrierMessage>();
	public ConnectorWebDeskAnagraficadip() throws CommandFailure
	{
		
	}
	/**
	 * Import and export entry points delegate unchanged to the base connector, which drives the
	 * remote hooks below.
	 */
	@Override
	public Integer exportData(Object sottoscrittori) throws CommandFailure
	{
		return super.exportData(sottoscrittori);
	}
	
	@Override
	public Object importData() throws CommandFailure
	{
		return super.importData();
	}
	
	@Override
	public Boolean connect() throws CommandFailure{
		
		// The WebDesk section of the connector configuration supplies environment, studio, login,
		// password and timeout.
		ExchangeDataWebdeskType webdeskconfig=getConnectorInfo( ).getWebDesk();
		
		// The configured environment enum is mapped through its string value, so
		// WebdeskEnvironment.fromString must accept every value the configuration allows.
		this.environment=WebdeskEnvironment.fromString(webdeskconfig.getEnvironment().value());
		credential= new Credential();
		// Credential elements are built with the factory from the wsservice02 package, not the
		// registry one, because Credential belongs to the shared service types.
		it.wki.sispac.carrier.external.webdesk.wsservice02.ObjectFactory	objFactCustomerServiceWebdesk = CarrierUtils.getObjectFactory();
		JAXBElement<String> elemStudio = objFactCustomerServiceWebdesk.createCredentialStudio(webdeskconfig.getStudio());
		JAXBElement<String> elemLogin = objFactCustomerServiceWebdesk.createCredentialLogin(webdeskconfig.getLogin());
		JAXBElement<String> elemPassword;
		// an encrypted password in the environment takes precedence over the configured one
		String encryptedPassword = System.getenv("BPWDPS");
		if (encryptedPassword != null && !encryptedPassword.isEmpty())
		{
			 // The environment value is decrypted with BPCrypt before use, so the variable must
			 // hold BPCrypt ciphertext rather than a plain password.
			 encryptedPassword = BPCrypt.decrypt(encryptedPassword);
			 elemPassword = objFactCustomerServiceWebdesk.createCredentialPassword(encryptedPassword);
		}
		else
		{
			elemPassword =objFactCustomerServiceWebdesk.createCredentialPassword(webdeskconfig.getPassword());
			
		}		
		// The timeout is set on the shared factory before the proxy is obtained, and then applied
		// to that proxy directly.
		WebdeskServiceFactory.getInstance().setTimeout(webdeskconfig.getTimeout());
		service = WebdeskServiceFactory.getInstance().getWsAnagraficaDipendenti(environment);
		WebdeskServiceFactory.getInstance().applyTimeout(service , webdeskconfig.getTimeout());
		
		
		
		credential.setStudio(elemStudio);
		credential.setLogin(elemLogin);
		credential.setPassword(elemPassword);
		
		// The only return path yields true; failures surface as exceptions thrown by the calls
		// above.
		return true;
	}
	@Override
	public Object importFromRemote() throws CommandFailure {
		// The configuration is read again on every call, so changes to the connector info between
		// calls take effect.
		ExchangeDataWebdeskType config = getConnectorInfo( ).getWebDesk();
		
		ExchangeDataWebdeskType.Anagraficadip anaconfig =config.getAnagraficadip();
		CustomerType customertype = CustomerType.PHYSICAL_PERSON;
		// A type of "G", compared case-insensitively, selects legal persons; any other value keeps
		// physical persons.
		if ("G".equalsIgnoreCase(anaconfig.getType().toString()))
		{
			customertype = CustomerType.LEGAL_PERSON;
		}
		FiltroClienteCodice filtro = objFactAnagraficaDipendenteWebdesk.createFiltroClienteCodice();
		// The mnemonic code has its trailing blanks trimmed before it becomes the customer filter.
		filtro.setCodiceMnemonico(objFactAnagraficaDipendenteWebdesk.createFiltroClienteCodiceCodiceMnemonico(CarrierUtils.trimTrailing(anaconfig.getCodmnem())));
		filtro.setTipoSoggetto(customertype);
		
		CustomersFilter cf = objFactAnagraficaDipendenteWebdesk.createCustomersFilter();
	
		cf.setSelezionaPerCodice(objFactAnagraficaDipendenteWebdesk.createCustomersFilterSelezionaPerCodice(filtro));
		ArrayOfDipendenteRequest listaRequest = null;
		ArrayOfDipendente listaDipendenti = null;
		// With no registry file present, both flags stay false and both lists stay null, so the
		// method only reads registry data.
		boolean guidAsNewSession = false;
		boolean undoChanges=false;
		File pjInFile = null;
	
		if (getPJFileName() != null)
		{
			// The registry file name comes from the base connector; a missing name or a missing
			// file skips all employee-specific work.
			pjInFile = new File(getPJFileName());
			if (pjInFile.exists())
			{
				
				Coordinator coord = new Coordinator(null);
				
				RegistryEmployees registryemployees=(RegistryEmployees)coord.retrieveDomTree(getPJFileName());
				// The file is deleted right after it is parsed, so each registry file is processed
				// only once.
				pjInFile.delete();
				// The active-employees flag is later passed as the last argument of
				// importaDipendenti.
				guidAsNewSession= registryemployees.isIsActiveEmployees();
				undoChanges = registryemployees.isUndoChanges();
				if (registryemployees != null && registryemployees.getRegistryEmployee() != null && !registryemployees.getRegistryEmployee().isEmpty())
				{
					Iterator<RegistryEmployeeType> i = registryemployees.getRegistryEmployee().iterator() ;
					listaRequest = objFactAnagraficaDipendenteWebdesk.createArrayOfDipendenteRequest();
					listaDipendenti = objFactAnagraficaDipendenteWebdesk.createArrayOfDipendente();;
					
					while (i.hasNext())
					{
						// Every registry entry becomes a lookup request carrying whichever of
						// employee code and tax code is present, even when it has no surname.
						DipendenteRequest dr = objFactAnagraficaDipendenteWebdesk.createDipendenteRequest();
						RegistryEmployeeType employeeInfo = i.next();
						if (employeeInfo.getEmployeeCode() != null)
						{
							dr.setMatricola(objFactAnagraficaDipendenteWebdesk.createDipendenteRequestMatricola(employeeInfo.getEmployeeCode()));	
						}
						if (employeeInfo.getTaxCode() != null)
							dr.setCodiceFiscale(objFactAnagraficaDipendenteWebdesk.createDipendenteRequestCodiceFiscale(employeeInfo.getTaxCode()));
						
						listaRequest.getDipendenteRequest().add(dr);
						
						// only employees with a surname are created remotely
						if (
								employeeInfo.getSurname() != null && !employeeInfo.getSurname().isEmpty()
								)
						{
							Dipendente dipendente = objFactAnagraficaDipendenteWebdesk.createDipendente();
							if (employeeInfo.getTaxCode() != null)
								dipendente.setCodiceFiscale(employeeInfo.getTaxCode());
							if (employeeInfo.getSurname() != null)
								dipendente.setCognome(objFactAnagraficaDipendenteWebdesk.createDipendenteCognome(employeeInfo.getSurname()));
							if (employeeInfo.getEMail() != null)
								dipendente.setEMail(objFactAnagraficaDipendenteWebdesk.createDipendenteEMail(employeeInfo.getEMail()));
							if (employeeInfo.getEmployeeCode() != null)
								dipendente.setMatricola(employeeInfo.getEmployeeCode());
							if (employeeInfo.getName() != null)
								dipendente.setNome(objFactAnagraficaDipendenteWebdesk.createDipendenteNome(employeeInfo.getName()));
							
							listaDipendenti.getDipendente().add(dipendente);
						}
						
					}
				}
			}
		}
	
		
		// In undo mode the pending changes for the listed requests are cancelled and an empty list
		// is returned, which skips both creation and reading.
		if (undoChanges)
		{
			try {
				service.annullaModifichePerAnagraficaDipendenti(createGUID(anaconfig.getGuid( )), credential, cf, listaRequest);
			} catch (IWSAnagraficaDipendentiAnnullaModifichePerAnagraficaDipendentiWebSuiteWSFaultFaultFaultMessage e) {
				// A service fault is logged and rethrown as CommandFailure with code 500 and the
				// text "code - message".
				_Logger.severe(getFaultDetails(e.getFaultInfo()));
				throw new CommandFailure(500L, getFaultDetails(e.getFaultInfo()));
			}
			ArrayOfInfoAnagraficaDipendente listaAnagrafica = objFactAnagraficaDipendenteWebdesk.createArrayOfInfoAnagraficaDipendente();
			return listaAnagrafica.getInfoAnagraficaDipendente();
			
		}
		// Creation runs only when at least one registry entry had a surname.
		if (listaDipendenti != null && listaDipendenti.getDipendente() != null && !listaDipendenti.getDipendente().isEmpty())
		{
			ArrayList<RisultatoImportazione> listaRisultatoImportazione = new ArrayList<RisultatoImportazione>();
			boolean erroreEsportazione = false;
			
			try {	
				
					Iterator<Dipendente> iterator = listaDipendenti.getDipendente().iterator();
					

					while (iterator.hasNext())
					{
						Dipendente currentEmployee = iterator.next();
						
						// Each employee is sent in its own one-element array, so one failure does
						// not stop the others and each result maps to exactly one employee.
						ArrayOfDipendente listaDipendenteWS = objFactAnagraficaDipendenteWebdesk.createArrayOfDipendente(); 
						listaDipendenteWS.getDipendente().add(currentEmployee);
					
						try {
							RisultatoImportazione result = service.importaDipendenti(credential, cf, listaDipendenteWS, guidAsNewSession);
							listaRisultatoImportazione.add(result);
						} catch (IWSAnagraficaDipendentiImportaDipendentiWebSuiteWSFaultFaultFaultMessage e)
						{
							// A fault is turned into a synthetic result holding a single rejected
							// entry with the fault text, so createResultFile reports this employee
							// as rejected.
							erroreEsportazione = true;
							_Logger.severe(getFaultDetails(e.getFaultInfo()));
							RisultatoImportazione result = new RisultatoImportazione();
							ArrayOfDipendenteScartato listaEmployeeScartati = objFactAnagraficaDipendenteWebdesk.createArrayOfDipendenteScartato();
							RejectedEmployeeResult dipendenteScartato = new RejectedEmployeeResult(currentEmployee,MessageResultType.CREATE_EMPLOYEE_TYPE);
							dipendenteScartato.setErrorMessage(getFaultDetails(e.getFaultInfo()));
							
							listaEmployeeScartati.getDipendenteScartato().add(dipendenteScartato.toDipendenteScartato());
							result.setScartati(objFactAnagraficaDipendenteWebdesk.createArrayOfDipendenteScartato(listaEmployeeScartati));
							listaRisultatoImportazione.add(result);
						}
						catch (Exception e)
						{
							// Any other exception is recorded the same way, but with the exception
							// message as the error text.
							erroreEsportazione = true;
							RisultatoImportazione result = new RisultatoImportazione();
							ArrayOfDipendenteScartato listaEmployeeScartati = objFactAnagraficaDipendenteWebdesk.createArrayOfDipendenteScartato();
							RejectedEmployeeResult dipendenteScartato = new RejectedEmployeeResult(currentEmployee,MessageResultType.CREATE_EMPLOYEE_TYPE);
							dipendenteScartato.setErrorMessage(e.getMessage());
							
							listaEmployeeScartati.getDipendenteScartato().add(dipendenteScartato.toDipendenteScartato());
							result.setScartati(objFactAnagraficaDipendenteWebdesk.createArrayOfDipendenteScartato(listaEmployeeScartati));
							listaRisultatoImportazione.add(result);
						}
						
					}
					// The failure is raised only after every employee has been tried, so that all
					// outcomes are collected.
					if (erroreEsportazione)
						throw new CommandFailure(500L, "Errore durante la chiamata al servizio di creazione dei dipendenti per i familiari paghe!");
			}
			finally
			{
				// The result file is written even when the failure above is thrown. The thrown
				// failure then skips the reading step. This call runs before the request list is
				// split below, so it still sees every request.
				createResultFile(listaRequest, listaRisultatoImportazione);
			}
		}
		
		try {
	
			// the first request opens the session, the remaining ones are read sequentially
			ArrayOfDipendenteRequest sessionRequest = objFactAnagraficaDipendenteWebdesk.createArrayOfDipendenteRequest(); 
			ArrayOfDipendenteRequest withoutFirstRequest = objFactAnagraficaDipendenteWebdesk.createArrayOfDipendenteRequest();
			// Null, absent or single-element request lists are sent whole in the opening call and
			// leave withoutFirstRequest empty, so the sequential loop does not run.
			if (listaRequest == null || (listaRequest != null && listaRequest.getDipendenteRequest()  == null) || (listaRequest != null && listaRequest.getDipendenteRequest()  != null && listaRequest.getDipendenteRequest().size() <= 1))
			{
				if (listaRequest != null)
				{
					sessionRequest = listaRequest;
				}
			}
			else
			{
				// For requests A, B and C, sessionRequest gets A, then A is removed from
				// listaRequest, which withoutFirstRequest shares, leaving B and C for the
				// sequential calls.
				sessionRequest.getDipendenteRequest().add(listaRequest.getDipendenteRequest().get(0));
				withoutFirstRequest=listaRequest;
				listaRequest.getDipendenteRequest().remove(0);
			}
			
			ArrayOfInfoAnagraficaDipendente listaAnagrafica = service.getAnagrafica(
					createGUID(anaconfig.getGuid( ))
    				, credential
    				, cf
    				, sessionRequest
    				,!anaconfig.isTransferAll());
			// The first call may return null. A list is then created so the sequential results
			// still have a place to go and an empty list is returned when there are none.
			if (listaAnagrafica == null)
			{
				listaAnagrafica = objFactAnagraficaDipendenteWebdesk.createArrayOfInfoAnagraficaDipendente();
			}
			// Each remaining request gets its own sequential call with the same GUID, credential
			// and filter as the opening call.
			for (DipendenteRequest dr : withoutFirstRequest.getDipendenteRequest() )
			{
				ArrayOfDipendenteRequest listaDipendenteRequest = objFactAnagraficaDipendenteWebdesk.createArrayOfDipendenteRequest(); 
				listaDipendenteRequest.getDipendenteRequest().add( dr);
				ArrayOfInfoAnagraficaDipendente listaAnagraficaNew = service.getAnagraficaSequential(
						createGUID(anaconfig.getGuid( ))
	    				, credential
	    				, cf
	    				, listaDipendenteRequest
	    				,!anaconfig.isTransferAll()
						);
				// Only the first entry of each sequential reply is kept, because every call asks
				// for a single employee.
				if (listaAnagraficaNew != null && listaAnagraficaNew.getInfoAnagraficaDipendente() != null && !listaAnagraficaNew.getInfoAnagraficaDipendente().isEmpty())
				{
				
					InfoAnagraficaDipendente infoIn = listaAnagraficaNew.getInfoAnagraficaDipendente().get(0);
					listaAnagrafica.getInfoAnagraficaDipendente().add(infoIn);
				}
			}
			
			
			// The inner list is returned, not its wrapper; the base connector then walks it
			// through the collection helpers.
			return listaAnagrafica.getInfoAnagraficaDipendente();
	        
			
		} catch (IWSAnagraficaDipendentiGetAnagraficaWebSuiteWSFaultFaultFaultMessage e) {
			_Logger.severe(getFaultDetails(e.getFaultInfo()));
			
			try {
				service.annullaModifichePerAnagraficaDipendenti(createGUID(anaconfig.getGuid( )), credential, cf, null);
			} catch (IWSAnagraficaDipendentiAnnullaModifichePerAnagraficaDipendentiWebSuiteWSFaultFaultFaultMessage e1) {
				
			}
			throw new CommandFailure(500L, getFaultDetails(e.getFaultInfo()));
		}
		catch (Exception e)
		{
			// Any other error, including faults from the sequential calls, also triggers the same
			// cancel before the failure is raised with the exception message.
			_Logger.severe(e.getMessage());
			
			try {
				service.annullaModifichePerAnagraficaDipendenti(createGUID(anaconfig.getGuid( )), credential, cf, null);
			} catch (IWSAnagraficaDipendentiAnnullaModifichePerAnagraficaDipendentiWebSuiteWSFaultFaultFaultMessage e1) {
				
				
			}
			throw new CommandFailure(500L, e.getMessage());
		}
	}
	

	
	
	@Override
	protected Object getElementListExported() throws CommandFailure {
	// The list is filled by createResultFile during import or export, so it is empty until one of
	// those has run.
	return elencoElementiCorretti;
	}
	
	@Override
	protected Object getElementListRefused() throws CommandFailure {
		return elencoElementiErrati;
	}

	@Override
	protected CarrierMessage loadMessage(Object message) {
		// The base connector passes CarrierMessage objects only, so the cast assumes that type.
		return (CarrierMessage)message;
	}
	@Override
	public Object convertObject(Object o)
	{
		// Each registry entry is converted by EmployeeInfoConverter into the record type stored in
		// the collection below.
		return new  EmployeeInfoConverter((RegistryEmployeeType)o).convert();
	}
	@Override
	public Object createCollection()
	{
		// An empty wrapper that the base connector fills through addCollectionObject and then
		// passes to exportToRemote.
		return objFactAnagraficaDipendenteWebdesk.createArrayOfInfoAnagraficaDipendente();
	}
	@Override
	public void exportToRemote(Object o) throws CommandFailure
	{
		// The customer filter is built exactly as in importFromRemote: "G" selects legal persons
		// and the mnemonic code has its trailing blanks trimmed.
		ExchangeDataWebdeskType config = getConnectorInfo( ).getWebDesk();
		
		ExchangeDataWebdeskType.Anagraficadip anaconfig =config.getAnagraficadip();
		CustomerType customertype = CustomerType.PHYSICAL_PERSON;
		if ("G".equalsIgnoreCase(anaconfig.getType().toString()))
		{
			customertype = CustomerType.LEGAL_PERSON;
		}
		
		CustomersFilter cf = objFactAnagraficaDipendenteWebdesk.createCustomersFilter();
		FiltroClienteCodice filtro = objFactAnagraficaDipendenteWebdesk.createFiltroClienteCodice();
		filtro.setCodiceMnemonico(objFactAnagraficaDipendenteWebdesk.createFiltroClienteCodiceCodiceMnemonico(CarrierUtils.trimTrailing(anaconfig.getCodmnem())));
		filtro.setTipoSoggetto(customertype);
		cf.setSelezionaPerCodice(objFactAnagraficaDipendenteWebdesk.createCustomersFilterSelezionaPerCodice(filtro));
		
		DatiAnagraficiResult infoEmployeerWebdesk = null;
		boolean erroreEsportazione = false;
		
		// The argument must be the wrapper from createCollection; any other type raises
		// ClassCastException here.
		ArrayOfInfoAnagraficaDipendente listaDipendenti =(ArrayOfInfoAnagraficaDipendente)o;
		try {
			if (listaDipendenti != null && listaDipendenti.getInfoAnagraficaDipendente() != null && !listaDipendenti.getInfoAnagraficaDipendente().isEmpty())
			{
				// The combined result exists only for a non-empty list; otherwise it stays null
				// and the result file gets just its header.
				infoEmployeerWebdesk = objFactAnagraficaDipendenteWebdesk.createDatiAnagraficiResult();
				// The empty rejected list is created up front so the loop can append to it without
				// null checks.
				infoEmployeerWebdesk.setNotIncluded(objFactAnagraficaDipendenteWebdesk.createArrayOfDipendenteScartato(objFactAnagraficaDipendenteWebdesk.createArrayOfDipendenteScartato()));
				
				Iterator<InfoAnagraficaDipendente> iterator = listaDipendenti.getInfoAnagraficaDipendente().iterator();
				while (iterator.hasNext())
				{
					ArrayOfInfoAnagraficaDipendente listaArrayDipendente = objFactAnagraficaDipendenteWebdesk.createArrayOfInfoAnagraficaDipendente();
					InfoAnagraficaDipendente employee = iterator.next();
					listaArrayDipendente.getInfoAnagraficaDipendente().add(employee);
					
					try
					{
						// One employee per call, so a fault is tied to that employee and the
						// remaining ones are still synchronized.
						DatiAnagraficiResult result = service.sincronizzaAnagrafica(
			    				createGUID(anaconfig.getGuid( ))
			    				, credential
			    				, cf
			    				, listaArrayDipendente
								);
						// Only the first rejected entry of each reply is copied, which matches the
						// single employee sent.
						if (
								result.getNotIncluded() != null && result.getNotIncluded().getValue() != null
								&& result.getNotIncluded().getValue().getDipendenteScartato() != null && !result.getNotIncluded().getValue().getDipendenteScartato().isEmpty() 
							)
						{
							infoEmployeerWebdesk.getNotIncluded().getValue().getDipendenteScartato().add(
									result.getNotIncluded().getValue().getDipendenteScartato().get(0)
									);
						}
				        
					} catch (IWSAnagraficaDipendentiSincronizzaAnagraficaWebSuiteWSFaultFaultFaultMessage e1) {
						_Logger.severe(getFaultDetails(e1.getFaultInfo()));
						// A fault marks the export as failed and records the employee as rejected
						// with the fault text.
						erroreEsportazione=true;
						
						RejectedEmployeeResult er = new RejectedEmployeeResult(employee,MessageResultType.SINCRONIZE_TYPE);
						er.setErrorMessage(getFaultDetails(e1.getFaultInfo()));
						infoEmployeerWebdesk.getNotIncluded().getValue().getDipendenteScartato().add(er.toDipendenteScartato());
					}
					catch (Exception e2)
					{
						// Other exceptions record the employee as rejected without an error
						// message.
						erroreEsportazione=true;
						
						
						infoEmployeerWebdesk.getNotIncluded().getValue().getDipendenteScartato().add(
								new RejectedEmployeeResult(employee,MessageResultType.SINCRONIZE_TYPE).toDipendenteScartato());
					}
					
					
				}
	
			}
			// The failure is raised after every employee has been attempted; the finally block
			// still writes the result file first.
			if (erroreEsportazione)
				throw new CommandFailure(500L, "Errore durante la sicronizzazione dei nuclei familiari paghe con webdesk!");
		
		}
		finally
		{
			// The export path reports with SUPPLY_TYPE texts through the two-argument overload.
			createResultFile(listaDipendenti,infoEmployeerWebdesk);
		}
		
		
       
    
	
	}
	/**
	 * Converts the creation results into the shapes the shared writer expects. The first rejected
	 * entry of each result is merged into one DatiAnagraficiResult, and each request becomes a
	 * record with tax code and employee code. With no results the combined result stays null, and
	 * the writer then reports every request as an error.
	 */
	private void createResultFile(ArrayOfDipendenteRequest listaRequest, ArrayList<RisultatoImportazione> listaRisultati)
	{
		ArrayOfInfoAnagraficaDipendente listaDipendenti = null;
		DatiAnagraficiResult infoEmployeerWebdesk = null;
		if (listaRisultati != null && !listaRisultati.isEmpty() )
		{
			Iterator<RisultatoImportazione> i =listaRisultati.iterator();
			infoEmployeerWebdesk = objFactAnagraficaDipendenteWebdesk.createDatiAnagraficiResult();

			
			ArrayOfDipendenteScartato listaScartati =objFactAnagraficaDipendenteWebdesk.createArrayOfDipendenteScartato();
			while (i.hasNext())
			{
				RisultatoImportazione result = i.next();
				JAXBElement<ArrayOfDipendenteScartato> scartati;
				if (
						result != null && (scartati = result.getScartati()) != null && scartati.getValue() != null
						&& scartati.getValue().getDipendenteScartato() != null && !scartati.getValue().getDipendenteScartato().isEmpty() 
					)
				{
					listaScartati.getDipendenteScartato().add(
							scartati.getValue().getDipendenteScartato().get(0)
							);
				}
			}
			infoEmployeerWebdesk.setNotIncluded(objFactAnagraficaDipendenteWebdesk.createArrayOfDipendenteScartato(listaScartati));
		}
		if (listaRequest != null && listaRequest.getDipendenteRequest() != null && !listaRequest.getDipendenteRequest().isEmpty())
		{
			listaDipendenti =objFactAnagraficaDipendenteWebdesk.createArrayOfInfoAnagraficaDipendente();
			Iterator<DipendenteRequest> i = listaRequest.getDipendenteRequest().iterator();
			while (i.hasNext())
			{
				DipendenteRequest dip = i.next();
				// A request without tax code or employee code still yields a record, with those
				// fields left null.
				InfoAnagraficaDipendente infoSpostamento =objFactAnagraficaDipendenteWebdesk.createInfoAnagraficaDipendente(); 
				if (
						dip.getCodiceFiscale() != null
						)
					infoSpostamento.setCF(dip.getCodiceFiscale().getValue());
				if (
						dip.getMatricola() != null
						)
					infoSpostamento.setMatricola(dip.getMatricola().getValue());
				listaDipendenti.getInfoAnagraficaDipendente().add(infoSpostamento);
			}
		}
		// Creation results are reported with CREATE_EMPLOYEE_TYPE texts.
		createResultFile(listaDipendenti,infoEmployeerWebdesk,MessageResultType.CREATE_EMPLOYEE_TYPE);
	}
	private void createResultFile(ArrayOfInfoAnagraficaDipendente listaDipendenti,DatiAnagraficiResult infoEmployeerWebdesk)
	{
		createResultFile(listaDipendenti,infoEmployeerWebdesk,MessageResultType.SUPPLY_TYPE);
	}
	/**
	 * Writes the result print job. It writes one error block per rejected entry and then one block
	 * per employee that was not already reported. When a combined result exists the employee
	 * blocks are successes; otherwise they are errors. It also fills the message lists returned by
	 * getElementListExported and getElementListRefused.
	 */
	private void createResultFile(ArrayOfInfoAnagraficaDipendente listaDipendenti,DatiAnagraficiResult infoEmployeerWebdesk, MessageResultType descrizioneResult)
	{
		ExchangeDataWebdeskType config = getConnectorInfo( ).getWebDesk();
		ExchangeDataWebdeskType.Anagraficadip anaconfig =config.getAnagraficadip();
		// keys (employee code + tax code) of employees already reported as rejected
		ArrayList<String>listaSpostati = new ArrayList<String>();
		try {
			// The print job is opened at the configured result-file path, so each call writes a
			// complete file with its own header.
			PrintJobLite pringJob = new PrintJobLite(anaconfig.getPjResultFile(),PJ_HEADER_DESCRIPTION);
			
			pringJob.write(PJ_HEADER_PAGE_CODE, PJ_HEADER_PAGE_NAME);
			
			if (infoEmployeerWebdesk != null && infoEmployeerWebdesk.getNotIncluded() != null && infoEmployeerWebdesk.getNotIncluded().getValue()  != null  && infoEmployeerWebdesk.getNotIncluded().getValue().getDipendenteScartato() != null  )
			{
				java.util.Iterator<DipendenteScartato> itErrori = infoEmployeerWebdesk.getNotIncluded().getValue().getDipendenteScartato().iterator();
				while (itErrori.hasNext())
				{
					DipendenteScartato recordErrore = itErrori.next();
					// For a rejected entry the tax code becomes the recipient, the employee code
					// the subject, the description the body and the reason the reference.
					CarrierMessage msg = new CarrierMessage();
					
					pringJob.write(PJ_NEW_EMPLOYEE_CODE, "");
					if (
							recordErrore.getCF() != null
							)
					{
						msg.setRecipient( recordErrore.getCF().getValue());
						pringJob.write(PJ_EMPLOYEE_TAXCODE, recordErrore.getCF().getValue());
					}
					if (
							recordErrore.getMatricola() != null
							)
					{
						pringJob.write(PJ_EMPLOYEE_IDCODE, recordErrore.getMatricola().getValue());
						msg.setSubject(recordErrore.getMatricola().getValue());
						// Key example: employee code "A1" with tax code "X" gives "A1X". A nil tax
						// code leaves just "A1", and an entry without an employee code adds no
						// key.
						String query = recordErrore.getMatricola().getValue();
						if (recordErrore.getCF() != null && recordErrore.getCF().isNil() == false)
						{
							query += recordErrore.getCF().getValue();
						}
						listaSpostati.add(query);
					}
					if (recordErrore.getDescrizione() != null)
					{
						// Line breaks are removed only from the print-job text; the message body
						// keeps the original description.
						pringJob.write(PJ_EMPLOYEE_DESCRIPTION, recordErrore.getDescrizione().getValue().replaceAll("\n", "").replaceAll("\r", ""));
						msg.setBody(recordErrore.getDescrizione().getValue());
					}
					if (recordErrore.getMotivo() != null)
					{
						pringJob.write(PJ_EMPLOYEE_ERROR, recordErrore.getMotivo().getValue().replaceAll("\n", "").replaceAll("\r", ""));
						msg.setReference(recordErrore.getMotivo().getValue());
					}
					msg.setStatus(Status.error);
					elencoElementiErrati.add(msg);
				}
			}
			if (listaDipendenti != null && listaDipendenti.getInfoAnagraficaDipendente() != null && !listaDipendenti.getInfoAnagraficaDipendente().isEmpty())
			{
				java.util.Iterator<InfoAnagraficaDipendente> itDipendenti = listaDipendenti.getInfoAnagraficaDipendente().iterator();
				while (itDipendenti.hasNext())
				{
					InfoAnagraficaDipendente recordDipendente = itDipendenti.next();
					// The employee key concatenates employee code and tax code, skipping null
					// parts, so it matches keys built the same way for rejected entries.
					String query ="";
					if (recordDipendente.getMatricola() != null)
					{
						query = recordDipendente.getMatricola();
					}
					if (recordDipendente.getCF() != null)
					{
						query += recordDipendente.getCF();
					}
					// A match removes one copy of the key, so a second employee with the same key
					// is still reported.
					if (query.isEmpty() == false && listaSpostati.contains(query) )
					{
						listaSpostati.remove(query);
						continue;
					}
					CarrierMessage msg = new CarrierMessage();
					pringJob.write(PJ_NEW_EMPLOYEE_CODE, "");
					if (
							recordDipendente.getCF() != null
							)
					{
						pringJob.write(PJ_EMPLOYEE_TAXCODE, recordDipendente.getCF());
						msg.setRecipient(recordDipendente.getCF());
					}
					if (
							recordDipendente.getMatricola() != null
							)
					{
						pringJob.write(PJ_EMPLOYEE_IDCODE, recordDipendente.getMatricola());
						msg.setSubject(recordDipendente.getMatricola());	
					}
					// With no combined result, every remaining employee is written as an error.
					// The reference gets the error description and the body gets the error
					// message, the reverse of the mapping used for rejected entries.
					if (infoEmployeerWebdesk == null)
					{
						pringJob.write(PJ_EMPLOYEE_DESCRIPTION, descrizioneResult.getErrorDescription());
						pringJob.write(PJ_EMPLOYEE_ERROR, descrizioneResult.getErrorMessage());
						msg.setReference(descrizioneResult.getErrorDescription());
						msg.setBody(descrizioneResult.getErrorMessage());
						msg.setStatus(Status.error);
						elencoElementiErrati.add(msg);
					}
					else
					{
						// With a combined result, the employee is written with the success code
						// and its message is marked sent.
						pringJob.write(PJ_EMPLOYEE_DESCRIPTION, descrizioneResult.getCorretDescription());
						pringJob.write(PJ_EMPLOYEE_OK, "");
						msg.setReference(descrizioneResult.getCorretDescription());
						msg.setBody(descrizioneResult.getCorrectMessage());
						msg.setStatus(Status.sent);
						elencoElementiCorretti.add(msg);
					}
			
				}
			}
			
			
			pringJob.close();;
		} catch (FileNotFoundException e) {
	
		}
	}
	// identifiers without dashes are turned into a name-based UUID
	private String createGUID(String guid)
	{
		String guidToReturn=guid;
		// Example: "abc" becomes the name-based UUID of its bytes in the platform default charset,
		// while "a-b" and null are returned unchanged. The same input always gives the same UUID,
		// so every call in one run shares a session identifier.
		if (guid != null && guid.indexOf('-') == -1)
		{
			guidToReturn = UUID.nameUUIDFromBytes(guid.getBytes()).toString();
		}
		return guidToReturn;
	}
	@Override
	public Integer getCollectionSize(Object collection) {
		// These helpers cast to the wrapper type without checks; get raises
		// IndexOutOfBoundsException for an index outside the list.
		return ((ArrayOfInfoAnagraficaDipendente)collection).getInfoAnagraficaDipendente().size();
	}
	@Override
	public Object getCollectionObjectIndex(Object collection, Integer index) {
		return ((ArrayOfInfoAnagraficaDipendente)collection).getInfoAnagraficaDipendente().get(index);
	}
	@Override
	public void addCollectionObject(Object collection, Object object) {
		((ArrayOfInfoAnagraficaDipendente)collection).getInfoAnagraficaDipendente().add((InfoAnagraficaDipendente)object);
		
	}
	private String getFaultDetails(WebSuiteWSFault fault)
	{
		// Builds "code - message", for example code "E1" and message "boom" give "E1 - boom"; both
		// wrapped values must be present on the fault.
		return fault.getCodeError().getValue() +" - "+ fault.getMessage().getValue();
	}
	
	
	
}
