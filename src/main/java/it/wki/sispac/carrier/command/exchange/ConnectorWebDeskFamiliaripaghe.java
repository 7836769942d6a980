/*
 * Exchanges employees' household (family) payroll data with a remote SOAP service. connect builds
 * the credential and the service stub from the connector configuration, so it must run before
 * importFromRemote or exportToRemote, which use both without null checks. importFromRemote reads
 * an optional request file and then does one of two things: it cancels pending changes, or it
 * imports the listed employees one at a time and fetches their household data. exportToRemote
 * imports each employee and then synchronizes that employee's household. Both paths end in
 * createResultFile, which writes a PJ result file and fills the lists of correct and refused
 * CarrierMessages that getElementListExported and getElementListRefused return.
 */
package it.wki.sispac.carrier.command.exchange;

import it.wki.carrier.support.CarrierUtils;
import it.wki.external.webdesk.familiaripaghe.EmployeeHouseholdList;
import it.wki.external.webdesk.familiaripaghe.EmployeeHouseholdType;
import it.wki.sispac.carrier.command.CarrierMessage;
import it.wki.sispac.carrier.command.CarrierMessage.Status;
import it.wki.sispac.carrier.command.CommandFailure;
import it.wki.sispac.carrier.exchange.converter.InfoNucleoConverter;
import it.wki.sispac.carrier.exchange.builder.DipendenteScartatoBuilder;
import it.wki.sispac.carrier.external.webdesk.familiaripaghe.ArrayOfDipendente;
import it.wki.sispac.carrier.external.webdesk.familiaripaghe.ArrayOfDipendenteRequest;
import it.wki.sispac.carrier.external.webdesk.familiaripaghe.ArrayOfDipendenteScartato;
import it.wki.sispac.carrier.external.webdesk.familiaripaghe.ArrayOfInfoNucleoDipendente02;
import it.wki.sispac.carrier.external.webdesk.wsservice04.Credential;
import it.wki.sispac.carrier.external.webdesk.wsservice04.CustomerType;
import it.wki.sispac.carrier.external.webdesk.wsservice04.CustomersFilter;
import it.wki.sispac.carrier.external.webdesk.familiaripaghe.Dipendente;
import it.wki.sispac.carrier.external.webdesk.familiaripaghe.DipendenteRequest;
import it.wki.sispac.carrier.external.webdesk.familiaripaghe.DipendenteScartato;
import it.wki.sispac.carrier.external.webdesk.familiaripaghe.FamPagheResult;
import it.wki.sispac.carrier.external.webdesk.wsservice04.FiltroClienteCodice;
import it.wki.sispac.carrier.external.webdesk.familiaripaghe.IWSFamiliariPaghe02;
import it.wki.sispac.carrier.external.webdesk.familiaripaghe.IWSFamiliariPaghe02AnnullaModificheWebSuiteWSFaultFaultFaultMessage;
import it.wki.sispac.carrier.external.webdesk.familiaripaghe.IWSFamiliariPaghe02GetNucleoWebSuiteWSFaultFaultFaultMessage;
import it.wki.sispac.carrier.external.webdesk.familiaripaghe.IWSFamiliariPaghe02ImportaDipendentiWebSuiteWSFaultFaultFaultMessage;
import it.wki.sispac.carrier.external.webdesk.familiaripaghe.IWSFamiliariPaghe02SincronizzaWebSuiteWSFaultFaultFaultMessage;
import it.wki.sispac.carrier.external.webdesk.familiaripaghe.InfoNucleoDipendente02;
import it.wki.sispac.carrier.external.webdesk.familiaripaghe.ObjectFactory;
import it.wki.sispac.carrier.external.webdesk.familiaripaghe.RisultatoImportazione;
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
 * Supplies the remote calls and the collection hooks of ExchangeDataConnectorAbstract (create,
 * size, get by index, add), all over EmployeeHouseholdList.
 */
public class ConnectorWebDeskFamiliaripaghe extends ExchangeDataConnectorAbstract {

	private static final Logger _logger = Logger.getLogger(ConnectorWebDeskFamiliaripaghe.class.getName());

	// Codici dei record del file PJ di risultato
	private static final String PJ_HEADER_DESCRIPTION							= "FAMILIARIPAGHERESULT";
	/**
	 * The header record is written once at the start of every result file, before any employee
	 * block.
	 */
	private static final String PJ_HEADER_PAGE_CODE								= "7001";
	private static final String PJ_HEADER_PAGE_NAME								= "fampagres";
	
	/**
	 * Each employee block in the result file starts with this record, written with an empty value.
	 * It is followed by the tax code and id code records when present, then a description record,
	 * and then either the error record or the ok record.
	 */
	private static final String PJ_NEW_EMPLOYEE_CODE							= "7100";
	private static final String PJ_EMPLOYEE_TAXCODE								= "7101";
	private static final String PJ_EMPLOYEE_IDCODE								= "7102";
	private static final String PJ_EMPLOYEE_DESCRIPTION							= "7203";
	private static final String PJ_EMPLOYEE_ERROR								= "7204";
	private static final String PJ_EMPLOYEE_OK									= "7205";
		
	/**
	 * Set only by connect; every remote call below dereferences it directly.
	 */
	private IWSFamiliariPaghe02 				service= null; 
	private Credential							credential = null;
    /**
     * Builds the service's request and response types, such as filters, Dipendente, results and
     * discarded records.
     */
    private ObjectFactory 						objFactFamiliariPagheWebdesk = new ObjectFactory();
    /**
     * Builds the local EmployeeHouseholdList and EmployeeHouseholdType objects used for
     * collections and for the result file input.
     */
    private it.wki.external.webdesk.familiaripaghe.ObjectFactory objFactFamiliariPagheBPoint = new it.wki.external.webdesk.familiaripaghe.ObjectFactory();

	private WebdeskEnvironment environment;

    /**
     * Only appended to, by createResultFile, and returned as is by getElementListExported, so
     * messages from successive runs on the same instance accumulate.
     */
    private java.util.ArrayList<CarrierMessage> elencoElementiCorretti = new java.util.ArrayList<CarrierMessage>();
    private java.util.ArrayList<CarrierMessage> elencoElementiErrati = new java.util.ArrayList<CarrierMessage>();
	
	public ConnectorWebDeskFamiliaripaghe() throws CommandFailure {
		super();
	}

	@Override
	public Integer exportData(Object dati) throws CommandFailure {
		return super.exportData(dati);
	}

	@Override
	public Object importData() throws CommandFailure {
		return super.importData();
	}
	
	@Override
	public Boolean connect() throws CommandFailure {
		ExchangeDataWebdeskType EDWebServiceConfig = getConnectorInfo().getWebDesk();
		// The configured environment selects which service endpoint the factory hands back when
		// the stub is obtained.
		environment = WebdeskEnvironment.fromString(EDWebServiceConfig.getEnvironment().value());

		credential = new Credential();
		it.wki.sispac.carrier.external.webdesk.wsservice02.ObjectFactory objFactWebSuite = CarrierUtils.getObjectFactory();
		JAXBElement<String> jStudio = objFactWebSuite.createCredentialStudio(EDWebServiceConfig.getStudio());
		JAXBElement<String> jLogin = objFactWebSuite.createCredentialLogin(EDWebServiceConfig.getLogin());
		JAXBElement<String> jPassword;
		// la password cifrata nella variabile d'ambiente ha la precedenza su quella di configurazione
		String bppswd = System.getenv("BPWDPS");
		// An unset or empty variable falls back to the configured password; a set one is passed
		// through BPCrypt.decrypt before it goes into the credential.
		if (bppswd != null && !bppswd.isEmpty()) {
			bppswd = BPCrypt.decrypt(bppswd);
			jPassword = objFactWebSuite.createCredentialPassword(bppswd);
		} else {
			jPassword = objFactWebSuite.createCredentialPassword(EDWebServiceConfig.getPassword());
		}

		// prepare timeout
		WebdeskServiceFactory.getInstance().setTimeout(EDWebServiceConfig.getTimeout()); 
		// The timeout is handed to the factory before the stub is obtained, and is then applied
		// again to the returned stub.
		service = WebdeskServiceFactory.getInstance().getWsFamiliariPaghe02(environment);
		WebdeskServiceFactory.getInstance().applyTimeout(service, EDWebServiceConfig.getTimeout());
		
		credential.setStudio(jStudio);
		credential.setLogin(jLogin);
		credential.setPassword(jPassword);

		// Always returns true; any failure here surfaces only as an exception from the calls
		// above.
		return true;
	}

	/**
	 * Recupera da webdesk i nuclei familiari dei dipendenti
	 * 
	 * @return la lista degli InfoNucleoDipendente02 recuperati
	 */
	@Override
	public Object importFromRemote() throws CommandFailure {
		// The flow is: build the customer filter, read the optional request file, then either
		// cancel changes and stop, or import the employees with surnames and fetch household data
		// for every request.
		ExchangeDataWebdeskType.Familiaripaghe cfg = this.getConnectorInfo().getWebDesk().getFamiliaripaghe();
		
		CustomerType customerType = CustomerType.PHYSICAL_PERSON;
		// Any type other than "G" (compared without case) leaves the customer as a physical
		// person.
		if ("G".equalsIgnoreCase(cfg.getType().toString())) {
			customerType = CustomerType.LEGAL_PERSON;
		}
		
		// Filtro cliente per codice mnemonico
		FiltroClienteCodice tCoC = objFactFamiliariPagheWebdesk.createFiltroClienteCodice();
		tCoC.setCodiceMnemonico(objFactFamiliariPagheWebdesk.createFiltroClienteCodiceCodiceMnemonico(CarrierUtils.trimTrailing(cfg.getCodmnem())));
		tCoC.setTipoSoggetto(customerType);

		CustomersFilter filter = objFactFamiliariPagheWebdesk.createCustomersFilter();
		filter.setSelezionaPerCodice(objFactFamiliariPagheWebdesk.createCustomersFilterSelezionaPerCodice(tCoC));

		
		// Lista dipendenti corrente o nullo
		ArrayOfDipendenteRequest filtro = null;
		ArrayOfDipendente listaDipendenti = null;
		//leggo l'eventuale file passato cone parametro e che contiene l'elenco dei dipendenti da elaborare
		boolean attivaDipendenti = false, undo = false;
		File pjFile;
		// pjFile is assigned only when a file name is set, and it is used only inside this block.
		if (getPJFileName() != null && (pjFile = new File(getPJFileName())).exists()) {
			EmployeeHouseholdList employeeList;
			Coordinator coordinator = new Coordinator(null);
			employeeList = (EmployeeHouseholdList) coordinator.retrieveDomTree(getPJFileName());
			// The request file is deleted right after parsing, so a given file drives a single
			// run.
			pjFile.delete();
			// Without a request file, both flags stay false: imports run as inactive employees and
			// no undo happens.
			attivaDipendenti = employeeList.isIsActiveEmployees();
			undo = employeeList.isUndoChanges();
			if (employeeList != null && employeeList.getEmployeeHousehold() != null && !employeeList.getEmployeeHousehold().isEmpty()) {
				Iterator<EmployeeHouseholdType> iEmployee = employeeList.getEmployeeHousehold().iterator();
				filtro = objFactFamiliariPagheWebdesk.createArrayOfDipendenteRequest();
				listaDipendenti = objFactFamiliariPagheWebdesk.createArrayOfDipendente();
				// Every entry becomes a DipendenteRequest, even with neither code set, but only
				// entries with a non-empty surname also become a Dipendente to import. Example:
				// three entries, one without a surname, give three requests and two imports.
				while (iEmployee.hasNext()) {
					DipendenteRequest f = objFactFamiliariPagheWebdesk.createDipendenteRequest();
					EmployeeHouseholdType tipoNucleo = iEmployee.next();
					if (tipoNucleo.getEmployeeCode() != null) {
						f.setMatricola(objFactFamiliariPagheWebdesk.createDipendenteRequestMatricola(tipoNucleo.getEmployeeCode()));
					}
					if (tipoNucleo.getTaxCode() != null) {
						f.setCodiceFiscale(objFactFamiliariPagheWebdesk.createDipendenteRequestCodiceFiscale(tipoNucleo.getTaxCode()));
					}
					filtro.getDipendenteRequest().add(f);
					if (tipoNucleo.getSurname() != null && !tipoNucleo.getSurname().isEmpty()) {
						Dipendente dipendente = objFactFamiliariPagheWebdesk.createDipendente();
						if (tipoNucleo.getTaxCode() != null) {
							dipendente.setCodiceFiscale(tipoNucleo.getTaxCode());
						}
						if (tipoNucleo.getSurname() != null) {
							dipendente.setCognome(objFactFamiliariPagheWebdesk.createDipendenteCognome(tipoNucleo.getSurname()));
						}
						if (tipoNucleo.getEMail() != null) {
							dipendente.setEMail(objFactFamiliariPagheWebdesk.createDipendenteEMail(tipoNucleo.getEMail()));
						}
						if (tipoNucleo.getEmployeeCode() != null) {
							dipendente.setMatricola(tipoNucleo.getEmployeeCode());
						}
						if (tipoNucleo.getName() != null) {
							dipendente.setNome(objFactFamiliariPagheWebdesk.createDipendenteNome(tipoNucleo.getName()));
						}
						listaDipendenti.getDipendente().add(dipendente);
					}
				}
			}
		}

		//se "undo" è valorizzato l'elaborazione si ferma qui e si effettua l'undo dell'operazione
		if (undo) {
			try {
				// Undo takes precedence over import and fetch. Changes are cancelled for the
				// listed requests (filtro is null when the file had no entries), and an empty list
				// is returned without writing a result file.
				service.annullaModifiche(createGUID(cfg.getGuid()), credential, filter, filtro);
				ArrayOfInfoNucleoDipendente02 tINucleoDipendente02 = objFactFamiliariPagheWebdesk.createArrayOfInfoNucleoDipendente02();
				return tINucleoDipendente02.getInfoNucleoDipendente02(); 

			} catch (IWSFamiliariPaghe02AnnullaModificheWebSuiteWSFaultFaultFaultMessage e) {
				// The fault is logged and raised with code 500, in the form "code - message" built
				// by getFaultDetails.
				_logger.severe(getFaultDetails(e.getFaultInfo()));
				throw new CommandFailure(500L, getFaultDetails(e.getFaultInfo()));
			}
		}
		
		//se sono stati valorizzati i dipendenti dal file di richiesta li importiamo uno alla volta
		//(l'elenco degli errori dell'import finisce poi sul file risultato di pj)
		if (listaDipendenti != null && listaDipendenti.getDipendente() != null && !listaDipendenti.getDipendente().isEmpty()) {
			// Holds one result per attempted employee, in the order of listaDipendenti, including
			// synthetic results for failed calls.
			ArrayList<RisultatoImportazione> listRisultatoImportazione = new ArrayList<RisultatoImportazione>();
			try {
				Iterator<Dipendente> iterDipendenti = listaDipendenti.getDipendente().iterator();
				boolean error = false;
				while (iterDipendenti.hasNext()) {
					Dipendente dipendente = iterDipendenti.next();
					// Each employee is sent in a call of its own, so a failure for one does not
					// stop the imports of the rest.
					ArrayOfDipendente singoloDipendente = objFactFamiliariPagheWebdesk.createArrayOfDipendente();
					singoloDipendente.getDipendente().add(dipendente);
					RisultatoImportazione importazione = null;
					try {
						importazione = service.importaDipendenti(credential, filter, singoloDipendente, attivaDipendenti);
					} catch (IWSFamiliariPaghe02ImportaDipendentiWebSuiteWSFaultFaultFaultMessage e) {
						_logger.severe(getFaultDetails(e.getFaultInfo()));
						// A service fault becomes a synthetic result with one discarded record
						// built from the employee and the fault text. It then reaches the result
						// file just like a refusal reported by the service.
						importazione = new RisultatoImportazione();
						ArrayOfDipendenteScartato tArrIDS = objFactFamiliariPagheWebdesk.createArrayOfDipendenteScartato();
						DipendenteScartatoBuilder dipS = new DipendenteScartatoBuilder(dipendente, MessageResultType.CREATE_EMPLOYEE_TYPE);
						dipS.setErrorMessage(getFaultDetails(e.getFaultInfo()));
						tArrIDS.getDipendenteScartato().add(dipS.build());
						importazione.setScartati(objFactFamiliariPagheWebdesk.createArrayOfDipendenteScartato(tArrIDS));
						error = true;
					} catch (Exception e){
						// Any other exception is handled the same way, using the exception's
						// message as the error text.
						importazione = new RisultatoImportazione();
						ArrayOfDipendenteScartato tArrIDS = objFactFamiliariPagheWebdesk.createArrayOfDipendenteScartato();
						DipendenteScartatoBuilder dipS = new DipendenteScartatoBuilder(dipendente, MessageResultType.CREATE_EMPLOYEE_TYPE);
						dipS.setErrorMessage(e.getMessage());
						tArrIDS.getDipendenteScartato().add(dipS.build());
						importazione.setScartati(objFactFamiliariPagheWebdesk.createArrayOfDipendenteScartato(tArrIDS));
						error = true;
					}
					listRisultatoImportazione.add(importazione);
				}
				// Raised only after every employee has been tried. The finally block still writes
				// the result file, and the household fetch below is skipped.
				if (error) {
					throw new CommandFailure(500L, "Errore durante la chiamata al servizio di creazione dei dipendenti per i familiari paghe!");
				}
			} finally {
				// Runs before filtro is altered below, so the result file covers every request
				// from the file. Requests not matched by a discarded record are reported as
				// correct, including those without a surname that were never imported.
				createResultFile(filtro, listRisultatoImportazione);
			}
		}
		
		try {
			ArrayOfDipendenteRequest newListaRequest = objFactFamiliariPagheWebdesk.createArrayOfDipendenteRequest();
			ArrayOfDipendenteRequest newListaRequestSingolo = objFactFamiliariPagheWebdesk.createArrayOfDipendenteRequest();

			// The condition holds only when filtro is non-null and holds more than one request.
			// Example: requests A, B and C produce getNucleo with [A], then getNucleoSequential
			// for B and then for C.
			if (filtro != null && (filtro == null || filtro.getDipendenteRequest() != null) && (filtro == null || filtro.getDipendenteRequest() == null || filtro.getDipendenteRequest().size() > 1)) {
				//il primo elemento va in newListaRequest, gli altri restano in newListaRequestSingolo
				newListaRequest.getDipendenteRequest().add(filtro.getDipendenteRequest().get(0));
				// newListaRequestSingolo now refers to filtro itself, so removing the first
				// element on the next line leaves only the remaining requests for the sequential
				// loop.
				newListaRequestSingolo = filtro;
				filtro.getDipendenteRequest().remove(0);
			} else {
				//se è passato un solo dipendente la richiesta va tutta in newListaRequest
				if (filtro != null) {
					// With a single request it all goes to getNucleo. With no request file,
					// getNucleo gets an empty request list and the loop below runs zero times.
					newListaRequest = filtro;
				}
			}

			// The last argument is the negation of the transfer-all setting.
			ArrayOfInfoNucleoDipendente02 tINucleoDipendente02 = service.getNucleo(createGUID(cfg.getGuid()), credential, filter, newListaRequest, !cfg.isTransferAll());

			// Each sequential call carries one request. Only the first household in its reply is
			// appended, and null or empty replies are skipped.
			for (DipendenteRequest dipendenteSingolo : newListaRequestSingolo.getDipendenteRequest()) {
				ArrayOfDipendenteRequest opDipendente = objFactFamiliariPagheWebdesk.createArrayOfDipendenteRequest();
				opDipendente.getDipendenteRequest().add(dipendenteSingolo);
				ArrayOfInfoNucleoDipendente02 opnucleo = service.getNucleoSequential(createGUID(cfg.getGuid()), credential, filter, opDipendente, !cfg.isTransferAll());
				if (opnucleo != null && opnucleo.getInfoNucleoDipendente02() != null && !opnucleo.getInfoNucleoDipendente02().isEmpty()) {
					// This creates the container when getNucleo itself returned null, so that
					// sequential results still have somewhere to go.
					if (tINucleoDipendente02 == null) {
						tINucleoDipendente02 = objFactFamiliariPagheWebdesk.createArrayOfInfoNucleoDipendente02();
					}
					tINucleoDipendente02.getInfoNucleoDipendente02().add(opnucleo.getInfoNucleoDipendente02().get(0));
				}
			}

			// If getNucleo returned null and no sequential call added anything, this dereference
			// throws. That is caught below, which cancels the changes and raises a
			// CommandFailure.
			return tINucleoDipendente02.getInfoNucleoDipendente02();
				
		} catch (IWSFamiliariPaghe02GetNucleoWebSuiteWSFaultFaultFaultMessage e) {
			// A fault from either fetch call is logged. Changes are then cancelled with a null
			// request list, any fault from that cancel is ignored, and the original fault text is
			// raised.
			_logger.severe(getFaultDetails(e.getFaultInfo()));
			//nel caso di errore qui, si procede ad annullare le operazioni svolte
			try {
				service.annullaModifiche(createGUID(cfg.getGuid()), credential, filter, null);
			} catch (IWSFamiliariPaghe02AnnullaModificheWebSuiteWSFaultFaultFaultMessage e1) {
			}
			throw new CommandFailure(500L, getFaultDetails(e.getFaultInfo()));
		} catch (Exception e){
			// Every other exception, including faults of other service calls, takes the same
			// cancel-then-fail path using the exception's message.
			_logger.severe(e.getMessage());
			//nel caso di errore qui, si procede ad annullare le operazioni svolte
			try {
				service.annullaModifiche(createGUID(cfg.getGuid()), credential, filter, null);
			} catch (IWSFamiliariPaghe02AnnullaModificheWebSuiteWSFaultFaultFaultMessage e1) {
			}
			throw new CommandFailure(500L, e.getMessage());
		}
	}

	@Override
	protected Object getElementListExported() throws CommandFailure {
		// Returns the live list filled by createResultFile, not a copy.
		return elencoElementiCorretti;
	}

	@Override
	protected Object getElementListRefused() throws CommandFailure {
		return elencoElementiErrati;
	}

	@Override
	protected CarrierMessage loadMessage(Object dati) {
		// Assumes dati is a CarrierMessage; any other type raises ClassCastException.
		return (CarrierMessage)dati;
	}

	@Override
	public Object convertObject(Object inputObject) {
		//nessuna conversione: il dato viene restituito così com'è
		return inputObject;
	}

	@Override
	public Object createCollection() {
		// Returns a new, empty collection that addCollectionObject later fills.
		return objFactFamiliariPagheBPoint.createEmployeeHouseholdList();
	}

	@Override
	public void exportToRemote(Object dati) throws CommandFailure {
		// Each household is pushed in two steps: an import of the employee, then a synchronization
		// of the converted household. Discarded records from every household are gathered into one
		// result.
		ExchangeDataWebdeskType.Familiaripaghe cfg = this.getConnectorInfo().getWebDesk().getFamiliaripaghe();
		
		CustomerType customerType = CustomerType.PHYSICAL_PERSON;
		if ("G".equalsIgnoreCase(cfg.getType().toString())) {
			customerType = CustomerType.LEGAL_PERSON;
		}
		
		CustomersFilter filter = objFactFamiliariPagheWebdesk.createCustomersFilter();
		FiltroClienteCodice tCoC = objFactFamiliariPagheWebdesk.createFiltroClienteCodice();
		tCoC.setCodiceMnemonico(objFactFamiliariPagheWebdesk.createFiltroClienteCodiceCodiceMnemonico(CarrierUtils.trimTrailing(cfg.getCodmnem())));
		tCoC.setTipoSoggetto(customerType);
		filter.setSelezionaPerCodice(objFactFamiliariPagheWebdesk.createCustomersFilterSelezionaPerCodice(tCoC));
		FamPagheResult tFPR = null;

		// A null dati, or one with no entries, leaves tFPR null, so only the header reaches the
		// result file.
		EmployeeHouseholdList data = (EmployeeHouseholdList) dati;

		try {
			if (data != null && data.getEmployeeHousehold() != null && !data.getEmployeeHousehold().isEmpty()) {
				// tFPR collects the discarded records of all households. It starts with an empty
				// list so the loop can append without null checks.
				tFPR = objFactFamiliariPagheWebdesk.createFamPagheResult();
				tFPR.setNotIncluded(objFactFamiliariPagheWebdesk.createArrayOfDipendenteScartato(objFactFamiliariPagheWebdesk.createArrayOfDipendenteScartato()));
				boolean error = false;
				Iterator<EmployeeHouseholdType> iHouseHold = data.getEmployeeHousehold().iterator();
				while (iHouseHold.hasNext()) {
					// Each household goes to sincronizza in its own one-element list.
					ArrayOfInfoNucleoDipendente02 tINuc = objFactFamiliariPagheWebdesk.createArrayOfInfoNucleoDipendente02();
					EmployeeHouseholdType employeeHousehold = iHouseHold.next();
					
					// The conversion runs outside the inner try, so an exception there ends the
					// loop at once. The finally block still writes the result file.
					InfoNucleoConverter creaNucleo = new InfoNucleoConverter(employeeHousehold);
					InfoNucleoDipendente02 nucleoDipendente = creaNucleo.convert();
					tINuc.getInfoNucleoDipendente02().add(nucleoDipendente);
					try {
						ArrayOfDipendente tListaDipendenti = objFactFamiliariPagheWebdesk.createArrayOfDipendente();
						Dipendente dipendente = objFactFamiliariPagheWebdesk.createDipendente();
						dipendente.setCodiceFiscale(employeeHousehold.getTaxCode());
						dipendente.setCognome(objFactFamiliariPagheWebdesk.createDipendenteCognome(employeeHousehold.getSurname()));
						dipendente.setEMail(objFactFamiliariPagheWebdesk.createDipendenteEMail(employeeHousehold.getEMail()));
						dipendente.setMatricola(employeeHousehold.getEmployeeCode());
						dipendente.setNome(objFactFamiliariPagheWebdesk.createDipendenteNome(employeeHousehold.getName()));
						tListaDipendenti.getDipendente().add(dipendente);
						// A fault from this import is only logged, at info level, and
						// synchronization still runs for the household.
						try {
							service.importaDipendenti(credential, filter, tListaDipendenti, data.isIsActiveEmployees());
						} catch (IWSFamiliariPaghe02ImportaDipendentiWebSuiteWSFaultFaultFaultMessage e) {
							_logger.info("Errore impossibile eseguire ImportaDipendenti per sbloccare il tab dei famigliari!!");
						}
							
						FamPagheResult risultatoSincro = service.sincronizza(createGUID(cfg.getGuid()), credential, filter, tINuc);
						
						// Only the first discarded record of each sync reply is copied into tFPR.
						if (risultatoSincro.getNotIncluded() != null && risultatoSincro.getNotIncluded().getValue() != null && risultatoSincro.getNotIncluded().getValue().getDipendenteScartato() != null && !risultatoSincro.getNotIncluded().getValue().getDipendenteScartato().isEmpty()) {
							tFPR.getNotIncluded().getValue().getDipendenteScartato().add(risultatoSincro.getNotIncluded().getValue().getDipendenteScartato().get(0));
						}
					} catch (IWSFamiliariPaghe02SincronizzaWebSuiteWSFaultFaultFaultMessage e) {
						// A sync fault becomes a discarded record built from the converted
						// household, carrying the fault text, and marks the run as failed.
						_logger.severe(getFaultDetails(e.getFaultInfo()));
						error = true;
						DipendenteScartatoBuilder dipS = new DipendenteScartatoBuilder(nucleoDipendente, MessageResultType.SINCRONIZE_TYPE);
						dipS.setErrorMessage(getFaultDetails(e.getFaultInfo()));
						tFPR.getNotIncluded().getValue().getDipendenteScartato().add(dipS.build());
					} catch (Exception e) {
						error = true;
						// Any other exception also adds a discarded record, but with no error
						// message set on the builder.
						tFPR.getNotIncluded().getValue().getDipendenteScartato().add((new DipendenteScartatoBuilder(nucleoDipendente, MessageResultType.SINCRONIZE_TYPE).build()));
					}
				}
				if (error) {
					// Raised only after every household has been tried; the finally block writes
					// the result file first.
					throw new CommandFailure(500L, "Errore durante la sicronizzazione dei nuclei familiari paghe con webdesk!");
				}
			}
		} finally {
			// The file is written even when an exception escapes, using SUPPLY_TYPE wording. A
			// null tFPR makes every household in data a failure block.
			createResultFile(data, tFPR);
		}
	}

	/**
	 * Adapts an import run to the common writer. It keeps only the first discarded record from
	 * each RisultatoImportazione, and it turns each request into an EmployeeHouseholdType holding
	 * just the tax and employee codes.
	 */
	private void createResultFile(ArrayOfDipendenteRequest listaDipendenti, ArrayList<RisultatoImportazione> listRisultatoImportazione) {
		EmployeeHouseholdList tEHL = null;
		FamPagheResult tFPR = null;
		// A null or empty result list leaves tFPR null, so every request is then written as an
		// error with CREATE_EMPLOYEE_TYPE wording.
		if (listRisultatoImportazione != null && !listRisultatoImportazione.isEmpty()) {
			Iterator<RisultatoImportazione> iterRisultatoImportazione = listRisultatoImportazione.iterator();
			tFPR = objFactFamiliariPagheWebdesk.createFamPagheResult();
			ArrayOfDipendenteScartato listDipS = objFactFamiliariPagheWebdesk.createArrayOfDipendenteScartato();
			while (iterRisultatoImportazione.hasNext()) {
				RisultatoImportazione ri = iterRisultatoImportazione.next();
				if (ri != null && ri.getScartati() != null && ri.getScartati().getValue() != null && ri.getScartati().getValue().getDipendenteScartato() != null && !ri.getScartati().getValue().getDipendenteScartato().isEmpty()) {
					listDipS.getDipendenteScartato().add(ri.getScartati().getValue().getDipendenteScartato().get(0));
				}
			}
			tFPR.setNotIncluded(objFactFamiliariPagheWebdesk.createArrayOfDipendenteScartato(listDipS));
		}
		if (listaDipendenti != null && listaDipendenti.getDipendenteRequest() != null && !listaDipendenti.getDipendenteRequest().isEmpty()) {
			tEHL = objFactFamiliariPagheBPoint.createEmployeeHouseholdList();
			Iterator<DipendenteRequest> iter = listaDipendenti.getDipendenteRequest().iterator();
			while (iter.hasNext()) {
				DipendenteRequest dr = iter.next();
				EmployeeHouseholdType eht = objFactFamiliariPagheBPoint.createEmployeeHouseholdType();
				if (dr.getCodiceFiscale() != null) {
					eht.setTaxCode(dr.getCodiceFiscale().getValue());
				}
				if (dr.getMatricola() != null) {
					eht.setEmployeeCode(dr.getMatricola().getValue());
				}
				tEHL.getEmployeeHousehold().add(eht);
			}
		}
		createResultFile(tEHL, tFPR, MessageResultType.CREATE_EMPLOYEE_TYPE);
	}

	private void createResultFile(EmployeeHouseholdList data, FamPagheResult result) {
		// Used by exportToRemote; the ok and error wording comes from SUPPLY_TYPE.
		createResultFile(data, result, MessageResultType.SUPPLY_TYPE);
	}
	
	/**
	 * Writes the header, then one error block per discarded record, then one block per entry of
	 * data not matched by a discarded record. Each block also becomes a CarrierMessage in the
	 * correct or refused list.
	 */
	private void createResultFile (EmployeeHouseholdList data, FamPagheResult result, MessageResultType tipo)  {
		ExchangeDataWebdeskType.Familiaripaghe cfg = this.getConnectorInfo().getWebDesk().getFamiliaripaghe();
		// chiavi (matricola + codice fiscale) dei record scartati, da confrontare con quelli di data
		java.util.ArrayList<String> listaPerConfronto = new java.util.ArrayList<String>();
		try {
			PrintJobLite msg = new PrintJobLite(cfg.getPjResultFile(), PJ_HEADER_DESCRIPTION);
			msg.write(PJ_HEADER_PAGE_CODE, PJ_HEADER_PAGE_NAME);
			
			if (result != null && result.getNotIncluded() != null && result.getNotIncluded().getValue() != null && result.getNotIncluded().getValue().getDipendenteScartato() != null) { 
				//i record errati ritornati dal servizio di update dei familiari
				Iterator<DipendenteScartato> iter = result.getNotIncluded().getValue().getDipendenteScartato().iterator();
				while (iter.hasNext()) {
					DipendenteScartato ds = iter.next();
					CarrierMessage msgErr = new CarrierMessage();
					// Every discarded record becomes an error block, whatever the result type.
					msg.write(PJ_NEW_EMPLOYEE_CODE, "");
					if (ds.getCF() != null) {
						msgErr.setRecipient(ds.getCF().getValue());
						msg.write(PJ_EMPLOYEE_TAXCODE, ds.getCF().getValue());
					}
					if (ds.getMatricola() != null) {
						msg.write(PJ_EMPLOYEE_IDCODE, ds.getMatricola().getValue());
						msgErr.setSubject(ds.getMatricola().getValue());
						// The match key is the employee code followed by the tax code, the latter
						// only when not nil. A discarded record without an employee code adds no
						// key, so its employee is also written in the second pass.
						String tmp = ds.getMatricola().getValue();
						if (ds.getCF() != null && !ds.getCF().isNil()) {
							tmp += ds.getCF().getValue();
						}
						listaPerConfronto.add(tmp);
					}
					if (ds.getDescrizione() != null) {
						// Line breaks are removed only from the text written to the result file;
						// the CarrierMessage keeps the original text.
						msg.write(PJ_EMPLOYEE_DESCRIPTION, ds.getDescrizione().getValue().replaceAll("\n", "").replaceAll("\r", ""));
						msgErr.setBody(ds.getDescrizione().getValue());
					}
					if (ds.getMotivo() != null) {
						msg.write(PJ_EMPLOYEE_ERROR, ds.getMotivo().getValue().replaceAll("\n", "").replaceAll("\r", ""));
						msgErr.setReference(ds.getMotivo().getValue());
					}
					msgErr.setStatus(Status.error);
					elencoElementiErrati.add(msgErr);
				}
			}
			if (data != null && data.getEmployeeHousehold() != null) {//i record non presenti tra gli scartati
				Iterator<EmployeeHouseholdType> iter = data.getEmployeeHousehold().iterator();
				while (iter.hasNext()) {
					EmployeeHouseholdType ds = iter.next();
					// The key is built the same way, with either part skipped when empty. Example:
					// employee code "123" and tax code "ABC" give "123ABC", which matches a
					// discarded record with the same two values.
					String tmp = "";
					if (ds.getEmployeeCode() != null && !ds.getEmployeeCode().isEmpty()) {
						tmp = ds.getEmployeeCode();
					}
					if (ds.getTaxCode() != null && !ds.getTaxCode().isEmpty()) {
						tmp += ds.getTaxCode();
					}
					// remove drops a single occurrence, so two entries with the same key need two
					// discarded records before both are suppressed. An empty key never matches and
					// is always written.
					if (!tmp.isEmpty() && listaPerConfronto.contains(tmp)) {
						listaPerConfronto.remove(tmp);
					} else {
						CarrierMessage messCarrier = new CarrierMessage();
						msg.write(PJ_NEW_EMPLOYEE_CODE, "");
						if (ds.getTaxCode() != null) {
							msg.write(PJ_EMPLOYEE_TAXCODE, ds.getTaxCode());
							messCarrier.setRecipient(ds.getTaxCode());
						}
						if (ds.getEmployeeCode() != null) {
							msg.write(PJ_EMPLOYEE_IDCODE, ds.getEmployeeCode());
							messCarrier.setSubject(ds.getEmployeeCode());
						}
						// Whether result is present decides alone between ok and error for every
						// unmatched entry.
						if (result != null) { //se è presente result viene inserito tutto ok
							msg.write(PJ_EMPLOYEE_DESCRIPTION, tipo.getCorretDescription());
							msg.write(PJ_EMPLOYEE_OK, "");
							messCarrier.setReference(tipo.getCorretDescription());
							messCarrier.setBody(tipo.getCorrectMessage());
							messCarrier.setStatus(Status.sent);
							elencoElementiCorretti.add(messCarrier);
						} else { //se non è presente result viene inserito errore
							msg.write(PJ_EMPLOYEE_DESCRIPTION, tipo.getErrorDescription());
							msg.write(PJ_EMPLOYEE_ERROR, tipo.getErrorMessage());
							messCarrier.setReference(tipo.getErrorDescription());
							messCarrier.setBody(tipo.getErrorMessage());
							messCarrier.setStatus(Status.error);
							elencoElementiErrati.add(messCarrier);
						}
					}
				}
			}
			// Reached only when no exception occurred above.
			msg.close();
		} catch (FileNotFoundException e) {
		}
	}
	
	/**
	 * Null values and values already containing a hyphen pass through unchanged. Any other string
	 * becomes a name-based (MD5, type 3) UUID of its bytes in the platform's default charset, so
	 * the same configured value always yields the same identifier.
	 */
	private String createGUID(String guid) {
		if (guid != null) {
			if (guid.indexOf('-') == -1) {
				return UUID.nameUUIDFromBytes(guid.getBytes()).toString();
			}
		}
		return guid;
	}
	
	@Override
	public Integer getCollectionSize(Object dati) {
		EmployeeHouseholdList data = (EmployeeHouseholdList)dati;
		// Casts without a check; a non-EmployeeHouseholdList argument raises ClassCastException.
		return data.getEmployeeHousehold().size();
	}

	@Override
	public Object getCollectionObjectIndex(Object dati, Integer index) {
		EmployeeHouseholdList data = (EmployeeHouseholdList)dati;
		// The index follows List.get, so an index out of range raises IndexOutOfBoundsException.
		return data.getEmployeeHousehold().get(index);
	}

	@Override
	public void addCollectionObject(Object dati, Object item) {
		EmployeeHouseholdList data = (EmployeeHouseholdList)dati;
		data.getEmployeeHousehold().add((EmployeeHouseholdType) item);
	}
	
	private String getFaultDetails(WebSuiteWSFault detail) {
		// Both JAXB elements are dereferenced without checks. The result has the form "code -
		// message", for example "E1 - text".
		String codes = detail.getCodeError().getValue();
		String messages = detail.getMessage().getValue();

		return codes + " - " + messages;
	}
}
