/*
 * Moves monthly attendance sheets ("giornaliera") between the carrier and the WebDesk giornaliera
 * web service, in both directions. connect must run first: it builds the credentials and service
 * proxies that every other call uses. importFromRemote downloads a zipped XML sheet, converts it
 * into a one-company list, and keeps the employee list that confirm later sends back to
 * acknowledge receipt. exportToRemote takes the converted companies and sets up each company, then
 * its employees, then uploads one zipped sheet per master record, while it fills the correct and
 * refused message lists and, optionally, a results print page.
 */
package it.wki.sispac.carrier.command.exchange;

import it.wki.carrier.support.CarrierUtils;
import it.wki.external.webdesk.giornaliera.AziendaType;
import it.wki.external.webdesk.giornaliera.DipendenteType;
import it.wki.external.webdesk.giornaliera.MensileDipendenteType;
import it.wki.external.webdesk.giornaliera.WebDesk;
import it.wki.sispac.carrier.command.CarrierMessage;
import it.wki.sispac.carrier.command.CommandFailure;
import it.wki.sispac.carrier.exchange.webdesk.GiornalieraImportConverter;
import it.wki.sispac.carrier.exchange.webdesk.GiornalieraExportConverter;
import it.wki.sispac.carrier.exchange.webdesk.MensileDipendentiIterator;
import it.wki.sispac.carrier.external.webdesk.giornaliera.ArrayOfDipendenteToExport;
import it.wki.sispac.carrier.external.webdesk.giornaliera.AziendaPerGiornaliera;
import it.wki.sispac.carrier.external.webdesk.wsservice04.Credential;
import it.wki.sispac.carrier.external.webdesk.wsservice04.CustomerType;
import it.wki.sispac.carrier.external.webdesk.giornaliera.DipendenteGWImportato;
import it.wki.sispac.carrier.external.webdesk.giornaliera.DipendenteGWScartato;
import it.wki.sispac.carrier.external.webdesk.giornaliera.DipendenteScartato;
import it.wki.sispac.carrier.external.webdesk.giornaliera.DipendenteToExport;
import it.wki.sispac.carrier.external.webdesk.wsservice04.FiltroClienteCodice;
import it.wki.sispac.carrier.external.webdesk.giornaliera.IWSGiornalieraWeb02;
import it.wki.sispac.carrier.external.webdesk.giornaliera.IWSGiornalieraWeb02ConfermaRicezioneWebSuiteWSFaultFaultFaultMessage;
import it.wki.sispac.carrier.external.webdesk.giornaliera.IWSGiornalieraWeb02EsportaGiornalieraWebSuiteWSFaultFaultFaultMessage;
import it.wki.sispac.carrier.external.webdesk.giornaliera.IWSGiornalieraWeb02ImportaGiornalieraWebSuiteWSFaultFaultFaultMessage;
import it.wki.sispac.carrier.external.webdesk.giornaliera.IWSGiornalieraWeb02SetupAziendaWebSuiteWSFaultFaultFaultMessage;
import it.wki.sispac.carrier.external.webdesk.giornaliera.IWSGiornalieraWeb02SetupDipendenteWebSuiteWSFaultFaultFaultMessage;
import it.wki.sispac.carrier.external.webdesk.giornaliera.MensileDipendenti;
import it.wki.sispac.carrier.external.webdesk.giornaliera.ObjectFactory;
import it.wki.sispac.carrier.external.webdesk.giornaliera.RisultatoImportazione;
import it.wki.sispac.carrier.external.webdesk.giornaliera.SetupAziendaResult;
import it.wki.sispac.carrier.external.webdesk.giornaliera.SetupDipendentiResult;
import it.wki.sispac.carrier.external.webdesk.wsservice04.WebSuiteWSFault;
import it.wki.sispac.carrier.external.webdesk.giornaliera.ggw.GGDip02;
import it.wki.sispac.carrier.external.webdesk.giornaliera.ggw.GiornalieraMaster02;
import it.wki.sispac.carrier.external.webdesk.wscustomersservice.IWSCustomersService;
import it.wki.sispac.carrier.net.WebdeskServiceFactory;
import it.wki.sispac.carrier.net.WebdeskEnvironment;
import it.wki.sispac.carrier.tengine.engine.Coordinator;
import it.wki.sispac.carrier.tengine.engine.PrintJobLite;
import it.wki.sispac.carrier.util.BPCrypt;
import it.wki.sispac.carrier.xml.carrierinput.ExchangeDataWebdeskType;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.logging.Logger;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.stream.XMLInputFactory;

/**
 * Connector whose instance fields carry state from one call to the next, so it is meant to serve a
 * single exchange run in order: connect, then import or export, then confirm.
 */
public class ConnectorWebDeskGiornaliera extends ExchangeDataConnectorAbstract{

	/**
	 * Only status and fault text is logged; failures are always rethrown as CommandFailure with
	 * code 500.
	 */
	private static final Logger _logger = Logger.getLogger(ConnectorWebDeskGiornaliera.class.getName());

	/**
	 * Chunk size in bytes for copying the ggw.xml zip entry into memory.
	 */
	private static final int ZIP_READ_BUFFER = 4096;

	/**
	 * Description handed to PrintJobLite when the results page is opened.
	 */
	private static final String		PJ_HEADER_DESCRIPTION = "GIORNALIERARESULT";

	/**
	 * Codes written ahead of their values on the results page; the first starts a company record,
	 * and the next three start an employee record and carry its company and serial number.
	 */
	private static final String		PJ_NEW_COMPANY_NAME = "7100";
	private static final String		PJ_NEW_EMPLOYEE = "7200";
	private static final String		PJ_EMPLOYEE_COMPANY_NAME = "7201";
	private static final String		PJ_EMPLOYEE_NAME = "7202";

	/**
	 * Codes for one rejected sheet record: a marker followed by company, employee serial number,
	 * year and month, always written together as a group.
	 */
	private static final String		PJ_ERROR_NEW_GIORNALIERA = "7300";
	private static final String		PJ_ERROR_GIORNALIERA_COMPANY_NAME = "7301";
	private static final String		PJ_ERROR_GIORNALIERA_EMPLOYEE_NAME = "7302";
	private static final String		PJ_ERROR_GIORNALIERA_YEAR = "7303";
	private static final String		PJ_ERROR_GIORNALIERA_MONTH = "7304";
	
	/**
	 * Code and name written once as the header, right after the results page is opened.
	 */
	private static final String		PJ_HEADER_PAGE_CODE = "7001";
	private static final String		PJ_HEADER_PAGE_NAME = "gioerr";


	/**
	 * Filled by connect from the configured environment and passed to the service factory to pick
	 * the endpoints.
	 */
	private WebdeskEnvironment environment;
	/**
	 * Credential sent on every giornaliera service call; it stays null until connect has run.
	 */
	private Credential credential = null;
	private IWSGiornalieraWeb02 service = null;
	/**
	 * Credential built for the customers service; no method shown here uses it after connect.
	 */
	private it.wki.sispac.carrier.external.webdesk.wsservice04.Credential credentialWSSCustomersServie = null;
	private IWSCustomersService customersService = null;

	/**
	 * Factory for the giornaliera service request types: filters, company selectors and export
	 * lists.
	 */
	private ObjectFactory objFactGiornalieraWebdesk = new ObjectFactory();
	private it.wki.sispac.carrier.external.webdesk.wscustomersservice.ObjectFactory objFactCustomersServiceWebdesk = new it.wki.sispac.carrier.external.webdesk.wscustomersservice.ObjectFactory();
	private it.wki.external.webdesk.giornaliera.ObjectFactory objFactGiornaliera = new it.wki.external.webdesk.giornaliera.ObjectFactory();

	/**
	 * Successes and failures collected across the whole run; the base class reads them through
	 * getElementListExported and getElementListRefused.
	 */
	private ArrayList<CarrierMessage> elencoElementiCorretti = new ArrayList<CarrierMessage>(); 
	private ArrayList<CarrierMessage> elencoElementiErrati = new ArrayList<CarrierMessage>();

	/**
	 * Set by importFromRemote only when a ggw.xml sheet was found and converted; confirm reads it,
	 * so confirm sends nothing unless an import has already run.
	 */
	private ArrayOfDipendenteToExport convalidaDipendenti = null;
	
	// pagina dei risultati
	private PrintJobLite pjResultErrorFile = null;


	/**
	 * Nothing is set up here; the fields stay null until connect runs.
	 */
	public ConnectorWebDeskGiornaliera() throws CommandFailure {
		// do nothing
	}

	/**
	 * Delegates entirely to the base class, which drives the convert and export steps.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public Integer exportData(Object dataToExport) throws CommandFailure {
		return super.exportData(dataToExport);
	}

	/**
	 * Delegates to the base class; the actual download is done in importFromRemote.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public Object importData() throws CommandFailure {
		return super.importData();
	}

	/**
	 * Hands back the live list, not a copy, so later additions show up to the caller.
	 */
	@Override
	protected Object getElementListExported() throws CommandFailure {
		return elencoElementiCorretti;
	}

	@Override
	protected Object getElementListRefused() throws CommandFailure {
		return elencoElementiErrati;
	}

	/**
	 * Every message this connector produces is already a CarrierMessage, so a plain cast is
	 * enough.
	 */
	@Override
	protected CarrierMessage loadMessage( Object objMess ){

		return (CarrierMessage) objMess;
	}

	/**
	 * Builds both credentials and both service proxies from the WebDesk connector settings, and
	 * always returns true; errors from the factory propagate out.
	 */
	@Override
	public Boolean connect() throws CommandFailure {


		ExchangeDataWebdeskType     pCon = getConnectorInfo().getWebDesk();
		
		// The configured environment string picks which WebDesk deployment the factory connects
		// to.
		this.environment     = this.environment.fromString(pCon.getEnvironment().value());        
		this.credential                   = new Credential();
		this.credentialWSSCustomersServie = objFactCustomersServiceWebdesk.createCredential();        

		// The studio, login and password elements are created with the shared wsservice02 factory
		// taken from CarrierUtils.
		it.wki.sispac.carrier.external.webdesk.wsservice02.ObjectFactory objFactService = CarrierUtils.getObjectFactory();
		
		JAXBElement<String> studio   = objFactService.createCredentialStudio( pCon.getStudio() );
		JAXBElement<String> login    = objFactService.createCredentialLogin( pCon.getLogin() );
		
		JAXBElement<String> password;
		// If the BPWDPS environment variable is set and not empty, its value is decrypted with
		// BPCrypt and used as the password; otherwise the password comes from the connector
		// configuration.
		String pwDopingString = System.getenv("BPWDPS");
		if ( pwDopingString != null && !pwDopingString.isEmpty() ) {
			password   = objFactService.createCredentialPassword( BPCrypt.decrypt(pwDopingString) );
		}
		else {
			password   = objFactService.createCredentialPassword( pCon.getPassword() );
		}		
		
		// The timeout is set on the factory before the proxies are obtained, and then applied to
		// each proxy explicitly as well.
		WebdeskServiceFactory.getInstance().setTimeout(pCon.getTimeout());
		this.service = WebdeskServiceFactory.getInstance().getWsGiornalieraWeb02( environment );

		this.customersService = WebdeskServiceFactory.getInstance().getWsCustomersService(environment);
		
		// impostazione del timeout sui servizi
		WebdeskServiceFactory.getInstance().applyTimeout(this.service,         pCon.getTimeout() );
		WebdeskServiceFactory.getInstance().applyTimeout(this.customersService,pCon.getTimeout() );

		// The credential is filled only after the proxies exist; the same studio and login values
		// also go into the customers-service credential below.
		this.credential.setStudio(   studio );
		this.credential.setLogin(    login );
		this.credential.setPassword( password );

		this.credentialWSSCustomersServie.setStudio(  objFactCustomersServiceWebdesk.createCredentialStudio(pCon.getStudio()));
		this.credentialWSSCustomersServie.setLogin(   objFactCustomersServiceWebdesk.createCredentialLogin(pCon.getLogin()));
		this.credentialWSSCustomersServie.setPassword(objFactCustomersServiceWebdesk.createCredentialPassword(pCon.getPassword()));


		return true;
	}

	/**
	 * Returns a list holding one AziendaType, or null when the response has no ggw.xml entry. The
	 * close() in finally runs on every path, whether the call succeeded or failed.
	 */
	@Override
	public Object importFromRemote() throws CommandFailure {
		
        ExchangeDataWebdeskType.Giornaliera pCon = getConnectorInfo().getWebDesk().getGiornaliera();
        
		// Type "G", compared without regard to case, means a legal person; any other value means a
		// physical person.
		CustomerType                                    typeOfCustomer  = CustomerType.PHYSICAL_PERSON;
		ArrayList<AziendaType>                          ret = null;		
		ByteArrayInputStream                            bis = null;
		ZipInputStream                                  zis = null;
		GiornalieraMaster02                             ggw = null;


		if( "G".equalsIgnoreCase( pCon.getType().toString() ) ){
			typeOfCustomer  = CustomerType.LEGAL_PERSON;
		}


		try {


			// Selects the company by its mnemonic code, with trailing blanks trimmed, together
			// with the subject type.
			AziendaPerGiornaliera aziendaFilter = new AziendaPerGiornaliera();
			FiltroClienteCodice filter          = objFactGiornalieraWebdesk.createFiltroClienteCodice();

			filter.setCodiceMnemonico(objFactGiornalieraWebdesk.createFiltroClienteCodiceCodiceMnemonico(CarrierUtils.trimTrailing(pCon.getCodmnem())));
			filter.setTipoSoggetto(typeOfCustomer);
			aziendaFilter.setSelezionaPerCodice(objFactGiornalieraWebdesk.createAziendaPerGiornalieraSelezionaPerCodice(filter));

			Coordinator           cdr = null;
			File    			 file = null;
			ArrayOfDipendenteToExport arrDip=null;

			// The optional work file limits the export to the employees it lists; without it
			// arrDip stays null and null is what gets sent to the service.
			if( getPJFileName() != null && new File(getPJFileName()).exists() ){

				file = new File(getPJFileName());
				cdr = new Coordinator(null);
				
				WebDesk carrierWD = (WebDesk) cdr.retrieveDomTree(getPJFileName());
				// The work file is deleted as soon as it has been parsed, before its content is
				// checked.
				file.delete();// eliminiamo subito il file di lavoro
				// Only the first company in the file is used, and from each monthly entry only its
				// first employee's serial number and tax code are read.
				if(carrierWD!=null && carrierWD.getAzienda()!=null && carrierWD.getAzienda().get(0)!=null && 
						carrierWD.getAzienda().get(0).getMensileDipendente()!=null && carrierWD.getAzienda().get(0).getMensileDipendente().get(0)!=null && 
						carrierWD.getAzienda().get(0).getMensileDipendente().get(0).getDipendente()!=null
						){
					Iterator<MensileDipendenteType> iteratorMenDip = carrierWD.getAzienda().get(0).getMensileDipendente().iterator();
					arrDip = objFactGiornalieraWebdesk.createArrayOfDipendenteToExport();
					
					while(iteratorMenDip.hasNext()){
						MensileDipendenteType mensileDip = iteratorMenDip.next();
						if(mensileDip.getDipendente()!=null && mensileDip.getDipendente().get(0)!=null){
							DipendenteType dip =mensileDip.getDipendente().get(0);
							DipendenteToExport newDipToExport = objFactGiornalieraWebdesk.createDipendenteToExport();
							if(dip.getMatricola()!=null){
								newDipToExport.setMatricola(dip.getMatricola());
							}
							if(dip.getCodiceFiscale()!=null){
								newDipToExport.setCF(objFactGiornalieraWebdesk.createDipendenteToExportCF(dip.getCodiceFiscale()));
							}
							arrDip.getDipendenteToExport().add(newDipToExport);
						}
					}
				}
			}

			
			// The service answers with zip bytes, which are wrapped in memory so they can be read
			// entry by entry.
			bis = new ByteArrayInputStream( this.service.esportaGiornaliera(
					this.credential, 
					aziendaFilter, 
					pCon.getYear(), 
					pCon.getMonth(), 
					arrDip, 
					pCon.getStatus(), 
					pCon.isNotBlock() ) 
					);
			
			_logger.info("Consumato il metodo esportaGiornaliera");
			
			zis = new ZipInputStream (new BufferedInputStream(bis));

			ZipEntry entry;
			while ((entry = zis.getNextEntry()) != null) {
				// Only the entry named ggw.xml (case ignored) is parsed; every other entry is
				// skipped. If more than one such entry exists, the last one parsed wins.
				if(entry.getName().equalsIgnoreCase(   "ggw.xml")){
					ByteArrayOutputStream os = new ByteArrayOutputStream();
					try {
						byte[] buffer = new byte[ZIP_READ_BUFFER];
						// Copies the entry until read returns -1, which marks the end of the
						// current entry, not the end of the whole zip.
						for (int n; (n = zis.read(buffer, 0, buffer.length)) != -1; ) {
							os.write(buffer, 0, n);
						}
						os.flush();					
						JAXBContext jaxbContext = JAXBContext.newInstance( "it.wki.sispac.carrier.external.webdesk.giornaliera.ggw" );
						Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();
						// lettura senza risoluzione di entità esterne
						XMLInputFactory xmlInputFactory = XMLInputFactory.newFactory();
						// External entities are switched off, so the downloaded XML cannot pull in
						// outside resources while it is parsed.
						xmlInputFactory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
						JAXBElement<GiornalieraMaster02> jElementGiornaliera = (JAXBElement<GiornalieraMaster02>) unmarshaller.unmarshal(xmlInputFactory.createXMLStreamReader(new ByteArrayInputStream(os.toByteArray())));		
						
						if(jElementGiornaliera!=null){
							ggw = jElementGiornaliera.getValue();				
						}	
					} finally {
						os.close();
					}
				}
			}	
			
			// The converter gets a target company carrying the configured code and type, and
			// builds the result from the downloaded master.
			if(ggw!=null){
				
				AziendaType targetAzienda = objFactGiornaliera.createAziendaType();
				
				targetAzienda.setCodiceMnemonico(pCon.getCodmnem());
				targetAzienda.setTipoSoggetto(pCon.getType().toString());
				
				ret = new ArrayList<AziendaType>();
				GiornalieraExportConverter exportConverter = new GiornalieraExportConverter(targetAzienda, ggw);
				ret.add(exportConverter.getAzienda());
				
				// Saved for confirm, which acknowledges exactly these employees to the service.
				convalidaDipendenti = exportConverter.getDipendentiToExport();
			}


		} catch (IWSGiornalieraWeb02EsportaGiornalieraWebSuiteWSFaultFaultFaultMessage e) {

			// A service fault becomes "code - message" through getFaultDetails, which is both
			// logged and used as the failure text.
			_logger.severe(this.getFaultDetails(e.getFaultInfo()));
			throw new CommandFailure( 500L, this.getFaultDetails(e.getFaultInfo()));

		} catch (Throwable t) { 

			// Any other error, including a zip or JAXB one, is turned into a CommandFailure that
			// carries only its message.
			_logger.info(t.getMessage() );
			throw new CommandFailure( 500L, t.getMessage());

		} finally {
			// Each stream is closed on its own, so a failure to close one is logged and does not
			// stop the other from being closed or the connector from being closed.
			if( bis != null){
				try {
					bis.close();
				} catch (IOException e) {

					_logger.info("Errore in chiusura dello stream di webdesk");
					_logger.info(e.getMessage());
					
				}
			}
			if( zis != null){
				try {
					zis.close();
				} catch (IOException e) {

					_logger.info("Errore in chiusura dello stream di webdesk");
					_logger.info(e.getMessage());
					
				}
			}
			this.close();
		}
		return ret;
		
	}

	/**
	 * No conversion is done; the import and export paths both work on the ArrayList<AziendaType>
	 * as it is.
	 */
	@Override
	public Object convertObject(Object sourceObject) {
		return sourceObject;
	}

	/**
	 * For each company: set up the company, set up its employees, then upload one zipped sheet per
	 * master record. Service faults are recorded per company or employee and processing goes on,
	 * while zip and JAXB errors abort the whole export.
	 */
	@Override
	public void exportToRemote(Object converted) throws CommandFailure {
		
		ExchangeDataWebdeskType.Giornaliera pCon = getConnectorInfo().getWebDesk().getGiornaliera();
		
		try{
	        
			// apertura pagina dei risultati
			if ( pCon.getPjResultFile() != null && !pCon.getPjResultFile().isEmpty() ) {	        		
				// The page is opened before the early-return checks, so even an export with
				// nothing to send produces a header-only page, which the finally block then
				// closes.
				this.pjResultErrorFile = new PrintJobLite( pCon.getPjResultFile() , PJ_HEADER_DESCRIPTION );
				this.pjResultErrorFile.write(PJ_HEADER_PAGE_CODE,PJ_HEADER_PAGE_NAME);
			}        

			// With no service (connect not run) or no data, nothing is sent and no error is
			// raised.
			if (this.service == null) {
				return;
			}
			if (converted == null) {
				return;
			}
			
			if (((ArrayList<AziendaType>)converted).size() == 0) {
				return;
			}
			
			// Declared outside the loop so that fault messages can name the last employee whose
			// tax code was read, even across companies.
			String codiceFiscale = null;
			for (AziendaType azienda: ((ArrayList<AziendaType>)converted)) {

				// The converter built from the company provides both the company setup payload and
				// the per-employee iterator.
				GiornalieraExportConverter exportConverter = new GiornalieraExportConverter(azienda);
				
				// definizione azienda
				CustomerType typeOfCustomer = CustomerType.PHYSICAL_PERSON;

				// Same rule as on import: "G" means a legal person, anything else a physical
				// person.
				if( "G".equalsIgnoreCase( azienda.getTipoSoggetto().toString()) ){
					typeOfCustomer  = CustomerType.LEGAL_PERSON;
				}

				AziendaPerGiornaliera azGiornaliera = objFactGiornalieraWebdesk.createAziendaPerGiornaliera();
				FiltroClienteCodice filterAz = objFactGiornalieraWebdesk.createFiltroClienteCodice();
				filterAz.setCodiceMnemonico(objFactGiornalieraWebdesk.createFiltroClienteCodiceCodiceMnemonico(CarrierUtils.trimTrailing(azienda.getCodiceMnemonico())));
				filterAz.setTipoSoggetto(typeOfCustomer);
				azGiornaliera.setSelezionaPerCodice(objFactGiornalieraWebdesk.createAziendaPerGiornalieraSelezionaPerCodice(filterAz));

				// setup azienda, solo se sono presenti causali
				if(azienda.getMensileAzienda()!=null && azienda.getMensileAzienda().getCausale()!=null && azienda.getMensileAzienda().getCausale().size()>0){
					// When setupAzienda reports any reasons, the company is refused and continue
					// skips its employee setup and its sheets. A fault here is only recorded, and
					// processing goes on to the employees.
					try {
						if(!this.traslateAziendaResult(azienda.getCodiceMnemonico(), this.service.setupAzienda(this.credential, azGiornaliera, exportConverter.getSetupAzienda()))){
							continue;
						}
						if (this.pjResultErrorFile != null)
							this.pjResultErrorFile.write(PJ_NEW_COMPANY_NAME, azienda.getCodiceMnemonico());
					} catch (IWSGiornalieraWeb02SetupAziendaWebSuiteWSFaultFaultFaultMessage e) {
						
						_logger.severe(this.getFaultDetails(e.getFaultInfo()) + "\n" + e.getMessage());
						this.addExceptionError(azienda.getCodiceMnemonico(), "Definizione dell'azienda", this.getFaultDetails(e.getFaultInfo()));

					}
				}

				// setup dipendenti
				Boolean errorOnDipendente = false;
				
				// Sheets are collected through appendGiornaliera, whose result is fed back in on
				// each call, so giornaliera stays null until at least one employee passes.
				MensileDipendentiIterator dIterator = exportConverter.getMensileDipendentiIterator();
				GiornalieraImportConverter giornaliera = null;
				// With no monthly employee data there is nothing to set up or upload for this
				// company.
				if(dIterator.getMensiliDipendenti()!=null && dIterator.getMensiliDipendenti().size()>0){
					while(dIterator.hasNext()){
						try{
							MensileDipendenteType mDipendente = dIterator.next();
							// Reset for each employee so that a rejection only blocks that
							// employee's own sheet.
							errorOnDipendente = false;
							// Setup is called only when the first employee record has a hire date;
							// entries without one skip setup but still have their sheet appended.
							if(mDipendente.getDipendente()!=null && mDipendente.getDipendente().get(0).getDataAssunzione()!=null){
								MensileDipendenti newDips = dIterator.getMensileDipendenti();
								// The tax code is read before the service call so that a fault can
								// name the employee.
								codiceFiscale = dIterator.getCodiceFiscale();
								SetupDipendentiResult setDipResult = this.service.setupDipendente(this.credential, azGiornaliera, newDips);
								
								// controllo se ci sono dipendenti importati
								if(setDipResult.getListaImportati()!=null && setDipResult.getListaImportati().getValue()!=null && setDipResult.getListaImportati().getValue().getDipendenteGWImportato()!=null){
									// Each employee the service reports as imported adds three
									// lines to the page (marker, company, serial number) and a
									// success message.
									Iterator<DipendenteGWImportato> iteratorGWImport = setDipResult.getListaImportati().getValue().getDipendenteGWImportato().iterator();
									while(iteratorGWImport.hasNext()){
										DipendenteGWImportato dipGWImport = iteratorGWImport.next(); 
										if (this.pjResultErrorFile != null) {
										this.pjResultErrorFile.write(PJ_NEW_EMPLOYEE, "");
										this.pjResultErrorFile.write(PJ_EMPLOYEE_COMPANY_NAME, azienda.getCodiceMnemonico());
										this.pjResultErrorFile.write(PJ_EMPLOYEE_NAME, dipGWImport.getMatricola().getValue());
										}
										this.elencoElementiCorretti.add(this.traslateToMessage(azienda.getCodiceMnemonico(), dipGWImport));
									}
								}
								// controllo se ci sono stati dipendenti scartati
								if(setDipResult.getScartati()!=null && setDipResult.getScartati().getValue()!=null && setDipResult.getScartati().getValue().getDipendenteGWScartato()!=null){
									// A single rejected employee is enough to keep this monthly
									// entry's sheet out of the upload.
									Iterator<DipendenteGWScartato> iteratorGWScartato = setDipResult.getScartati().getValue().getDipendenteGWScartato().iterator();
									while(iteratorGWScartato.hasNext()){
										DipendenteGWScartato dipGWScartato = iteratorGWScartato.next(); 
										this.elencoElementiErrati.add(this.traslateToMessage(azienda.getCodiceMnemonico(), dipGWScartato));
										errorOnDipendente = true;
									}
								}
							}
							
							// A setup fault jumps straight to the catch, so the append below is
							// skipped for that entry as well.
							if(!errorOnDipendente){
								giornaliera = dIterator.appendGiornaliera(giornaliera);
							}
						}catch (IWSGiornalieraWeb02SetupDipendenteWebSuiteWSFaultFaultFaultMessage e) {

							// A fault on one employee is recorded under the company and the last
							// read tax code, and the loop moves on to the next employee.
							_logger.severe(this.getFaultDetails(e.getFaultInfo()));
							this.addExceptionError(azienda.getCodiceMnemonico(), codiceFiscale, "Definizione Dipendente - " + this.getFaultDetails(e.getFaultInfo()));

						}
					}
				}
				
				

				// import giornaliera
				if(giornaliera!=null){
				
					// Each master record is uploaded on its own, as a separate zip.
					ZipOutputStream zos=null;
					while(giornaliera.hasNext()){
						GiornalieraMaster02 master = giornaliera.next();
						try{
							// Records the tax code so the fault handler can name the employee.
							codiceFiscale = giornaliera.getCodiceFiscale();
							it.wki.sispac.carrier.external.webdesk.giornaliera.ggw.ObjectFactory objFactGGW = new it.wki.sispac.carrier.external.webdesk.giornaliera.ggw.ObjectFactory();
							JAXBElement<GiornalieraMaster02> jMaster = objFactGGW.createGiornalieraMaster02(master);
							ByteArrayOutputStream baos = new ByteArrayOutputStream();
							// The zip is built in memory with a single entry named ggw.xml, the
							// same name the import side looks for.
							zos = new ZipOutputStream(baos);

							zos.putNextEntry(new ZipEntry("ggw.xml"));
							JAXBContext j1 = JAXBContext.newInstance("it.wki.sispac.carrier.external.webdesk.giornaliera.ggw");
							Marshaller marshaller= j1.createMarshaller();
							marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, new Boolean(true));
							marshaller.marshal(jMaster, zos);
							zos.flush();
							// The zip must be closed before its bytes are taken, because closing
							// is what finishes the archive.
							zos.close();
							RisultatoImportazione importazione = this.service.importaGiornaliera(this.credential, azGiornaliera, baos.toByteArray());
							// Adds a message for each rejected employee and one success summary
							// based on the count of imported sheets.
							this.traslateGiornalieraDipendentiResult(azienda.getCodiceMnemonico(), importazione);
							if(importazione!=null){
								// On top of the messages, each rejected employee is written to the
								// page together with this master's year and month.
								if(this.pjResultErrorFile!=null && importazione.getScartati()!=null && importazione.getScartati().getValue()!=null && importazione.getScartati().getValue().getDipendenteScartato()!=null){
									Iterator<DipendenteScartato> iteratorScartati = importazione.getScartati().getValue().getDipendenteScartato().iterator();
									while(iteratorScartati.hasNext()){
										DipendenteScartato dipScartato = iteratorScartati.next();
										this.pjResultErrorFile.write(PJ_ERROR_NEW_GIORNALIERA, "");
										this.pjResultErrorFile.write(PJ_ERROR_GIORNALIERA_COMPANY_NAME, azienda.getCodiceMnemonico());
										this.pjResultErrorFile.write(PJ_ERROR_GIORNALIERA_EMPLOYEE_NAME, dipScartato.getMatricola().getValue());
										
										this.pjResultErrorFile.write(PJ_ERROR_GIORNALIERA_YEAR, new Integer(master.getAnno()).toString());
										this.pjResultErrorFile.write(PJ_ERROR_GIORNALIERA_MONTH, new Integer(master.getMese()).toString());
									}
								}
							}
						}catch (IOException e) {
							// Errors while building the zip or marshalling the XML stop the whole
							// export at once.
							throw new CommandFailure(500L, e.getMessage());
						} catch (JAXBException e) {
							throw new CommandFailure(500L, e.getMessage());
						} catch (IWSGiornalieraWeb02ImportaGiornalieraWebSuiteWSFaultFaultFaultMessage e) {
							// When the upload fails, every employee of the master is listed on the
							// page as rejected, and one error is recorded; then the next master is
							// tried.
							if (this.pjResultErrorFile != null)
							for(GGDip02 dip : master.getDipendenti().getGGDip02()){
								this.pjResultErrorFile.write(PJ_ERROR_NEW_GIORNALIERA, "");
								this.pjResultErrorFile.write(PJ_ERROR_GIORNALIERA_COMPANY_NAME, azienda.getCodiceMnemonico());
								this.pjResultErrorFile.write(PJ_ERROR_GIORNALIERA_EMPLOYEE_NAME, dip.getMatricola());
								this.pjResultErrorFile.write(PJ_ERROR_GIORNALIERA_YEAR, new Integer(master.getAnno()).toString());
								this.pjResultErrorFile.write(PJ_ERROR_GIORNALIERA_MONTH, new Integer(master.getMese()).toString());
							}
							this.addExceptionError(azienda.getCodiceMnemonico(), codiceFiscale, "Caricamento Giornaliera - " + this.getFaultDetails(e.getFaultInfo()));

						} finally{
							// Closes the zip stream again on every path, including the paths that
							// throw.
							try {
								if(zos!=null){
								zos.close();
								}
							} catch (IOException e) {
								throw new CommandFailure(500L,"IOException durante la scrittura del file xml - " + e.getMessage());
							}
						}
					}
				}
			} 

		} catch (FileNotFoundException e) {

			// A FileNotFoundException raised inside the block, for example while opening the page,
			// is turned into a CommandFailure; other exceptions pass through unchanged.
			_logger.info(e.getMessage());
			throw new CommandFailure( 500L, e.getMessage());
		
		} finally{
			// The results page, when one was opened, is closed whatever the outcome.
			if (this.pjResultErrorFile != null)
				this.pjResultErrorFile.close();
			
		}

	}

	/**
	 * These collection helpers assume the ArrayList that createCollection returns; any other type
	 * fails the cast.
	 */
	@Override
	public Integer getCollectionSize( Object collection) {

		return ((ArrayList<AziendaType>)collection).size();
	}

	@Override
	public Object getCollectionObjectIndex(Object collection, Integer index) {

		return ((ArrayList<?>)collection).get(index);
	}

	@Override
	public Object createCollection() {
		return new ArrayList<AziendaType>();

	}

	@Override
	public void addCollectionObject( Object sourceObject, Object newObject) {
		((ArrayList<AziendaType>)sourceObject).add( (AziendaType) newObject);

	}

	/**
	 * Formats a fault as "code - message", so code E1 with message "denied" gives "E1 - denied".
	 */
	private String getFaultDetails(WebSuiteWSFault wsFault){
		return  wsFault.getCodeError().getValue()+" - "+wsFault.getMessage().getValue();
	}
	
	/**
	 * Acknowledges the employees whose sheets were downloaded, using the same company, year and
	 * month that importFromRemote used.
	 */
	@Override
	public void confirm() throws CommandFailure {
		
		ExchangeDataWebdeskType.Giornaliera pCon = getConnectorInfo().getWebDesk().getGiornaliera();


		// Skipped when the import found no employees, or when notBlock is true; the same flag was
		// passed to esportaGiornaliera.
		if(convalidaDipendenti!=null && convalidaDipendenti.getDipendenteToExport()!=null && !convalidaDipendenti.getDipendenteToExport().isEmpty() && pCon.isNotBlock() == false){	
			CustomerType typeOfCustomer = CustomerType.PHYSICAL_PERSON;
			if( "G".equalsIgnoreCase( pCon.getType().toString() ) ){
				typeOfCustomer  = CustomerType.LEGAL_PERSON;
			}
			try {
				AziendaPerGiornaliera aziendaFilter = objFactGiornalieraWebdesk.createAziendaPerGiornaliera();
				FiltroClienteCodice filter          = objFactGiornalieraWebdesk.createFiltroClienteCodice();
				filter.setCodiceMnemonico(objFactGiornalieraWebdesk.createFiltroClienteCodiceCodiceMnemonico(CarrierUtils.trimTrailing(pCon.getCodmnem())));
				filter.setTipoSoggetto(typeOfCustomer);
				aziendaFilter.setSelezionaPerCodice(objFactGiornalieraWebdesk.createAziendaPerGiornalieraSelezionaPerCodice(filter));
			
				// Sends back the list saved by importFromRemote; a fault or any other error
				// becomes a CommandFailure with code 500.
				this.service.confermaRicezione(this.credential,aziendaFilter,pCon.getYear(),pCon.getMonth(),convalidaDipendenti);
				_logger.info("Confermata correttamente acquisizione giornaliere dipendenti.");
				
			} catch (IWSGiornalieraWeb02ConfermaRicezioneWebSuiteWSFaultFaultFaultMessage e) {
	
				_logger.severe(this.getFaultDetails(e.getFaultInfo()));
				throw new CommandFailure( 500L, this.getFaultDetails(e.getFaultInfo()));
	
			} catch (Throwable t) { 
	
				_logger.info(t.getMessage() );
				throw new CommandFailure( 500L, t.getMessage());
	
			}
		}
	}
	
	/**
	 * Success message whose subject is the company code followed by the serial number in brackets,
	 * so company "ABC" and serial number "12" give "ABC(12)".
	 */
	private CarrierMessage traslateToMessage(String codiceMnemonico, DipendenteGWImportato dip){
		CarrierMessage retMess = new CarrierMessage();
		retMess.setBody("Definizione Dipendente");
		retMess.setSubject(codiceMnemonico + "(" + dip.getMatricola().getValue() + ")");
		retMess.setStatus(CarrierMessage.Status.sent);
		return retMess;
	}
	
	/**
	 * Adds an error message to the refused list, with the given text as its reference. The second
	 * argument may be a step label or a tax code, and it appears in brackets in the subject.
	 */
	private void addExceptionError(String codiceMnemonico, String nomeDipendente, String errorMessage){
		CarrierMessage errorMess = new CarrierMessage();
		errorMess.setReference(errorMessage);

		errorMess.setSubject(codiceMnemonico + "(" + nomeDipendente + ")");
		errorMess.setStatus(CarrierMessage.Status.error);
		elencoElementiErrati.add(errorMess);
	}
	
	/**
	 * The rejection reasons are joined with no separator, so "A" and "B" give "AB"; the subject
	 * uses the employee description in place of the serial number.
	 */
	private CarrierMessage traslateToMessage(String codiceMnemonico, DipendenteGWScartato dip){
		CarrierMessage retMess = new CarrierMessage();
		String retStr = "";
		
		// With no reasons the reference is left as an empty string.
		if(dip.getMotivi()!=null && dip.getMotivi().getValue()!=null && dip.getMotivi().getValue().getString()!=null){
			Iterator<String> iteratorString = dip.getMotivi().getValue().getString().iterator();
			while(iteratorString.hasNext()){
				String str = iteratorString.next();
				retStr+=str;
			}
		}
		retMess.setReference(retStr);
		retMess.setBody("Definizione Dipendente");
		retMess.setSubject(codiceMnemonico + "(" + dip.getDescrizione().getValue() + ")");
		retMess.setStatus(CarrierMessage.Status.error);
		return retMess;
	}
	
	/**
	 * Returns false and records an error when the result carries at least one reason; otherwise it
	 * records a success and returns true, and the caller then goes on with the company.
	 */
	private boolean traslateAziendaResult(String codiceMnemonico, SetupAziendaResult setAzRes){
		CarrierMessage retMess = new CarrierMessage();
		retMess.setBody("Definizione Azienda");
		retMess.setStatus(CarrierMessage.Status.error);
		retMess.setSubject(codiceMnemonico);
		// Any single reason is enough to refuse the company, whatever its text says.
		if(setAzRes.getMotivi()!=null && setAzRes.getMotivi().getValue()!=null && setAzRes.getMotivi().getValue().getString().size()>0){
			StringBuilder sb = new StringBuilder();
			Iterator<String> iteratorString = setAzRes.getMotivi().getValue().getString().iterator();
			while(iteratorString.hasNext()){
				String str = iteratorString.next();
				sb.append(str);
			}
			retMess.setReference(sb.toString());
			retMess.setStatus(CarrierMessage.Status.error);
			elencoElementiErrati.add(retMess);
			return false;
		}else{
			retMess.setStatus(CarrierMessage.Status.sent);
			elencoElementiCorretti.add(retMess);
		}
		return true;
	}
	
	/**
	 * Adds one error for each rejected employee, with subject "company-description" and the reason
	 * as reference, and then at most one success summary.
	 */
	private void traslateGiornalieraDipendentiResult(String codiceMnemonico, RisultatoImportazione risultato){
		if(risultato.getScartati()!=null && risultato.getScartati().getValue()!=null && risultato.getScartati().getValue().getDipendenteScartato()!=null){
			Iterator<DipendenteScartato> iteratorScartati = risultato.getScartati().getValue().getDipendenteScartato().iterator();
			while(iteratorScartati.hasNext()){
				DipendenteScartato dipScartato = iteratorScartati.next();
				CarrierMessage message = new CarrierMessage();
				message.setBody("Caricamento Giornaliera");
				message.setStatus(CarrierMessage.Status.error);
				message.setSubject(codiceMnemonico + "-" + dipScartato.getDescrizione().getValue());
				message.setReference(dipScartato.getMotivo().getValue());
				elencoElementiErrati.add(message);
			}
		}
		// The summary is added only when at least one sheet was imported; a count of zero returns
		// without adding it.
		CarrierMessage message = new CarrierMessage();
		message.setSubject(codiceMnemonico);
		message.setBody("Caricamento Giornaliera");
		message.setStatus(CarrierMessage.Status.sent);
		// The count is unboxed for the switch; for 3 the reference reads "Sono state importate 3
		// giornaliere di dipendenti.", while 1 uses the singular sentence.
		switch(risultato.getImportati()){
		case 0: 
			return;
		case 1:
			message.setReference("E' stata importata 1 giornaliera di dipendente.");
			elencoElementiCorretti.add(message);
			return;
		default: 
			message.setReference("Sono state importate " + risultato.getImportati().toString() + " giornaliere di dipendenti.");
			elencoElementiCorretti.add(message);
			return;
		}
	}
}
