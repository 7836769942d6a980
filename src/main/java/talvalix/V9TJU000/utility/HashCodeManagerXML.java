package talvalix.V9TJU000.utility;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.CRC32;

/**
 * Counterpart of HashCodeManagerAltri2 for XML supplies: the file has no fixed-width record, so
 * version, date, the internet and compilation flags and the hash (CRC32 of the content, 8
 * uppercase hex digits, as computeHash of the record version) are written in one processing
 * instruction at the end of the file; an earlier one is replaced.
 */
public class HashCodeManagerXML {

	private static final String PI = "<?hash ";

	public HashCodeManagerXML(String fileName, int flagInternet, int flagCompilazione, String nVer, String dataVer)
			throws Throwable {
		File file = new File(fileName);
		String xml = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
		// Everything from the last "<?hash " onward is cut, so running this again replaces the
		// instruction and hashes the same content.
		int pos = xml.lastIndexOf(PI);
		if (pos >= 0)
			xml = xml.substring(0, pos);
		CRC32 crc = new CRC32();
		// The CRC covers the UTF-8 bytes of the content without the instruction, so a check must
		// strip the instruction the same way.
		crc.update(xml.getBytes(StandardCharsets.UTF_8));
		String hash = String.format("%08X", crc.getValue());
		xml = xml + PI + "versione=\"" + nVer + "\" data=\"" + dataVer + "\" internet=\"" + flagInternet
				+ "\" compilazione=\"" + flagCompilazione + "\" valore=\"" + hash + "\"?>";
		Files.write(file.toPath(), xml.getBytes(StandardCharsets.UTF_8));
	}
}
