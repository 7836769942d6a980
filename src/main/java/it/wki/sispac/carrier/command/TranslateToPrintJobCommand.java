/*
 * Turns one or more XML files into flat print-job files and reports the outcome to the session.
 * execute2 copies the request into fields, then takes one of two paths. With a list of
 * input/output pairs and no single paths, it loops over the pairs: for each pair it validates,
 * converts and appends a metadata date, and it logs every step into a result file through
 * pjResultWriter. Otherwise it validates and converts a single file. Both paths end in sendResult,
 * which turns the shared valid flag into code 200 or 201. The date helpers read inputPathMetadato
 * and outputPath as the current loop pair left them, and they write errors to pjResultWriter, so
 * they belong to the multi-pair loop.
 */
package it.wki.sispac.carrier.command;

import it.wki.sispac.carrier.gestionestampe.support.CarrierUtils;
import it.wki.sispac.carrier.session.CarrierSession;
import it.wki.sispac.carrier.telemimport.engine.PJCoordinator;
import it.wki.sispac.carrier.tengine.engine.PrintJobLiteFired;
import it.wki.sispac.carrier.tengine.engine.StandardEngine;
import it.wki.sispac.carrier.tengine.properties.Configuration;
import it.wki.sispac.carrier.util.ProgressStatus;
import it.wki.sispac.carrier.util.XmlValidator;
import it.wki.sispac.carrier.xml.CarrierResponses;
import it.wki.sispac.carrier.xml.CarrierException;
import it.wki.sispac.carrier.xml.carrierinput.CarrierInput;
import it.wki.sispac.carrier.xml.carrierinput.TranslateToPrintJobType;
import it.wki.sispac.carrier.xml.carrierinput.TranslateToPrintJobType.TranslateElement;
import it.wki.sispac.carrier.xml.carrierinput.XMLtoPJErrorFormatType;
import it.wki.sispac.carrier.xml.carrieroutput.CarrierOutput;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Contiene la logica (Pattern Command) per la conversione da xml a flat file
 * 
 */
public class TranslateToPrintJobCommand extends AbstractCarrierCommand2 implements CarrierCommand {

	/**
	 * Static and overwritten by every execute2 call, so getInstance returns the command that
	 * started executing last; in multi-pair mode its outputPath is the last pair's output.
	 */
	private static TranslateToPrintJobCommand instance = null;
	private String inputPath;
	private String inputPathMetadato;
	private String outputPath;
	private List<TranslateToPrintJobType.TranslateElement> translateElements;
	private String pjResultFile; //C'è se presenti coppie input/output
	private String identifier;
	/**
	 * Set to true only when the request format is LOG; it picks the .log extension instead of .err
	 * for the error report and is passed to the validator.
	 */
	private boolean logFormat= false;
	/**
	 * Starts true; in the multi-pair loop any failed validation or caught exception clears it and
	 * nothing sets it back, so one bad pair makes the final code 201. In single mode it is
	 * assigned from the validator result.
	 */
	private boolean valid = true;
	/**
	 * Read only by the multi-pair loop; single mode validates whether or not it is set.
	 */
	private boolean validation = true;
	/**
	 * Created only in the multi-pair branch, so writeReceptionDate and writeSdiDate, whose error
	 * handling writes to it, are only called from that loop.
	 */
	private PrintJobLiteFired pjResultWriter = null;
	
	private static final Logger logger = Logger.getLogger(TranslateToPrintJobCommand.class.getName());
	
				
	/**
	 * @return l'ultima istanza che ha eseguito il comando
	 */
	public static TranslateToPrintJobCommand getInstance() {
		return instance;
	}
	
	/**
	 * @return il percorso del file di output corrente
	 */
	public final String getOutputPath() {
		return outputPath;
	}

	public TranslateToPrintJobCommand(CarrierSession session, CarrierInput input) {
		super(session, input);
	}
	
	@Override
	public final String getCommandName() {
		return "translate-to-printjob";
	}

	@Override
	public final void execute2() throws CarrierException, IOException, CommandFailure {
		TranslateToPrintJobType xmlToPrintjob = getInput2().getOperation().getTranslateToPrintjob();
		
		// A missing list is replaced with an empty one, so the list can be tested and iterated
		// without a null case.
		this.translateElements = xmlToPrintjob.getTranslateElement()==null?new ArrayList<TranslateToPrintJobType.TranslateElement>():xmlToPrintjob.getTranslateElement();
		this.pjResultFile = xmlToPrintjob.getPjResultFile();
		this.inputPath = xmlToPrintjob.getInputPath();
		this.inputPathMetadato = xmlToPrintjob.getInputPathMetadato();
		this.outputPath = xmlToPrintjob.getOutputPath();
		this.identifier = xmlToPrintjob.getIdentifier();
		this.validation = xmlToPrintjob.isValidation();
		if (xmlToPrintjob.getFormat()!=null && xmlToPrintjob.getFormat().equals(XMLtoPJErrorFormatType.LOG))
			this.logFormat=true;
		logger.info("Inizializzati i parametri file input, file output e identifier");
		// Published after all request values are copied, so getInstance sees the new paths.
		instance = this;
		
		// Multi-pair mode needs at least one pair and at least one of the single input or output
		// paths missing; when both single paths are present the pairs are ignored and single mode
		// runs.
		if ((this.inputPath==null  || outputPath==null ) && this.translateElements!=null && !this.translateElements.isEmpty()) { //Ho almeno una coppia input/output
			if (this.pjResultFile!=null) {
				// A header record is written once before the loop; each pair then adds its own
				// block that starts with record 7100.
				pjResultWriter = new PrintJobLiteFired(pjResultFile, "TTPRESULT");
				pjResultWriter.write("7001", "ttopj01");
				try {
					// The inputPath, outputPath and inputPathMetadato fields are overwritten for
					// each pair because the date helpers read them from the fields.
					for (TranslateElement trElem : translateElements) {
						try{ 
							outputPath = trElem.getOutputPath();
							inputPath = trElem.getInputPath();
							inputPathMetadato = trElem.getInputPathMetadato();

							PJCoordinator pjCoordinator = new PJCoordinator(null,identifier); 							
							// Stays null when validation is off, which skips the validation
							// records written after conversion.
							Boolean result = null;
							String errorPath = "";
							pjResultWriter.write("7100", "");
							if (trElem.getId()!=null) {
								pjResultWriter.write("0001", trElem.getId());
							}
							pjResultWriter.write("0003", inputPath);
							if (inputPathMetadato!=null) {
								pjResultWriter.write("0007", inputPathMetadato);
							}
							pjResultWriter.write("0004", outputPath);

							//Se l'operazioje di validazione è in corso
							if (validation) { 
								logger.info("Verifica la correttezza del file xml");
								String outputpath = null;
								// The error report path is the output path, minus its last four
								// characters when the input path ends in .xml, plus .log in LOG
								// format or .err otherwise.
								if (inputPath.endsWith(".xml")) {
									outputpath = outputPath.substring(0, outputPath.length()-4);
								}else{
									outputpath = outputPath;
								}
								if (logFormat){
									errorPath = outputpath.concat(".log");										
								}else{
									errorPath = outputpath.concat(".err");
								}
								Configuration configuration = pjCoordinator.getConfiguration();
								XmlValidator validator = new XmlValidator(errorPath,Boolean.valueOf(false),Boolean.valueOf(logFormat));
								validator.validate(configuration.getResourceFolder() + "/xsd/", configuration.getXsdRootFile(), inputPath);
								// A failed validation marks the pair ERR, but conversion still
								// runs below.
								if (!validator.isValid()) {
									valid = false;
									result = false;
								} else
									result = true;								
							}	
							//Richiama la trasformazione del file
							logger.info("Richiama la conversione");
							// Reached only if validation did not throw; an exception here or
							// earlier skips the pair's remaining records and lands in the catch,
							// which writes ERR and the message.
							pjCoordinator.convert(inputPath, outputPath);
							pjResultWriter.write("0002", "OK");
							if (result!=null) {
								pjResultWriter.write("0005", result?"OK":"ERR");
								if (!result)
									pjResultWriter.write("0006",errorPath);
							}
							// A metadata path containing .wki.xml takes the date from the DataSDI
							// attribute; any other path takes it from the dataaccoglienza metadato
							// entry. Either date is appended to this pair's output.
							if(inputPathMetadato != null){
								//Verifico se il file è un formato corretto di SDI.
								if(inputPathMetadato.contains(".wki.xml")){
									writeSdiDate();
								}else{
									writeReceptionDate();
								}
							}
						} catch (Exception e) {
							valid = false;
							pjResultWriter.write("0002", "ERR");
							pjResultWriter.write("0100", e.getMessage());
						}
					}
				}
				finally {
					if (pjResultWriter!=null)
						pjResultWriter.close();
				}
				sendResult();
			} else 
				throw new CommandFailure(500L,"Impossibile eseguire il comando di conversione XML multipla senza indicare il pjResult file!!");
		}else{
			// Single mode runs a StandardEngine with a progress status, and the finally block
			// removes its file whether conversion succeeds or throws.
			ProgressStatus progressStatus = new ProgressStatus();
			PJCoordinator pjCoordinator = new PJCoordinator(new StandardEngine(getSession(), progressStatus), identifier);
			try {
				logger.info("Verifica la correttezza del file xml");
				String outputpath = null;
				if (inputPath.endsWith(".xml")) {
					outputpath = outputPath.substring(0, outputPath.length()-4);
				}else{
					outputpath = outputPath;
				}
				String errorPath;
				if (logFormat){
					errorPath = outputpath.concat(".log");										
				}else{
					errorPath = outputpath.concat(".err");
				}
				Configuration configuration = pjCoordinator.getConfiguration();
				XmlValidator validator = new XmlValidator(errorPath,Boolean.valueOf(false),Boolean.valueOf(logFormat));
				validator.validate(configuration.getResourceFolder() + "/xsd/", configuration.getXsdRootFile(), inputPath);
				// The validation result only sets the response code; conversion happens in either
				// case.
				if (!validator.isValid())
					valid = false;
				else
					valid = true;								
				//Richiama la trasformazione del file
				logger.info("Richiama la conversione");
				pjCoordinator.convert(inputPath, outputPath);
				sendResult();
			}
			finally {
				progressStatus.deleteFile(getSession());
			}	
		}	
	}
	
	/**
	 * Invia l'esito del comando in base alla validità dei file elaborati.
	 */
	private void sendResult() throws CommandFailure, CarrierException, IOException {
		// Maps the shared valid flag to 200 when everything validated and converted, and to 201
		// otherwise, with the description from CarrierUtils.
		long code;
		if (valid){
		    code = 200L;
        }else{
            code = 201L;
        }
		
        CarrierOutput carrierOutput = CarrierResponses.createOutput(getSession(), code, CarrierUtils.describeCode(code));;
		CarrierResponses.send(getSession(), carrierOutput);
	}
	
	/**
	 * Accoda al file di output la data di accoglienza letta dal file dei metadati.
	 */
	private void writeReceptionDate() throws CarrierException, IOException, CommandFailure	{
		try {
			DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
			//Disabilita la risoluzione di entità e DTD esterni.
			dbFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			dbFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			dbFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			File xmlFile = new File(inputPathMetadato);
			DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
			Document doc = dBuilder.parse(xmlFile);
			doc.getDocumentElement().normalize();
			
			// Scans every metadato element and stops at the first whose nome child reads
			// dataaccoglienza, ignoring case; a metadato without a nome or valore child throws and
			// is handled by the catch.
			NodeList list = doc.getElementsByTagName("metadato");
			for (int temp = 0; temp < list.getLength(); temp++) {
				Node node = list.item(temp);
				if (node.getNodeType() == Node.ELEMENT_NODE) {
					Element element = (Element) node;
					String nome = element.getElementsByTagName("nome").item(0).getTextContent();
					if(nome.equalsIgnoreCase("dataaccoglienza")){
						String data = element.getElementsByTagName("valore").item(0).getTextContent();
						// Keeps the first ten characters and removes the hyphens, so a value
						// shaped YYYY-MM-DDThh:mm becomes YYYYMMDD; a value shorter than ten
						// characters throws.
						String dataReturn = data.substring(0, 10).replace("-", "");
						File file = new File(outputPath);
						// Opened in append mode so the record goes after the converted content,
						// with no line separator added before or after it.
						FileWriter fr = new FileWriter(file, true);
						fr.write("1001\t" + dataReturn);
						fr.close();
						break; //Inutile continuare la ricerca.
					}else{
						//Se il tag non è quello che cerco continuo la ricerca attraverso la lista.
						continue;
					}
				}
			}
		}
		catch (Exception e) {
			this.valid = false;
			pjResultWriter.write("0002", "ERR");
			pjResultWriter.write("0100", e.getMessage());
		}
	}
	
	/**
	 * Accoda al file di output la data SDI letta dal file dei metadati.
	 */
	private void writeSdiDate() throws CarrierException, IOException, CommandFailure {
		try {
			DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
			//Disabilita la risoluzione di entità e DTD esterni.
			dbFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			dbFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			dbFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			File xmlFile = new File(inputPathMetadato);
			DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
			Document doc = dBuilder.parse(xmlFile);
			doc.getDocumentElement().normalize();
			
			// Only the first Documento element is used; a missing DataSDI attribute yields an
			// empty string, whose substring throws and ends in the catch.
			NodeList list = doc.getElementsByTagName("Documento");
			for (int temp = 0; temp < list.getLength(); temp++) {
				Node node = list.item(temp);
				if (node.getNodeType() == Node.ELEMENT_NODE) {
					Element element = (Element) node;
					String data = element.getAttribute("DataSDI");
					String dataReturn = data.substring(0, 10).replace("-", "");
					File file = new File(outputPath);
					FileWriter fr = new FileWriter(file, true);
					fr.write("1001\t" + dataReturn);
					fr.close();
					break; //Inutile continuare la ricerca.
				}
			}
		}
		catch (Exception e) {
			this.valid = false;
			pjResultWriter.write("0002", "ERR");
			pjResultWriter.write("0100", e.getMessage());
		}
	}
}
