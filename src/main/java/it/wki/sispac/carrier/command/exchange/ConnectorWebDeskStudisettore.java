package it.wki.sispac.carrier.command.exchange;

import it.wki.external.webdesk.studisettore.CampiStudiDiSettoreType;
import it.wki.external.webdesk.studisettore.ElencoStudiDiSettore;
import it.wki.external.webdesk.studisettore.SoggettoType;
import it.wki.sispac.carrier.command.CarrierMessage;
import it.wki.sispac.carrier.command.CommandFailure;
import it.wki.sispac.carrier.external.webdesk.studisettore03.ArrayOfDettaglioStudioSettore02;
import it.wki.sispac.carrier.external.webdesk.studisettore03.ArrayOfImportStudiSettore;
import it.wki.sispac.carrier.external.webdesk.wsservice04.ArrayOfint;
import it.wki.sispac.carrier.external.webdesk.wsservice04.Credential;
import it.wki.sispac.carrier.external.webdesk.wsservice04.CustomerType;
import it.wki.sispac.carrier.external.webdesk.wsservice04.CustomersFilter;
import it.wki.sispac.carrier.external.webdesk.studisettore03.DettaglioStudioSettore02;
import it.wki.sispac.carrier.external.webdesk.wsservice04.FiltroClienteCodice;
import it.wki.sispac.carrier.external.webdesk.studisettore03.IWSStudiSettore03;
import it.wki.sispac.carrier.external.webdesk.studisettore03.IWSStudiSettore03ExportStudiSettoreWebSuiteWSFaultFaultFaultMessage;
import it.wki.sispac.carrier.external.webdesk.studisettore03.IWSStudiSettore03ImportStudiSettoreWebSuiteWSFaultFaultFaultMessage;
import it.wki.sispac.carrier.external.webdesk.studisettore03.ImportStudiSettore2;
import it.wki.sispac.carrier.external.webdesk.studisettore03.ObjectFactory;
import it.wki.sispac.carrier.external.webdesk.studisettore03.RisultatoImportStudiSettore;
import it.wki.sispac.carrier.external.webdesk.wsservice04.WebSuiteWSFault;
import it.wki.sispac.carrier.gestionestampe.support.CarrierUtils;
import it.wki.sispac.carrier.net.WebdeskServiceFactory;
import it.wki.sispac.carrier.net.WebdeskEnvironment;
import it.wki.sispac.carrier.tengine.engine.Coordinator;
import it.wki.sispac.carrier.util.BPCrypt;
import it.wki.sispac.carrier.xml.carrierinput.ExchangeDataWebdeskType;

import java.io.File;
import java.util.ArrayList;

import javax.xml.bind.JAXBElement;

/**
 * La classe ConnectorWebDeskStudisettore rappresenta il connettore per l'accesso al 
 * servizio Studi di Settore di WebDesk.
 *  
 */
public class ConnectorWebDeskStudisettore extends ExchangeDataConnectorAbstract
{
	private WebdeskEnvironment environment;															//Environment di ingresso
		
	private Credential credential = null;															//Username-Password per la connessione a WebDesk
	private IWSStudiSettore03 service = null;														//Service Studi di Settore WebDesk

	private ArrayList< CarrierMessage > elencoElementiCorretti = new ArrayList< CarrierMessage >();	//Elenco elementi corretti
	private ArrayList< CarrierMessage > elencoElementiErrati = new ArrayList< CarrierMessage >();	//Elenco elementi errati

	/**
	 * Stays true unless the configuration has a studisettore block; confirmaRicevutaPratica is
	 * sent the negation of this flag.
	 */
	private boolean isConfirmed = true;																//Conferma dell'importazione dell'elaborazione da parte di WebDesk
	
	private ObjectFactory objFactStudiDiSettoreWebdesk = new ObjectFactory();						//Object Factory per i dati acceduti da WebDesk

	
	/**
	 * Metodo per l'aggiunta all'elenco degli elementi corretti secondo il formato del file di output
	 * @param elemento
	 */
	private void addRight (SoggettoType elemento)
	{
		CarrierMessage message;
		
		message = new CarrierMessage();
		message.setReference(("trasmissione corretta."));
		// Recipient format shared with addError, for example "ABC(2020 - XY01)", so a correct and
		// a rejected outcome for the same subject look alike in the receipt.
		message.setRecipient(elemento.getCodiceMnemonico() + "(" + elemento.getAnno() + " - " + elemento.getCodiceStudioSettore() + ")");
		message.setStatus(CarrierMessage.Status.sent);
		
		elencoElementiCorretti.add(message);
	}
	
	
	/**
	 * Metodo per l'aggiunta all'elenco degli elementi errati secondo il formato del file di output
	 * @param soggetto
	 * @param esito
	 */
	private void addError (SoggettoType soggetto, String esito)
	{
		CarrierMessage message;
		
		message = new CarrierMessage();
		message.setReference(esito);
		message.setRecipient(soggetto.getCodiceMnemonico() + "(" + soggetto.getAnno() + " - " + soggetto.getCodiceStudioSettore() + ")");
		message.setStatus(CarrierMessage.Status.error);
		
		elencoElementiErrati.add(message);
	}
	
	
	/**
	 * Costruttore del connettore della classe ConnectorWebDeskStudisettore
	 * @throws CommandFailure 
	 */
	public ConnectorWebDeskStudisettore() throws CommandFailure
	{}

	
	/**
	 * Metodo per l'esportazione della collezione Studi di Settore.
	 * @param collection
	 * @throws CommandFailure
	 */
	@Override
	public Integer exportData(Object collection) throws CommandFailure
	{
		return super.exportData(collection);
	}

	
	/**
	 * Metodo per l'importazione della collezione Studi di Settore.
	 * @throws CommandFailure 
	 */
	@Override
	public Object importData() throws CommandFailure
	{
		return super.importData();
	}
	
	
	/**
	 * Metodo per l'ottenimento della connessione all'esterno per prelevare ed aggiornare i dati sugli Studi di Settore in WebDesk.
	 * @return ricevuta di avvenuta connessione
	 * @throws CommandFailure
	 */
	@Override
	public Boolean connect() throws CommandFailure
	{ 
		String passwordVarEnv;
		
		ExchangeDataWebdeskType webDeskType = getConnectorInfo().getWebDesk();

		// The configured environment is converted through its string value, so a value that
		// WebdeskEnvironment does not recognise fails here, before any service is built.
		environment = WebdeskEnvironment.fromString(webDeskType.getEnvironment().value());
		
		if (webDeskType.getStudisettore() != null)
			isConfirmed = webDeskType.getStudisettore().isConfirmed();
		
		credential = new Credential();
		
		ObjectFactory objFactStudiDiSettore = new ObjectFactory();
		
		JAXBElement jaxbHeaderStudio = objFactStudiDiSettore.createCredentialStudio(webDeskType.getStudio());
		JAXBElement jaxbHeaderLogin = objFactStudiDiSettore.createCredentialLogin(webDeskType.getLogin());
		JAXBElement jaxbHeaderPassword;
		
		//La password cifrata nella variabile d'ambiente ha la precedenza su quella di configurazione
		if ((passwordVarEnv = System.getenv("BPWDPS")) != null && !passwordVarEnv.isEmpty())
			jaxbHeaderPassword = objFactStudiDiSettore.createCredentialPassword(BPCrypt.decrypt(passwordVarEnv));
		else
			jaxbHeaderPassword = objFactStudiDiSettore.createCredentialPassword(webDeskType.getPassword());

		// The default timeout is set before the service is created, and then applied to this
		// service explicitly as well.
		WebdeskServiceFactory.getInstance().setDefaultTimeout(webDeskType.getTimeout());
		
		service = WebdeskServiceFactory.getInstance().getWsStudiSettore03(environment);
		WebdeskServiceFactory.getInstance().applyTimeout(service, webDeskType.getTimeout());
		
		credential.setStudio(jaxbHeaderStudio);
		credential.setLogin(jaxbHeaderLogin);
		credential.setPassword(jaxbHeaderPassword);
		
		return true;		
	}

	
	/**
	 * Metodo per l'acquisizione dei dati Studi di Settore da WebDesk.
	 * Per ciascun soggetto presente nel file di lavoro si richiedono a WebDesk i campi degli studi di settore,
	 * che vengono raccolti come {@link CampiStudiDiSettoreType} nel soggetto; ad acquisizione riuscita si conferma
	 * a WebDesk la ricevuta della pratica. Il file di lavoro viene eliminato dopo la lettura.
	 * @return l'elenco dei soggetti ({@link SoggettoType}) acquisiti
	 * @throws CommandFailure
	 */
	@Override
	public Object importFromRemote() throws CommandFailure
	{
		boolean emptyCollection;

		String [] StatusList;
		int rc;
				
		it.wki.external.webdesk.studisettore.ObjectFactory objFactStudiDiSettore = new it.wki.external.webdesk.studisettore.ObjectFactory();	//Object Factory per i dati acceduti da WebDesk
		
		ElencoStudiDiSettore elencoStudiDiSettore = objFactStudiDiSettore.createElencoStudiDiSettore();
		
		// A null file name is an error, but a name whose file does not exist returns an empty list
		// without calling WebDesk.
		if (getPJFileName() != null)
		{
			File PJFile = new File(getPJFileName());

			if (PJFile.exists()) //se non esiste il file non ho nessuna operazione di importazione
			{
				ElencoStudiDiSettore inputCollection;
	
				Coordinator coordinator = new Coordinator(null);
				inputCollection = (ElencoStudiDiSettore) coordinator.retrieveDomTree(getPJFileName());
	
				// The work file is deleted right after it is read and before any remote call, so
				// if an import fails part way it cannot be rerun from the same file.
				PJFile.delete();							
				
				for (SoggettoType soggettoPj: inputCollection.getSoggetto())
				{
					SoggettoType soggettoTypeWd = objFactStudiDiSettore.createSoggettoType();
					soggettoTypeWd.setAnno(soggettoPj.getAnno());
					soggettoTypeWd.setCodiceMnemonico(CarrierUtils.trimTrailing(soggettoPj.getCodiceMnemonico()));
					soggettoTypeWd.setTipoSoggetto(soggettoPj.getTipoSoggetto());
					soggettoTypeWd.setCodiceStudioSettore(soggettoPj.getCodiceStudioSettore());
					
					//1 Criterio prelievo - uno a uno senza lista di codici
					CustomerType filterTypeCodice = CustomerType.PHYSICAL_PERSON;
					CustomersFilter filter = objFactStudiDiSettoreWebdesk.createCustomersFilter();
							
					//Filtro Selezionapercodice
					FiltroClienteCodice filtroClienteCodice = objFactStudiDiSettoreWebdesk.createFiltroClienteCodice();
					filtroClienteCodice.setCodiceMnemonico(objFactStudiDiSettoreWebdesk.createFiltroClienteCodiceCodiceMnemonico((CarrierUtils.trimTrailing(soggettoPj.getCodiceMnemonico()))));
										
					if("G".equalsIgnoreCase(soggettoPj.getTipoSoggetto().toString()))
						filterTypeCodice = CustomerType.LEGAL_PERSON;
					
					filtroClienteCodice.setTipoSoggetto(filterTypeCodice);						
					filter.setSelezionaPerCodice(objFactStudiDiSettoreWebdesk.createCustomersFilterSelezionaPerCodice(filtroClienteCodice));
							
					try
					{							
						ArrayOfint complessoArray = objFactStudiDiSettoreWebdesk.createArrayOfint();
															
						// The status filter comes from a comma separated list such as "1,2",
						// giving [1, 2]; a token that is not a number throws NumberFormatException
						// and stops the import.
						if(getConnectorInfo().getWebDesk().getStudisettore() != null && getConnectorInfo().getWebDesk().getStudisettore().getStatus() != null && !getConnectorInfo().getWebDesk().getStudisettore().getStatus().isEmpty())
						{								
							StatusList = getConnectorInfo().getWebDesk().getStudisettore().getStatus().split(",");
								
							for(rc = 0; rc < StatusList.length; rc++)
								complessoArray.getInt().add(new Integer(StatusList[rc]));
						}
						else	//Importare solo quelli da acquisire
							complessoArray.getInt().add(2);
															
						// One remote call per subject, keyed by the trimmed mnemonic code, the
						// year and the sector study code.
						RisultatoImportStudiSettore risultatoImportDaWebDesk = service.importStudiSettore(credential, filter, soggettoPj.getAnno(), soggettoPj.getCodiceStudioSettore(), complessoArray);
						
						emptyCollection = true;
						
						// A subject counts as acquired only if WebDesk returns at least one field;
						// a nil or empty result is recorded as an error, and the loop goes on.
						if(risultatoImportDaWebDesk.getImportStudiSettore() != null && !risultatoImportDaWebDesk.getImportStudiSettore().isNil())
						{								
							ArrayOfImportStudiSettore arrayWSImport = risultatoImportDaWebDesk.getImportStudiSettore().getValue();
							
							if(arrayWSImport.getImportStudiSettore() != null && !arrayWSImport.getImportStudiSettore().isEmpty())
							{	
								for(ImportStudiSettore2 wsImportStudiSettore : arrayWSImport.getImportStudiSettore())
								{
									CampiStudiDiSettoreType campiStudiDiSettore = objFactStudiDiSettore.createCampiStudiDiSettoreType();
									campiStudiDiSettore.setDatoUtente(wsImportStudiSettore.getDatoUtente().getValue());
									campiStudiDiSettore.setCodiceCampo(wsImportStudiSettore.getCodiceCampo().getValue());
									
									//Settaggio dei riferimenti al soggetto
									soggettoTypeWd.getCampiStudiDiSettore().add(campiStudiDiSettore);											
								}
								
								emptyCollection = false;
								
								addRight(soggettoPj);
								
								// The receipt is confirmed only after the fields have been copied
								// and the subject has been recorded as correct.
								service.confermaRicevutaPratica(credential, filter, soggettoPj.getAnno(), soggettoPj.getCodiceStudioSettore(), !isConfirmed);
							}
						}
						
						if(emptyCollection)
							addError(soggettoPj, "Non sono disponibili 'Studi di Settore' da acquisire!");
					}
					catch (IWSStudiSettore03ImportStudiSettoreWebSuiteWSFaultFaultFaultMessage e)
					{
						// A fault is recorded in the rejected list and then stops the whole
						// import, so later subjects are not requested; the finally block in
						// importData still writes both lists.
						addError(soggettoPj, getFaultDetails(e.getFaultInfo()));
						
						throw new CommandFailure (500L, getFaultDetails(e.getFaultInfo()));
					}
					
					// Subjects with no fields are still added, with an empty list of fields.
					elencoStudiDiSettore.getSoggetto().add(soggettoTypeWd);
				}
			}
		}
		else
			throw new CommandFailure(500L, "Non e' presente il file con l'elenco degli studi di settore da recuperare!"); 
		
		return elencoStudiDiSettore.getSoggetto();
	}

	
	/**
	 * Metodo per la creazione della collezione contenente le informazioni dei dati Studi di Settore di WebDesk.
	 * @return {@link ElencoStudiDiSettore}
	 */
	@Override
	public Object createCollection()
	{
		return new ElencoStudiDiSettore();
	}
	

	/**
	 * Metodo per l'esportazione verso WebDesk dei dati relativi agli studi di settore.
	 * Per ciascun soggetto della {@link ElencoStudiDiSettore} si inviano a WebDesk i campi degli studi di settore;
	 * in caso di successo il soggetto viene aggiunto agli elementi corretti, altrimenti agli elementi errati
	 * e l'esportazione viene interrotta.
	 * @param collection
	 * @throws CommandFailure
	 */
	@Override
	public void exportToRemote(Object collection) throws CommandFailure
	{
		ElencoStudiDiSettore	elencoStudiDiSettoreExport;
		CustomersFilter filter;
		
		elencoStudiDiSettoreExport = (ElencoStudiDiSettore) collection;
		
		// A null or empty collection sends nothing and adds no outcome.
		if(elencoStudiDiSettoreExport != null && elencoStudiDiSettoreExport.getSoggetto() != null && !elencoStudiDiSettoreExport.getSoggetto().isEmpty())	//Controllo che la collezione dei soggetti non sia vuota            
		{
			for(SoggettoType soggetto : elencoStudiDiSettoreExport.getSoggetto())
			{									
				filter = objFactStudiDiSettoreWebdesk.createCustomersFilter();
				
				//1 Criterio prelievo - uno a uno senza lista di codici
				CustomerType filterTypeCodice = CustomerType.PHYSICAL_PERSON;
						
				//Filtro Selezionapercodice
				FiltroClienteCodice filtroClienteCodice = objFactStudiDiSettoreWebdesk.createFiltroClienteCodice();
				filtroClienteCodice.setCodiceMnemonico(objFactStudiDiSettoreWebdesk.createFiltroClienteCodiceCodiceMnemonico(CarrierUtils.trimTrailing(soggetto.getCodiceMnemonico())));
									
				if("G".equalsIgnoreCase(soggetto.getTipoSoggetto().toString()))
					filterTypeCodice = CustomerType.LEGAL_PERSON;
										
				filtroClienteCodice.setTipoSoggetto(filterTypeCodice);
													
				filter.setSelezionaPerCodice(objFactStudiDiSettoreWebdesk.createCustomersFilterSelezionaPerCodice(filtroClienteCodice));
				
				
				ArrayOfDettaglioStudioSettore02 datiStudiSettore = objFactStudiDiSettoreWebdesk.createArrayOfDettaglioStudioSettore02();
				
				for(CampiStudiDiSettoreType campiStudiDiSettore : soggetto.getCampiStudiDiSettore())
				{
					DettaglioStudioSettore02 dettaglioStudiDiSettoriWebDesk = objFactStudiDiSettoreWebdesk.createDettaglioStudioSettore02();
					
					// Empty strings are left unset rather than sent, so WebDesk receives the field
					// as missing instead of as an empty value.
					if(campiStudiDiSettore.getAccessoTabella() != null && !campiStudiDiSettore.getAccessoTabella().isEmpty())
						dettaglioStudiDiSettoriWebDesk.setAccessoTabella(objFactStudiDiSettoreWebdesk.createDettaglioStudioSettore02AccessoTabella(campiStudiDiSettore.getAccessoTabella()));

					if(campiStudiDiSettore.getCodiceCampo() != null && !campiStudiDiSettore.getCodiceCampo().isEmpty())
						dettaglioStudiDiSettoriWebDesk.setCodiceCampo(campiStudiDiSettore.getCodiceCampo());

					if(campiStudiDiSettore.getColonna() != null)
						dettaglioStudiDiSettoriWebDesk.setColonna((campiStudiDiSettore.getColonna()));
					
					if(campiStudiDiSettore.getDatoUtente() != null && !campiStudiDiSettore.getDatoUtente().isEmpty())
						dettaglioStudiDiSettoriWebDesk.setDatoUtente(objFactStudiDiSettoreWebdesk.createDettaglioStudioSettore02DatoUtente(campiStudiDiSettore.getDatoUtente()));
					
					if(campiStudiDiSettore.getDescrizioneCampo() != null && !campiStudiDiSettore.getDescrizioneCampo().isEmpty())
						dettaglioStudiDiSettoriWebDesk.setDescrizioneCampo((campiStudiDiSettore.getDescrizioneCampo()));
					
					if(campiStudiDiSettore.getKeyAccesso() != null && !campiStudiDiSettore.getKeyAccesso().isEmpty())
						dettaglioStudiDiSettoriWebDesk.setKeyAccesso(objFactStudiDiSettoreWebdesk.createDettaglioStudioSettore02KeyAccesso(campiStudiDiSettore.getKeyAccesso()));
					
					if(campiStudiDiSettore.getQuadro() != null && !campiStudiDiSettore.getQuadro().isEmpty())
						dettaglioStudiDiSettoriWebDesk.setQuadro((campiStudiDiSettore.getQuadro()));
					
					if(campiStudiDiSettore.getRiga() != null && !campiStudiDiSettore.getRiga().isEmpty())
						dettaglioStudiDiSettoriWebDesk.setRiga(new Integer(campiStudiDiSettore.getRiga()));

					if(campiStudiDiSettore.getTipoTel() != null)
						dettaglioStudiDiSettoriWebDesk.setTipoTel(objFactStudiDiSettoreWebdesk.createDettaglioStudioSettore02TipoTel(campiStudiDiSettore.getTipoTel().toString()));
					
					if(campiStudiDiSettore.getToolTip() != null && !campiStudiDiSettore.getToolTip().isEmpty())
						dettaglioStudiDiSettoriWebDesk.setToolTip(objFactStudiDiSettoreWebdesk.createDettaglioStudioSettore02ToolTip(campiStudiDiSettore.getToolTip()));
					
					datiStudiSettore.getDettaglioStudioSettore02().add(dettaglioStudiDiSettoriWebDesk);
				}
				
				try
				{
					service.exportStudiSettore(credential, filter, datiStudiSettore, soggetto.getAnno(), soggetto.getCodiceStudioSettore());				//Inserimento dei dati di import all'interno di WebDesk
					
					addRight(soggetto);
				}
				catch (IWSStudiSettore03ExportStudiSettoreWebSuiteWSFaultFaultFaultMessage e)
				{
					// The first fault stops the export; subjects already sent stay in the correct
					// list.
					addError(soggetto, getFaultDetails(e.getFaultInfo()));
					
					throw new CommandFailure (500L, getFaultDetails(e.getFaultInfo()));
				}
			}
		}		
	}

	
	/**
	 * Metodo per il conteggio dei dati della collezione rappresentante l'{@link ElencoStudiDiSettore}.
	 * @param collection
	 */
	@Override
	public Integer getCollectionSize(Object collection)
	{
		return((ElencoStudiDiSettore) collection).getSoggetto().size(); 
	}


	/**
	 * Metodo per estrarre una determinata istanza dell'oggetto {@link SoggettoType} da {@link ElencoStudiDiSettore} dato l'indice del soggetto
	 * @param collection
	 * @param index l'indice relativo al soggetto
	 */
	@Override
	public Object getCollectionObjectIndex(Object collection, Integer index)
	{
		return((ElencoStudiDiSettore)collection).getSoggetto().get(index); 
	}


	/**
	 * Metodo per aggiungere all'interno della collezione relativa ai {@link ElencoStudiDiSettore} le informazioni sullo studio di settore di WebDesk.
	 * @param collection
	 * @param element le informazioni sullo studio di settore
	 */
	@Override
	public void addCollectionObject(Object collection, Object element)
	{
		((ElencoStudiDiSettore)collection).getSoggetto().add((SoggettoType)element);
	}
	
	
	/**
	 * Metodo per comporre una stringa di errore secondo il fault in WebDesk.
	 * @param fault
	 * @return la stringa relativa
	 */
	private String getFaultDetails (WebSuiteWSFault fault)
	{
		// Builds "code - message"; it assumes both parts of the fault are present.
		return fault.getCodeError().getValue() + " - " + fault.getMessage().getValue();
	}
	
	
	/**
	 * Metodo per estrarre l'elenco degli elementi trasmessi correttamente.
	 * @return l'elenco degli elementi corretti
	 * @throws CommandFailure
	 */
	@Override
	protected Object getElementListExported () throws CommandFailure
	{
		return elencoElementiCorretti;
	}

	
	/**
	 * Metodo per estrarre l'elenco degli elementi non trasmessi.
	 * @return l'elenco degli elementi errati
	 * @throws CommandFailure
	 */
	@Override
	protected Object getElementListRefused () throws CommandFailure
	{
		return elencoElementiErrati;
	}
	
	@Override
	protected CarrierMessage loadMessage(Object element) {
		// Returns null, so every receipt line written by flushReportList for this connector gets a
		// null message.
		return null;
	}	

    /**
     * Metodo per la conversione in una entita che rappresenti un carico
     * @param object
     * @return l'oggetto convertito
     */
	@Override
	public Object convertObject (Object object)
	{
		return object;
	}
}
