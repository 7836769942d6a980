/*
 * Downloads the "oneri" records for one customer code and year from the WebDesk fiscal
 * declarations service, converts each record into an exchange object, and then confirms the
 * acquisition back to the service. connect() must run first, because it builds the Credential and
 * the service stub that importFromRemote and confirm use. importFromRemote keeps the service
 * result, the code and the subject type in fields, which convertObject reads. It also puts the
 * code, the internal code and the subject type into the shared CollectionInfos map, where confirm
 * later finds the internal code. Exporting towards WebDesk is always refused.
 */
package it.wki.sispac.carrier.command.exchange;

import it.wki.carrier.support.CarrierUtils;
import it.wki.external.webdesk.oneri.OnereType;
import it.wki.sispac.carrier.command.CarrierMessage;
import it.wki.sispac.carrier.command.CommandFailure;
import it.wki.sispac.carrier.exchange.oneri.OneriExchangeBuilder;
import it.wki.sispac.carrier.external.webdesk.fiscale.ArrayOfOnere;
import it.wki.sispac.carrier.external.webdesk.wsservice04.Credential;
import it.wki.sispac.carrier.external.webdesk.wsservice04.CustomerType;
import it.wki.sispac.carrier.external.webdesk.fiscale.IWSDichiarazioniFiscaliService;
import it.wki.sispac.carrier.external.webdesk.fiscale.IWSDichiarazioniFiscaliServiceConfermaAcquisizioneWebSuiteWSFaultFaultFaultMessage;
import it.wki.sispac.carrier.external.webdesk.fiscale.IWSDichiarazioniFiscaliServiceEsportaOneriPerCodiceWebSuiteWSFaultFaultFaultMessage;
import it.wki.sispac.carrier.external.webdesk.fiscale.ObjectFactory;
import it.wki.sispac.carrier.external.webdesk.fiscale.Onere;
import it.wki.sispac.carrier.external.webdesk.fiscale.OneriResult;
import it.wki.sispac.carrier.external.webdesk.wsservice04.WebSuiteWSFault;
import it.wki.sispac.carrier.net.WebdeskEnvironment;
import it.wki.sispac.carrier.net.WebdeskServiceFactory;
import it.wki.sispac.carrier.util.BPCrypt;
import it.wki.sispac.carrier.xml.carrierinput.ExchangeDataWebdeskType;
import it.wki.sispac.carrier.xml.carrierinput.ExchangeDataWebdeskType.Oneri;

import java.util.logging.Logger;

import javax.xml.bind.JAXBElement;

/**
 * Classe che rappresenta il connettore per il modulo Oneri
 */
public class ConnectorWebDeskOneri extends ExchangeDataConnectorAbstract {

  private static final Logger _logger = Logger.getLogger(ConnectorWebDeskOneri.class
      .getName());

  /**
   * Module name sent to confermaAcquisizione, so the service knows which acquisition is being
   * confirmed.
   */
  private static final String MODULO = "ONERI";
  private WebdeskEnvironment environment;
  private Credential credential = null;
  private IWSDichiarazioniFiscaliService service = null;
  private ObjectFactory objFactFiscaleWebdesk = new ObjectFactory();
  /**
   * Set only by importFromRemote; convertObject reads its internal code, so convertObject needs a
   * successful import on this instance first.
   */
  private OneriResult result = null;
  private String codiceMnemonico = "";
  /**
   * Starts as physical person and is only ever switched to legal person, never back, so the
   * instance keeps LEGAL_PERSON for any later import.
   */
  private CustomerType tipoSoggetto = CustomerType.PHYSICAL_PERSON;

  public ConnectorWebDeskOneri() throws CommandFailure {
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

    // The configured environment enum is turned into its string value and parsed into the WebDesk
    // environment used to pick the service endpoint.
    this.environment = WebdeskEnvironment.fromString(confDms.getEnvironment().value());

    this.credential = new Credential();

    it.wki.sispac.carrier.external.webdesk.wsservice02.ObjectFactory credentialFactory = CarrierUtils.getObjectFactory();
    JAXBElement<String> credentialStudio = credentialFactory.createCredentialStudio(
        confDms.getStudio());
    JAXBElement<String> credentialLogin = credentialFactory.createCredentialLogin(confDms.getLogin());

    JAXBElement<String> credentialPassword;
    // A non-empty BPWDPS environment variable takes precedence and is decrypted with BPCrypt; if
    // it is unset or empty, the password from the configuration is used.
    String pswdEnv = System.getenv("BPWDPS");
    if ((pswdEnv != null) && !pswdEnv.isEmpty()) {
      credentialPassword = credentialFactory.createCredentialPassword(BPCrypt.decrypt(pswdEnv));
    } else {
      credentialPassword = credentialFactory.createCredentialPassword(confDms.getPassword());
    }

    // The timeout is set on the factory before the stub is created and is then applied to the stub
    // itself as well.
    WebdeskServiceFactory.getInstance().setTimeout(confDms.getTimeout());

    service = WebdeskServiceFactory.getInstance().getWsDichiarazioniFiscali(environment);
    WebdeskServiceFactory.getInstance().applyTimeout(service, confDms.getTimeout());

    this.credential.setStudio(credentialStudio);
    this.credential.setLogin(credentialLogin);
    this.credential.setPassword(credentialPassword);

    return true;
  }

  @Override
  public Object importFromRemote() throws CommandFailure {

	ExchangeDataWebdeskType confDms = getConnectorInfo().getWebDesk();
	Oneri oneri = confDms.getOneri();

	// The service is only called when both type and mnemonic code are present. Otherwise the
	// connector is closed and a CommandFailure is thrown.
	if(oneri.getType() != null && oneri.getCodmnem() != null) {

		// The comparison ignores case, so "G" and "g" both select a legal person; any other type
		// keeps the current value.
		if("G".equalsIgnoreCase((oneri.getType().toString()))) tipoSoggetto = CustomerType.LEGAL_PERSON;
		
		try {

			// The mnemonic code is trimmed of trailing characters before the call; the year and
			// the export-all flag come straight from the configuration.
			this.result = service.esportaOneriPerCodice(credential, null, CarrierUtils.trimTrailing(oneri.getCodmnem()), tipoSoggetto , oneri.getYear(), true, oneri.isExportAll()); 

			// The untrimmed code is stored here; convertObject trims it when building each record.
			this.codiceMnemonico = oneri.getCodmnem();
			// These map keys are shared with confirm, which reads HASHMAP_ONERI_CODICE_INTERNO to
			// confirm the acquisition.
			CollectionInfos.getInstance().getCollectionInfo()
      					.put("HASHMAP_ONERI_CODICE_MNEMONICO", CarrierUtils.trimTrailing(oneri.getCodmnem()));
			CollectionInfos.getInstance().getCollectionInfo()
      					.put("HASHMAP_ONERI_CODICE_INTERNO", result.getCodiceInterno());
			CollectionInfos.getInstance().getCollectionInfo()
      					.put("HASHMAP_ONERI_TIPO_SOGGETTO", (tipoSoggetto==CustomerType.PHYSICAL_PERSON)?"PhysicalPerson":"LegalPerson");
			
			_logger.info("Consumato il metodo esportaOneriPerCodice");
			
			// A ClassCastException or NullPointerException here is caught below and rethrown as a
			// CommandFailure with code 500.
			return result.getOneri().getValue().getOnere();
			
		}catch (IWSDichiarazioniFiscaliServiceEsportaOneriPerCodiceWebSuiteWSFaultFaultFaultMessage wsFault) {
			// The WebDesk fault is flattened to "code - message" for both the log and the failure
			// text.
			_logger.severe(getFaultDetails(wsFault.getFaultInfo()));
			throw new CommandFailure(500L, getFaultDetails(wsFault.getFaultInfo()));
		}catch (Throwable t) {
			// Any other throwable, including runtime errors, is logged at info level and wrapped
			// with its own message.
			_logger.info(t.getMessage());
			throw new CommandFailure(500L, t.getMessage());
		} finally {
			// The connector is closed on success and on failure alike, before the list is handed
			// back.
			this.close();
		}			

	}
    	// Reached only when the type or the code is missing; the connector is closed before
    	// failing.
    	this.close();		
	
	throw new CommandFailure(500L, "Dati di richiesta interrogazione familiari incompleti, controlla CODMNEM e TYPE, ExportALL");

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
  protected CarrierMessage loadMessage(Object obj) {
    return null;
  }  

  @Override
  public Object convertObject(Object onere) {

	  // Each element must be an OnereType, or the cast throws.
	  OneriExchangeBuilder builder = new OneriExchangeBuilder((OnereType)onere);
	  // codiceMnemonico is set by importFromRemote, which also stores the code in the collection
	  // info.
	  builder.setCodiceMnemonico(CarrierUtils.trimTrailing(codiceMnemonico));
	  // Uses the same PhysicalPerson/LegalPerson mapping that importFromRemote stores in the map.
	  builder.setTipoSoggetto((tipoSoggetto==CustomerType.PHYSICAL_PERSON)?"PhysicalPerson":"LegalPerson");
	  builder.setCodiceInterno(result.getCodiceInterno());
	  
	  return builder.build();
  }

  @Override
  public Object createCollection() {
	  
	  ArrayOfOnere oneri = objFactFiscaleWebdesk.createArrayOfOnere();
	  // This returns a new empty ArrayOfOnere wrapper.
	  return oneri;
  }

  @Override
  public void exportToRemote(Object oggetti) throws CommandFailure {
	 
	  // Always fails, so this connector only supports import.
	  throw new CommandFailure(500L, "Exportazione degli Oneri verso WebDesk non prevista!");
  }

  @Override
  public Integer getCollectionSize(Object collection) {
    // The collection must be an ArrayOfOnere, such as the one createCollection returns.
    return ((ArrayOfOnere)collection).getOnere().size();
  }

  @Override
  public Object getCollectionObjectIndex(Object collection, Integer i) {
    return (((ArrayOfOnere)collection).getOnere().get(i));
   }

  @Override
  public void addCollectionObject(Object collection,Object obj) {
	(((ArrayOfOnere)collection).getOnere()).add((Onere)obj);
  }  
  
  /**
   * Combines the fault's error code and message; for example, code "E1" with message "x" gives "E1
   * - x".
   */
  private String getFaultDetails(WebSuiteWSFault fault) {
		return fault.getCodeError().getValue() + " - "
				+ fault.getMessage().getValue();		
  }  

  @Override
  public void confirm() throws CommandFailure {
	  
	 //Il codice è recuperato da collectionInfo dove l'abbiamo salvato durante importFromRemote()
	 try {
		 // The internal code comes from the shared map written by importFromRemote, and the year
		 // is re-read from the configuration, so both must be unchanged since the import.
		 service.confermaAcquisizione(credential, 
				 		  CollectionInfos.getInstance()
                          .getCollectionInfo()
                          .get("HASHMAP_ONERI_CODICE_INTERNO"), 
                          getConnectorInfo().getWebDesk().getOneri().getYear(), 
                          MODULO);
		 
		 _logger.info("Confermata correttamente acquisizione oneri.");
	 }catch (IWSDichiarazioniFiscaliServiceConfermaAcquisizioneWebSuiteWSFaultFaultFaultMessage wsFault) {
			_logger.severe(getFaultDetails(wsFault.getFaultInfo()));
			throw new CommandFailure(500L, getFaultDetails(wsFault.getFaultInfo()));
	} catch (Throwable t) {
			_logger.info(t.getMessage());
			throw new CommandFailure(500L, t.getMessage());
	} 
  }


}
