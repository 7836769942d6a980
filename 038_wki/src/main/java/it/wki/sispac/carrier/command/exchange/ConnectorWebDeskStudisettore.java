/*
 * Moves sector-study data between a local pickup file and the remote web desk service, as a
 * connector driven by the exchange framework of its superclass. connect builds the credential and
 * the service client from the connector configuration, and it must run before importFromRemote or
 * exportToRemote, since both use those fields. Import reads client, year and study entries from
 * the pickup file, asks the service for each entry's field values, confirms receipt and collects
 * the results. Export sends each entry's field details to the service. Both record a per-entry
 * outcome in the sent and refused lists that getElementListExported and getElementListRefused
 * return.
 */
package it.wki.sispac.carrier.command.exchange;

import it.wki.carrier.support.CarrierUtils;
import it.wki.external.webdesk.studisettore.CampiStudiDiSettoreType;
import it.wki.external.webdesk.studisettore.ElencoStudiDiSettore;
import it.wki.external.webdesk.studisettore.SoggettoType;
import it.wki.sispac.carrier.command.CarrierMessage;
import it.wki.sispac.carrier.command.CarrierMessage.Status;
import it.wki.sispac.carrier.command.CommandException;
import it.wki.sispac.carrier.external.webdesk.studisettore03.ArrayOfDettaglioStudioSettore02;
import it.wki.sispac.carrier.external.webdesk.studisettore03.ArrayOfImportStudiSettore;
import it.wki.sispac.carrier.external.webdesk.studisettore03.ArrayOfint;
import it.wki.sispac.carrier.external.webdesk.studisettore03.Credential;
import it.wki.sispac.carrier.external.webdesk.studisettore03.CustomerType;
import it.wki.sispac.carrier.external.webdesk.studisettore03.CustomersFilter;
import it.wki.sispac.carrier.external.webdesk.studisettore03.DettaglioStudioSettore02;
import it.wki.sispac.carrier.external.webdesk.studisettore03.FiltroClienteCodice;
import it.wki.sispac.carrier.external.webdesk.studisettore03.IWSStudiSettore03;
import it.wki.sispac.carrier.external.webdesk.studisettore03.IWSStudiSettore03ExportStudiSettoreWebSuiteWSFaultFaultFaultMessage;
import it.wki.sispac.carrier.external.webdesk.studisettore03.IWSStudiSettore03ImportStudiSettoreWebSuiteWSFaultFaultFaultMessage;
import it.wki.sispac.carrier.external.webdesk.studisettore03.ImportStudiSettore2;
import it.wki.sispac.carrier.external.webdesk.studisettore03.ObjectFactory;
import it.wki.sispac.carrier.external.webdesk.studisettore03.RisultatoImportStudiSettore;
import it.wki.sispac.carrier.external.webdesk.studisettore03.WebSuiteWSFault;
import it.wki.sispac.carrier.net.WebdeskServiceFactory;
import it.wki.sispac.carrier.net.WebdeskEnvironment;
import it.wki.sispac.carrier.tengine.engine.Coordinator;
import it.wki.sispac.carrier.util.BPCrypt;
import it.wki.sispac.carrier.xml.carrierinput.ExchangeDataWebdeskType;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBElement;

public class ConnectorWebDeskStudisettore extends ExchangeDataConnectorAbstract  {

	/**
	 * Set by connect from the configured environment name and used to pick the service endpoint.
	 */
	private WebdeskEnvironment environment;
	/**
	 * Built in connect and passed on every service call, so calls made before connect get null.
	 */
	private Credential credential = null;
	/**
	 * Service client obtained in connect, with the configured timeout applied.
	 */
	private IWSStudiSettore03 service = null;
  /**
   * Accumulates one sent message per entry processed successfully by import or export; nothing
   * shown clears it between calls.
   */
  private ArrayList<CarrierMessage> elencoElementiCorretti = new ArrayList<CarrierMessage>();
  /**
   * Accumulates one error message per entry that failed or returned no data; returned by
   * getElementListRefused.
   */
  private ArrayList<CarrierMessage> elencoElementiErrati = new ArrayList<CarrierMessage>();
  /**
   * Defaults to true and is overwritten in connect only when the configuration has a studisettore
   * section; import passes its negation to the receipt confirmation call.
   */
  private boolean isConfirmed = true;
	
 	/* (non-Javadoc)
 	 * @see it.wki.sispac.carrier.command.exchange.ExchangeDataConnectorAbstract#loadMessage(java.lang.Object)
 	 */
 	@Override
 	protected CarrierMessage loadMessage(Object element) {
 		// Returns null for every element.
 		return null;
 	}
 	
 	/**
 	 * Records a failure for one entry, labelled with the same client code, year and study code
 	 * format as addRight.
 	 */
 	private void addError(SoggettoType pClientFilter, String msg) {
 		CarrierMessage newCarrierMessage;
 		String label;
 		
 		newCarrierMessage = new CarrierMessage();
 		newCarrierMessage.setMessage(msg);
 		
 		// For example, code "ABC01", year 2020 and study code "XY1" give the label "ABC01(2020 -
 		// XY1)".
 		label = pClientFilter.getCodiceMnemonico() + "(" + pClientFilter.getAnno() + " - " + pClientFilter.getCodiceStudioSettore() + ")" ;
 		newCarrierMessage.setLabel(label);
 		newCarrierMessage.setStatus(Status.error);
 		this.elencoElementiErrati.add(newCarrierMessage);
 	}

 	/**
 	 * Records a success for one entry with a fixed confirmation text and status sent.
 	 */
 	private void addRight(SoggettoType pClientFilter) {
 		CarrierMessage newCarrierMessage;
 		String label;
 		
 		newCarrierMessage = new CarrierMessage();
 		newCarrierMessage.setMessage("trasmissione corretta.");
 		
 		label = pClientFilter.getCodiceMnemonico() + "(" + pClientFilter.getAnno() + " - " + pClientFilter.getCodiceStudioSettore() + ")" ;
 		newCarrierMessage.setLabel(label);
 		newCarrierMessage.setStatus(Status.sent);
 		this.elencoElementiCorretti.add(newCarrierMessage);
 	}

/**
 * Costruttore
 * @throws CommandException 
 * 
 */
  public ConnectorWebDeskStudisettore() throws CommandException {
  	super();
  }

  /**
   * Delegates unchanged to the superclass.
   */
  @Override
  public Integer exportData (Object data) throws CommandException {
    return super.exportData(data);
  }
  
  @Override
  public Object importData () throws CommandException {
        return (super.importData());  
  }

  /**
   * Hands the framework the success list filled by import and export.
   */
  @Override
  protected Object getElementListExported() throws CommandException {
		return (elencoElementiCorretti);
  }
  
  /**
   * Hands the framework the refusal list filled by import and export.
   */
  @Override
  protected Object getElementListRefused() throws CommandException {
		return (elencoElementiErrati);
  }

	/**
	 * Returns the input as is, so elements pass through without conversion.
	 */
	@Override
	public Object convertObject(Object connectorObject) {
		return connectorObject;
	}



	/**
	 * Shared factory for the web service request objects, used by both import and export to build
	 * filters and details.
	 */
	private ObjectFactory objFactStudiDiSettoreWebdesk = new ObjectFactory();

	@Override
	public Boolean connect() throws CommandException {
		JAXBElement<String> stId;
		JAXBElement<String> stUserName;
		JAXBElement<String> stPassword;
		// All connection settings come from the web desk section of the connector configuration.
		ExchangeDataWebdeskType webdeskType = getConnectorInfo().getWebDesk();
		
		environment = WebdeskEnvironment.fromString(webdeskType.getEnvironment().value());

		if(webdeskType.getStudisettore() != null){
			this.isConfirmed = webdeskType.getStudisettore().isConfirmed();
		}

		credential = new Credential();

		ObjectFactory objFactCredential = new ObjectFactory();
		stId = objFactCredential.createCredentialStudio(webdeskType.getStudio());
		stUserName = objFactCredential.createCredentialLogin(webdeskType.getLogin());
		// A non-empty BPWDPS environment variable takes precedence: its value is decrypted and
		// used as the password, otherwise the configured password is used.
		String bppws = System.getenv("BPWDPS");
		if (bppws !=null && !bppws.isEmpty()) {
			stPassword = objFactCredential.createCredentialPassword(BPCrypt.decrypt(bppws));
		} else {
			stPassword = objFactCredential.createCredentialPassword(webdeskType.getPassword());
		}
		
		// The timeout is set on the factory before the client is obtained and applied again to the
		// returned client.
		WebdeskServiceFactory.getInstance().setTimeout(webdeskType.getTimeout());
		service = WebdeskServiceFactory.getInstance().getWsStudiSettore03(environment);
		WebdeskServiceFactory.getInstance().applyTimeout(service, webdeskType.getTimeout());

		credential.setStudio(stId);
		credential.setLogin(stUserName);
		credential.setPassword(stPassword);
		
		// Always reports success; failures surface only as exceptions from the calls above.
		return true;
	}
	
//--------------------------------------------------------------------------------------------------------------------------------
//Commands
//--------------------------------------------------------------------------------------------------------------------------------
	/**
	 * Importa i dati dal Web Desk
	 * @throws CommandException
	 */
	@Override
	public Object importFromRemote() throws CommandException {
		// Two object factories are in play: this one builds the local collection that is returned,
		// the field one builds service requests.
		it.wki.external.webdesk.studisettore.ObjectFactory objFactWebdeskSS = new it.wki.external.webdesk.studisettore.ObjectFactory();
		ElencoStudiDiSettore webdeskCollection = objFactWebdeskSS.createElencoStudiDiSettore();
		ElencoStudiDiSettore suiteCollection;
		Coordinator studiSettoreCoordinator;
		SoggettoType webdeskStudiSettoreForCliente;
		List<SoggettoType> elencoStudiSettoreForCliente;
		boolean studiSettoreNotPresent;
		File pickupFile;
		
		// Apro il pickup file
		if (this.getPJFileName() != null) {
			pickupFile = new File(this.getPJFileName());
			
			if ((pickupFile != null) && (pickupFile.exists())) {
				// Recupero la lista studi di settore
				studiSettoreCoordinator = new Coordinator(null);
				suiteCollection = (ElencoStudiDiSettore) studiSettoreCoordinator.retrieveDomTree(this.getPJFileName());
				// The pickup file is deleted right after it is parsed, before any service call, so
				// a failure later in the loop leaves no file to retry from.
				pickupFile.delete();
				
				// Each entry is processed in order; a service fault on any entry stops the loop by
				// throwing, after earlier entries were already recorded and confirmed.
				for (SoggettoType studioSettoreForCliente : suiteCollection.getSoggetto()) {
					webdeskStudiSettoreForCliente = objFactWebdeskSS.createSoggettoType();
					
					webdeskStudiSettoreForCliente.setAnno(studioSettoreForCliente.getAnno());
					// Trailing spaces are trimmed from the client code both in the copy returned
					// and in the service filter.
					webdeskStudiSettoreForCliente.setCodiceMnemonico((CarrierUtils.trimTrailing(studioSettoreForCliente.getCodiceMnemonico())));
					webdeskStudiSettoreForCliente.setTipoSoggetto(studioSettoreForCliente.getTipoSoggetto());
					webdeskStudiSettoreForCliente.setCodiceStudioSettore(studioSettoreForCliente.getCodiceStudioSettore());
					
					CustomerType tipoSoggetto = CustomerType.PHYSICAL_PERSON;
					CustomersFilter customerFilter = objFactStudiDiSettoreWebdesk.createCustomersFilter();
					FiltroClienteCodice filtroClienteCodice = objFactStudiDiSettoreWebdesk.createFiltroClienteCodice();
					filtroClienteCodice.setCodiceMnemonico(objFactStudiDiSettoreWebdesk.createFiltroClienteCodiceCodiceMnemonico(CarrierUtils.trimTrailing(studioSettoreForCliente.getCodiceMnemonico())));
					
					// Subject type "G", in any case, selects a legal person; every other value
					// selects a physical person. A null subject type fails with a
					// NullPointerException.
					if ("G".equalsIgnoreCase(studioSettoreForCliente.getTipoSoggetto().toString())) {
						tipoSoggetto = CustomerType.LEGAL_PERSON;
					}
					
					filtroClienteCodice.setTipoSoggetto(tipoSoggetto);
					customerFilter.setSelezionaPerCodice(objFactStudiDiSettoreWebdesk.createCustomersFilterSelezionaPerCodice(filtroClienteCodice));
									
					// Ora recupero tutti gli studi di settore per un determinato cliente
					try{
						// Stays true unless the service returns a non-empty list, which is what
						// triggers the "no data" error below.
						studiSettoreNotPresent = true;
						ArrayOfint listaStatus = objFactStudiDiSettoreWebdesk.createArrayOfint();
						
						// The configured status is a comma-separated list of integers, for example
						// "2,5" gives [2, 5]. A value that is not a plain integer, such as one
						// with a space, makes new Integer throw NumberFormatException.
						if(	getConnectorInfo().getWebDesk().getStudisettore() != null &&
							getConnectorInfo().getWebDesk().getStudisettore().getStatus() != null &&
							!getConnectorInfo().getWebDesk().getStudisettore().getStatus().isEmpty()){
							
							String[] listaRisultati = getConnectorInfo().getWebDesk().getStudisettore().getStatus().split(",");
							for (int i = 0; i < listaRisultati.length; i++) {
								listaStatus.getInt().add(new Integer(listaRisultati[i]));
							}
						}
						else{
							//di default lo status selezionato e' 2
							listaStatus.getInt().add(2);
						}

						//Studi di Settore: import
						RisultatoImportStudiSettore studiSettoreListForClienteAnno = service.importStudiSettore(
																							credential,
																							customerFilter,
																							studioSettoreForCliente.getAnno(),
																							studioSettoreForCliente.getCodiceStudioSettore(),
																							listaStatus);
						// A missing or nil result element and an empty list are both treated as no
						// data for this entry.
						if ((studiSettoreListForClienteAnno.getImportStudiSettore() != null) && (!studiSettoreListForClienteAnno.getImportStudiSettore().isNil())) {
							
							ArrayOfImportStudiSettore listaStudiSettore = (ArrayOfImportStudiSettore) studiSettoreListForClienteAnno.getImportStudiSettore().getValue();
							
							if ((listaStudiSettore.getImportStudiSettore() != null) && (!listaStudiSettore.getImportStudiSettore().isEmpty())) {
								studiSettoreNotPresent = false;
									//Inserisco gli studi di settore
									for (ImportStudiSettore2 studioSettore : listaStudiSettore.getImportStudiSettore()) {
										CampiStudiDiSettoreType suiteCampiStudiDiSettoreForCliente = objFactWebdeskSS.createCampiStudiDiSettoreType();
										// Only user data and field code are copied from each
										// returned field; a missing element in either makes
										// getValue fail.
										suiteCampiStudiDiSettoreForCliente.setDatoUtente((String) studioSettore.getDatoUtente().getValue());
										suiteCampiStudiDiSettoreForCliente.setCodiceCampo((String) studioSettore.getCodiceCampo().getValue());
										
										webdeskStudiSettoreForCliente.getCampiStudiDiSettore().add(suiteCampiStudiDiSettoreForCliente);
									}
									// Success is recorded before the receipt is confirmed, so a
									// failure in confirmaRicevutaPratica leaves the entry already
									// marked sent.
									addRight(studioSettoreForCliente);

									//Studi di Settore: conferma
									//confermaRicevutaPratica
									service.confermaRicevutaPratica(
											credential,
											customerFilter,
											studioSettoreForCliente.getAnno(),
											studioSettoreForCliente.getCodiceStudioSettore(),
											!this.isConfirmed);
							} 
						} 
						
						if (studiSettoreNotPresent) {
							addError(studioSettoreForCliente, "Non sono disponibili 'Studi di Settore' da acquisire!");
						}
					} catch (IWSStudiSettore03ImportStudiSettoreWebSuiteWSFaultFaultFaultMessage e) {
						addError(studioSettoreForCliente, getFaultDetails(e.getFaultInfo()));
						throw new CommandException(500L, getFaultDetails(e.getFaultInfo()));
					}
					
					// The entry is added even when no fields came back, so the returned list has
					// one item per processed entry.
					elencoStudiSettoreForCliente = webdeskCollection.getSoggetto();
					elencoStudiSettoreForCliente.add(webdeskStudiSettoreForCliente);
				}
			} //Se il file non c'e' ritorno una collection vuota
		} else {
			// Raised only when no pickup file name is set.
			throw new CommandException(500L, "Non e' presente il file con l'elenco degli studi di settore da recuperare!");
		}
		
		// Returns the list of entries, not the ElencoStudiDiSettore wrapper.
		return (webdeskCollection.getSoggetto());
	}
	
	@Override
	public Object createCollection() {
		return (new ElencoStudiDiSettore());
	}
	
	@Override
	public void exportToRemote(Object webdeskStudiSettoreList) throws CommandException {
		ElencoStudiDiSettore elencoClienti = (ElencoStudiDiSettore) webdeskStudiSettoreList;
		
		if ((elencoClienti != null) && (elencoClienti.getSoggetto() != null) && (!elencoClienti.getSoggetto().isEmpty())) {
			
			for (SoggettoType studioSettore : elencoClienti.getSoggetto()) {
				
				// The client filter is built the same way as in import: trimmed client code, and
				// "G" selects a legal person.
				CustomersFilter customerFilter = objFactStudiDiSettoreWebdesk.createCustomersFilter();
				// Studi di Settore: export
				CustomerType tipoSoggetto = CustomerType.PHYSICAL_PERSON;
				FiltroClienteCodice filtroClienteCodice = objFactStudiDiSettoreWebdesk.createFiltroClienteCodice();
				filtroClienteCodice.setCodiceMnemonico(objFactStudiDiSettoreWebdesk.createFiltroClienteCodiceCodiceMnemonico(CarrierUtils.trimTrailing(studioSettore.getCodiceMnemonico())));
				
				if ("G".equalsIgnoreCase(studioSettore.getTipoSoggetto().toString())) {
					tipoSoggetto = CustomerType.LEGAL_PERSON;
				}
				
				filtroClienteCodice.setTipoSoggetto(tipoSoggetto);
				customerFilter.setSelezionaPerCodice(objFactStudiDiSettoreWebdesk.createCustomersFilterSelezionaPerCodice(filtroClienteCodice));
				
				//Dettaglio dello studio di settore
				ArrayOfDettaglioStudioSettore02 arrayStudiSettore = objFactStudiDiSettoreWebdesk.createArrayOfDettaglioStudioSettore02();
				//per ogni campo valorizzo il dettaglio
				for (CampiStudiDiSettoreType studioSettoreInfo : studioSettore.getCampiStudiDiSettore()) {
					DettaglioStudioSettore02 dettaglioStudioSettore = objFactStudiDiSettoreWebdesk.createDettaglioStudioSettore02();
					
					if ((studioSettoreInfo.getAccessoTabella() != null) && (!studioSettoreInfo.getAccessoTabella().isEmpty())) {
						dettaglioStudioSettore.setAccessoTabella(objFactStudiDiSettoreWebdesk.createDettaglioStudioSettore02AccessoTabella(studioSettoreInfo.getAccessoTabella()));
					}
					
					if ((studioSettoreInfo.getCodiceCampo() != null) && (!studioSettoreInfo.getCodiceCampo().isEmpty())) {
						dettaglioStudioSettore.setCodiceCampo(studioSettoreInfo.getCodiceCampo());
					}
					
					if (studioSettoreInfo.getColonna() != null) {
						dettaglioStudioSettore.setColonna(studioSettoreInfo.getColonna());
					}
					
					if ((studioSettoreInfo.getDatoUtente() != null) && (!studioSettoreInfo.getDatoUtente().isEmpty())) {
						dettaglioStudioSettore.setDatoUtente(objFactStudiDiSettoreWebdesk.createDettaglioStudioSettore02DatoUtente(studioSettoreInfo.getDatoUtente()));
					}
					
					if ((studioSettoreInfo.getDescrizioneCampo() != null) && (!studioSettoreInfo.getDescrizioneCampo().isEmpty())) {
						dettaglioStudioSettore.setDescrizioneCampo(studioSettoreInfo.getDescrizioneCampo());
					}
					
					if ((studioSettoreInfo.getKeyAccesso() != null) && (!studioSettoreInfo.getKeyAccesso().isEmpty())) {
						dettaglioStudioSettore.setKeyAccesso(objFactStudiDiSettoreWebdesk.createDettaglioStudioSettore02KeyAccesso(studioSettoreInfo.getKeyAccesso()));
					}
					
					if ((studioSettoreInfo.getQuadro() != null) && (!studioSettoreInfo.getQuadro().isEmpty())) {
						dettaglioStudioSettore.setQuadro(studioSettoreInfo.getQuadro());
					}
					
					if ((studioSettoreInfo.getRiga() != null) && (!studioSettoreInfo.getRiga().isEmpty())) {
						// Row number arrives as text and is parsed, for example "12" becomes 12;
						// non-numeric text throws NumberFormatException.
						dettaglioStudioSettore.setRiga(new Integer(studioSettoreInfo.getRiga()));
					}
					
					if (studioSettoreInfo.getTipoTel() != null) {
						// The telephone type is sent as its string form.
						dettaglioStudioSettore.setTipoTel(objFactStudiDiSettoreWebdesk.createDettaglioStudioSettore02TipoTel(studioSettoreInfo.getTipoTel().toString()));
					}
					
					if ((studioSettoreInfo.getToolTip() != null) && (!studioSettoreInfo.getToolTip().isEmpty())) {
						dettaglioStudioSettore.setToolTip(objFactStudiDiSettoreWebdesk.createDettaglioStudioSettore02ToolTip(studioSettoreInfo.getToolTip()));
					}
					
					arrayStudiSettore.getDettaglioStudioSettore02().add(dettaglioStudioSettore);
				}
				try {
					// Each entry is sent in its own call; success is recorded only after the call
					// returns.
					service.exportStudiSettore(credential, customerFilter, arrayStudiSettore, studioSettore.getAnno(), studioSettore.getCodiceStudioSettore());
					addRight(studioSettore);
				} catch (IWSStudiSettore03ExportStudiSettoreWebSuiteWSFaultFaultFaultMessage e) {
					addError(studioSettore, getFaultDetails(e.getFaultInfo()));
					throw new CommandException(500L, getFaultDetails(e.getFaultInfo()));
				}
			}
		}
	}

	/**
	 * Expects an ElencoStudiDiSettore; any other type fails with ClassCastException.
	 */
	@Override
	public Integer getCollectionSize(Object elementList) {
		ElencoStudiDiSettore sisapacElements = (ElencoStudiDiSettore) elementList;
		return (sisapacElements.getSoggetto().size());
	}

	@Override
	public Object getCollectionObjectIndex(Object elementList, Integer idx) {
		ElencoStudiDiSettore sisapacElements = (ElencoStudiDiSettore) elementList;
		return (sisapacElements.getSoggetto().get(idx));
	}

	@Override
	public void addCollectionObject(Object elementList, Object conv) {
		ElencoStudiDiSettore sisapacElements = (ElencoStudiDiSettore) elementList;
		sisapacElements.getSoggetto().add((SoggettoType) conv);
	}

	/* ***********************************************************************************************
	 * Other methods
	 * ***********************************************************************************************/
	private String getFaultDetails(WebSuiteWSFault fault) {
		return ((String) fault.getCodeError().getValue() + " - " + (String) fault.getMessage().getValue());
	}
}
