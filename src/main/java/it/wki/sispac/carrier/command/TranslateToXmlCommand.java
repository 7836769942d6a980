/*
 * Converts a flat file to XML through a Coordinator backed by a StandardEngine, then
 * post-processes the written XML file. After conversion it reads the engine's configuration and
 * applies the configured stylesheet in place if one is set. Unless noValidate is requested, it
 * then validates the output against the configured XSD and writes errors next to the output. The
 * response code is 200 when the output is valid or validation was skipped, and 201 otherwise; the
 * progress file is deleted in every case.
 */
package it.wki.sispac.carrier.command;

import it.wki.sispac.carrier.gestionestampe.support.CarrierUtils;
import it.wki.sispac.carrier.session.CarrierSession;
import it.wki.sispac.carrier.tengine.engine.Coordinator;
import it.wki.sispac.carrier.tengine.engine.StandardEngine;
import it.wki.sispac.carrier.tengine.properties.Configuration;
import it.wki.sispac.carrier.util.ProgressStatus;
import it.wki.sispac.carrier.util.XmlValidator;
import it.wki.sispac.carrier.xml.CarrierResponses;
import it.wki.sispac.carrier.xml.CarrierException;
import it.wki.sispac.carrier.xml.carrierinput.CarrierInput;
import it.wki.sispac.carrier.xml.carrierinput.TranslateToXmlType;
import it.wki.sispac.carrier.xml.carrierinput.XMLtoPJErrorFormatType;
import it.wki.sispac.carrier.xml.carrieroutput.CarrierOutput;

import java.io.IOException;
import java.util.logging.Logger;

/**
 * Contiene la logica (Pattern Command) per la conversione da flat file a xml
 * 
 */
public class TranslateToXmlCommand extends AbstractCarrierCommand2 implements CarrierCommand {

	private String inputPath;
	private String outputPath;
	/**
	 * Stays false when the request omits the flag, so validation runs by default.
	 */
	private boolean noValidate = false;
	private boolean logFormat= false;
	private boolean valid = true;
	private static final Logger logger = Logger.getLogger(TranslateToXmlCommand.class.getName());

	public TranslateToXmlCommand(CarrierSession session, CarrierInput input) {
		super(session, input);
	}
	
	@Override
	public final String getCommandName() {
		return "translate-to-xml";
	}

	@Override
	public final void execute2() throws CarrierException, IOException, CommandFailure {
		TranslateToXmlType xmlToPjType = getInput2().getOperation().getTranslateToXml();
		this.inputPath = xmlToPjType.getInputPath();
		this.outputPath = xmlToPjType.getOutputPath();
		if (xmlToPjType.getFormat()!=null && xmlToPjType.getFormat().equals(XMLtoPJErrorFormatType.LOG))
			this.logFormat=true;
		if (xmlToPjType.isNoValidate()!=null)
			this.noValidate=xmlToPjType.isNoValidate();
	
		logger.info("Inizializzati i parametri file input e file output");
		
		ProgressStatus progressStatus = new ProgressStatus();
		Coordinator coordinator = new Coordinator(new StandardEngine(getSession(), progressStatus));
		logger.info("Richiama la conversione");
		try {
			coordinator.convert(inputPath, outputPath);
			// The configuration is read only after convert, and its stylesheet and XSD settings
			// are applied to the converted output.
			Configuration cfg = coordinator.getConfiguration();
			//Applicazione stylesheet	
			if(cfg.getStyleSheet() != null && !cfg.getStyleSheet().isEmpty()){
				// Input and output are the same path, so the stylesheet result replaces the
				// converted file.
				XmlStylesheetCommand.applyStylesheet(outputPath, outputPath, cfg.getStyleSheet());
			}
			String outputpath = null;
			// Builds the error report name, for example out/result.xml becomes out/result.err, or
			// out/result.log in LOG format; a name without .xml just gets the suffix added.
			if (outputPath.endsWith(".xml")) {
				outputpath = outputPath.substring(0, outputPath.length()-4);
			}else{
				outputpath = outputPath;
			} 
			if (!noValidate) {
				//Se l'operazioje di validazione è in corso
				logger.info("Eseguo la validazione");
				String errorPath;
				if (logFormat){
					errorPath = outputpath.concat(".log");										
				}else{
					errorPath = outputpath.concat(".err");
				}
				XmlValidator validator = new XmlValidator(errorPath,Boolean.valueOf(false),Boolean.valueOf(logFormat));
				if (cfg.getExtraValidationClass()!=null){
					validator.setExtraValidationClass(cfg.getExtraValidationClass());
				}
				// The converted output, not the flat input, is what gets validated.
				validator.validate(cfg.getResourceFolder() + "/xsd/", cfg.getXsdRootFile(), outputPath);
				if (!validator.isValid())
					valid = false;
				else
					valid = true;								
			}else{
				logger.info("Non valido il file");
			}
			// When validation is skipped, valid keeps its initial true, giving 200.
			long code;
			if (valid){
			    code = 200L;
            }else{
                code = 201L;
            }
			
			CarrierOutput carrierOutput = CarrierResponses.createOutput(getSession(), code, CarrierUtils.describeCode(code));
			CarrierResponses.send(getSession(), carrierOutput);
		}
		finally {
			// Runs even when conversion or validation throws, so the progress file never outlives
			// the command.
			progressStatus.deleteFile(getSession());
		}	
	}
}
