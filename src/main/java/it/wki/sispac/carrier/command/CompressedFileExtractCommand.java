/*
 * Extracts a ZIP archive from a source path into a destination directory while the source is
 * locked. The destination is checked or created first, then the lock is taken, then each entry is
 * copied out in 4096-byte chunks once its resolved path is confirmed to lie inside the
 * destination. Success writes a 200 response, while a non-ZIP format releases the lock and throws
 * IllegalStateException.
 */
package it.wki.sispac.carrier.command;

import it.wki.sispac.carrier.io.CarrierFile;
import it.wki.sispac.carrier.io.FileLockException;
import it.wki.sispac.carrier.session.CarrierSession;
import it.wki.sispac.carrier.xml.CarrierException;
import it.wki.sispac.carrier.xml.CarrierResponses;
import it.wki.sispac.carrier.xml.carrierinput.CarrierInput;
import it.wki.sispac.carrier.xml.util.ArchiveFormat;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.logging.Logger;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Estrae un archivio ZIP nella directory di destinazione; gli altri formati
 * non sono supportati.
 */
public class CompressedFileExtractCommand extends AbstractCarrierCommand2 implements CarrierCommand {
	
	private static final Logger logger = Logger
			.getLogger(CompressedFileExtractCommand.class.getName());
	
	@Override
	public final String getCommandName() {
		return "compressedFileExctractCommand";
	}

	public CompressedFileExtractCommand(CarrierSession session,
			CarrierInput input) {
		super(session, input);
	}

	@Override
	public final void execute2() throws CarrierException, IOException,
			CommandFailure {
		
		ArchiveFormat format = ArchiveFormat.fromValue(getInput2()
				.getOperation().getCompressedFile().getFormat());
		String source = getInput2().getOperation().getCompressedFile()
				.getExtract().getSource();
		String destination = getInput2().getOperation()
				.getCompressedFile().getExtract().getDestination();
		
		// verifico o creo la directory di destinazione
		File destinationDir = new File(destination);
		// An existing file at the destination is rejected with 10000. A missing directory is
		// created with mkdir, which makes only the last level, so a missing parent gives failure
		// 500.
		if (destinationDir.isFile()) {
			throw new CommandFailure(10000L,
					"La directory di destinazione e' un file: "+destination);
		} else if (!destinationDir.isDirectory()) {
			if (!destinationDir.mkdir()) {
				throw new CommandFailure(500L,
						"Non e' stato possibile creare la directory "+destination);
			}
		}
		
		// verifico di poter bloccare il file
		CarrierFile cfile = new CarrierFile(source);
		try {
			// The source is locked before it is read, and a failure to lock becomes code 10080.
			// The lock is released when the extraction ends, whether or not it succeeded.
			cfile.lock();
			logger.fine("Completato il lock del file locale.");
		} catch (FileLockException fle) {
			logger.severe("Non e' stato possibile procedere al lock del file: " + cfile);
			throw new CommandFailure(10080L);
		}
		
		// eseguo estrazione
		if (format.equals(ArchiveFormat.ZIP)) {
			FileInputStream fis = null;
			ZipInputStream zin = null;
			try {
				fis = new FileInputStream(source);
				zin = new ZipInputStream(fis);
				ZipEntry entry;
				byte[] buf = new byte [4096];
				while((entry = zin.getNextEntry()) != null) {
			       // Each entry path is the destination joined with the entry name, so a name
			       // containing ".." can resolve outside it. Such an entry stops the extraction
			       // with 10000 before any of its bytes are written, while entries already
			       // extracted stay on disk.
			       String entryDest = destination + File.separator + entry.getName();
			       if (!isInsideDirectory(destinationDir, new File(entryDest))) {
			           throw new CommandFailure(10000L,
			                   "Voce dell'archivio esterna alla directory di destinazione: " + entry.getName());
			       }
			       FileOutputStream out = new FileOutputStream(entryDest);
			           int len;
			           // Reading stops at -1, which marks the end of the current entry, not of the
			           // archive; closeEntry then moves on to the next entry.
			           while ((len = zin.read(buf, 0, 4096)) != -1) {
			               out.write(buf, 0, len);
			           }
			       out.close();
			       zin.closeEntry();
				}
			} finally {
				if (zin != null) {
					zin.close();
				}
				if (fis != null) {
					zin.close();
				}
				// rilascio il lock
				try {
					cfile.unlock();
				} catch (FileLockException fle) {
					// nessuna azione
				}
			}
			// scrivo la risposta
			CarrierResponses.writeResponse(getSession(),
					200L, null);
		} else {
			try {
				cfile.unlock();
			} catch (FileLockException fle) {
				// nessuna azione
			}
			throw new IllegalStateException("Estrazione da GZIP non ancora implementata.");
		}
	}
	
	/**
	 * Compares canonical paths, so "..", "." and symbolic links are resolved first. The separator
	 * is appended so that a sibling sharing a prefix is refused: with dir "/out", "/out2/a" fails
	 * because it does not start with "/out/", while "/out/a" passes.
	 */
	private static boolean isInsideDirectory(File dir, File file) throws IOException {
		String dirPath = dir.getCanonicalPath();
		if (!dirPath.endsWith(File.separator)) {
			dirPath = dirPath + File.separator;
		}
		return file.getCanonicalPath().startsWith(dirPath);
	}
	
}
