/*
 * Converts a file in place from one character encoding to another. The bytes are decoded with the
 * source charset, encoded again with the target charset and written back over the same path, and
 * then a 200 result is reported.
 */
package it.wki.sispac.carrier.command;

import it.wki.sispac.carrier.gestionestampe.support.CarrierUtils;
import it.wki.sispac.carrier.session.CarrierSession;
import it.wki.sispac.carrier.util.FileUtils2;
import it.wki.sispac.carrier.xml.CarrierResponses;
import it.wki.sispac.carrier.xml.carrierinput.CarrierInput;
import it.wki.sispac.carrier.xml.carrierinput.EncodingConvCommandType;
import it.wki.sispac.carrier.xml.carrieroutput.CarrierOutput;
import it.wki.sispac.carrier.xml.CarrierException;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.logging.Logger;

public class EncodingConversionCommand extends AbstractCarrierCommand2 {
	private static final Logger logger = Logger
			.getLogger(EncodingConversionCommand.class.getName());

	public EncodingConversionCommand(CarrierSession session, CarrierInput input) {
		super(session, input);

	}

	@Override
	public final String getCommandName() {
		return "encoding-conversion";
	}

	@Override
	public final void execute2() throws CarrierException, IOException,
			CommandFailure {
		EncodingConversionCommand self = this;
		EncodingConvCommandType task = self.getInput2().getOperation()
				.getEncodingConvCommand();
		logger.fine("Avvio conversione del'encoding del file");
		byte[] originFile = FileUtils2.readFile(task.getFile());

		// Charset.forName throws for an unknown or unsupported name, and both charsets are
		// resolved before the write, so a bad name leaves the file untouched.
		Charset originCharset = Charset.forName(task.getSourceEncoding()); // lo
																			// leggo
																			// da
																			// input
		String originString = new String(originFile, originCharset);

		// String.getBytes replaces characters the target cannot represent rather than failing, so
		// an è converted from UTF-8 to US-ASCII is written as a question mark.
		Charset targetCharset = Charset.forName(task.getTargetEncoding()); // lo
																			// leggo
																			// da
																			// input
		FileUtils2.writeFile(task.getFile(),
				originString.getBytes(targetCharset)); // scrivo conversione
														// nello stesso file
														// originale

		logger.info("Generazione del file di esito.");
		self = this;
		// The result carries the standard description for code 200.
		CarrierOutput output = CarrierResponses.createOutput(self.getSession(), 200L,
				CarrierUtils.describeCode(200L));
		CarrierResponses.writeOutput(self.getSession(), output);

	}

}
