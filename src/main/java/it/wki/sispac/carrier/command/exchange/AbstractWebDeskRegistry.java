/*
 * Connects a data-exchange command to the WebDesk customer registry web services. It lists studio
 * customers for import, and it inserts or updates customers for export. connect must run first,
 * because it builds the credentials, the object factories and the service proxies that every later
 * remote call uses. Export outcomes are held in one InsertCustomersResult field. The exported and
 * refused list getters read that field, and loadMessage turns each entry into a sent or error
 * CarrierMessage. The collection helpers cast their argument to ArrayOfCustomer, so the exported
 * collection must be the one createCollection builds.
 */
package it.wki.sispac.carrier.command.exchange;

import it.wki.sispac.carrier.command.CarrierMessage;
import it.wki.sispac.carrier.command.CarrierMessage.Status;
import it.wki.sispac.carrier.command.CarrierMessage.Type;
import it.wki.sispac.carrier.command.CommandFailure;
import it.wki.sispac.carrier.exchange.registry.RegistryWrapper;
import it.wki.sispac.carrier.external.webdesk.wscustomersservice.IWSCustomersService;
import it.wki.sispac.carrier.external.webdesk.wsservice04.ActiveSearch;
import it.wki.sispac.carrier.external.webdesk.wsservice04.ArrayOfCustomer;
import it.wki.sispac.carrier.external.webdesk.wsservice04.ArrayOfCustomerProfiling;
import it.wki.sispac.carrier.external.webdesk.wsservice04.ArrayOfManagedCustomer;
import it.wki.sispac.carrier.external.webdesk.wsservice04.ArrayOfUnmanagedCustomer;
import it.wki.sispac.carrier.external.webdesk.wsservice04.ArrayOfstring;
import it.wki.sispac.carrier.external.webdesk.wsservice04.Credential;
import it.wki.sispac.carrier.external.webdesk.wsservice04.Customer;
import it.wki.sispac.carrier.external.webdesk.wsservice04.CustomerType;
import it.wki.sispac.carrier.external.webdesk.wsservice04.Filters;
import it.wki.sispac.carrier.external.webdesk.wsservice02.IWSService02;
import it.wki.sispac.carrier.external.webdesk.wsservice04.IWSService04InsertCustomersWebSuiteWSFaultFaultFaultMessage;
import it.wki.sispac.carrier.external.webdesk.wsservice04.IWSService04StudioCustomerListWebSuiteWSFaultFaultFaultMessage;
import it.wki.sispac.carrier.external.webdesk.wsservice04.IWSService04UpdateCustomerWebSuiteWSFaultFaultFaultMessage;
import it.wki.sispac.carrier.external.webdesk.wsservice04.InsertCustomersResult;
import it.wki.sispac.carrier.external.webdesk.wsservice04.ManagedCustomer;
import it.wki.sispac.carrier.external.webdesk.wsservice04.ObjectFactory;
import it.wki.sispac.carrier.external.webdesk.wsservice04.StudioCustomerListResult;
import it.wki.sispac.carrier.external.webdesk.wsservice04.UnmanagedCustomer;
import it.wki.sispac.carrier.gestionestampe.support.CarrierUtils;
import it.wki.sispac.carrier.net.WebdeskServiceFactory;
import it.wki.sispac.carrier.net.WebdeskEnvironment;
import it.wki.sispac.carrier.util.BPCrypt;
import it.wki.sispac.carrier.xml.carrierinput.ExchangeDataWebdeskType;
import it.wki.sispac.carrier.xml.carrierinput.FilterWebdeskType;

import java.util.Date;
import java.util.logging.Logger;

/**
 * Plugs WebDesk-specific remote calls, conversion and collection handling into the generic
 * connector flow inherited from ExchangeDataConnectorAbstract.
 */
public class AbstractWebDeskRegistry extends ExchangeDataConnectorAbstract{
	private static final Logger _logger = Logger.getLogger(AbstractWebDeskRegistry.class.getName());
		
	private WebdeskEnvironment environment;
	
	/**
	 * Credential for the service-04 type family, passed to studioCustomerList, updateCustomer and
	 * insertCustomers; it stays null until connect runs.
	 */
	private Credential credential = null;
	
	/**
	 * Filled by connect with the same studio, login and password as credential, but built through
	 * the customers-service ObjectFactory.
	 */
	private it.wki.sispac.carrier.external.webdesk.wsservice04.Credential credentialCustomer = null;

	private IWSService02 service = null;
	
	private IWSCustomersService serviceCustomer = null;
	
	private ObjectFactory objFactWebdesk = null;
	private it.wki.sispac.carrier.external.webdesk.wscustomersservice.ObjectFactory objFWCustomer = null;

	/**
	 * Outcome of the latest export. Insert mode replaces it, while update mode creates it once and
	 * then keeps appending, so entries from earlier update calls on this instance remain in its
	 * lists.
	 */
	private InsertCustomersResult result = null;

	public AbstractWebDeskRegistry() throws CommandFailure {
		super();
	}

	/**
	 * Delegates unchanged to the superclass, as importData below does too.
	 */
	@Override
	public Integer exportData(Object dataToExport) throws CommandFailure {
		return super.exportData(dataToExport);
	}

	@Override
	public Object importData() throws CommandFailure {
		return super.importData();
	}


	/**
	 * Reads the WebDesk section of the connector settings and resolves the target environment. It
	 * applies the configured timeout as the factory default and again to each proxy, then copies
	 * studio, login and password into both credentials. It always returns true, so failures can
	 * only surface as exceptions.
	 */
	@Override
	public Boolean connect() throws CommandFailure {
		ExchangeDataWebdeskType webdeskInfo = getConnectorInfo().getWebDesk();
		
		this.environment = WebdeskEnvironment.fromString(webdeskInfo.getEnvironment().value());

		objFactWebdesk = new ObjectFactory();
		objFWCustomer  = new it.wki.sispac.carrier.external.webdesk.wscustomersservice.ObjectFactory();

		credential = objFactWebdesk.createCredential();
		credentialCustomer = objFWCustomer.createCredential();

		// When BPWDPS is set and non-empty, its decrypted value overwrites the configured password
		// before the credentials are filled, so the environment variable takes precedence over the
		// settings.
		String env_password;
		if ((env_password = System.getenv("BPWDPS")) != null && !env_password.isEmpty()) {
			webdeskInfo.setPassword(BPCrypt.decrypt(env_password));
		}
		
		WebdeskServiceFactory.getInstance().setDefaultTimeout(webdeskInfo.getTimeout());
		
		this.service = WebdeskServiceFactory.getInstance().getWsService02(environment);
		
		this.serviceCustomer = WebdeskServiceFactory.getInstance().getWsCustomersService(environment);

		WebdeskServiceFactory.getInstance().applyTimeout(this.service, webdeskInfo.getTimeout());
		WebdeskServiceFactory.getInstance().applyTimeout(this.serviceCustomer, webdeskInfo.getTimeout());
		
		credential.setStudio(objFactWebdesk.createCredentialStudio(webdeskInfo.getStudio()));
		credential.setLogin(objFactWebdesk.createCredentialLogin(webdeskInfo.getLogin()));
		credential.setPassword(objFactWebdesk.createCredentialPassword(webdeskInfo.getPassword()));		
		
		credentialCustomer.setStudio(objFWCustomer.createCredentialStudio(webdeskInfo.getStudio()));
		credentialCustomer.setLogin(objFWCustomer.createCredentialLogin(webdeskInfo.getLogin()));
		credentialCustomer.setPassword(objFWCustomer.createCredentialPassword(webdeskInfo.getPassword()));		
		
		
		return true;
	}

	/**
	 * Lists studio customers using the page, record count and filters from the registry settings,
	 * and returns the CustomerProfiling list of the response.
	 */
	@Override
	public Object importFromRemote() throws CommandFailure {
		Filters filters                 	= null;
		Integer pageNumber              	= 0;
		Integer numberRecord            	= 0;
		ArrayOfCustomerProfiling registry   = null;
		FilterWebdeskType filtriWS       	= null;

		// Missing settings keep the defaults above: page 0, record count 0 and null filters. A
		// NullPointerException while reading them is swallowed, keeping whatever values were set
		// before it.
		try {
			if (getConnectorInfo().getWebDesk().getRegistry().getPage() != null) {
				pageNumber = getConnectorInfo().getWebDesk().getRegistry().getPage();
			}

			if (getConnectorInfo().getWebDesk().getRegistry().getNRecord() != null) {
				numberRecord = getConnectorInfo().getWebDesk().getRegistry().getNRecord();
			}

			if ( (filtriWS = getConnectorInfo().getWebDesk().getRegistry().getFilter()) != null) {
				filters = objFactWebdesk.createFilters();
				if ( !CarrierUtils.isBlank(filtriWS.getCodiceFiscale()) ) {
					filters.setCodiceFiscale(objFactWebdesk.createFiltersCodiceFiscale(filtriWS.getCodiceFiscale()));
				}
				if ( !CarrierUtils.isBlank(filtriWS.getCompany()) ) {
					filters.setCompany(objFactWebdesk.createFiltersCompany(filtriWS.getCompany()));
				}
				if ( !CarrierUtils.isBlank(filtriWS.getFirstName()) ) {
					filters.setFirstName(objFactWebdesk.createFiltersFirstName(filtriWS.getFirstName()));
				}
				if ( !CarrierUtils.isBlank(filtriWS.getInternalCode()) ) {
					filters.setInternalCode(filtriWS.getInternalCode());
				}
				if ( !CarrierUtils.isBlank(filtriWS.getLastName()) ) {
					filters.setLastName(objFactWebdesk.createFiltersLastName(filtriWS.getLastName()));
				}
				if ( !CarrierUtils.isBlank(filtriWS.getPartitaIva()) ) {
					filters.setPartitaIva(objFactWebdesk.createFiltersPartitaIva(filtriWS.getPartitaIva()));
				}
				// Each settings enum value maps one to one onto the service's ActiveSearch value;
				// a value with no matching case leaves the filter unset.
				if ( filtriWS.getActive() != null ) {
					switch(filtriWS.getActive()) {
						case ALL:
							filters.setActive(ActiveSearch.ALL);
							break;
						case DISABLED_ONLY:
							filters.setActive(ActiveSearch.DISABLED_ONLY);
							break;
						case NOT_ACTIVATED_ONLY:
							filters.setActive(ActiveSearch.NOT_ACTIVATED_ONLY);
							break;
						case QUALIFIED_ONLY:
							filters.setActive(ActiveSearch.QUALIFIED_ONLY);
							break;
					}
				}
			}

			// Customer type maps onto the service enum in the same way as the active state.
			if ( filtriWS.getCustomerType() != null ) {
				switch(filtriWS.getCustomerType()) {
					case LEGAL_PERSON:
						filters.setCustomerType(CustomerType.LEGAL_PERSON);
						break;
					case NONE:
						filters.setCustomerType(CustomerType.NONE);
						break;
					case PHYSICAL_PERSON:
						filters.setCustomerType(CustomerType.PHYSICAL_PERSON);
						break;
				}
			}

		} catch (NullPointerException npe) {
		}

		try {
			StudioCustomerListResult studioCustomerList = this.service.studioCustomerList(credential, filters, null, pageNumber, numberRecord);
			
			// With page and count both 0, the first response acts as a probe. If it reports more
			// than one page, the list is fetched again as a single page sized pages times records;
			// for example, 3 pages of 50 gives one call for page 1 with 150 records.
			if (pageNumber.intValue() == 0 && numberRecord.intValue() == 0 && studioCustomerList.getNPages().intValue() > 1) {
				_logger.fine("Eseguita chiamata a WebDesk per scaricare completamente l'archivio");
				Integer olsoschifo = (studioCustomerList.getNPages().intValue() * studioCustomerList.getNRecord().intValue());
				studioCustomerList = this.service.studioCustomerList(credential, filters, null, 1, olsoschifo);
			}
			
			registry = studioCustomerList.getCustomers().getValue();
		} catch (IWSService04StudioCustomerListWebSuiteWSFaultFaultFaultMessage e) {
			// Service faults become CommandFailure code 90000 with the text "code - message" taken
			// from the fault info.
			throw new CommandFailure(90000l, e.getFaultInfo().getCodeError().getValue() + " - "
										+ e.getFaultInfo().getMessage().getValue());
		} finally {
			// close is called whether the listing succeeds or throws.
			close();
		}

		return registry.getCustomerProfiling();
	}

	/**
	 * Returns the customers accepted by the last export, or null when nothing has been exported
	 * yet.
	 */
	@Override
	protected Object getElementListExported() throws CommandFailure {
		if ( this.result != null ) {
			return this.result.getInserted().getValue().getManagedCustomer();
		}
		return null;
	}

	/**
	 * Returns the customers the service refused in the last export, each with its reasons, or null
	 * before any export.
	 */
	@Override
	protected Object getElementListRefused() throws CommandFailure {
		if ( this.result != null ) {
			return this.result.getNotIncluded().getValue().getUnmanagedCustomer();
		}
		return null;
	}

	/**
	 * Builds a dms-type message dated now. A ManagedCustomer becomes a sent message keyed by its
	 * internal code; any other object is cast to UnmanagedCustomer and becomes an error message.
	 */
	@Override
	protected CarrierMessage loadMessage(Object remoteObject) {
		CarrierMessage message = new CarrierMessage();
		message.setType(Type.dms);
		message.setSentDate(new Date());

		if (remoteObject.getClass() == ManagedCustomer.class) {
			ManagedCustomer customer = (ManagedCustomer) remoteObject;
			message.setReference(customer.getInternalCode());
			// A ManagedCustomer built in exportToRemote may have no codice fiscale; the body is
			// then left unset.
			if (customer.getCodiceFiscale() != null) {
				message.setBody(customer.getCodiceFiscale().getValue());
			}
			message.setStatus(Status.sent);
		} else {
			UnmanagedCustomer customer = (UnmanagedCustomer) remoteObject;
			if (customer.getCustomerDescription() != null) {
				message.setBody(customer.getCustomerDescription().getValue());
			}
			// The reference is the toString of the reasons list; for example, a single reason from
			// exportToRemote would read "[E1 - not valid]".
			message.setReference(customer.getReasons().getValue().getString().toString());
			message.setStatus(Status.error);
		}

		return message;
	}

	/**
	 * Wraps one local record in RegistryWrapper and returns the Customer it builds, ready for
	 * addCollectionObject.
	 */
	@Override
	public Object convertObject(Object objectToBeConverted) {
		RegistryWrapper rw = new RegistryWrapper(objectToBeConverted);
		return rw.buildCustomer();

	}

	/**
	 * Requires connect to have run, since objFactWebdesk is created there.
	 */
	@Override
	public Object createCollection() {
		return objFactWebdesk.createArrayOfCustomer();
	}

	/**
	 * Does nothing without a connected service or with a null collection. With the registry update
	 * flag true, each customer goes through its own updateCustomer call and the result is
	 * assembled locally. Otherwise the whole collection goes in one insertCustomers call, and its
	 * response becomes the result.
	 */
	@Override
	public void exportToRemote(Object dataCollectionToExport) throws CommandFailure {
		if ( this.service != null  &&  dataCollectionToExport != null ) {
			try {
				if (getConnectorInfo().getWebDesk().getRegistry() != null 
						&&	getConnectorInfo().getWebDesk().getRegistry().isUpdate() != null
						&&	getConnectorInfo().getWebDesk().getRegistry().isUpdate().booleanValue())  {

					ArrayOfCustomer collection = (ArrayOfCustomer) dataCollectionToExport;
					for (Customer customer : collection.getCustomer()) {
						try {
							// The result lists are created lazily on the first customer, so an
							// empty collection in update mode leaves result as it was.
							if ( this.result == null ) {
								this.result = objFactWebdesk.createInsertCustomersResult();
								this.result.setInserted(objFactWebdesk.createInsertCustomersResultInserted(objFactWebdesk.createArrayOfManagedCustomer()));
								this.result.setNotIncluded(objFactWebdesk.createArrayOfUnmanagedCustomer(objFactWebdesk.createArrayOfUnmanagedCustomer()));
								// Both values are replaced with fresh empty arrays, so the add
								// calls below always find a list to append to.
								this.result.getInserted().setValue(objFactWebdesk.createArrayOfManagedCustomer());
								this.result.getNotIncluded().setValue(objFactWebdesk.createArrayOfUnmanagedCustomer());
							}
							this.service.updateCustomer(credential, customer);
							// The accepted entry copies only codice fiscale, mnemonic code,
							// customer type, partita IVA and internal code; loadMessage later
							// reads the internal code and codice fiscale.
							ManagedCustomer managedCust = objFactWebdesk.createManagedCustomer();
							if ( customer.getCodiceFiscale() != null ) {
								managedCust.setCodiceFiscale(objFactWebdesk.createCustomerCodiceFiscale(customer.getCodiceFiscale().getValue()));
							}
							if ( customer.getMnemonicCode() != null ) {
								managedCust.setMnemonicCode(objFactWebdesk.createCustomerMnemonicCode(customer.getMnemonicCode().getValue()));
							}
							managedCust.setCustomerType(customer.getCustomerType());
							if ( customer.getPartitaIva() != null ) {
								managedCust.setPartitaIva(objFactWebdesk.createCustomerPartitaIva(customer.getPartitaIva().getValue()));
							}
							managedCust.setInternalCode(customer.getInternalCode());
							this.result.getInserted().getValue().getManagedCustomer().add(managedCust);
						} catch (IWSService04UpdateCustomerWebSuiteWSFaultFaultFaultMessage e) {
							UnmanagedCustomer msgError = objFactWebdesk.createUnmanagedCustomer();
							if ( customer.getMnemonicCode() != null ) {
								msgError.setCustomerDescription(objFactWebdesk.createUnmanagedCustomerCustomerDescription(customer.getMnemonicCode().getValue()));
							}
							msgError.setReasons(objFactWebdesk.createArrayOfstring(objFactWebdesk.createArrayOfstring()));
							
							msgError.getReasons().getValue().getString().add(e.getFaultInfo().getCodeError().getValue() + " - "+e.getFaultInfo().getMessage().getValue());
							
							this.result.getNotIncluded().getValue().getUnmanagedCustomer().add(msgError);
						}
					}
					// Update mode returns here and skips the insert call.
					return;
				} else {
					this.result = this.service.insertCustomers(credential, (ArrayOfCustomer) dataCollectionToExport, false);
				}
			} catch (IWSService04InsertCustomersWebSuiteWSFaultFaultFaultMessage e) {
				throw new CommandFailure(90000l, e.getFaultInfo().getCodeError().getValue() + " - "
						+ e.getFaultInfo().getMessage().getValue());
			} 
		}
	}

	/**
	 * These helpers cast to ArrayOfCustomer, so any other collection type raises
	 * ClassCastException.
	 */
	@Override
	public Integer getCollectionSize(Object remoteCollection) {
		return ((ArrayOfCustomer) remoteCollection).getCustomer().size();
	}

	/**
	 * index is zero-based and is unboxed, so a null or out-of-range index throws.
	 */
	@Override
	public Object getCollectionObjectIndex(Object remoteCollection, Integer index) {
		return ((ArrayOfCustomer) remoteCollection).getCustomer().get(index);
	}

	@Override
	public void addCollectionObject(Object remoteCollection, Object obj) {
		((ArrayOfCustomer) remoteCollection).getCustomer().add((Customer)obj);
	}
}
