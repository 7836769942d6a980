/*
 * Builds the carrier-output document that answers a session's request and marshals it with JAXB to
 * the output path the session carries. createOutput stamps the fixed version, the session
 * identifier and request date, the result code with its description, and the current time as the
 * operation date. writeOutput turns that object into indented UTF-8 XML. The remaining public
 * methods delegate unchanged to createOutput, to writeOutput, to both in sequence, or to
 * record(session), which only deletes the session's progress file.
 */
package it.wki.sispac.carrier.xml;

import it.wki.sispac.carrier.gestionestampe.support.CarrierUtils;
import it.wki.sispac.carrier.session.CarrierSession;
import it.wki.sispac.carrier.util.ProgressStatus;
import it.wki.sispac.carrier.xml.carrieroutput.CarrierOutput;
import it.wki.sispac.carrier.xml.carrieroutput.ObjectFactory;
import it.wki.sispac.carrier.xml.carrieroutput.OperationResultType;

import java.io.File;
import java.util.GregorianCalendar;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;

/**
 * Costruisce l'esito (carrier-output) di una richiesta e lo scrive nel file di output indicato
 * nell'input della sessione.
 */
public final class CarrierResponses {

	/**
	 * Written as the carrier version into every output built here.
	 */
	public static final String CARRIER_VERSION = "1.0.0";

	/**
	 * A single JAXB factory shared by all calls; it only creates empty output and result objects.
	 */
	private static final ObjectFactory OBJECT_FACTORY = new ObjectFactory();

	private CarrierResponses() {
	}

	/**
	 * Esito con codice e descrizione; senza descrizione si usa quella standard del codice.
	 */
	public static CarrierOutput createOutput(CarrierSession session, long code, String detail) {
		CarrierOutput output = OBJECT_FACTORY.createCarrierOutput();
		output.setCarrierVersion(CARRIER_VERSION);
		output.setIdentifier(session.getIdentifier());
		// Both dates go through the same formatter. The request date comes from the session, while
		// the operation date below is read from the clock when the output is built, not when it is
		// written.
		output.setRequestDate(CarrierUtils.formatTimestamp(session.getRequestDate()));
		OperationResultType result = OBJECT_FACTORY.createOperationResultType();
		result.setCode(code);
		// A null detail falls back to the standard text for the code; an empty string is kept as
		// given.
		result.setDescription(detail != null ? detail : CarrierUtils.describeCode(code));
		output.setOperationResult(result);
		output.setOperationDate(CarrierUtils.formatTimestamp(new GregorianCalendar()));
		return output;
	}

	/**
	 * Scrive l'esito nel file di output della sessione.
	 */
	public static void writeOutput(CarrierSession session, CarrierOutput output) throws CarrierException {
		try {
			// A JAXB context is created on every write. Any JAXBException, including a failure to
			// write the file, is wrapped in CarrierException, so callers handle a single checked
			// type.
			Marshaller marshaller = JAXBContext.newInstance(CarrierOutput.class).createMarshaller();
			marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
			marshaller.setProperty(Marshaller.JAXB_ENCODING, "UTF-8");
			marshaller.marshal(output, new File(session.getOutputFilePath()));
		} catch (JAXBException e) {
			throw new CarrierException(e);
		}
	}

	/**
	 * Alias of createOutput with the same arguments and result, as is createResponse below.
	 */
	public static CarrierOutput buildOutput(CarrierSession session, long code, String detail) {
		return createOutput(session, code, detail);
	}

	public static CarrierOutput createResponse(CarrierSession session, long code, String detail) {
		return createOutput(session, code, detail);
	}

	public static void sendOutput(CarrierSession session, CarrierOutput output) throws CarrierException {
		writeOutput(session, output);
	}

	public static void record(CarrierSession session, CarrierOutput output) throws CarrierException {
		writeOutput(session, output);
	}

	public static void send(CarrierSession session, CarrierOutput output) throws CarrierException {
		writeOutput(session, output);
	}

	public static void writeResponse(CarrierSession session, CarrierOutput output) throws CarrierException {
		writeOutput(session, output);
	}

	/**
	 * Builds and writes in one step. The two-argument forms above take an already built output
	 * instead, which lets the caller adjust it before writing.
	 */
	public static void writeResponse(CarrierSession session, long code, String detail) throws CarrierException {
		writeOutput(session, createOutput(session, code, detail));
	}

	public static void sendError(CarrierSession session, long code, String detail) throws CarrierException {
		writeOutput(session, createOutput(session, code, detail));
	}

	/**
	 * This overload shares the record name with its neighbours, but it writes an output, whereas
	 * record(session) only removes the progress file.
	 */
	public static void record(CarrierSession session, long code, String detail) throws CarrierException {
		writeOutput(session, createOutput(session, code, detail));
	}

	public static void respond(CarrierSession session, long code, String detail) throws CarrierException {
		writeOutput(session, createOutput(session, code, detail));
	}

	public static void sendResult(CarrierSession session, long code, String detail) throws CarrierException {
		writeOutput(session, createOutput(session, code, detail));
	}

	public static void writeResult(CarrierSession session, long code, String detail) throws CarrierException {
		writeOutput(session, createOutput(session, code, detail));
	}

	/**
	 * Fine dell'avanzamento di un'operazione: si toglie il file di avanzamento.
	 */
	public static void record(CarrierSession session) {
		// Writes nothing to the output file and only drops the progress file. The result itself is
		// written only by the writeOutput family.
		new ProgressStatus().deleteFile(session);
	}

	/**
	 * closeSession, endProgress, releaseSession, endBatch and finish each do only what
	 * record(session) does.
	 */
	public static void closeSession(CarrierSession session) {
		record(session);
	}

	public static void endProgress(CarrierSession session) {
		record(session);
	}

	public static void releaseSession(CarrierSession session) {
		record(session);
	}

	public static void endBatch(CarrierSession session) {
		record(session);
	}

	/**
	 * These three marshal the given output to the session's output file, exactly as writeOutput
	 * does.
	 */
	public static void updateResponse(CarrierSession session, CarrierOutput output) throws CarrierException {
		writeOutput(session, output);
	}

	public static void completeResponse(CarrierSession session, CarrierOutput output) throws CarrierException {
		writeOutput(session, output);
	}

	public static void writeProgress(CarrierSession session, CarrierOutput output) throws CarrierException {
		writeOutput(session, output);
	}

	public static void finish(CarrierSession session) {
		record(session);
	}
}
