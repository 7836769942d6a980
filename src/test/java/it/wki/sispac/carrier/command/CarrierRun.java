package it.wki.sispac.carrier.command;

import it.wki.sispac.carrier.Carrier;
import it.wki.sispac.carrier.gestionestampe.support.CarrierUtils;
import it.wki.sispac.carrier.net.ProxySettings;
import it.wki.sispac.carrier.session.CarrierSession;
import it.wki.sispac.carrier.xml.carrierinput.CarrierInput;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * Reads a carrier-input file written by a test and exposes it as the session the commands get.
 */
final class CarrierRun implements CarrierSession {

	/**
	 * This is package-visible so a test can hand the parsed input to a command it builds itself,
	 * as with ArkManagerCarrier.
	 */
	final CarrierInput input;
	private final Path inputFile;
	/**
	 * The request date is fixed when the run is made, not when it starts.
	 */
	private final Calendar requestDate = new GregorianCalendar();

	private CarrierRun(CarrierInput input, Path inputFile) {
		this.input = input;
		this.inputFile = inputFile;
	}

	/** Writes {@code <carrier-input>} with the given operation body and reads it back. */
	static CarrierRun of(Path dir, String operation) throws Exception {
		// Every run in a folder writes the same input.xml. start() re-reads it by path, so a later
		// of() in that folder replaces what an earlier run would execute.
		Path in = dir.resolve("input.xml");
		// The output file is always output.xml in the same folder, which is why start() deletes it
		// first.
		String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<carrier-input>\n"
				+ "<identifier>T1</identifier>\n<output-file>" + dir.resolve("output.xml") + "</output-file>\n"
				+ "<operation>" + operation + "</operation>\n</carrier-input>\n";
		Files.write(in, xml.getBytes(StandardCharsets.UTF_8));
		return new CarrierRun(CarrierUtils.readCarrierInput(in.toString()), in);
	}

	/** Runs the Carrier's start on the input file, as {@code Carrier <input.xml>} does, and returns the output file (null if the run wrote none). */
	String start() throws Exception {
		// an earlier run's output in the same folder is not taken for this one's
		Files.deleteIfExists(java.nio.file.Paths.get(getOutputFilePath()));
		new Carrier().execute(inputFile.toString(), new Date(), true);
		return Files.exists(java.nio.file.Paths.get(getOutputFilePath())) ? output() : null;
	}

	String output() throws Exception {
		// This throws if the run wrote no output file; start() returns null instead in that case.
		return new String(Files.readAllBytes(java.nio.file.Paths.get(getOutputFilePath())), StandardCharsets.UTF_8);
	}

	@Override
	public String getIdentifier() {
		return input.getIdentifier();
	}

	@Override
	public Calendar getRequestDate() {
		return requestDate;
	}

	@Override
	public CarrierCommand getCommand() {
		// No command is picked for this session; tests that need one construct it and pass this
		// run in.
		return null;
	}

	@Override
	public String getOutputFilePath() {
		return input.getOutputFile();
	}

	@Override
	public ProxySettings getProxy() {
		return new ProxySettings(null);
	}
}
