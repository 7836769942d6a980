/*
 * Validates an XML file against an XSD schema and reports the outcome to the client. execute2
 * reads the request's XML path, schema path, schema code and error path, and rejects the request
 * if any required value is missing. A schema path is used directly. Otherwise the schema code is
 * resolved to a Configuration through a StandardEngine and PJCoordinator, which supply the xsd
 * folder and root file. The XmlValidator result becomes code 200 (valid) or 201 (not valid) in the
 * response. The progress file is deleted once validation has been attempted.
 */
package it.wki.sispac.carrier.command;

import it.wki.sispac.carrier.gestionestampe.support.CarrierUtils;
import it.wki.sispac.carrier.session.CarrierSession;
import it.wki.sispac.carrier.telemimport.engine.PJCoordinator;
import it.wki.sispac.carrier.tengine.engine.StandardEngine;
import it.wki.sispac.carrier.tengine.properties.Configuration;
import it.wki.sispac.carrier.util.ProgressStatus;
import it.wki.sispac.carrier.util.XmlValidator;
import it.wki.sispac.carrier.xml.CarrierResponses;
import it.wki.sispac.carrier.xml.carrierinput.CarrierInput;
import it.wki.sispac.carrier.xml.carrierinput.ValidateXmlType;
import it.wki.sispac.carrier.xml.carrieroutput.CarrierOutput;
import it.wki.sispac.carrier.xml.CarrierException;

import java.io.File;
import java.io.IOException;
import java.util.logging.Logger;

/**
 * Esegue la validazione di un documento XML
 */
public class ValidateXmlCommand extends AbstractCarrierCommand2 implements CarrierCommand {

	private String xmlPath;
	private String schemaPath;
	private String schemaCode;
	private String errPath;
	/**
	 * Starts as true and is overwritten by every validation that runs.
	 */
	private boolean valid = true;
	private ProgressStatus progress = null;
	/**
	 * Stays null when a schema path is given, and that null selects the direct-schema branch
	 * further down.
	 */
	private Configuration configuration = null;

	private final static Logger logger = Logger.getLogger(ValidateXmlCommand.class.getName());

	/**
	 * Costruttore
	 * 
	 * @param session La sessione del client
	 * @param input L'oggetto {@link CarrierInput} contenente le configurazioni della richiesta
	 */
	public ValidateXmlCommand(CarrierSession session, CarrierInput input) {
		super(session, input);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final String getCommandName() {
		return "validate-xml";
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void execute2() throws CarrierException, IOException, CommandFailure {
		progress = new ProgressStatus();
		ValidateXmlType vXml = this.getInput2().getOperation().getValidateXml();
		this.xmlPath = vXml.getXmlPath();
		this.schemaPath = vXml.getSchemaPath();
		this.schemaCode = vXml.getSchemaCode();
		this.errPath = vXml.getErrPath();

		// The XML path and the error path are required. At least one of the schema path or the
		// schema code must also be non-empty. Null and empty strings count the same.
		if (this.xmlPath == null || (this.xmlPath != null && this.xmlPath.isEmpty()) || ((this.schemaPath == null || (this.schemaPath != null && this.schemaPath.isEmpty())) && (this.schemaCode == null || (this.schemaCode != null && this.schemaCode.isEmpty()))) || this.errPath == null || (this.errPath != null && this.errPath.isEmpty())) {
			throw new CommandFailure(500L, "Parametri incompleti per la validazione!");
		} else {
			File check = new File(this.xmlPath);

			if (!check.exists()) {
				throw new CommandFailure(500L, "Impossibile accedere al file " + this.xmlPath + "!");
			} else {
				// When both are given, the schema path wins and the schema code is ignored.
				if (this.schemaPath != null && !this.schemaPath.isEmpty()) {
					check = new File(this.schemaPath);
					if (!check.exists()) {
						throw new CommandFailure(500L, "Impossibile accedere al file " + this.schemaPath + "!");
					}
				} else {
					StandardEngine engine = new StandardEngine(this.getSession(), progress);
					PJCoordinator coord = new PJCoordinator(engine, this.schemaCode);
					this.configuration = coord.getConfiguration();
				}

				logger.info("Inizializzati i parametri per la validazione XML");

				try {
					// The second argument is true only when a direct schema path is used, that is,
					// when no configuration was resolved.
					XmlValidator xmlValid = new XmlValidator(this.errPath, this.configuration == null, true);
					if (this.configuration != null) {
						// A schema code is validated against the configuration's resource folder
						// plus "/xsd/" and its xsd root file.
						xmlValid.validate(this.configuration.getResourceFolder() + "/xsd/", this.configuration.getXsdRootFile(), this.xmlPath);
					} else {
						// A direct schema path is passed with an empty root file name.
						xmlValid.validate(this.schemaPath, "", this.xmlPath);
					}
					this.valid = xmlValid.isValid() ? true : false;

					long code;
					if (this.valid) {
						code = 200L;
						logger.info("Validazione avvenuta correttamente.");
					} else {
						code = 201L;
						logger.info("L'XML risulta non formalmente corretto!");
					}

					CarrierOutput out = CarrierResponses.buildOutput(this.getSession(), code, CarrierUtils.describeCode(code));
					CarrierResponses.sendOutput(this.getSession(), out);
				} finally {
					// Runs even when validation or sending the response throws, so the progress
					// file is removed in both cases.
					progress.deleteFile(this.getSession());
				}
			}
		}
	}
}
