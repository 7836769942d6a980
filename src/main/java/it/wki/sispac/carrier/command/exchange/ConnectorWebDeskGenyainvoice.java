/*
 * Pushes extra customer data for invoicing to the remote customer service; only export is
 * supported, and importFromRemote() always fails with code 404. connect() builds the credential
 * and service proxy, and exportToRemote() needs them before it does anything. exportToRemote()
 * walks a list of GenyaInvoiceData and, for each item, builds a filter by mnemonic code and
 * customer type and calls extendCustomer4GenyaInvoicing. Each item adds exactly one CarrierMessage
 * to the results list. getElementListExported() returns that list and loadMessage() passes its
 * entries through unchanged, so no refused list exists. The collection callbacks treat the
 * container as a plain List of GenyaInvoiceData.
 */
package it.wki.sispac.carrier.command.exchange;

import it.wki.external.webdesk.genyainvoice.CompanyExtraInfoType;
import it.wki.sispac.carrier.command.CarrierMessage;
import it.wki.sispac.carrier.command.CarrierMessage.Status;
import it.wki.sispac.carrier.command.CarrierMessage.Type;
import it.wki.sispac.carrier.command.CommandFailure;
import it.wki.sispac.carrier.exchange.genyainvoice.CompanyExtraInfoConverter;
import it.wki.sispac.carrier.exchange.genyainvoice.GenyaInvoiceData;
import it.wki.sispac.carrier.external.webdesk.wsservice04.Credential;
import it.wki.sispac.carrier.external.webdesk.genyainvoice.CustomerServiceGenyaInvoicingOutput;
import it.wki.sispac.carrier.external.webdesk.wsservice04.CustomerType;
import it.wki.sispac.carrier.external.webdesk.wsservice04.CustomersFilter;
import it.wki.sispac.carrier.external.webdesk.wsservice04.FiltroClienteCodice;
import it.wki.sispac.carrier.external.webdesk.genyainvoice.IWSCustomerServiceGenyaInvoice;
import it.wki.sispac.carrier.external.webdesk.genyainvoice.IWSCustomerServiceGenyaInvoiceExtendCustomer4GenyaInvoicingWebSuiteWSFaultFaultFaultMessage;
import it.wki.sispac.carrier.external.webdesk.genyainvoice.ObjectFactory;
import it.wki.sispac.carrier.net.WebdeskServiceFactory;
import it.wki.sispac.carrier.net.WebdeskEnvironment;
import it.wki.sispac.carrier.util.BPCrypt;
import it.wki.sispac.carrier.xml.carrierinput.ExchangeDataWebdeskType;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

import javax.xml.bind.JAXBElement;

/**
 *	Fornisce i metodi di connessione e trasferimento fisico (import/export) dei 
 *	dati da/per il cloud webdesk per il servizio di applicazione Genya Invoicing
 *
 */
public class ConnectorWebDeskGenyainvoice extends ExchangeDataConnectorAbstract {
	private static final Logger _logger = Logger.getLogger(ConnectorWebDeskGenyainvoice.class.getName());
	
	private WebdeskEnvironment environment;	
	private Credential credential = null;
	/**
	 * Created in connect() and reused to build the credential and each request filter.
	 */
	private ObjectFactory objFactWebdesk = null;
	private IWSCustomerServiceGenyaInvoice service = null;
	
	// Lista risultati di export
	private List<CarrierMessage> results = new ArrayList<CarrierMessage>();
	
	public ConnectorWebDeskGenyainvoice () throws CommandFailure{
		super();
	}

	@Override
	public Integer exportData(Object collection) throws CommandFailure {
		return super.exportData(collection);
	}

	@Override
	public Object importData() throws CommandFailure {
		return super.importData();
	}

	@Override
	public Boolean connect() throws CommandFailure {
		ExchangeDataWebdeskType wd = getConnectorInfo().getWebDesk();
		this.environment = WebdeskEnvironment.fromString( wd.getEnvironment().value());
		
		// Oggetti di connessione
		objFactWebdesk = new ObjectFactory();
		// Unlike the family connector, the credential and its fields all come from this service's
		// own ObjectFactory.
		credential = objFactWebdesk.createCredential();
		
		// The timeout is set on the factory before the proxy is created and then applied to the
		// proxy as well.
		WebdeskServiceFactory.getInstance().setTimeout(wd.getTimeout());
		this.service = WebdeskServiceFactory.getInstance().getWsCustomerServiceGenyaInvoice(this.environment);
		WebdeskServiceFactory.getInstance().applyTimeout(this.service, wd.getTimeout());
		this.credential.setStudio( objFactWebdesk.createCredentialStudio(wd.getStudio()) );
		this.credential.setLogin( objFactWebdesk.createCredentialLogin(wd.getLogin()) );
		
		// Password cifrata dalla variabile d'ambiente, se presente
		JAXBElement<String> password;
		String ePassword = System.getenv("BPWDPS");
		// A non-empty BPWDPS environment variable overrides the configured password, after
		// decryption by BPCrypt.
		if( ePassword != null && !ePassword.isEmpty() )
			password = objFactWebdesk.createCredentialPassword(BPCrypt.decrypt(ePassword));
		else 
			password = objFactWebdesk.createCredentialPassword(wd.getPassword());
		this.credential.setPassword(password);

		_logger.fine("webdesk for Genya Invoicing - Avvenuta connessione.");
		return true;
	}

	@Override
	public Object importFromRemote() throws CommandFailure {
		// This connector only exports, so any import attempt becomes a CommandFailure with code
		// 404.
		throw new CommandFailure(404L, "Funzione di import da webdesk non prevista per RegistryInvoice!");
	}

	@Override
	protected Object getElementListExported() throws CommandFailure {
		// Returns the live list that exportToRemote() fills; it is empty before any export.
		return this.results;
	}

	@Override
	protected Object getElementListRefused() throws CommandFailure {
		// Every outcome, including errors, is recorded in results, so there is no separate refused
		// list.
		return null;
	}

	@Override
	public Object convertObject(Object customerData) {
		// The argument must be a CompanyExtraInfoType; anything else causes a ClassCastException.
		return new CompanyExtraInfoConverter((CompanyExtraInfoType) customerData).convert();
	}

	@Override
	public void exportToRemote(Object container) throws CommandFailure {
		// Returns without doing anything when connect() has not run or no container was given.
		if (service == null || container == null)
			return;
		
		_logger.fine("webdesk for Genya Invoicing - Avviata procedura di esportazione.");

		// Unchecked cast: the container must be the List that createCollection() returned.
		Iterator<GenyaInvoiceData> rf = ((List<GenyaInvoiceData>)container).iterator();
		
		while (rf.hasNext()) {
			CarrierMessage msg = new CarrierMessage();
			// Predisposizione messaggio (sempre e comunque)
			msg.setType(Type.dms);
			msg.setSentDate(new Date());
			
			GenyaInvoiceData importData = rf.next();
			// The customer code doubles as the recipient of the message, so every outcome can be
			// traced to its customer.
			msg.setRecipient(importData.code);
			
			// Creo filtro di ricerca
			CustomersFilter filtro = objFactWebdesk.createCustomersFilter();
			JAXBElement<FiltroClienteCodice> selezionaCodice = objFactWebdesk.createCustomersFilterSelezionaPerCodice(objFactWebdesk.createFiltroClienteCodice());
			selezionaCodice.getValue().setCodiceMnemonico(objFactWebdesk.createFiltroClienteCodiceCodiceMnemonico(importData.code));
			// customerTypeIndex is converted through new Integer and used as a position in
			// CustomerType.values(), so it must fall between 0 and values().length - 1 or an
			// ArrayIndexOutOfBoundsException is thrown.
			selezionaCodice.getValue().setTipoSoggetto(CustomerType.values()[new Integer(importData.customerTypeIndex).intValue()]);
			filtro.setSelezionaPerCodice(selezionaCodice);
			
			try {
				// On success the service's internal code, when it returns one, becomes the
				// reference.
				CustomerServiceGenyaInvoicingOutput rc = service.extendCustomer4GenyaInvoicing(this.credential, filtro, importData.extraInfo);
				msg.setStatus(Status.sent);
				if( rc.getInternalCode() != null ) 
					msg.setReference( rc.getInternalCode().getValue() );
				
			} catch (IWSCustomerServiceGenyaInvoiceExtendCustomer4GenyaInvoicingWebSuiteWSFaultFaultFaultMessage e) {
				// The fault's own message becomes the reference when present; otherwise the
				// exception message is used.
				msg.setStatus(Status.sent);	
				if( e.getFaultInfo() != null && e.getFaultInfo().getMessage() != null ) 
					msg.setReference(e.getFaultInfo().getMessage().getValue());
				else 
					msg.setReference(e.getMessage());
			} catch (Exception e) {
				// Any other exception stores only its message, and the loop goes on to the next
				// item.
				msg.setReference(e.getMessage());
			} finally {
				// Runs for every item, so results grows by one message per entry in the container.
				this.results.add(msg);
			}
		}
	}

	@Override
	public Object createCollection() {
		// Each call returns a new, empty list.
		return new ArrayList<GenyaInvoiceData>();
	}

	@Override
	public Integer getCollectionSize(Object container) {
		List<GenyaInvoiceData> importData = (List<GenyaInvoiceData>) container;
		return new Integer(importData.size());
	}

	@Override
	public Object getCollectionObjectIndex(Object container, Integer index) {
		List<GenyaInvoiceData> importData = (List<GenyaInvoiceData>) container;
		return importData.get(index.intValue());
	}

	@Override
	public void addCollectionObject(Object container, Object entry) {
		List<GenyaInvoiceData> importData = (List<GenyaInvoiceData>) container;
		importData.add((GenyaInvoiceData)entry);
	}
	
	@Override
	protected CarrierMessage loadMessage(Object message) {
		// The entries come from results and are already CarrierMessage instances, so a cast is
		// enough.
		return (CarrierMessage) message;
	}

}
