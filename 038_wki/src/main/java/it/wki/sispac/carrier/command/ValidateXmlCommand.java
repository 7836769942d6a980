/*
 * Checks an XML file against an XSD and reports the outcome as a carrier status. The schema comes
 * either from an explicit schema path or from a schema code, which is resolved through a
 * PJCoordinator configuration. execute reads the parameters from the input, checks that the files
 * exist, then runs XmlValidator. It writes status 200 when the XML is valid and 201 when it is
 * not. The progress-status file is deleted after validation, whether or not validation succeeds.
 */
package it.wki.sispac.carrier.command;

import it.wki.carrier.support.CarrierUtils;
import it.wki.sispac.carrier.session.CarrierSession;
import it.wki.sispac.carrier.telemimport.engine.PJCoordinator;
import it.wki.sispac.carrier.tengine.engine.StandardEngine;
import it.wki.sispac.carrier.tengine.properties.Configuration;
import it.wki.sispac.carrier.util.ProgressStatus;
import it.wki.sispac.carrier.util.XmlValidator;
import it.wki.sispac.carrier.xml.CarrierOutputs;
import it.wki.sispac.carrier.xml.carrierinput.CarrierInput;
import it.wki.sispac.carrier.xml.carrierinput.ValidateXmlType;
import it.wki.sispac.carrier.xml.CarrierException;

import java.io.File;
import java.io.IOException;
import java.util.logging.Logger;

public class ValidateXmlCommand extends AbstractCarrierCommand
    implements CarrierCommand {
  private String xmlPath;
  private String schemaPath;
  private String schemaCode;
  private String errPath;
  /**
   * Reset on every run from the validator's result, so the initial true only matters before
   * execute has run.
   */
  private boolean valid = true;
  /**
   * Created fresh at the start of each execute and handed to the StandardEngine when the schema
   * comes from a code.
   */
  private ProgressStatus progressStatus = null;
  /**
   * Stays null when an explicit schema path is used; the later branches test it to tell the two
   * schema sources apart.
   */
  private Configuration configuration = null;

  private static final Logger log =
      Logger.getLogger(ValidateXmlCommand.class.getName());

  public ValidateXmlCommand(CarrierSession session, CarrierInput input) {
    super(session, input);
  }

  public final String getName() {
    return "validate-xml";
  }

  public final void execute()
      throws CarrierException, IOException, CommandException {
    progressStatus = new ProgressStatus();
    ValidateXmlType validateXmlType =
        getInput().getOperation().getValidateXml();
    this.xmlPath = validateXmlType.getXmlPath();
    this.schemaPath = validateXmlType.getSchemaPath();
    this.schemaCode = validateXmlType.getSchemaCode();
    this.errPath = validateXmlType.getErrPath();
    // Requires a non-empty XML path and error path, plus at least one of schema path or schema
    // code; otherwise the command fails with 500.
    if ((xmlPath != null && (xmlPath == null || !xmlPath.isEmpty()))
        && ((schemaPath != null && (schemaPath == null || !schemaPath.isEmpty() )) || (schemaCode != null && (schemaCode == null || !schemaCode.isEmpty())))
        && (errPath != null && (errPath == null || !errPath.isEmpty()
            ))) {
      File fxml = new File(this.xmlPath);
      if (!fxml.exists()) {
        throw new CommandException(500,
            "Impossibile accedere al file " + this.xmlPath + "!");
      } else {
        // When both a schema path and a schema code are given, the path wins and the code is
        // ignored.
        if (schemaPath != null && !schemaPath.isEmpty()) {
          File fxsd = new File(this.schemaPath);
          if (!fxsd.exists()) {
            throw new CommandException(500,
                "Impossibile accedere al file " + this.schemaPath + "!");
          }
        } else {
          StandardEngine stdEngine =
              new StandardEngine(this.getSession(), this.progressStatus);
          PJCoordinator pjc = new PJCoordinator(stdEngine, this.schemaCode);
          this.configuration = pjc.getConfiguration();
        }

        log.info("Inizializzati i parametri per la validazione XML");

        try {
          // The second argument is true exactly when no configuration was loaded, that is, on the
          // explicit-schema-path branch.
          XmlValidator xmlValidator =
              new XmlValidator(this.errPath, configuration == null, true);
          if (configuration != null) {
            String xsdRootFile = configuration.getXsdRootFile();
            // The XSD folder is the configuration's resource folder plus "/xsd/", and the root
            // schema file name also comes from the configuration.
            String xsdPath =
                this.configuration.getResourceFolder() + "/xsd/";
            xmlValidator.validate(xsdPath, xsdRootFile, this.xmlPath);
          } else {
            // With an explicit schema path, the root file argument is passed as an empty string.
            xmlValidator.validate(this.schemaPath, "", this.xmlPath);
          }
          if (xmlValidator.isValid()) {
            this.valid = true;
          } else {
            this.valid = false;
          }
          // An invalid XML is not an error: it yields status 201 rather than an exception, so
          // callers must check the code.
          long state = 200L;
          if (this.valid) {
            state = 200L;
            log.info("Validazione avvenuta correttamente.");
          } else {
            state = 201L;
            log.info("L'XML risulta non formalmente corretto!");
          }
          CarrierOutputs.writeOutput(this.getSession(), CarrierOutputs.createOutput(this.getSession(), state,
              CarrierUtils.describeStatus(state)));
        } finally {
          // Runs even when validation throws, but not when the command fails earlier on a missing
          // file or bad parameters.
          this.progressStatus.deleteFile(this.getSession());
        }
        return;
      }
    } else {
      throw new CommandException(500,
          "Parametri incompleti per la validazione!");
    }
  }
}
