/*
 * Sends employee termination or re-enabling requests to the WebDesk employee service and reports
 * the outcome for each employee. connect() builds the credential and service port and, when a
 * result file path is configured, opens a PrintJobLite and writes its header; close() closes that
 * file. exportToRemote() walks the employees of one EmployeeTerminationType and calls abilita or
 * cessazione for each. It writes coded rows to the result file and files a ready-made
 * CarrierMessage into the success list or the error list. getElementListExported/Refused hand back
 * those lists, loadMessage returns each entry unchanged, and import from remote is refused with an
 * exception.
 */
package it.wki.sispac.carrier.command.exchange;

import it.wki.external.webdesk.cessazione.EmployeeTerminationType;
import it.wki.external.webdesk.cessazione.ObjectFactory;
import it.wki.sispac.carrier.command.CarrierMessage;
import it.wki.sispac.carrier.command.CarrierMessage.Status;
import it.wki.sispac.carrier.command.CommandException;
import it.wki.sispac.carrier.external.webdesk.employeeservice.Credential;
import it.wki.sispac.carrier.external.webdesk.employeeservice.CustomerType;
import it.wki.sispac.carrier.external.webdesk.employeeservice.FiltroClienteCodice;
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
	private static final Logger _logger = Logger.getLogger(ConnectorWebDeskCessazionedip.class.getName());

	/**
	 * These are the codes written to the result file; each write call passes one code and one
	 * value.
	 */
	private static final String	PJ_HEADER_DESCRIPTION 			= "CESSAZIONEDIPRESULT";
	private static final String	PJ_HEADER_PAGE_CODE 			= "7001";
	private static final String	PJ_HEADER_PAGE_NAME 			= "cesdipres";

	/* INIZIO DI UN NUOVO EMPLOYEER */
	private static final String	PJ_NEW_EMPLOYEER 				= "7100";
	private static final String	PJ_EMPLOYEER_IDCODE 			= "7101";
	
	/* INIZIO DI UN NUOVO EMPLOYEE */
	private static final String	PJ_NEW_EMPLOYEE 				= "7200";
	private static final String	PJ_EMPLOYEE_OPERATION_RESULT 	= "7201";
	private static final String	PJ_EMPLOYEE_IDCODE 				= "7202";
	private static final String	PJ_EMPLOYEE_TAXCODE 			= "7204";
	private static final String	PJ_EMPLOYEE_ERROR_DESCRIPTION 	= "7203";
	
	/**
	 * Stays null when no result file is configured, and every write checks for null first.
	 */
	private PrintJobLite pjResultErrorFile = null;
	
	/* Non accessibili da altri package */
	private WebdeskEnvironment environment;
	private Credential credential = null;
	private IWSEmployeeService service = null;
	
	private ObjectFactory objFactCessazione = new ObjectFactory();
	private it.wki.sispac.carrier.external.webdesk.employeeservice.ObjectFactory objFactWebdesk = new it.wki.sispac.carrier.external.webdesk.employeeservice.ObjectFactory();
	
	/* In questi ArrayList andrò a salvare le informazioni relative a cosa è andato a buon fine e a cosa no. */
	private ArrayList<CarrierMessage> elencoElementiCorretti = new ArrayList<CarrierMessage>();
	/**
	 * Successes accumulate across calls; only the error list is cleared at the start of each
	 * export.
	 */
	private ArrayList<CarrierMessage> elencoElementiErrati = new ArrayList<CarrierMessage>();
	
	public ConnectorWebDeskCessazionedip() throws CommandException {
		
	}
	
	@Override
	public Integer exportData(Object elementi) throws CommandException {
		
		return super.exportData(elementi);
		
	}
	
	@Override
	public Object importData() throws CommandException {
		
		return super.importData();
		
	}
	
	@Override
	public Boolean connect() throws CommandException {
		
		ExchangeDataWebdeskType webDesk = getConnectorInfo().getWebDesk();
		
		this.environment = WebdeskEnvironment.fromString(webDesk.getEnvironment().value());
		
		this.credential = new Credential();
		this.objFactWebdesk = new it.wki.sispac.carrier.external.webdesk.employeeservice.ObjectFactory();
		
		JAXBElement<String> studio = this.objFactWebdesk.createCredentialStudio(webDesk.getStudio());
		JAXBElement<String> login = this.objFactWebdesk.createCredentialLogin(webDesk.getLogin());
		JAXBElement<String> password;
		
		// Recupero la password
		String pswd;
		// When BPWDPS is set and not empty, it supplies the password after decryption. The
		// configured value is left untouched and is used only otherwise.
		if ((pswd = System.getenv("BPWDPS")) != null && !pswd.isEmpty())
			password = this.objFactWebdesk.createCredentialPassword(BPCrypt.decrypt(pswd));
		else
			password = this.objFactWebdesk.createCredentialPassword(webDesk.getPassword());
		
		WebdeskServiceFactory.getInstance().setTimeout(webDesk.getTimeout());
		
		this.service = WebdeskServiceFactory.getInstance().getWsEmployeeService(environment);
		WebdeskServiceFactory.getInstance().applyTimeout(service, webDesk.getTimeout());
		
		this.credential.setStudio(studio);
		this.credential.setLogin(login);
		this.credential.setPassword(password);
		
		String fileResult;
		// The result file is opened only for a non-empty path. A FileNotFoundException becomes a
		// CommandException 500, so connect() does not return true.
		if ((fileResult = webDesk.getCessazionedip().getPjResultFile()) != null && !fileResult.isEmpty()) {
			try {
				this.pjResultErrorFile = new PrintJobLite(webDesk.getCessazionedip().getPjResultFile(), PJ_HEADER_DESCRIPTION);
				this.pjResultErrorFile.write(PJ_HEADER_PAGE_CODE, PJ_HEADER_PAGE_NAME);
			} catch (FileNotFoundException fnfe) {
				throw new CommandException(
					500, 
					new StringBuilder("Impossibile creare il file di esito ").append(fileResult).append("!")
					.toString()
				);
			}
		}
		
		return true;
	}
	
	@Override
	public Object importFromRemote() throws CommandException {
		
		throw new CommandException(
			500, "Importazione da webdesk cessazioneDipendente non prevista!!"
		);
		
	}

	@Override
	protected Object getElementListExported() throws CommandException {
		return this.elencoElementiCorretti;
	}
	
	@Override
	protected Object getElementListRefused() throws CommandException {
		return this.elencoElementiErrati;
	}
	
	@Override
	protected CarrierMessage loadMessage(Object element) {

		// Elements are already CarrierMessage objects built in exportToRemote, so no conversion is
		// needed.
		CarrierMessage message = (CarrierMessage) element;

		return message;
		
	}
	
		@Override
		public Object convertObject(Object elemento) {
			// Elements pass through unchanged.
			return elemento;
		
		}

		@Override
		public Object createCollection() {
		
		// Returns an empty EmployeeTerminationType that addCollectionObject fills.
		return this.objFactCessazione.createEmployeeTerminationType();
		
	}

	@Override
	protected void close() {
		// The result file is closed before the parent's close runs.
		if (this.pjResultErrorFile != null)
			this.pjResultErrorFile.close();
		
		super.close();
	}
	
	@Override
	public void exportToRemote(Object elementi) throws CommandException {
		
		// Nuovo giro di chiamata
		this.elencoElementiErrati.clear();
		
		EmployeeTerminationType ett;
		
		// Null input or an empty employee list ends the call silently, and the mnemonic check
		// below runs only when there is work to do.
		if ((ett = (EmployeeTerminationType) elementi) != null && ett.getEmployee() != null && ett.getEmployee().size() > 0) {
			
			Iterator<EmployeeTerminationType.Employee> iterator = ett.getEmployee().iterator();
			
			String mnemonic;
			if ((mnemonic = ett.getEmployeerMnemonicCode()) == null || mnemonic.isEmpty())
				throw new CommandException(500, "Codice anagrafico vuoto!");
			
			if (pjResultErrorFile != null) {
				pjResultErrorFile.write(PJ_NEW_EMPLOYEER, "");
				pjResultErrorFile.write(PJ_EMPLOYEER_IDCODE, mnemonic);
			}
			
			// Drops the first character, which decides the customer type. For example, "2ABC"
			// sends code "ABC" as PHYSICAL_PERSON, while "X12" sends "12" as LEGAL_PERSON; a
			// one-character mnemonic leaves an empty code.
			String modifiedMnemonic = mnemonic.substring(1);

			// Utilizzo il mnemonico per capire che Customer type identifica la ditta.
			CustomerType ct = CustomerType.LEGAL_PERSON;
			if (mnemonic.startsWith("2"))
				ct = CustomerType.PHYSICAL_PERSON;
			
			while(iterator.hasNext()) {
				
				// Each employee gets its own message, so a failure affects only that entry.
				CarrierMessage message = new CarrierMessage();
				
				EmployeeTerminationType.Employee next = (EmployeeTerminationType.Employee) iterator.next();
				
				try {
					
					message.setDescription(next.getEmployeeCode() + " " + next.getTaxCode());
					message.setCustomerCode(modifiedMnemonic);
					
					if (pjResultErrorFile != null) {
						pjResultErrorFile.write(PJ_NEW_EMPLOYEE, "");
						pjResultErrorFile.write(PJ_EMPLOYEE_IDCODE, next.getEmployeeCode());
						pjResultErrorFile.write(PJ_EMPLOYEE_TAXCODE, next.getTaxCode());					
					}
					
					// Creo l'oggetto Dipendente
					IdentificaDipendente identificaDipendente = this.objFactWebdesk.createIdentificaDipendente();
					// The employee is identified by employer code and subject type, together with
					// tax code and employee code.
					FiltroClienteCodice filtroClienteCodice = this.objFactWebdesk.createFiltroClienteCodice();
					
					filtroClienteCodice.setCodiceMnemonico(
						this.objFactWebdesk.createFiltroClienteCodiceCodiceMnemonico(modifiedMnemonic)
					);
					filtroClienteCodice.setTipoSoggetto(ct);
					
					identificaDipendente.setSelezionaPerCodice(
						this.objFactWebdesk.createIdentificaDipendenteSelezionaPerCodice(filtroClienteCodice)
					);
					
					identificaDipendente.setCodiceFiscale(
						this.objFactWebdesk.createIdentificaDipendenteCodiceFiscale(next.getTaxCode())
					);
					
					identificaDipendente.setMatricola(
						this.objFactWebdesk.createIdentificaDipendenteMatricola(next.getEmployeeCode())
					);
					
					// Controllo per la presenza o meno del flag abilitazione.
					if (next.isEnableAgain() != null && next.isEnableAgain()) {
						// AbilitoPreviaCessazione
						this.service.abilita(this.credential, identificaDipendente);
						message.setDetail("Dipendente abilitato nuovamente.");
					} else {
						// Without the enable flag (null or false), the employee is terminated at
						// the given termination date.
						this.service.cessazione(this.credential, identificaDipendente, next.getTerminationDate());
						message.setDetail("Dipendente cessato");
					}
					
					// OK is written only after the service call returned without an exception.
					if (pjResultErrorFile != null)
						pjResultErrorFile.write(PJ_EMPLOYEE_OPERATION_RESULT, "OK");
					
					message.setStatus(Status.sent);
					this.elencoElementiCorretti.add(message);
					
				} catch (IWSEmployeeServiceCessazioneWebSuiteWSFaultFaultFaultMessage iwsesfffm) { 
					
					// Service faults and any other exception are handled alike: an ERR row with
					// the exception message, an error message in the refused list, and the loop
					// moves on.
					if (pjResultErrorFile != null) {
						pjResultErrorFile.write(PJ_EMPLOYEE_OPERATION_RESULT, "ERR");
						pjResultErrorFile.write(PJ_EMPLOYEE_ERROR_DESCRIPTION, iwsesfffm.getMessage());
					}
					
					message.setDetail(iwsesfffm.getMessage());
					message.setStatus(Status.error);
					this.elencoElementiErrati.add(message);
					
				} catch (Exception ex) {
					
					if (pjResultErrorFile != null) {
						pjResultErrorFile.write(PJ_EMPLOYEE_OPERATION_RESULT, "ERR");
						pjResultErrorFile.write(PJ_EMPLOYEE_ERROR_DESCRIPTION, ex.getMessage());
					}					
					
					message.setDetail(ex.getMessage());
					message.setStatus(Status.error);
					this.elencoElementiErrati.add(message);
				}
				
			}
			
		}
	}

	@Override
	public Integer getCollectionSize(Object collection) {
		
		// Always reports zero, whatever the collection holds.
		return 0;
	}
	
	@Override
	public Object getCollectionObjectIndex(Object collection, Integer index) {	
		
		// Always returns null, for any index.
		return null;
	}

		@Override
		public void addCollectionObject(Object collection, Object object) {
			
		((EmployeeTerminationType) collection).setEmployeerMnemonicCode(
			((EmployeeTerminationType) object).getEmployeerMnemonicCode()
		);

		// Employees are appended, while the employer mnemonic is overwritten. After merging items
		// with codes A then B, the collection carries code B with the employees of both items.
		Iterator<EmployeeTerminationType.Employee> iterator = ((EmployeeTerminationType) object).getEmployee().iterator();
		while(iterator.hasNext())
			((EmployeeTerminationType) collection).getEmployee().add(iterator.next());

	}

}
