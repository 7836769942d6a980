package it.wki.sispac.carrier.command.e;

import it.wki.sispac.carrier.command.CommandFailure;
import it.wki.sispac.carrier.io.CarrierFile;
import it.wki.sispac.carrier.io.FileLockException;
import it.wki.sispac.carrier.util.CarrierResource;
import it.wki.sispac.carrier.util.FileUtils2;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

/**
 * Add netup processing to the file.
 *
 */
public class NetupPostProcessor implements PostProcessor, CarrierResource {

	private PostProcessContext context = null;
	
	private static final Logger logger = Logger.getLogger(NetupPostProcessor.class.getName());
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void process(PostProcessContext context) throws CommandFailure {

		// il file zip ricevuto viene aperto ed estratto.
		//
		// Se il contenuto dello zip è esattamente un altro file zip, allora
		// questo viene spostato con il nome del file originale e il .part
		// viene cancellato.
		//
		// Altrimenti tutti i file estratti vengono cancellati e il .part
		// viene rinominato direttamente.
		
		CarrierFile partFile = context.getPartFile();
		
		// False means the file is not a zip, or it does not hold exactly one inner zip. In both
		// cases the .part is committed unchanged.
		if (!extractNetupZip(context)) {
			
			logger.warning("Non si tratta di un file di netup, provvedo a rinominare direttamente il .part");
			
			try {
				if (!partFile.commit()) {
					logger.severe("Non e' stato possibile rinominare il .part");
					throw new CommandFailure(10120L);
				}
			}
			catch (FileLockException e) {
				// Commit throws this only when releasing the lock after the .part was renamed, so it is
				// only logged and the command succeeds.
				logger.severe(e.getMessage());
			}
			
		}
		
	}
	
	/**
	 * Returns true only if ZipFile can open the file. Any IOException, including unreadable files,
	 * counts as not a zip.
	 */
	private static boolean isZipFile(File f) {
		boolean ret = false;
		ZipFile zip = null;
		try {
			zip = new ZipFile(f);
			ret = true;
		}
		catch (ZipException e) {
			// non in grado di aprirlo in quanto non è uno zip
		} 
		catch (IOException e) {
			// il file non possiede i diritti o può essere corrotto
		}
		finally {
			try {
				if (zip!=null) {
					zip.close();
				}
			} catch (IOException e) {
				// errore in chiusura ignorato
			}
		}
		return ret;
	}
	
	/**
	 * Estrae il contenuto del file zip netup passato in ingresso.
	 * 
	 * @param context il contesto che fornisce il .part ricevuto.
	 * @return {@code true} se è stato estratto un file zip dall'altro, {@code false} altrimenti
	 * @throws CommandFailure l'eccezione sollevata se si verificano errori
	 */
	private boolean extractNetupZip(PostProcessContext context) throws CommandFailure {

		// Kept so that cleanup() can still send a keep-alive after processing.
		this.context = context;
		
		final String tempPath = context.getPartFile().getTempFile().getAbsolutePath();
		final String targetPath = context.getPartFile().getAbsolutePath();
		
		// se il file zip NON può essere letto come zip allora
		// si propone come file normale e quindi si ritorna attestando l'impossibilità di estrarre dal file.
		if (!isZipFile(new File(tempPath))) {
			logger.warning("Il .part non e' un file zip");
			return false;
		}
		
		boolean done = false;
		
		List<File> tempFiles = new ArrayList<File>(); // file temporanei estratti dallo zip
		
		FileInputStream fis = null;
		ZipInputStream zis = null;
		
		try {
			// predispongo il reader e l'output per leggere il file zip
			// estraendone i contenuti
			fis = new FileInputStream(tempPath);
			zis = new ZipInputStream(fis);
			
			byte[] buffer = new byte[102400]; // buffer in lettura e scrittura
			
			logger.fine("Inizio ad estrarre i file dall'archivio...");
			
			ZipEntry zipEntry = null;
			// Each entry goes to its own temporary file, whatever its name, so entry paths are
			// never used as destinations.
			while ((zipEntry=zis.getNextEntry())!=null) {
				
				// richiesta di creazione di un file temporaneo
				File tmpFile = File.createTempFile("~carrier-", "-netup#");
				logger.fine("Estraggo il file "+zipEntry.getName()+" in "+tmpFile
						.getAbsolutePath());
				// deleteOnExit is only a fallback. Files are deleted explicitly at the end of this
				// method.
				tmpFile.deleteOnExit(); // per sicurezza alla chiusura del JVM, il file viene eliminato
				tempFiles.add(tmpFile);
				
				FileOutputStream fos = new FileOutputStream(tmpFile);
				BufferedOutputStream bos = new BufferedOutputStream(fos, buffer.length);
				
				int len = 0;
				while ((len = zis.read(buffer, 0, buffer.length))!=-1) {
					fos.write(buffer, 0, len);
					// Keep-alive is sent after every buffer chunk, so that long extractions are
					// not treated as stalled.
					context.keepAlive();
				}
				bos.close();
				fos.close();
				
				zis.closeEntry();
				
			}
			
			logger.fine("Ho finito di estrarre i file dall'archivio...");
			
		}
		catch (FileNotFoundException e) {
			logger.severe(e.getMessage());
			// A missing .part maps to code 500. Other read errors map to 90001, and in both cases
			// the extracted temporary files stay until the JVM exits.
			throw new CommandFailure(500L, e.getMessage());
		}
		catch (IOException e) {
			logger.severe(e.getMessage());
			throw new CommandFailure(90001L, e.getMessage());
		}
		finally {
			if (zis!=null) {
				try {
					zis.close();
				} catch (IOException e) {
					logger.warning(e.getMessage());
				}
			}
			if (fis!=null) {
				try {
					zis.close();
				} catch (IOException e) {
					logger.warning(e.getMessage());
				}
			}
		}
		
		// a questo punto ho estratto tutti i file temporanei, ora controllo
		// a uno a uno per vedere se contiene un *.zip
		
		int ok = 0;
		File okFile = null;
		
		logger.fine("Verifico se tra i vari file estratti c'e' uno (ed un solo) zip...");
		
		// Counts the extracted files that open as zips. Only a count of exactly 1 is accepted. For
		// example, 0 or 2 inner zips leave the .part as it is.
		for (File f : tempFiles) {
			if (isZipFile(f)) {
				logger.fine(f.getAbsolutePath()+" e' un file zip!");
				ok++;
				okFile = f;
				context.keepAlive();
			}
		}

		if (ok==1) {
			logger.fine("Il file originale contiene al suo interno un solo zip, ok!");
			File zipFile = new File(targetPath);
			
			logger.fine("Provo a rinominare il file.");
			// sposto lo zip interno sul file di destinazione
			
			FileUtils2.move(this, okFile, zipFile, true);

			// lo zip interno ha preso il nome di destinazione, cancello il .part
			
			try {
				logger.fine("File rinominato! Cancello anche il .part");
				// Rollback is used here to delete the .part, since its content has already been
				// replaced by the inner zip.
				context.getPartFile().rollback();
			}
			catch (FileLockException e) {
				logger.severe("Non e' stato possibile cancellare il .part");
			}

			// e ritorno ok
			done = true;
		}
		else {
			// se in tempFiles non c'era ESATTAMENTE un file zip, elimino tutto 
			// (tempFiles) e lascio il file originale
			okFile = null;
			logger.warning("Il file originale non contiene al suo interno un solo zip ma: "+ok);
		}
		
		logger.fine("Cancello i file temporanei utilizzati per il controllo.");
		for (File f : tempFiles) {
			// The moved inner zip is skipped. Every other extracted file is deleted, and the
			// result of delete is ignored.
			if (f!=okFile) {
				f.delete();
			}
			context.keepAlive();
		}
		
		return done;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void cleanup() {
		// Does nothing if process has never run.
		if (context!=null) {
			context.keepAlive();
		}
	}
	
}
