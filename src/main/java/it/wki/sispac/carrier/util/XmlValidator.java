package it.wki.sispac.carrier.util;

import it.wki.sispac.carrier.command.CommandFailure;
import it.wki.sispac.carrier.gestionestampe.support.CarrierUtils;
import it.wki.sispac.carrier.util.resolver.ResourceResolver;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.logging.Logger;

import javax.xml.XMLConstants;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;
import javax.xml.validation.Validator;

import org.xml.sax.SAXException;

/**
 * Validates an XML file against an XSD taken from disk or from the classpath, writing errors to an
 * optional log file and optionally running a configurable extra validator.
 */
public class XmlValidator {

  private static final Logger log = Logger.getLogger(XmlValidator.class
      .getName());

  private String outputPath = null;

  private boolean valid = true;

  private Boolean externalSchema = Boolean.FALSE;

  private Boolean reportErrors = Boolean.FALSE;

  private String extraValidatorClass = null;

  public XmlValidator() {
  }

  public XmlValidator(String outputPath, Boolean externalSchema,
      Boolean reportErrors) {
    this.outputPath = outputPath;
    this.externalSchema = externalSchema;
    this.reportErrors = reportErrors;
  }

  /**
   * Esegue la validazione del file XML secondo lo schema definito.
   * 
   * Se e' stato specificato nel costruttore il file di log, in caso di errori,
   * accoda a questo.
   * 
   * @param externalSchema
   *          path dello schema XSD su disco, oppure prefisso della risorsa
   *          nel package
   * @param inputStreamSchema
   *          definisce il nome dello schema da caricare
   * @param xmlFile
   *          definisce il documento XML da approvare
   * @throws FileNotFoundException
   */
  public final void validate(String externalSchema, String inputStreamSchema, String xmlFile)
      throws FileNotFoundException, CommandFailure {

	log.info("validateXML - extend");
	log.info("Stream source : " + inputStreamSchema);
	log.info("File XML : " + xmlFile);
	// Compose the XML stream source
	StreamSource xmlStreamSource = new StreamSource(new File(xmlFile));
	this.validate(externalSchema, inputStreamSchema, xmlStreamSource, xmlFile);
  }
	  private void validate(String base, String schema, StreamSource xmlStream, String xmlFile)
      throws FileNotFoundException, CommandFailure {

    FileOutputStream output = null;
    File logFile = null;
    // flag set se sono state processate le ulteriori validazioni
    Boolean extraValidation = Boolean.FALSE;

    log.info("validateXML - base");
    
    // definisco il file di destinazione per i log
    if (!CarrierUtils.isBlank(this.outputPath)) {
      logFile = new File(this.outputPath);
      // The log file is truncated on every run, so each validation starts with an empty log.
      output = new FileOutputStream(logFile);
    }

    SchemaFactory factory = SchemaFactory
        .newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI);

    ValidationErrorHandler validationErrorHandler = null;
    if (output != null) {
      validationErrorHandler = new ValidationErrorHandler(output,
          this.externalSchema, this.reportErrors);
    } else {
      validationErrorHandler = new ValidationErrorHandler();
    }

    try {
      Schema validator = null;
      String errorInfo = "";
      try {
        // controllo se abilitata la validazione esterna (su disco)
        if (this.externalSchema) {
          log .info( "Validazione esterna" );
          // In external mode the base argument is the schema file path itself and the schema name
          // is not used.
          errorInfo = base;
          // imposto il resolver
          factory.setResourceResolver(new ResourceResolver(base, true));
          // carico lo schema da disco
          validator = factory.newSchema(new StreamSource(new InputStreamReader(
              new FileInputStream(base), "UTF-8")));
        } else {
          // altrimenti carico xsd dal package
          log.info( "Validazione interna" );

          // imposto il resolver
          errorInfo = base+schema;
          log.info(errorInfo);
          // In internal mode the schema is the classpath resource base+schema, and includes are
          // resolved relative to base.
          factory.setResourceResolver(new ResourceResolver(base));
          // carico lo schema
          validator = factory.newSchema(new StreamSource(new InputStreamReader(
              XmlValidator.class.getClassLoader().getResourceAsStream(base+schema), "UTF-8")));
        }

      } catch (Exception ex) {
        // Any failure to load the schema, including a missing resource, becomes a CommandFailure
        // with code 500 naming the schema that was tried.
        throw new CommandFailure(500, "Impossibile aprire lo schema XSD per la validazione ("
            + errorInfo + ")! errore : " + ex.getMessage());
      }

      // Errors found while validating go to the handler, so validate returns normally and the
      // count is checked afterwards.
      Validator validatorERB = validator.newValidator();

      // definisco l'error handler da applicare alla validazione
      validatorERB.setErrorHandler(validationErrorHandler);

      // Effettua la fase di validazione
      validatorERB.validate(xmlStream);
      log.info("Fase di validazione terminata");

      // prelevo il report degli errori per l'appende in coda
      StringBuffer validationReport = new StringBuffer();
      validationReport.append("\n");

      /*
       * La validazione extra viene eseguita solo se non sono stati rilevati
       * altri errori in validazione
       */
      validationReport.append("N. errori: " + validationErrorHandler.getErrorCount());

      log.info("Errori rilevati : "
          + (new Integer(validationErrorHandler.getErrorCount())).toString());
      // Schema errors mark the document invalid; the error count is appended to the log only when
      // neither external schema nor error reporting is enabled.
      if (validationErrorHandler.getErrorCount() > 0) {
        this.valid = false;

        // se richiesto accodo i dati al log in coda
        if (!this.externalSchema && !this.reportErrors && output != null)
          output.write(validationReport.toString().getBytes());

      } else if (this.extraValidatorClass != null) {

        // The extra validator runs only when there are no schema errors and a class name is set;
        // it returns true when it finds errors.
        if ( extraValidation = runExtraValidation(output, xmlFile) ) {
          this.valid = false;
        }

      }

      // forzo il flush dei dati sul file di destinazione
      if (output != null)
        output.flush();
    } catch (SAXException | IOException exc) {
      // A fatal parsing error or an IOException marks the document invalid.
      this.valid = false;
      exc.printStackTrace();
    } finally {
      if (output != null)
        try {
          output.close();
          // se il processo e' andato a buon fine cancello il log
          if (validationErrorHandler.getErrorCount() == 0 && !extraValidation) {
            logFile.delete();
          }
        } catch (IOException ss) {
        }
    }
  }

  /**
   * Comodita' per prelevare dai messaggi l'eventuale stato di validita di un
   * documento
   */
  public final boolean isValid() {
    return valid;
  }

  /**
   * Comodita' per l'impostazione del nome della classe per l'ultrieriore
   * validazione
   * 
   * @param className nome completo della classe di validazione
   */
  public final void setExtraValidatorClass(String className) {
    this.extraValidatorClass = className;
  }

  /**
   * Esegue l'ulteriore validazione tramite la classe configurata, invocandone
   * il metodo extraValidation
   * 
   * @param output stream del file di log
   * @param xmlFile path del documento XML
   * @return <b>true</b> se sono stati rilevati errori <b>false</b> altrimenti
   * @throws CommandFailure
   */
  private Boolean runExtraValidation(FileOutputStream output, String xmlFile)
      throws CommandFailure {
    // If the class has no method named extraValidation, no errors are reported.
    Boolean errorsDetected = Boolean.FALSE;

    try {
      // The class needs a no-argument constructor, and its extraValidation method must take the
      // output stream and the file path and return a Boolean.
      Class<?> extraValidator = Class.forName(this.extraValidatorClass);

      // instanzio l'oggetto per la validazione
      Object extraValidatorObject = extraValidator.newInstance();

      Method[] methods = extraValidator.getDeclaredMethods();
      for (Method method : methods) {

        // cerco il metodo di validazione
        if (method.getName().equals("extraValidation")) {

          // consento l'invocazione da parte di altre classi
          method.setAccessible(true);

          // richiamo il metodo passando il riferimento dell'oggetto
          // restituisce :
          // - false => non sono stati rilevati errori
          // - true => sono stati rilevati errori

          errorsDetected = (Boolean) method.invoke(extraValidatorObject,
              new Object[] { output, xmlFile });
          // Only the first declared method with this name is invoked, so overloads are not told
          // apart.
          break;
        }
      }

    } catch (ClassNotFoundException e) {
      e.printStackTrace();
      // Every reflection failure, including an exception thrown by the validator itself, becomes a
      // CommandFailure with code 500.
      throw new CommandFailure(500,
          "Errore durante la fase di validazione extra schema!");
    } catch (InstantiationException e) {
      e.printStackTrace();
      throw new CommandFailure(500,
          "Errore durante la fase di validazione extra schema!");
    } catch (IllegalAccessException e) {
      e.printStackTrace();
      throw new CommandFailure(500,
          "Errore durante la fase di validazione extra schema!");
    } catch (IllegalArgumentException e) {
      e.printStackTrace();
      throw new CommandFailure(500,
          "Errore durante la fase di validazione extra schema!");
    } catch (InvocationTargetException e) {
      e.printStackTrace();
      throw new CommandFailure(500,
          "Errore durante la fase di validazione extra schema!");
    } catch (SecurityException e) {
      e.printStackTrace();
      throw new CommandFailure(500,
          "Errore durante la fase di validazione extra schema, accesso negato!");
    }

    return errorsDetected;
  }

  public final void setExtraValidationClass(String extraValidatorClass) {
    this.extraValidatorClass = extraValidatorClass;
  }
}
