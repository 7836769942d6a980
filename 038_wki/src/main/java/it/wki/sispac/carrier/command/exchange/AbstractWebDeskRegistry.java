/*
 * Connects to the WebDesk customer registry services and moves customer records in both
 * directions. connect() must run first, because it builds the credentials, object factories and
 * service ports that every other method uses without checking. importFromRemote() turns the
 * configured filter and paging into a studioCustomerList request and returns the customer
 * profiling list. exportToRemote() either updates customers one by one or inserts them in one
 * batch, and in both cases leaves the outcome in the shared result field.
 * getElementListExported/Refused read that field, loadMessage turns each entry into a
 * CarrierMessage, and the collection methods let the parent build and walk an ArrayOfCustomer.
 */
package it.wki.sispac.carrier.command.exchange;

import it.wki.carrier.support.CarrierUtils;
import it.wki.sispac.carrier.command.CarrierMessage;
import it.wki.sispac.carrier.command.CarrierMessage.Status;
import it.wki.sispac.carrier.command.CarrierMessage.Type;
import it.wki.sispac.carrier.command.CommandException;
import it.wki.sispac.carrier.exchange.registry.RegistryWrapper;
import it.wki.sispac.carrier.external.webdesk.wscustomersservice.IWSCustomersService;
import it.wki.sispac.carrier.external.webdesk.wsservice02.ArrayOfCustomer;
import it.wki.sispac.carrier.external.webdesk.wsservice02.Credential;
import it.wki.sispac.carrier.external.webdesk.wsservice02.Customer;
import it.wki.sispac.carrier.external.webdesk.wsservice02.Filters;
import it.wki.sispac.carrier.external.webdesk.wsservice02.IWSService02;
import it.wki.sispac.carrier.external.webdesk.wsservice02.IWSService02InsertCustomersWebSuiteWSFaultFaultFaultMessage;
import it.wki.sispac.carrier.external.webdesk.wsservice02.IWSService02StudioCustomerListWebSuiteWSFaultFaultFaultMessage;
import it.wki.sispac.carrier.external.webdesk.wsservice02.IWSService02UpdateCustomerWebSuiteWSFaultFaultFaultMessage;
import it.wki.sispac.carrier.external.webdesk.wsservice02.InsertCustomersResult;
import it.wki.sispac.carrier.external.webdesk.wsservice02.ManagedCustomer;
import it.wki.sispac.carrier.external.webdesk.wsservice02.ObjectFactory;
import it.wki.sispac.carrier.external.webdesk.wsservice02.StudioCustomerListResult;
import it.wki.sispac.carrier.external.webdesk.wsservice02.UnmanagedCustomer;
import it.wki.sispac.carrier.net.WebdeskServiceFactory;
import it.wki.sispac.carrier.net.WebdeskEnvironment;
import it.wki.sispac.carrier.util.BPCrypt;
import it.wki.sispac.carrier.xml.carrierinput.ExchangeDataWebdeskType;
import it.wki.sispac.carrier.xml.carrierinput.FilterWebdeskType;

import java.util.Date;
import java.util.Iterator;
import java.util.logging.Logger;

/**
 * exportData and importData add nothing to the parent's behaviour; the WebDesk-specific work is in
 * the overridden hooks below.
 */
public class AbstractWebDeskRegistry extends ExchangeDataConnectorAbstract {
	private static final Logger _logger = Logger.getLogger(AbstractWebDeskRegistry.class.getName());

	/* Non accessibili da altri package */
	private WebdeskEnvironment environment;
	/**
	 * Both credentials and both service ports stay null until connect() runs; only exportToRemote
	 * checks service for null before using it.
	 */
	private Credential credential = null;
	private it.wki.sispac.carrier.external.webdesk.wscustomersservice.Credential credentialCustomer = null;
	private IWSService02 service = null;
	private IWSCustomersService serviceCustomer = null;
	
	private ObjectFactory objFactWebdesk = null;
	private it.wki.sispac.carrier.external.webdesk.wscustomersservice.ObjectFactory objFWCustomer = null;
	
	/**
	 * Holds the outcome of the last export: a batch insert replaces it wholesale, while update
	 * mode creates it once and appends to it; it is null before any export.
	 */
	private InsertCustomersResult result = null;
	
	public AbstractWebDeskRegistry() throws CommandException {
		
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
		
		this.objFactWebdesk = new ObjectFactory();
		this.objFWCustomer = new it.wki.sispac.carrier.external.webdesk.wscustomersservice.ObjectFactory();
		
		this.credential = objFactWebdesk.createCredential();
		this.credentialCustomer = objFWCustomer.createCredential();
		
		// Recupero la password
		String password;
		// When the BPWDPS environment variable is set and not empty, its decrypted value
		// overwrites the password in the connector settings, so both credentials below pick it up.
		if ((password = System.getenv("BPWDPS")) != null && !password.isEmpty())
			webDesk.setPassword(BPCrypt.decrypt(password));
		
		// The factory timeout is set before the ports are fetched, and it is then applied to each
		// port as well.
		WebdeskServiceFactory.getInstance().setTimeout(webDesk.getTimeout());
		
		this.service = WebdeskServiceFactory.getInstance().getWsService02(environment);
		this.serviceCustomer = WebdeskServiceFactory.getInstance().getWsCustomersService(environment);
		
		WebdeskServiceFactory.getInstance().applyTimeout(service, webDesk.getTimeout());
		WebdeskServiceFactory.getInstance().applyTimeout(serviceCustomer, webDesk.getTimeout());
		
		// Both services receive the same studio, login and password, each wrapped by its own
		// factory because the two packages have distinct Credential types.
		this.credential.setStudio(objFactWebdesk.createCredentialStudio(webDesk.getStudio()));
		this.credential.setLogin(objFactWebdesk.createCredentialLogin(webDesk.getLogin()));
		this.credential.setPassword(objFactWebdesk.createCredentialPassword(webDesk.getPassword()));
		
		this.credentialCustomer.setStudio(objFWCustomer.createCredentialStudio(webDesk.getStudio()));
		this.credentialCustomer.setLogin(objFWCustomer.createCredentialLogin(webDesk.getLogin()));
		this.credentialCustomer.setPassword(objFWCustomer.createCredentialPassword(webDesk.getPassword()));
		
		return true;
		
	}
	
	@Override
	public Object importFromRemote() throws CommandException {

		Filters fl = null;
		// Zero for both paging values means no paging was configured, and only that case can
		// trigger the full download below.
		Integer pages = 0;
		Integer recordsPerPages = 0;
		
		// A NullPointerException anywhere in this block, such as a missing registry section, is
		// swallowed. It keeps the values set so far, and fl stays null when no filter exists.
		try {
			
			if (super.getConnectorInfo().getWebDesk().getRegistry().getPage() != null)
				pages = super.getConnectorInfo().getWebDesk().getRegistry().getPage();
			
			if (super.getConnectorInfo().getWebDesk().getRegistry().getNRecord() != null)
				recordsPerPages = super.getConnectorInfo().getWebDesk().getRegistry().getNRecord();
			
			FilterWebdeskType flDataInput;
			if ((flDataInput = super.getConnectorInfo().getWebDesk().getRegistry().getFilter()) != null) {
				
				fl = this.objFactWebdesk.createFilters();
				
				// Only non-blank filter fields are sent, and the others stay unset on the request.
				// InternalCode is set directly, without a wrapper element.
				if (!CarrierUtils.isBlank(flDataInput.getCodiceFiscale()))
					fl.setCodiceFiscale(this.objFactWebdesk.createFiltersCodiceFiscale(flDataInput.getCodiceFiscale()));
				
				if (!CarrierUtils.isBlank(flDataInput.getCompany()))
					fl.setCompany(this.objFactWebdesk.createFiltersCompany(flDataInput.getCompany()));
				
				if (!CarrierUtils.isBlank(flDataInput.getFirstName()))
					fl.setFirstName(this.objFactWebdesk.createFiltersFirstName(flDataInput.getFirstName()));

				if (!CarrierUtils.isBlank(flDataInput.getInternalCode()))
					fl.setInternalCode(flDataInput.getInternalCode());

				if (!CarrierUtils.isBlank(flDataInput.getLastName()))
					fl.setLastName(this.objFactWebdesk.createFiltersLastName(flDataInput.getLastName()));
				
				if (!CarrierUtils.isBlank(flDataInput.getPartitaIva()))
					fl.setPartitaIva(this.objFactWebdesk.createFiltersPartitaIva(flDataInput.getPartitaIva()));
				
				if (flDataInput.getActive() != null) {
					
					// Maps the input enum to the service enum one to one; any other value leaves
					// Active unset.
					switch (flDataInput.getActive()) {
						
						case ALL:
							fl.setActive(it.wki.sispac.carrier.external.webdesk.wsservice02.ActiveSearch.ALL);
						break;
						
						case DISABLED_ONLY:
							fl.setActive(it.wki.sispac.carrier.external.webdesk.wsservice02.ActiveSearch.DISABLED_ONLY);
						break;
						
						case NOT_ACTIVATED_ONLY:
							fl.setActive(it.wki.sispac.carrier.external.webdesk.wsservice02.ActiveSearch.NOT_ACTIVATED_ONLY);
						break;
						
						case QUALIFIED_ONLY:
							fl.setActive(it.wki.sispac.carrier.external.webdesk.wsservice02.ActiveSearch.QUALIFIED_ONLY);
						break;
							
						default:

						break;
						
					}
					
				}

			}
			
			// This check sits outside the filter null test. Without a filter, flDataInput is null
			// here, the dereference throws, and the catch below ends the block with fl null.
			if (flDataInput.getCustomerType() != null) {
				
				switch (flDataInput.getCustomerType()) {
					
					case LEGAL_PERSON:
						fl.setCustomerType(it.wki.sispac.carrier.external.webdesk.wsservice02.CustomerType.LEGAL_PERSON);
					break;
					
					case NONE:
						fl.setCustomerType(it.wki.sispac.carrier.external.webdesk.wsservice02.CustomerType.NONE);
					break;
					
					case PHYSICAL_PERSON:
						fl.setCustomerType(it.wki.sispac.carrier.external.webdesk.wsservice02.CustomerType.PHYSICAL_PERSON);
					break;
						
					default:
						
					break;
					
				}
				
			}
			
		} catch (NullPointerException npe) {
		}
		
		try {
			
			StudioCustomerListResult customersList = this.service.studioCustomerList(
						this.credential, 
						fl, 
						null, 
						pages, 
						recordsPerPages
					);
			
			// Se non sono specificati i parametri di paginazione e il numero di pagine è maggiore di uno faccio un'altra chiamata specificando tutti i record
			if (pages == 0 && recordsPerPages == 0 && customersList.getNPages() > 1) {

				_logger.fine("Eseguita chiamata a WebDesk per scaricare completamente l'archivio");
				
				// Asks for everything on one page. For example, 3 reported pages with NRecord 50
				// give a single request for page 1 with 150 records.
				Integer r = customersList.getNPages() * customersList.getNRecord();
				customersList = this.service.studioCustomerList(this.credential, fl, null, 1, r);
			
			}
			
			// Unwraps the Customers element and returns its customer profiling list.
			return customersList.getCustomers().getValue().getCustomerProfiling();
			
		} catch (IWSService02StudioCustomerListWebSuiteWSFaultFaultFaultMessage fault) {
			
			// A service fault becomes a CommandException with code 90000 and the text "codeError -
			// message".
			throw new CommandException(
				90000, 
				fault.getFaultInfo().getCodeError().getValue() + " - " + fault.getFaultInfo().getMessage().getValue()
			);
			
		} finally {
			
			// close() runs on every exit path, whether the list was returned or a fault was
			// thrown.
			this.close();
			
		}
		
	}

	@Override
	protected Object getElementListExported() throws CommandException {
		
		// Before any export, result is null and so is the returned list.
		if (this.result != null)
			return this.result.getInserted().getValue().getManagedCustomer();
		
		return null;
	}
	
	@Override
	protected Object getElementListRefused() throws CommandException {
		
		if (this.result != null)
			return this.result.getNotIncluded().getValue().getUnmanagedCustomer();
		
		return null;
	}
	
	@Override
	protected CarrierMessage loadMessage(Object element) {
		
		CarrierMessage message = new CarrierMessage();
		message.setType(Type.dms);
		message.setDate(new Date());
		
		// The class must match exactly. A ManagedCustomer gives a sent message keyed by internal
		// code; anything else is cast to UnmanagedCustomer and gives an error message.
		if (ManagedCustomer.class == element.getClass()) {
			
			ManagedCustomer mc = (ManagedCustomer) element;
			
			message.setDetail(mc.getInternalCode());
			message.setDescription(mc.getCodiceFiscale() != null ? mc.getCodiceFiscale().getValue() : null);
			message.setStatus(Status.sent);
			
		} else {
			
			UnmanagedCustomer uc = (UnmanagedCustomer) element;
			
			message.setDescription(uc.getCustomerDescription() != null ? uc.getCustomerDescription().getValue() : null);
			
			// The detail holds the reason list's toString form; for example, one reason "E1 - bad"
			// gives "[E1 - bad]".
			message.setDetail(uc.getReasons().getValue().getString().toString());
			message.setStatus(Status.error);
			
		}
		
		return message;
		
	}
	
	@Override
	public Object convertObject(Object elemento) {
		
		// Conversion to the service's Customer type is delegated to RegistryWrapper.
		RegistryWrapper rw = new RegistryWrapper(elemento);
		return rw.toCustomerV02();
		
	}
	
	@Override
	public Object createCollection() {
		
		return (ArrayOfCustomer) this.objFactWebdesk.createArrayOfCustomer();
		
	}
	
	@Override
	public void exportToRemote(Object elementi) throws CommandException {
		
		// Nothing happens for null input or before connect() has set the service.
		if (elementi == null || this.service == null)
			return;
		
		try {
			
			// Per-customer updates are used only when the update flag is present and true;
			// otherwise the whole array goes to insertCustomers in one call.
			if (
					super.getConnectorInfo().getWebDesk().getRegistry() != null && 
					super.getConnectorInfo().getWebDesk().getRegistry().isUpdate() != null && 
					super.getConnectorInfo().getWebDesk().getRegistry().isUpdate()
				) {
				
				Iterator<Customer> iterator = ((ArrayOfCustomer) elementi).getCustomer().iterator();
				
				while(iterator.hasNext()) {
					
					Customer next = iterator.next();

					// result is built once and never cleared here, so repeated update-mode calls
					// keep appending to the same inserted and not-included lists.
					if (this.result == null) {
						
						this.result = this.objFactWebdesk.createInsertCustomersResult();
						
						this.result.setInserted(this.objFactWebdesk.createInsertCustomersResultInserted(this.objFactWebdesk.createArrayOfManagedCustomer()));
						this.result.setNotIncluded(this.objFactWebdesk.createArrayOfUnmanagedCustomer(this.objFactWebdesk.createArrayOfUnmanagedCustomer()));
					
						// The wrapped values are then replaced with fresh empty arrays, so both
						// lists start empty.
						this.result.getInserted().setValue(this.objFactWebdesk.createArrayOfManagedCustomer());
						this.result.getNotIncluded().setValue(this.objFactWebdesk.createArrayOfUnmanagedCustomer());

					}
					
					try {

						// A customer is recorded as managed only after updateCustomer returns
						// without a fault, and its identifying fields are copied into the record.
						this.service.updateCustomer(this.credential, next);
						
						ManagedCustomer mc = this.objFactWebdesk.createManagedCustomer();

						if (next.getCodiceFiscale() != null)
							mc.setCodiceFiscale(this.objFactWebdesk.createCustomerCodiceFiscale(next.getCodiceFiscale().getValue()));
							
						if (next.getMnemonicCode() != null)
							mc.setMnemonicCode(this.objFactWebdesk.createCustomerMnemonicCode(next.getMnemonicCode().getValue()));
						
						mc.setCustomerType(next.getCustomerType());
						
						if (next.getPartitaIva() != null)
							mc.setPartitaIva(this.objFactWebdesk.createCustomerPartitaIva(next.getPartitaIva().getValue()));
						
						mc.setInternalCode(next.getInternalCode());
						
						this.result.getInserted().getValue().getManagedCustomer().add(mc);
						
					} catch (IWSService02UpdateCustomerWebSuiteWSFaultFaultFaultMessage fault) {

						// An update fault does not stop the loop. The customer is recorded as
						// unmanaged, described by its mnemonic code, with the fault text as its
						// single reason; other exceptions propagate.
						UnmanagedCustomer umc = this.objFactWebdesk.createUnmanagedCustomer();
						
						if (next.getMnemonicCode() != null)
							umc.setCustomerDescription(this.objFactWebdesk.createUnmanagedCustomerCustomerDescription(next.getMnemonicCode().getValue()));
						
						umc.setReasons(this.objFactWebdesk.createArrayOfstring(this.objFactWebdesk.createArrayOfstring()));
						umc.getReasons().getValue().getString().add(
							fault.getFaultInfo().getCodeError().getValue() + " - " + fault.getFaultInfo().getMessage().getValue()
						);
						
						this.result.getNotIncluded().getValue().getUnmanagedCustomer().add(umc);
						
					}
					
				}
				
				return;
				
			} else {
				
				// In batch mode, the service's own result replaces any earlier one.
				this.result = this.service.insertCustomers(
					this.credential, 
					(ArrayOfCustomer) elementi, 
					false
				);
				
			}
			
		} catch (IWSService02InsertCustomersWebSuiteWSFaultFaultFaultMessage fault) {
			
			// Insert faults map to the same 90000 CommandException as import faults.
			throw new CommandException(
				90000, 
				fault.getFaultInfo().getCodeError().getValue() + " - " + fault.getFaultInfo().getMessage().getValue()
			);
			
		}
		
	}
	
	@Override
	public Integer getCollectionSize(Object collection) {
		
		// These collection helpers cast to ArrayOfCustomer, matching what createCollection builds.
		return ((ArrayOfCustomer) collection).getCustomer().size();
		
	}
	
	@Override
	public Object getCollectionObjectIndex(Object collection, Integer index) {	
		
		return ((ArrayOfCustomer) collection).getCustomer().get(index);
				
	}
	
	@Override
	public void addCollectionObject(Object collection, Object object) {

		((ArrayOfCustomer) collection).getCustomer().add((Customer) object);
		
	}
	
}
