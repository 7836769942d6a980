/*
 * Connects to the fiscal declarations web service and moves one family unit at a time, identified
 * by a mnemonic code and a customer type read from the connector configuration. connect() must run
 * first, since it fills the credential and service proxy that every remote call uses.
 * importFromRemote() fetches the family members and saves the unit's internal code in the shared
 * CollectionInfos map, where confirm() later reads it to acknowledge the acquisition.
 * exportToRemote() sends an ArrayOfFamiliare and keeps the service's result, whose inserted and
 * excluded lists feed getElementListExported() and getElementListRefused(); loadMessage() turns
 * each entry into a CarrierMessage.
 */
package it.wki.sispac.carrier.command.exchange;

import it.wki.sispac.carrier.gestionestampe.support.CarrierUtils;
import it.wki.sispac.carrier.command.CarrierMessage;
import it.wki.sispac.carrier.command.CommandFailure;
import it.wki.sispac.carrier.exchange.familiare.FamiliareWrapper;
import it.wki.sispac.carrier.external.webdesk.fiscale.ArrayOfFamiliare;
import it.wki.sispac.carrier.external.webdesk.wsservice04.Credential;
import it.wki.sispac.carrier.external.webdesk.wsservice04.CustomerType;
import it.wki.sispac.carrier.external.webdesk.fiscale.Familiare;
import it.wki.sispac.carrier.external.webdesk.fiscale.FamiliareEscluso;
import it.wki.sispac.carrier.external.webdesk.fiscale.FamiliareInserito;
import it.wki.sispac.carrier.external.webdesk.fiscale.IWSDichiarazioniFiscaliService;
import it.wki.sispac.carrier.external.webdesk.fiscale.IWSDichiarazioniFiscaliServiceConfermaAcquisizioneWebSuiteWSFaultFaultFaultMessage;
import it.wki.sispac.carrier.external.webdesk.fiscale.IWSDichiarazioniFiscaliServiceEsportaNucleoFamiliarePerCodiceWebSuiteWSFaultFaultFaultMessage;
import it.wki.sispac.carrier.external.webdesk.fiscale.IWSDichiarazioniFiscaliServiceImportaNucleoFamiliarePerCodiceWebSuiteWSFaultFaultFaultMessage;
import it.wki.sispac.carrier.external.webdesk.fiscale.NucleoFamiliare;
import it.wki.sispac.carrier.external.webdesk.fiscale.NucleoFamiliareImportResult;
import it.wki.sispac.carrier.external.webdesk.fiscale.ObjectFactory;
import it.wki.sispac.carrier.external.webdesk.wsservice04.WebSuiteWSFault;
import it.wki.sispac.carrier.net.WebdeskServiceFactory;
import it.wki.sispac.carrier.net.WebdeskEnvironment;
import it.wki.sispac.carrier.util.BPCrypt;
import it.wki.sispac.carrier.xml.carrierinput.ExchangeDataWebdeskType;

import java.util.Date;
import java.util.logging.Logger;

import javax.xml.bind.JAXBElement;

public class ConnectorWebDeskFamiliari extends ExchangeDataConnectorAbstract {
	private static final Logger _logger = Logger.getLogger(ConnectorWebDeskFamiliari.class.getName());
	
	private WebdeskEnvironment environment;
	/**
	 * Both stay null until connect() runs.
	 */
	private Credential credential = null;
	private IWSDichiarazioniFiscaliService service = null;
	/**
	 * Module name that confirm() passes to the acknowledgement call.
	 */
	private static final String MODULO = "FAMILIARIFISCALE";
	private ObjectFactory objFactFiscaleWebdesk = new ObjectFactory();
	/**
	 * Filled only by a successful exportToRemote(); while null, both element-list getters return
	 * null.
	 */
	private NucleoFamiliareImportResult result = null;
	
	
	public ConnectorWebDeskFamiliari () throws CommandFailure {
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
		// The configured environment enum is turned into its string value and mapped to a
		// WebdeskEnvironment, which selects the endpoint the service factory uses.
		this.environment = WebdeskEnvironment.fromString( wd.getEnvironment().value());
		
		// Oggetti di connessione
		credential = new Credential();
		// JAXB elements for the credential fields come from the shared factory in CarrierUtils,
		// not from the fiscal ObjectFactory held in objFactFiscaleWebdesk.
		it.wki.sispac.carrier.external.webdesk.wsservice02.ObjectFactory factory = CarrierUtils.getObjectFactory();
		JAXBElement<String> studio = factory.createCredentialStudio(wd.getStudio()); 
		JAXBElement<String> login = factory.createCredentialLogin(wd.getLogin());
		JAXBElement<String> password;
		
		// Verifica se esiste la variabile d'ambiente
		String ePassword = System.getenv("BPWDPS");
		// A non-empty BPWDPS environment variable takes precedence: its value is decrypted with
		// BPCrypt and used instead of the configured password.
		if( ePassword != null && !ePassword.isEmpty())
			password = factory.createCredentialPassword(BPCrypt.decrypt(ePassword));
		else 
			password = factory.createCredentialPassword(wd.getPassword()); 

		// The timeout is set on the factory before the proxy is created and then applied again to
		// the proxy itself.
		WebdeskServiceFactory.getInstance().setTimeout(wd.getTimeout());
		this.service = WebdeskServiceFactory.getInstance().getWsDichiarazioniFiscali(this.environment);
		WebdeskServiceFactory.getInstance().applyTimeout(this.service, wd.getTimeout());
		this.credential.setStudio(studio);
		this.credential.setLogin(login);
		this.credential.setPassword(password);
		
		// Always returns true; any failure shows up as an exception instead.
		return true;
	}

	@Override
	public Object importFromRemote() throws CommandFailure {
		ExchangeDataWebdeskType.Familiari f = getConnectorInfo().getWebDesk().getFamiliari();
		CustomerType custype = CustomerType.PHYSICAL_PERSON;
		
		// The finally block below is not reached yet, so the connection is closed here before the
		// failure is thrown.
		if( f.getType() == null || f.getCodmnem() == null) {
			close();
			throw new CommandFailure(500L, "Dati di richiesta interrogazione familiari incompleti, controlla CODMNEM e TYPE");
		}
		
		// Matching is case-insensitive, so "G" or "g" selects LEGAL_PERSON; any other type, such
		// as "F", keeps PHYSICAL_PERSON.
		if("G".equalsIgnoreCase(f.getType().toString())) {
			custype = CustomerType.LEGAL_PERSON;
		}

		try {
			// The mnemonic code has trailing characters trimmed by CarrierUtils before it is sent,
			// and the last flag passes the configured transferAll setting through.
			NucleoFamiliare nf = this.service.esportaNucleoFamiliarePerCodice(
					this.credential, 
					null,
					CarrierUtils.trimTrailing(f.getCodmnem()), 
					custype,
					new Boolean(true),
					new Boolean(f.isTransferAll()) );
			
			// confirm() depends on this value, so importFromRemote() must succeed before confirm()
			// is called.
			CollectionInfos.getInstance().getCollectionInfo().put("HASHMAP_FAMILIARI_CODICE_INTERNO", nf.getCodiceInterno());
			
			// Unwraps the Nucleo JAXB element and returns its live list of Familiare.
			return nf.getNucleo().getValue().getFamiliare();
			
		} catch (IWSDichiarazioniFiscaliServiceEsportaNucleoFamiliarePerCodiceWebSuiteWSFaultFaultFaultMessage e) {
			// The service fault is logged and rethrown as a 500 CommandFailure that carries the
			// "code - message" text from getFaultDetails.
			ConnectorWebDeskFamiliari._logger.severe(getFaultDetails(e.getFaultInfo()));
			throw new CommandFailure(500L, getFaultDetails(e.getFaultInfo()));
			
		} finally {
			// Closes the connection on both success and fault.
			close();
		}		
	}

	@Override
	protected Object getElementListExported() throws CommandFailure {
		if (this.result != null ) {
			return this.result.getInseriti().getValue().getFamiliareInserito();
		} else {
			return null;
		}
		
	}

	@Override
	protected Object getElementListRefused() throws CommandFailure {
		if (this.result != null ) {
			return this.result.getEsclusi().getValue().getFamiliareEscluso();
		} else {
			return null;	
		}
	}

	@Override
	protected CarrierMessage loadMessage(Object object) {
		CarrierMessage cm = new CarrierMessage();
		cm.setType(CarrierMessage.Type.dms);
		cm.setSentDate(new Date());

		// Uses an exact class match, so any object that is not a FamiliareInserito is cast to
		// FamiliareEscluso and marked as an error.
		if (object.getClass() == FamiliareInserito.class) {
			FamiliareInserito f = (FamiliareInserito) object;
			cm.setReference(f.getCodice());
			cm.setRecipient(f.getCodiceFiscale().getValue());
			cm.setStatus(CarrierMessage.Status.sent);
			
		} else {
			FamiliareEscluso f = (FamiliareEscluso) object;
			cm.setRecipient(f.getCodiceFiscale().getValue());
			// The reference holds the toString() of the list of exclusion reasons.
			cm.setReference( f.getMotivi().getValue().getString().toString());
			cm.setStatus(CarrierMessage.Status.error);
		}
		return cm;
	}

	@Override
	public Object convertObject(Object object) {
		return new FamiliareWrapper(object).toFamiliare();
	}
	
	@Override
	public Object createCollection() {
		return this.objFactFiscaleWebdesk.createArrayOfFamiliare();
	}
	
	@Override
	public void exportToRemote(Object container) throws CommandFailure {
		// Returns without doing anything when connect() has not run or nothing was collected.
		if (this.service == null || container == null) {
			return;
		}
		
		ExchangeDataWebdeskType.Familiari f = getConnectorInfo().getWebDesk().getFamiliari();
		CustomerType custype = CustomerType.PHYSICAL_PERSON;
		if("G".equalsIgnoreCase(f.getType().toString())) 
			custype = CustomerType.LEGAL_PERSON;
		
		try {
			NucleoFamiliare nf = objFactFiscaleWebdesk.createNucleoFamiliare();
			
			// Wraps the collected ArrayOfFamiliare in a NucleoFamiliare, the payload shape the
			// import call expects.
			nf.setNucleo(objFactFiscaleWebdesk.createNucleoFamiliareNucleo((ArrayOfFamiliare) container));
			
			// The result is kept so the element-list getters can later report the inserted and
			// excluded members.
			this.result = this.service.importaNucleoFamiliarePerCodice(this.credential, 
					null,
					// Codice mnemonico
					CarrierUtils.trimTrailing(f.getCodmnem()), 
					// Tipo soggetto
					custype,
					new Boolean(true),
					nf);

			ConnectorWebDeskFamiliari._logger.info("Numero di familiari caricati in webdesk: " + this.result.getInseriti().getValue().getFamiliareInserito().size());
			
		} catch (IWSDichiarazioniFiscaliServiceImportaNucleoFamiliarePerCodiceWebSuiteWSFaultFaultFaultMessage e) {
			ConnectorWebDeskFamiliari._logger.severe(getFaultDetails(e.getFaultInfo()));
			throw new CommandFailure(500L, getFaultDetails(e.getFaultInfo()));
		} 
	}

	@Override
	public Integer getCollectionSize(Object container) {
		ArrayOfFamiliare importData = (ArrayOfFamiliare) container;
		return importData.getFamiliare().size();
	}
	
	@Override
	public Object getCollectionObjectIndex (Object container, Integer index) {
		ArrayOfFamiliare importData = (ArrayOfFamiliare) container;
		return importData.getFamiliare().get(index);
	}

	@Override
	public void addCollectionObject (Object container, Object entry) {
		ArrayOfFamiliare importData = (ArrayOfFamiliare) container;
		importData.getFamiliare().add((Familiare)entry);
	}
	
	private String getFaultDetails(WebSuiteWSFault ex) {
		// A fault with code "X" and message "Y" gives "X - Y".
		String er = ex.getCodeError().getValue();
		return er + " - " + ex.getMessage().getValue();
	}
	
	@Override
	public void confirm() throws CommandFailure {
		// Reads the internal code that importFromRemote() stored under this key.
		String codinterno = CollectionInfos.getInstance().getCollectionInfo().get("HASHMAP_FAMILIARI_CODICE_INTERNO");
		
		try {
			this.service.confermaAcquisizione(this.credential, codinterno, null, ConnectorWebDeskFamiliari.MODULO);
			ConnectorWebDeskFamiliari._logger.info("Confermata correttamente acquisizione familiari.");
			
		} catch (IWSDichiarazioniFiscaliServiceConfermaAcquisizioneWebSuiteWSFaultFaultFaultMessage e) {
			ConnectorWebDeskFamiliari._logger.severe(getFaultDetails(e.getFaultInfo()));
			throw new CommandFailure(500L, getFaultDetails(e.getFaultInfo()));
			
		} catch (Throwable e) {
			ConnectorWebDeskFamiliari._logger.info(e.getMessage());
			throw new CommandFailure(500L, e.getMessage());
			
		} 
	}

}
