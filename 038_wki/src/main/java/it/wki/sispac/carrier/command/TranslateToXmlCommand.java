/*
 * Converts an input file to XML through a Coordinator with a StandardEngine, optionally restyles
 * the result, validates it against the configured schema and writes a carrier result with code 200
 * or 201. Conversion runs first, a configured stylesheet is then applied in place on the output,
 * and validation reads that final file. The progress status handed to the engine is deleted in
 * every case.
 */
package it.wki.sispac.carrier.command;

import it.wki.sispac.carrier.session.CarrierSession;
import it.wki.sispac.carrier.tengine.engine.Coordinator;
import it.wki.sispac.carrier.tengine.engine.StandardEngine;
import it.wki.sispac.carrier.tengine.properties.Configuration;
import it.wki.sispac.carrier.util.ProgressStatus;
import it.wki.sispac.carrier.util.XmlValidator;
import it.wki.sispac.carrier.xml.CarrierOutputs;
import it.wki.sispac.carrier.xml.carrierinput.CarrierInput;
import it.wki.sispac.carrier.xml.carrierinput.TranslateToXmlType;
import it.wki.sispac.carrier.xml.carrierinput.XMLtoPJErrorFormatType;
import it.wki.sispac.carrier.xml.carrieroutput.CarrierOutput;
import it.wki.sispac.carrier.xml.CarrierException;

import java.io.IOException;
import java.util.logging.Logger;

import it.wki.carrier.support.CarrierUtils;

public class TranslateToXmlCommand extends AbstractCarrierCommand implements CarrierCommand
{
	private String inputPath;
	private String outputPath;
	/**
	 * Changed only when the operation states it; when true, validation is skipped and the result
	 * is 200.
	 */
	private boolean noValidate = false;
	private boolean logFormat = false;
	private boolean success = true;
	private static final Logger LOGGER = Logger.getLogger(TranslateToXmlCommand.class.getName());

	public TranslateToXmlCommand(CarrierSession session, CarrierInput carrierInput)
	{
		super(session, carrierInput);
	}

	@Override
	public final String getCommandName()
	{
		return "translate-to-xml";
	}

	@Override
	public final void execute() throws CarrierException, IOException,
			CommandException
	{
		TranslateToXmlCommand self = this;
		TranslateToXmlType operation = getCarrierInput().getOperation().getTranslateToXml();
		self.inputPath = operation.getInputPath();
		self.outputPath = operation.getOutputPath();

		if (operation.getFormat() != null
				&& operation.getFormat().equals(XMLtoPJErrorFormatType.LOG))
			self.logFormat = true;
		
		if (operation.isNoValidate() != null)
			self.noValidate = operation.isNoValidate();

		LOGGER.info("Inizializzati i parametri file input e file output");
		
		ProgressStatus progressStatus = new ProgressStatus(); // necessario per
																// impostare lo
																// status di
																// avanzamento
																// e la
																// cancellazione
																// del file

		Coordinator coordinator = new Coordinator(new StandardEngine(
				getSession(), progressStatus));
		
		LOGGER.info("Richiama la conversione");
		
		try
		{
			
			// A conversion or stylesheet exception propagates and no result is written, though the
			// progress file is still deleted.
			coordinator.convert(inputPath, outputPath);
			
			Configuration configuration = coordinator.getConfiguration();
			
			// Source and target of the stylesheet are the same path, so the converted file is
			// replaced by the styled one.
			if (configuration.getStyleSheet() != null
					&& !configuration.getStyleSheet().isEmpty())
				XmlStylesheetCommand.applyStylesheet(outputPath, outputPath,
						configuration.getStyleSheet());
					
			String validationOutputPath;
			// out/a.xml gives out/a.err, or out/a.log in LOG format; a name without .xml just gets
			// the suffix appended.
			if (outputPath.endsWith(".xml"))
				validationOutputPath = outputPath.substring(0, outputPath
						.length() - 4);
			else
				validationOutputPath = outputPath;
			
			if(noValidate)
			{
				LOGGER.info("Non valido il file");
			}
			else
			{
				LOGGER.info("Eseguo la validazione");
				
				if (logFormat)
					validationOutputPath = validationOutputPath.concat(".log");
				else
					validationOutputPath = validationOutputPath.concat(".err");
				
				XmlValidator validator = new XmlValidator(
						validationOutputPath,
						Boolean.valueOf(false),
						Boolean.valueOf(logFormat));
				// The configured extra validation class, when present, is handed to the validator
				// before validating.
				if (configuration.getExtraValidationClass() != null)
					validator.setExtraValidationClass(configuration.getExtraValidationClass());
				
				validator.validate(
						configuration.getResourceFolder() + "/xsd/",
						configuration.getXsdRootFile(), outputPath);	
				
				if (validator.isValid())
					success = true;
				else
					success = false;
			}
			
			
			// 200 when validation passed or was skipped, 201 when it failed.
			long code = success ? 200 : 201;
			CarrierOutput result = CarrierOutputs.createOutput(
					getSession(), code, CarrierUtils
					.describeStatus(code));
			CarrierOutputs.write(getSession(), result);
		}
		finally
		{
			progressStatus.deleteFile(getSession());
		}
	}
}
