/*
 * Sends customer registry records to the WebDesk customers service 02 when the configuration lists
 * modules and enables service02; otherwise every operation is delegated to
 * AbstractWebDeskRegistry. connect() makes that choice by setting switchMainClass, and each
 * override tests the flag, so connect must run before the others. In service02 mode the
 * ";"-separated module names become a guid list that is attached to every customer. exportToRemote
 * sends the whole list in one insertCustomers call and keeps the result, which
 * getElementListExported and getElementListRefused read and loadMessage turns into messages.
 * Import is not available in this mode.
 */
package it.wki.sispac.carrier.command.exchange;

import it.wki.external.mef.registry.RegistryList;
import it.wki.external.mef.registry.RegistryType;
import it.wki.sispac.carrier.command.CarrierMessage;
import it.wki.sispac.carrier.command.CarrierMessage.Status;
import it.wki.sispac.carrier.command.CarrierMessage.Type;
import it.wki.sispac.carrier.command.CommandFailure;
import it.wki.sispac.carrier.exchange.registry.RegistryWrapper;
import it.wki.sispac.carrier.external.webdesk.wscustomersservice02.ArrayOfCustomerModules;
import it.wki.sispac.carrier.external.webdesk.wscustomersservice02.ArrayOfguid;
import it.wki.sispac.carrier.external.webdesk.wsservice04.Credential;
import it.wki.sispac.carrier.external.webdesk.wscustomersservice02.CustomerModules;
import it.wki.sispac.carrier.external.webdesk.wscustomersservice02.IWSCustomersService02;
import it.wki.sispac.carrier.external.webdesk.wscustomersservice02.IWSCustomersService02InsertCustomersWebSuiteWSFaultFaultFaultMessage;
import it.wki.sispac.carrier.external.webdesk.wsservice04.InsertCustomersResult;
import it.wki.sispac.carrier.external.webdesk.wsservice04.ManagedCustomer;
import it.wki.sispac.carrier.external.webdesk.wscustomersservice02.ObjectFactory;
import it.wki.sispac.carrier.external.webdesk.wsservice04.UnmanagedCustomer;
import it.wki.sispac.carrier.net.WebdeskEnvironment;
import it.wki.sispac.carrier.net.WebdeskServiceFactory;
import it.wki.sispac.carrier.util.BPCrypt;
import it.wki.sispac.carrier.xml.carrierinput.ExchangeDataWebdeskType;

import java.util.Date;
import java.util.Iterator;
import java.util.logging.Logger;

import javax.xml.bind.JAXBElement;

/**
 *
 * Classe che rappresenta il connettore per il modulo RegistroAnagrafico
 * 
 */
public class ConnectorWebDeskRegistry extends AbstractWebDeskRegistry {

	private static final Logger _logger = Logger
			.getLogger(ConnectorWebDeskRegistry.class.getName());

	/**
	 * False until connect falls back, so before connect every override behaves as in service02
	 * mode.
	 */
	private boolean switchMainClass = false;
	private WebdeskEnvironment environment;
	//creazione oggetto credenziali x servizio service02
	private Credential credentialCustomer = null;
	private ObjectFactory objFWCustomer = new ObjectFactory();
	private IWSCustomersService02 serviceCustomer = null;
	private InsertCustomersResult result = null;
	/**
	 * Built once in connect and shared by every customer sent in exportToRemote.
	 */
	ArrayOfguid arrayOfguid = null;

	public ConnectorWebDeskRegistry() throws CommandFailure {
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

		 ExchangeDataWebdeskType confDms = getConnectorInfo().getWebDesk();
		 
		 // All four conditions must hold; a missing registry, modules, value or service02 flag
		 // selects the fallback branch.
		 if(confDms.getRegistry()!=null && confDms.getRegistry().getModules()!=null 
	        		&& confDms.getRegistry().getModules().getValue()!=null && confDms.getRegistry().getModules().isService02()){

			 this.arrayOfguid = objFWCustomer.createArrayOfguid();
			 // For example, "X;Y" splits into "X" and "Y", and each is looked up with the
			 // case-sensitive MODULE_TYPE.valueOf. An empty segment, as in "X;;Y", or an unknown
			 // name makes valueOf throw, while a trailing ";" is dropped by split.
			 String[] arrayModule = confDms.getRegistry().getModules().getValue().split(";");
			 for(int i=0; i< arrayModule.length; i++){
					MODULE_TYPE moduleType = MODULE_TYPE.valueOf(arrayModule[i]);
		              this.arrayOfguid.getGuid().add(moduleType.getGuid());
		      }
					
  		 
			environment = WebdeskEnvironment.fromString(confDms.getEnvironment().value());

			credentialCustomer = objFWCustomer.createCredential();
			
			WebdeskServiceFactory.getInstance().setTimeout(confDms.getTimeout());

			this.serviceCustomer = WebdeskServiceFactory.getInstance().getWsCustomersService02(environment);
		    WebdeskServiceFactory.getInstance().applyTimeout(this.serviceCustomer, confDms.getTimeout());
			
			credentialCustomer.setStudio(objFWCustomer.createCredentialStudio(confDms.getStudio()));
			credentialCustomer.setLogin(objFWCustomer.createCredentialLogin(confDms.getLogin()));
			
			JAXBElement<String> credentialPassword;
		    // Uses the same precedence as the base flow: a non-empty BPWDPS is decrypted,
		    // otherwise the configured password is used.
		    String pswdEnv = System.getenv("BPWDPS");
		    if ((pswdEnv != null) && !pswdEnv.isEmpty()) {
		      credentialPassword = objFWCustomer.createCredentialPassword(
		    		  BPCrypt.decrypt(pswdEnv));
		    } else {
		    	credentialPassword = objFWCustomer.createCredentialPassword(confDms.getPassword());
		    }
			
			credentialCustomer.setPassword(credentialPassword);
			
			return true;
			
		 }else{
			// Marks fallback mode so that every later override delegates to the superclass.
			this.switchMainClass = true; 
			return super.connect();
		 }
	  }

	@Override
	public Object importFromRemote() throws CommandFailure {
		if (this.switchMainClass) {
			return super.importFromRemote();
		} else {
			// In service02 mode import always fails with code 90000.
			throw new CommandFailure(90000L,
					"Importazione non disponibile utilizzando il servizio WSCustomerService02!");
		}
	}

	@Override
	protected Object getElementListExported() throws CommandFailure {
		if (this.switchMainClass) {
		  return super.getElementListExported();
		} else {
			// Remains null until exportToRemote has completed a call, so no list is reported
			// before an export.
			if (result != null) {
				return result.getInserted().getValue()
						.getManagedCustomer();
			} else
				return null;
		}
	}

	@Override
	protected Object getElementListRefused() throws CommandFailure {
		if (this.switchMainClass) {
			return super.getElementListRefused();
		} else {
			if (result != null) {
				return result.getNotIncluded().getValue()
						.getUnmanagedCustomer();
			} else
				return null;
		}
	}

	@Override
	protected CarrierMessage loadMessage(Object obj) {
		if (this.switchMainClass) {
			return super.loadMessage(obj);
		} else {
			CarrierMessage message = new CarrierMessage();
			message.setType(Type.dms);
			message.setSentDate(new Date());
			// The check is on the exact class, so every object that is not exactly a
			// ManagedCustomer goes through the UnmanagedCustomer branch.
			if(obj.getClass() == ManagedCustomer.class) {
				ManagedCustomer customerManaged = (ManagedCustomer)obj;
				message.setReference(customerManaged.getInternalCode());
				message.setBody(customerManaged.getCodiceFiscale().getValue());
				message.setStatus(Status.sent);
			}else {
				UnmanagedCustomer customerUnmanaged = (UnmanagedCustomer)obj;
				message.setBody(customerUnmanaged.getCustomerDescription().getValue());
				// The reference is the toString of the whole reasons list, not a single reason.
				message.setReference(customerUnmanaged.getReasons().getValue().getString().toString());
				message.setStatus(Status.error);
			}
			return message;
		}
	}

	@Override
	public Object convertObject(Object dato) {
		if (this.switchMainClass) {
			return super.convertObject(dato);
		} else
			return dato;
	}

	@Override
	public Object createCollection() {
		if (this.switchMainClass) {
			return super.createCollection();
		} else {

			it.wki.external.mef.registry.ObjectFactory objFactRegistryWrapper = new it.wki.external.mef.registry.ObjectFactory();
			return objFactRegistryWrapper.createRegistryList();
		}
	}

	@Override
	public void exportToRemote(Object oggetti) throws CommandFailure {
		if (this.switchMainClass) {
			super.exportToRemote(oggetti);

		} else {
			// With no stub or a null input, nothing is sent and the previous result is kept.
			if (this.serviceCustomer != null && oggetti != null) {

				
				RegistryList ricList = (RegistryList) oggetti;
				Iterator<RegistryType> it = ricList.getRegistry().iterator();
				ArrayOfCustomerModules arrayListModule = objFWCustomer.createArrayOfCustomerModules();
				while (it.hasNext()) {
					
					// Each registry entry is wrapped, converted to CustomerModules, and given the
					// same module guid list.
					CustomerModules customerMod = new RegistryWrapper(it.next()).buildCustomerModules();
					customerMod.setModules(objFWCustomer.createCustomerModulesModules(this.arrayOfguid));
	        		arrayListModule.getCustomerModules().add(customerMod);
				}
		        
				try {
					// One call covers the whole list, so an empty RegistryList still calls the
					// service with no customers.
					this.result = serviceCustomer.insertCustomers(credentialCustomer, arrayListModule);
				    
				} catch (IWSCustomersService02InsertCustomersWebSuiteWSFaultFaultFaultMessage wsFault) {
					// Only the WebDesk fault is wrapped, as "code - message" with code 90000;
					// other exceptions propagate unchanged.
					throw new CommandFailure(90000L,
							wsFault.getFaultInfo().getCodeError().getValue()+" - "+wsFault.getFaultInfo().getMessage().getValue());
				}
			}
		}
	}

	@Override
	public Integer getCollectionSize(Object collection) {
		if (this.switchMainClass) {
			// In service02 mode the collection must be the RegistryList that createCollection
			// returns.
			return super.getCollectionSize(collection);
		} else
			return ((RegistryList) collection).getRegistry().size();
	}

	@Override
	public Object getCollectionObjectIndex(Object collection, Integer i) {
		if (this.switchMainClass) {
			return super.getCollectionObjectIndex(collection, i);
		} else
			return (((RegistryList) collection).getRegistry().get(i));
	}

	@Override
	public void addCollectionObject(Object collection, Object obj) {
		if (this.switchMainClass) {
			super.addCollectionObject(collection, obj);
		} else
			(((RegistryList) collection).getRegistry()).add((RegistryType) obj);
	}
}
