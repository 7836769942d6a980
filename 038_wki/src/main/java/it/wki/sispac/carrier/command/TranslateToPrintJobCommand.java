/*
 * Converts XML input into print-job output through PJCoordinator, validating the XML against the
 * configured schema and reporting the outcome as a carrier result with code 200 or 201. execute
 * reads the translate-to-printjob operation into fields and picks a mode: a list of translate
 * elements, each converted in turn with its outcome written as records to a pjResult file, or a
 * single input/output pair converted with a StandardEngine and a progress status. In list mode the
 * path fields are overwritten on each pass and read by the metadata helpers, which append a date
 * record to the current output file. The success flag is shared by all steps and decides the code
 * in writeResult, and execute publishes the running command through the static instance.
 */
package it.wki.sispac.carrier.command;

import it.wki.sispac.carrier.session.CarrierSession;
import it.wki.sispac.carrier.telemimport.engine.PJCoordinator;
import it.wki.sispac.carrier.tengine.engine.PrintJobLiteFired;
import it.wki.sispac.carrier.tengine.engine.StandardEngine;
import it.wki.sispac.carrier.tengine.properties.Configuration;
import it.wki.sispac.carrier.util.ProgressStatus;
import it.wki.sispac.carrier.util.XmlValidator;
import it.wki.sispac.carrier.xml.CarrierOutputs;
import it.wki.sispac.carrier.xml.carrierinput.CarrierInput;
import it.wki.sispac.carrier.xml.carrierinput.TranslateToPrintJobType;
import it.wki.sispac.carrier.xml.carrierinput.TranslateToPrintJobType.TranslateElement;
import it.wki.sispac.carrier.xml.carrierinput.XMLtoPJErrorFormatType;
import it.wki.sispac.carrier.xml.carrieroutput.CarrierOutput;
import it.wki.sispac.carrier.xml.CarrierException;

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

import it.wki.carrier.support.CarrierUtils;

public class TranslateToPrintJobCommand extends AbstractCarrierCommand implements CarrierCommand
{
	/**
	 * Set at the start of every execute and never cleared, so getInstance returns the command that
	 * most recently began executing, or null before any has.
	 */
	private static TranslateToPrintJobCommand instance = null;

	private String inputPath;
	private String inputPathMetadata;
	private String outputPath;
	private List<TranslateElement> translateElements;
	private String pjResultFile;
	private String identifier;
	/**
	 * True when the operation asks for LOG format; validation reports then end in .log instead of
	 * .err.
	 */
	private boolean logFormat = false;
	/**
	 * In list mode it is only ever lowered, so one failing element makes the whole result 201; in
	 * single mode it is set from the validation outcome.
	 */
	private boolean success = true;
	/**
	 * Read only in list mode; the single-pair mode validates unconditionally.
	 */
	private boolean validation=true;
	//campi per la gestione della lista
	private PrintJobLiteFired pjFired=null;
	
	private static final Logger LOGGER = Logger.getLogger(TranslateToPrintJobCommand.class.getName());

	public static TranslateToPrintJobCommand getInstance()
	{
		return instance;
	}

	/**
	 * In list mode this changes per element, so it returns the output path of the element being
	 * processed.
	 */
	public final String getOutputPath()
	{
		return outputPath;
	}

	public TranslateToPrintJobCommand(CarrierSession session, CarrierInput carrierInput)
	{
		super(session, carrierInput);
	}

	@Override
	public final String getCommandName()
	{
		return "translate-to-printjob";
	}

	@Override
	public final void execute() throws CarrierException, IOException, CommandException
	{
		TranslateToPrintJobCommand self = this;
		// elenco di conversioni
		TranslateToPrintJobType operation = getCarrierInput().getOperation().getTranslateToPrintjob();
		// A missing element list becomes empty so the mode test can call isEmpty on it.
		self.translateElements = operation.getTranslateElement() == null
				? new ArrayList() : operation.getTranslateElement();
				
		self.pjResultFile=operation.getPjResultFile();
		// Top-level paths are read even in list mode, where the loop later overwrites them per
		// element.
		self.inputPath = operation.getInputPath();
		self.inputPathMetadata = operation.getInputPathMetadato();
		self.outputPath = operation.getOutputPath();
		self.identifier = operation.getIdentifier();
		self.validation=operation.isValidation();
		if (operation.getFormat() != null
				&& operation.getFormat().equals(XMLtoPJErrorFormatType.LOG))
			self.logFormat = true;
		
		LOGGER.info("Inizializzati i parametri file input, file output e identifier");
		
		TranslateToPrintJobCommand.instance = self;
		
		//nuova modalita di utilizzo: elenco di conversioni
		if (!(inputPath != null && outputPath != null) && (translateElements!=null && !translateElements.isEmpty()))
		{
			// List mode runs when the top-level input and output paths are not both set and at
			// least one element exists; it needs a pjResult file, otherwise the command fails with
			// code 500. With both paths set the element list is ignored and the single mode below
			// runs.
			if(pjResultFile!=null)
			{
				// The result writer is opened once and a header record is written before any
				// element; the finally below closes it even when a write fails.
				pjFired=new PrintJobLiteFired(pjResultFile,"TTPRESULT");
				pjFired.write("7001","ttopj01");
				//per ogni elemento del tag presente eseguo la conversione
				try
				{
					// Each element produces, in order, the start record, the optional id, input
					// path, optional metadata path and output path, then the conversion and
					// validation outcomes.
					for (TranslateElement translateElement : translateElements)
					{
						try
						{
							// Element paths overwrite the command fields, which validation, the
							// metadata helpers and getOutputPath then read.
							outputPath=translateElement.getOutputPath();
							inputPath=translateElement.getInputPath();
							inputPathMetadata=translateElement.getInputPathMetadato();
							// A coordinator without an engine is created per element and carries
							// the shared identifier; esitoVal stays null when validation is
							// skipped, so no validation record is written.
							PJCoordinator coordinator = new PJCoordinator(null, identifier);
							Boolean esitoVal=null; //true->OK, false->ERR
							String pathjVal="";
							//scrivo all'inizio il tag START
							pjFired.write("7100", "");
							//scrivo il puntamento all'Id
							if(translateElement.getId()!=null)
							{
								pjFired.write("0001", translateElement.getId());
							}
														
							//scrivo il puntamento al file di input
							pjFired.write("0003",inputPath);
							
							//aggiungo il file di Metadati
							if(inputPathMetadata!=null)
								pjFired.write("0007", inputPathMetadata);
							
							//scrivo il puntamento al file di output
							pjFired.write("0004",outputPath);
							//validazione del file di input
							if(validation)
							{
								LOGGER.info("Verifica la correttezza del file xml");
								String validationOutputPath;
								// The report path is the output path minus its last four
								// characters when the input ends in .xml, plus .log or .err; input
								// in/a.xml with output out/a.txt gives out/a.err.
								if (inputPath.endsWith(".xml"))
									validationOutputPath = outputPath.substring(0, outputPath.length() - 4);
								else
									validationOutputPath = outputPath;
								
								if (logFormat)
									validationOutputPath = validationOutputPath.concat(".log");
								else
									validationOutputPath = validationOutputPath.concat(".err");
								
								Configuration configuration = coordinator.getConfiguration();
								XmlValidator validator = null;
								validator = new XmlValidator(
										validationOutputPath, Boolean.valueOf(false),
										Boolean.valueOf(logFormat));
								validator.validate(
										configuration.getResourceFolder() + "/xsd/",
										configuration.getXsdRootFile(), inputPath);
								
								// A failed validation does not stop conversion: the element still
								// converts and gets the OK conversion record, followed by the ERR
								// validation outcome and the report path.
								if (validator.isValid())
								{
									esitoVal=true;
								}
								else
								{
									success = false;
									esitoVal=false;
									pathjVal=validationOutputPath;
								}
							}
							LOGGER.info("Richiama la conversione");
							// An exception here skips all outcome records and lands in the catch
							// below.
							coordinator.convert(inputPath, outputPath);
							//scrivere il valore dell'esito della conversione
							pjFired.write("0002", "OK");
							//scrivo l'esito della validazione, se eseguita
							if(esitoVal!=null)
							{
								pjFired.write("0005", esitoVal? "OK":"ERR");
								//scrivo il path del file di validazione
								if(!esitoVal) 
								{
									pjFired.write("0006", pathjVal);
								}
							}
							
							if(inputPathMetadata!=null)//elaborare DataaccoglienzaSDI
							{
								// Metadata file names containing .wki.xml are read for the DataSDI
								// attribute, any other metadata file for the dataaccoglienza
								// entry; both append a date record to the element's output file.
								if(inputPathMetadata.contains(".wki.xml"))
									writeDataSdiDate();
								else
									writeMetadataDate();
							}
							
						}
						catch (Exception e)
						{
							// A failing element is recorded as ERR with the exception message, and
							// the loop continues with the next element.
							success=false;
							pjFired.write("0002", "ERR");
							pjFired.write("0100", e.getMessage());
						}
					}
				}
				finally
				{
					if(pjFired!=null)pjFired.close();
				}
				// The result is written after the pjResult file is closed, and the return keeps
				// the single mode from running.
				writeResult();
				return;
			}
			else
				throw new CommandException(500, "Impossibile eseguire il comando di conversione XML multipla senza indicare il pjResult file!!");
		}
		ProgressStatus progressStatus = new ProgressStatus(); // necessario
																// per impostare
																// lo status
																// di
																// avanzamento
																// e la
																// cancellazione
																// del file
		PJCoordinator coordinator = new PJCoordinator(new StandardEngine(
				getSession(), progressStatus), identifier);
		// In single mode a validation failure only makes the result 201 and conversion still runs;
		// an exception from validation or conversion propagates with no result written, while the
		// progress file is deleted in every case.
		try
		{
			
			LOGGER.info("Verifica la correttezza del file xml");
			
			String validationOutputPath;
			// Same report path rule as in list mode.
			if (inputPath.endsWith(".xml"))
				validationOutputPath = outputPath.substring(0, outputPath.length() - 4);
			else
				validationOutputPath = outputPath;
			if (logFormat)
				validationOutputPath = validationOutputPath.concat(".log");
			else
				validationOutputPath = validationOutputPath.concat(".err");
			
			Configuration configuration = coordinator.getConfiguration();
			XmlValidator validator = new XmlValidator(
					validationOutputPath, Boolean.valueOf(false),
					Boolean.valueOf(logFormat));
			validator.validate(
					configuration.getResourceFolder() + "/xsd/",
					configuration.getXsdRootFile(), inputPath);
			if (validator.isValid())
			{
				success = true;
			}
			else
			{
				success = false;
			}
			
			LOGGER.info("Richiama la conversione");
			coordinator.convert(inputPath, outputPath);
			writeResult();
		}
		finally
		{
			progressStatus.deleteFile(getSession());
		}
	}
	
	/**
	 * Scrive il file result con l'esito del comando
	 * @throws CommandException
	 * @throws CarrierException
	 * @throws IOException
	 */
	private void writeResult() throws CommandException, CarrierException,
			IOException
	{
		// 200 when no step failed, 201 otherwise, with the status text from describeStatus.
		long code = success ? 200 : 201;
		CarrierOutput result = CarrierOutputs.createOutput(
				getSession(), code, CarrierUtils
				.describeStatus(code));
		CarrierOutputs.write(getSession(), result);
	}
	
	/**
	 * Aggiunge al file di output la data di accoglienza letta dal file dei metadati
	 * @throws CarrierException
	 * @throws IOException
	 * @throws CommandException
	 */
	private void writeMetadataDate() throws CarrierException,
			IOException, CommandException
	{
		try 
		{
			DocumentBuilderFactory factory;
			DocumentBuilder builder;
			Document document;
			File inputXmlFile;
			factory = DocumentBuilderFactory.newInstance();
			// External general and parameter entities and external DTD loading are turned off
			// before parsing.
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			inputXmlFile = new File(inputPathMetadata);
			
			builder = factory.newDocumentBuilder();
			document = builder.parse(inputXmlFile);
			
			document.getDocumentElement().normalize();
			
			// Uses the first metadato element whose nome child is dataaccoglienza in any letter
			// case; a metadato lacking a nome or valore child throws and is handled below.
			NodeList metadataList = document.getElementsByTagName("metadato");
			for(int i=0; i<metadataList.getLength();i++)
			{
				Node metadato = metadataList.item(i);
				if(metadato.getNodeType() == Node.ELEMENT_NODE) 
				{
					Element metadatoElement = (Element) metadato;
		            String nome = metadatoElement.getElementsByTagName("nome").item(0).getTextContent();
		            if(nome.equalsIgnoreCase("dataaccoglienza")) 
		            {
		            	String valore = metadatoElement.getElementsByTagName("valore").item(0).getTextContent();
		            	//recupero della data yyyymmdd
		            	String date = valore.substring(0, 10).replace("-", "");
		            	
		            	// The first ten characters of valore lose their hyphens, so a value
		            	// starting yyyy-mm-dd yields yyyymmdd, appended to the output file after
		            	// "1001" and a tab, with no line ending.
		            	File outputFile = new File(outputPath);
		                FileWriter writer = new FileWriter(outputFile, true);

		                writer.write("1001\t"+date);
		                writer.close();
		                // Only the first match is written; with no match nothing is appended.
		                return;
		            }
				}
			}
			
		}
		catch (Exception e)
		{
			// Errors mark the command failed and add ERR records to the pjResult file, which is
			// open because these helpers are called only from list mode; nothing propagates.
			success=false;
			pjFired.write("0002", "ERR");
			pjFired.write("0100", e.getMessage());
		}
		
	}
	
	/**
	 * Aggiunge al file di output la data SDI letta dal file dei metadati
	 * @throws CarrierException
	 * @throws IOException
	 * @throws CommandException
	 */
	private void writeDataSdiDate() throws CarrierException,
			IOException, CommandException {
		try
		{
			DocumentBuilderFactory factory;
			DocumentBuilder builder;
			Document document;
			File inputXmlFile;
			factory = DocumentBuilderFactory.newInstance();
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			inputXmlFile = new File(inputPathMetadata);
			
			builder = factory.newDocumentBuilder();
			document = builder.parse(inputXmlFile);
			
			document.getDocumentElement().normalize();
			
			// Only the first Documento element is used: its DataSDI attribute is cut and written
			// like the dataaccoglienza value, then the method returns; an absent attribute or one
			// shorter than ten characters makes substring throw into the catch.
			NodeList documentoList = document.getElementsByTagName("Documento");
			for(int i=0; i<documentoList.getLength();i++)
			{
				Node documento = documentoList.item(i);
				if(documento.getNodeType() == Node.ELEMENT_NODE) 
				{
					Element documentoElement = (Element) documento;
		            String dataSdi = documentoElement.getAttribute("DataSDI");
		            
		           	//recupero della data yyyymmdd
	            	String date = dataSdi.substring(0, 10).replace("-", "");
	            	
	            	File outputFile = new File(outputPath);
	                FileWriter writer = new FileWriter(outputFile, true);

	                writer.write("1001\t"+date);
	                writer.close();
		            return;
				}
			}
		}
		catch (Exception e)
		{
			// Same error handling as writeMetadataDate.
			success=false;
			pjFired.write("0002", "ERR");
			pjFired.write("0100", e.getMessage());
		}
	}
	
}
